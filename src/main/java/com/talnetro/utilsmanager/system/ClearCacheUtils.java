/*
 * Measures and empties the app's internal and external cache directories by walking them
 * recursively with size and delete.
 */
package com.talnetro.utilsmanager.system;

import android.content.Context;

import com.talnetro.utilsmanager.file.FileUtils;

import java.io.File;

/**
 * 应用缓存：内部缓存目录与外部缓存目录
 */
public class ClearCacheUtils {

    /** 清空两个缓存目录中的内容（目录本身保留） */
    public static void cleanInternalCache(Context context) {
        for (File dir : new File[]{context.getCacheDir(), context.getExternalCacheDir()}) {
            // getExternalCacheDir can return null, e.g. when shared storage is unavailable; that
            // directory is then skipped.
            File[] children = dir == null ? null : dir.listFiles();
            if (children != null) for (File f : children) delete(f);
        }
    }

    /** 缓存总大小，如 "1.5MB" */
    public static String getTotalCacheSize(Context context) {
        return FileUtils.formatFileSize(size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    private static long size(File file) {
        if (file == null) return 0;
        File[] children = file.listFiles();
        // listFiles returns null for plain files and unreadable paths; only real files add their
        // length.
        if (children == null) return file.isFile() ? file.length() : 0;
        long total = 0;
        for (File f : children) total += size(f);
        return total;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File f : children) delete(f);
        // Children are deleted first because a directory can only be removed when it is empty.
        // Failed deletes are ignored.
        file.delete();
    }
}
