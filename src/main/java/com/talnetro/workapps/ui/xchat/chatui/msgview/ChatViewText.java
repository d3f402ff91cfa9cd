/*
 * Draws a plain text bubble. The layout is chosen by message direction, and the parsed TextMsg
 * text is put in one TextView. Each bind attaches a fresh touch listener. That listener consumes
 * the release of a press held longer than 500 ms, so the TextView does not handle such a release
 * itself. Send-state callbacks switch the base class's progress bar and failure icon, if present.
 */
package com.talnetro.workapps.ui.xchat.chatui.msgview;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talnetro.utilsmanager.system.GetAndroidScreenSize;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.ui.chat_msg.TextMsg;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageAdapter;

import org.jetbrains.annotations.NotNull;

public class ChatViewText extends BaseChatView {

    private TextView textContent;
    private final int screenPixelsWidth;
    private int percent = -1;
    private int position;

    public ChatViewText(Activity ctx, ChatMsgListBean msg, int itemType, ChatMessageAdapter adapter) {
        super(ctx, msg, itemType, adapter);
        this.position = itemType;
        screenPixelsWidth = GetAndroidScreenSize.getScreenPixelsWidth(ctx);
    }

    @Override
    protected void onInflateView() {
        // the first message type is a sent message, all others are received
        int resId = message.chatMessage.getType().ordinal() == STATUS_SENT
                ? R.layout.new_chat_item_sent_text : R.layout.new_chat_item_receive_text;
        inflater.inflate(resId, this);
    }

    @Override
    protected void onFindViewById() {
        textContent = findViewById(R.id.textContent);
    }

    @Override
    public void onSetUpView() {
        TextMsg textMsg = TextMsg.getMsg(message.exChangeMsg.msg);
        textContent.setText(textMsg.text);
        // A new listener object is made on every bind, so its stored press time never carries over
        // from a previous message.
        textContent.setOnTouchListener(getListener());
    }

    /**
     * Consumes the release of a touch held longer than 500 ms.
     */
    @NotNull
    private OnTouchListener getListener() {
        return new OnTouchListener() {
            // Holds the time of the last ACTION_DOWN, or -1 after a long press has been consumed.
            // Before any press it is 0.
            private long downTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        this.downTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Cancel and release share the same test. A press of 600 ms returns true,
                        // so the TextView's own onTouchEvent never sees that up event. A 300 ms
                        // tap falls through to false and is handled normally.
                        if (downTime != -1 && System.currentTimeMillis() - this.downTime > 500L) {
                            // Resetting to -1 ensures that a later up or cancel without a new down
                            // is not consumed a second time for the same press.
                            this.downTime = -1L;
                            return true;
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        };
    }

    @Override
    protected void onViewUpdate(ChatMsgListBean msg) {
        this.message = msg;
        onSetUpView();
    }

    @Override
    protected void onViewProgressUpdate(int percent) {
        // The percentage is discarded. Any progress update only shows the spinner and hides the
        // failure icon.
        onMessageInProgress();
    }

    @Override
    protected void onUpdateSendStatus(int sendStatus) {
        // Only -2 switches to the failure icon. Other status values leave the current indicators
        // as they are.
        if (sendStatus == -2)
            onMessageError();
    }

    private void onMessageError() {
        if (progressbar != null) {
            progressbar.setVisibility(View.GONE);
            imageFail.setVisibility(VISIBLE);
        }
    }

    private void onMessageInProgress() {
        if (progressbar != null) {
            progressbar.setVisibility(View.VISIBLE);
            imageFail.setVisibility(View.GONE);
        }
    }
}
