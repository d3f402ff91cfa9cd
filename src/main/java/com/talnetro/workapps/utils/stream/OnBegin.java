/*
 * No-argument callback invoked through its single call method.
 */
package com.talnetro.workapps.utils.stream;

/**
 * 功能：开始前
 */
public interface OnBegin {
    void call();
}
