/* Stand-in for the ads SDK's RewardItem. */
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
