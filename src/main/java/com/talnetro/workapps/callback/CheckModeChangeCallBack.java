package com.talnetro.workapps.callback;

/**
 * 选择模式变更回调
 */
public interface CheckModeChangeCallBack {
    /**
     * 是否进入多选模式
     *
     * @param isCheckMode
     */
    void isCheckModeChangeCallBack(boolean isCheckMode);
}
