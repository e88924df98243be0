package com.sysaza.strella.android;

import android.content.Context;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A tap on a result card opens its info card with the encyclopedia's intro. */
public class InfoCardTest extends AppTestBase {

    public GetResults results;

    /** Points the app at a local encyclopedia serving the data file, then runs a Find. */
    public void findWith(String data) throws Exception {
        wiki.WikiServer.stop();
        String api = wiki.WikiServer.start(0, data);
        app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                .edit().putString("WIKI_API_URL", api).commit();
        results = findOn("3.jpg");
    }

    @After
    public void stopWiki() {
        wiki.WikiServer.stop();
    }

    /** Taps the card at the list position; returns its info card once the HTTP reply is handled. */
    public CelebrityInfoFragment tapCard(int position) {
        results.resultsFragment.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        CelebrityInfoFragment info = results.resultsFragment.adapter.infoFragment;
        // The queue holds a request until its reply has been handled; the filter only looks.
        waitFor(() -> {
            boolean[] pending = {info.requestQueue == null};
            if (!pending[0]) {
                info.requestQueue.cancelAll(request -> {
                    pending[0] = true;
                    return false;
                });
            }
            return !pending[0];
        });
        return info;
    }

    /** Asserts that the info card spans at least 80 % of the window's width. */
    public void assertWide(CelebrityInfoFragment info) {
        waitFor(() -> info.infoCard.getWidth() > 0);
        int window = results.getWindow().getDecorView().getWidth();
        assertTrue(info.infoCard.getWidth() + " of " + window, info.infoCard.getWidth() >= window * 0.8);
    }

    @Test
    public void secondCardShowsNamePictureAndIntroUntilClosed() throws Exception {
        findWith(wiki.WikiServer.DEFAULT_DATA);
        CelebrityInfoFragment info = tapCard(2);
        waitFor(() -> info.celebImage.getDrawable() != null);
        assertEquals("Ben Carver", ((TextView) info.view.findViewById(R.id.celebInfoName)).getText().toString());
        assertEquals("Ben Carver (born 1985) is a fictional singer and songwriter whose debut album Northern"
                + " Roads topped the charts in 2009.", info.infoText.getText().toString());
        assertFalse(results.resultsFragment.recyclerView.isAttachedToWindow());
        assertWide(info);

        info.view.findViewById(R.id.infoCardClose).performClick();
        assertTrue(results.resultsFragment.recyclerView.isAttachedToWindow());
        assertFalse(info.view.isAttachedToWindow());
        assertWide(tapCard(3));
    }

    @Test
    public void unknownNameKeepsTheLayoutText() throws Exception {
        findWith("src/test/resources/wiki/tags-only.txt");
        assertEquals(app.getString(R.string.info_loading), tapCard(3).infoText.getText().toString());
    }

    @Test
    public void introOfOnlyTagsShowsNoInfo() throws Exception {
        findWith("src/test/resources/wiki/tags-only.txt");
        assertEquals(app.getString(R.string.no_info_celeb), tapCard(2).infoText.getText().toString());
    }

    @Test
    public void backClosesAnOpenInfoCardBeforeTheScreen() throws Exception {
        findWith(wiki.WikiServer.DEFAULT_DATA);
        CelebrityInfoFragment info = tapCard(2);
        results.onBackPressed();
        assertFalse(info.view.isAttachedToWindow());
        assertTrue(results.resultsFragment.recyclerView.isAttachedToWindow());
        assertFalse(results.isFinishing());
        results.onBackPressed();
        assertTrue(results.isFinishing());
    }
}
