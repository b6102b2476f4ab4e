// Stand-in for Google Mobile Ads' com.google.android.gms.ads.rewarded.RewardedAd: no video is
// ever served, so a load only counts the request and gets no answer, isLoaded() stays false and
// show() does nothing.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {

    /** How many loads were requested, all rewarded ads together. */
    public static int loadRequests;

    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        loadRequests++;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
    }
}
