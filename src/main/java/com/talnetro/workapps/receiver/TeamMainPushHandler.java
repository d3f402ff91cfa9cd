/*
 * Builds an Intent for a native team/home push that opens TeamMainActivity for the message's
 * teamId, with no tab chosen.
 */
package com.talnetro.workapps.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.talnetro.workapps.ui.team.TeamMainActivity;

/**
 * team main
 *
 */
final class TeamMainPushHandler extends NativePushHandler {

    @Override
    Intent newIntent(@NonNull Context context, @NonNull PushMessage message) {
        // 0 is passed as the fallback when teamId is absent or unreadable.
        long teamId = message.queryParamAsLong("teamId", 0);
        return new Intent(context, TeamMainActivity.class)
                .putExtra("teamId", teamId);
    }
}
