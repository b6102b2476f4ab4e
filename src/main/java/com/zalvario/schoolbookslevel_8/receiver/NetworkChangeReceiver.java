/*
 * Receiver that, on every broadcast, calls InternetUtils.getConnectivityStatusString with the
 * context and logs that it ran, then checks for the connectivity-change action.
 */
package com.zalvario.schoolbookslevel_8.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalvario.schoolbookslevel_8.utils.InternetUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        InternetUtils.getConnectivityStatusString(context);
        Log.d("NETWORK_RECEIVER", "Sulod sa network reciever");
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {

        }
    }
}
