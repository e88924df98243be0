/* Stand-in for the AdMob mediation adapter class: only a key for AdRequest extras. */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
