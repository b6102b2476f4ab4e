package com.zalvario.schoolbookslevel_8;

import android.app.Application;
import android.content.Context;

import java.util.Locale;

import io.realm.Realm;

/**
 * The Application named in the manifest. Its context is set first in onCreate, because
 * SettingsApp builds its single instance from it when first loaded.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Realm.init(this);
    }

    public static Context getContext() {
        return context;
    }

    public static Locale getLocale() {
        return context.getResources().getConfiguration().locale;
    }
}
