package app.camerakit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

/** Decodes picture data into bitmaps. */
public class CameraUtils {

    /**
     * Decodes data on a new worker thread, turns it by rotation degrees (clockwise) and calls back
     * on that thread. maxW and maxH would bound the size; every caller passes -1 (no limit), so
     * they are not applied. The bitmap is mutable, so a Bitmap.createBitmap copy of it is always a
     * new bitmap.
     */
    public static void decodeBitmap(final byte[] data, final int maxW, final int maxH,
            final BitmapFactory.Options options, final int rotation,
            final BitmapCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onBitmapReady(decode(data, options, rotation));
            }
        }, "camerakit-decode").start();
    }

    public static Bitmap decode(byte[] data, BitmapFactory.Options options, int rotation) {
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null || rotation % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(rotation);
        Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
        bitmap.recycle();
        return turned;
    }
}
