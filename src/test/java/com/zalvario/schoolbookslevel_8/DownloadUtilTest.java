/*
 * Checks that saveRemoveBookInDb, given a book marked as saved whose file path does not exist,
 * clears the saved flag and path in Realm and calls the given callback.
 */
package com.zalvario.schoolbookslevel_8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalvario.schoolbookslevel_8.api.model.BookModel;
import com.zalvario.schoolbookslevel_8.utils.DownloadUtil;

import org.junit.Test;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import io.realm.Realm;

public class DownloadUtilTest extends AppTestBase {
    @Test
    public void unmarksASavedBookWhoseFileIsGone() {
        // Nothing is ever written to this path, so the file is missing.
        String gone = new File(app().getFilesDir(), "gone.pdf").getPath();
        BookModel book = new BookModel();
        book.setId(302);
        book.setLink("algebra_9.pdf");
        book.setSave(true);
        book.setSaveUrl(gone);
        // copyToRealmOrUpdate replaces any row with id 302 that the app may have stored, so the
        // test starts from this exact book.
        Realm.getDefaultInstance().executeTransaction(r -> r.copyToRealmOrUpdate(book));
        AtomicBoolean updated = new AtomicBoolean();

        DownloadUtil.saveRemoveBookInDb(book, () -> updated.set(true));

        assertTrue(updated.get());
        assertFalse(book(302).isSave());
        assertEquals("", book(302).getSaveUrl());
    }
}
