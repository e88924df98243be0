/*
 * Animator listener that writes each animated float into scales[index] of one ScalableDrawable and
 * invalidates it so the new scale is drawn.
 */
package app.animation;

import android.animation.ValueAnimator;

public class ScaleUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final ScalableDrawable drawable;

    public final int index;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        drawable.scales[index] = (float) animation.getAnimatedValue();
        drawable.invalidateSelf();
    }

    public ScaleUpdater(ScalableDrawable drawable, int index) {
        this.drawable = drawable;
        this.index = index;
    }
}
