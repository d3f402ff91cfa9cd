/*
 * Checks whether the app may post notifications and opens the system screen where the user can
 * change that. The static block picks the Intent extra keys once, by SDK level. jumpToSettings
 * builds either a notification-settings Intent carrying those keys or an app-details Intent, then
 * launches it through AndroidUtils.safeStartActivity.
 */
package com.talnetro.workapps.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;

/**
 * 通知管理器工具类.
 */
public class NotificationManagerHelper {
    private static String ACTION_TO_NOTIFICATION_SETTINGS;
    private static String KEY_PACKAGE_NAME;
    private static String KEY_UID;

    static {
        // From Android O the extras use the android.provider.extra names; before that, the plain
        // app_package and app_uid keys. The action string is the same in both branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ACTION_TO_NOTIFICATION_SETTINGS = "android.settings.APP_NOTIFICATION_SETTINGS";
            KEY_PACKAGE_NAME = "android.provider.extra.APP_PACKAGE";
            KEY_UID = "android.provider.extra.CHANNEL_ID";
        } else {
            ACTION_TO_NOTIFICATION_SETTINGS = "android.settings.APP_NOTIFICATION_SETTINGS";
            KEY_PACKAGE_NAME = "app_package";
            KEY_UID = "app_uid";
        }
    }

    /**
     * 本app发送的通知是否启用（被允许）.
     *
     * @param context 上下文
     * @return 是否启用
     */
    public static boolean isEnabled(@NonNull Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 跳转到设置页面.
     */
    public static void jumpToSettings(@NonNull Context context) {
        String packageName = context.getPackageName();
        int uid = context.getApplicationInfo().uid;

        Intent intent;

        // API 21 and above get the notification-settings Intent; older devices get the app's
        // details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent = newIntentAtLeastLollipop(packageName, uid);
        } else {
            intent = newIntentWithKitkat(packageName);
        }

        // safeStartActivity adds NEW_TASK for non-Activity contexts and skips the launch when no
        // activity resolves. Its boolean result is not used here.
        AndroidUtils.safeStartActivity(context, intent);
    }

    @RequiresApi(api = 21)
    @NonNull
    private static Intent newIntentAtLeastLollipop(@NonNull String packageName, int uid) {
        Intent intent = new Intent(ACTION_TO_NOTIFICATION_SETTINGS);
        intent.putExtra(KEY_PACKAGE_NAME, packageName);
        intent.putExtra(KEY_UID, uid);
        return intent;
    }

    @RequiresApi(api = 19)
    private static Intent newIntentWithKitkat(@NonNull String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The package-scheme Uri selects which app's details page opens.
        intent.setData(Uri.parse("package:" + packageName));
        return intent;
    }
}
