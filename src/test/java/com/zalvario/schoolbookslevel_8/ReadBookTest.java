/*
 * Opens books from the list in PDF_Activity and waits until its progress bar is gone. A book that
 * is not saved is requested as a full PDF, downloaded into a folder under the cache directory and
 * shown. When the server lacks the file, an error toast appears and the viewer stays empty.
 */
package com.zalvario.schoolbookslevel_8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.zalvario.schoolbookslevel_8.ui.activity.MainActivity;
import com.zalvario.schoolbookslevel_8.ui.activity.PDF_Activity;
import com.zalvario.schoolbookslevel_8.utils.CONSTANTs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class ReadBookTest extends AppTestBase {
    private PDF_Activity open(String title) throws Exception {
        MainActivity activity = launchToList();
        click(row(bookList(activity), R.id.tv_title_item_book_view, title));
        PDF_Activity pdf = startNext();
        // The progress bar going to GONE marks the end of the download attempt, whether it worked
        // or not.
        waitFor(() -> pdf.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        return pdf;
    }

    @Test
    public void aBookNotSavedIsDownloadedToTheCacheAndShown() throws Exception {
        PDF_Activity pdf = open("Algebra 9");

        assertEquals(CONSTANTs.ReadFileEnum.FULL_PDF.getPreview_pdf(),
                pdf.getIntent().getStringExtra(CONSTANTs.EXTRA_TYPE_READ_PDF));
        // The download lands under Android/data/<package>/ inside the cache directory, keeping the
        // book's file name.
        assertTrue(new File(app().getCacheDir(), "Android/data/" + app().getPackageName() + "/algebra_9.pdf").isFile());
        // The sample PDF has three pages.
        assertEquals(3, ((PDFView) pdf.findViewById(R.id.pdfview)).getPageCount());
    }

    @Test
    public void aFailedDownloadShowsAToastAndHidesTheProgress() throws Exception {
        // Deleting the file from a served copy makes the download fail without touching the sample
        // data.
        new File(serveCopy(), "data/geometry_9.pdf").delete();

        PDF_Activity pdf = open("Geometry 9");

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error "));
        assertEquals(0, ((PDFView) pdf.findViewById(R.id.pdfview)).getPageCount());
    }
}
