/*
 * Turns a native team/applyList push into an Intent for ApplyListActivity, carrying the message's
 * teamId parameter as a long extra.
 */
package com.talnetro.workapps.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.talnetro.workapps.ui.team.ApplyListActivity;

/**
 * apply list
 *
 */
final class ApplyListPushHandler extends NativePushHandler {

    @Override
    Intent newIntent(@NonNull Context context, @NonNull PushMessage message) {
        // 0 is passed as the fallback when teamId is absent or unreadable.
        long teamId = message.queryParamAsLong("teamId", 0);
        return new Intent(context, ApplyListActivity.class)
                .putExtra("teamId", teamId);
    }
}
