/* Stand-in for the maker's promise library (com.github.welveria.promise), which no registry serves: a small settle-once promise.
   Callbacks registered on a promise run on its executor (set with handleOn), or at once on the settling thread when it has none. */
package com.github.welveria.promise;

import com.github.welveria.promise.functions.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Promise<T> {
    private final Executor executor;
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean settled;
    private T value;
    private Throwable reason;

    Promise(Executor executor) {
        this.executor = executor;
    }

    public static <T> Promise<T> resolve(T value) {
        Promise<T> p = new Promise<>(null);
        p.settle(value, null);
        return p;
    }

    /** A null reason counts as a fulfilment; the first call wins. */
    void settle(T value, Throwable reason) {
        List<Runnable> run;
        synchronized (this) {
            if (settled) {
                return;
            }
            settled = true;
            this.value = value;
            this.reason = reason;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    private void whenSettled(Runnable r) {
        synchronized (this) {
            if (!settled) {
                waiting.add(r);
                return;
            }
        }
        r.run();
    }

    private void later(Runnable r) {
        Runnable safe = () -> {
            try {
                r.run();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        };
        whenSettled(() -> {
            if (executor == null) {
                safe.run();
            } else {
                executor.execute(safe);
            }
        });
    }

    public Promise<T> fulfilled(Action<T> action) {
        later(() -> {
            if (reason == null) {
                action.run(value);
            }
        });
        return this;
    }

    public Promise<T> rejected(Action<Throwable> action) {
        later(() -> {
            if (reason != null) {
                action.run(reason);
            }
        });
        return this;
    }

    public Promise<T> settled(Runnable runnable) {
        later(runnable);
        return this;
    }

    /** The returned promise settles like this one; callbacks registered on it run on the executor. */
    public Promise<T> handleOn(Executor executor) {
        Promise<T> p = new Promise<>(executor);
        whenSettled(() -> p.settle(value, reason));
        return p;
    }

    /** A rejection passes through untouched; a transform that throws rejects the result. */
    public <R> Promise<R> then(Transform<T, R> transform) {
        Promise<R> p = new Promise<>(executor);
        later(() -> {
            if (reason != null) {
                p.settle(null, reason);
                return;
            }
            try {
                p.settle(transform.run(value), null);
            } catch (Throwable e) {
                p.settle(null, e);
            }
        });
        return p;
    }
}
