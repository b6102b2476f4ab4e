/*
 * Shows AdMob ads from static calls: a banner found in the activity's layout, one interstitial
 * shared by every caller, and one rewarded video. requestNewInterstitial must run before
 * showBigBanner can use the interstitial, and requestVideo must run before showVideo, because both
 * depend on static fields that start null. Failed banner and interstitial loads retry after
 * RELOAD_DELAY_MS. showVideo reports through VideoIsShow, and when a video cannot be played it
 * requests the interstitial instead.
 */
package com.zalvario.schoolbookslevel_8.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.zalvario.schoolbookslevel_8.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Static helper for banner, interstitial and rewarded video ads. It keeps one interstitial for the
 * whole process, and one rewarded ad at a time.
 */
public class Ads {

    /**
     * Created once, with the Activity from the first requestNewInterstitial call. Its listener
     * keeps calling showBigBanner with that same Activity, even when later calls pass another one.
     */
    private static InterstitialAd mInterstitialAd;
    /**
     * Null until requestVideo runs. Each requestVideo call that finds no loaded ad replaces it
     * with a new instance, even while an earlier load is still pending, because isLoaded is false
     * during loading.
     */
    private static RewardedAd rewardedAd;
    /** How long a failed banner or interstitial load waits before it is tried again. */
    private static final long RELOAD_DELAY_MS = 60000;

    /**
     * showVideo runs this when a reward is earned, when a loaded video fails to show, or at once
     * when no video is loaded. Closing a video without a reward never calls it.
     */
    public interface VideoIsShow{
        void isShow();
    }

    /**
     * Only when true do showBanner and showBigBanner mark this device as a test device;
     * requestVideo always builds a plain request.
     */
    private static boolean FLAG_DEBUG = false;

    public static void showBanner(Activity activity) {
        // The test device id is the MD5 of ANDROID_ID as 32 uppercase hex characters. It is
        // computed on every call but used only when FLAG_DEBUG is true.
        String device_id = Ads.md5(Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.ANDROID_ID)).toUpperCase(Locale.ENGLISH);
        MobileAds.initialize(activity.getApplicationContext(),activity.getString(R.string.app_ads_id));
        final AdView banner = activity.findViewById(R.id.banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (FLAG_DEBUG)
        adRequest = new AdRequest.Builder().addTestDevice(device_id).build();
        final AdRequest finalAdRequest = adRequest;
        // An activity without a view with id banner gets no ad and no listener, though MobileAds
        // has already been initialized above.
        if (banner == null)return;
        banner.loadAd(finalAdRequest);
        banner.setAdListener(new AdListener(){
            @Override public void onAdLoaded() {
                super.onAdLoaded();
                // Passes the banner's height in pixels as measured once the ad has loaded.
                setupContentViewPadding(activity,banner.getHeight());
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Each load failure starts another load with the same request, after a delay.
                banner.postDelayed(() -> banner.loadAd(finalAdRequest), RELOAD_DELAY_MS);
            }
        });
    }

    public static void setupContentViewPadding(Activity activity,int paddingBottom) {

    }
    /**
     * Loads the interstitial, or shows it if it is already loaded. A close, or a load failure after
     * a delay, calls showBigBanner again, so closing an ad starts the next load.
     */
    public static void requestNewInterstitial(final Activity mActivity) {
        // Only the first call builds the interstitial and its listener; later calls go straight to
        // showBigBanner.
        if (mInterstitialAd == null) {
            mInterstitialAd = new InterstitialAd(mActivity);
            mInterstitialAd.setAdUnitId(mActivity.getString(R.string.big_banner_id));
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // The retry runs on the main thread after RELOAD_DELAY_MS. The ad is still not
                    // loaded then, so showBigBanner starts a new load rather than showing.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> showBigBanner(mActivity), RELOAD_DELAY_MS);
                }
                @Override
                public void onAdClosed() {
                    showBigBanner(mActivity);
                }
            });
        }
        // On a first call this starts a load; a call made after the load has finished shows the ad
        // instead.
        showBigBanner(mActivity);
    }
    private static void showBigBanner(final Activity activity) {
        // Throws NullPointerException if requestNewInterstitial has never run, since
        // mInterstitialAd is assigned only there. Each call either loads or shows, never both: two
        // calls a minute apart, for example, first load and then show.
        if (!mInterstitialAd.isLoaded()) {
            String device_id = Ads.md5(Settings.Secure.getString(activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID)).toUpperCase(Locale.ENGLISH);
            AdRequest adRequest = new AdRequest.Builder().build();
            if (FLAG_DEBUG)
            adRequest = new AdRequest.Builder().addTestDevice(device_id).build();
            mInterstitialAd.loadAd(adRequest);
        } else {
            mInterstitialAd.show();
        }
    }
    /**
     * Creates and loads a rewarded ad unless one is loaded and not yet shown. The load result is
     * only logged.
     */
    public static void requestVideo(Activity activity){
        if (rewardedAd == null || !rewardedAd.isLoaded()) {
            rewardedAd = new RewardedAd(activity, activity.getString(R.string.video_id));
            RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdLoaded() {

                }
                @Override
                public void onRewardedAdFailedToLoad(int errorCode) {
                    Log.d("VIDEO_ADS", "ERROR ." + errorCode);
                }
            };
            AdRequest adRequest = new AdRequest.Builder().build();
            rewardedAd.loadAd(adRequest,adLoadCallback);
        }
    }
    public static void showVideo(final Activity mActivity,final VideoIsShow videoIsShow){
        // Throws NullPointerException if requestVideo was never called, because rewardedAd starts
        // null.
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened(){}
                @Override
                public void onRewardedAdClosed() {}
                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    Log.d("VIDEO_",  "onRewarded! currency: " + reward.getType() + " amount: " + reward.getAmount());
                    // The reward type and amount are only logged; the callback learns only that a
                    // reward was earned.
                    videoIsShow.isShow();
                }
                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    // A video that cannot be shown is replaced by the interstitial, and the caller
                    // still gets its callback.
                    requestNewInterstitial(mActivity);
                    videoIsShow.isShow();
                }
            };
            // Nothing in this method starts loading the next video; callers must call requestVideo
            // again.
            rewardedAd.show(mActivity, adCallback);
        } else {
            Log.d("VIDEO_ADS", "The rewarded ad wasn't loaded yet.");
            // With no loaded video, the interstitial is requested and the callback runs at once,
            // without waiting for any ad.
            requestNewInterstitial(mActivity);
            videoIsShow.isShow();
        }

    }
    /**
     * Returns the MD5 of the string's bytes in the platform default charset as 32 lowercase hex
     * characters, or an empty string if MD5 is unavailable. A null argument throws
     * NullPointerException.
     */
    public static final String md5(final String s) {
        final String MD5 = "MD5";
        try {
            MessageDigest digest = MessageDigest
                    .getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns a signed byte into 0..255, so byte -1 becomes ff rather
                // than ffffffff.
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                // Pads single-digit values, so byte 10 gives 0a and every byte takes exactly two
                // characters.
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            System.out.println(e.getLocalizedMessage());
        }
        return "";
    }

}
