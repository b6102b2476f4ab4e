package com.zalvario.schoolbookslevel_8;

import android.widget.TextView;

import com.zalvario.schoolbookslevel_8.ui.activity.MainActivity;

import org.junit.Test;

/**
 * The README's start command (mvn test -Dtest=AppStart): runs the app against the stubs/ API
 * server on the sample data and prints what it shows once the splash has handed over.
 */
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        MainActivity activity = launchToList();
        System.out.println("API server: " + server.url());
        System.out.println("Toolbar: " + ((TextView) activity.findViewById(R.id.tv_title_tool_bar)).getText());
        System.out.println("Subjects: " + texts(activity.findViewById(R.id.rv_select_subjects), R.id.tv_name_subject));
        System.out.println("Books: " + texts(bookList(activity), R.id.tv_title_item_book_view));
    }
}
