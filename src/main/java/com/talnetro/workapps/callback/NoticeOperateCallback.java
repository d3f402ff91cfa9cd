package com.talnetro.workapps.callback;

/**
 * 通知 删除 多选点击 回调
 */
public interface NoticeOperateCallback {
    /**
     *  删除
     */
    void delete();
    /**
     *  多选
     */
    void choseMore();
}
