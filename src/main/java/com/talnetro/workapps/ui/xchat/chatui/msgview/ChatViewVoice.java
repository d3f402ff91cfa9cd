package com.talnetro.workapps.ui.xchat.chatui.msgview;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.ui.chat_msg.VoiceMsg;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageAdapter;

public class ChatViewVoice extends BaseChatView {
    private TextView textVoiceNotRead;
    private TextView textVoiceSize;
    private ImageView imageVoice;
    private AnimationDrawable voiceAnimation;

    public ChatViewVoice(Activity activity, ChatMsgListBean message, int position, ChatMessageAdapter adapter) {
        super(activity, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // ordinal 0: sent message, otherwise received
        if (message.chatMessage.getType().ordinal() == STATUS_SENT) {
            inflater.inflate(R.layout.new_chat_item_sent_voice, this);
        } else {
            inflater.inflate(R.layout.new_chat_item_receive_voice, this);
        }
    }

    @Override
    protected void onFindViewById() {
        textVoiceNotRead = (TextView) findViewById(R.id.textVoiceNotRead);
        textVoiceSize = (TextView) findViewById(R.id.textVoiceSize);
        imageVoice = (ImageView) findViewById(R.id.imageVoice);
    }

    /**
     * Swaps in the new message, then rebinds every field from it, so a reused view shows only the
     * new message's state.
     */
    @Override
    protected void onViewUpdate(ChatMsgListBean msg) {
        message = msg;
        onSetUpView();
    }

    @Override
    protected void onViewProgressUpdate(int progress) {
        onMessageInProgress(progress);
    }

    @Override
    protected void onUpdateSendStatus(int extra) {
        // Only status -2 is handled. It hides the progress bar and shows the failure icon, and any
        // other value leaves the view unchanged.
        if (extra == -2) {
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
        VoiceMsg msg = VoiceMsg.getMsg(message.exChangeMsg.msg);
        // Duration is in milliseconds and is cut to whole seconds, so 12500 shows as 12″.
        textVoiceSize.setText(msg.duration / 1000 + "″");
        setVoiceBg(msg.duration, relativeContent);

        // ordinal 1: received message
        if (message.chatMessage.getType().ordinal() == STATUS_RECEIVED && message.exChangeMsg.chatRxMsg.isOpen) {
            if (textVoiceNotRead != null) {
                textVoiceNotRead.setVisibility(GONE);
            }
        } else {
            // The unread mark is hidden only for a received message that has been opened. Sent
            // messages and unopened ones show it whenever the layout has that view.
            if (textVoiceNotRead != null) {
                textVoiceNotRead.setVisibility(VISIBLE);
            }
        }

        ChatVoicePlayer voicePlayer = ChatVoicePlayer.getInstance(activity);
        if (voicePlayer == null) {
            return;
        }
        // A rebound view whose message is the one now playing restarts its animation, so it keeps
        // animating after scrolling away and back.
        if (voicePlayer.isPlaying() && message.chatMessage.msg.id == voicePlayer.getCurrentMsgId()) {
            startVoicePlayAnimation();
        }
    }

    /**
     * Bubble width is 60dp plus 2dp per whole second, converted to pixels. For example, 10 s at
     * density 2.0 gives (60 + 20) × 2 = 160 px, and no upper bound is applied.
     */
    private void setVoiceBg(int duration, View v) {
        int sec = duration / 1000;
        v.getLayoutParams().width = (int) ((60 + sec * 2) * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Posts to the UI thread, so it may be called from player callbacks on any thread. The cast
     * below requires both drawables to be animation lists.
     */
    public void startVoicePlayAnimation() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (message.chatMessage.getType().ordinal() == STATUS_RECEIVED) {
                    imageVoice.setImageResource(R.drawable.anim_voice_receive);
                } else {
                    imageVoice.setImageResource(R.drawable.anim_voice_send);
                }
                voiceAnimation = (AnimationDrawable) imageVoice.getDrawable();
                voiceAnimation.start();

            }
        });
    }

    /**
     * Stops the animation only if one was started, then restores the static icon that matches the
     * message direction.
     */
    public void stopVoicePlayAnimation() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (voiceAnimation != null) {
                    voiceAnimation.stop();
                }
                if (message.chatMessage.getType().ordinal() == STATUS_RECEIVED) {
                    imageVoice.setImageResource(R.drawable.ic_msg_voice_receive);
                } else {
                    imageVoice.setImageResource(R.drawable.ic_msg_voice_send);
                }
            }
        });
    }


}
