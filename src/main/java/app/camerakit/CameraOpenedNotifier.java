/*
 * Runnable that, when run, calls onCameraOpened() on each listener in owner.this$0.mListeners in
 * iteration order; the CameraOptions given at construction is held in a final field.
 */
package app.camerakit;

import app.camerakit.CameraListener;

import com.otaliastudios.cameraview.CameraView;

/**
 * Calls onCameraOpened() on every listener of the camera view.
 */
public class CameraOpenedNotifier implements Runnable {

    public final CameraView.CameraCallbacks owner;
    public final CameraOptions options;

    public CameraOpenedNotifier(CameraView.CameraCallbacks owner, CameraOptions options) {
        this.owner = owner;
        this.options = options;
    }

    @Override
    public void run() {
        for (CameraListener callback : owner.this$0.mListeners) {
            callback.onCameraOpened();
        }
    }

}
