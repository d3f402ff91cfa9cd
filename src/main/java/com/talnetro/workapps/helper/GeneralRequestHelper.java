/*
 * A lazily created singleton whose single method forwards download requests to the inherited
 * downFile, with the arguments unchanged.
 */
package com.talnetro.workapps.helper;

import android.app.Activity;

import com.talnetro.workapps.network.RetrofitHelper;

/**
 * Description: 通用接口
 */

public class GeneralRequestHelper extends RetrofitHelper {

    private static volatile GeneralRequestHelper instance = null;

    /**
     * Double-checked locking on a volatile field ensures one shared instance.
     */
    public static GeneralRequestHelper getInstance() {
        if (instance == null) {
            synchronized (GeneralRequestHelper.class) {
                if (instance == null) {
                    instance = new GeneralRequestHelper();
                }
            }
        }
        return instance;
    }

    public void downloadFile(Activity activity, String url, String fileName, String saveFile, int fileSize, final DownLoadCallBack downLoadCallBack) {
        downFile(activity, url, fileName, saveFile, fileSize, downLoadCallBack);
    }

}
