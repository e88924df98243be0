/*
 * Runnable that builds one PictureResult from the held builder and passes it to onPictureTaken on
 * each listener in owner.this$0.mListeners.
 */
package app.camerakit;

import app.camerakit.CameraListener;

import com.otaliastudios.cameraview.CameraView;

/**
 * Builds the picture result and passes it to every listener of the camera view.
 */
public class ListenerResultNotifier implements Runnable {

    public final CameraView.CameraCallbacks owner;
    public final PictureResult.PictureResultBuilder result;

    public ListenerResultNotifier(CameraView.CameraCallbacks owner, PictureResult.PictureResultBuilder result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        // Building happens at run time, so builder changes made before run() are seen, and every
        // listener gets the same object.
        PictureResult pictureResult = new PictureResult(result);
        for (CameraListener callback : owner.this$0.mListeners) {
            callback.onPictureTaken(pictureResult);
        }
    }
}
