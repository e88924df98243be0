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

public class b90 extends b_2 {
    public final CallbackHolder c_4 = new CallbackHolder();
    public boolean shown;

    @Override
    public void a(Activity activity, o rewardListener) {
        k cb = c_4.k;
        boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (again) {
                if (cb != null) {
                    cb.a(new c.d.b.c.a.a_2());
                }
                return;
            }
            if (cb != null) {
                cb.b();
            }
            rewardListener.a(new c.d.b.c.a.d0.a_2());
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
