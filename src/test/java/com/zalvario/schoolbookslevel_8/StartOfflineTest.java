/*
 * Covers start-up with the network off. With a level already stored, the list comes from the
 * database. With none, a repeat dialog shows again on each OK and closes on cancel. Closing during
 * the splash leaves no dialog at all.
 */
package com.zalvario.schoolbookslevel_8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.zalvario.schoolbookslevel_8.ui.activity.MainActivity;
import com.zalvario.schoolbookslevel_8.ui.dialog.DialogRepeatRequest;
import com.zalvario.schoolbookslevel_8.utils.SettingsApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartOfflineTest extends AppTestBase {
    @Test
    public void offlineWithStoredDataShowsTheListAfterTheSplash() throws Exception {
        // The first launch, still online, stores the level, so the offline relaunch has data to
        // show.
        launchToList();
        closeAll();
        setOnline(false);

        MainActivity activity = launch();
        pastSplash();
        // Offline, one pastSplash is not enough; the list appears only after a second one.
        assertNull(bookList(activity));
        pastSplash();

        assertEquals(6, titles(activity).size());
        assertEquals(3, SettingsApp.getInstance().getVersionLevelBd());
    }

    @Test
    public void offlineWithNoDataAsksToRepeatWhoseOkAsksAgainAndCancelCloses() throws Exception {
        setOnline(false);
        MainActivity activity = launch();
        pastSplash();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogRepeatRequest && dialog.isShowing());
        assertEquals(activity.getString(R.string.error_request), text(dialog, R.id.dialog_text_body));

        // OK dismisses the dialog, and because the device is still offline the retry fails and
        // shows a new dialog instance.
        click(dialog.findViewById(R.id.dialog_ok_press));
        Dialog again = ShadowDialog.getLatestDialog();
        assertFalse(dialog.isShowing());
        assertTrue(again != dialog && again.isShowing());

        click(again.findViewById(R.id.dialog_cancel_press));
        assertFalse(again.isShowing());
        assertNull(bookList(activity));
    }

    @Test
    public void leavingDuringTheSplashCancelsTheCheck() throws Exception {
        setOnline(false);
        launch();
        closeAll();
        pastSplash();

        // Null means no dialog was shown once the activity had been closed.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
