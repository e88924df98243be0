/*
 * Listens for networks becoming available or lost and forwards each event to the activity's UI
 * thread as a runnable, because those runnables change views. It holds the activity and the
 * consent status read in the activity's onCreate.
 */
package com.sysaza.strella.android;

import android.net.ConnectivityManager;
import android.net.Network;

import com.google.ads.consent.ConsentStatus;

public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final GetResults results;
    /**
     * Consent status at registration time; later consent choices don't reach this callback.
     */
    public final ConsentStatus status;

    public NetworkStateCallback(GetResults results, ConsentStatus status) {
        super();
        this.results = results;
        this.status = status;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);

        results.runOnUiThread(new OnNetworkAvailableRunnable(this));
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);

        results.runOnUiThread(new OnNetworkLostRunnable(this));
    }

}
