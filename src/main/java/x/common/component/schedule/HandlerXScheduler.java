package x.common.component.schedule;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on the thread of a Looper. A task given on that thread runs at once.
 */
public class HandlerXScheduler implements Executor {
    private final Handler mHandler;

    protected HandlerXScheduler(@NonNull Looper looper) {
        mHandler = new Handler(looper);
    }

    @Override
    public void execute(@NonNull Runnable command) {
        if (Looper.myLooper() == mHandler.getLooper()) {
            command.run();
        } else {
            mHandler.post(command);
        }
    }

    /**
     * Runs command after initialDelay, then again delay after each run ends, until the returned
     * future is cancelled, passed to remove, or a run throws. The future is also the Runnable
     * that sits in the queue.
     */
    @NonNull
    public Future<?> scheduleWithFixedDelay(@NonNull Runnable command, long initialDelay, long delay,
                                            @NonNull TimeUnit unit) {
        final long delayMillis = unit.toMillis(delay);
        FutureTask<Void> task = new FutureTask<Void>(command, null) {
            @Override
            public void run() {
                if (runAndReset()) {
                    mHandler.postDelayed(this, delayMillis);
                }
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                mHandler.removeCallbacks(this);
                return super.cancel(mayInterruptIfRunning);
            }
        };
        mHandler.postDelayed(task, unit.toMillis(initialDelay));
        return task;
    }

    public void remove(@NonNull Runnable runnable) {
        mHandler.removeCallbacks(runnable);
    }
}
