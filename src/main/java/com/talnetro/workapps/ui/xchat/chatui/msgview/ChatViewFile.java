/*
 * Displays a file message in a bubble whose layout depends on whether the current user sent it.
 * onInflateView picks the sent or received layout. onFindViewById binds the name, size, type icon,
 * progress text and optional source row, and onSetUpView fills them from the parsed FileMsg.
 * Transfer progress and failure arrive through onViewProgressUpdate and onUpdateSendStatus, which
 * toggle the inherited progress bar and failure icon together with a percentage label.
 */
package com.talnetro.workapps.ui.xchat.chatui.msgview;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.image.FileTypeManger;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.ui.chat_msg.FileMsg;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageAdapter;

/**
 * 发送和接收的文件不同，主要是切换布局不同
 */
public class ChatViewFile extends BaseChatView {

    public ChatViewFile(Activity context, ChatMsgListBean message, int position, ChatMessageAdapter adapter) {
        super(context, message, position, adapter);
    }

    private TextView textFileName;
    private ImageView imageFileType;
    private TextView textFileSize;
    private TextView textProgress;
    private ImageView imageFrom;
    private TextView textFrom;
    private RelativeLayout relativeSource;

    @Override
    protected void onInflateView() {
        // The message type's ordinal is compared with STATUS_SENT, so the layout is fixed by the
        // message present at inflation time.
        boolean isSender = message.chatMessage.getType().ordinal() == STATUS_SENT;
        inflater.inflate(isSender ? R.layout.new_chat_item_sent_file : R.layout.new_chat_item_receive_file, this);
    }

    @Override
    protected void onFindViewById() {
        textFileName = findViewById(R.id.textFileName);
        imageFileType = findViewById(R.id.imageFileType);
        textFileSize = findViewById(R.id.textFileSize);
        imageFrom = findViewById(R.id.imageFrom);
        textFrom = findViewById(R.id.textFrom);
        relativeSource = findViewById(R.id.relativeSource);
        textProgress = findViewById(R.id.textProgress);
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
        // Only status -2 is treated as a failure.
        if (status == -2) {
            onMessageError();
        }
    }

    private void onMessageError() {
        if (progressbar != null) {
            progressbar.setVisibility(GONE);
            imageFail.setVisibility(VISIBLE);
            textProgress.setVisibility(GONE);
        }
    }

    /**
     * Shows the raw value with a percent sign, so 42 becomes 42%. Reaching 100 leaves the
     * indicators visible here.
     */
    private void onMessageInProgress(int progress) {
        if (progressbar != null) {
            progressbar.setVisibility(VISIBLE);
            imageFail.setVisibility(GONE);
            textProgress.setVisibility(VISIBLE);
            textProgress.setText(progress + "%");
        }
    }


    @Override
    protected void onSetUpView() {
        FileMsg msg = FileMsg.getMsg(message.exChangeMsg.msg);
        // The type icon is derived from the file name, not from any separate type field.
        FileTypeManger.setImgBackground(msg.name, imageFileType, 72);
        textFileSize.setText(FileUtils.formatFileSize(msg.size));
        textFileName.setText(msg.name);
        // The source row appears only when the payload names a source. Otherwise it is hidden so a
        // recycled view does not keep an old source.
        if (msg.source != null) {
            relativeSource.setVisibility(VISIBLE);
            textFrom.setText(msg.source.source_name);
            GlideUtils.loadRoundImage(imageFrom, msg.source.source_icon,2,R.drawable.icon_member_error_photo,
                    R.drawable.icon_member_error_photo, true);
        } else {
            relativeSource.setVisibility(GONE);
        }
    }
}
