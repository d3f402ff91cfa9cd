/*
 * Contract through which message rows and presenters reach the chat screen's bottom input area and
 * message list: showing or hiding the input bar, ear playback, re-editing and quoting text,
 * multi-select and forwarding, and reloading messages.
 */
package com.talnetro.workapps.ui.xchat.chatui;

import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.bean.chat.ForwardMsgEntity;

public interface ChatBottomCallBack {
    //获取底部是否可以点击 ，true 可以
    public  boolean getIsCanClick();
    //是否显示默认输入栏目
    public  void showDefaultInput(boolean isShow);

    public void earPlay(ChatMsgListBean message);

    //回退编辑
    public void reEditText(String text);

    public void atMemberBean(MemberBean obj);

    public void setCheckBottom();//设置到最底部

    public void setQuotMsg(String mQuotMsg);//引用消息

    public void isTransferEnable(boolean isTransferEnable);

    public void isCreateThemeEnable(boolean isCreateThemeEnable);

    public ForwardMsgEntity getTransferEntityData(boolean isNeedCheckValid);

    public void cancelChooseMore();

    public void chooseMore();

    public void refreshMsgListById(int id);

    /**
     * ChatMessageList calls this when its new-message hint is tapped.
     */
    public void loadLastPageMessage();

    public void bottomHide();

    public void clearAllMsgAndGo(int topicId);

}
