package com.sysaza.strella.android;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the app's tests: the app's context, waiting on its threads, a Find run. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public Context app;

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        InterstitialAd.lastRequest = null;
        RewardedAd.lastRequest = null;
    }

    /** Stores a consent choice, so that no consent form opens. */
    public void consent(ConsentStatus status) {
        ConsentInformation.getInstance(app).setConsentStatus(status);
    }

    /** Idles the main looper until the condition holds, while worker threads finish. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Copies a picture of the storage folder into the files dir under the given name. */
    public void saveFace(String storagePicture, String name) throws Exception {
        Files.copy(new File("stubs/storage/custom_database_30/" + storagePicture).toPath(),
                new File(app.getFilesDir(), name).toPath());
    }

    /** Opens GetResults on a saved face. */
    public ActivityController<GetResults> openResults(String name) {
        android.content.Intent intent = new android.content.Intent(app, GetResults.class).putExtra("img", name);
        return Robolectric.buildActivity(GetResults.class, intent).setup();
    }

    /** Stores a consent choice, saves a storage picture as face.jpg and opens GetResults on it. */
    public GetResults openOn(String storagePicture) throws Exception {
        consent(ConsentStatus.NON_PERSONALIZED);
        saveFace(storagePicture, "face.jpg");
        return openResults("face.jpg").get();
    }

    /** Opens GetResults on a storage picture and runs a Find. */
    public GetResults findOn(String storagePicture) throws Exception {
        GetResults results = openOn(storagePicture);
        find(results);
        return results;
    }

    /** Presses Find and waits until the results list shows its cards. */
    public static void find(GetResults results) {
        results.findViewById(R.id.buttonInference).performClick();
        waitFor(() -> results.resultsFragment != null && results.resultsFragment.recyclerView != null
                && results.resultsFragment.recyclerView.getChildCount() > 2);
    }

    public static boolean shown(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
