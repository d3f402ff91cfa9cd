/*
 * Refreshes the user token whenever it receives the refresh-token broadcast; any other action is
 * only logged.
 */
package com.talnetro.workapps.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talnetro.workapps.helper.TokenModel;
import com.talnetro.workapps.utils.L;

/**
 * 定时广播器，目前用于在后台保持刷新 user token
 *
 */
public class TimeBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        L.v("TokenModel", "TimeBroadcastReceiver.onReceive " + context + ", " + intent);
        // Constant first, so a null action compares as false instead of throwing.
        if ("com.talnetro.workapps.refresh.token".equals(intent.getAction())) {
            L.v("TokenModel", "TimeBroadcastReceiver.onReceive refresh user token");
            // Catching Throwable keeps a failed refresh from escaping onReceive; the error is
            // logged instead.
            try {
                TokenModel.get().refreshUserToken();
            } catch (Throwable e) {
                L.e(e);
            }
        }
    }
}
