package app.camerakit;

import android.graphics.Bitmap;

/** Receives the bitmap decoded by {@link f#a}. */
public interface a_2 {

    /** The decoded bitmap, or null when the data could not be decoded. */
    void a(Bitmap bitmap);
}
