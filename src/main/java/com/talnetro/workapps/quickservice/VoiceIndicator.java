/*
 * Shows a floating recording dialog that follows an audio recorder's state and loudness. The state
 * callback stores the current state, creates and shows the dialog on STARTED, swaps the prompt and
 * icon on PAUSED and RESUMED, and dismisses the dialog on RESET, PREPARED or STOPPED. Amplitude
 * values arrive through onChanged and choose one of eight level icons, but only while the dialog
 * is showing and recording is started or resumed. The dialog and its views are built lazily on the
 * first show, and cancelling the dialog calls every registered cancel listener in the order they
 * were added.
 */
package com.talnetro.workapps.quickservice;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talnetro.workapps.R;

import java.util.LinkedHashSet;

import x.common.component.Lazy;
import x.common.component.XObserver;
import x.common.component.audio.AudioRecorder;
import x.common.component.log.Logger;
import x.common.util.Utils;

/**
 * 语音录音指示器
 *
 */
public class VoiceIndicator implements XObserver<Integer>, AudioRecorder.StateListener {
    /**
     * Context the lazy dialog is built with; the constructor rejects null.
     */
    private Context mContext;
    public interface OnCancelListener {
        void onCancel();
    }

    public VoiceIndicator(@NonNull Context context) {
        mContext = Utils.requireNonNull(context, "context == null");
    }

    /**
     * The set keeps insertion order and rejects repeats, so adding the same listener twice returns
     * false and it still runs only once per cancel.
     */
    public boolean addOnCancelListener(@NonNull OnCancelListener listener) {
        return mListeners.add(Utils.requireNonNull(listener, "listener == null"));
    }

    /**
     * These views are assigned in the dialog's onCreate, which runs on its first show; before that
     * they are null, which is why the methods below test dialog.initialized() first.
     */
    private ImageView mIcon;
    private TextView mCountDown;
    private TextView mMsg;
    private LinkedHashSet<OnCancelListener> mListeners = new LinkedHashSet<>();

    @Override
    public void onChanged(@NonNull Integer amplitude) {
        if (dialog.initialized() && dialog.get().isShowing()) {
            // Amplitude is ignored while paused, so the cancel icon set by onTryPause stays on
            // screen.
            if (mState == AudioRecorder.State.STARTED || mState == AudioRecorder.State.RESUMED) {
                // Steps of 3000 per icon, capped at the last one: 7500 gives index 2 (vonice3),
                // and anything from 21000 up gives index 7 (vonice8).
                int level = Math.min(amplitude / 3000, voiceIcon.length-1);
                mIcon.setImageResource(voiceIcon[level]);
            }
        }
    }

    /**
     * Sets the recording prompt and the resting icon; reached on STARTED and RESUMED.
     */
    private void onRecording() {
        if (dialog.initialized()) {
            mMsg.setText(R.string.slide_finger_up_cancel_send);
            mIcon.setImageResource(R.drawable.vonice0);
        }
    }

    /**
     * Sets the cancel prompt and the cancel icon; reached on PAUSED.
     */
    private void onTryPause() {
        if (dialog.initialized()) {
            mMsg.setText(R.string.loosen_finger_cancel_send);
            mIcon.setImageResource(R.drawable.vonice_cancel);
        }
    }

    /**
     * Last state reported by the recorder, read by onChanged to decide whether level icons are
     * drawn; null until the first state callback.
     */
    private AudioRecorder.State mState;
    @Override
    public void onStateChanged(@NonNull AudioRecorder recorder, @NonNull AudioRecorder.State state) {
        // Stored before the switch so amplitude callbacks see the new state at once.
        mState = state;

        Logger.getLogger("ImUploadHandler").v("VoiceDialog.onStateChanged: " + state);
        switch (state) {
            case RESET:
            case PREPARED:
                // Dismissing only when already built avoids get() creating a dialog just to close
                // it.
                if (dialog.initialized()) {
                    dialog.get().dismiss();
                    mIcon.setImageResource(R.drawable.vonice0);
                }
                break;
            case STARTED:
                // STARTED is the first place get() is called, so it creates the dialog here, and
                // show() runs its onCreate, which fills mIcon and mMsg before onRecording uses
                // them.
                dialog.get().show();
                onRecording();
                break;
            case PAUSED:
                onTryPause();
                break;
            case RESUMED:
                onRecording();
                break;
            case STOPPED:
                if (dialog.initialized()) {
                    dialog.get().dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Built on the first get() with mContext; the anonymous subclass inflates the layout in
     * onCreate and stores its views in the outer fields.
     */
    private final Lazy<Dialog> dialog = Lazy.by(() -> {
        Dialog d = new Dialog(mContext, R.style.VoiceDialog) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                Window window = getWindow();
                if (window != null) {
                    // Touches outside the dialog pass to the window behind it and the dialog never
                    // takes input focus, so the screen underneath keeps receiving the user's
                    // gesture during recording.
                    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
                setContentView(R.layout.layout_voice_recorder);

                mIcon = (ImageView) findViewById(R.id.iv_icon);
                mCountDown = (TextView) findViewById(R.id.tv_count_down);
                mCountDown.setVisibility(View.GONE);
                mMsg = (TextView) findViewById(R.id.tv_msg);
            }
        };

        // Fires on cancel, not on a plain dismiss, so the state-driven dismissals above do not
        // notify listeners.
        d.setOnCancelListener(dialog -> {
            Logger.getLogger("ImUploadHandler").d("VoiceIndicator.onCancel");
            for (OnCancelListener listener : mListeners) {
                listener.onCancel();
            }
        });
        return d;
    });

    /**
     * Level icons from quietest to loudest, indexed by onChanged.
     */
    private static final int[] voiceIcon = new int[]{
            R.drawable.vonice1,
            R.drawable.vonice2,
            R.drawable.vonice3,
            R.drawable.vonice4,
            R.drawable.vonice5,
            R.drawable.vonice6,
            R.drawable.vonice7,
            R.drawable.vonice8
    };
}
