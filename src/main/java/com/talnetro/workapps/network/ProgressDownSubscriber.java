/*
 * Observer that keeps the latest emitted item in downinfo and ignores errors and completion;
 * subclasses override these, and dispose cancels it.
 */
package com.talnetro.workapps.network;

import io.reactivex.observers.DisposableObserver;

public class ProgressDownSubscriber<T> extends DisposableObserver<T> {


    public T downinfo;


    public ProgressDownSubscriber() {
    }


    @Override

    public void onNext(T downinfo) {
        this.downinfo = downinfo;
    }

    @Override

    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
