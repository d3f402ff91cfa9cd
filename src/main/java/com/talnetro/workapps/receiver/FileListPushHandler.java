/*
 * Builds an Intent for a native team/fileList push that opens TeamMainActivity for the message's
 * teamId on its file tab.
 */
package com.talnetro.workapps.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.talnetro.workapps.ui.team.TeamMainActivity;

/**
 * file list
 *
 */
class FileListPushHandler extends NativePushHandler {

    @Override
    Intent newIntent(@NonNull Context context, @NonNull PushMessage message) {
        // 0 is passed as the fallback when teamId is absent or unreadable.
        long teamId = message.queryParamAsLong("teamId", 0);
        // mustOpenComponent asks the team screen to go straight to the chosen tab.
        return new Intent(context, TeamMainActivity.class)
                .putExtra("teamId", teamId)
                .putExtra("tabIndex", 1) // 文件是第二个tab (TeamMainActivityVM.fileClick)
                .putExtra("mustOpenComponent", true);
    }
}
