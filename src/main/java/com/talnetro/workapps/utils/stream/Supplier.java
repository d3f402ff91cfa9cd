/*
 * Closeable source of elements: hasNext and next iterate it, and size reports a count.
 */
package com.talnetro.workapps.utils.stream;

import java.io.Closeable;
import java.io.IOException;

/**
 * 功能：数据提供类
 */
public interface Supplier<T> extends Closeable {
    boolean hasNext() throws IOException;

    T next() throws IOException;

    long size();
}
