/* Stand-in for RippleBackground: a FrameLayout that, while started (`b()`) and until stopped
 * (`c()`), draws three rings expanding and fading from its centre behind its children. */
package com.skyfishjy.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

public class RippleBackground extends FrameLayout {

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    ValueAnimator animator;

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF0099CC);
    }

    /** Starts the ripple: one 3 s cycle, repeated. */
    public void b() {
        if (animator != null) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> invalidate());
        animator.start();
    }

    /** Stops the ripple and clears it. */
    public void c() {
        if (animator == null) return;
        animator.cancel();
        animator = null;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (animator != null) {
            float phase = (Float) animator.getAnimatedValue();
            float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
            for (int i = 0; i < 3; i++) {
                // The rings are a third of a cycle apart; each grows to the nearer edge and fades.
                float f = (phase + i / 3f) % 1f;
                paint.setAlpha(Math.round(255 * (1 - f)));
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * f, paint);
            }
        }
        super.dispatchDraw(canvas);
    }
}
