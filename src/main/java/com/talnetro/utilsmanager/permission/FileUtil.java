/*
 * Opens a document picker or an APK installer, and checks or requests external storage permission.
 * openFileManager launches the picker only when getFilePermission returns true. Otherwise it
 * requests both storage permissions under the caller's requestCode and launches nothing.
 */
package com.talnetro.utilsmanager.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtil {

    private static String[] PERMISSIONS_FILE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 打开文件管理器
     * @param activity
     */
    public static void openFileManager(Activity activity,int requestCode){
        // The test is strictly above LOLLIPOP, which matches getFilePermission returning true at
        // LOLLIPOP and below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (getFilePermission(activity)) {
                jumpToFileManager(activity,requestCode);
            } else {
                applyPermission(activity,requestCode);
            }
        }else {
            jumpToFileManager(activity,requestCode);
        }
    }

    /**
     * 选择文件
     * @param activity
     */
    public static void jumpToFileManager(Activity activity,int requestCode){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");//设置类型
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 检查文件写入权限
     * @return boolean
     */
    public static boolean getFilePermission(Activity activity) {
        // From API 33 the storage permissions are no longer granted, and the pickers need none.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        } else {
            // Only the write permission is checked, although applyPermission asks for read and
            // write together.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED ) {
                return true;
            } else {
                return false;
            }
        }
    }

    /***
     * 申请读取文件的权限
     */
    public static void applyPermission(Activity activity,int requestCode) {
        ActivityCompat.requestPermissions(activity, PERMISSIONS_FILE, requestCode);
    }

    /**
     * 安装APK文件
     * @param context
     * @param authority FileProvider
     * @param file
     */
    public static void installApk(Context context, String authority, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // setFlags replaces all existing flags, so it must come before addFlags or the read grant
        // below would be cleared. NEW_TASK lets a context that is not an Activity start the
        // installer.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 适配安卓7.0
            // authority must name a FileProvider declared by the app whose paths include file, or
            // getUriForFile throws.
            uri = FileProvider.getUriForFile(context, authority, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file); // 传统方式
        }
        // This MIME type routes the Uri to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

}
