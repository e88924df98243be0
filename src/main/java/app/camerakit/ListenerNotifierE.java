package app.camerakit;

import app.camerakit.c_2;

import com.otaliastudios.cameraview.CameraView;

/**
 * Calls e() on every listener of the camera view.
 */
public class ListenerNotifierE implements Runnable {

    public final CameraView.b_2 owner;
    public final CameraOptions options;

    public ListenerNotifierE(CameraView.b_2 owner, CameraOptions options) {
        this.owner = owner;
        this.options = options;
    }

    @Override
    public void run() {
        // Calls each listener in list order; an exception from one stops the rest from being
        // called.
        for (c_2 callback : owner.this$0.C) {
            callback.e();
        }
    }

}
