/*
 * Runs the pick screen through the system photo picker and the saved-face list. `launch` stores
 * non-personalized consent first so no consent form appears. `choose` opens the picker from the
 * menu and answers it. `tap` clicks a list row. `waitForResults` polls until an activity has been
 * started and checks that it is `GetResults`. The tests cover a photo with a face, which is
 * cropped, saved and opens results; a photo without one, which gives a toast and saves nothing;
 * and an already saved face.
 */
package com.sysaza.strella.android;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.consent.ConsentStatus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PickTest extends AppTestBase {

    PickActivity launch() {
        // Consent has to be in place before the activity is built, or its startup would show the
        // consent form.
        consent(ConsentStatus.NON_PERSONALIZED);
        return Robolectric.buildActivity(PickActivity.class).setup().get();
    }

    /** Chooses photos through the menu and answers the system's picker with their file:// uris. */
    static void choose(PickActivity pick, File... photos) {
        shadowOf(pick).clickMenuItem(R.id.choose);
        Intent request = shadowOf(pick).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        Intent answer = new Intent();
        // One photo goes back as the intent's data and several go back as `ClipData`, the two
        // shapes a picker reply can take.
        if (photos.length == 1) {
            answer.setData(Uri.fromFile(photos[0]));
        } else {
            ClipData clip = ClipData.newRawUri("photos", Uri.fromFile(photos[0]));
            for (int i = 1; i < photos.length; i++) {
                clip.addItem(new ClipData.Item(Uri.fromFile(photos[i])));
            }
            answer.setClipData(clip);
        }
        // `receiveResult` hands the answer to the activity as if the picker had returned it for
        // that request.
        shadowOf(pick).receiveResult(request, Activity.RESULT_OK, answer);
    }

    /**
     * `getChildAt` counts laid-out child views, not adapter positions.
     */
    static void tap(PickActivity pick, int list, int item) {
        ((RecyclerView) pick.findViewById(list)).getChildAt(item).performClick();
    }

    static Intent waitForResults(PickActivity pick) {
        // Peeking leaves the intent in place, so the following `getNextStartedActivity` call can
        // still take it.
        waitFor(() -> shadowOf(pick).peekNextStartedActivity() != null);
        Intent next = shadowOf(pick).getNextStartedActivity();
        assertEquals(GetResults.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void photoWithAFaceIsCroppedSavedAndOpensResults() throws Exception {
        PickActivity pick = launch();
        // `photo(0, 0, 0)` is the photo the next test treats as faceless; only the first photo is
        // tapped here.
        choose(pick, CameraTest.photo(70, 45, 60), CameraTest.photo(0, 0, 0));
        assertEquals(2, ((RecyclerView) pick.findViewById(R.id.pickRV)).getChildCount());
        tap(pick, R.id.pickRV, 0);
        String name = waitForResults(pick).getStringExtra("img");
        // After the save, the face list holds just the file name that was passed to results.
        assertEquals(Collections.singletonList(name), pick.faces);
        CameraTest.assertCrop(BitmapFactory.decodeFile(new File(app.getFilesDir(), name).getPath()));
    }

    @Test
    public void photoWithoutAFaceShowsTheToastAndSavesNothing() throws Exception {
        PickActivity pick = launch();
        choose(pick, CameraTest.photo(0, 0, 0));
        tap(pick, R.id.pickRV, 0);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.try_again_no_face), ShadowToast.getTextOfLatestToast());
        // The app's files directory must stay empty, so no crop was written.
        assertEquals(0, app.getFilesDir().list().length);
        assertTrue(pick.faces.isEmpty());
        assertNull(shadowOf(pick).getNextStartedActivity());
        // The progress layout must be hidden again after the failed attempt.
        assertFalse(shown(pick.progressLayout));
    }

    @Test
    public void savedFaceOpensResults() throws Exception {
        saveFace("3.jpg", "face_1.jpg");
        PickActivity pick = launch();
        assertEquals(Arrays.asList("face_1.jpg"), pick.faces);
        tap(pick, R.id.facesRV, 0);
        assertEquals("face_1.jpg", waitForResults(pick).getStringExtra("img"));
    }
}
