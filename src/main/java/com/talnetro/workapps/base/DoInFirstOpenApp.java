/*
 * Prepares app storage on first launch. prepareData checks the SD card and, only when it is
 * available, calls createAppFile. createAppFile asks the context for its external pictures, cache
 * and downloads directories and stores their paths, each with a trailing separator, in the static
 * fields of ConstantsSDPath. It then creates any missing directory and copies the bundled
 * weixinpic.png asset to the share image path through createWeiXinPic. Errors in these steps are
 * logged, not thrown.
 */
package com.talnetro.workapps.base;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.talnetro.utilsmanager.constants.ConstantsSDPath;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.system.HardwareStateCheck;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 首次安装完 进入第一个启动页面做的事
 */

public class DoInFirstOpenApp {

    /**
     * 首次进入app所需要做的操作
     */
    public static boolean prepareData(Context context) throws Exception {
        if (!HardwareStateCheck.isSdCardAvailable()) {
            //如果未找到SD卡
            Toast.makeText(context, "您的SD卡无法被识别,请检查", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Returns true even if createAppFile fails partway, since that method catches and logs its
        // own exceptions.
        createAppFile(context);
        return true;
    }

    /**
     * 在手机SD卡创建对应文件夹
     */
    private static void createAppFile(Context context) {
        try {
            //程序存放图片路径
            File picDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);//沙盒
            if (picDir != null) {
                // Each path ends in File.separator so a file name can be appended directly, as the
                // share image path below does with share_image.jpg.
                ConstantsSDPath.APP_IMAGE_SD_PATH = picDir.getAbsolutePath() + File.separator;//"Android/data/PACKET_NAME/files/Pictures"
                ConstantsSDPath.APP_SHARE_IMAGE_NAME = ConstantsSDPath.APP_IMAGE_SD_PATH + "share_image.jpg";
            }

            //程序存放缓存路径
            File screenDir = context.getExternalCacheDir();//沙盒
            if (screenDir != null) {
                ConstantsSDPath.APP_CACHE_SD_PATH = screenDir.getAbsolutePath() + File.separator;//"Android/data/PACKET_NAME/cache"
            }

            //程序存放文件路径
            File fileDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);//沙盒
            if (fileDir != null) {
                ConstantsSDPath.APP_FILE_SD_PATH = fileDir.getAbsolutePath() + File.separator;//"Android/data/PACKET_NAME/files/Download"
            }

            //判断是否存在这些文件，如果不存在就创建
            if (picDir != null && !picDir.exists()) {
                picDir.mkdirs();
            }
            if (screenDir != null && !screenDir.exists()) {
                screenDir.mkdirs();
            }
            if (fileDir != null && !fileDir.exists()) {
                fileDir.mkdirs();
            }

            //微信分享所需图片
            if (!new File(ConstantsSDPath.APP_SHARE_IMAGE_NAME).exists()) {
                // Copies only while the target is missing, so later launches skip it; a failed
                // copy deletes its file so the next call tries again.
                createWeiXinPic(context, "weixinpic.png", ConstantsSDPath.APP_SHARE_IMAGE_NAME);
            }

        } catch (Exception e) {
            MLog.e("DoInFirstOpenApp", "createAppFile" + e.toString());
        }
    }

    /**
     * 微信分享所需图片，将"weixinpic.png"存入SD卡
     */
    private static void createWeiXinPic(Context context, String fileName, String target) {
        AssetManager assetManager = context.getAssets();

        byte[] b = new byte[1024];
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            File targetFile = new File(target);
            // The target file exists before the asset is opened, so a missing asset leaves an
            // empty file that the catch block deletes.
            targetFile.createNewFile();

            outputStream = new FileOutputStream(targetFile);
            inputStream = assetManager.open(fileName);

            int len;
            // read returns -1 at the end of the asset; each write uses len so a short last chunk
            // is written without padding.
            while ((len = inputStream.read(b)) != -1) {
                outputStream.write(b, 0, len);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DoFirst", "createWeixinPic1" + fileName);
            new File(target).delete();
        } finally {
            // Closing in finally runs after both success and failure; the null checks cover a
            // failure before a stream was opened.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("FileUtils", "createWeixinPic2" + fileName);
            }
        }
    }
}
