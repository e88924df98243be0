/* Stand-in for the ads SDK's LoadAdError: why an ad could not be loaded. */
package com.google.android.gms.ads;

public class LoadAdError {
}
