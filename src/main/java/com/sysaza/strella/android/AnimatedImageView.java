package com.sysaza.strella.android;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Applies the image loader animation when an instance of this view
 * is created.
 * <p>
 * To stop the animation, get the background as a
 * {@link AnimationDrawable} and call stop on it.
 */
public class AnimatedImageView extends AppCompatImageView {

    public AnimatedImageView(Context context) {
        super(context);
        startAnimation();
    }

    public AnimatedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startAnimation();
    }

    public AnimatedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startAnimation();
    }

    /**
     * This is final because every constructor calls it, and an override would run before the
     * subclass's fields are set.
     */
    public final void startAnimation() {
        setBackgroundResource(R.drawable.loader);
        // R.drawable.loader must be an AnimationDrawable, or this cast throws.
        final AnimationDrawable background = (AnimationDrawable) getBackground();
        // Start is posted so it runs on a later pass of the message loop, after the constructor
        // has returned.
        post(new Runnable() {
            @Override
            public void run() {
                background.start();
            }
        });
    }

}
