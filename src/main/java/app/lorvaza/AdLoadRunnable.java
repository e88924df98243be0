/*
 * Shows the activity's loaded interstitial ad and ties its full-screen callbacks to the activity's
 * shared state. adShowing marks an ad on screen, interstitialAd is cleared once the ad is used,
 * and adLoading is raised when a replacement is requested. On dismissal, if faceSaved was set
 * while the ad covered the screen, it opens GetResults for the pending file with a shared-element
 * transition, then restores the gallery menu, the toolbar title and the hidden progress layout.
 */
package app.lorvaza;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sysaza.strella.android.GetResults;
import com.sysaza.strella.android.PickActivity;
import com.sysaza.strella.android.R;

/**
 * Shows the interstitial ad of PickActivity and handles its callbacks.
 */
public class AdLoadRunnable implements Runnable {

    public final PickActivity.FaceCropListener holder;

    public AdLoadRunnable(PickActivity.FaceCropListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        InterstitialAd interstitialAd = holder.activity.interstitialAd;
        // With no ad loaded, run does nothing and requests none.
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // adShowing goes false first, so later face clicks open results directly
                    // instead of waiting for an ad callback.
                    holder.activity.adShowing.set(false);
                    holder.activity.resumeHandled.set(false);
                    holder.activity.interstitialAd = null;
                    // The new request is personalized only for PERSONALIZED; UNKNOWN and
                    // NON_PERSONALIZED both request a non-personalized ad.
                    holder.activity.loadInterstitialAd(ConsentInformation.getInstance(holder.activity).getConsentStatus() == ConsentStatus.PERSONALIZED);
                    holder.activity.adLoading.set(true);
                    if (holder.activity.faceSaved) {
                        // The flag is cleared before starting, so a later dismissal cannot open
                        // results a second time.
                        holder.activity.faceSaved = false;
                        holder.activity.resultIntent = new Intent(holder.activity, GetResults.class);
                        holder.activity.resultIntent.putExtra("img", holder.activity.pendingFileName);
                        // placeholderView is read here, so it must already be non-null;
                        // FaceItemClickListener sets it on each click.
                        Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(holder.activity, holder.activity.placeholderView, holder.activity.placeholderView.getTransitionName()).toBundle();
                        holder.activity.startActivity(holder.activity.resultIntent, options);
                        holder.activity.progressLayout.setVisibility(View.INVISIBLE);
                        holder.activity.menuResId = R.menu.gallery_choose;
                        holder.activity.invalidateOptionsMenu();
                        holder.activity.toolbar.setTitle(R.string.app_name);
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    holder.activity.adShowing.set(true);
                    // Dropping the reference once the ad is on screen keeps the same ad from being
                    // shown twice; the dismiss callback requests the next one.
                    holder.activity.interstitialAd = null;
                }

                // Only adShowing is reset here; the ad reference is kept.
                @Override
                public void onAdFailedToShowFullScreenContent(AdError error) {
                    holder.activity.adShowing.set(false);
                }
            });
            holder.activity.interstitialAd.show(holder.activity);
        }
    }
}
