/* Stand-in for the consent SDK's ConsentStatus: the user's ad consent. */
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
