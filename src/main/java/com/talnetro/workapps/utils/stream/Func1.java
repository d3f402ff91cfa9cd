/*
 * Function type that maps one value to another and may throw IOException.
 */
package com.talnetro.workapps.utils.stream;

import java.io.IOException;

/**
 * 功能：一个数据经过计算之后，变换成另一个数据
 */
public interface Func1<T, R> {
    R apply(T t) throws IOException;
}
