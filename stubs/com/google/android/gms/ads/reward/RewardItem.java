// Stand-in for Google Mobile Ads' RewardItem (com.google.android.gms:play-services-ads).
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
