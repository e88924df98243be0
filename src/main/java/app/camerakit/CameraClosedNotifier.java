/*
 * Wraps a callbacks object so that, when posted or run, it reaches that object's owning view
 * through this$0 and notifies its listeners on whichever thread runs it.
 */
package app.camerakit;

import app.camerakit.CameraListener;

import com.otaliastudios.cameraview.CameraView;

/**
 * Calls onCameraClosed() on every listener of the camera view.
 */
public class CameraClosedNotifier implements Runnable {

    public final CameraView.CameraCallbacks owner;

    public CameraClosedNotifier(CameraView.CameraCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The list is read when run() executes, not at construction, so the listeners notified are
        // those registered at that moment.
        for (CameraListener callback : owner.this$0.mListeners) {
            callback.onCameraClosed();
        }
    }

}
