/*
 * Each test opens `GetResults` on a face saved in `saveTheFace`, with consent already stored so no
 * form interrupts. Two tests check the toolbar's title, its up arrow and the Find button, and that
 * the up arrow finishes the screen. The recreation test runs a Find, recreates the activity
 * through the same controller, and expects a new instance. On that new instance the old network
 * callback must be unregistered and the list rebuilt with the same cards, while the Find button
 * stays hidden. `navigationButton` finds the up arrow by identity with the toolbar's navigation
 * icon.
 */
package com.sysaza.strella.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.consent.ConsentStatus;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The results screen's frame (toolbar, up arrow, Find) and its list across recreation. */
public class ResultsScreenTest extends AppTestBase {

    @Before
    public void saveTheFace() throws Exception {
        consent(ConsentStatus.NON_PERSONALIZED);
        saveFace("3.jpg", "face.jpg");
    }

    @Test
    public void showsToolbarWithUpArrowAndFindButton() {
        GetResults results = openResults("face.jpg").get();
        Toolbar toolbar = results.findViewById(R.id.toolbarGetResults);
        assertEquals(results.getString(R.string.app_name), toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());
        assertTrue(shown(results.findViewById(R.id.buttonInference)));
    }

    @Test
    public void upArrowClosesTheScreen() {
        GetResults results = openResults("face.jpg").get();
        Toolbar toolbar = results.findViewById(R.id.toolbarGetResults);
        navigationButton(toolbar).performClick();
        assertTrue(results.isFinishing());
    }

    @Test
    public void resultsListSurvivesRecreation() {
        // The controller is kept, not just the activity, because `recreate` is called on it later.
        ActivityController<GetResults> controller = openResults("face.jpg");
        GetResults before = controller.get();
        find(before);
        controller.recreate();
        GetResults after = controller.get();
        assertNotSame(before, after);
        // The destroyed screen's network callback is gone with it.
        assertFalse(shadowOf(after.connectivityManager).getNetworkCallbacks().stream()
                .anyMatch(callback -> ((NetworkStateCallback) callback).results == before));
        // The restored fragment and its list appear after recreation, so the wait guards against
        // nulls until all six children exist.
        waitFor(() -> after.resultsFragment != null && after.resultsFragment.recyclerView != null
                && after.resultsFragment.recyclerView.getChildCount() == 6);
        assertTrue(shown(after.resultsFragment.recyclerView));
        assertFalse(shown(after.findButton));
        RecyclerView.ViewHolder card = (RecyclerView.ViewHolder) after.resultsFragment.recyclerView
                .findViewHolderForAdapterPosition(2);
        // Adapter position 2 is the first plain card, which shows `topMatches` index 1.
        assertEquals(before.topMatches.get(1).name,
                ((ResultsRVFragment.CelebrityAdapter.CardViewHolder) card).nameText.getText().toString());
    }

    /** The toolbar's navigation (up) button. */
    static View navigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // The button is matched by `==` on the drawable, so only the button holding that exact
            // icon object qualifies.
            if (child instanceof android.widget.ImageButton
                    && ((android.widget.ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                return child;
            }
        }
        throw new AssertionError("no up arrow");
    }
}
