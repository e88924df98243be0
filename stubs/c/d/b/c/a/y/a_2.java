/*
 * Stand-in for the ads SDK's InterstitialAd. No network: a load answers on the main thread with a
 * new ad; showing posts "shown" then "dismissed" to the callback set; each ad shows once, a second
 * show reports an error.
 */
package c.d.b.c.a.y;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.d.b.c.a.k;
import com.google.android.gms.ads.AdRequest;

public class a_2 {
    /** The request of the last load, for tests. */
    public static AdRequest lastRequest;

    public k callback;
    public boolean shown;

    public static void a(Context context, String unitId, AdRequest request, b_2 loadCallback) {
        lastRequest = request;
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.a(new a_2()));
    }

    public void a(k callback) {
        this.callback = callback;
    }

    public void a(Activity activity) {
        k cb = callback;
        boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cb == null) {
                return;
            }
            if (again) {
                cb.a(new c.d.b.c.a.a_2());
                return;
            }
            cb.b();
            cb.a();
        });
    }
}
