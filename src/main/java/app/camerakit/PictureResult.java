/*
 * Carries a captured picture to listeners: callers fill a PictureResultBuilder, and the
 * constructor reads it once, keeping only data, rotation and mode in final fields.
 */
package app.camerakit;

import android.location.Location;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

/**
 * The object that is passed to {@link CameraListener#onPictureTaken(PictureResult)}.
 */
public class PictureResult {

    /**
     * Holds the builder's array itself, not a copy, so later writes to that array show through
     * getData().
     */
    public final byte[] data;

    public final int rotation;
    public final PictureFormat mode;

    public byte[] getData() {
        return data;
    }

    /**
     * Mutable holder with public fields; set them before calling the PictureResult constructor.
     */
    public static class PictureResultBuilder {
        public byte[] data;
        public boolean mirrored;
        public int rotation;
        public Size size;
        public Facing facing;
        public PictureFormat mode;
        public Location location;
    }

    public PictureResult(PictureResultBuilder builder) {
        boolean mirrored = builder.mirrored;
        Location location = builder.location;
        this.rotation = builder.rotation;
        Size size = builder.size;
        Facing facing = builder.facing;
        this.data = builder.data;
        this.mode = builder.mode;
    }
}
