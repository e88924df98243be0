/*
 * Drives CameraActivity end to end under Robolectric. Each test writes a synthetic 200x150 photo,
 * hands it to the camera view as its frame, grants the camera permission, takes a picture, and
 * checks the crop, the toast or the saved file. Helpers idle the main looper until the
 * asynchronous result appears. resetFrame clears the frame property and restores the detector flag
 * after each test so later tests start clean.
 */
package com.sysaza.strella.android;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.vision.face.FaceDetector;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics gives real bitmap encoding and decoding, which the pixel colour checks in
 * assertCrop rely on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest extends AppTestBase {

    /** A 200x150 white photo with a dark square of the given side at (x, y); side 0 gives a plain one. */
    public static File photo(int x, int y, int side) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        // Fills the square row by row: i % side is the column and i / side the row, so side 60
        // sets 3600 pixels and side 0 sets none.
        for (int i = 0; i < side * side; i++) {
            bitmap.setPixel(x + i % side, y + i / side, Color.rgb(120, 60, 40));
        }
        // The temp file is removed when the JVM exits.
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Opens the camera, allowed, on the given frame and waits until it shows it. */
    CameraActivity openCamera(File frame) {
        // The frame file reaches the camera view through this system property.
        System.setProperty(CameraView.FRAME_PROPERTY, frame.getPath());
        consent(ConsentStatus.NON_PERSONALIZED);
        shadowOf((Application) app).grantPermissions(Manifest.permission.CAMERA);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // The camera view shows the frame asynchronously; a drawable on it means the frame is
        // shown.
        waitFor(() -> camera.cameraView.getDrawable() != null);
        return camera;
    }

    /** Takes a photo and waits until the cropped face or a toast shows. */
    static void take(CameraActivity camera) {
        // Clears earlier toasts so a stale one cannot end the wait early.
        ShadowToast.reset();
        camera.captureButton.performClick();
        waitFor(() -> shown(camera.croppedFaceView) || ShadowToast.getLatestToast() != null);
    }

    /** The square of 1.2 times the face's side around its centre: the face inside, a white rim. */
    static void assertCrop(Bitmap crop) {
        // 72 is 1.2 times the 60-pixel dark square.
        assertEquals(72, crop.getWidth());
        assertEquals(72, crop.getHeight());
        // The camera's JPEG shifts colours a little.
        assertTrue(Color.green(crop.getPixel(36, 36)) < 80);
        assertTrue(Color.green(crop.getPixel(2, 2)) > 240);
    }

    @After
    public void resetFrame() {
        System.clearProperty(CameraView.FRAME_PROPERTY);
        // The detector flag is static, so a test that clears it would otherwise affect later
        // tests.
        FaceDetector.operational = true;
    }

    @Test
    public void faceIsCroppedShownSavedAndProceedsToResults() throws Exception {
        // The centre is (100, 75), so the 72-pixel square spans 64..136 by 39..111, inside the
        // photo, and a crop is made.
        CameraActivity camera = openCamera(photo(70, 45, 60));
        take(camera);
        assertTrue(shown(camera.croppedFaceView));
        // The shown drawable holds the same bitmap object that is kept as capturedBitmap.
        assertSame(camera.capturedBitmap, ((BitmapDrawable) camera.croppedFaceView.getDrawable()).getBitmap());
        assertCrop(BitmapFactory.decodeFile(new File(app.getFilesDir(), "input_photo.jpg").getPath()));

        // Cancel returns to the live camera and hides the crop; a second take then tests
        // confirming.
        camera.cancelButton.performClick();
        assertTrue(shown(camera.cameraView));
        assertFalse(shown(camera.croppedFaceView));
        take(camera);
        camera.checkButton.performClick();
        Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(GetResults.class.getName(), next.getComponent().getClassName());
        assertEquals("input_photo.jpg", next.getStringExtra("img"));

        // Each press toggles the facing, first to FRONT and then back to BACK.
        camera.reverseButton.performClick();
        assertEquals(Facing.FRONT, camera.cameraView.getFacing());
        camera.reverseButton.performClick();
        assertEquals(Facing.BACK, camera.cameraView.getFacing());
    }

    @Test
    public void faceTouchingTheEdgeAsksForTheWholeFace() throws Exception {
        // The centre x is 30, so the 72-pixel square would start at 30 - 36 = -6, left of the
        // photo.
        CameraActivity camera = openCamera(photo(0, 45, 60));
        take(camera);
        assertEquals(app.getString(R.string.please_show_whole_face), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(app.getFilesDir(), "input_photo.jpg").exists());
        assertFalse(shown(camera.croppedFaceView));
    }

    @Test
    public void detectorNotReadyGoesBackToTheCamera() throws Exception {
        CameraActivity camera = openCamera(photo(70, 45, 60));
        // Set after the camera opened, so only the capture meets an unusable detector. The test
        // waits for the fade-in to start and the progress holder to go.
        FaceDetector.operational = false;
        camera.captureButton.performClick();
        waitFor(() -> camera.fadeInAnimation != null);
        waitFor(() -> camera.progressHolder.getVisibility() == View.GONE);
        assertTrue(shown(camera.cameraView));
        assertFalse(new File(app.getFilesDir(), "input_photo.jpg").exists());
    }

    @Test
    public void plainFrameFindsNoFace() throws Exception {
        // Side 0 leaves the photo all white, so no face can be detected.
        CameraActivity camera = openCamera(photo(0, 0, 0));
        take(camera);
        assertEquals(app.getString(R.string.try_again_no_face), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(app.getFilesDir(), "input_photo.jpg").exists());
    }
}
