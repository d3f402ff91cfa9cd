/*
 * Contract for a callback that takes no arguments and returns nothing.
 */
package com.talnetro.workapps.callback;

/**
 * 无返回值回调
 */
public interface NoReturnCallBack {
    void callback();
}
