/*
 * Subclass of Glide's RequestOptions whose overrides forward to the superclass method and cast its
 * result to AppRequestOptions. Each cast succeeds only if the superclass returns an
 * AppRequestOptions, such as this object; anything else throws ClassCastException. All but the
 * last override keep BaseRequestOptions as the declared return type, so a caller still needs its
 * own cast to use the subclass.
 */
package app.lorvaza;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options that return this type from every chained call.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public BaseRequestOptions a() {
        return (AppRequestOptions) super.a();
    }

    @Override
    public BaseRequestOptions b(boolean flag) {
        return (AppRequestOptions) super.b(flag);
    }

    @Override
    public BaseRequestOptions c() {
        // c() does not call super; it sets the inherited D to true and returns this object.
        D = true;
        return this;
    }

    @Override
    public BaseRequestOptions clone() {
        // The cast holds only if super.clone() yields an object whose runtime class is
        // AppRequestOptions.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public BaseRequestOptions d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    public BaseRequestOptions e() {
        return (AppRequestOptions) super.e();
    }

    @Override
    public BaseRequestOptions f() {
        return (AppRequestOptions) super.f();
    }

    @Override
    public BaseRequestOptions a(Class type) {
        return (AppRequestOptions) super.a(type);
    }

    @Override
    public BaseRequestOptions a(DiskCacheStrategy value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public BaseRequestOptions a(DownsampleStrategy value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public BaseRequestOptions a(int first, int second) {
        return (AppRequestOptions) super.a(first, second);
    }

    @Override
    public BaseRequestOptions a(Priority value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public BaseRequestOptions a(Option option, Object value) {
        return (AppRequestOptions) super.a(option, value);
    }

    @Override
    public BaseRequestOptions a(Key value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public BaseRequestOptions a(float value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public BaseRequestOptions a(boolean flag) {
        return (AppRequestOptions) super.a(flag);
    }

    @Override
    public BaseRequestOptions a(Transformation value) {
        // Calls the inherited two-argument a(Transformation, boolean) with true, not
        // super.a(value), then casts its result.
        return (AppRequestOptions) a(value, true);
    }

    /**
     * The only override whose declared return type is AppRequestOptions, so its result needs no
     * cast at the call site.
     */
    @Override
    public AppRequestOptions a(BaseRequestOptions<?> other) {
        return (AppRequestOptions) super.a(other);
    }
}
