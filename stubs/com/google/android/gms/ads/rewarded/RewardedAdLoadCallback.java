// Stand-in for Google Mobile Ads' com.google.android.gms.ads.rewarded.RewardedAdLoadCallback:
// the result of a rewarded video load; never called here, as a load gets no answer.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {

    public abstract void onRewardedAdLoaded();

    public abstract void onRewardedAdFailedToLoad(int errorCode);
}
