/*
 * Runnable that calls g() on each listener in owner.this$0.mListeners; the int given at
 * construction is stored in value, and g() takes no argument.
 */
package app.camerakit;

import app.camerakit.CameraListener;

import com.otaliastudios.cameraview.CameraView;

/**
 * Calls g() on every listener of the camera view.
 */
public class ListenerValueNotifier implements Runnable {

    public final CameraView.CameraCallbacks owner;
    public final int value;

    public ListenerValueNotifier(CameraView.CameraCallbacks owner, int value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        for (CameraListener callback : owner.this$0.mListeners) {
            callback.g();
        }
    }

}
