/*
 * Glide request manager that stores every request option as an AppRequestOptions and hands out
 * TranscodeRequestBuilder instances, so typed calls such as loadString can return the custom
 * builder.
 */
package app.lorvaza;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestTracker;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager whose builders are always TranscodeRequestBuilder instances, so the casts in
 * asBitmap() and asDrawable() and in callers hold.
 */
public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestTracker requestTracker, Context context) {
        super(glide,lifecycle, requestTracker,context);
    }

    @Override
    public void setRequestOptions(RequestOptions requestOptions) {
        // Options already of the custom type pass through unchanged; any others go through the a
        // method of a new AppRequestOptions before being set.
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions((AppRequestOptions) requestOptions);
        } else {
            super.setRequestOptions(new AppRequestOptions().a(requestOptions));
        }
    }

    @Override
    public RequestBuilder as(Class resourceClass) {
        // Every builder made by as(...) is a TranscodeRequestBuilder tied to this manager and its
        // context.
        return new TranscodeRequestBuilder(glide, this, resourceClass,context);
    }

    @Override
    public RequestBuilder asBitmap() {
        return (TranscodeRequestBuilder) super.asBitmap();
    }

    @Override
    public RequestBuilder asDrawable() {
        return (TranscodeRequestBuilder) super.asDrawable();
    }

    public TranscodeRequestBuilder<Drawable> loadString(String string){
        // The cast holds only if load(String) on the builder returns a TranscodeRequestBuilder.
        return (TranscodeRequestBuilder<Drawable>) asDrawable().load(string);
    }
}
