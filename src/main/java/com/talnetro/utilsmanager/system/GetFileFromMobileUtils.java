/*
 * Starts picker, camera and crop activities for the wrapped activity and turns their results into
 * local file paths. getImageFromCamera stores the target in cameraPath, and resultFromCamera must
 * later be called on the same instance to read it back. Local files are shared with other apps as
 * FileProvider URIs under FileTypeManger.AUTHORITY, with read and write grants. The check methods
 * test a path's type and size.
 */
package com.talnetro.utilsmanager.system;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.image.FileTypeManger;

import java.io.File;

/**
 * 从相机、相册、文件管理器取文件，结果回到 activity 的 onActivityResult
 */
public class GetFileFromMobileUtils {
    /**
     * Bytes in a megabyte, used by the size limits.
     */
    private static final long MB = 1024 * 1024;
    private final Activity activity;
    /**
     * Set only by getImageFromCamera; it is lost if this object is recreated before the result
     * arrives.
     */
    private String cameraPath;

    public GetFileFromMobileUtils(Activity activity) {
        this.activity = activity;
    }

    /** 选择任意文件；外部存储不可用时返回 false */
    public boolean getFileFromSdCard(int requestCode) {
        if (!HardwareStateCheck.isSdCardAvailable()) return false;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
        return true;
    }

    /** 从相册选择图片；外部存储不可用时返回 false */
    public boolean getImageFromSdCard(int requestCode) {
        if (!HardwareStateCheck.isSdCardAvailable()) return false;
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
        return true;
    }

    /** 拍照存到 dirPath 下，resultFromCamera 取回路径；外部存储不可用时返回 false */
    public boolean getImageFromCamera(int requestCode, String dirPath) {
        if (!HardwareStateCheck.isSdCardAvailable()) return false;
        File file = new File(dirPath, System.currentTimeMillis() + ".jpg");
        // Creates the target directory so the camera app can write into it.
        file.getParentFile().mkdirs();
        cameraPath = file.getPath();
        // The camera writes the full-size photo to this content URI, and the grant flags let it
        // write there.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uriOf(file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return true;
    }

    /** 拍照结果的路径，没有得到照片时返回 "" */
    public String resultFromCamera() {
        // An empty string means no photo was written at the stored path, e.g. the user cancelled
        // the camera.
        return cameraPath != null && FileUtils.isFileExistWithData(cameraPath) ? cameraPath : "";
    }

    /** 选择结果的本地路径，读取不到时返回 "" */
    public String getLibPath(Context context, Intent data) {
        // null data, or a URI that FileUtils cannot resolve, gives an empty string.
        String path = data == null ? null : FileUtils.getRealPathFromUri(context, data.getData());
        return path == null ? "" : path;
    }

    /** 把 srcPath 的图片裁剪为正方形存到 outPath */
    public void cropPhoto(Context context, String srcPath, String outPath, int requestCode) {
        File out = new File(outPath);
        // getParentFile is null for a bare file name, so the directory is created only when there
        // is one.
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        // Asks for a 1:1 crop scaled to 400x400 and written to outPath instead of returned in the
        // intent. The output format follows outPath's extension.
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(uriOf(new File(srcPath)), "image/*")
                .putExtra("crop", "true").putExtra("aspectX", 1).putExtra("aspectY", 1)
                .putExtra("outputX", 400).putExtra("outputY", 400).putExtra("scale", true)
                .putExtra("return-data", false)
                .putExtra(MediaStore.EXTRA_OUTPUT, uriOf(out))
                .putExtra("outputFormat", outPath.toLowerCase().endsWith(".png") ? "PNG" : "JPEG")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The output URI also goes into ClipData so the grant flags cover it; the flags apply to
        // the intent's data and clip data URIs.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, uriOf(out)));
        (context instanceof Activity ? (Activity) context : activity).startActivityForResult(intent, requestCode);
    }

    /** 图片文件（用作头像、图标、图片消息） */
    public boolean checkFileClass(String path) {
        return FileUtils.isImageByType(path);
    }

    /** 不超过 10M */
    public boolean checkFileSize(String path) {
        // File.length is 0 for a missing file, so such a path passes. 10 * MB is 10485760 bytes.
        return new File(path).length() <= 10 * MB;
    }

    /** 不超过 100M */
    public boolean checkFileSize2(String path) {
        return new File(path).length() <= 100 * MB;
    }

    /** 不超过 100M */
    public boolean checkFileSize3(String path) {
        // Same 100 MB limit as checkFileSize2.
        return checkFileSize2(path);
    }

    private Uri uriOf(File file) {
        // The wrapped activity is the context for every URI, including those that cropPhoto
        // builds.
        return FileProvider.getUriForFile(activity, FileTypeManger.AUTHORITY, file);
    }
}
