package com.talnetro.workapps.quickservice;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Lifecycle observer that hands every event of its owner to onStateChanged.
 */
abstract class SimpleLifecycleObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onAny(LifecycleOwner source, Lifecycle.Event event) {
        onStateChanged(source, event);
    }

    protected abstract void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
