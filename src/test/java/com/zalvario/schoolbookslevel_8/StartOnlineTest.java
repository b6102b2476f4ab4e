/*
 * Runs a first launch online against the sample level and checks what it leaves behind: the FCM
 * topic subscription, the splash logo replaced by the book list, the titles and subject names,
 * version 3, and the Realm objects. A second test edits the served level after a first launch and
 * relaunches. It shows that while the stored version is current, the list comes from the database.
 */
package com.zalvario.schoolbookslevel_8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zalvario.schoolbookslevel_8.api.model.BookModel;
import com.zalvario.schoolbookslevel_8.api.model.LevelModelBodyResponse;
import com.zalvario.schoolbookslevel_8.api.model.PivotModel;
import com.zalvario.schoolbookslevel_8.ui.activity.MainActivity;
import com.zalvario.schoolbookslevel_8.utils.SettingsApp;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import io.realm.Realm;

public class StartOnlineTest extends AppTestBase {
    @Test
    public void firstRunFetchesTheLevelAndShowsItsBooksAndSubjects() throws Exception {
        // Clearing the topic set first makes the contains check prove that this launch subscribed.
        FirebaseMessaging.getInstance().getTopics().clear();
        MainActivity activity = launch();
        assertNotNull(activity.findViewById(R.id.logo));
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("TOPIC_FCM_UPDATE_URL_API"));
        assertNull(bookList(activity));

        pastSplash();
        waitForBooks(activity);

        assertNull(activity.findViewById(R.id.logo));
        // The six titles appear sorted by name.
        assertEquals(Arrays.asList("Algebra 9", "Astronomy 9", "Biology 9", "Geometry 9", "Physics 9", "Zoology 9"),
                titles(activity));
        assertEquals(Arrays.asList("Biology", "Mathematics", "Physics"),
                texts(activity.findViewById(R.id.rv_select_subjects), R.id.tv_name_subject));
        assertEquals(3, SettingsApp.getInstance().getVersionLevelBd());
        Realm realm = Realm.getDefaultInstance();
        assertEquals("Level 9", realm.where(LevelModelBodyResponse.class).findFirst().name);
        assertEquals(6, realm.where(BookModel.class).findAll().size());
        assertEquals(3, realm.where(PivotModel.class).findAll().size());
    }

    @Test
    public void storedVersionCurrentListsTheBooksFromTheDatabase() throws Exception {
        // Serving a copy lets the test rewrite the level file without touching the shared sample
        // data.
        File data = serveCopy();
        launchToList();
        closeAll();
        File level = new File(data, "level_9.json");
        String json = new String(Files.readAllBytes(level.toPath()), StandardCharsets.UTF_8);
        // Only the title text changes and the level's version stays the same. The relaunch
        // therefore still shows Algebra 9, which comes from the stored data.
        Files.write(level.toPath(), json.replace("Algebra 9", "Algebra 10").getBytes(StandardCharsets.UTF_8));

        MainActivity activity = launchToList();

        assertEquals("Algebra 9", titles(activity).get(0));
        assertEquals(3, SettingsApp.getInstance().getVersionLevelBd());
    }
}
