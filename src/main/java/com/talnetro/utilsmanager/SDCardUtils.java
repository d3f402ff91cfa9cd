/*
 * Saves an edited bitmap as a new file whose folder and name are derived from the original's path,
 * leaving the original untouched. An IOException from opening or closing the output reaches the
 * caller.
 */
package com.talnetro.utilsmanager;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.talnetro.utilsmanager.constants.ConstantsSDPath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SDCardUtils {

    /**
     * 把 bitmap 存为新文件（不覆盖原图），返回新文件路径。文件放在应用图片目录
     * （未初始化时放在原图目录），名为 时间戳_原文件名；png 保持 png，其余存 jpg
     */
    public static String saveToSdCard(Bitmap bitmap, String originalPath) throws IOException {
        File original = new File(originalPath);
        String dir = TextUtils.isEmpty(ConstantsSDPath.APP_IMAGE_SD_PATH) ? original.getParent() : ConstantsSDPath.APP_IMAGE_SD_PATH;
        boolean png = originalPath.toLowerCase().endsWith(".png");
        String name = original.getName();
        int dot = name.lastIndexOf('.');
        // Only the last extension is replaced: photo.v2.jpeg becomes photo.v2.jpg. A name whose
        // only dot is the first character keeps its whole name, so .hidden becomes .hidden.jpg.
        name = (dot > 0 ? name.substring(0, dot) : name) + (png ? ".png" : ".jpg");
        // The millisecond prefix keeps repeated saves of one image from overwriting each other,
        // unless two saves land in the same millisecond.
        File file = new File(dir, System.currentTimeMillis() + "_" + name);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 only matters for JPEG; PNG is lossless and ignores it.
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }
}
