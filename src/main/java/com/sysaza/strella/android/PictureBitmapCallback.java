package com.sysaza.strella.android;

import android.graphics.Bitmap;

import app.camerakit.BitmapCallback;
import app.lorvaza.ShowImageRunnable;

public class PictureBitmapCallback implements BitmapCallback {

    public final PictureListener listener;

    /**
     * Holds the listener only to reach its activity.
     */
    public PictureBitmapCallback(PictureListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // Posted before processPicture posts its own UI work, so fadeOutAnimation is set first.
        this.listener.activity.runOnUiThread(new ShowImageRunnable(this, bitmap));
        // The file name must match the one proceed sends to GetResults.
        this.listener.activity.processPicture(bitmap, "input_photo.jpg");
    }
}
