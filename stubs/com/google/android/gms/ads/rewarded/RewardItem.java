// Stand-in for Google Mobile Ads' com.google.android.gms.ads.rewarded.RewardItem: the reward of
// a watched video; never handed out here, as no video is served.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {

    String getType();

    int getAmount();
}
