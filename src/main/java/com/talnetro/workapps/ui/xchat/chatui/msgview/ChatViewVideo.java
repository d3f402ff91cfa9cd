/*
 * Draws a video message bubble: a sized thumbnail, a duration label, and, while sending, a
 * percentage label next to the base class's progress bar. onSetUpView sizes the thumbnail from the
 * video's stated width and height, clamped between 14% and 37% of the screen width. It loads a
 * path beginning with "/" directly and resolves any other URL asynchronously before loading. The
 * corner radii depend on whether the message is sent or received. An identity check against the
 * message bound at that moment keeps late callbacks from drawing into a row that has been rebound.
 */
package com.talnetro.workapps.ui.xchat.chatui.msgview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.system.GetAndroidScreenSize;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.ui.chat_msg.VideoMsg;
import com.talnetro.workapps.ui.file.FileUploadOrDownloadUtils;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageAdapter;

import java.util.Locale;

public class ChatViewVideo extends BaseChatView {

    private ImageView imageUrl;
    private TextView textVideoTime, textProgress;
    private final int maxWidth;
    private final int minWidth;

    public ChatViewVideo(Activity ctx, ChatMsgListBean msg, int position, ChatMessageAdapter adapter) {
        super(ctx, msg, position, adapter);
        // Thumbnail bounds in pixels. On a 1080 px screen they are 399 and 151, because integer
        // division drops the fraction.
        maxWidth = GetAndroidScreenSize.getScreenPixelsWidth(ctx) * 37 / 100;
        minWidth = GetAndroidScreenSize.getScreenPixelsWidth(ctx) * 14 / 100;
    }

    @Override
    protected void onInflateView() {
        // the first message type is a sent message, all others are received
        int resId = message.chatMessage.getType().ordinal() == STATUS_SENT
                ? R.layout.new_chat_item_sent_video : R.layout.new_chat_item_receive_video;
        inflater.inflate(resId, this);
    }

    @Override
    protected void onFindViewById() {
        imageUrl = findViewById(R.id.imageUrl);
        textVideoTime = findViewById(R.id.textVideoTime);
        textProgress = findViewById(R.id.textProgress);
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
        if (sendStatus == -2)
            onMessageError();
    }

    private void onMessageError() {
        if (progressbar != null) {
            progressbar.setVisibility(View.GONE);
            imageFail.setVisibility(VISIBLE);
            // The percentage label hides together with the spinner, so a failed send shows only
            // the failure icon.
            textProgress.setVisibility(GONE);
        }
    }

    private void onMessageInProgress(int percent) {
        if (progressbar != null) {
            progressbar.setVisibility(View.VISIBLE);
            imageFail.setVisibility(View.GONE);
            textProgress.setVisibility(VISIBLE);
            // The raw value is shown followed by a percent sign, with no clamping, so values
            // outside 0 to 100 appear as given.
            textProgress.setText(percent + "%");
            MLog.i("ChatViewVideo", "onMessageInProgress percent = " + percent);
        }
    }

    @Override
    protected void onSetUpView() {
        VideoMsg msg = VideoMsg.getMsg(message.exChangeMsg.msg);
        final int viewType = message.chatMessage.getType().ordinal();
        // The duration is in milliseconds and formatted by formatSeconds, so 65000 displays as
        // 01:05.
        textVideoTime.setText(formatSeconds(msg.duration));

        // Width and height come from the same helper with the arguments swapped. A 1920x1080 video
        // on a 1080 px screen gets 399 wide and 399*1080/1920 = 224 high.
        final int width = getImageWidth(msg.w, msg.h);
        final int height = getImageWidth(msg.h, msg.w);

        // The layout size is set before loading so the row keeps its final size while the image is
        // still pending, and a reused view does not keep the previous video's size.
        ViewGroup.LayoutParams imgLp = imageUrl.getLayoutParams();
        imgLp.height = height;
        imgLp.width = width;
        imageUrl.setLayoutParams(imgLp);

        // A path beginning with "/" is used as given, with no thumbnail suffix. Anything else goes
        // through the asynchronous path lookup.
        if (msg.url.startsWith("/")) {
            // Sent and received bubbles pass the same radii with the first two swapped, so the
            // square corner is on opposite sides for the two directions.
            if (viewType == STATUS_SENT) {
                GlideUtils.loadCustomerRoundImage(imageUrl, msg.url,
                        R.drawable.icon_member_error_photo, R.drawable.icon_member_error_photo, true, width, height, 8, 0, 8, 8);
            } else {
                GlideUtils.loadCustomerRoundImage(imageUrl, msg.url,
                        R.drawable.icon_member_error_photo, R.drawable.icon_member_error_photo, true, width, height, 0, 8, 8, 8);
            }
        } else {
            // The message is captured so the callback can tell whether this view still shows the
            // same message when the path arrives.
            final ChatMsgListBean boundMessage = message;
            FileUploadOrDownloadUtils.getInstance().getRealPath(context, msg.url, 1, NumberUtils.formatIntToLong(adapter.chatId), new FileUploadOrDownloadUtils.RealPathCallBack() {
                @Override
                public void getPath(String realPath) {
                    // onViewUpdate may have replaced the message while the lookup was pending. In
                    // that case the result is dropped so it cannot overwrite the new row's
                    // thumbnail.
                    if (boundMessage != message) return;
                    if (viewType == STATUS_SENT) {
                        GlideUtils.loadCustomerRoundImage(imageUrl, realPath + GlideUtils.getThumb(message.exChangeMsg.createTime * 1000),
                                R.drawable.icon_member_error_photo, R.drawable.icon_member_error_photo, true, width, height, 6, 0, 6, 6);
                    } else {
                        GlideUtils.loadCustomerRoundImage(imageUrl, realPath + GlideUtils.getThumb(message.exChangeMsg.createTime * 1000),
                                R.drawable.icon_member_error_photo, R.drawable.icon_member_error_photo, true, width, height, 0, 6, 6, 6);
                    }
                }
            });
        }
    }

    /**
     * The longer side gets maxWidth and the shorter side scales in proportion, with minWidth as
     * the floor. For (100,1000) the result 399*100/1000 = 39 is raised to 151. A height of 0 takes
     * the first branch and does not divide.
     */
    public int getImageWidth(int width, int height) {
        int imageSize = width >= height ? maxWidth : maxWidth * width / height;
        return imageSize < minWidth ? minWidth : imageSize;
    }

    /**
     * 将毫秒转换为00:00:00时间格式
     */
    public static String formatSeconds(long sec) {
        // 转换为秒
        sec = sec / 1000;
        // After the division any value under 1000 ms is 0, and so is any negative value, so 999
        // displays as 00:00.
        if (sec <= 0) {
            return "00:00";
        } else if (sec < 60) {
            return String.format(Locale.getDefault(), "00:%02d", sec % 60);
        } else if (sec < 60 * 60) {
            return String.format(Locale.getDefault(), "%02d:%02d",
                    sec / 60, sec % 60);
        } else {
            // From one hour up, hours are added. 3725000 ms is 3725 s and displays as 01:02:05.
            // Below that, 59999 ms displays as 00:59.
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", sec / 3600,
                    sec % 3600 / 60, sec % 60);
        }
    }
}
