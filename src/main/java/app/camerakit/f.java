package app.camerakit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

/** Decodes picture data into bitmaps. */
public class f {

    /**
     * Decodes data on a new worker thread, turns it by rotation degrees (clockwise) and calls back
     * on that thread. maxW and maxH bound the turned bitmap (halving it while it is larger);
     * -1 means no limit. The bitmap is mutable, so a Bitmap.createBitmap copy of it is always a
     * new bitmap.
     */
    public static void a(final byte[] data, final int maxW, final int maxH,
            final BitmapFactory.Options options, final int rotation, final a_2 callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.a(decode(data, maxW, maxH, options, rotation));
            }
        }, "camerakit-decode").start();
    }

    public static Bitmap decode(byte[] data, int maxW, int maxH, BitmapFactory.Options options,
            int rotation) {
        // The limits of the turned bitmap, as sides of the undecoded one.
        boolean sideways = Math.abs(rotation % 180) == 90;
        int limitW = sideways ? maxH : maxW;
        int limitH = sideways ? maxW : maxH;
        if (limitW > 0 || limitH > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inJustDecodeBounds = false;
            int sample = 1;
            while ((limitW > 0 && options.outWidth / sample > limitW)
                    || (limitH > 0 && options.outHeight / sample > limitH)) {
                sample *= 2;
            }
            options.inSampleSize = sample;
        }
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
