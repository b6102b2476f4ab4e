// Stand-in for Google Mobile Ads' com.google.android.gms.ads.InterstitialAd: no ad is ever
// served, so a load only counts the request and gets no answer, isLoaded() stays false and show()
// does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    /** How many loads were requested, all interstitials together. */
    public static int loadRequests;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void loadAd(AdRequest request) {
        loadRequests++;
    }

    public void show() {
    }
}
