/*
 * Function type combining two values into one result, letting IOException propagate.
 */
package com.talnetro.workapps.utils.stream;

import java.io.IOException;

/**
 * 功能：两个数据经过计算之后，变换成另一个数据
 */
public interface Func2<T1, T2, R> {
    R apply(T1 i, T2 j) throws IOException;
}
