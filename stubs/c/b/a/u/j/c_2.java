/* Stand-in for an image loader's CustomTarget (short name c.b.a.u.j.c_2): receives a picture of a given size. */
package c.b.a.u.j;

import android.graphics.drawable.Drawable;

import c.b.a.u.k.b_2;

public abstract class c_2 {
    public final int width;
    public final int height;

    public c_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The loaded resource, on the main thread. */
    public abstract void a(Object resource, b_2 transition);

    /** The resource is no longer in use. */
    public abstract void c(Drawable placeholder);
}
