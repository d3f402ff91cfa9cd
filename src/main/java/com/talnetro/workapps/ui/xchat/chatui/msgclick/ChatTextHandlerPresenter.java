/*
 * Handles a plain text row, drawn by ChatViewText. A click only logs and hides the input, and a
 * long click logs and opens the row popup.
 */
package com.talnetro.workapps.ui.xchat.chatui.msgclick;

import android.app.Activity;
import android.view.View;

import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageAdapter;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageList;
import com.talnetro.workapps.ui.xchat.chatui.msgview.BaseChatView;
import com.talnetro.workapps.ui.xchat.chatui.msgview.ChatViewText;

/**
 * 文本消息
 */

public class ChatTextHandlerPresenter extends BaseChatPresenter {

    @Override
    protected BaseChatView onCreateChatRow(Activity context, ChatMsgListBean message, int position, ChatMessageAdapter adapter, ChatMessageList.MessageListItemClickListener messageListItemClickListener) {
        return new ChatViewText(context,message,position,adapter);
    }

    @Override
    public void onContentClick(ChatMsgListBean message, View v, int position, Activity context) {
        MLog.e("ChatTextHandlerPresenter","onContentClick 我被点击了");
        // 关闭输入法
        chatBottomCallBack.showDefaultInput(false);
    }

    @Override
    public void onContentLongClick(ChatMsgListBean message, View v, Activity context) {
        MLog.e("ChatTextHandlerPresenter","onContentClick 我被长按了");
        // Null goes in as the third argument because text rows hand no player manager to the
        // popup; the voice presenter passes its player's manager there instead.
        chatRow.longClickWithPop(message,v,null);
    }

    @Override
    public void onDetachedFromWindow() {

    }
}
