package app.camerakit;

import android.location.Location;

/**
 * The object that is passed to {@link CameraListener#onPictureTaken(PictureResult)}.
 */
public class PictureResult {

    public final byte[] data;

    public final int rotation;
    public final c.f.a.p.j mode;

    public byte[] getData() {
        return data;
    }

    /**
     * Mutable holder filled field by field; the constructor reads it once.
     */
    public static class PictureResultBuilder {
        public byte[] data;
        public boolean mirrored;
        public int rotation;
        public c.f.a.a0.b_2 size;
        public c.f.a.p.e_2 facing;
        public c.f.a.p.j mode;
        public Location location;
    }

    public PictureResult(PictureResultBuilder builder) {
        boolean mirrored = builder.mirrored;
        Location location = builder.location;
        this.rotation = builder.rotation;
        c.f.a.a0.b_2 size = builder.size;
        c.f.a.p.e_2 facing = builder.facing;
        // The array is taken from the builder without copying, so later changes to builder.data
        // show through getData().
        this.data = builder.data;
        this.mode = builder.mode;
    }
}
