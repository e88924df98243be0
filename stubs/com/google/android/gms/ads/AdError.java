/* Stand-in for the ads SDK's AdError: why an ad could not be shown. */
package com.google.android.gms.ads;

public class AdError {
}
