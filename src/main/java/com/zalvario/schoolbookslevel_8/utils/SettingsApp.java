/*
 * Stores app settings in default SharedPreferences behind a single shared instance. The settings
 * are the server token, the API base URL, the FCM token and the database version level. Each
 * setter writes through commit.
 */
package com.zalvario.schoolbookslevel_8.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.zalvario.schoolbookslevel_8.App;

public class SettingsApp {

    /**
     * Created when the class loads, and the constructor reads App.getContext(), so the application
     * context must exist before first use.
     */
    private static SettingsApp ourInstance = new SettingsApp();
    private static final String TAG = SettingsApp.class.getSimpleName();

    private static final String DEF_EMPTY_STRING = "";
    private static final boolean DEF_EMPTY_BOOLEAN = false;
    private static final boolean DEF_NOT_EMPTY_BOOLEAN = true;
    private static final int DEF_INT_EMPTY = 1;
    private static final String DEF_LANGUAGE = "en";

    private static final String KEY_TOKEN_SERVER = "KEY_TOKEN_SERVER";
    private static final String KEY_API_URL = "KEY_API_URL";
    private static final String KEY_TOKEN_FCM = "KEY_TOKEN_FCM";
    private static final String KEY_VERSION_DB = "KEY_VERSION_DB";
    private static final String KEY_NEW_VERSION_DB = "KEY_NEW_VERSION_DB";

    private SharedPreferences sPref;
    /**
     * One editor is reused for every write.
     */
    private SharedPreferences.Editor editor;

    public static SettingsApp getInstance() {
        return ourInstance;
    }

    public SettingsApp() {
        sPref = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        editor = sPref.edit();
    }

    ///////////////////////////////////////////////TOKEN_SERVER
    public String getTokenServer() {
        return sPref.getString(KEY_TOKEN_SERVER, DEF_EMPTY_STRING);
    }

    public void setTokenServer(String token) {
        // commit writes synchronously on the calling thread, so the value is on disk when this
        // returns.
        editor.putString(KEY_TOKEN_SERVER, token).commit();
    }

    ///////////////////////////////////////////////API URL
    public String getMainAPI_URL() {
        // Falls back to CONSTANTs.API_URL until a URL has been stored.
        return sPref.getString(KEY_API_URL, CONSTANTs.API_URL);
    }

    public void setMainAPI_URL(String apiUrl) {
        editor.putString(KEY_API_URL, apiUrl).commit();
    }

    ///////////////////////////////////////////////TOKEN_FCM
    public String getTokenFCM() {
        Log.d(TAG, "getTokenFCM");
        return sPref.getString(KEY_TOKEN_FCM, DEF_EMPTY_STRING);
    }

    public void setTokenFCM(String token) {
        Log.d(TAG, "setTokenFCM " + token);
        editor.putString(KEY_TOKEN_FCM, token).commit();
    }

    ///////////////////////////////////////////////VERSION BD

    public int getVersionLevelBd() {
        // Returns -1 when no version has been stored yet.
        return sPref.getInt(KEY_VERSION_DB, -1);
    }

    public void setVersionLevelDb(int version) {
        editor.putInt(KEY_VERSION_DB, version).commit();
    }
}
