/*
 * Opens a tapped video message in the image pager. The row is drawn by ChatViewVideo. A click
 * hides the input, stops voice playback and drops messages with no type, of type notify, or
 * rejected by the row check. It then stores the adapter's message list on a shared holder and
 * launches the pager at the tapped message's id.
 */
package com.talnetro.workapps.ui.xchat.chatui.msgclick;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.ui.xchat.AtMemberListUtils;
import com.talnetro.workapps.ui.xchat.ImagePagerActivity;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageAdapter;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageList;
import com.talnetro.workapps.ui.xchat.chatui.msgview.BaseChatView;
import com.talnetro.workapps.ui.xchat.chatui.msgview.ChatViewVideo;
import com.talnetro.workapps.ui.xchat.chatui.msgview.ChatVoicePlayer;

/**
 * 视频消息
 */

public class ChatVideoHandlerPresenter extends BaseChatPresenter {

    @Override
    protected BaseChatView onCreateChatRow(Activity context, ChatMsgListBean message, int position, ChatMessageAdapter adapter, ChatMessageList.MessageListItemClickListener messageListItemClickListener) {
        return new ChatViewVideo(context,message,position,adapter);
    }

    @Override
    public void onContentClick(ChatMsgListBean message, View v, int position, Activity activity) {
        chatBottomCallBack.showDefaultInput(false);

        // 停止音频播放
        ChatVoicePlayer voicePlayer = ChatVoicePlayer.getInstance(activity);
        if (voicePlayer != null) {
            voicePlayer.stop();
        }

        if (TextUtils.isEmpty(message.exChangeMsg.msgType))return;
        if (TextUtils.equals(message.exChangeMsg.msgType,"notify"))return;
        if (!chatRow.checkStatusHandle(message))return;

        // The full message list goes onto the AtMemberListUtils singleton before launch, because
        // launch itself is handed only the context and the tapped message id.
        AtMemberListUtils.getInstance().setChatMsgList(adapter.chatMessages);
        ImagePagerActivity.launch(context,message.chatMessage.msg.id);
    }

    @Override
    public void onContentLongClick(ChatMsgListBean message, View v, Activity context) {
        // Long clicks open the row popup with no player manager.
        chatRow.longClickWithPop(message,v,null);
    }

    @Override
    public void onDetachedFromWindow() {

    }
}
