/*
 * Static helpers over Android system services and Build values: clipboard, soft keyboard, package
 * info and device identity. The class keeps no state of its own. Only getDeviceId persists
 * anything: a fallback ID in the private preferences file "utils_device".
 */
package com.talnetro.utilsmanager.system;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.UUID;

public class SystemUtils {

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is missing, the copy does nothing. The label "text" is only the
        // clip's description and is not pasted.
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void hideInputKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view supplies only its context and window token, so the view must be attached to the
        // focused window for the keyboard to close.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** 可见区域底部高于窗口高度的 2/3 时视为软键盘弹出 */
    public static boolean isSoftShowing(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decor.getWindowVisibleDisplayFrame(rect);
        // The multiplication runs before the division, so the 2/3 is not lost to integer
        // truncation. Example: decor height 1920 gives a threshold of 1280. A visible frame ending
        // at 1100 counts as keyboard shown; one ending at 1920 does not.
        return decor.getHeight() * 2 / 3 > rect.bottom;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any failure, including a package that cannot be found, returns an empty string
            // instead of propagating.
            return "";
        }
    }

    /** ANDROID_ID；取不到时用首次生成并保存的 UUID */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // TextUtils.isEmpty treats both null and "" as missing, so either case falls through to
        // the stored ID.
        if (!TextUtils.isEmpty(id)) return id;
        SharedPreferences sp = context.getSharedPreferences("utils_device", Context.MODE_PRIVATE);
        id = sp.getString("device_id", null);
        // The ID is generated only on first use and then persisted. Later calls read the same
        // 32-character hex value back, so it stays stable until the app's data is cleared.
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemName() {
        return "Android";
    }
}
