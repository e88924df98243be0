/*
 * Stand-in for the ads SDK's rewarded ad implementation (short name b90): showing posts "shown",
 * the reward, then "dismissed" to the callback in c_4.k; each ad shows once, a second show
 * reports an error.
 */
package c.d.b.c.i.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class b90 extends RewardedAd {
    public final CallbackHolder c_4 = new CallbackHolder();
    public boolean shown;

    @Override
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        c_4.k = callback;
    }

    @Override
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback cb = c_4.k;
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

    /** Holds the full-screen content callback. */
    public static class CallbackHolder {
        public FullScreenContentCallback k;
    }
}
