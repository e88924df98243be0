/*
 * Checks the results screen's ads and its offline card after a Find opened through
 * `ShareSaveTest.found`. The ad card at position 1 keeps the match's picture and name hidden
 * behind a button. It reveals them only after the held rewarded ad has run, and it also unlocks
 * share then. With no ads held, the button reveals the match at once and new ad requests are made.
 * Losing the network shows the offline layout in place of the list until the network is available
 * again.
 */
package com.sysaza.strella.android;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResultsAdsTest extends AppTestBase {

    static ResultsRVFragment.CelebrityAdapter.AdViewHolder firstCard(GetResults results) {
        return (ResultsRVFragment.CelebrityAdapter.AdViewHolder)
                results.resultsFragment.recyclerView.findViewHolderForAdapterPosition(1);
    }

    @Test
    public void firstCardHidesTheMatchUntilItsAdHasRun() throws Exception {
        GetResults results = ShareSaveTest.found(this);
        ResultsRVFragment.CelebrityAdapter.AdViewHolder card = firstCard(results);
        assertTrue(shown(card.croppedFaceView) && shown(card.cardButton));
        assertFalse(shown(card.faceImage) || shown(card.personName));
        assertFalse(ShareSaveTest.item(results, R.id.share).isEnabled());
        RewardedAd ad = results.rewardedAd;

        card.cardButton.performClick();
        // Right after the click the picture is still hidden; the reveal waits for work on the main
        // looper.
        assertFalse(shown(card.faceImage));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.shown);
        assertTrue(shown(card.faceImage) && shown(card.personName));
        assertFalse(shown(card.cardButton));
        assertEquals(results.topMatches.get(0).name, card.personName.getText().toString());
        assertTrue(ShareSaveTest.item(results, R.id.share).isEnabled());
    }

    @Test
    public void withNoAdHeldTheButtonRevealsAtOnceAndAsksForAds() throws Exception {
        GetResults results = ShareSaveTest.found(this);
        // Dropping the held ads and the recorded requests means the two non-null checks below can
        // only come from requests made by the click.
        results.rewardedAd = null;
        results.interstitialAd = null;
        InterstitialAd.lastRequest = null;
        RewardedAd.lastRequest = null;
        ResultsRVFragment.CelebrityAdapter.AdViewHolder card = firstCard(results);

        card.cardButton.performClick();
        assertTrue(shown(card.faceImage) && shown(card.personName));
        assertNotNull(InterstitialAd.lastRequest);
        assertNotNull(RewardedAd.lastRequest);
        assertTrue(ShareSaveTest.item(results, R.id.share).isEnabled());
    }

    @Test
    public void losingTheNetworkShowsTheOfflineCardUntilItIsBack() throws Exception {
        GetResults results = ShareSaveTest.found(this);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();

        // Every callback registered with the connectivity manager is told of the loss, as the
        // system would do.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(network);
        }
        // Idling runs anything the callbacks posted to the main looper before the layouts are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(results.findViewById(R.id.internetLayout)));
        assertFalse(shown(results.resultsFragment.recyclerView));

        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown(results.findViewById(R.id.internetLayout)));
        assertTrue(shown(results.resultsFragment.recyclerView));
    }
}
