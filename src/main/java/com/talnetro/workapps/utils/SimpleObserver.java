package com.talnetro.workapps.utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer with no-op defaults, so implementers override only the callbacks they need.
 */
public interface SimpleObserver<T> extends Observer<T> {

    @Override
    default void onSubscribe(Disposable d) {}

    @Override
    default void onNext(T t) {}

    @Override
    default void onError(Throwable e) {}

    @Override
    default void onComplete() {}

}
