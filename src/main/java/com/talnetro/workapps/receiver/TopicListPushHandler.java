package com.talnetro.workapps.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.talnetro.workapps.ui.team.TeamMainActivity;

/**
 * topic list
 *
 */
final class TopicListPushHandler extends NativePushHandler {

    @Override
    Intent newIntent(@NonNull Context context, @NonNull PushMessage message) {
        long teamId = message.queryParamAsLong("teamId", 0);
        // Opens the same screen as TeamMainPushHandler, but with tabIndex 0 and mustOpenComponent
        // added. teamId falls back to 0.
        return new Intent(context, TeamMainActivity.class)
                .putExtra("teamId", teamId)
                .putExtra("tabIndex", 0) // 主题是第一个tab (TeamMainActivityVM.topicClick)
                .putExtra("mustOpenComponent", true);
    }
}
