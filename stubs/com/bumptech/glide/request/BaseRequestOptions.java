/*
 * Stand-in for the image loader's BaseRequestOptions: the settings of a load.
 * Setters return this; a locked object (D, set by c()) can't be changed, a() gives a changeable copy.
 * Only the override size (overrideWidth, overrideHeight) is kept; the other setters exist for the app's overrides, which no
 * caller reaches, so they only check the lock.
 */
package com.bumptech.glide.request;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> implements Cloneable {
    /** Locked. */
    public boolean D;
    /** Override size (0 = the picture's own). */
    public int overrideWidth, overrideHeight;

    public BaseRequestOptions w() {
        if (D) {
            throw new IllegalStateException("Locked options can't be changed");
        }
        return this;
    }

    /** Changeable copy. */
    public BaseRequestOptions a() {
        return clone();
    }

    /** Only from cache. */
    public BaseRequestOptions b(boolean flag) {
        return w();
    }

    /** Locks. */
    public BaseRequestOptions c() {
        D = true;
        return this;
    }

    /** Centre inside. */
    public BaseRequestOptions d() {
        return w();
    }

    /** Fit centre. */
    public BaseRequestOptions e() {
        return w();
    }

    /** Centre outside. */
    public BaseRequestOptions f() {
        return w();
    }

    public BaseRequestOptions a(Class type) {
        return w();
    }

    public BaseRequestOptions a(DiskCacheStrategy strategy) {
        return w();
    }

    public BaseRequestOptions a(DownsampleStrategy strategy) {
        return w();
    }

    public BaseRequestOptions a(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return w();
    }

    public BaseRequestOptions a(Priority priority) {
        return w();
    }

    public BaseRequestOptions a(Option option, Object value) {
        return w();
    }

    public BaseRequestOptions a(Key signature) {
        return w();
    }

    public BaseRequestOptions a(float multiplier) {
        return w();
    }

    /** Skip memory cache. */
    public BaseRequestOptions a(boolean skip) {
        return w();
    }

    public BaseRequestOptions a(Transformation transformation) {
        return a(transformation, true);
    }

    public BaseRequestOptions a(Transformation transformation, boolean required) {
        return w();
    }

    /** Takes over the settings the other object has set. */
    public BaseRequestOptions a(BaseRequestOptions<?> o) {
        w();
        if (o.overrideWidth > 0) { overrideWidth = o.overrideWidth; overrideHeight = o.overrideHeight; }
        return this;
    }

    @Override
    public BaseRequestOptions clone() {
        try {
            BaseRequestOptions copy = (BaseRequestOptions) super.clone();
            copy.D = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
