package x.common.component.schedule;

import android.os.Looper;

/**
 * Runs tasks on the main thread.
 */
public final class MainXScheduler extends HandlerXScheduler {
    private MainXScheduler() {
        super(Looper.getMainLooper());
    }
}
