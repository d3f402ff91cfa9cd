package com.talnetro.workapps.receiver;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * push handler
 * <p>
 * a PushHandler handles some {@link PushMessage}
 *
 */
public interface PushHandler {

    /**
     * Log tag shared by handlers, for example GlobalPushHandler.
     */
    String TAG = "PushHandler";

    /**
     * handle push message
     *
     * @param context context
     * @param message push message (checked valid)
     * @return whether this method successfully handled message
     */
    boolean handle(@NonNull Context context, @NonNull PushMessage message);
}
