/*
 * Drives app start-up against a local HTTP server. Its level-9 version endpoint always reports 5,
 * while the level endpoint answers with the code and body the test sets. The stored version starts
 * at 2. The tests check which dialog each bad answer raises, that a failure keeps the stored 2,
 * and that an answer with null data leaves an empty list and stores the 5.
 */
package com.zalvario.schoolbookslevel_8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zalvario.schoolbookslevel_8.api.model.BookModel;
import com.zalvario.schoolbookslevel_8.ui.activity.MainActivity;
import com.zalvario.schoolbookslevel_8.ui.dialog.DialogErrorHelper;
import com.zalvario.schoolbookslevel_8.ui.dialog.DialogRepeatRequest;
import com.zalvario.schoolbookslevel_8.utils.SettingsApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import io.realm.Realm;

public class SplashFragmentPresenterTest extends AppTestBase {
    private HttpServer canned;
    private int getCode;
    private String getBody;
    private MainActivity activity;

    @Before
    public void startCannedServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // base URL.
        canned = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        canned.createContext("/api/level/version/9", e -> answer(e, 200,
                "{\"success\":true,\"errors\":[],\"data\":{\"level_version\":5}}"));
        // The lambda reads getCode and getBody on each request, so a test sets them before
        // launching.
        canned.createContext("/api/level/get/9", e -> answer(e, getCode, getBody));
        canned.start();
        SettingsApp.getInstance().setMainAPI_URL("http://127.0.0.1:" + canned.getAddress().getPort() + "/");
        SettingsApp.getInstance().setVersionLevelDb(2);
    }

    @After
    public void stopCannedServer() {
        canned.stop(0);
    }

    /**
     * The length comes from the UTF-8 bytes rather than the string, so the declared length matches
     * what is written.
     */
    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Keeps the launched activity in the field so a test can later wait on its book list.
     */
    private Dialog dialogAfterLaunch() throws Exception {
        activity = launch();
        pastSplash();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void errorsInTheLevelAnswerKeepTheStoredVersionAndOkFetchesTheLevelAgain() throws Exception {
        getCode = 200;
        getBody = "{\"success\":false,\"errors\":[\"level locked\"],\"data\":null}";
        Dialog dialog = dialogAfterLaunch();
        assertEquals(DialogRepeatRequest.class, dialog.getClass());
        assertEquals(app().getString(R.string.error_request), text(dialog, R.id.dialog_text_body));
        assertEquals(2, SettingsApp.getInstance().getVersionLevelBd());

        // After the dialog, requests go to whatever serve sets up. The sample data yields six
        // books and version 3, replacing the stored 2.
        serve(SAMPLE_DATA);
        click(dialog.findViewById(R.id.dialog_ok_press));
        waitForBooks(activity);

        assertFalse(dialog.isShowing());
        assertEquals(6, titles(activity).size());
        assertEquals(3, SettingsApp.getInstance().getVersionLevelBd());
    }

    @Test
    public void failedLevelRequestShowsTheErrorDialogAndKeepsTheStoredVersion() throws Exception {
        getCode = 500;
        getBody = "{\"message\":\"Level store down\"}";
        Dialog dialog = dialogAfterLaunch();
        assertEquals(DialogErrorHelper.class, dialog.getClass());
        // The error dialog shows the "message" field of the 500 body as it is.
        assertEquals("Level store down", text(dialog, R.id.dialog_text_body_done));
        assertEquals(2, SettingsApp.getInstance().getVersionLevelBd());
    }

    @Test
    public void levelAnswerWithoutDataShowsAnEmptyList() throws Exception {
        getCode = 200;
        getBody = "{\"success\":true,\"errors\":[],\"data\":null}";
        activity = launch();
        pastSplash();
        // Waits for the adapter rather than for books, since null data never produces rows.
        waitFor(() -> bookList(activity) != null && bookList(activity).getAdapter() != null);
        assertEquals(0, bookList(activity).getAdapter().getItemCount());
        assertEquals(0, Realm.getDefaultInstance().where(BookModel.class).findAll().size());
        // Success with null data still stores the 5 from the version endpoint, and the database
        // holds no books.
        assertEquals(5, SettingsApp.getInstance().getVersionLevelBd());
    }
}
