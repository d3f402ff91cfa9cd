/*
 * Opens the record of a forwarded message bundle. The row is drawn by ChatViewTransfer. A click
 * hides the input, stops voice playback and drops rejected messages. It then parses the forward
 * payload and starts TransferRecordActivity with it, and a long click opens the row popup.
 */
package com.talnetro.workapps.ui.xchat.chatui.msgclick;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.ui.chat_msg.TransferMsg;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageAdapter;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageList;
import com.talnetro.workapps.ui.xchat.chatui.msgview.BaseChatView;
import com.talnetro.workapps.ui.xchat.chatui.msgview.ChatViewTransfer;
import com.talnetro.workapps.ui.xchat.chatui.msgview.ChatVoicePlayer;
import com.talnetro.workapps.ui.xchat.setting.TransferRecordActivity;

/**
 * 转发消息
 */

public class ChatTransferHandlerPresenter extends BaseChatPresenter {

    @Override
    protected BaseChatView onCreateChatRow(Activity context, ChatMsgListBean message, int position, ChatMessageAdapter adapter, ChatMessageList.MessageListItemClickListener messageListItemClickListener) {
        return new ChatViewTransfer(context,message,position,adapter);
    }

    @Override
    public void onContentClick(ChatMsgListBean message, View v, int position, Activity activity) {
        chatBottomCallBack.showDefaultInput(false);

        // 停止音频播放
        ChatVoicePlayer voicePlayer = ChatVoicePlayer.getInstance(activity);
        if (voicePlayer != null) {
            voicePlayer.stop();
        }

        // Messages with no type, of type notify, or rejected by the row's status check end the
        // click here; playback was already stopped above, so audio halts even for ignored clicks.
        if (TextUtils.isEmpty(message.exChangeMsg.msgType))return;
        if (TextUtils.equals(message.exChangeMsg.msgType,"notify"))return;
        if (!chatRow.checkStatusHandle(message))return;

        TransferMsg transferMsg = TransferMsg.getMsg(message.exChangeMsg.msg);
        // A payload that fails to parse, or that lists no message ids, has nothing to show, so no
        // screen opens.
        if (transferMsg == null || ListUtils.isEmpty(transferMsg.msg_ids))return;

        // The record screen receives the adapter's chat type and chat id, the tapped message id,
        // and the parsed TransferMsg itself; putExtra accepts that object only because it is
        // Parcelable or Serializable.
        context.startActivity(new Intent(context, TransferRecordActivity.class)
                .putExtra("chatType",adapter.chatType)
                .putExtra("chatId",adapter.chatId)
                .putExtra("msgId",message.chatMessage.msg.id)
                .putExtra("msg",transferMsg));
    }

    @Override
    public void onContentLongClick(ChatMsgListBean message, View v, Activity context) {
        chatRow.longClickWithPop(message,v,null);
    }

    @Override
    public void onDetachedFromWindow() {

    }
}
