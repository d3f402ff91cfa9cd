/*
 * Draws a quote-reply bubble. The top shows the quoted member's name and the reply text. The
 * bottom previews the quoted message. onSetUpView parses the outer QuoteMsg, looks up the quoted
 * sender through MembersDaoHelper, and then switches on quote_msg_type. Each branch makes exactly
 * one preview widget group visible: file icon and name, image or video thumbnail, plain text, or
 * voice duration. It hides the rest, so a reused view never shows a leftover widget from its last
 * message. Image and video thumbnails load through an asynchronous path lookup, and a check
 * against the message that is bound at that moment drops stale results.
 */
package com.talnetro.workapps.ui.xchat.chatui.msgview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.image.FileTypeManger;
import com.talnetro.utilsmanager.system.GetAndroidScreenSize;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.chat_msg.CardMsg;
import com.talnetro.workapps.ui.chat_msg.FileMsg;
import com.talnetro.workapps.ui.chat_msg.ImageMsg;
import com.talnetro.workapps.ui.chat_msg.LinkMsg;
import com.talnetro.workapps.ui.chat_msg.NoticeMsg;
import com.talnetro.workapps.ui.chat_msg.QuoteMsg;
import com.talnetro.workapps.ui.chat_msg.TextMsg;
import com.talnetro.workapps.ui.chat_msg.TransferDes;
import com.talnetro.workapps.ui.chat_msg.TransferFileMsg;
import com.talnetro.workapps.ui.chat_msg.TransferMsg;
import com.talnetro.workapps.ui.chat_msg.VideoMsg;
import com.talnetro.workapps.ui.chat_msg.VoiceMsg;
import com.talnetro.workapps.ui.file.FileUploadOrDownloadUtils;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageAdapter;

public class ChatViewQuote extends BaseChatView {

    private ImageView imageFileType, imageOrVideo, imagePlay;
    private TextView textFileName, textVoice, textContent;
    private TextView textText, textQuoteName;
    private final int maxWidth, minWidth;

    public ChatViewQuote(Activity ctx, ChatMsgListBean message, int itemType, ChatMessageAdapter adapter) {
        super(ctx, message, itemType, adapter);
        // Thumbnail bounds are fixed percentages of the screen width. On a 1080 px screen,
        // 1080*37/100 = 399 and 1080*14/100 = 151, using integer division.
        maxWidth = GetAndroidScreenSize.getScreenPixelsWidth(ctx) * 37 / 100;
        minWidth = GetAndroidScreenSize.getScreenPixelsWidth(ctx) * 14 / 100;
    }

    @Override
    protected void onInflateView() {
        // the first message type is a sent message, all others are received
        int resId = message.chatMessage.getType().ordinal() == STATUS_SENT
                ? R.layout.new_chat_item_sent_quote : R.layout.new_chat_item_receive_quote;
        // Sent and received messages get different layouts. The choice is made once at inflation,
        // so a view must not later be rebound to a message of the other direction.
        inflater.inflate(resId, this);
    }

    @Override
    protected void onFindViewById() {
        textFileName = findViewById(R.id.textFileName);
        textVoice = findViewById(R.id.textVoice);
        textContent = findViewById(R.id.textContent);
        textText = findViewById(R.id.textText);
        textQuoteName = findViewById(R.id.textQuoteName);
        imageFileType = findViewById(R.id.imageFileType);
        imageOrVideo = findViewById(R.id.imageOrVideo);
        imagePlay = findViewById(R.id.imagePlay);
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
        // progressbar and imageFail come from the base class. When the inflated layout has no
        // progress bar, the error state is silently skipped.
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
        // Each bind parses the raw message again. The name label always ends with a colon, even
        // when the member lookup returns nothing.
        QuoteMsg quoteMsg = QuoteMsg.getMsg(message.exChangeMsg.msg);
        String name = MembersDaoHelper.getInstance().queryMemberName(quoteMsg.quote_eid);
        textQuoteName.setText(name + ":");
        textText.setText(quoteMsg.text);
        // With no quoted type, the method returns before the switch, so preview widgets keep
        // whatever visibility the layout or an earlier bind left them in.
        if (TextUtils.isEmpty(quoteMsg.quote_msg_type)) return;
        switch (quoteMsg.quote_msg_type) {
            case "file":
                // The branch checks the case label again, so with quote_msg_type equal to "file"
                // only the FileMsg path runs. The file name also picks the type icon at size 24.
                if (TextUtils.equals(quoteMsg.quote_msg_type, "file")) {
                    FileMsg fileMsg = FileMsg.getMsg(quoteMsg.quote_text);
                    if (fileMsg != null) {
                        textFileName.setText(fileMsg.name);
                        FileTypeManger.setImgBackground(fileMsg.name, imageFileType, 24);
                    }
                } else {
                    TransferFileMsg transferFileMsg = TransferFileMsg.getMsg(quoteMsg.quote_text);
                    if (transferFileMsg != null) {
                        textFileName.setText(transferFileMsg.file_name);
                        FileTypeManger.setImgBackground(transferFileMsg.type, imageFileType, 24);
                    }
                }
                // The file preview shows the type icon and name and hides every other preview
                // widget.
                textContent.setVisibility(View.GONE);
                textVoice.setVisibility(View.GONE);
                textFileName.setVisibility(View.VISIBLE);
                imageFileType.setVisibility(View.VISIBLE);
                imageOrVideo.setVisibility(View.GONE);
                imagePlay.setVisibility(View.GONE);
                break;
            case "image":
            case "video":
                // The message is captured before the asynchronous path lookup. The callback
                // compares it by identity with the field, which onViewUpdate may replace while the
                // lookup is pending.
                final ChatMsgListBean boundMessage = message;
                if (TextUtils.equals(quoteMsg.quote_msg_type, "image")) {
                    ImageMsg imageMsg = ImageMsg.getMsg(quoteMsg.quote_text);
                    if (imageMsg != null) {
                        // The quoted URL is resolved with the fixed argument 1 and the adapter's
                        // chat id turned into a long. Drawing happens only in the callback.
                        FileUploadOrDownloadUtils.getInstance().getRealPath(context, imageMsg.url, 1, NumberUtils.formatIntToLong(adapter.chatId), new FileUploadOrDownloadUtils.RealPathCallBack() {
                            @Override
                            public void getPath(String realPath) {
                                // The view may have been rebound to another message before the
                                // path arrives. Dropping the result here keeps an old thumbnail
                                // out of the new row.
                                if (boundMessage != message) return;
                                // The thumbnail is two thirds of the normal bounded size. For a
                                // 400x800 image on a 1080 px screen, the width is 199*2/3 = 132
                                // and the height is 399*2/3 = 266. The URL gets a thumbnail suffix
                                // built from createTime scaled by 1000.
                                GlideUtils.loadCustomerRoundImage(imageOrVideo, realPath + GlideUtils.getThumb(message.exChangeMsg.createTime * 1000),
                                        R.drawable.icon_member_error_photo, R.drawable.icon_member_error_photo, true,
                                        getImageWidth(imageMsg.w, imageMsg.h) * 2 / 3, (getImageWidth(imageMsg.h, imageMsg.w) * 2 / 3), 6, 6, 6, 6);
                            }
                        });
                    }
                    // Images have no play overlay. The play icon is hidden at once, not inside the
                    // callback, so it is correct even when the lookup is slow or never answers.
                    imagePlay.setVisibility(View.GONE);
                } else if (TextUtils.equals(quoteMsg.quote_msg_type, "video")) {
                    VideoMsg videoMsg = VideoMsg.getMsg(quoteMsg.quote_text);
                    if (videoMsg != null) {
                        FileUploadOrDownloadUtils.getInstance().getRealPath(context, videoMsg.url, 1, NumberUtils.formatIntToLong(adapter.chatId), new FileUploadOrDownloadUtils.RealPathCallBack() {
                            @Override
                            public void getPath(String realPath) {
                                if (boundMessage != message) return;
                                GlideUtils.loadCustomerRoundImage(imageOrVideo, realPath + GlideUtils.getThumb(message.exChangeMsg.createTime * 1000),
                                        R.drawable.icon_member_error_photo, R.drawable.icon_member_error_photo, true,
                                        getImageWidth(videoMsg.w, videoMsg.h) * 2 / 3, (getImageWidth(videoMsg.h, videoMsg.w) * 2 / 3), 6, 6, 6, 6);
                            }
                        });
                    }
                    // Videos show the play overlay over the same thumbnail view that images use.
                    imagePlay.setVisibility(View.VISIBLE);
                }
                imageOrVideo.setVisibility(View.VISIBLE);
                textContent.setVisibility(View.GONE);
                textVoice.setVisibility(View.GONE);
                textFileName.setVisibility(View.GONE);
                imageFileType.setVisibility(View.GONE);
                break;
            case "text":
            case "card":
            case "notify":
            case "text.notice":
            case "quote":
            case "forward":
            case "url":
                // Every type in this group turns into one line of preview text. It starts empty,
                // so a payload that fails to parse shows a blank line instead of stale text.
                String content = "";
                if (TextUtils.equals(quoteMsg.quote_msg_type, "text")) {
                    TextMsg textMsg = TextMsg.getMsg(quoteMsg.quote_text);
                    // TextMsg.getMsg is dereferenced without a null check here, unlike the card,
                    // forward and url branches.
                    content = textMsg.text;
                } else if (TextUtils.equals(quoteMsg.quote_msg_type, "card")) {
                    CardMsg cardMsg = CardMsg.getMsg(quoteMsg.quote_text);
                    if (cardMsg != null)
                        content = cardMsg.title;
                } else if (TextUtils.equals(quoteMsg.quote_msg_type, "notify")) {
                    // Notifications have no parsed payload. A fixed label is shown in place of
                    // their content.
                    content = "通知消息";
                } else if (TextUtils.equals(quoteMsg.quote_msg_type, "text.notice")) {
                    NoticeMsg noticeMsg = NoticeMsg.getMsg(quoteMsg.quote_text);
                    // Group notices show a fixed prefix followed by the title. When is_at_all is
                    // set, a second line with a fixed mention marker is added.
                    content = "[群公告]" + noticeMsg.title;
                    if (noticeMsg.is_at_all)
                        content += "\n@所有人";
                } else if (TextUtils.equals(quoteMsg.quote_msg_type, "quote")) {
                    QuoteMsg quoteMsgNew = QuoteMsg.getMsg(quoteMsg.quote_text);
                    // A quote of a quote shows only the inner reply text, not the deeper quoted
                    // message.
                    content = quoteMsgNew.text;
                } else if (TextUtils.equals(quoteMsg.quote_msg_type, "forward")) {
                    TransferMsg transferMsg = TransferMsg.getMsg(quoteMsg.quote_text);
                    if (transferMsg != null) {
                        // A forwarded message is shown by its snap summary's title. When either
                        // parse returns null, the text stays empty.
                        TransferDes msgDes = TransferDes.getMsg(transferMsg.snap);
                        if (msgDes != null)
                            content = msgDes.title;
                    }
                } else if (TextUtils.equals(quoteMsg.quote_msg_type, "url")) {
                    LinkMsg linkMsg = LinkMsg.getMsg(quoteMsg.quote_text);
                    if (linkMsg != null)
                        content = linkMsg.title;
                }
                // The text is set before visibility changes, so the view never briefly shows the
                // previous message's text.
                textContent.setText(content);

                textContent.setVisibility(View.VISIBLE);
                textVoice.setVisibility(View.GONE);
                textFileName.setVisibility(View.GONE);
                imageFileType.setVisibility(View.GONE);
                imageOrVideo.setVisibility(View.GONE);
                imagePlay.setVisibility(View.GONE);
                break;
            case "voice":
                VoiceMsg voiceMsg = VoiceMsg.getMsg(quoteMsg.quote_text);
                if (voiceMsg != null)
                    textVoice.setText((voiceMsg.duration / 1000) + "''");
                textContent.setVisibility(View.GONE);
                textVoice.setVisibility(View.VISIBLE);
                textFileName.setVisibility(View.GONE);
                imageFileType.setVisibility(View.GONE);
                imageOrVideo.setVisibility(View.GONE);
                imagePlay.setVisibility(View.GONE);
                break;
            default:
                // An unrecognised quoted type falls back to a fixed placeholder in the text slot
                // and hides all other previews.
                textContent.setVisibility(View.VISIBLE);
                textContent.setText("未知消息");
                textVoice.setVisibility(View.GONE);
                textFileName.setVisibility(View.GONE);
                imageFileType.setVisibility(View.GONE);
                imageOrVideo.setVisibility(View.GONE);
                imagePlay.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The longer side gets maxWidth, and the shorter side scales in proportion, with minWidth as
     * the floor. Calling it with the arguments swapped gives the height. Example with max 399 and
     * min 151: (400,800) gives 399*400/800 = 199, (800,400) gives 399, and (100,1000) gives 39,
     * which is raised to 151. A height of 0 takes the first branch, so it never divides by zero.
     */
    public int getImageWidth(int width, int height) {
        int imageSize = width >= height ? maxWidth : maxWidth * width / height;
        return imageSize < minWidth ? minWidth : imageSize;
    }

}
