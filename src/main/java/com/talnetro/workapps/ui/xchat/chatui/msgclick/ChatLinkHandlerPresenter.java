/*
 * Presenter that builds ChatViewLink rows. A tap parses the message body with LinkMsg and opens a
 * screen chosen by the link's source type. A long press shows the row's popup.
 */
package com.talnetro.workapps.ui.xchat.chatui.msgclick;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.ui.BaseWebViewActivity;
import com.talnetro.workapps.ui.chat_msg.LinkMsg;
import com.talnetro.workapps.ui.file.ReviewFileActivity;
import com.talnetro.workapps.ui.team.TopicDetailActivity2;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageAdapter;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageList;
import com.talnetro.workapps.ui.xchat.chatui.msgview.BaseChatView;
import com.talnetro.workapps.ui.xchat.chatui.msgview.ChatViewLink;
import com.talnetro.workapps.ui.xchat.chatui.msgview.ChatVoicePlayer;

/**
 * 链接
 */
public class ChatLinkHandlerPresenter extends BaseChatPresenter {
    @Override
    protected BaseChatView onCreateChatRow(Activity context, ChatMsgListBean message, int position,
                                           ChatMessageAdapter adapter, ChatMessageList.MessageListItemClickListener chatListViewItemClickListener) {
        return new ChatViewLink(context, message, position, adapter);
    }

    @Override
    public void onContentClick(ChatMsgListBean message, View view, int position, Activity activity) {
        // Every tap first does this and stops any voice playback, even when the message type then
        // ends the tap.
        chatBottomCallBack.showDefaultInput(false);  //底部弹框隐藏
        ChatVoicePlayer instance = ChatVoicePlayer.getInstance(activity);
        if (instance != null) {
            instance.stop();
        }
        // An empty type and the notify type stop here, before the status check and before any
        // navigation.
        if (TextUtils.isEmpty(message.exChangeMsg.msgType)) {
        } else if (TextUtils.equals(message.exChangeMsg.msgType, "notify")) {
            //系统消息
        } else {

            // If the row's status check returns false, the link is never parsed.
            if (!chatRow.checkStatusHandle(message)) {
                return;
            }


            LinkMsg msg = LinkMsg.getMsg(message.exChangeMsg.msg);
            // The source type picks the destination. Type 1 opens the topic detail with the id
            // from LinkMsg.getId. Type 2 opens the file review with that id and owner_type 1. Any
            // other type, or a link with no source, opens the web view on msg.url. For example,
            // source_type 2 with id 42 starts ReviewFileActivity with fileId 42.
            if (null != msg.source) {
                if (msg.source.source_type == 1) {//讨论
                    long topicId = LinkMsg.getId(msg);
                    context.startActivity(new Intent(context, TopicDetailActivity2.class).putExtra("topicId", topicId));
                } else if (msg.source.source_type == 2) {//文件
                    long fileId = LinkMsg.getId(msg);
                    // owner_type is always 1 on this path, whatever the link carries.
                    context.startActivity(new Intent(context, ReviewFileActivity.class)
                            .putExtra("fileId", fileId).putExtra("owner_type", 1));
                } else {
                    context.startActivity(new Intent(context, BaseWebViewActivity.class)
                            .putExtra("url", msg.url));
                }
            } else {
                context.startActivity(new Intent(context, BaseWebViewActivity.class)
                        .putExtra("url", msg.url));
            }

        }
    }

    @Override
    public void onContentLongClick(ChatMsgListBean message, View v, Activity activity) {
        chatRow.longClickWithPop(message, v, null);
    }

    @Override
    public void onDetachedFromWindow() {

    }
}
