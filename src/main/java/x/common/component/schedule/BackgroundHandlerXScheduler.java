package x.common.component.schedule;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

/**
 * Runs tasks one after another on a background thread of its own.
 */
public final class BackgroundHandlerXScheduler extends HandlerXScheduler {
    private BackgroundHandlerXScheduler() {
        super(start());
    }

    private static Looper start() {
        HandlerThread thread = new HandlerThread("x-background-handler", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        return thread.getLooper();
    }
}
