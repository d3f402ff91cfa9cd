package com.talnetro.workapps.network.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;

/**
 * Before Lollipop: follows the connectivity broadcasts.
 */
class NetworkMonitorLower extends NetworkMonitor {

    @Override
    protected void onCreate(@NonNull Context context) {
        super.onCreate(context);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                updateNetworkAvailable(isNetworkAvailable(c));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
