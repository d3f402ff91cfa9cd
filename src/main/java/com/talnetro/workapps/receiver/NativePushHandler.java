/*
 * Base for native pushes: a subclass only builds the Intent to launch, and handle starts it.
 */
package com.talnetro.workapps.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.talnetro.workapps.utils.AndroidUtils;

/**
 * handle native open_mode push message
 *
 */
abstract class NativePushHandler implements PushHandler {

    @Override
    public boolean handle(@NonNull Context context, @NonNull PushMessage message) {
        Intent intent = newIntent(context, message);
        // A null Intent yields false without starting anything; otherwise the result of
        // safeStartActivity is returned.
        return intent != null && AndroidUtils.safeStartActivity(context, intent);
    }

    abstract Intent newIntent(@NonNull Context context, @NonNull PushMessage message);
}
