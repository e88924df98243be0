/*
 * Stand-in for the ads SDK's rewarded ad implementation (short name b90): showing posts "shown",
 * the reward, then "dismissed" to the callback in c_4.k; each ad shows once, a second show
 * reports an error.
 */
package c.d.b.c.i.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import c.d.b.c.a.d0.b_2;
import c.d.b.c.a.k;
import c.d.b.c.a.o;
import com.google.android.gms.ads.AdRequest;

public class b90 extends b_2 {
    public final String unitId;
    public final AdRequest request;
    public final CallbackHolder c_4 = new CallbackHolder();
    public boolean shown;

    public b90(String unitId, AdRequest request) {
        this.unitId = unitId;
        this.request = request;
    }

    @Override
    public void a(Activity activity, o rewardListener) {
        k cb = c_4.k;
        boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (again) {
                if (cb != null) {
                    cb.a(new c.d.b.c.a.a_2(1, "The ad has already been shown."));
                }
                return;
            }
            if (cb != null) {
                cb.b();
            }
            rewardListener.a(new c.d.b.c.a.d0.a_2("reward", 1));
            if (cb != null) {
                cb.a();
            }
        });
    }

    /** Holds the full-screen content callback. */
    public static class CallbackHolder {
        public k k;
    }
}
