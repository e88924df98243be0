/* Stand-in for the consent SDK's ConsentFormListener: events of a ConsentForm. */
package com.google.ads.consent;

public abstract class ConsentFormListener {
    /** The form is loaded and may be shown. */
    public void onConsentFormLoaded() {
    }

    /** The form is on screen. */
    public void onConsentFormOpened() {
    }

    /** The user picked a status; the form is closed. */
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    /** The form could not be loaded or shown. */
    public void onConsentFormError(String errorDescription) {
    }
}
