package com.lanlalia.life_calculator_pkmn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads connectivity state for Wi-Fi and mobile data when a broadcast arrives.
 */
public class NetworkCheckReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //there are two networks that this can check (wifi and mobile data)
        //wifi is checked before mobile data
        ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null for a network type the device lacks, hence the null checks.
        NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileData = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Wi-Fi takes precedence. Mobile data is only consulted when Wi-Fi is absent or
        // unavailable.
        if (wifi != null && wifi.isAvailable()) {
        }
        else if (mobileData != null && mobileData.isAvailable()) {
        }
    }

}
