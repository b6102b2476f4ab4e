// Stand-in for Google Mobile Ads' com.google.android.gms.ads.InterstitialAd: no ad is ever
// served, so a load only counts the request and gets no answer, isLoaded() stays false and show()
// does nothing. The listener is kept, so that a test can report a failed load as the SDK would.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    /** How many loads were requested, all interstitials together. */
    public static int loadRequests;
    /** The listener last set on any interstitial. */
    public static AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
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
