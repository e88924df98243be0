/* Stand-in for AVLoadingIndicatorView: a view showing three pulsing dots. show() shows it and starts
 * the pulse, hide() stops it and hides it (GONE). The dots' sizes are the scales of the project's
 * ScalableDrawable, written by one ValueAnimator per dot through ScaleUpdater; the drawable's
 * invalidateSelf redraws this view, its callback. */
package com.wang.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.animation.ScalableDrawable;
import app.animation.ScaleUpdater;

public class AVLoadingIndicatorView extends View {

    public final ScalableDrawable drawable = new ScalableDrawable();
    final ValueAnimator[] animators = new ValueAnimator[3];

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue accent = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)) {
            drawable.paint.setColor(accent.data);
        }
        drawable.setCallback(this);
        for (int i = 0; i < animators.length; i++) {
            // Each dot shrinks to 30% and back in 750 ms, 120 ms after the one before it.
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.3f, 1f);
            animator.setDuration(750);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setStartDelay(120 * (i + 1));
            animator.addUpdateListener(new ScaleUpdater(drawable, i));
            animators[i] = animator;
        }
    }

    /** Shows the indicator and starts the pulse. */
    public void show() {
        setVisibility(VISIBLE);
        for (ValueAnimator animator : animators) {
            if (!animator.isStarted()) animator.start();
        }
    }

    /** Stops the pulse and hides the indicator. */
    public void hide() {
        for (ValueAnimator animator : animators) animator.cancel();
        setVisibility(GONE);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == drawable || super.verifyDrawable(who);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthSpec), resolveSize(size, heightSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        drawable.setBounds(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Three dots of radius r, 2.5 r apart centre to centre, so they span 7 r.
        float r = Math.min(getWidth() / 7f, getHeight() / 2f);
        for (int i = 0; i < 3; i++) {
            canvas.drawCircle(getWidth() / 2f + (i - 1) * 2.5f * r, getHeight() / 2f, r * drawable.scales[i], drawable.paint);
        }
    }
}
