/*
 * Drives voice-message recording from page actions and sends the finished recording through
 * CsUploadHandler's connectAndSend as message type "voice". "startVoice" checks permissions, then
 * prepares a new .aac file under the chat's folder and starts the shared AudioRecorder.
 * "cancelVoice" stops and resets the recorder. "stopVoice" stops it and sends the file if the
 * recorder reports success. "fingerLeave" and "fingerReturn" try to pause and resume. Null data is
 * ignored, and unknown actions do nothing.
 */
package com.talnetro.workapps.quickservice;

import android.Manifest;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.talnetro.workapps.ui.chat_msg.VoiceMsg;

import java.io.File;

import org.json.JSONObject;

import x.common.component.Hummingbird;
import x.common.component.Lazy;
import x.common.component.audio.AudioRecorder;
import x.common.component.finder.FileInfo;
import x.common.component.finder.FileOperator;
import x.common.component.finder.Filename;
import x.common.component.finder.FinderCore;
import x.common.component.runtime.RuntimeFor;
import x.common.component.runtime.RuntimeForPermissions;
import x.common.util.Audios;

class RecordVoiceHandler extends CsUploadHandler {

    /**
     * Created once, on the first start, for the activity of that call; later starts reuse it, even
     * from another activity.
     */
    private VoiceIndicator voiceIndicator;

    private String[] permissions = new String[] {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private final Lazy<AudioRecorder> recorder =
            Lazy.by(() -> Hummingbird.visit(AudioRecorder.class));
    private final Lazy<FinderCore> finder =
            Lazy.by(() -> Hummingbird.visit(FinderCore.class));

    @Override
    public void handle(@NonNull String action, @NonNull BridgeWebView view,
                       @Nullable JSONObject data, @NonNull CallBackFunction function) {
        if (null == data) {
            return;
        }

        logger.v(action + ": " + data);
        final Context context = view.getContext();
        // Fetched for every action, so the recorder lookup happens on the first call of any kind.
        final AudioRecorder recorder = this.recorder.get();
        switch (action) {
            case "startVoice": // 开始录音
                handlerStart(view, data, function);
                break;
            case "cancelVoice": // 取消录音
                recorder.stop();
                recorder.reset();
                break;
            case "stopVoice": // 结束录音
                recorder.stop();
                // If recording did not succeed, nothing is sent and the recorder is not reset
                // here.
                if (recorder.success()) {
                    File file = recorder.getRecorded();
                    recorder.reset();
                    logger.v("recorded: " + file);
                    FileInfo fileInfo = FileInfo.fromFile(file);
                    connectAndSend(context, data, file, fileInfo);
                }
                break;
            case "fingerLeave": // 手指移出录音按钮
                recorder.tryPause();
                break;
            case "fingerReturn": // 手指返回录音按钮
                recorder.tryResume();
                break;
        }
    }

    private void handlerStart(BridgeWebView view, JSONObject data, CallBackFunction function) {
        final RuntimeForPermissions rfp = RuntimeFor.once(view.getContext())
                .permissions(getPermissions());
        // With permissions missing, it only requests them with no handler. Recording does not
        // begin even after a grant, so the page must send startVoice again.
        if (rfp.hasAllPermissions()) {
            pickFile(view, data, function);
        } else {
            rfp.request(null);
        }
    }

    @Override
    protected void pickFile(BridgeWebView view, JSONObject data, CallBackFunction function) {
        final AudioRecorder recorder = this.recorder.get();
        final AudioRecorder.State state = recorder.getState();

        // A start while already started or resumed is ignored, so a repeated startVoice can't
        // restart the file; a start while paused goes ahead and prepares a new file.
        if (state == AudioRecorder.State.STARTED || state == AudioRecorder.State.RESUMED) {
            return;
        }

        // The web view's context must be a FragmentActivity; any other context makes this cast
        // throw ClassCastException.
        FragmentActivity activity = (FragmentActivity) view.getContext();
        // optInt gives 0 when chatId is missing, so the file then goes under chat id "0".
        File path = getRecordPath(data.optInt("chatId"));
        bindVoiceIndicator(recorder, activity);
        // If prepare fails, recording doesn't start and the page gets no reply.
        if (recorder.prepare(path)) {
            recorder.start();
        }
    }

    @Override
    protected String getRawMsgType(JSONObject data, File uploadFile, FileInfo fileInfo) {
        return "voice";
    }

    @Override
    protected String getRawMsg(JSONObject data, File uploadFile, FileInfo fileInfo) {
        // File length and duration are capped at Integer.MAX_VALUE before the int cast, so large
        // values can't wrap negative; for example, 3,000,000,000 becomes 2,147,483,647.
        final int size = (int) Math.min(uploadFile.length(), Integer.MAX_VALUE);
        final int duration = (int) Math.min(Audios.parseDuration(uploadFile), Integer.MAX_VALUE);

        logger.v("getRawMsg: file: %s, fileExists: %b, duration: %d, size: %d",
                uploadFile.toString(), uploadFile.exists(), duration, size);

        return VoiceMsg.of(fileInfo.filename.toString(), uploadFile.getAbsolutePath(), size, duration);
    }

    @Override
    protected String[] getPermissions() {
        return permissions;
    }

    /**
     * The name is the current time in milliseconds with extension "aac", placed under "chat" and
     * the chat id; for example, chat 42 at time 1,700,000,000,000 gives "1700000000000" as the
     * name. The URI's path is used directly as the file path.
     */
    private File getRecordPath(int chatId) {
        final Filename filename = Filename.of(String.valueOf(System.currentTimeMillis()), "aac");
        FileOperator operator = finder.get().requireFileOperator("chat", String.valueOf(chatId), filename);
        return new File(operator.getUri().getPath());
    }

    /**
     * Runs its body only once per handler. It binds the indicator to the recorder's output and to
     * state changes with the activity as lifecycle owner, and makes the indicator's cancel stop
     * and reset the recorder.
     */
    private void bindVoiceIndicator(AudioRecorder recorder, FragmentActivity activity) {
        if (null == voiceIndicator) {
            voiceIndicator = new VoiceIndicator(activity);
            recorder.bind(activity, voiceIndicator);
            recorder.bindStateListener(activity, voiceIndicator);
            voiceIndicator.addOnCancelListener(() -> {
                recorder.stop();
                recorder.reset();
            });
        }
    }
}
