package app.camerakit;

import android.graphics.Bitmap;

/** Receives the bitmap decoded by {@link CameraUtils#decodeBitmap}. */
public interface BitmapCallback {

    /** The decoded bitmap, or null when the data could not be decoded. */
    void onBitmapReady(Bitmap bitmap);
}
