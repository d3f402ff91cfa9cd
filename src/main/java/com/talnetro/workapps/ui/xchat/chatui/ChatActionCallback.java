/*
 * Callbacks that a chat message row hands to its presenter: a tap or long press on the content, a
 * tap on resend, and the row detaching from its window.
 */
package com.talnetro.workapps.ui.xchat.chatui;

import android.app.Activity;
import android.view.View;

import com.talnetro.workapps.bean.chat.ChatMsgListBean;

public interface ChatActionCallback {
    void onContentClick(ChatMsgListBean message, View view, int position, Activity activity);

    void onContentLongClick(ChatMsgListBean message, View view, Activity activity);

    void onResendClick(ChatMsgListBean message);

    void onDetachedFromWindow();
}
