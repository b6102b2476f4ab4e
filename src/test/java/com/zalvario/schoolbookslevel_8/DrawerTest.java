/*
 * Drives the side drawer of MainActivity: opening it from the back icon, filtering books by
 * subject under the uk qualifier, closing it with back, and the share and exit items. Subject
 * names and the toolbar title are read as shown text, and the title is found by scanning the
 * toolbar's visible TextView children. Share is checked through the chooser intent that the
 * activity starts.
 */
package com.zalvario.schoolbookslevel_8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.schoolbookslevel_8.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DrawerTest extends AppTestBase {
    @Test
    @Config(qualifiers = "uk")
    public void aSubjectListsOnlyItsBooksAndAllSubjectsListsEveryBook() throws Exception {
        MainActivity activity = launchToList();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        RecyclerView subjects = activity.findViewById(R.id.rv_select_subjects);

        // R.id.iv_back opens the drawer rather than leaving the screen.
        click(activity.findViewById(R.id.iv_back));
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // Subjects appear in the device language, in the order shown.
        assertEquals(Arrays.asList("Біологія", "Математика", "Фізика"), texts(subjects, R.id.tv_name_subject));

        click(row(subjects, R.id.tv_name_subject, "Фізика"));
        // Picking Фізика keeps only that subject's two books; one of them shows its title
        // untranslated.
        assertEquals(Arrays.asList("Astronomy 9", "Фізика 9"), titles(activity));
        // The subject name replaces the toolbar title.
        assertEquals(Arrays.asList("Фізика"), toolbarTitles(activity));

        click(activity.findViewById(R.id.tv_all_subject));
        // The all-subjects item brings back all six books, with the app name as the title.
        assertEquals(6, titles(activity).size());
        assertEquals(Arrays.asList(activity.getString(R.string.app_name)), toolbarTitles(activity));
    }

    /** The titles that the toolbar shows. */
    private static List<String> toolbarTitles(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // Only TextViews that are shown are collected, so a hidden title view is left out.
            if (child instanceof TextView && child.isShown()) {
                out.add(((TextView) child).getText().toString());
            }
        }
        return out;
    }

    @Test
    public void backClosesAnOpenDrawer() throws Exception {
        MainActivity activity = launchToList();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        click(activity.findViewById(R.id.iv_back));

        // Back with the drawer open must close it and keep the activity running. The frames let
        // the closing animation finish before the checks.
        activity.onBackPressed();
        frames(drawer);

        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void shareOpensAChooserWithTheStoreLink() throws Exception {
        MainActivity activity = launchToList();
        click(activity.findViewById(R.id.sliding_menu_share));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The send intent travels inside the chooser as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text must contain the store page for this package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.zalvario.schoolbookslevel_8"));
    }

    @Test
    public void exitFinishesTheActivity() throws Exception {
        MainActivity activity = launchToList();
        // The exit item finishes the activity.
        click(activity.findViewById(R.id.sliding_menu_lockout_layout));
        assertTrue(activity.isFinishing());
    }
}
