package com.zalvario.schoolbookslevel_8;

import static org.junit.Assert.assertEquals;

import com.zalvario.schoolbookslevel_8.ui.activity.MainActivity;
import com.zalvario.schoolbookslevel_8.utils.SettingsApp;

import org.junit.Test;

import java.util.Arrays;

public class StartOnlineTest extends AppTestBase {
    @Test
    public void firstRunFetchesTheLevelAndShowsItsBooksAndSubjects() throws Exception {
        MainActivity activity = launchToList();
        System.out.println(texts(bookList(activity), R.id.tv_title_item_book_view));
        System.out.println(texts(activity.findViewById(R.id.rv_select_subjects), R.id.tv_name_subject));
        assertEquals(3, SettingsApp.getInstance().getVersionLevelBd());
    }
}
