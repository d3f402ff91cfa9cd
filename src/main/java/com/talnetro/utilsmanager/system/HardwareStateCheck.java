/*
 * Two static checks of device state. One reports whether an active network is connected. The other
 * reports whether external storage is mounted read-write.
 */
package com.talnetro.utilsmanager.system;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

public class HardwareStateCheck {

    public static boolean isConnectInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the connectivity service is missing or there is no active network, the method returns
        // false instead of throwing a NullPointerException.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 外部存储已挂载可读写 */
    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
