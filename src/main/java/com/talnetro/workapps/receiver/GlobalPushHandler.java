/*
 * Last-resort handler used when neither a path handler nor a default handler matches; it only logs
 * the message.
 */
package com.talnetro.workapps.receiver;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talnetro.workapps.utils.L;

/**
 * global push handler
 *
 */
final class GlobalPushHandler implements PushHandler {

    @Override
    public boolean handle(@NonNull Context context, @NonNull PushMessage message) {
        L.w(TAG, "can't find handler to handle PushMessage: " + message);
        // Returning false tells the dispatcher the push was not handled.
        return false;
    }
}
