/*
 * Converts dp to pixels and reads the screen size and status bar height from the context's display
 * metrics and system resources.
 */
package com.talnetro.utilsmanager;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive values; for example, 10 dp
        // at density 2.75 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A missing system dimen yields 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
