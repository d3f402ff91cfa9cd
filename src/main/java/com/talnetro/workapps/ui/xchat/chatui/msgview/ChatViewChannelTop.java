/*
 * Shows the channel header item at the top of a chat. The payload is parsed into a ChannelTopMsg
 * whose title, logo and description fill the layout, and a help link opens a web page in
 * JsBridgeWebActivity. The click listener is attached once, when the views are found. onSetUpView
 * refreshes the content and the link's position tag on every bind. Send state uses the inherited
 * progress bar and failure icon.
 */
package com.talnetro.workapps.ui.xchat.chatui.msgview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.ui.JsBridgeWebActivity;
import com.talnetro.workapps.ui.chat_msg.ChannelTopMsg;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageAdapter;

public class ChatViewChannelTop extends BaseChatView {
    public ChatViewChannelTop(Activity context, ChatMsgListBean message, int position, ChatMessageAdapter adapter) {
        super(context, message, position, adapter);
    }

    private TextView textOpenHelper;
    private TextView textTeamTitle, textTeamDes;
    private ImageView imageTeamLogo;

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.chat_channel_top, this);
    }

    @Override
    protected void onFindViewById() {
        textTeamTitle = findViewById(R.id.textTeamTitle);
        textTeamDes = findViewById(R.id.textTeamDes);
        textOpenHelper = findViewById(R.id.textOpenHelper);
        imageTeamLogo = findViewById(R.id.imageTeamLogo);
        textOpenHelper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the adapter is in multi-select mode the tap is ignored, so selecting rows
                // never navigates away.
                if (adapter.isCheck) {
                    //多选的时候啥都不操作
                    return;
                }
                // The page title and address are passed to the web activity as the title and url
                // string extras.
                context.startActivity(new Intent(context, JsBridgeWebActivity.class)
                        .putExtra("title", "帮助中心")
                        .putExtra("url", "https://app-login.example/helper"));
            }
        });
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

    private void onMessageInProgress(int progress) {
        if (progressbar != null) {
            progressbar.setVisibility(VISIBLE);
            imageFail.setVisibility(GONE);
        }
    }


    @Override
    protected void onSetUpView() {
        ChannelTopMsg msg = ChannelTopMsg.getMsg(message.exChangeMsg.msg);
        // The tag is refreshed on each bind so it matches the row this view currently occupies.
        textOpenHelper.setTag(position);
        textTeamTitle.setText(msg.title);
        // The same drawable serves as both the placeholder and the error image while the logo
        // loads.
        GlideUtils.loadImage(imageTeamLogo, msg.logo, R.drawable.icon_member_error_photo,
                R.drawable.icon_member_error_photo, true);
        textTeamDes.setText(msg.des);
    }
}
