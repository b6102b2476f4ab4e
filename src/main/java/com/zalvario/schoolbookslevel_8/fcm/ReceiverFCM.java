package com.zalvario.schoolbookslevel_8.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalvario.schoolbookslevel_8.utils.CONSTANTs;
import com.zalvario.schoolbookslevel_8.utils.SettingsApp;
import com.google.firebase.messaging.FirebaseMessaging;

public class ReceiverFCM extends BroadcastReceiver {
    private static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    private static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    private String TAG = "TAG_FCM_GCM";
    private Context context;
    private String body = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // Runs on every broadcast, before the action is inspected.
        FirebaseMessaging.getInstance().subscribeToTopic(CONSTANTs.TOPIC_FCM_UPDATE_URL_API);
        String action = intent.getAction();
        Log.i(TAG, "From action: " + action);

        // A null action would make this string switch throw a NullPointerException.
        switch (action) {
            case ACTION_REGISTRATION:
                break;
            case ACTION_RECEIVE:
                parseReceiver(intent);
                break;
        }
        toDoNext();
    }

    private void parseReceiver(Intent intent){
        // Keys are matched ignoring case, so "Body" also fills the field; if several keys match,
        // the last one iterated wins.
        for (String key : intent.getExtras().keySet()) {
            Log.d(TAG, "{UniversalFCM}->onReceive: key->"+key+", value->"+intent.getExtras().get(key));
            if (key.equalsIgnoreCase("body")) {
                body = (String) intent.getExtras().get(key);
            }
        }
    }

    // A message body of the form "api_link-<url>" replaces the main API URL
    private void toDoNext() {
        Log.i(TAG, "body: " + body);
        if (body != null && !body.equalsIgnoreCase("null") && !body.isEmpty()  && body.startsWith("api_link-")) {
            // replaceAll treats the prefix as a regex and removes every occurrence, then trim
            // strips spaces: "api_link- abc " becomes "abc". A bare prefix leaves an empty string,
            // which is still stored.
            body = body.replaceAll("api_link-", "").trim();
            SettingsApp.getInstance().setMainAPI_URL(body);
        }
    }

}
