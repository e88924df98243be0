/* Stand-in for the consent SDK's ConsentInfoUpdateListener: answer of ConsentInformation's update. */
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    /** The status is known. */
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    /** The update failed. */
    void onFailedToUpdateConsentInfo(String errorDescription);
}
