/*
 * Wraps a producer so its value is made on the first get() and returned from then on, with
 * double-checked locking on the volatile field; the producer reference is dropped once a value
 * exists.
 */
package x.common.component;

import androidx.annotation.NonNull;

import x.common.util.Utils;
import x.common.util.function.Producer;

/**
 * A value produced on the first get() and kept afterwards. Thread-safe; the producer runs once.
 */
public final class Lazy<T> {
    private Producer<? extends T> mProducer;
    private volatile T mValue;

    private Lazy(Producer<? extends T> producer) {
        mProducer = producer;
    }

    @NonNull
    public static <T> Lazy<T> by(@NonNull Producer<? extends T> producer) {
        return new Lazy<>(Utils.requireNonNull(producer, "producer == null"));
    }

    public T get() {
        T value = mValue;
        if (value == null) {
            synchronized (this) {
                if ((value = mValue) == null) {
                    // A null result throws here and leaves mProducer set, so a later get() calls
                    // the producer again; null is also the field's marker for "not made yet".
                    mValue = value = Utils.requireNonNull(mProducer.apply(), "producer returned null");
                    mProducer = null;
                }
            }
        }
        return value;
    }

    public boolean initialized() {
        return mValue != null;
    }
}
