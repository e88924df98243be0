/* Stand-in for the image loader's CustomTarget: receives a picture of a given size. */
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public abstract class CustomTarget {
    public final int width;
    public final int height;

    public CustomTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The loaded resource, on the main thread. */
    public abstract void onResourceReady(Object resource, Transition transition);

    /** The resource is no longer in use. */
    public abstract void onLoadCleared(Drawable placeholder);
}
