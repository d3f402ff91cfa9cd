/*
 * Recolors the activity's status bar and picks dark or light icons, or makes the bar transparent
 * with the layout extended beneath it. Both paths first clear the translucent flag and enable
 * system bar background drawing, because a color set through setStatusBarColor is only shown with
 * that setup.
 */
package com.talnetro.utilsmanager;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    /**
     * 状态栏设为 color，深色图标（用于浅色背景）
     */
    public static void setColorDefault(Activity activity, int color) {
        setColorDefault(activity, color, false);
    }

    /**
     * 状态栏设为 color；lightIcons 为 true 时用浅色图标（用于深色背景）
     */
    public static void setColorDefault(Activity activity, int color, boolean lightIcons) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Setting SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives dark icons and clearing it gives light
        // ones, while every other visibility bit is kept.
        flags = lightIcons ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // Adds to the existing visibility flags rather than replacing them.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
