package com.talnetro.workapps.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.permission.FileUtil;
import com.talnetro.workapps.network.DownLoadCallBack;
import com.talnetro.workapps.network.DownLoadInfo;
import com.talnetro.workapps.network.DownloadManager;

import java.io.File;

/**
 * 后台下载新版本安装包（extra "downUrl"），下载完成后打开安装界面
 */
public class DownApkService extends Service {
    /**
     * 是否正在后台下载
     */
    public static boolean isDownLoading = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String url = intent == null ? null : intent.getStringExtra("downUrl");
        if (TextUtils.isEmpty(url) || isDownLoading) {
            return START_NOT_STICKY;
        }
        isDownLoading = true;
        DownloadManager.getInstance().download(url, 0, new DownLoadCallBack() {
            @Override
            public void onSuccess(DownLoadInfo downLoadInfo) {
                isDownLoading = false;
                DownloadManager.getInstance().stop(url);
                ToastUtils.showShort("下载成功");
                try {
                    FileUtil.installApk(DownApkService.this, "com.talnetro.workapps.fileprovider", new File(downLoadInfo.getSavepath()));
                } catch (Exception e) {
                    MLog.e("后台下载", e.toString());
                }
                stopSelf();
            }

            @Override
            public void onFail(String desc) {
                isDownLoading = false;
                ToastUtils.showShort("下载失败：" + desc);
                stopSelf();
            }

            @Override
            public void onProgress(long downSize, long totalSize) {
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
