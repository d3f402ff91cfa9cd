/*
 * Displays an image message sized from its stored width and height. The constructor derives a
 * maximum and a minimum on-screen width from the screen width. getImageWidth scales each side
 * within those limits, and onSetUpView sets the layout size before loading the picture. Paths
 * starting with / are loaded directly. Other values are first resolved to a real path through
 * FileUploadOrDownloadUtils and loaded in its callback with a thumbnail suffix. Progress and
 * failure updates toggle the inherited progress bar, failure icon and a percentage label.
 */
package com.talnetro.workapps.ui.xchat.chatui.msgview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.system.GetAndroidScreenSize;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.ui.chat_msg.ImageMsg;
import com.talnetro.workapps.ui.file.FileUploadOrDownloadUtils;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageAdapter;

public class ChatViewImage extends BaseChatView {

    public ChatViewImage(Activity context, ChatMsgListBean message, int position, ChatMessageAdapter adapter) {
        super(context, message, position, adapter);
        // Multiplying before dividing keeps integer precision. On a 1080-pixel-wide screen,
        // maxWidth is 37 * 1080 / 100 = 399 and minWidth is 14 * 1080 / 100 = 151.
        maxWidth = 37 * GetAndroidScreenSize.getScreenPixelsWidth(context) / 100;
        minWidth = 14 * GetAndroidScreenSize.getScreenPixelsWidth(context) / 100;
    }

    private ImageView imageUrl;
    private TextView textProgress;
    private final int maxWidth;
    private final int minWidth;

    @Override
    protected void onInflateView() {
        boolean isSender = message.chatMessage.getType().ordinal() == STATUS_SENT;
        inflater.inflate(isSender ? R.layout.new_chat_item_sent_img : R.layout.new_chat_item_receive_image, this);
    }

    @Override
    protected void onFindViewById() {
        imageUrl = findViewById(R.id.imageUrl);
        textProgress = findViewById(R.id.textProgress);
    }

    @Override
    protected void onViewUpdate(ChatMsgListBean message) {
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

    private void onMessageInProgress(int progress) {
        if (progressbar != null) {
            progressbar.setVisibility(VISIBLE);
            imageFail.setVisibility(GONE);
            textProgress.setVisibility(VISIBLE);
            textProgress.setText(progress + "%");
            // At 100 all indicators are hidden again, so a finished transfer shows only the image.
            if (progress == 100) {
                progressbar.setVisibility(GONE);
                textProgress.setVisibility(GONE);
                imageFail.setVisibility(GONE);
            }
            MLog.i("ChatViewVideo", "onMessageInProgress percent = " + progress);
        }
    }

    @Override
    protected void onSetUpView() {
        ImageMsg msg = ImageMsg.getMsg(message.exChangeMsg.msg);
        final int type = message.chatMessage.getType().ordinal();
        // Calling getImageWidth with the arguments swapped gives the height. For example, w 600
        // and h 800 on the 1080-pixel screen give width 399 * 600 / 800 = 299 and height 399,
        // keeping the 3:4 shape.
        final int width = getImageWidth(msg.w, msg.h);
        final int height = getImageWidth(msg.h, msg.w);
        ViewGroup.LayoutParams params = imageUrl.getLayoutParams();
        params.height = height;
        params.width = width;
        imageUrl.setLayoutParams(params);
        // Values starting with / are loaded as they are, with corner value 6. The sent and
        // received calls differ only in which of the first two corner values is 0.
        if (msg.url.startsWith("/")) {
            if (type == STATUS_SENT) {
                GlideUtils.loadCustomerRoundImage(imageUrl, msg.url,
                        R.drawable.icon_member_error_photo,
                        R.drawable.icon_member_error_photo, true,
                        width, height,
                        6, 0, 6, 6);
            } else {
                GlideUtils.loadCustomerRoundImage(imageUrl, msg.url,
                        R.drawable.icon_member_error_photo,
                        R.drawable.icon_member_error_photo, true,
                        width, height,
                        0, 6, 6, 6);
            }
        } else {
            // Captured so the asynchronous callback can tell whether this view has since been
            // rebound to another message.
            final ChatMsgListBean boundMessage = message;
            FileUploadOrDownloadUtils.getInstance().getRealPath(context, msg.url,
                    1, NumberUtils.formatIntToLong(adapter.chatId), new FileUploadOrDownloadUtils.RealPathCallBack() {
                        @Override
                        public void getPath(String realPath) {
                            // A late result for an earlier message is dropped; otherwise a
                            // recycled row could show the wrong picture.
                            if (boundMessage != message) return;
                            // Falls back to the current time in seconds when the message has no
                            // creation time. The value is multiplied by 1000 before being passed
                            // to getThumb.
                            Long time = System.currentTimeMillis() / 1000;
                            if (message.exChangeMsg.createTime != null) {
                                time = message.exChangeMsg.createTime;
                            }
                            // Same corner pattern as the local-path case, but with value 8.
                            if (type == STATUS_SENT) {
                                GlideUtils.loadCustomerRoundImage(imageUrl,
                                        realPath + GlideUtils.getThumb(time * 1000),
                                        R.drawable.icon_member_error_photo,
                                        R.drawable.icon_member_error_photo, true,
                                        width, height,
                                        8, 0, 8, 8);
                            } else {
                                GlideUtils.loadCustomerRoundImage(imageUrl,
                                        realPath + GlideUtils.getThumb(time * 1000),
                                        R.drawable.icon_member_error_photo,
                                        R.drawable.icon_member_error_photo, true,
                                        width, height,
                                        0, 8, 8, 8);
                            }
                        }
                    });
        }
    }

    /**
     * A side at least as long as the other gets maxWidth. A shorter side is scaled by w / h, and
     * anything under minWidth is raised to it, so w 100 and h 1000 give 39, which becomes 151.
     */
    public int getImageWidth(int w, int h) {
        int r = w >= h ? maxWidth : maxWidth * w / h;
        return r < minWidth ? minWidth : r;
    }
}
