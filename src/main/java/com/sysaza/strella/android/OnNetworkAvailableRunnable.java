/*
 * Runs on the UI thread when a network comes back. It requests ads only when neither ad slot holds
 * a loaded ad, personalized only for a captured PERSONALIZED status, then hides the no-internet
 * overlay and shows the results list if a fragment exists.
 */
package com.sysaza.strella.android;

import android.view.View;

import com.google.ads.consent.ConsentStatus;

public class OnNetworkAvailableRunnable implements Runnable {
    public final NetworkStateCallback callback;

    public OnNetworkAvailableRunnable(NetworkStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if(callback.results.rewardedAd == null &&
                callback.results.interstitialAd == null) {

            if (callback.status == ConsentStatus.PERSONALIZED) {
                callback.results.requestAds(true);
            } else {
                callback.results.requestAds(false);
            }
        }

        callback.results.noInternetLayout.setVisibility(View.GONE);

        if (callback.results.resultsFragment != null) {
            callback.results.resultsFragment.setListVisible(true);
        }

    }
}
