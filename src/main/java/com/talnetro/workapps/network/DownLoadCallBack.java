/*
 * Callback a download reports through: success, byte progress, or a failure message.
 */
package com.talnetro.workapps.network;

public interface DownLoadCallBack {
    void onSuccess(DownLoadInfo downLoadInfo);
    void onProgress(long progress, long total);
    void onFail(String error);
}
