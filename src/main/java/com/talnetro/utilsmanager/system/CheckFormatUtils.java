/*
 * Validates a password for length and then against RegexUtils.isPassword, showing the first broken
 * rule as a toast through DialogUtils.
 */
package com.talnetro.utilsmanager.system;

import android.content.Context;
import android.text.TextUtils;

import com.talnetro.utilsmanager.RegexUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;

public class CheckFormatUtils {

    /**
     * 密码为 8~16 位英文+数字；不合格时提示原因并返回 false
     */
    public static boolean checkPassword(Context context, String pwd) {
        String tip = null;
        // The checks run in order and only the first failing one sets the message; e.g. a
        // 5-character password reports "too short" without reaching the pattern check.
        if (TextUtils.isEmpty(pwd)) tip = "请输入密码";
        else if (pwd.length() < 8) tip = "密码过短，请重新设置";
        else if (pwd.length() > 16) tip = "密码过长，请重新设置";
        else if (!RegexUtils.isPassword(pwd)) tip = "密码为8~16位英文+数字";
        if (tip != null) DialogUtils.showShortToast(context, tip);
        return tip == null;
    }
}
