/*
 * An immutable pairing of a result payload with a success flag. The constructor takes data first.
 * The data may be anything, including null, whatever the flag says.
 */
package com.talnetro.workapps.helper;

import androidx.annotation.NonNull;

public class ModelResult<T> {
    public final boolean succeeded;
    public final T data;

    public ModelResult(T data, boolean succeeded) {
        this.succeeded = succeeded;
        this.data = data;
    }

    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "succeeded=" + succeeded +
                ", data=" + data +
                '}';
    }
}
