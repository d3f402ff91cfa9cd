/*
 * Drives one MediaRecorder through prepare, start, pause and resume, and stop, with mState
 * deciding which calls take effect; start(), tryPause(), tryResume() and stop() do nothing outside
 * the states they check. Amplitudes come from a runnable that reposts itself on the main looper,
 * while setState() calls the listeners synchronously. Both stop() and reset() release the
 * MediaRecorder, so prepare() must run again before the next start().
 */
package x.common.component.audio;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;

import x.common.component.Hummingbird;
import x.common.component.XObservableImpl;
import x.common.component.log.Logger;
import x.common.component.schedule.MainXScheduler;

/**
 * Records AAC audio from the microphone into a file. While recording, the observers get the
 * maximum amplitude of every 100 ms; the state listeners get each state change. Meant to be used
 * from the main thread.
 */
public final class AudioRecorder extends XObservableImpl<Integer> {
    public enum State {RESET, PREPARED, STARTED, PAUSED, RESUMED, STOPPED}

    public interface StateListener {
        void onStateChanged(@NonNull AudioRecorder recorder, @NonNull State state);
    }

    private static final long AMPLITUDE_PERIOD = 100;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArraySet<StateListener> mListeners = new CopyOnWriteArraySet<>();
    /**
     * Reposts itself while recording; tryPause(), release() or any state other than STARTED or
     * RESUMED ends the loop.
     */
    private final Runnable mAmplitudePoll = new Runnable() {
        @Override
        public void run() {
            if (isRecording()) {
                // getMaxAmplitude() gives the peak since its previous call, so each value covers
                // roughly one period.
                update(mRecorder.getMaxAmplitude());
                mHandler.postDelayed(this, AMPLITUDE_PERIOD);
            }
        }
    };
    private MediaRecorder mRecorder;
    private File mFile;
    private State mState = State.RESET;
    /**
     * Set only by stop(): true when MediaRecorder.stop() returned normally.
     */
    private boolean mSuccess;

    private AudioRecorder() {
        super(Hummingbird.visit(MainXScheduler.class));
    }

    @NonNull
    public State getState() {
        return mState;
    }

    /**
     * Resets, then gets ready to record into file. False when the recorder can't be set up.
     */
    public boolean prepare(@NonNull File file) {
        // Any earlier recorder is released here without stop() being called on it.
        reset();
        final File dir = file.getParentFile();
        // Creates missing parent directories; a failure here leaves the state RESET.
        if (dir != null && !dir.exists() && !dir.mkdirs()) return false;
        final MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
        } catch (Exception e) {
            Logger.getDefault().e(e);
            // Released here because it was never stored in mRecorder, so release() couldn't reach
            // it.
            recorder.release();
            return false;
        }
        // Stored only after a successful prepare(), so mRecorder is set in PREPARED, STARTED,
        // PAUSED and RESUMED and is null in every other state.
        mRecorder = recorder;
        mFile = file;
        setState(State.PREPARED);
        return true;
    }

    public void start() {
        if (mState != State.PREPARED) return;
        try {
            mRecorder.start();
        } catch (RuntimeException e) {
            Logger.getDefault().e(e);
            reset();
            return;
        }
        setState(State.STARTED);
        mHandler.post(mAmplitudePoll);
    }

    public void tryPause() {
        if (isRecording()) {
            mRecorder.pause();
            mHandler.removeCallbacks(mAmplitudePoll);
            setState(State.PAUSED);
        }
    }

    public void tryResume() {
        if (mState == State.PAUSED) {
            mRecorder.resume();
            setState(State.RESUMED);
            mHandler.post(mAmplitudePoll);
        }
    }

    /**
     * Ends a recording; success() then tells whether the file holds it.
     */
    public void stop() {
        if (!isRecording() && mState != State.PAUSED) return;
        try {
            // Throws when nothing was recorded yet.
            mRecorder.stop();
            mSuccess = true;
        } catch (RuntimeException e) {
            mSuccess = false;
        }
        // The recorder is released before listeners hear STOPPED, so at that point success() and
        // getRecorded() already hold their final values.
        release();
        setState(State.STOPPED);
    }

    public boolean success() {
        return mState == State.STOPPED && mSuccess;
    }

    public File getRecorded() {
        return mFile;
    }

    /**
     * Drops the recorder; the recorded file stays where it is.
     */
    public void reset() {
        release();
        mSuccess = false;
        // getRecorded() returns null after a reset, even though the file stays on disk.
        mFile = null;
        setState(State.RESET);
    }

    /**
     * The listener hears state changes until owner is destroyed.
     */
    public void bindStateListener(@NonNull LifecycleOwner owner, @NonNull StateListener listener) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        if (mListeners.add(listener)) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) mListeners.remove(listener);
            });
        }
    }

    private boolean isRecording() {
        return mState == State.STARTED || mState == State.RESUMED;
    }

    private void release() {
        // Removing the poll first keeps a queued run from reaching getMaxAmplitude() after
        // mRecorder has become null.
        mHandler.removeCallbacks(mAmplitudePoll);
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    private void setState(State state) {
        mState = state;
        // Listeners run on the calling thread, after mState already holds the new state.
        for (StateListener listener : mListeners) {
            listener.onStateChanged(this, state);
        }
    }
}
