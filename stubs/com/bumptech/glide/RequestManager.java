/*
 * Stand-in for the image loader's RequestManager: makes the request builders of one context, with
 * its default options.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestTracker;
import com.bumptech.glide.request.RequestOptions;

public class RequestManager {
    public final Glide glide;
    public final Context context;
    /** Default options of new builders. */
    public RequestOptions requestOptions;

    public RequestManager(Glide glide, Lifecycle lifecycle, RequestTracker requestTracker, Context context) {
        this.glide = glide;
        this.context = context;
        setRequestOptions(new RequestOptions());
    }

    /** Sets the default options. */
    public void setRequestOptions(RequestOptions requestOptions) {
        this.requestOptions = (RequestOptions) requestOptions.clone().c();
    }

    /** Builder for resources of the given class. */
    public RequestBuilder as(Class resourceClass) {
        return new RequestBuilder(glide, this, resourceClass, context);
    }

    public RequestBuilder asBitmap() {
        return as(Bitmap.class).a_6(requestOptions);
    }

    public RequestBuilder asDrawable() {
        return as(Drawable.class).a_6(requestOptions);
    }

    /** Drawable builder of the given model. */
    public RequestBuilder load(String model) {
        return asDrawable().load(model);
    }
}
