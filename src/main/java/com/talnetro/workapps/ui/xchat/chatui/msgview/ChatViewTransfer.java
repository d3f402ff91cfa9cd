/*
 * Draws a forwarded chat-record card. It parses the message as a TransferMsg, turns its snap field
 * into a TransferDes summary, and shows the summary's title and content. The layout follows
 * message direction. Send-state callbacks switch the base class's progress bar and failure icon
 * when the layout has them.
 */
package com.talnetro.workapps.ui.xchat.chatui.msgview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.ui.chat_msg.TransferDes;
import com.talnetro.workapps.ui.chat_msg.TransferMsg;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageAdapter;

public class ChatViewTransfer extends BaseChatView {

    private TextView textContent, textTitle;

    public ChatViewTransfer(Activity ctx, ChatMsgListBean message, int itemType, ChatMessageAdapter adapter) {
        super(ctx, message, itemType, adapter);
    }

    @Override
    protected void onInflateView() {
        // the first message type is a sent message, all others are received
        int resId = message.chatMessage.getType().ordinal() == STATUS_SENT
                ? R.layout.new_chat_item_sent_transfer : R.layout.new_chat_item_receive_transfer;
        inflater.inflate(resId, this);
    }

    @Override
    protected void onFindViewById() {
        textContent = findViewById(R.id.textContent);
        textTitle = findViewById(R.id.textTitle);
    }

    @Override
    protected void onViewUpdate(ChatMsgListBean msg) {
        this.message = msg;
        onSetUpView();
    }

    @Override
    protected void onViewProgressUpdate(int percent) {
        onMessageInProgress(percent);
    }

    @Override
    protected void onUpdateSendStatus(int sendStatus) {
        // Only the status -2 shows the failure icon. Every other value leaves the indicators
        // unchanged.
        if (sendStatus == -2)
            onMessageError();
    }

    private void onMessageError() {
        if (progressbar != null) {
            progressbar.setVisibility(View.GONE);
            imageFail.setVisibility(VISIBLE);
        }
    }

    private void onMessageInProgress(int percent) {
        if (progressbar != null) {
            progressbar.setVisibility(View.VISIBLE);
            imageFail.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSetUpView() {
        TransferMsg transferMsg = TransferMsg.getMsg(message.exChangeMsg.msg);
        // transferMsg is used without a null check. Only the derived summary is checked for null
        // below.
        TransferDes msgDes = TransferMsg.getMsgDes(transferMsg.snap);
        if (msgDes != null) {
            // An empty content shows as blank. An empty title falls back to a fixed default label,
            // so the card always has a heading when a summary exists.
            textContent.setText(TextUtils.isEmpty(msgDes.content) ? "" : msgDes.content);
            textTitle.setText(TextUtils.isEmpty(msgDes.title) ? "聊天记录" : msgDes.title);
        } else {
            // Both fields are cleared when there is no summary, so a reused view does not keep the
            // previous card's text.
            textContent.setText("");
            textTitle.setText("");
        }
    }
}
