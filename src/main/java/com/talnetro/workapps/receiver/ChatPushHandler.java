/*
 * Opens a private chat for a native chat push, taking the chat type, chat id and message id from
 * the message parameters.
 */
package com.talnetro.workapps.receiver;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talnetro.workapps.ui.xchat.XChatUtils;

/**
 * 处理聊天消息推送
 *
 */
final class ChatPushHandler implements PushHandler {

    @Override
    public boolean handle(@NonNull Context context, @NonNull PushMessage message) {
        // Read as raw text, so it is null when the parameter is absent.
        String chatType = message.queryParam("chat_type");
        int chatId = message.queryParamAsInt("chat_id", 0);
        int msgId = message.queryParamAsInt("msg_id", 0);
        XChatUtils.getInstance().goToPrivateChat(context, chatId, chatType, msgId);
        // Always reports the push as handled once the chat call returns.
        return true;
    }
}
