/*
 * Downloads an image over HTTP on a new thread, writes it to the system album through
 * FileUtils.saveToAlbum, and then reports the result. The one shared instance holds no state, so
 * calls may overlap.
 */
package com.talnetro.utilsmanager.image;

import android.content.Context;
import android.os.Handler;

import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.log.MLog;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载网络图片存入系统相册
 */
public class SaveNetImageToAlbum {
    /** 保存成功后发给 handler 的消息 what */
    public static final int MSG_SAVED = 2;
    private static final SaveNetImageToAlbum instance = new SaveNetImageToAlbum();

    public static SaveNetImageToAlbum getInstance() {
        return instance;
    }

    /**
     * 在后台线程下载并保存；成功时向 handler 发送 MSG_SAVED，失败时提示
     */
    public void saveNetImageToAlbum(Context context, String url, Handler handler) {
        // Only the application context is passed to the background thread, so the thread does not
        // hold the caller's activity.
        Context app = context.getApplicationContext();
        new Thread(() -> {
            boolean ok = false;
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                // The extension is png when the URL contains ".png" anywhere, otherwise jpg.
                String name = "IMG_" + System.currentTimeMillis() + "."
                        + (url.toLowerCase().contains(".png") ? "png" : "jpg");
                // Only an HTTP 200 response is saved; any other code or any exception leaves ok
                // false.
                ok = conn.getResponseCode() == 200 && FileUtils.saveToAlbum(app, conn.getInputStream(), name, false);
            } catch (Exception e) {
                MLog.e("SaveNetImageToAlbum", e.toString());
            } finally {
                if (conn != null) conn.disconnect();
            }
            // Success is sent as MSG_SAVED only when a handler was given. A failure shows the
            // toast, called from this background thread.
            if (ok && handler != null) handler.sendEmptyMessage(MSG_SAVED);
            else if (!ok) ToastUtils.showShort("保存失败");
        }).start();
    }
}
