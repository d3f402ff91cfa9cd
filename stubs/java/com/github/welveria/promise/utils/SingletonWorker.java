/* Stand-in for the maker's promise library (com.github.welveria.promise): runs a piece of work at most once at a time.
   A start while the work runs (or before init on a worker made not ready) is remembered and runs once afterwards. */
package com.github.welveria.promise.utils;

import com.github.welveria.promise.Promise;

public class SingletonWorker {
    public interface Work {
        Promise run();
    }

    private final Work work;
    private boolean ready;
    private boolean running;
    private boolean again;

    public SingletonWorker(Work work) {
        this(work, true);
    }

    public SingletonWorker(Work work, boolean ready) {
        this.work = work;
        this.ready = ready;
    }

    public void init() {
        synchronized (this) {
            ready = true;
        }
        next();
    }

    public void start() {
        synchronized (this) {
            again = true;
        }
        next();
    }

    private void next() {
        synchronized (this) {
            if (!ready || running || !again) {
                return;
            }
            running = true;
            again = false;
        }
        Promise p = null;
        try {
            p = work.run();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (p == null) {
            done();
        } else {
            p.settled(this::done);
        }
    }

    private void done() {
        synchronized (this) {
            running = false;
        }
        next();
    }
}
