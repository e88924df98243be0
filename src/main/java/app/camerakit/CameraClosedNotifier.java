package app.camerakit;

import app.camerakit.CameraListener;

import com.otaliastudios.cameraview.CameraView;

/**
 * Calls onCameraClosed() on every listener of the camera view.
 */
public class CameraClosedNotifier implements Runnable {

    public final CameraView.b_2 owner;

    public CameraClosedNotifier(CameraView.b_2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Listeners are called in order; one that throws skips all later listeners.
        for (CameraListener callback : owner.this$0.C) {
            callback.onCameraClosed();
        }
    }

}
