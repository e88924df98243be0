/* Stand-in for the vision service's Frame: the image that a detector looks at, built from a
   bitmap. */
package com.google.android.gms.vision;

import android.graphics.Bitmap;

public class Frame {

    public final Bitmap bitmap;

    public Frame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Builds a frame. */
    public static class Builder {

        public Bitmap bitmap;

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Frame build() {
            return new Frame(bitmap);
        }
    }
}
