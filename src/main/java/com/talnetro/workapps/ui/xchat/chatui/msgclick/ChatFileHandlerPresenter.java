/*
 * Presenter that builds ChatViewFile rows. A tap opens the file detail screen for the message
 * content within the adapter's chat, and a long press shows the row's popup.
 */
package com.talnetro.workapps.ui.xchat.chatui.msgclick;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.ui.xchat.XChatUtils;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageAdapter;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageList;
import com.talnetro.workapps.ui.xchat.chatui.msgview.BaseChatView;
import com.talnetro.workapps.ui.xchat.chatui.msgview.ChatViewFile;
import com.talnetro.workapps.ui.xchat.chatui.msgview.ChatVoicePlayer;

/**
 * 文件
 */
public class ChatFileHandlerPresenter extends BaseChatPresenter {
    @Override
    protected BaseChatView onCreateChatRow(Activity context, ChatMsgListBean message, int position,
                                           ChatMessageAdapter adapter, ChatMessageList.MessageListItemClickListener chatListViewItemClickListener) {
        return new ChatViewFile(context, message, position, adapter);
    }

    @Override
    public void onContentClick(ChatMsgListBean message, View view, int position, Activity activity) {
        // Every tap first hides the default input bar and stops any voice playback, even when the
        // message turns out to be ignored below.
        chatBottomCallBack.showDefaultInput(false);
        ChatVoicePlayer instance = ChatVoicePlayer.getInstance(activity);
        if (instance != null) {
            instance.stop();
        }
        // An empty type and the notify type both stop here without navigating. Only other types go
        // on to the status check.
        if (TextUtils.isEmpty(message.exChangeMsg.msgType)) {
        } else if (TextUtils.equals(message.exChangeMsg.msgType, "notify")) {
            //系统消息
        } else {

            // If the row's status check returns false, the tap ends and nothing is opened.
            if (!chatRow.checkStatusHandle(message)) {
                return;
            }
            // Passes the raw message body and the chat id held by the adapter.
            XChatUtils.getInstance().goToFileDetail(context, message.exChangeMsg.msg, adapter.chatId);
        }


    }

    @Override
    public void onContentLongClick(ChatMsgListBean message, View v, Activity activity) {
        // The popup is shown with a null third argument.
        chatRow.longClickWithPop(message, v, null);
    }

    @Override
    public void onDetachedFromWindow() {

    }


}
