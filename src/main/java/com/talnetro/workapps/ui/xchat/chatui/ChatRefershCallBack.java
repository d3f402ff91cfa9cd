package com.talnetro.workapps.ui.xchat.chatui;

/**
 * 刷新回调
 */

public interface ChatRefershCallBack{
}
