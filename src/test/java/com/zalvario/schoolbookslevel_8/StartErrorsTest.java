/*
 * Checks the two start-up failures against ApiServer. An empty data folder makes level requests
 * answer 200 with success false, which raises DialogRepeatRequest. A server started and then
 * stopped refuses connections, which raises DialogErrorHelper.
 */
package com.zalvario.schoolbookslevel_8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.zalvario.schoolbookslevel_8.ui.dialog.DialogErrorHelper;
import com.zalvario.schoolbookslevel_8.ui.dialog.DialogRepeatRequest;
import com.zalvario.schoolbookslevel_8.utils.SettingsApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

public class StartErrorsTest extends AppTestBase {
    @Test
    public void anAnswerWithErrorsAsksToRepeat() throws Exception {
        SettingsApp.getInstance().setVersionLevelDb(2);
        // ApiServer.sendLevel finds no level file in an empty folder, so it answers with an error
        // text and null data.
        serve(temp.newFolder());
        launch();
        pastSplash();

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogRepeatRequest);
        assertEquals(2, SettingsApp.getInstance().getVersionLevelBd());
    }

    @Test
    public void aFailedRequestShowsTheErrorDialog() throws Exception {
        ApiServer closed = ApiServer.start(temp.getRoot(), 0);
        closed.stop();
        SettingsApp.getInstance().setMainAPI_URL(closed.url());
        launch();
        pastSplash();

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogErrorHelper);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The error text names the refused address, so the stopped server's port must appear in
        // it.
        assertTrue(text(dialog, R.id.dialog_text_body_done).contains("127.0.0.1:" + closed.getPort()));
        assertEquals(-1, SettingsApp.getInstance().getVersionLevelBd());
    }
}
