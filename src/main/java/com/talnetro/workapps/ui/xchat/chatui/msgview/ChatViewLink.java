/*
 * Displays a shared link as a sent or received bubble. onSetUpView parses the payload into a
 * LinkMsg, loads its icon with rounded corners, and fills the title and a description built by
 * StringHandleUtils from the whole message. It also shows the optional source channel row. Send
 * progress and failure only toggle the inherited progress bar and failure icon; the progress value
 * itself is not shown.
 */
package com.talnetro.workapps.ui.xchat.chatui.msgview;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.ui.chat_msg.LinkMsg;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageAdapter;

public class ChatViewLink extends BaseChatView {

    public ChatViewLink(Activity context, ChatMsgListBean message, int position, ChatMessageAdapter adapter) {
        super(context, message, position, adapter);
    }

    private TextView textThemeName;
    private TextView textThemeContent;
    private ImageView imageThemePic;
    private ImageView imageChannelLogo;
    private TextView textChannelName;
    private RelativeLayout relativeSource;

    @Override
    protected void onInflateView() {
        // The choice depends on whether the message type's ordinal equals STATUS_SENT, so sent and
        // received bubbles use different layouts.
        boolean isSender = message.chatMessage.getType().ordinal() == STATUS_SENT;
        inflater.inflate(isSender ? R.layout.new_chat_item_sent_theme : R.layout.new_chat_item_receive_theme, this);
    }

    @Override
    protected void onFindViewById() {
        textThemeName = findViewById(R.id.textThemeName);
        textThemeContent = findViewById(R.id.textThemeContent);
        imageThemePic = findViewById(R.id.imageThemePic);
        imageChannelLogo = findViewById(R.id.imageChannelLogo);
        textChannelName = findViewById(R.id.textChannelName);
        relativeSource = findViewById(R.id.relativeSource);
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
        LinkMsg msg = LinkMsg.getMsg(message.exChangeMsg.msg);
        // Corner radius is 4 for the link picture and 2 for the channel logo. Both loads use the
        // same drawable as placeholder and error image.
        GlideUtils.loadRoundImage(imageThemePic, msg.icon,4,
                R.drawable.icon_member_error_photo,
                R.drawable.icon_member_error_photo, true);
        // The description is derived from the whole message, not from a single field.
        String des = StringHandleUtils.setLinkDes(msg);
        textThemeContent.setText(des);
        textThemeName.setText(msg.title);
        // Without a source the row is hidden, so a reused view does not show a previous channel.
        if (msg.source != null) {
            relativeSource.setVisibility(VISIBLE);
            textChannelName.setText(msg.source.source_name);
            GlideUtils.loadRoundImage(imageChannelLogo, msg.source.source_icon,2,
                    R.drawable.icon_member_error_photo,
                    R.drawable.icon_member_error_photo, true);
        } else {
            relativeSource.setVisibility(GONE);
        }
    }
}
