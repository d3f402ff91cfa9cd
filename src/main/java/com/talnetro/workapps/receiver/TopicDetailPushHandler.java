/*
 * Builds an Intent for a native topic/details push that opens TopicDetailActivity2 with the
 * message's topicId as a long extra.
 */
package com.talnetro.workapps.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.talnetro.workapps.ui.team.TopicDetailActivity2;

/**
 * topic detail
 *
 */
final class TopicDetailPushHandler extends NativePushHandler {

    @Override
    Intent newIntent(@NonNull Context context, @NonNull PushMessage message) {
        // 0 is passed as the fallback when topicId is absent or unreadable.
        long topicId = message.queryParamAsLong("topicId", 0);
        return new Intent(context, TopicDetailActivity2.class)
                .putExtra("topicId", topicId);
    }
}
