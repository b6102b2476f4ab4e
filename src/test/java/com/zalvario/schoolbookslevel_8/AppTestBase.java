package com.zalvario.schoolbookslevel_8;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.schoolbookslevel_8.ui.activity.MainActivity;
import com.zalvario.schoolbookslevel_8.utils.SettingsApp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Starts the stubs/ API server on the sample data and drives the app as Android would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final File SAMPLE_DATA = new File("stubs/apiserver-data");
    protected ApiServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUpDevice() throws IOException {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        server = ApiServer.start(SAMPLE_DATA, 0);
        SettingsApp.getInstance().setMainAPI_URL(server.url());
        SettingsApp.getInstance().setVersionLevelDb(-1);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches the manifest's launcher activity and runs it past the splash's 1.5 s. */
    protected MainActivity launch() throws Exception {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        MainActivity activity = (MainActivity) start(Class.forName(intent.getComponent().getClassName()), intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return activity;
    }

    /** Launches and waits until the book list has its rows. */
    protected MainActivity launchToList() throws Exception {
        MainActivity activity = launch();
        waitFor(() -> bookList(activity) != null && bookList(activity).getAdapter().getItemCount() > 0);
        return activity;
    }

    @SuppressWarnings("unchecked")
    protected <A extends Activity> A start(Class<?> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity((Class<A>) type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Starts the activity that the app asked for last. */
    protected <A extends Activity> A startNext() throws Exception {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return start(Class.forName(intent.getComponent().getClassName()), intent);
    }

    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    protected static RecyclerView bookList(Activity activity) {
        return activity.findViewById(R.id.rv_base_book);
    }

    protected static List<String> texts(RecyclerView list, int textId) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    protected static View row(RecyclerView list, String title, int textId) {
        return list.getChildAt(texts(list, textId).indexOf(title));
    }
}
