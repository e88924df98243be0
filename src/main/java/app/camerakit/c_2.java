package app.camerakit;

/**
 * Listens to a camera view; every method runs on the main thread and does nothing by default.
 */
public abstract class c_2 {

    /** A picture was taken. */
    public void a(PictureResult result) {
    }

    /** The camera was closed. */
    public void c() {
    }

    /** The camera was opened. */
    public void e() {
    }

    /** Sent through {@link ListenerValueNotifier}. */
    public void g() {
    }

    /** Sent through {@link ListenerNotifierH}. */
    public void h() {
    }
}
