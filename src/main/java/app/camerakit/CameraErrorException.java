/*
 * Unchecked exception that carries an int error code, set by either constructor and readable
 * through the public errorCode field.
 */
package app.camerakit;

/** An exception that carries an error code. */
public class CameraErrorException extends RuntimeException {

    public int errorCode = 0;

    public CameraErrorException(int errorcode) {
        this.errorCode = errorcode;
    }

    public CameraErrorException(Throwable wrapped, int errorcode) {
        super(wrapped);
        this.errorCode = errorcode;
    }
}
