// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener: ad events to override;
// since no ad is ever served, none of them is called.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
