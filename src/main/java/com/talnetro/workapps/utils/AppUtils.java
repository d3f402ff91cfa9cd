/*
 * Reads the distribution channel that the Walle tool stored in the APK, and falls back to
 * TeamMix_Official when none is found.
 */
package com.talnetro.workapps.utils;

import android.content.Context;

import com.meituan.android.walle.WalleChannelReader;

/**
 * app的一些工具函数
 */
public class AppUtils {

    public static String getAppChannel(Context context) {
        return WalleChannelReader.getChannel(context, "TeamMix_Official");
    }
}
