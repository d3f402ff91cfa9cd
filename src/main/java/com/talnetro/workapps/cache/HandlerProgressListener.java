/*
 * Wraps a ProgressListener so onChanged runs on the handler's looper thread, directly when the
 * caller is already there and posted otherwise. Posted updates keep the current, total and percent
 * values captured at the call. of skips wrapping when either argument is null.
 */
package com.talnetro.workapps.cache;

import android.os.Handler;
import android.os.Looper;

class HandlerProgressListener implements ProgressListener {

    private Handler handler;
    private ProgressListener listener;

    static ProgressListener of(Handler handler, ProgressListener listener) {
        return handler == null || listener == null ? listener : new HandlerProgressListener(handler, listener);
    }

    private HandlerProgressListener(Handler handler, ProgressListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onChanged(long current, long total, int percent) {
        if (handler.getLooper() == Looper.myLooper()) {
            listener.onChanged(current, total, percent);
        } else {
            handler.post(() -> listener.onChanged(current, total, percent));
        }
    }
}
