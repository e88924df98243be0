/*
 * Shows the loaded interstitial when a face is picked. FaceItemClickListener stores
 * placeholderView and pendingFileName, then runs this on the UI thread. The ad callbacks reach the
 * activity through pickCallback.holder and keep its flags in step: adShowing tracks an ad on
 * screen, interstitialAd is cleared once shown, and dismissal requests a new ad. If faceSaved was
 * raised while the ad was up, dismissal opens GetResults for pendingFileName with a shared-element
 * transition from the clicked view.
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
import com.sysaza.strella.android.R;

public class AdShowRunnable implements Runnable {

    public final PickCallback pickCallback;

    public AdShowRunnable(PickCallback pickCallback) {
        this.pickCallback = pickCallback;
    }

    @Override
    public void run() {
        InterstitialAd interstitialAd = pickCallback.holder.activity.interstitialAd;
        // With no ad loaded, no callback is set and nothing is shown, and adShowing keeps its
        // value for the caller's check that follows.
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    pickCallback.holder.activity.adShowing.set(false);
                    pickCallback.holder.activity.resumeHandled.set(false);
                    pickCallback.holder.activity.interstitialAd = null;
                    // The new ad is personalized only when consent is PERSONALIZED at the moment
                    // of dismissal.
                    pickCallback.holder.activity.loadInterstitialAd(ConsentInformation.getInstance(pickCallback.holder.activity).getConsentStatus() == ConsentStatus.PERSONALIZED);
                    pickCallback.holder.activity.adLoading.set(true);
                    if (pickCallback.holder.activity.faceSaved) {
                        // The flag is consumed here, so it opens results at most once each time it
                        // is set.
                        pickCallback.holder.activity.faceSaved = false;
                        pickCallback.holder.activity.resultIntent = new Intent(pickCallback.holder.activity, GetResults.class);
                        pickCallback.holder.activity.resultIntent.putExtra("img", pickCallback.holder.activity.pendingFileName);
                        // The animation starts from the view the user clicked, which
                        // FaceItemClickListener stores in placeholderView.
                        Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(pickCallback.holder.activity, pickCallback.holder.activity.placeholderView, pickCallback.holder.activity.placeholderView.getTransitionName()).toBundle();
                        pickCallback.holder.activity.startActivity(pickCallback.holder.activity.resultIntent, options);
                        pickCallback.holder.activity.progressLayout.setVisibility(View.INVISIBLE);
                        pickCallback.holder.activity.menuResId = R.menu.gallery_choose;
                        pickCallback.holder.activity.invalidateOptionsMenu();
                        pickCallback.holder.activity.toolbar.setTitle(R.string.app_name);
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    pickCallback.holder.activity.adShowing.set(true);
                    // The reference is dropped once the ad is on screen, so a second click cannot
                    // show the same ad.
                    pickCallback.holder.activity.interstitialAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError error) {
                    // Only the flag is reset; the ad reference is kept for a later attempt.
                    pickCallback.holder.activity.adShowing.set(false);
                }
            });
            pickCallback.holder.activity.interstitialAd.show(pickCallback.holder.activity);
        }
    }
}
