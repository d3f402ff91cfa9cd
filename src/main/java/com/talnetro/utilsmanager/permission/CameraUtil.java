/*
 * Starts the camera or the image picker for a result, first checking the runtime permission each
 * one needs and requesting it if needed. When a permission is missing, the request is made with
 * the caller's requestCode and nothing is launched, so the caller must call again from
 * onRequestPermissionsResult. The photo album route reuses FileUtil's storage permission check and
 * request.
 */
package com.talnetro.utilsmanager.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import java.io.File;

public class CameraUtil {
    private static String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA
    };

    /**
     * 打开摄像头
     * @param activity
     * @param path
     * @param requestCode
     */
    public static void openCamera(Activity activity, String path,int requestCode){
        // Below API 23, permissions are granted at install time, so the camera opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getCameraPermission(activity)) {
                jumpToCamera(activity, path,requestCode);
            }else {
                applyPermission(activity,requestCode);
            }
        }else {
            jumpToCamera(activity, path,requestCode);
        }
    }

    /**
     * 打开摄像头
     * @param activity
     * @param path
     */
    public static void jumpToCamera(Activity activity, String path,int requestCode){
        Intent intentCamera = new Intent();
        File file = new File(path);
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, "com.talnetro.utilsmanager.fileprovider", file);
            intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // With EXTRA_OUTPUT set, the camera saves the full image to this Uri instead of returning
        // it in the result data.
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intentCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.startActivityForResult(intentCamera, requestCode);
    }

    /**
     * 获取摄像头权限
     * @return boolean
     */
    public static boolean getCameraPermission(Activity activity) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            return true;
        } else {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED ) {
                return true;
            } else {
                return false;
            }
        }
    }

    /***
     * 申请摄像头的权限
     */
    public static void applyPermission(Activity activity,int requestCode) {
        ActivityCompat.requestPermissions(activity, PERMISSIONS_CAMERA, requestCode);
    }

    /**
     * 打开相册
     * @param activity
     * @param requestCode
     */
    public static void openPhotoAlbum(Activity activity,int requestCode){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (FileUtil.getFilePermission(activity)) {
                goPhotoAlbum(activity,requestCode);
            }else {
                FileUtil.applyPermission(activity,requestCode);
            }
        }else {
            goPhotoAlbum(activity,requestCode);
        }
    }

    /**
     * 进入相册
     * @param activity
     * @param requestCode
     */
    public static void goPhotoAlbum(Activity activity,int requestCode){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

}
