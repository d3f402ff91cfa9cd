package com.talnetro.utilsmanager.system;

import android.content.Context;

public class GetAndroidScreenSize {

    public static int getScreenPixelsWidth(Context context) {
        // Reads the display width in pixels from the resources' display metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
