/*
 * Runs the main screen: a three-column grid of gallery photos picked through the options menu, a
 * horizontal strip of saved face files, and a button into CameraActivity. Tapping a photo hands
 * its URI to FaceCropListener. It detects a face on a worker thread and saves a square crop under
 * a timestamped name in the files dir. Back on the main thread it shows the crop, then runs the
 * interstitial flow or starts GetResults directly. onResume rebuilds the face strip from the files
 * dir, and at creation the stored consent status decides whether a consent update runs first or
 * the interstitial loads at once.
 */
package com.sysaza.strella.android;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lorvaza.AdLoadRunnable;
import app.lorvaza.FaceAdapter;
import app.lorvaza.GridSpacingItemDecoration;
import app.lorvaza.PickCallback;
import app.lorvaza.PickConsentListener;
import app.lorvaza.UriAdapter;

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
import com.google.android.material.navigation.NavigationView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The launcher: picks photos from the gallery, crops the face of a tapped photo into the files dir,
 * lists the saved faces and opens GetResults for one of them, with the interstitial in between.
 */
public class PickActivity extends AppCompatActivity {

    /**
     * Matched in onActivityResult to recognise the gallery pick.
     */
    public static final int PICK_REQUEST_CODE = 1;

    public MaterialToolbar toolbar;
    public NavigationView navigationView;
    public FloatingActionButton cameraButton;
    public View progressLayout;
    public View placeholderView;
    /**
     * Menu that onCreateOptionsMenu inflates; 0 means an empty menu, used while a search runs.
     */
    public int menuResId = R.menu.gallery_choose;

    /**
     * Picked photo URIs shown by uriAdapter; entries are appended and never removed here.
     */
    public final ArrayList<Uri> uris = new ArrayList<>();
    /**
     * Face file names shared with faceAdapter; rebuilt on each resume and appended to after a
     * crop.
     */
    public final ArrayList<String> faces = new ArrayList<>();
    public UriAdapter uriAdapter;
    public FaceAdapter faceAdapter;
    public FaceCropListener faceCropListener;

    public ConsentForm consentForm;
    public InterstitialAd interstitialAd;
    // Set while an interstitial is on screen; a face tapped then waits for the ad to close.
    public final AtomicBoolean adShowing = new AtomicBoolean(false);
    public final AtomicBoolean resumeHandled = new AtomicBoolean(false);
    /**
     * True from the load request until either load callback runs.
     */
    public final AtomicBoolean adLoading = new AtomicBoolean(false);
    /**
     * Set once a crop is saved and GetResults is still to be opened; cleared when it opens
     * directly.
     */
    public boolean faceSaved;
    /**
     * Name of the latest saved crop; written on the worker thread and read later on the main
     * thread and by the ad flow.
     */
    public String pendingFileName;
    public Intent resultIntent;

    /**
     * Crops the face of a tapped photo, saves it in the files dir and moves on to the results.
     */
    public class FaceCropListener implements UriAdapter.UriClickListener {
        public final PickActivity activity = PickActivity.this;

        /**
         * Puts the screen into its searching state on the main thread before the slow work starts,
         * then runs the crop on a new thread for each tap.
         */
        @Override
        public void onUriSelected(final Uri selected, int position) {
            progressLayout.setVisibility(View.VISIBLE);
            cameraButton.setVisibility(View.INVISIBLE);
            // With 0 the menu rebuilt by invalidateOptionsMenu is empty, so Choose cannot be
            // tapped during the search.
            menuResId = 0;
            invalidateOptionsMenu();
            toolbar.setTitle(R.string.searching);
            new Thread(() -> cropAndSave(selected)).start();
        }

        /**
         * Runs on the worker thread: decodes the photo, detects faces, crops and saves the first
         * one, then posts the outcome to the main thread.
         */
        final void cropAndSave(Uri selected) {
            Bitmap face = null;
            // Kept unless a face is found that does not fit inside the photo.
            int message = R.string.try_again_no_face;
            try (InputStream in = getContentResolver().openInputStream(selected)) {
                Bitmap photo = BitmapFactory.decodeStream(in);
                FaceDetector.Builder builder = new FaceDetector.Builder(activity);
                builder.setMinFaceSize(0.1f);
                FaceDetector detector = builder.build();
                Frame.Builder frameBuilder = new Frame.Builder();
                frameBuilder.setBitmap(photo);
                SparseArray<Face> found = detector.detect(frameBuilder.build());
                if (found.size() > 0) {
                    // The same square as CameraActivity.processPicture: 1.2 times the larger side,
                    // around the face centre, inside the photo.
                    Face f = found.get(found.keyAt(0));
                    // For a 50x40 face at (100, 80): size is 60 and the centre is (125, 100), so
                    // the square spans 95..155 by 70..130.
                    int size = (int) (Math.max(f.width, f.height) * 1.2f);
                    float centerX = f.getPosition().x + f.width / 2f;
                    float centerY = f.getPosition().y + f.height / 2f;
                    // Rejects a square that crosses the left or top edge or reaches the right or
                    // bottom edge. Because of >=, a square ending exactly on the width or height
                    // fails too. A zero size is also rejected.
                    if (centerX - size / 2f < 0 || centerY - size / 2f < 0 || centerX + size / 2f >= photo.getWidth()
                            || centerY + size / 2f >= photo.getHeight() || size == 0) {
                        message = R.string.please_show_whole_face;
                    } else {
                        face = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                        Matrix matrix = new Matrix();
                        // Moves the face centre to the origin, rotates about it by eulerZ degrees,
                        // then moves it to the centre of the size-by-size bitmap, so drawing maps
                        // the square around the face into the crop.
                        matrix.postTranslate(-centerX, -centerY);
                        matrix.postRotate(f.eulerZ);
                        matrix.postTranslate(size / 2f, size / 2f);
                        new Canvas(face).drawBitmap(photo, matrix, null);
                        // The millisecond timestamp keeps names distinct between saves, and the
                        // .jpg ending lets onResume's filter list the file.
                        pendingFileName = "face_" + System.currentTimeMillis() + ".jpg";
                        try (FileOutputStream out = openFileOutput(pendingFileName, Context.MODE_PRIVATE)) {
                            face.compress(Bitmap.CompressFormat.PNG, 100, out);
                        }
                    }
                }
            } catch (Exception e) {
                // Exceptions are only printed. If one hits before the crop bitmap exists, face
                // stays null and the toast with the current message is shown.
                e.printStackTrace();
            }
            // Final copies for the lambda, since face and message are reassigned above.
            final Bitmap cropped = face;
            final int toast = message;
            // Views and the shared face list are changed only on the main thread.
            runOnUiThread(() -> {
                if (cropped == null) {
                    Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show();
                } else {
                    ((ImageView) placeholderView).setImageBitmap(cropped);
                    // Appended at the end, so the strip keeps its order until onResume rebuilds
                    // it.
                    faces.add(pendingFileName);
                    faceAdapter.notifyDataSetChanged();
                    faceSaved = true;
                    // A null ad, because none has loaded yet or the load failed, goes straight to
                    // GetResults below.
                    if (interstitialAd != null) {
                        // The ad's dismissal opens GetResults with pendingFileName.
                        new AdLoadRunnable(this).run();
                        // Returning here leaves the searching state in place: progress visible,
                        // camera button hidden, menu empty.
                        return;
                    }
                    faceSaved = false;
                    resultIntent = new Intent(activity, GetResults.class);
                    resultIntent.putExtra("img", pendingFileName);
                    startActivity(resultIntent);
                }
                // Restores the idle state set in onUriSelected; reached after a toast or after
                // starting GetResults directly.
                progressLayout.setVisibility(View.INVISIBLE);
                cameraButton.setVisibility(View.VISIBLE);
                menuResId = R.menu.gallery_choose;
                invalidateOptionsMenu();
                toolbar.setTitle(R.string.app_name);
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated views use it.
        setTheme(R.style.MyAppDark_NoActionBar);
        super.onCreate(savedInstanceState);
        // setDefaultNightMode applies to the whole process, not only this activity.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        setContentView(R.layout.activity_pick);
        toolbar = findViewById(R.id.toolbarPick);
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.app_name);
        navigationView = findViewById(R.id.navigationView);
        navigationView.inflateMenu(R.menu.navigation_menu);
        // Any item hides the navigation view; only personalized_ads also opens the consent form.
        navigationView.setNavigationItemSelectedListener(item -> {
            navigationView.setVisibility(View.GONE);
            if (item.getItemId() == R.id.personalized_ads) {
                openConsentForm(this);
            }
            return true;
        });
        // The navigation button toggles the navigation view between VISIBLE and GONE.
        toolbar.setNavigationOnClickListener(v -> navigationView.setVisibility(
                navigationView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        progressLayout = findViewById(R.id.progressLayout);
        placeholderView = findViewById(R.id.placeholder);
        cameraButton = findViewById(R.id.cameraButton);
        cameraButton.setOnClickListener(v -> startActivity(new Intent(this, CameraActivity.class)));

        // One listener instance backs both lists: the photo grid directly and the face strip
        // through PickCallback.
        faceCropListener = new FaceCropListener();
        RecyclerView pickList = findViewById(R.id.pickRV);
        pickList.setLayoutManager(new GridLayoutManager(this, 3));
        pickList.addItemDecoration(new GridSpacingItemDecoration(3, 16, true));
        uriAdapter = new UriAdapter(uris, faceCropListener);
        pickList.setAdapter(uriAdapter);
        RecyclerView faceList = findViewById(R.id.facesRV);
        faceList.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL, false));
        faceAdapter = new FaceAdapter(faces, new PickCallback(faceCropListener));
        faceList.setAdapter(faceAdapter);

        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        ConsentStatus consentStatus = consentInformation.getConsentStatus();
        // Only an unknown status requests a consent update, answered by PickConsentListener. A
        // stored choice loads the ad at once, personalized only for PERSONALIZED.
        if (consentStatus == ConsentStatus.UNKNOWN) {
            consentInformation.requestConsentInfoUpdate(new String[]{"pub-0000000000000000"}, new PickConsentListener(this));
        } else {
            loadInterstitialAd(consentStatus == ConsentStatus.PERSONALIZED);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Faces saved here or by CameraActivity, oldest first.
        String[] names = getFilesDir().list((dir, name) -> name.endsWith(".jpg"));
        // Cleared and refilled on every resume, so crops saved by CameraActivity appear and
        // deleted files drop out. A null listing leaves the strip empty.
        faces.clear();
        if (names != null) {
            Arrays.sort(names);
            faces.addAll(Arrays.asList(names));
        }
        faceAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When menuResId is 0 nothing is inflated, but returning true still shows the (empty)
        // menu.
        if (menuResId != 0) {
            getMenuInflater().inflate(menuResId, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.choose) {
            // ACTION_GET_CONTENT with EXTRA_ALLOW_MULTIPLE lets the picker return several images.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(pick, PICK_REQUEST_CODE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests, cancelled picks and null data are ignored.
        if (requestCode == PICK_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            // A multiple selection arrives as ClipData, while a single pick may come only through
            // getData. URIs are appended, so picking the same image twice lists it twice.
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            uriAdapter.notifyDataSetChanged();
        }
    }

    public final void loadInterstitialAd(boolean personalized) {
        SharedPreferences sharedPref = getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // A unit id stored in the preferences overrides the one from the resources.
        String unitId = sharedPref.getString("INTERSTITIAL_UNIT_ID",
                getString(R.string.interstitial_unit_id));
        AdRequest.Builder builder = new AdRequest.Builder();
        // Requests without personalized consent carry npa set to "1" in the adapter's network
        // extras.
        if (!personalized) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        adLoading.set(true);
        // The callbacks replace interstitialAd: the loaded ad on success, null on failure. A null
        // ad makes the next crop go straight to GetResults.
        InterstitialAd.load(this, unitId, new AdRequest(builder), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                adLoading.set(false);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
                adLoading.set(false);
            }
        });
    }

    /**
     * Static and given the activity so the anonymous listener can reach its fields; the form is
     * kept in consentForm so onConsentFormLoaded can show it.
     */
    public static void openConsentForm(final PickActivity activity) {
        URL privacyUrl = null;
        try {
            // A malformed link leaves privacyUrl null, and the form is still built with it.
            privacyUrl = new URL(activity.getString(R.string.privacy_policy_link));
        } catch (MalformedURLException ignored) {
        }
        activity.consentForm = new ConsentForm.Builder(activity, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        activity.consentForm.show();
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // Reloads the interstitial under the chosen status; any status other than
                        // PERSONALIZED requests non-personalized ads.
                        activity.loadInterstitialAd(consentStatus == ConsentStatus.PERSONALIZED);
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
        // The form shows only once onConsentFormLoaded fires; load errors reach
        // onConsentFormError, which does nothing.
        activity.consentForm.load();
    }
}
