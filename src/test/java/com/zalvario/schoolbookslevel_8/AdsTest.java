/*
 * Counts ad load requests while driving the app through AppTestBase: the banner on each screen,
 * plus the InterstitialAd and RewardedAd counters. Those two counters are read as class-wide
 * fields, so each test first records a starting value and then asserts only the increase. Failed
 * loads are simulated by calling the captured ad listeners directly.
 */
package com.zalvario.schoolbookslevel_8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.zalvario.schoolbookslevel_8.ui.activity.MainActivity;

import org.junit.Test;

import java.time.Duration;

public class AdsTest extends AppTestBase {
    /**
     * Reads the request count of the banner view that each screen's layout holds under
     * R.id.banner.
     */
    private static int bannerLoads(Activity activity) {
        return ((AdView) activity.findViewById(R.id.banner)).loadRequests;
    }

    @Test
    public void eachScreenRequestsABannerAndLeavingRequestsAnInterstitial() throws Exception {
        MainActivity activity = launchToList();
        assertEquals(1, bannerLoads(activity));
        int interstitials = InterstitialAd.loadRequests;

        // Opening a book starts the PDF screen, and its arrival and its back press each add one
        // interstitial request. The saved-books screen repeats the pattern, so the expected count
        // goes from +1 up to +4.
        click(row(bookList(activity), R.id.tv_title_item_book_view, "Algebra 9"));
        Activity pdf = startNext();
        assertEquals(1, bannerLoads(pdf));
        assertEquals(interstitials + 1, InterstitialAd.loadRequests);
        pdf.onBackPressed();
        assertEquals(interstitials + 2, InterstitialAd.loadRequests);
        assertTrue(pdf.isFinishing());

        click(activity.findViewById(R.id.iv_saved_books));
        Activity saved = startNext();
        assertEquals(1, bannerLoads(saved));
        assertEquals(interstitials + 3, InterstitialAd.loadRequests);
        saved.onBackPressed();
        assertEquals(interstitials + 4, InterstitialAd.loadRequests);
    }

    @Test
    public void aFailedBannerOrInterstitialLoadIsTriedAgainOnlyAfterADelay() throws Exception {
        click(launchToList().findViewById(R.id.iv_saved_books));
        Activity saved = startNext();
        int interstitials = InterstitialAd.loadRequests;

        ((AdView) saved.findViewById(R.id.banner)).adListener.onAdFailedToLoad(3);
        // Both listeners get the same error code. Idling right after runs only tasks that are
        // already due, so neither reload has happened yet.
        InterstitialAd.adListener.onAdFailedToLoad(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, bannerLoads(saved));
        assertEquals(interstitials, InterstitialAd.loadRequests);

        // Advancing the main looper by one minute lets the delayed retries run, one banner load
        // and one interstitial load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(2, bannerLoads(saved));
        assertEquals(interstitials + 1, InterstitialAd.loadRequests);
    }

    @Test
    public void eachStartLoadsARewardedVideoWhileNoneIsLoaded() throws Exception {
        // Two launches with no video loaded in between must give exactly two rewarded requests.
        int videos = RewardedAd.loadRequests;
        launch();
        launch();
        assertEquals(videos + 2, RewardedAd.loadRequests);
    }
}
