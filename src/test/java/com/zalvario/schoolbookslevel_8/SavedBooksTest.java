/*
 * Covers the saved-books screen and saved books in the main list. saved() marks books saved as a
 * download would: it copies the sample PDF into app files and stores the path through
 * DbHelperImpl. openSaved clicks the toolbar icon and waits until the screen shows rows or its
 * empty text. The tests check the rows and opening a row's file in PDF_Activity, the offline cap
 * with a snackbar, the empty state, and that offline a saved book in the main list opens nothing.
 */
package com.zalvario.schoolbookslevel_8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.zalvario.schoolbookslevel_8.api.model.BookModel;
import com.zalvario.schoolbookslevel_8.db.impl.DbHelperImpl;
import com.zalvario.schoolbookslevel_8.ui.activity.MainActivity;
import com.zalvario.schoolbookslevel_8.ui.activity.PDF_Activity;
import com.zalvario.schoolbookslevel_8.ui.activity.SaveBookActivity;
import com.zalvario.schoolbookslevel_8.utils.CONSTANTs;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class SavedBooksTest extends AppTestBase {
    /** Marks the books saved, each with a copy of its PDF, as a save leaves them. */
    private static void saved(long... ids) throws Exception {
        for (long id : ids) {
            BookModel book = book(id);
            // The copy is named by the book's link. Files.copy without REPLACE_EXISTING throws if
            // the target already exists, so pass each id only once per test.
            File file = new File(app().getFilesDir(), book.getLink());
            Files.copy(new File(SAMPLE_DATA, "data/" + book.getLink()).toPath(), file.toPath());
            // The stored path is what PDF_Activity later receives as EXTRA_URL, as the first test
            // checks.
            DbHelperImpl.getInstance().updateBookById(id, file.getPath());
        }
    }

    private SaveBookActivity openSaved(MainActivity activity) throws Exception {
        click(activity.findViewById(R.id.iv_saved_books));
        SaveBookActivity saved = startNext();
        // Either condition ends the wait, because a screen with no saved books never fills its
        // adapter.
        waitFor(() -> bookList(saved).getAdapter().getItemCount() > 0
                || saved.findViewById(R.id.tv_no_books).getVisibility() == View.VISIBLE);
        return saved;
    }

    @Test
    public void theSavedScreenListsSavedBooksAndOpensThemFromTheirFiles() throws Exception {
        MainActivity activity = launchToList();
        saved(305, 302);
        SaveBookActivity saved = openSaved(activity);

        // The books were saved as 305 and then 302, yet Algebra is listed before Zoology, so rows
        // don't follow the order of saving.
        assertEquals(Arrays.asList("Algebra 9", "Zoology 9"), titles(saved));
        assertEquals(View.GONE, saved.findViewById(R.id.tv_no_books).getVisibility());
        assertEquals(activity.getString(R.string.saved), text(saved, R.id.tv_title_tool_bar));

        click(row(bookList(saved), R.id.tv_title_item_book_view, "Zoology 9"));
        PDF_Activity pdf = startNext();
        waitFor(() -> pdf.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(book(305).getSaveUrl(), pdf.getIntent().getStringExtra(CONSTANTs.EXTRA_URL));
        // PDFView.load opens the file with PDFBox and keeps its page count, so 3 shows that the
        // saved file itself was opened.
        assertEquals(3, ((PDFView) pdf.findViewById(R.id.pdfview)).getPageCount());
        // Opening a saved book leaves nothing at this cache path.
        assertFalse(new File(app().getCacheDir(), "Android/data/" + app().getPackageName() + "/zoology_9.pdf").exists());

        click(saved.findViewById(R.id.iv_back));
        assertTrue(saved.isFinishing());
    }

    @Test
    public void offlineOnlyTheFirstThreeAreListedWithASnackbar() throws Exception {
        MainActivity activity = launchToList();
        saved(301, 302, 303, 304);
        setOnline(false);
        SaveBookActivity saved = openSaved(activity);

        // Offline, four saved books give only three rows, along with the need_enable_internet
        // snackbar.
        assertEquals(Arrays.asList("Algebra 9", "Astronomy 9", "Geometry 9"), titles(saved));
        assertEquals(saved.getString(R.string.need_enable_internet), snackbar(saved));
    }

    @Test
    public void noSavedBooksShowsTheNoBooksTextAndBackReturns() throws Exception {
        SaveBookActivity saved = openSaved(launchToList());

        assertEquals(View.VISIBLE, saved.findViewById(R.id.tv_no_books).getVisibility());
        saved.onBackPressed();
        assertTrue(saved.isFinishing());

        // Once the screen is destroyed, a book saved later no longer reaches it.
        closeAll();
        saved(302);
        // Draining the main looper lets any pending update run before the empty text is checked
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, saved.findViewById(R.id.tv_no_books).getVisibility());
    }

    @Test
    public void aSavedBookInTheMainListOpensItsFileOnlineOnly() throws Exception {
        MainActivity activity = launchToList();
        saved(302);
        click(row(bookList(activity), R.id.tv_title_item_book_view, "Algebra 9"));
        // Robolectric queues started intents without launching them; this takes the latest one so
        // its extras can be read.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(book(302).getSaveUrl(), intent.getStringExtra(CONSTANTs.EXTRA_URL));
        assertEquals(CONSTANTs.ReadFileEnum.SHOW_SAVED_PDF.getPreview_pdf(),
                intent.getStringExtra(CONSTANTs.EXTRA_TYPE_READ_PDF));

        setOnline(false);
        // Clearing the queue makes the null below prove that the offline click started no
        // activity.
        shadowOf(app()).clearNextStartedActivities();
        click(row(bookList(activity), R.id.tv_title_item_book_view, "Algebra 9"));
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals(activity.getString(R.string.need_enable_internet_or_save), snackbar(activity));
    }
}
