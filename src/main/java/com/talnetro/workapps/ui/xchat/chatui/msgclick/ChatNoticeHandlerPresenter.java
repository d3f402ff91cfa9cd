/*
 * Presenter that builds ChatViewNotice rows. A tap and detaching do nothing, while a long press
 * opens the row's popup, in the same way as the file, image and link presenters.
 */
package com.talnetro.workapps.ui.xchat.chatui.msgclick;

import android.app.Activity;
import android.view.View;

import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageAdapter;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageList;
import com.talnetro.workapps.ui.xchat.chatui.msgview.BaseChatView;
import com.talnetro.workapps.ui.xchat.chatui.msgview.ChatViewNotice;

/**
 * 提醒消息
 */
public class ChatNoticeHandlerPresenter extends BaseChatPresenter {
    @Override
    protected BaseChatView onCreateChatRow(Activity context, ChatMsgListBean message, int position,
                                           ChatMessageAdapter adapter, ChatMessageList.MessageListItemClickListener chatListViewItemClickListener) {
        return new ChatViewNotice(context, message, position, adapter);
    }


    @Override
    public void onContentClick(ChatMsgListBean message, View view, int position, Activity activity) {

    }

    @Override
    public void onContentLongClick(ChatMsgListBean message, View v, Activity activity) {
        // The popup is shown with a null third argument. Unlike those presenters, the input bar is
        // not hidden and playback is not stopped first.
        chatRow.longClickWithPop(message, v, null);

    }

    @Override
    public void onDetachedFromWindow() {

    }
}
