/*
 * Checks that broadcasts reaching the app leave the stored API base URL unchanged unless they
 * match one shape. Each case sends an intent, drains the main looper and reads the URL back from
 * SettingsApp: a RECEIVE body without the api_link- prefix, the prefix in "title" instead of
 * "body", and the prefix under the REGISTRATION action.
 */
package com.zalvario.schoolbookslevel_8;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zalvario.schoolbookslevel_8.utils.SettingsApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiverFCMTest {
    private static final String URL = "http://127.0.0.1:8080/";

    /**
     * Under Robolectric, sending only queues the broadcast. Idling the main looper runs the
     * receiver before the URL is read.
     */
    private static String urlAfter(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return SettingsApp.getInstance().getMainAPI_URL();
    }

    @Test
    public void onlyAnApiLinkBodyChangesTheUrl() {
        // Seeds a known URL so that an unchanged result can be seen.
        SettingsApp.getInstance().setMainAPI_URL(URL);
        String receive = "com.google.android.c2dm.intent.RECEIVE";
        assertEquals(URL, urlAfter(new Intent(receive).putExtra("body", "New books are out")));
        assertEquals(URL, urlAfter(new Intent(receive).putExtra("title", "api_link-http://other/")));
        assertEquals(URL, urlAfter(new Intent("com.google.android.c2dm.intent.REGISTRATION")
                .putExtra("body", "api_link-http://other/")));
    }
}
