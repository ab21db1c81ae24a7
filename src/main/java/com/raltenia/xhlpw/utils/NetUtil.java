/*
 * Reads the active network from ConnectivityManager and reduces it to three codes.
 */
package com.raltenia.xhlpw.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

    /** -1 when offline, 1 on WiFi, 0 on any other connection. */
    public static int getNetWorkState(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network, or one still connecting, both count as offline.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }
}
