/*
 * Plays voice messages when their row is tapped. A click hides the input, gives the shared
 * ChatVoicePlayer this chat's id and stops it. It then rejects messages with no type, notify
 * messages, status-rejected messages, those with no url, and the message the player reports as
 * current. A received message not yet opened is reported open through the SDK. play then finds the
 * audio as a local path, a cached file, or a download copied into the cache. playMsg runs the row
 * animation around playback.
 */
package com.talnetro.workapps.ui.xchat.chatui.msgclick;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.telbenix.ui.xchat.models.ChatMessage;
import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.enumerate.team.FileOwnerTypeEnum;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.ui.chat_msg.VoiceMsg;
import com.talnetro.workapps.ui.file.FilePathManagerUtils;
import com.talnetro.workapps.ui.file.FileUploadOrDownloadUtils;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageAdapter;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageList;
import com.talnetro.workapps.ui.xchat.chatui.msgview.BaseChatView;
import com.talnetro.workapps.ui.xchat.chatui.msgview.ChatViewVoice;
import com.talnetro.workapps.ui.xchat.chatui.msgview.ChatVoicePlayer;

import java.io.File;

/**
 * 语音消息
 */

public class ChatVoiceHandlerPresenter extends BaseChatPresenter {

    @Override
    protected BaseChatView onCreateChatRow(Activity context, ChatMsgListBean message,
                                           int position, ChatMessageAdapter adapter,
                                           ChatMessageList.MessageListItemClickListener messageListItemClickListener) {
        return new ChatViewVoice(context, message, position, adapter);
    }

    @Override
    public void onContentClick(ChatMsgListBean chatRxMsgBean, View view, int position, Activity activity) {
        chatBottomCallBack.showDefaultInput(false);

        ChatVoicePlayer instance = ChatVoicePlayer.getInstance(activity);
        if (instance != null) {
            instance.setChatId(adapter.chatId);
            instance.stop();
        }

        if (TextUtils.isEmpty(chatRxMsgBean.exChangeMsg.msgType)) return;
        if (TextUtils.equals(chatRxMsgBean.exChangeMsg.msgType, "notify")) return;
        if (!chatRow.checkStatusHandle(chatRxMsgBean)) return;

        VoiceMsg voiceMsg = VoiceMsg.getMsg(chatRxMsgBean.exChangeMsg.msg);
        if (TextUtils.isEmpty(voiceMsg.url)) {
            // 该条消息可能损坏
            DialogUtils.showShortToast(context, "语音损毁,不能播放");
            return;
        }

        // A tap on the message the player still reports as current returns here, so that message
        // is not reloaded or restarted.
        int currentPlayMsgId = instance.getCurrentMsgId();
        if (chatRxMsgBean.chatMessage.msg.id == currentPlayMsgId) {
            // 正在播放的消息，不重复处理
            return;
        }

        // The SDK open call is made only for the message type whose ordinal is 1 while its rx
        // message is not marked open, and it uses the adapter's chat type and chat id; playback
        // follows in every case.
        if (chatRxMsgBean.chatMessage.type.ordinal() == 1) {
            // 未打开的接收消息，发送打开消息
            if (!chatRxMsgBean.exChangeMsg.chatRxMsg.isOpen) {
                int msgId = chatRxMsgBean.chatMessage.msg.id;
                XChatSdkMethodManager.getInstance().openMsg(adapter.chatType, adapter.chatId, msgId);
            }
        }
        play(activity, chatRxMsgBean, instance);
    }

    private void play(Activity activity, ChatMsgListBean bean, ChatVoicePlayer voicePlayer) {
        if (!TextUtils.equals(bean.exChangeMsg.msgType, "voice")) return;
        VoiceMsg voiceMsg = VoiceMsg.getMsg(bean.exChangeMsg.msg);
        if (TextUtils.isEmpty(voiceMsg.url)) {
            return;
        }
        // 本地路径，直接播放
        if (voiceMsg.url.startsWith("/")) {
            // A url beginning with a slash is used directly as a file path, with no cache lookup
            // or download.
            String localPath = voiceMsg.url;
            playMsg(message.chatMessage, localPath, voicePlayer);
            return;
        }

        // 组装本地文件路径
        String localPathUrl = FilePathManagerUtils.getFinalPath(FileOwnerTypeEnum.FILE_TYPE_ENTERPRISE.name(), adapter.chatId, voiceMsg.url, voiceMsg.name);
        // 判断本地是否有该文件缓存
        if (FileUtils.isFileExistWithData(localPathUrl)) {
            // The cache path is built from the enterprise owner type, the adapter's chat id, the
            // url and the name, so the same voice in the same chat always maps to one file. When
            // FileUtils reports that file exists with data, it plays at once.
            playMsg(message.chatMessage, localPathUrl, voicePlayer);
            return;
        }
        // 没有文件缓存，需下载
        FileUploadOrDownloadUtils.getInstance().downloadFileById(activity, voiceMsg.url, voiceMsg.name, 1, NumberUtils.formatIntToLong(adapter.chatId), new RetrofitHelper.DownLoadCallBack() {
            // Only when no cached file is found is the voice downloaded by its url and name for
            // this chat id.
            @Override
            public void onSuccess(File file, long current, long total) {
                // The callback reports progress, so only the call where current equals total acts.
                // For example, 2048 of 5120 is ignored, while 5120 of 5120 copies the file into
                // the cache path and deletes the temp download.
                if (current == total) {
                    // 下载成功
                    if (FileUploadOrDownloadUtils.fileCopy(file.getPath(), localPathUrl)) {
                        // 删除下载的缓存文件
                        FileUploadOrDownloadUtils.getInstance().deleteTempDownloadFile(file.getPath());
                        // 检查拷贝后的文件
                        if (FileUtils.isFile(localPathUrl)) {
                            // The copied file is checked with isFile before playing; if it is not
                            // there, a toast says the voice is damaged.
                            playMsg(message.chatMessage, localPathUrl, voicePlayer);
                        }else {
                            DialogUtils.showShortToast(activity, "语音已损毁");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                DialogUtils.showShortToast(activity, "暂时不能播放，请稍后重试");
            }
        });
    }

    /**
     * Starts the row's voice animation, then plays the file; the callback passed to play stops the
     * animation again. Both casts rely on this presenter's row being the ChatViewVoice made in
     * onCreateChatRow.
     */
    private void playMsg(final ChatMessage message, String filePath, ChatVoicePlayer voicePlayer) {
        ((ChatViewVoice) getChatRow()).startVoicePlayAnimation();
        voicePlayer.play(message, filePath, callbackPlayer -> {
            ((ChatViewVoice) chatRow).stopVoicePlayAnimation();
        });
    }

    @Override
    public void onContentLongClick(ChatMsgListBean message, View v, Activity context) {
        // Unlike the other message types, the voice popup is given the player's manager rather
        // than null.
        chatRow.longClickWithPop(message, v, ChatVoicePlayer.getInstance(context).getManager());
    }

    @Override
    public void onDetachedFromWindow() {
    }
}
