/*
 * Plays one chat voice message at a time through a single shared MediaPlayer and routes its sound
 * to the loudspeaker or the earpiece based on a stored preference. A caller gets the process-wide
 * instance, then calls play with the message, the file path and a completion listener. Playing a
 * new message stops the current one first, and stopping fires the caller's listener. The id of the
 * message being played is kept so the UI can tell which message is active, and it falls back to 0
 * once playback ends or fails.
 */
package com.talnetro.workapps.ui.xchat.chatui.msgview;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.telbenix.ui.xchat.models.ChatMessage;
import com.talnetro.workapps.base.BaseApplication;

import java.io.IOException;

public class ChatVoicePlayer {

    private AudioManager audioManager;
    private MediaPlayer mediaPlayer;
    private int chatId;
    //播放消息的id。
    private int playingId;
    private static Activity activity;
    private static ChatVoicePlayer instance;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    /**
     * Double-checked locking creates the instance only on the first call. Later calls only
     * overwrite the static activity, so the AudioManager always comes from the first caller's
     * application context.
     */
    public static ChatVoicePlayer getInstance(Activity activity) {
        ChatVoicePlayer.activity = activity;
        if (instance == null) {
            synchronized (ChatVoicePlayer.class) {
                if (instance == null) {
                    instance = new ChatVoicePlayer(activity);
                }
            }
        }
        return instance;
    }

    public AudioManager getManager() {
        return audioManager;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;

    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public int getCurrentMsgId() {
        return playingId;
    }

    /**
     * If a message is already playing, stop() fires the previous listener before it is replaced,
     * so the old message's view is told it ended. Otherwise reset() returns the player to the idle
     * state so that setDataSource is legal again.
     */
    public void play(ChatMessage msg, String path, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mediaPlayer.isPlaying()) {
            stop();
        } else {
            mediaPlayer.reset();
        }
        // getCurrentMsgId reports this id until completion or a load failure sets it back to 0.
        playingId = msg.msg.id;
        this.onCompletionListener = onCompletionListener;
        playMsg(path);
    }


    /**
     * 调用播放器播放音频的方法
     *
     * @param path 音频文件路径
     */

    private void playMsg(String path) {
        try {
            // 设置听筒还是扬声器
            setSpeaker();
            mediaPlayer.setDataSource(path);
            // 准备播放音频数据 设置监听整个文件播放的事件
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // stop() fires the caller's listener first, so the field is cleared only after
                    // that callback has run.
                    stop();
                    playingId = 0;
                    onCompletionListener = null;
                }
            });

            // 播放
            mediaPlayer.start();
        } catch (IOException e) {
            // Reverses the same state that stop() resets, without calling stop(), then notifies
            // the listener so the caller can reset its view even though nothing played.
            e.printStackTrace();
            mediaPlayer.reset();
            audioManager.setMode(AudioManager.MODE_NORMAL);
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mediaPlayer);
            }
            playingId = 0;
            onCompletionListener = null;
        }
    }

    /**
     * Leaves playingId and the listener in place, so a caller that stops playback by hand still
     * sees the old id from getCurrentMsgId.
     */
    public void stop() {
        mediaPlayer.stop();
        mediaPlayer.reset();
        audioManager.setMode(AudioManager.MODE_NORMAL);
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(mediaPlayer);
        }
    }


    private ChatVoicePlayer(Context context) {
        // The application context keeps the AudioManager independent of any one activity's
        // lifecycle.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
    }

    /**
     * 设置听筒还是扬声器
     */
    private void setSpeaker() {
        // True plays through the loudspeaker on the ring stream, and false routes to the earpiece
        // in communication mode. The stream type only takes effect when it is set before prepare().
        if (BaseApplication.sharedPreferences.getVoiceMsgSpeaker()) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        } else {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }
    }


}
