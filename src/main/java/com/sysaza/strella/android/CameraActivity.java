/*
 * Camera screen that takes a photo, finds a face in it and keeps a square, rotated crop of that
 * face for the next screen. A shutter tap calls takePicture, and the attached PictureListener
 * decodes the result. processPicture then downsamples it, runs face detection, crops from the
 * full-size bitmap, writes the crop as PNG to a private file and shows it. showCapturedFace and
 * resetUi switch between camera mode and review mode, sharing the animating flag, capturedBitmap
 * and the animator field. Ads are requested according to the stored consent status, and proceed
 * either shows the loaded interstitial or opens GetResults with the saved file name.
 */
package com.sysaza.strella.android;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.lorvaza.CameraConsentListener;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class CameraActivity extends AppCompatActivity {

    // Display rotation mapped to degrees
    public static final SparseIntArray ROTATIONS = new SparseIntArray();

    static {
        // Each value is (90 minus the display rotation in degrees) mod 360: ROTATION_90 gives 90 -
        // 90 = 0, and ROTATION_270 gives (90 - 270) mod 360 = 180.
        ROTATIONS.append(Surface.ROTATION_0, 90);
        ROTATIONS.append(Surface.ROTATION_90, 0);
        ROTATIONS.append(Surface.ROTATION_180, 270);
        ROTATIONS.append(Surface.ROTATION_270, 180);
    }

    public CameraView cameraView;
    public ConsentForm consentForm;
    public ConstraintLayout progressHolder;
    public ImageButton captureButton;
    /**
     * Latest accepted face crop, set by processPicture before showCapturedFace displays it and
     * recycled by cancel.
     */
    public Bitmap capturedBitmap;
    public ImageButton reverseButton;
    public FloatingActionButton cancelButton;
    public FloatingActionButton checkButton;
    public ImageView croppedFaceView;
    public FaceDetector faceDetector;
    public FastOutSlowInInterpolator interpolator;
    public ObjectAnimator animator;
    /**
     * True while the review buttons are shown, so showCapturedFace does not restart its animations
     * until resetUi clears it.
     */
    public boolean animating;
    public AlphaAnimation fadeOutAnimation;
    public AlphaAnimation fadeInAnimation;
    /**
     * Matched against the request code in onRequestPermissionsResult.
     */
    public int permissionRequestCode = 101;
    public final String[] permissions = new String[]{Manifest.permission.CAMERA};
    /**
     * Set when an interstitial finishes loading and cleared when loading fails; proceed shows it
     * only when non-null.
     */
    public InterstitialAd interstitialAd;

    /**
     * Takes the decoded photo and the file name to save the crop under. Every view change goes
     * through runOnUiThread, so it lands on the main thread whichever thread calls this.
     */
    public void processPicture(Bitmap origBitmap, final String fileName) {
        int width = origBitmap.getWidth();
        int height = origBitmap.getHeight();
        // 800 * 600 maximum number of pixels
        int maxPixels = 480000;
        int numPixels = width * height;
        int ratio = 1;
        // Halves both sides until the pixel count fits, doubling ratio each time. For example,
        // 4000x3000 (12,000,000) becomes 2000x1500, then 1000x750 (750,000), then 500x375
        // (187,500), so ratio = 8. An image already within the limit keeps ratio 1.
        while (numPixels > maxPixels) {
            width = width >> 1;
            height = height >> 1;
            ratio = ratio << 1;
            numPixels = width * height;
        }
        float scaleDown = 1f / ratio;
        // resize bitmap
        Matrix resize = new Matrix();
        resize.postScale(scaleDown, scaleDown);
        // The downscaled copy is used only for detection. The crop is drawn later from origBitmap,
        // so face coordinates must be scaled back up by ratio.
        final Bitmap bitmap = Bitmap.createBitmap(origBitmap, 0, 0, origBitmap.getWidth(),
                origBitmap.getHeight(),
                resize,
                false);
        FaceDetector.Builder builder =
                new FaceDetector.Builder(this);
        // Faces whose width is under 10% of the image width are not reported.
        builder.setMinFaceSize(0.1f);
        builder.c_4 = true;
        builder.e = false;
        faceDetector = builder.build();
        // When isOperational() is false, the buttons are reset and the progress holder is hidden (see the
        // else branch at the end).
        if (faceDetector.isOperational()) {
            Frame.Builder frameBuilder =
                    new Frame.Builder();
            frameBuilder.setBitmap(bitmap);
            Frame frame = frameBuilder.build();
            SparseArray<Face> faces =
                    faceDetector.detect(frame);
            if (faces.size() > 0) {
                // Uses the face stored at the first key; any other faces are ignored.
                Face face = faces.get(faces.keyAt(0));
                // Face centre in original pixels: for example, position x 50 and width 40 at ratio
                // 8 give (50 + 20) * 8 = 560.
                int centerX = (int) ((face.getPosition().x + face.width / 2.0f) * ratio);
                int centerY = (int) ((face.getPosition().y + face.height / 2.0f) * ratio);
                // The cast applies to face.width alone, so the width is truncated before scaling:
                // 40.7 at ratio 8 gives 40 * 8 = 320.
                int widthFace = (int) face.width * ratio;
                int heightFace = (int) face.height * ratio;

                int size = Math.max(widthFace, heightFace);
                float angle = face.eulerZ;
                // calculate crop bounding box
                int x = (int) (centerX - size * 1.2f / 2);
                int y = (int) (centerY - size * 1.2f / 2);
                // The compound assignment truncates back to int, so 321 * 1.2 = 385.2 becomes 385.
                size *= 1.2f;
                // Rejects the photo when the crop square touches or passes any edge of the
                // original bitmap, or when the detected face has zero size, so the whole face must
                // be in frame.
                if (x < 0 || y < 0 || x + size >= origBitmap.getWidth() ||
                        y + size >= origBitmap.getHeight() ||
                        widthFace == 0 || heightFace == 0) {
                    // cancel puts the screen back into camera mode after the hint is shown.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast toast = Toast.makeText(CameraActivity.this, R.string.please_show_whole_face, Toast.LENGTH_SHORT);
                            toast.show();
                            cancel(captureButton);
                        }
                    });
                } else {
                    // The downscaled copy is no longer needed once the face box is known.
                    bitmap.recycle();
                    final Bitmap croppedBitmap =
                            Bitmap.createBitmap(size,
                                    size,
                                    Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(croppedBitmap);
                    Matrix m = new Matrix();
                    // Moves the face centre to the origin, rotates by the face's eulerZ angle
                    // around it, then moves it to the middle of the square. The crop is therefore
                    // centred on the face at full resolution, and areas outside the source stay
                    // transparent. size / 2 is integer division, so 385 gives 192.
                    m.postTranslate(-centerX, -centerY);
                    m.postRotate(angle);
                    m.postTranslate(size / 2, size / 2);
                    Paint paint = new Paint();
                    c.drawBitmap(origBitmap, m, paint);
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument of 100 has no effect.
                    croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                    byte[] arr = bytes.toByteArray();
                    try {
                        // MODE_PRIVATE replaces any earlier file of the same name. A write failure
                        // is only logged, and the crop is still shown.
                        FileOutputStream fo = openFileOutput(fileName, Context.MODE_PRIVATE);
                        fo.write(arr);
                        fo.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Must be assigned before the posted showCapturedFace runs, because that
                    // method reads the field.
                    capturedBitmap = croppedBitmap;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showCapturedFace();
                        }
                    });
                }
                // Runs for both the rejected and the accepted case once a face was found, hiding
                // the progress overlay with a 200 ms fade.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fadeOutAnimation.setDuration(200);
                        progressHolder.setAnimation(fadeOutAnimation);
                        progressHolder.setVisibility(View.GONE);
                    }
                });
            } else {
                // No face at all: the user is told, and the screen returns to camera mode.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast toast = Toast.makeText(CameraActivity.this,
                                R.string.try_again_no_face,
                                Toast.LENGTH_SHORT);
                        toast.show();
                        resetUi();
                        fadeOutAnimation.setDuration(200);
                        progressHolder.setAnimation(fadeOutAnimation);
                        progressHolder.setVisibility(View.GONE);
                    }
                });
            }

        } else {
            // The detector is not ready yet (its model may still be downloading), so the screen
            // goes back to the camera for another try.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    resetUi();
                    fadeOutAnimation.setDuration(200);
                    progressHolder.setAnimation(fadeOutAnimation);
                    progressHolder.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * The unit id stored in preferences takes precedence over the interstitial_unit_id resource.
     * Without data permission, the request carries the AdMob network extra npa=1, which asks for
     * non-personalized ads.
     */
    public final void loadAd(boolean collectDataPermission) {
        SharedPreferences sharedPref = getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        String unitId = sharedPref.getString("INTERSTITIAL_UNIT_ID",
                getString(R.string.interstitial_unit_id));
        AdRequest adRequest;
        if (collectDataPermission) {
            AdRequest.Builder builder = new AdRequest.Builder();
            adRequest = new AdRequest(builder);
        } else {
            Bundle extras =
                    new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = new AdRequest(builder);
        }
        if (interstitialAd != null) {
            InterstitialAd.load(this,
                    unitId,
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            // The loaded ad replaces the field; a failure clears it, so proceed
                            // goes straight to results.
                            interstitialAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            interstitialAd = null;
                        }
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated layout picks
        // it up.
        setTheme(R.style.MyAppDark_NoActionBar);
        super.onCreate(savedInstanceState);
        // Forces night mode for the whole app, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        setContentView(R.layout.activity_camera);
        MaterialToolbar myToolbar = findViewById(R.id.toolbarGetResults);
        setSupportActionBar(myToolbar);
        // Shows the up arrow, which onOptionsItemSelected handles by finishing.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        checkButton = findViewById(R.id.fabCheck);
        cancelButton = findViewById(R.id.fabCancel);
        progressHolder = findViewById(R.id.progressBarHolderPick);
        captureButton = findViewById(R.id.imageButton);
        croppedFaceView = findViewById(R.id.showCroppedFace);
        reverseButton = findViewById(R.id.reverseCamera);
        cameraView = findViewById(R.id.cameraView);

        // Lets the camera follow this activity's lifecycle instead of being opened and closed by
        // hand.
        cameraView.setLifecycleOwner(this);
        // Each photo taken reaches PictureListener, which decodes it and calls processPicture
        // through PictureBitmapCallback.
        cameraView.addCameraListener(new PictureListener(this));

        myToolbar.bringToFront();
        interpolator = new FastOutSlowInInterpolator();
        animating = false;

        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-0000000000000000"};
        ConsentStatus consentStatus = consentInformation.getConsentStatus();
        // An unknown consent status is resolved through CameraConsentListener. A known status
        // loads an ad at once, with personalized ads only for PERSONALIZED.
        if (consentStatus == ConsentStatus.UNKNOWN) {
            consentInformation.requestConsentInfoUpdate(
                    publisherIds,
                    new CameraConsentListener(this));
        } else if (consentStatus == ConsentStatus.PERSONALIZED) {
            loadAd(true);
        } else {
            loadAd(false);
        }

        // Asked on create; a refusal closes the screen in onRequestPermissionsResult.
        if (!hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
        }

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-checks the permission instead of reading grantResults, and finishes the activity if
        // the camera is still not granted.
        if (requestCode == permissionRequestCode) {
            if (!hasCameraPermission()) {
                finish();
            }
        }
    }

    public void proceed(View view) {
        // When an interstitial is loaded, it is shown and GetResults is not started here.
        // Otherwise results open directly with the file name that PictureBitmapCallback gives
        // processPicture.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Intent getResults = new Intent(this, GetResults.class);
            getResults.putExtra("img", "input_photo.jpg");
            startActivity(getResults);
        }
    }

    public void reverseCamera(View view) {
        // Any facing other than BACK switches to BACK, so repeated taps alternate between the two
        // cameras.
        if (cameraView.getFacing() == Facing.BACK) {
            cameraView.setFacing(Facing.FRONT);
        } else {
            cameraView.setFacing(Facing.BACK);
        }
    }

    public final boolean hasCameraPermission() {
        // Returns false at the first permission that is not granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this,
                    permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public final void loadConsentForm() {
        // A malformed privacy link leaves the URL null and is not reported.
        URL privacyUrl = null;
        try {
            privacyUrl =
                    new URL(getString(R.string.privacy_policy_link));
        } catch (MalformedURLException e) {
        }
        // The form is kept in a field because the load callback shows it after build returns.
        consentForm = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // Called only after the load started by consentForm.load below has
                        // completed.
                        consentForm.show();
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // The status chosen in the form decides between personalized and
                        // non-personalized ads.
                        if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {
                            loadAd(true);
                        } else {
                            loadAd(false);
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                    }

                    @Override
                    public void onConsentFormOpened() {
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        consentForm.load();
    }

    public void takePhoto(View view) {
        // Capture is asynchronous; the picture arrives later in PictureListener.
        cameraView.takePicture();
    }

    // reset checkButton and cancelButton to initial positions
    public void resetUi() {
        // Undoes showCapturedFace. Clearing animating lets the next capture show its review
        // buttons again.
        animating = false;
        // Each animator reuses the field, so it ends up holding only the last one started. The
        // four 500 ms animations run at the same time.
        animator = ObjectAnimator.ofFloat(checkButton, "translationX", 0);
        animator.setInterpolator(interpolator);
        animator.setDuration(500);
        animator.start();
        animator = ObjectAnimator.ofFloat(cancelButton, "translationX", 0);
        animator.setInterpolator(interpolator);
        animator.setDuration(500);
        animator.start();
        animator = ObjectAnimator.ofFloat(captureButton, "alpha", 1f);
        animator.setInterpolator(interpolator);
        animator.setDuration(500);
        animator.start();
        animator = ObjectAnimator.ofFloat(reverseButton, "alpha", 1f);
        animator.setInterpolator(interpolator);
        animator.setDuration(500);
        animator.start();
        // Swaps the live preview back in and hides the cropped face.
        checkButton.hide();
        cancelButton.hide();
        cameraView.setVisibility(View.VISIBLE);
        croppedFaceView.setVisibility(View.INVISIBLE);
        reverseButton.setVisibility(View.VISIBLE);
    }

    public void showCapturedFace() {
        // Ignored while a review is already showing.
        if (!animating) {
            animating = true;
            checkButton.show();
            cancelButton.show();
            // Slides the check button 300 pixels right and the cancel button 300 pixels left,
            // while the capture and reverse buttons fade out.
            animator = ObjectAnimator.ofFloat(checkButton, "translationX", 300);
            animator.setInterpolator(interpolator);
            animator.setDuration(500);
            animator.start();
            animator = ObjectAnimator.ofFloat(cancelButton, "translationX", -300);
            animator.setInterpolator(interpolator);
            animator.setDuration(500);
            animator.start();
            animator = ObjectAnimator.ofFloat(captureButton, "alpha", 0f);
            animator.setInterpolator(interpolator);
            animator.setDuration(500);
            animator.start();
            animator = ObjectAnimator.ofFloat(reverseButton, "alpha", 0f);
            animator.setInterpolator(interpolator);
            animator.setDuration(500);
            animator.start();
            croppedFaceView.setVisibility(View.VISIBLE);
            // Requires capturedBitmap to have been set by processPicture.
            croppedFaceView.setImageBitmap(capturedBitmap);
            cameraView.setVisibility(View.INVISIBLE);
            reverseButton.setVisibility(View.INVISIBLE);
        }
    }

    public void cancel(View view) {
        resetUi();
        // Releases the crop's pixel memory when one was captured.
        if (capturedBitmap != null) {
            capturedBitmap.recycle();
        }
    }
}
