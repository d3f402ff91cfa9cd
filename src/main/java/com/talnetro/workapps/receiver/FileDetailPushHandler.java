/*
 * Builds an Intent for ReviewFileActivity from a native file/details push, passing the fileId
 * parameter as a long extra.
 */
package com.talnetro.workapps.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.talnetro.workapps.ui.file.ReviewFileActivity;

/**
 * file detail
 *
 */
final class FileDetailPushHandler extends NativePushHandler {

    @Override
    Intent newIntent(@NonNull Context context, @NonNull PushMessage message) {
        long fileId = message.queryParamAsLong("fileId", 0);
        // owner_type is fixed at 2 for every file opened from a push.
        return new Intent(context, ReviewFileActivity.class)
                .putExtra("fileId", fileId)
                .putExtra("owner_type", 2);
    }
}
