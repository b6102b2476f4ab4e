/*
 * Checks the titles and covers in the book list against the served sample data. Under the ru
 * qualifier, titles appear in the device language where the data has one, and a loaded cover is
 * stored on its book in Realm. A cover missing on the server shows the launcher icon and leaves
 * that book's stored photo empty.
 */
package com.zalvario.schoolbookslevel_8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.zalvario.schoolbookslevel_8.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;

public class BookListTest extends AppTestBase {
    private static ImageView cover(MainActivity activity, String title) {
        return row(bookList(activity), R.id.tv_title_item_book_view, title).findViewById(R.id.iv_logo_book);
    }

    @Test
    @Config(qualifiers = "ru")
    public void booksShowTheirTitleInTheDeviceLanguageAndTheirStoredCover() throws Exception {
        MainActivity activity = launchToList();

        assertEquals(Arrays.asList("Алгебра 9", "Astronomy 9", "Биология 9", "Геометрия 9", "Физика 9", "Зоология 9"),
                titles(activity));
        // Waits until book 302's cover has been stored before reading the rows again.
        waitFor(() -> book(302).getBasePhoto() != null);
        titles(activity);
        // The drawable shown for the Algebra row must be 48 pixels wide.
        assertEquals(48, ((BitmapDrawable) cover(activity, "Алгебра 9").getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void aCoverThatFailsToLoadShowsThePlaceholder() throws Exception {
        File data = serveCopy();
        new File(data, "images/zoology_9.png").delete();
        MainActivity activity = launchToList();

        // The placeholder is recognized by the resource ID its drawable was created from.
        waitFor(() -> cover(activity, "Zoology 9").getDrawable() != null
                && shadowOf(cover(activity, "Zoology 9").getDrawable()).getCreatedFromResId() == R.mipmap.ic_launcher);
        // Book 306's cover being stored signals that loading has gone far enough to check that
        // book 305 stored none.
        waitFor(() -> book(306).getBasePhoto() != null);
        assertNull(book(305).getBasePhoto());
    }
}
