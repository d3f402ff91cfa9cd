/*
 * Presenter that builds ChatViewImage rows. A tap opens ImagePagerActivity at the tapped message,
 * after storing the chat's message list, and a long press shows the row's popup.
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
import com.talnetro.workapps.ui.xchat.chatui.msgview.ChatViewImage;
import com.talnetro.workapps.ui.xchat.chatui.msgview.ChatVoicePlayer;

/**
 * 图片
 */
public class ChatImageHandlerPresenter extends BaseChatPresenter {
    @Override
    protected BaseChatView onCreateChatRow(Activity context, ChatMsgListBean message, int position,
                                           ChatMessageAdapter adapter, ChatMessageList.MessageListItemClickListener chatListViewItemClickListener) {
        return new ChatViewImage(context, message, position, adapter);
    }

    @Override
    public void onContentClick(ChatMsgListBean message, View view, int position, Activity activity) {
        // Every tap first hides the default input bar and stops any voice playback, even for the
        // types below that are ignored.
        chatBottomCallBack.showDefaultInput(false);
        ChatVoicePlayer instance = ChatVoicePlayer.getInstance(activity);
        if (instance != null) {
            instance.stop();
        }
        // An empty type and the notify type end the tap without opening the pager.
        if (TextUtils.isEmpty(message.exChangeMsg.msgType)) {

        } else if (TextUtils.equals(message.exChangeMsg.msgType, "notify")) {
            //系统消息
        } else {

            // A false result from the row's status check ends the tap before the pager is
            // launched.
            if (!chatRow.checkStatusHandle(message)) {
                return;
            }
            // The adapter's whole message list goes into the shared AtMemberListUtils instance
            // before the launch, which itself carries only the tapped message's id.
            AtMemberListUtils.getInstance().setChatMsgList(adapter.chatMessages);
            ImagePagerActivity.launch(context, message.chatMessage.msg.id);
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
