package app.lorvaza;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import b.i.d.b_2;

import c.d.b.c.a.k;
import c.d.b.c.a.y.a_2;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.sysaza.strella.android.GetResults;
import com.sysaza.strella.android.R;

/**
 * Same steps as AdLoadRunnable, reaching the activity through PickCallback.holder. Keep the two in
 * step when changing either.
 */
public class AdShowRunnable implements Runnable {

    public final PickCallback holder2;

    public AdShowRunnable(PickCallback holder2) {
        this.holder2 = holder2;
    }

    @Override
    public void run() {
        a_2 interstitialAd = holder2.holder.activity.interstitialAd;
        if (interstitialAd != null) {
            // Callbacks are registered first; the show call follows at the end of the block.
            interstitialAd.a(new k() {
                @Override
                public void a() {
                    holder2.holder.activity.startupDone.set(false);
                    holder2.holder.activity.resumeHandled.set(false);
                    holder2.holder.activity.interstitialAd = null;
                    // Any status other than PERSONALIZED, including unknown, requests
                    // non-personalized ads.
                    holder2.holder.activity.loadInterstitialAd(ConsentInformation.a(holder2.holder.activity).a() == ConsentStatus.PERSONALIZED);
                    holder2.holder.activity.adLoading.set(true);
                    if (holder2.holder.activity.faceSaved) {
                        // Cleared before starting, so one saved face opens results once.
                        holder2.holder.activity.faceSaved = false;
                        holder2.holder.activity.resultIntent = new Intent(holder2.holder.activity, GetResults.class);
                        holder2.holder.activity.resultIntent.putExtra("img", holder2.holder.activity.pendingFileName);
                        Bundle options = b_2.a(holder2.holder.activity, holder2.holder.activity.placeholderView, holder2.holder.activity.placeholderView.getTransitionName()).toBundle();
                        holder2.holder.activity.startActivity(holder2.holder.activity.resultIntent, options);
                        holder2.holder.activity.progressLayout.setVisibility(View.INVISIBLE);
                        holder2.holder.activity.menuResId = R.menu.gallery_choose;
                        holder2.holder.activity.invalidateOptionsMenu();
                        holder2.holder.activity.toolbar.setTitle(R.string.app_name);
                    }
                }

                @Override
                public void b() {
                    holder2.holder.activity.startupDone.set(true);
                    holder2.holder.activity.interstitialAd = null;
                }

                @Override
                public void a(c.d.b.c.a.a_2 error) {
                    holder2.holder.activity.startupDone.set(false);
                }
            });
            holder2.holder.activity.interstitialAd.a(holder2.holder.activity);
        }
    }
}
