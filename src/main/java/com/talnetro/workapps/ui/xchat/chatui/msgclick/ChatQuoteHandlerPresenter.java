/*
 * Handles taps on quoted-message rows. The row is drawn by ChatViewQuote. A click hides the input
 * and stops any voice playback, then checks the message and asks the bottom callback to jump to
 * the message being quoted. A long click opens the row popup with no player manager.
 */
package com.talnetro.workapps.ui.xchat.chatui.msgclick;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.ui.chat_msg.QuoteMsg;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageAdapter;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageList;
import com.talnetro.workapps.ui.xchat.chatui.msgview.BaseChatView;
import com.talnetro.workapps.ui.xchat.chatui.msgview.ChatViewQuote;
import com.talnetro.workapps.ui.xchat.chatui.msgview.ChatVoicePlayer;

/**
 * 引用消息
 */

public class ChatQuoteHandlerPresenter extends BaseChatPresenter {

    @Override
    protected BaseChatView onCreateChatRow(Activity context, ChatMsgListBean message, int position, ChatMessageAdapter adapter, ChatMessageList.MessageListItemClickListener messageListItemClickListener) {
        return new ChatViewQuote(context,message,position,adapter);
    }

    @Override
    public void onContentClick(ChatMsgListBean message, View v, int position, Activity context) {
        chatBottomCallBack.showDefaultInput(false);

        // 停止音频播放
        ChatVoicePlayer voicePlayer = ChatVoicePlayer.getInstance(context);
        if (voicePlayer != null) {
            voicePlayer.stop();
        }

        // Playback has already stopped by this point, so it stops even when one of these three
        // guards ends the click. The guards skip messages with no type, messages of type notify,
        // and messages the row's own status check rejects.
        if (TextUtils.isEmpty(message.exChangeMsg.msgType))return;
        if (TextUtils.equals(message.exChangeMsg.msgType,"notify"))return;
        if (!chatRow.checkStatusHandle(message))return;

        QuoteMsg quoteMsg = QuoteMsg.getMsg(message.exChangeMsg.msg);
        // The quoted id is parsed from the message payload as a long and narrowed here to the int
        // that clearAllMsgAndGo takes.
        int chatMsgId = NumberUtils.formatLongToInt(quoteMsg.quote_msg_id);

        chatBottomCallBack.clearAllMsgAndGo(chatMsgId);
    }

    @Override
    public void onContentLongClick(ChatMsgListBean message, View v, Activity context) {
        chatRow.longClickWithPop(message,v,null);
    }

    @Override
    public void onDetachedFromWindow() {

    }
}
