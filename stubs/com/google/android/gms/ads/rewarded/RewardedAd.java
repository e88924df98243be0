/*
 * Stand-in for the ads SDK's RewardedAd. No network: a load answers on the main thread with a new
 * b90, which does the showing.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.d.b.c.i.a.b90;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {
    /** The request of the last load, for tests. */
    public static AdRequest lastRequest;

    public static void load(Context context, String unitId, AdRequest request,
            RewardedAdLoadCallback loadCallback) {
        lastRequest = request;
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new b90()));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    /** Shows the ad; the listener hears the reward. */
    public abstract void show(Activity activity, OnUserEarnedRewardListener rewardListener);
}
