/*
 * Contract that reports a clicked position as an int index.
 */
package com.talnetro.workapps.callback;

/**
 * 位置点击回调
 */
public interface PositionCallBack {
    void returnPosition(int position);
}
