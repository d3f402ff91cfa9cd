/*
 * Returns the app's picture directory path and caches it in ConstantsSDPath on first use. While
 * the cached path is empty, it is built from getExternalFilesDir with a trailing separator, and
 * the share image path is derived from it.
 */
package com.talnetro.workapps.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.talnetro.utilsmanager.constants.ConstantsSDPath;

import java.io.File;

public class GetSystemPathUtils {

    /********************************************* 系统路径获取 *****************************************************/
    //内存卡路径
    public static String getSdPath(Context context) {
        String path = ConstantsSDPath.APP_IMAGE_SD_PATH;
        if (TextUtils.isEmpty(path)) {
            File file = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (file != null) {
                // The trailing separator lets callers append file names directly. If
                // getExternalFilesDir returns null, nothing is cached and the still-empty value is
                // returned.
                ConstantsSDPath.APP_IMAGE_SD_PATH = file.getAbsolutePath() + File.separator;
                ConstantsSDPath.APP_SHARE_IMAGE_NAME = ConstantsSDPath.APP_IMAGE_SD_PATH + "share_image.jpg";
                if (!file.exists()) {
                    file.mkdirs();
                }
            }
            return ConstantsSDPath.APP_IMAGE_SD_PATH;
        }
        return path;
    }
}
