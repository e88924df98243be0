/*
 * Stand-in for the ads SDK's RewardedAd. No network: a load answers on the main thread with a new
 * b90, which does the showing.
 */
package c.d.b.c.a.d0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.d.b.c.a.o;
import c.d.b.c.i.a.b90;
import com.google.android.gms.ads.AdRequest;

public abstract class b_2 {
    /** The request of the last load, for tests. */
    public static AdRequest lastRequest;

    public static void a(Context context, String unitId, AdRequest request, c_2 loadCallback) {
        lastRequest = request;
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.a(new b90()));
    }

    /** Shows the ad; the listener hears the reward. */
    public abstract void a(Activity activity, o rewardListener);
}
