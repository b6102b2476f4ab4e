// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest: an empty request; test
// devices are accepted and ignored.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
