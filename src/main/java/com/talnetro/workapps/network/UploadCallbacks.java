/*
 * Upload callback that adds integer percentage progress to BaseCallback.
 */
package com.talnetro.workapps.network;

public abstract class UploadCallbacks extends BaseCallback {
    /**
     * 进度回调
     *
     * @param percentage 0-100
     */
    public abstract void onProgressUpdate(int percentage);
}
