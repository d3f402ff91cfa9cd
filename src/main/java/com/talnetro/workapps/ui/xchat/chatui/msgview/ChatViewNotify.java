/*
 * Draws a notification row in the chat list. It inflates one fixed layout whatever the direction
 * of the message and fills its single text view with the message text after it passes through
 * SetMemberInfoUtil.parseContent together with the adapter's member list and emid. A rebind
 * through onViewUpdate swaps the message and redraws. The progress and error callbacks are
 * accepted but leave the view unchanged.
 */
package com.talnetro.workapps.ui.xchat.chatui.msgview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.SpannableString;
import android.widget.TextView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageAdapter;
import com.talnetro.workapps.utils.SetMemberInfoUtil;

@SuppressLint("ViewConstructor")
public class ChatViewNotify extends BaseChatView {
    private TextView textNotifyContent;

    public ChatViewNotify(Activity ctx, ChatMsgListBean message, int itemType, ChatMessageAdapter adapter) {
        super(ctx, message, itemType, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.new_chat_item_notify, this);
    }

    @Override
    protected void onFindViewById() {
        textNotifyContent = findViewById(R.id.textNotifyContent);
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
        // Only the status value -2 is acted on, and the error handler it reaches has an empty
        // body, so this row shows no visible send state at all.
        if (sendStatus == -2)
            onMessageError();
    }

    @Override
    protected void onSetUpView() {
        // The adapter's member list and emid go in with the raw message text, and the returned
        // SpannableString is shown as it is. The code here does no null check, so the message must
        // carry exChangeMsg.
        SpannableString content = SetMemberInfoUtil.parseContent(context, message.exChangeMsg.msg, adapter.memberBeanList, adapter.emid, false);
        textNotifyContent.setText(content);
    }

    private void onMessageError() {
    }

    private void onMessageInProgress(int percent) {
    }
}
