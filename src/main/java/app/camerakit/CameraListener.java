package app.camerakit;

/**
 * Listens to a camera view; every method runs on the main thread and does nothing by default.
 */
public abstract class CameraListener {

    /** A picture was taken. */
    public void onPictureTaken(PictureResult result) {
    }

    /** The camera was closed. */
    public void onCameraClosed() {
    }

    /** The camera was opened. */
    public void onCameraOpened() {
    }

    /** Sent through {@link ListenerValueNotifier}. */
    public void g() {
    }

    /** Sent through {@link ListenerNotifierH}. */
    public void h() {
    }
}
