package com.talnetro.workapps.cache;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Serializes one kind of value into a stream that the caller supplies.
 */
public interface ObjectWriter<T> {

    /**
     * Writes {@code data} to the output stream.
     *
     * @param data   The data to write.
     * @param output The output stream to write to.
     * @throws IOException if writing fails.
     */
    void write(@NonNull T data, @NonNull OutputStream output) throws IOException;
}
