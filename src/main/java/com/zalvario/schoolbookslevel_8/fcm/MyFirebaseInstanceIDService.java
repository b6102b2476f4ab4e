/*
 * Stores each refreshed Firebase messaging token in SettingsApp, after logging it under the
 * FCM_TOKEN tag.
 */
package com.zalvario.schoolbookslevel_8.fcm;

import android.util.Log;

import com.zalvario.schoolbookslevel_8.utils.SettingsApp;
import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        Log.d("FCM_TOKEN", "Refreshed token: " + token);
        SettingsApp.getInstance().setTokenFCM(token);
    }
}
