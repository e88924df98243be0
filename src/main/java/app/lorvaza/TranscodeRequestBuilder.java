/*
 * Subclass of Glide's RequestBuilder whose overrides forward to the superclass and hand back this
 * builder, either by returning this or by casting the superclass result. The casts throw
 * ClassCastException if super returns anything other than a TranscodeRequestBuilder. Declared
 * return types stay RequestBuilder or BaseRequestOptions everywhere except clone(), so callers
 * need their own cast to see the subclass. The class extends the raw RequestBuilder, so
 * TranscodeType is not passed on to it.
 */
package app.lorvaza;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Narrows the chained calls of RequestBuilder to this type, so callers keep the subclass. Each cast assumes
 * super returns this same type.
 */
public class TranscodeRequestBuilder<TranscodeType> extends RequestBuilder implements Cloneable {

    @Override
    public RequestBuilder a(RequestListener listener) {
        // Super's return value is dropped and this is returned, so the chain stays on this object
        // whatever super returns.
        super.a(listener);
        return this;
    }

    @Override
    public BaseRequestOptions b(boolean flag) {
        return (TranscodeRequestBuilder) super.b(flag);
    }

    @Override
    public BaseRequestOptions d() {
        return (TranscodeRequestBuilder) super.d();
    }

    @Override
    public BaseRequestOptions e() {
        return (TranscodeRequestBuilder) super.e();
    }

    @Override
    public BaseRequestOptions f() {
        return (TranscodeRequestBuilder) super.f();
    }

    @Override
    public RequestBuilder a_6(BaseRequestOptions options) {
        return (TranscodeRequestBuilder) super.a_6(options);
    }

    @Override
    public BaseRequestOptions a(BaseRequestOptions options) {
        // Routes to super.a_6, not super.a, so this overload and a_6 end in the same superclass
        // method.
        return (TranscodeRequestBuilder) super.a_6(options);
    }

    @Override
    public BaseRequestOptions a(Class type) {
        return (TranscodeRequestBuilder) super.a(type);
    }

    @Override
    public BaseRequestOptions a(DiskCacheStrategy value) {
        return (TranscodeRequestBuilder) super.a(value);
    }

    @Override
    public BaseRequestOptions a(DownsampleStrategy value) {
        return (TranscodeRequestBuilder) super.a(value);
    }

    @Override
    public RequestBuilder load(Uri uri) {
        // As with the listener overload, super's result is ignored and this builder is returned.
        super.load(uri);
        return this;
    }

    @Override
    public RequestBuilder load(Object model) {
        super.load(model);
        return this;
    }

    @Override
    public RequestBuilder load(String s) {
        // Store the string and mark it as set
        model = s;
        // Unlike the Uri and Object overloads, this sets model and isModelSet directly instead of
        // going through super.
        isModelSet = true;
        return this;
    }

    @Override
    public BaseRequestOptions a(int first, int second) {
        return (TranscodeRequestBuilder) super.a(first, second);
    }

    @Override
    public BaseRequestOptions a(Priority value) {
        return (TranscodeRequestBuilder) super.a(value);
    }

    @Override
    public BaseRequestOptions a(Option option, Object value) {
        return (TranscodeRequestBuilder) super.a(option, value);
    }

    @Override
    public BaseRequestOptions a(Key value) {
        return (TranscodeRequestBuilder) super.a(value);
    }

    @Override
    public BaseRequestOptions a(float value) {
        return (TranscodeRequestBuilder) super.a(value);
    }

    @Override
    public BaseRequestOptions a(boolean flag) {
        return (TranscodeRequestBuilder) super.a(flag);
    }

    @Override
    public BaseRequestOptions a(Transformation value) {
        // Calls the inherited a(Transformation, boolean) with true and casts what it returns.
        return (TranscodeRequestBuilder) a(value, true);
    }

    public TranscodeRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        // Passes all four arguments straight to the RequestBuilder constructor.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> clone() {
        // The only override that declares the subclass as its return type; the cast is unchecked
        // for TranscodeType.
        return (TranscodeRequestBuilder) super.clone();
    }
}
