/*
 * Asks the launcher to pin a home-screen shortcut that fires a given intent. It goes through
 * AndroidX ShortcutManagerCompat so that one call covers both older and newer Android versions.
 */
package com.talnetro.utilsmanager;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

public class AddShortcutUtil {
    private static final String PERMISSION = "com.android.launcher.permission.INSTALL_SHORTCUT";

    /**
     * 在桌面添加打开 intent 的快捷方式，桌面接受请求时返回 true。
     * 8.0 以下未获安装快捷方式权限时，以 requestCode 申请权限并返回 false
     */
    public static boolean addShortcut(Activity activity, String name, int iconRes, Intent intent, int requestCode) {
        // Below Android 8.0 the legacy install-shortcut permission is needed. Without it, the
        // permission is requested and false is returned, and the caller can retry from its
        // permission-result callback using the same requestCode.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                && ContextCompat.checkSelfPermission(activity, PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{PERMISSION}, requestCode);
            return false;
        }
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) return false;
        // Shortcut intents must carry an action, so an intent without one is given ACTION_VIEW.
        if (intent.getAction() == null) intent.setAction(Intent.ACTION_VIEW);
        // The id combines name with filterHashCode. The same name and intent therefore map to the
        // same id, while a different intent under the same name gets its own shortcut.
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(activity, name + "_" + intent.filterHashCode())
                .setShortLabel(name)
                .setIcon(IconCompat.createWithResource(activity, iconRes))
                .setIntent(intent)
                .build();
        return ShortcutManagerCompat.requestPinShortcut(activity, info, null);
    }
}
