package com.talnetro.workapps.utils.lifecycle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Allows data to be observed between activities.
 * <p>
 * LiveData is a data holder class that can be observed within a given lifecycle. This means that
 * an {@link androidx.lifecycle.Observer Observer} can be added in a pair with a {@link
 * LifecycleOwner}, and this observer will be notified about modifications of the wrapped data
 * only if the paired LifecycleOwner is in an active state.
 * </p>
 * <p>
 * {@link FreeLiveData} considers a {@link NoStickyObserver Observer} to be in an active state
 * if its lifecycle is {@link androidx.lifecycle.Lifecycle.State#STARTED STARTED}.
 * </p><p>
 * An observer added through {@link #observe(LifecycleOwner, NoStickyObserver)} is automatically
 * removed if the corresponding {@link androidx.lifecycle.Lifecycle} moves to {@link
 * androidx.lifecycle.Lifecycle.State#DESTROYED DESTROYED} state. This is especially useful for
 * activities, they can safely observe {@link FreeLiveData} and don't worry about leaks: activities
 * are destroyed immediately after their Lifecycle is destroyed.
 * </p>
 * <p>
 * If the {@link LifecycleOwner} is already in {@link androidx.lifecycle.Lifecycle.State#DESTROYED
 * DESTROYED} state, the observer will be ignored.
 * </p>
 */
public abstract class FreeLiveData<T> extends LiveData<T> {

    /**
     * One flag shared by every NoStickyObserver of this instance; it is true only while setValue
     * is dispatching.
     */
    private final AtomicBoolean mDispatching = new AtomicBoolean(false);

    @MainThread
    public void observe(@NonNull LifecycleOwner owner, @NonNull NoStickyObserver<? super T> observer) {
        // The flag is attached before registering, so the current value replayed when the owner
        // becomes active arrives while the flag is false and is dropped.
        observer.dispatching = mDispatching;
        super.observe(owner, observer);
    }

    @MainThread
    public void observeForever(@NonNull NoStickyObserver<? super T> observer) {
        observer.dispatching = mDispatching;
        super.observeForever(observer);
    }

    /**
     * Sets the value. If there are active observers, the value will be dispatched to them.
     * <p>
     * 此前此后准备好的观察者可以获取；设置值时，未准备好的观察者将被丢弃
     * </p>
     * <p>
     * <i><b>Note:</b> must be called on the main thread</i>
     * </p>
     */
    @Override
    @MainThread
    protected void setValue(T value) {
        // Order matters. The flag must be raised before dispatch so active observers accept the
        // value, and cleared afterwards so later deliveries of the same value are rejected. Values
        // from postValue also reach this on the main thread.
        mDispatching.set(true);
        super.setValue(value);
        mDispatching.set(false);
    }

}
