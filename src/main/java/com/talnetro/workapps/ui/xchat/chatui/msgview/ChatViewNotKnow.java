/*
 * Stands in for message types this view set cannot render. It reuses the plain text bubble layout
 * for the sender's side and always shows the same fixed notice instead of the payload. Progress
 * and failure updates only toggle the inherited progress bar and failure icon.
 */
package com.talnetro.workapps.ui.xchat.chatui.msgview;

import android.app.Activity;
import android.widget.TextView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageAdapter;

public class ChatViewNotKnow extends BaseChatView {
    public ChatViewNotKnow(Activity context, ChatMsgListBean message, int position, ChatMessageAdapter adapter) {
        super(context, message, position, adapter);
    }

    private TextView textContent;
    private int percent = -1;

    @Override
    protected void onInflateView() {
        boolean isSender = message.chatMessage.getType().ordinal() == STATUS_SENT;
        // The text layouts are reused, so only a textContent view needs to be bound.
        inflater.inflate(isSender ? R.layout.new_chat_item_sent_text : R.layout.new_chat_item_receive_text, this);
    }

    @Override
    protected void onFindViewById() {
        textContent = (TextView) findViewById(R.id.textContent);
    }

    @Override
    public void onSetUpView() {
        // The payload is never read; every message of this kind shows the same fixed text.
        textContent.setText("未知消息，当前版本不支持查看");
    }

    @Override
    protected void onViewUpdate(ChatMsgListBean message) {
        this.message = message;
        onSetUpView();
    }

    @Override
    protected void onViewProgressUpdate(int progress) {
        // The progress value is ignored; only the indicators' visibility changes.
        onMessageInProgress();
    }

    @Override
    protected void onUpdateSendStatus(int status) {
        // Only status -2 shows the failure icon.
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

    private void onMessageInProgress() {
        if (progressbar != null) {
            progressbar.setVisibility(VISIBLE);
            imageFail.setVisibility(GONE);
        }
    }

}
