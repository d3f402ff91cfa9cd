/*
 * Static helpers over system services and settings. Each returns a fallback (null, false, an empty
 * string or the device model) when the service or setting is missing, so callers get a value
 * rather than an exception.
 */
package x.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import x.common.component.log.Logger;

public final class AndroidUtils {
    private AndroidUtils() {
    }

    @Nullable
    public static <T> T getSystemService(@NonNull Context context, @NonNull Class<T> type) {
        return ContextCompat.getSystemService(context, type);
    }

    /**
     * Starts the activity if some component handles the intent. A non-Activity context gets
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static boolean safeStartActivity(@NonNull Context context, @NonNull Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context without NEW_TASK throws. The flag
            // is added to the caller's own Intent object.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Checking resolveActivity first returns false and logs, rather than letting startActivity
        // throw ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
            return true;
        }
        Logger.getDefault().e("no component to handle intent: " + intent);
        return false;
    }

    @SuppressLint("HardwareIds")
    @NonNull
    public static String getDeviceId(@NonNull Context context) {
        // A missing ANDROID_ID gives an empty string, so the result is never null.
        return Utils.nullElse(Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID), "");
    }

    /**
     * The name the user gave the device, or the model when there is none.
     */
    @NonNull
    public static String getDeviceName(@NonNull Context context) {
        return Utils.nullElse(Settings.Global.getString(context.getContentResolver(),
                Settings.Global.DEVICE_NAME), Build.MODEL);
    }

    /**
     * Screens of size large and above count as tablets.
     */
    public static boolean isTablet(@NonNull Context context) {
        // The mask keeps only the size bits: small is 1, normal 2, large 3 and xlarge 4. A normal
        // phone gives 2 and is not a tablet; large and xlarge are.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Nullable
    public static WifiInfo getWifiInfo(@NonNull Context context) {
        // WifiManager is taken from the application context, so the service is not tied to an
        // activity's context.
        WifiManager manager = getSystemService(context.getApplicationContext(), WifiManager.class);
        return manager == null ? null : manager.getConnectionInfo();
    }

    public static boolean isGpsEnabled(@NonNull Context context) {
        LocationManager manager = getSystemService(context, LocationManager.class);
        // False both when there is no LocationManager and when the GPS provider is off.
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
