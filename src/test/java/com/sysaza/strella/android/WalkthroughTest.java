/*
 * Drives the results screen's first-run walkthrough under Robolectric. firstFind sets the app's
 * WIKI_API_URL preference to the address returned by wiki.WikiServer.start() and opens results on
 * an image. tapTarget then takes the TapTargetSequence overlay on top of the decor view and taps
 * the middle of the toolbar item it expects. One test steps through share, then save, and checks
 * that a later results screen shows no overlay. The other checks that a tip balloon then appears
 * over a card and, when clicked, closes and opens that card's info.
 */
package com.sysaza.strella.android;

import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.getkeepsafe.taptargetview.TapTargetSequence;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first results walk through share and save, then a tip points at a card. */
public class WalkthroughTest extends AppTestBase {

    /** A fresh app pointed at the local encyclopedia: opens results on a face and runs a Find. */
    public GetResults firstFind() throws Exception {
        app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                .edit().putString("WIKI_API_URL", wiki.WikiServer.start()).commit();
        return findOn("3.jpg");
    }

    /**
     * JUnit runs this after each test even when the test fails, so a failing test does not leave
     * the server from firstFind running.
     */
    @After
    public void stopWiki() {
        wiki.WikiServer.stop();
    }

    /** The walkthrough overlay on top of the window, or null. */
    public static TapTargetSequence.Overlay overlay(GetResults results) {
        ViewGroup decor = (ViewGroup) results.getWindow().getDecorView();
        // Only the topmost child of the decor view is checked, so any view added after the overlay
        // makes this return null.
        View top = decor.getChildAt(decor.getChildCount() - 1);
        return top instanceof TapTargetSequence.Overlay ? (TapTargetSequence.Overlay) top : null;
    }

    /** Taps the overlay over the middle of the toolbar item with the id; checks that it is the target. */
    public static void tapTarget(GetResults results, int id, int title) {
        TapTargetSequence.Overlay overlay = overlay(results);
        View item = results.findViewById(id);
        assertSame(item, overlay.target.view);
        assertTrue(overlay.text.getText().toString().startsWith(results.getString(title)));
        int[] at = new int[2];
        item.getLocationInWindow(at);
        // This is the item's centre in window coordinates. For example, an item at (900, 40) sized
        // 96 by 112 is tapped at (948, 96). It hits the item only while the overlay fills the
        // decor view from its top-left corner.
        float x = at[0] + item.getWidth() / 2f, y = at[1] + item.getHeight() / 2f;
        // A down and then an up at one point make the tap that moves the sequence on, as the
        // share-then-save order in the tests relies on.
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void firstFindShowsShareThenSaveAndLaterFindsNone() throws Exception {
        GetResults results = firstFind();
        tapTarget(results, R.id.share, R.string.share);
        tapTarget(results, R.id.save, R.string.save);
        // After the second target, nothing of the walkthrough is left on top of the window.
        assertNull(overlay(results));

        // A new results screen in the same app instance must not bring the walkthrough back after
        // a Find.
        GetResults again = openResults("face.jpg").get();
        find(again);
        assertNull(overlay(again));
    }

    @Test
    public void tipAtTheSecondCardOpensItsInfo() throws Exception {
        GetResults results = firstFind();
        tapTarget(results, R.id.share, R.string.share);
        tapTarget(results, R.id.save, R.string.save);

        // Robolectric's shadow of the application records the last PopupWindow shown, which here
        // is the tip balloon.
        PopupWindow balloon = shadowOf((Application) app).getLatestPopupWindow();
        assertTrue(balloon.isShowing());
        TextView tip = (TextView) balloon.getContentView();
        assertEquals(app.getString(R.string.celebrity_info_tap), tip.getText().toString());
        View anchor = results.resultsFragment.tipAnchor;
        // The tip is anchored to the item view at adapter position 2, which is the third card.
        assertSame(results.resultsFragment.recyclerView.findViewHolderForAdapterPosition(2).itemView, anchor);
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        WindowManager.LayoutParams place = (WindowManager.LayoutParams) tip.getRootView().getLayoutParams();
        // The balloon sits right on top of the anchor: its window y plus its measured height
        // equals the anchor's screen top. For example, an anchor at 800 and a 120-pixel tip give y
        // = 680.
        assertEquals(at[1], place.y + tip.getMeasuredHeight());

        // Clicking the tip dismisses the balloon and opens the info for the anchored card, so the
        // card's name must match the info fragment's celebrity.
        tip.performClick();
        assertFalse(balloon.isShowing());
        CelebrityInfoFragment info = results.resultsFragment.adapter.infoFragment;
        assertEquals(((TextView) anchor.findViewById(R.id.cardName)).getText(), info.celebrity.name);
        // Being attached shows that the info view was placed in a window, not just created.
        assertTrue(info.view.isAttachedToWindow());
    }
}
