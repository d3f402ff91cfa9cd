package com.talnetro.workapps.utils.lifecycle;

import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A simple callback that can receive from {@link FreeLiveData}.
 *
 * @param <T> The type of the parameter
 */
public abstract class NoStickyObserver<T> implements Observer<T> {

    /**
     * Set only by FreeLiveData.observe or observeForever. If it is registered on any other
     * LiveData, this stays null and onChanged throws.
     */
    AtomicBoolean dispatching;

    @Override
    public final void onChanged(T t) {
        // Passes on only values delivered during FreeLiveData.setValue.
        if (dispatching.get()) {
            onReceived(t);
        }
    }

    /**
     * Called when the data is changed.
     *
     * @param t The new data
     */
    public abstract void onReceived(T t);
}
