/*
 * Checks the launcher's consent dialog and its ads under Robolectric. `launch` builds
 * `PickActivity` through its whole setup and drains the main looper, so dialogs and ad requests
 * posted during startup exist before the asserts. One test answers the consent form and relaunches
 * to see that the answer sticks. Another presets consent and reopens the form from the drawer. A
 * third taps a saved face and expects the held interstitial to be shown before `GetResults` is
 * started for that face.
 */
package com.sysaza.strella.android;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes Robolectric draw with real native graphics instead of its legacy
 * shadows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherAdsTest extends AppTestBase {

    static PickActivity launch() {
        PickActivity pick = Robolectric.buildActivity(PickActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return pick;
    }

    @Test
    public void firstLaunchAsksConsentAndNonPersonalizedSticks() {
        launch();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        CharSequence[] options = shadowOf(form).getItems();
        // The item is chosen by its label text; if that label were missing, `indexOf` would give
        // -1.
        shadowOf(form).clickOnItem(Arrays.asList(options).indexOf("Non-personalized ads"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isShowing());
        // An "npa" value of "1" in the AdMob network extras marks the request as non-personalized.
        assertEquals("1", InterstitialAd.lastRequest.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));

        launch();
        // `getShownDialogs` counts every dialog shown during the test, so 1 means the second
        // launch showed no new form.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void drawerItemShowsTheConsentFormAgain() {
        // Consent is stored before launch, so no form appears at start and the later dialog can
        // only come from the drawer.
        consent(ConsentStatus.NON_PERSONALIZED);
        PickActivity pick = launch();
        assertNull(ShadowDialog.getLatestDialog());
        Toolbar toolbar = pick.toolbar;
        // Every `ImageButton` in the toolbar is clicked; the drawer's toggle is among them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(shown(pick.navigationView));
        ArrayList<View> rows = new ArrayList<>();
        // The drawer row is found by its visible text.
        pick.navigationView.findViewsWithText(rows, pick.getString(R.string.personalized_ads), View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tappingASavedFaceShowsTheHeldAdThenOpensResults() throws Exception {
        consent(ConsentStatus.NON_PERSONALIZED);
        saveFace("3.jpg", "face_1.jpg");
        PickActivity pick = launch();
        // The ad held at launch is kept before the tap, so the check below reads that same object.
        InterstitialAd ad = pick.interstitialAd;

        RecyclerView faces = pick.findViewById(R.id.facesRV);
        faces.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.shown);
        Intent next = shadowOf(pick).getNextStartedActivity();
        assertEquals(GetResults.class.getName(), next.getComponent().getClassName());
        assertEquals("face_1.jpg", next.getStringExtra("img"));
    }
}
