/* Stand-in for the consent SDK's ConsentInfoUpdateListener: answer of ConsentInformation's update. */
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    /** The status is known. */
    void a(ConsentStatus consentStatus);

    /** The update failed. */
    void a(String errorDescription);
}
