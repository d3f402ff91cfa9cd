/*
 * No-argument callback invoked through its single call method.
 */
package com.talnetro.workapps.utils.stream;

/**
 * 功能：完成
 */
public interface OnEnd {
    void call();
}
