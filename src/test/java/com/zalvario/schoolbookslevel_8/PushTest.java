/*
 * Exercises the app's push and network receivers through the broadcasts Android would send. A
 * message whose body starts with api_link- stores the rest of the body as the API URL and leaves
 * exactly one topic subscribed. A new token from the messaging service is stored in SettingsApp. A
 * connectivity change produces a log under the NETWORK_RECEIVER tag.
 */
package com.zalvario.schoolbookslevel_8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.zalvario.schoolbookslevel_8.utils.SettingsApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

public class PushTest extends AppTestBase {
    @Test
    public void anApiLinkMessageBecomesTheApiUrl() {
        // Cleared first, so the later check sees only the subscription made while handling this
        // message.
        FirebaseMessaging.getInstance().getTopics().clear();

        app().sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("body", "api_link-http://127.0.0.1:8099/public/"));
        // Receivers run on the main looper, so it is idled before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("http://127.0.0.1:8099/public/", SettingsApp.getInstance().getMainAPI_URL());
        assertEquals(Collections.singleton("TOPIC_FCM_UPDATE_URL_API"), FirebaseMessaging.getInstance().getTopics());
    }

    @Test
    public void aNewTokenIsStored() throws Exception {
        // The service class is looked up through its MESSAGING_EVENT intent filter in the
        // manifest, not named here.
        String name = app().getPackageManager().resolveService(new Intent("com.google.firebase.MESSAGING_EVENT")
                .setPackage(app().getPackageName()), 0).serviceInfo.name;
        @SuppressWarnings("unchecked")
        FirebaseMessagingService service = Robolectric.buildService(
                (Class<FirebaseMessagingService>) Class.forName(name)).create().get();

        service.onNewToken("token-42");

        assertEquals("token-42", SettingsApp.getInstance().getTokenFCM());
    }

    @Test
    public void aConnectivityChangeReachesTheNetworkReceiver() {
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(ShadowLog.getLogsForTag("NETWORK_RECEIVER").isEmpty());
    }
}
