/*
 * Both public checks go through getActiveNetwork, which asks the ConnectivityManager for the
 * active network. It gives null when there is no manager or no active network.
 * checkInternetConnection uses the application context from App, so App.onCreate must have run
 * before it is called.
 */
package com.zalvario.schoolbookslevel_8.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalvario.schoolbookslevel_8.App;

/**
 * Connection checks through the active network of the ConnectivityManager.
 */
public class InternetUtils {

    public static boolean checkInternetConnection() {
        NetworkInfo info = getActiveNetwork(App.getContext());
        return info != null && info.isConnected();
    }

    /**
     * Only the type of the active network is compared. Any other type, or no network, falls
     * through to the not-connected text.
     */
    public static String getConnectivityStatusString(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "Wifi enabled";
            }
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return "Mobile data enabled";
            }
        }
        return "Not connected to Internet";
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
