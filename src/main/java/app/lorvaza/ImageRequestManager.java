package app.lorvaza;

import android.content.Context;
import android.graphics.drawable.Drawable;

import c.b.a.e_2;
import c.b.a.l;
import c.b.a.m;
import c.b.a.r.h;
import c.b.a.u.f;

/**
 * Request manager whose builders are always TranscodeRequestBuilder instances, so the casts in b()
 * and c() and in callers hold.
 */
public class ImageRequestManager extends m {

    public ImageRequestManager(e_2 glide, h lifecycle, c.b.a.r.m requestTracker, Context context) {
        super(glide,lifecycle, requestTracker,context);
    }

    @Override
    public void a(f requestOptions) {
        // Stored options are always AppRequestOptions; any other options object is first copied
        // into a new one.
        if (requestOptions instanceof AppRequestOptions) {
            super.a((AppRequestOptions) requestOptions);
        } else {
            super.a(new AppRequestOptions().a(requestOptions));
        }
    }

    @Override
    public l a(Class resourceClass) {
        return new TranscodeRequestBuilder(k_2, this, resourceClass,l);
    }

    @Override
    public l b() {
        return (TranscodeRequestBuilder) super.b();
    }

    @Override
    public l c() {
        return (TranscodeRequestBuilder) super.c();
    }

    public TranscodeRequestBuilder<Drawable> loadString(String string){
        // The cast holds only if a(String) on the builder returns a TranscodeRequestBuilder.
        return (TranscodeRequestBuilder<Drawable>) c().a(string);
    }
}
