/*
 * Contract that hands a single String result back to the caller.
 */
package com.talnetro.workapps.callback;

/**
 * 字符串回调
 */
public interface StringCallback {
    void returnStr(String str);
}
