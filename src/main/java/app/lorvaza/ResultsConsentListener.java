/*
 * Turns a consent update into an ad request on the results screen, or into the consent form when
 * consent is unknown.
 */
package app.lorvaza;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.sysaza.strella.android.GetResults;

public class ResultsConsentListener implements ConsentInfoUpdateListener {
    public final GetResults results;

    public ResultsConsentListener(GetResults results) {
        this.results = results;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // Location is checked first; the status switch runs only for EEA or unknown locations.
        if (ConsentInformation.getInstance(results.getBaseContext()).isRequestLocationInEeaOrUnknown()) {
            // Unlike the other listeners, this one also records the choice in personalizedAds.
            switch (consentStatus) {
                case UNKNOWN:
                    // personalizedAds is left unchanged, and no ad is requested here.
                    results.showConsentForm();
                    break;
                case NON_PERSONALIZED:
                    results.personalizedAds = false;
                    results.requestAds(false);
                    break;
                case PERSONALIZED:
                    results.personalizedAds = true;
                    results.requestAds(true);
                    break;
            }
        } else {
            // Outside the EEA, personalized ads are requested without setting personalizedAds.
            results.requestAds(true);
        }
    }

    /**
     * A failed update requests nothing and leaves personalizedAds as it was.
     */
    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
    }
}
