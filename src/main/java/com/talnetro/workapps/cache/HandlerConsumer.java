/*
 * Wraps a Consumer so it runs on the handler's looper thread: it is called directly when already
 * on that thread and is otherwise posted to the handler. of returns the consumer itself when
 * either argument is null, so a null consumer stays null.
 */
package com.talnetro.workapps.cache;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

/**
 * @param <T> the type of the input to the operation
 */
final class HandlerConsumer<T> implements Consumer<T> {

    private final Handler handler;
    private final Consumer<T> consumer;

    static <T> Consumer<T> of(Handler handler, Consumer<T> consumer) {
        return handler == null || consumer == null ? consumer : new HandlerConsumer<>(handler, consumer);
    }

    private HandlerConsumer(Handler handler, Consumer<T> consumer) {
        this.handler = handler;
        this.consumer = consumer;
    }

    @Override
    public void accept(T data) {
        if (handler.getLooper() == Looper.myLooper()) {
            consumer.accept(data);
        } else {
            handler.post(() -> consumer.accept(data));
        }
    }
}
