/* Stand-in for the face detection service's frame (short name c.d.b.c.n.b_2): the image that a
   detector looks at, built from a bitmap. */
package c.d.b.c.n;

import android.graphics.Bitmap;

public class b_2 {

    public final Bitmap bitmap;

    public b_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Builds a frame. */
    public static class a_2 {

        public Bitmap bitmap;

        public a_2 a(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public b_2 a() {
            return new b_2(bitmap);
        }
    }
}
