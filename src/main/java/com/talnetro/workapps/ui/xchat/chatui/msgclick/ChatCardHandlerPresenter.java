/*
 * Presenter that builds a ChatViewCard row for a message. It overrides the click, long-click and
 * detach callbacks with empty bodies, so these rows do nothing on those actions. Resend
 * confirmation still comes from the base class.
 */
package com.talnetro.workapps.ui.xchat.chatui.msgclick;

import android.app.Activity;
import android.view.View;

import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageAdapter;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageList;
import com.talnetro.workapps.ui.xchat.chatui.msgview.BaseChatView;
import com.talnetro.workapps.ui.xchat.chatui.msgview.ChatViewCard;

/**
 * 名片消息
 */
public class ChatCardHandlerPresenter extends BaseChatPresenter {
    @Override
    protected BaseChatView onCreateChatRow(Activity context, ChatMsgListBean message, int position,
                                           ChatMessageAdapter adapter, ChatMessageList.MessageListItemClickListener chatListViewItemClickListener) {
        // The item click listener is not passed here; the row gets it later through setup.
        return new ChatViewCard(context, message, position, adapter);
    }

    @Override
    public void onContentClick(ChatMsgListBean message, View view, int position, Activity activity) {

    }

    @Override
    public void onContentLongClick(ChatMsgListBean message, View v, Activity activity) {

    }

    @Override
    public void onDetachedFromWindow() {

    }
}
