/*
 * Base for the app's Robolectric tests. Before each test it sets a fixed device ID, serves the
 * sample data from a local API server, points SettingsApp at that server and sets the stored
 * database version to -1, so every test starts from the same state. Tests launch activities
 * through ActivityControllers that are kept in a list. They advance the main looper by hand to
 * move past the splash, let animations settle and wait for background results, then read views
 * back as text. After each test, every started activity is closed and the server is stopped.
 */
package com.zalvario.schoolbookslevel_8;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.schoolbookslevel_8.api.model.BookModel;
import com.zalvario.schoolbookslevel_8.ui.activity.MainActivity;
import com.zalvario.schoolbookslevel_8.utils.SettingsApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import io.realm.Realm;

/** Starts the stubs/ API server on the sample data and drives the app as Android would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Resolved against the directory the tests run in. serveCopy copies the level file and the
     * data and images folders out of it.
     */
    protected static final File SAMPLE_DATA = new File("stubs/apiserver-data");
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    /**
     * Replaced by each serve call, which stops the previous server first. tearDown stops the last
     * one.
     */
    protected ApiServer server;
    /**
     * Holds every controller created by start, so closeAll can take each activity through pause,
     * stop and destroy.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUpDevice() throws IOException {
        // A fixed Android ID, so any code that reads this setting sees the same value in every
        // run.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Serving before any activity starts means the app's first API call already goes to this
        // server.
        serve(SAMPLE_DATA);
        SettingsApp.getInstance().setVersionLevelDb(-1);
    }

    @After
    public void tearDown() {
        closeAll();
        server.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Serves data from the folder and points the app's API URL setting at it. */
    protected void serve(File data) throws IOException {
        if (server != null) {
            server.stop();
        }
        // Port 0 is passed, so the real address is read back from url() rather than fixed here.
        server = ApiServer.start(data, 0);
        // ApiHelper reads this URL from SettingsApp on every call. Switching servers in the middle
        // of a test therefore takes effect on the next request.
        SettingsApp.getInstance().setMainAPI_URL(server.url());
    }

    /** Serves a copy of the sample data that the test may change. */
    protected File serveCopy() throws IOException {
        // A fresh folder from the JUnit TemporaryFolder rule, removed after the test. Deleting
        // files in it leaves the sample data untouched.
        File copy = temp.newFolder();
        for (String name : new String[]{"level_9.json", "data", "images"}) {
            File from = new File(SAMPLE_DATA, name);
            // A plain file is copied as itself, and a folder's direct entries are copied one level
            // deep. For example, data/geometry_9.pdf becomes data/geometry_9.pdf inside the copy.
            File[] files = from.isDirectory() ? from.listFiles() : new File[]{from};
            for (File file : files) {
                File to = new File(copy, from.isDirectory() ? name + "/" + file.getName() : name);
                // Creates the data and images folders in the copy before their first file lands.
                // For level_9.json the parent is the copy folder itself.
                to.getParentFile().mkdirs();
                Files.copy(file.toPath(), to.toPath());
            }
        }
        serve(copy);
        return copy;
    }

    protected static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online installs a connected mobile network as the active one. Offline sets none, so
        // InternetUtils.checkInternetConnection returns false.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Starts the manifest's launcher activity; the splash is showing. */
    protected MainActivity launch() throws Exception {
        // The launch intent comes from the manifest, so the launcher activity is not named in the
        // test.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(Class.forName(intent.getComponent().getClassName()), intent);
    }

    protected static void pastSplash() {
        // Advances main-looper time by 1.5 s without real waiting and runs every task posted
        // within that span. This is what moves the app past the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    /** Launches, runs past the splash and waits until the book list has its rows. */
    protected MainActivity launchToList() throws Exception {
        MainActivity activity = launch();
        pastSplash();
        waitForBooks(activity);
        return activity;
    }

    /** Waits until the activity's book list has its rows. */
    protected static void waitForBooks(Activity activity) throws InterruptedException {
        // The list may not exist yet and its rows come from a background load, so both conditions
        // are checked on every poll.
        waitFor(() -> bookList(activity) != null && bookList(activity).getAdapter().getItemCount() > 0);
    }

    @SuppressWarnings("unchecked")
    protected <A extends Activity> A start(Class<?> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible, so it is on screen
        // when returned. The unchecked cast lets each caller assign the result to its own activity
        // type.
        ActivityController<A> controller = Robolectric.buildActivity((Class<A>) type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Starts the activity that the app asked for last. */
    protected <A extends Activity> A startNext() throws Exception {
        // Consumes the next intent the app started, so two calls in a row start two different
        // activities.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return start(Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Closes every activity started so far, as leaving the app does. */
    protected void closeAll() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        controllers.clear();
    }

    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 10 s of real time and runs due main-looper tasks before each check.
        // Background threads keep working during the 10 ms sleeps.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails the test once the deadline passes, instead of looping forever.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    protected static void click(View view) {
        view.performClick();
        // The frames after the click let animations it starts, such as the drawer opening, finish
        // before the caller asserts.
        frames(view);
    }

    /** Runs 600 ms of frames, drawing the view's window so that animations settle. */
    protected static void frames(View view) {
        View root = view.getRootView();
        // Math.max(1, ...) keeps the bitmap size valid when the root has not been laid out yet and
        // is 0 wide or high.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888));
        // 30 steps of 20 ms give the 600 ms. Each draw lets views that advance their animations
        // while drawing move on.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.draw(canvas);
        }
    }

    protected static RecyclerView bookList(Activity activity) {
        return activity.findViewById(R.id.rv_base_book);
    }

    protected static List<String> texts(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        // Only rows attached as children are read, so rows scrolled out of view do not appear in
        // the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    protected static List<String> titles(Activity activity) {
        return texts(bookList(activity), R.id.tv_title_item_book_view);
    }

    /** The row of the list whose text view shows the title. */
    protected static View row(RecyclerView list, int textId, String title) {
        // If no row shows the title, indexOf gives -1 and getChildAt returns null.
        return list.getChildAt(texts(list, textId).indexOf(title));
    }

    protected static BookModel book(long id) {
        // Reads the book straight from the default Realm. The result is null if no row has that
        // id.
        return Realm.getDefaultInstance().where(BookModel.class).equalTo("id", id).findFirst();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The snackbar's text, after the same frames that click runs, so that snackbar animations settle. */
    protected static String snackbar(Activity activity) {
        frames(activity.getWindow().getDecorView());
        TextView view = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Null when no snackbar is showing.
        return view == null ? null : view.getText().toString();
    }
}
