// Stand-in for Google Mobile Ads' com.google.android.gms.ads.rewarded.RewardedAdCallback: events
// of a shown rewarded video; never called here, as no video is served.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {

    public abstract void onRewardedAdOpened();

    public abstract void onRewardedAdClosed();

    public abstract void onUserEarnedReward(RewardItem reward);

    public abstract void onRewardedAdFailedToShow(int errorCode);
}
