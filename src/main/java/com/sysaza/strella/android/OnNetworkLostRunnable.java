/*
 * Runs on the UI thread when a network is lost: shows the no-internet overlay and hides the
 * results list if the fragment exists.
 */
package com.sysaza.strella.android;

import android.view.View;

public class OnNetworkLostRunnable implements Runnable {
    public final NetworkStateCallback callback;

    public OnNetworkLostRunnable(NetworkStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.results.noInternetLayout.setVisibility(View.VISIBLE);

        if (callback.results.resultsFragment != null) {
            callback.results.resultsFragment.setListVisible(false);
        }
    }
}
