/*
 * Displays a notice as a sent or received bubble. The payload is parsed into a NoticeMsg whose
 * title and text fill the layout, and an extra label appears when the notice is flagged as
 * addressed to all. Progress and failure updates toggle the inherited progress bar and failure
 * icon.
 */
package com.talnetro.workapps.ui.xchat.chatui.msgview;

import android.app.Activity;
import android.widget.TextView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.ui.chat_msg.NoticeMsg;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageAdapter;

public class ChatViewNotice extends BaseChatView {

    public ChatViewNotice(Activity context, ChatMsgListBean message, int position, ChatMessageAdapter adapter) {
        super(context, message, position, adapter);
    }

    private TextView textNotice, textAtAll;
    private TextView textTitle;

    @Override
    protected void onInflateView() {
        int type = message.chatMessage.getType().ordinal();
        // STATUS_SENT is compared with the type's ordinal to choose between the sent and received
        // notice layouts.
        inflater.inflate(type == STATUS_SENT ? R.layout.new_chat_item_sent_notice : R.layout.new_chat_item_receive_notice, this);
    }

    @Override
    protected void onFindViewById() {
        textTitle = findViewById(R.id.textTitle);
        textNotice = findViewById(R.id.textNotice);
        textAtAll = findViewById(R.id.textAtAll);
    }

    @Override
    protected void onViewUpdate(ChatMsgListBean message) {
        // Stored before onSetUpView, which reads the field rather than the argument.
        this.message = message;
        onSetUpView();
    }

    @Override
    protected void onViewProgressUpdate(int progress) {
        onMessageInProgress(progress);
    }

    @Override
    protected void onUpdateSendStatus(int status) {
        // Only status -2 counts as a failure.
        if (status == -2) {
            onMessageError();
        }
    }

    private void onMessageError() {
        if (progressbar != null) {
            progressbar.setVisibility(GONE);
            imageFail.setVisibility(VISIBLE);
        }
    }

    private void onMessageInProgress(int progress) {
        if (progressbar != null) {
            progressbar.setVisibility(VISIBLE);
            imageFail.setVisibility(GONE);
        }
    }


    @Override
    protected void onSetUpView() {
        NoticeMsg msg = NoticeMsg.getMsg(message.exChangeMsg.msg);
        textNotice.setText(msg.text);
        textTitle.setText(msg.title);
        // Both branches set visibility, so a recycled view never keeps the label from a previous
        // notice.
        if (msg.is_at_all) {
            textAtAll.setVisibility(VISIBLE);
        } else {
            textAtAll.setVisibility(GONE);
        }
    }
}
