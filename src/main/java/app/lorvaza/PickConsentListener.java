/*
 * Turns a consent update into an interstitial request for the picker activity, and opens the
 * consent form when the status is unknown.
 */
package app.lorvaza;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.sysaza.strella.android.PickActivity;
import com.sysaza.strella.android.R;

public class PickConsentListener implements ConsentInfoUpdateListener {
    public final PickActivity activity;

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        if (ConsentInformation.getInstance(activity.getBaseContext()).isRequestLocationInEeaOrUnknown()) {
            switch (consentStatus) {
                case UNKNOWN:
                    // An unknown status requests no ad here.
                    PickActivity.openConsentForm(activity);
                    break;
                case NON_PERSONALIZED:
                    activity.loadInterstitialAd(false);
                    break;
                case PERSONALIZED:
                    activity.loadInterstitialAd(true);
                    break;
            }
        } else {
            // Outside the EEA, the personalized-ads menu item is hidden and ads load personalized.
            activity.navigationView.getMenu().findItem(R.id.personalized_ads).setVisible(false);
            activity.loadInterstitialAd(true);
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
        // A failed update still loads an ad, but a non-personalized one.
        activity.loadInterstitialAd(false);
    }

    public PickConsentListener(PickActivity activity) {
        this.activity = activity;
    }
}
