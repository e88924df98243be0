/*
 * Turns a consent update into an ad request on the camera activity, or into the consent form when
 * the status is still unknown.
 */
package app.lorvaza;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.sysaza.strella.android.CameraActivity;

public class CameraConsentListener implements ConsentInfoUpdateListener {
    public final CameraActivity activity;

    public CameraConsentListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // The consent status matters only for EEA or unknown locations.
        if (ConsentInformation.getInstance(activity.getBaseContext()).isRequestLocationInEeaOrUnknown()) {
            switch (consentStatus) {
                case UNKNOWN:
                    // No ad is requested for UNKNOWN; the form comes first.
                    activity.loadConsentForm();
                    break;
                case NON_PERSONALIZED:
                    activity.loadAd(false);
                    break;
                case PERSONALIZED:
                    activity.loadAd(true);
                    break;
            }
        } else {
            // Outside the EEA, ads always load personalized.
            activity.loadAd(true);
        }
    }

    /**
     * A failed update requests no ad at all.
     */
    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
    }
}
