/*
 * Keeps one volatile value and a concurrent set of observers. update() stores each value and
 * pushes non-null ones to every observer, register() can replay the current value, and bind() ties
 * a registration to a lifecycle. All delivery goes through dispatch(), which calls observers
 * directly or posts them to the executor.
 */
package x.common.component;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

/**
 * Holds the latest value and hands each non-null update to the observers, through the scheduler
 * when one is given, otherwise on the updating thread.
 */
public class XObservableImpl<T> implements XObservable<T> {
    private final Executor mScheduler;
    /**
     * A copy-on-write set, so the loop in update() walks a snapshot while observers register or
     * leave during delivery; registering the same observer twice is refused.
     */
    private final CopyOnWriteArraySet<XObserver<? super T>> mObservers = new CopyOnWriteArraySet<>();
    protected volatile T value;

    public XObservableImpl() {
        this(null);
    }

    public XObservableImpl(@Nullable Executor scheduler) {
        mScheduler = scheduler;
    }

    @Nullable
    @Override
    public T getValue() {
        return value;
    }

    public void update(T value) {
        this.value = value;
        // A null value is still stored, so getValue() returns null, but no observer hears of it.
        if (value == null) return;
        for (XObserver<? super T> observer : mObservers) {
            dispatch(observer, value);
        }
    }

    @Override
    public boolean register(boolean sticky, @NonNull XObserver<? super T> observer) {
        if (!mObservers.add(observer)) return false;
        // Reads the field once, so the null check and the replay use the same value even if
        // update() runs meanwhile.
        final T current = value;
        if (sticky && current != null) {
            dispatch(observer, current);
        }
        return true;
    }

    @Override
    public boolean unregister(@NonNull XObserver<? super T> observer) {
        return mObservers.remove(observer);
    }

    /**
     * The observer stays registered until the owner is destroyed; an owner already destroyed is
     * ignored.
     */
    @Override
    public void bind(boolean sticky, @NonNull LifecycleOwner owner, @NonNull XObserver<? super T> observer) {
        final Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
        // Only a fresh registration adds a lifecycle hook, so binding the same observer twice
        // doesn't stack removal hooks.
        if (register(sticky, observer)) {
            lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    unregister(observer);
                }
            });
        }
    }

    @Override
    public boolean hasObserver(XObserver<? super T> observer) {
        return mObservers.contains(observer);
    }

    private void dispatch(final XObserver<? super T> observer, final T value) {
        if (mScheduler == null) {
            observer.onChanged(value);
        } else {
            // Skips observers that left between the update and the delivery.
            mScheduler.execute(() -> {
                if (mObservers.contains(observer)) observer.onChanged(value);
            });
        }
    }
}
