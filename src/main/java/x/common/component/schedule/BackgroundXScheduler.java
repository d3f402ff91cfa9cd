/*
 * Hands each task to a cached pool, which reuses an idle thread or creates a new one when none is
 * free. Threads are daemon threads, so they do not keep the process alive on their own.
 */
package x.common.component.schedule;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs tasks in parallel on a pool of background threads that grows on demand.
 */
public final class BackgroundXScheduler implements Executor {
    private final AtomicInteger mCount = new AtomicInteger();
    private final ExecutorService mPool = Executors.newCachedThreadPool(r -> {
        // The counter only numbers thread names: x-background-1, x-background-2, and so on.
        Thread thread = new Thread(r, "x-background-" + mCount.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundXScheduler() {
    }

    @Override
    public void execute(@NonNull Runnable command) {
        mPool.execute(command);
    }
}
