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
    private static BookModel store(String saveUrl) {
        BookModel book = new BookModel();
        book.setId(302);
        book.setName("Algebra 9");
        book.setLink("algebra_9.pdf");
        book.setSave(saveUrl != null);
        book.setSaveUrl(saveUrl);
        Realm.getDefaultInstance().executeTransaction(r -> r.copyToRealmOrUpdate(book));
        return book;
    }

    private static BookModel stored() {
        return Realm.getDefaultInstance().where(BookModel.class).equalTo("id", 302L).findFirst();
    }

    @Test
    public void downloadsAnUnsavedBookIntoTheFilesFolderAndMarksIt() throws Exception {
        AtomicBoolean updated = new AtomicBoolean();
        DownloadUtil.saveRemoveBookInDb(store(null), () -> updated.set(true));
        waitFor(() -> updated.get() && stored().isSave());
        File file = new File(app().getFilesDir(), "Android/data/" + app().getPackageName() + "/algebra_9.pdf");
        assertEquals(file.getPath(), stored().getSaveUrl());
        assertEquals(new File(SAMPLE_DATA, "data/algebra_9.pdf").length(), file.length());
    }

    @Test
    public void removesTheFileOfASavedBookAndUnmarksIt() throws Exception {
        File file = new File(app().getFilesDir(), "algebra_9.pdf");
        assertTrue(file.createNewFile());
        AtomicBoolean updated = new AtomicBoolean();
        DownloadUtil.saveRemoveBookInDb(store(file.getPath()), () -> updated.set(true));
        assertTrue(updated.get());
        assertFalse(file.exists());
        assertFalse(stored().isSave());
        assertEquals("", stored().getSaveUrl());
    }

    @Test
    public void keepsASavedBookWhoseFileIsGoneMarked() throws Exception {
        String gone = new File(app().getFilesDir(), "gone.pdf").getPath();
        AtomicBoolean updated = new AtomicBoolean();
        DownloadUtil.saveRemoveBookInDb(store(gone), () -> updated.set(true));
        assertTrue(updated.get());
        assertTrue(stored().isSave());
        assertEquals(gone, stored().getSaveUrl());
    }
}
