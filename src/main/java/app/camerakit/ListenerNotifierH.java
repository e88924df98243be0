/*
 * Runnable that, when run, calls h() with no arguments on each listener in
 * owner.this$0.mListeners, in the list's iteration order.
 */
package app.camerakit;

import app.camerakit.CameraListener;

import com.otaliastudios.cameraview.CameraView;

/**
 * Calls h() on every listener of the camera view.
 */
public class ListenerNotifierH implements Runnable {

    public final CameraView.CameraCallbacks owner;

    public ListenerNotifierH(CameraView.CameraCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        for (CameraListener callback : owner.this$0.mListeners) {
            callback.h();
        }
    }

}
