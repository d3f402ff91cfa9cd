/*
 * Presenter that builds a ChatViewChannelTop row for a message. Its click, long-click and detach
 * overrides are all empty, so these rows ignore those actions. Only the base resend confirmation
 * and direction handling apply.
 */
package com.talnetro.workapps.ui.xchat.chatui.msgclick;

import android.app.Activity;
import android.view.View;

import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageAdapter;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageList;
import com.talnetro.workapps.ui.xchat.chatui.msgview.BaseChatView;
import com.talnetro.workapps.ui.xchat.chatui.msgview.ChatViewChannelTop;

public class ChatChannelTopHandlerPresenter extends BaseChatPresenter {
    @Override
    protected BaseChatView onCreateChatRow(Activity context, ChatMsgListBean message, int position,
                                           ChatMessageAdapter adapter, ChatMessageList.MessageListItemClickListener chatListViewItemClickListener) {
        // The item click listener is not passed here; the row gets it later through setup.
        return new ChatViewChannelTop(context, message, position, adapter);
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
