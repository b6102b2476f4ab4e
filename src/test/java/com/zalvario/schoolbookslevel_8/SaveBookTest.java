/*
 * Exercises the save icon on each row of the main list. A click downloads the book's PDF into app
 * files, records the path on the book, requests one interstitial and swaps the icon to delete. A
 * second click removes the file, clears the path and restores the save icon. Offline, the icon
 * does nothing.
 */
package com.zalvario.schoolbookslevel_8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;
import com.zalvario.schoolbookslevel_8.ui.activity.MainActivity;

import org.junit.Test;

import java.io.File;

public class SaveBookTest extends AppTestBase {
    /**
     * Finds the row by its title text, then the save icon inside that row.
     */
    private static ImageView icon(MainActivity activity, String title) {
        return row(bookList(activity), R.id.tv_title_item_book_view, title).findViewById(R.id.iv_save_book);
    }

    /**
     * Robolectric records the resource a drawable was created from, so comparing ids tells ic_save
     * from ic_delete.
     */
    private static int iconId(MainActivity activity, String title) {
        return shadowOf(icon(activity, title).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theSaveIconDownloadsTheBookAndTheDeleteIconRemovesIt() throws Exception {
        MainActivity activity = launchToList();
        // InterstitialAd.loadRequests is static and counts loads for every interstitial together.
        // The check therefore compares against this snapshot rather than against zero.
        int interstitials = InterstitialAd.loadRequests;

        click(icon(activity, "Algebra 9"));
        waitFor(() -> book(302).isSave());
        File file = new File(book(302).getSaveUrl());
        assertTrue(file.isFile());
        // The file must sit under getFilesDir, the app's private files folder.
        assertTrue(file.getPath().startsWith(app().getFilesDir().getPath()));
        assertEquals(interstitials + 1, InterstitialAd.loadRequests);
        assertEquals(R.drawable.ic_delete, iconId(activity, "Algebra 9"));

        click(icon(activity, "Algebra 9"));
        waitFor(() -> !book(302).isSave());
        assertFalse(file.exists());
        // After a delete, the path reads as an empty string, not null.
        assertEquals("", book(302).getSaveUrl());
        assertEquals(R.drawable.ic_save, iconId(activity, "Algebra 9"));
    }

    @Test
    public void offlineTheSaveIconDoesNothing() throws Exception {
        MainActivity activity = launchToList();
        setOnline(false);

        click(icon(activity, "Algebra 9"));

        assertFalse(book(302).isSave());
        assertEquals(R.drawable.ic_save, iconId(activity, "Algebra 9"));
    }
}
