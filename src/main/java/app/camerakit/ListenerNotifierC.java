package app.camerakit;

import app.camerakit.c_2;

import com.otaliastudios.cameraview.CameraView;

/**
 * Calls c() on every listener of the camera view.
 */
public class ListenerNotifierC implements Runnable {

    public final CameraView.b_2 owner;

    public ListenerNotifierC(CameraView.b_2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Listeners are called in order; one that throws skips all later listeners.
        for (c_2 callback : owner.this$0.C) {
            callback.c();
        }
    }

}
