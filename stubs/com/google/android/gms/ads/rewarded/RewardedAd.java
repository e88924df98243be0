/*
 * Stand-in for the ads SDK's RewardedAd. No network: a load answers on the main thread with a new
 * ad; showing posts "shown", the reward, then "dismissed" to the callback set; each ad shows once, a
 * second show reports an error.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    /** The request of the last load, for tests. */
    public static AdRequest lastRequest;

    public FullScreenContentCallback callback;
    public boolean shown;

    public static void load(Context context, String unitId, AdRequest request,
            RewardedAdLoadCallback loadCallback) {
        lastRequest = request;
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad; the listener hears the reward. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback cb = callback;
        boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (again) {
                if (cb != null) {
                    cb.onAdFailedToShowFullScreenContent(new AdError());
                }
                return;
            }
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
            }
            rewardListener.onUserEarnedReward(new RewardItem());
            if (cb != null) {
                cb.onAdDismissedFullScreenContent();
            }
        });
    }
}
