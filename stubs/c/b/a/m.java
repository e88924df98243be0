/*
 * Stand-in for an image loader's RequestManager (short name c.b.a.m): makes the request builders of
 * one context, with its default options.
 */
package c.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.b.a.r.h;
import c.b.a.u.f;

public class m {
    /** The loader. */
    public final e_2 k_2;
    public final Context l;
    /** Default options of new builders. */
    public f o;

    public m(e_2 glide, h lifecycle, c.b.a.r.m requestTracker, Context context) {
        k_2 = glide;
        l = context;
        a(new f());
    }

    /** Sets the default options. */
    public void a(f requestOptions) {
        o = (f) requestOptions.clone().c();
    }

    /** Builder for resources of the given class. */
    public l a(Class resourceClass) {
        return new l(k_2, this, resourceClass, l);
    }

    /** Builder for a Bitmap. */
    public l b() {
        return a(Bitmap.class).a_6(o);
    }

    /** Builder for a Drawable. */
    public l c() {
        return a(Drawable.class).a_6(o);
    }

    /** Drawable builder of the given model. */
    public l a(String model) {
        return c().a(model);
    }
}
