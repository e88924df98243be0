/*
 * Receives each taken picture and decodes it into a bitmap with the result's rotation. JPEG is
 * always decoded, and DNG only on API 24 and above. The bitmap goes to a PictureBitmapCallback,
 * which forwards it to the owning CameraActivity. Any other format, or DNG on older devices,
 * throws UnsupportedOperationException.
 */
package com.sysaza.strella.android;

import android.graphics.BitmapFactory;
import android.os.Build;

import app.camerakit.CameraListener;
import app.camerakit.CameraUtils;
import app.camerakit.PictureResult;

public class PictureListener extends CameraListener {

    public final CameraActivity activity;

    @Override
    public void onPictureTaken(PictureResult result) {
        PictureBitmapCallback callback = new PictureBitmapCallback(this);
        switch (result.mode) {
            case JPEG:
                CameraUtils.decodeBitmap(result.getData(), -1, -1, new BitmapFactory.Options(), result.rotation, callback);
                break;
            case DNG:
                // DNG takes the same decode path as JPEG once the device is on Android N or newer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    CameraUtils.decodeBitmap(
                            result.getData(),
                            -1,
                            -1,
                            new BitmapFactory.Options(),
                            result.rotation,
                            callback
                    );
                    break;
                }
                // falls through: DNG is unsupported below API 24
            default:
                throw new UnsupportedOperationException("PictureResult.toBitmap() does not support this picture format: " + result.mode);
        }

    }

    public PictureListener(CameraActivity activity) {
        this.activity = activity;
    }
}
