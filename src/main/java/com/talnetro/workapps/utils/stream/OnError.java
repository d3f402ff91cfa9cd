/*
 * Callback that receives a Throwable through its single call method.
 */
package com.talnetro.workapps.utils.stream;

/**
 * 功能：错误
 */
public interface OnError {
    void call(Throwable throwable);
}
