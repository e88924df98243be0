/* Stand-in for the vision service's FaceDetector; no served package gives one here. It finds at most one face: the bounding box of the pixels that differ from the
   frame's top-left corner colour (beyond a tolerance for JPEG noise), at angle 0. */
package com.google.android.gms.vision.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

public class FaceDetector {

    /** Largest per-channel difference from the corner colour still counted as background. */
    public static final int TOLERANCE = 32;

    public final float minFaceSize;

    public FaceDetector(float minFaceSize) {
        this.minFaceSize = minFaceSize;
    }

    /** False stands for a detector whose model is not yet on the device; only a test sets it. */
    public static boolean operational = true;

    /** Whether the detector can run: nothing to download here, so true unless a test says not. */
    public boolean isOperational() {
        return operational;
    }

    /**
     * The faces found in the frame, by id: none when no pixel differs from the corner colour or
     * the box's larger side is below minFaceSize times the frame's width.
     */
    public SparseArray<Face> detect(Frame frame) {
        SparseArray<Face> faces = new SparseArray<>();
        Bitmap bitmap = frame.bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int corner = pixels[0];
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = pixels[y * width + x];
                if (Math.abs((p >> 16 & 0xff) - (corner >> 16 & 0xff)) > TOLERANCE
                        || Math.abs((p >> 8 & 0xff) - (corner >> 8 & 0xff)) > TOLERANCE
                        || Math.abs((p & 0xff) - (corner & 0xff)) > TOLERANCE) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        int boxWidth = right - left + 1;
        int boxHeight = bottom - top + 1;
        if (right >= 0 && Math.max(boxWidth, boxHeight) >= minFaceSize * width) {
            faces.put(0, new Face(new PointF(left, top), boxWidth, boxHeight, 0f));
        }
        return faces;
    }

    /** Builds a detector. */
    public static class Builder {

        public float minFaceSize = 0.1f;
        /** Detector option set by the caller (true here); no effect on this detector. */
        public boolean c_4;
        /** Detector option set by the caller (false here); no effect on this detector. */
        public boolean e;

        public Builder(Context context) {
        }

        /** The smallest face sought, as a proportion of the frame's width. */
        public Builder setMinFaceSize(float minFaceSize) {
            this.minFaceSize = minFaceSize;
            return this;
        }

        public FaceDetector build() {
            return new FaceDetector(minFaceSize);
        }
    }
}
