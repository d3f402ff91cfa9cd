/*
 * Names one chat and message with a notifyType string, all set by the only constructor.
 */
package com.talnetro.workapps.bean.chat;

import java.io.Serializable;

/**
 * 聊天通知
 */
public class NotifyChatIdBean implements Serializable {
    public int chatId;
    public int msgId;
    public String notifyType; //类型，like_msg，点赞通知，add_chat_user，添加成员入群，change_chat_settings，群设置有改变，@，change_chat_title，修改群主题

    /**
     * There is no no-argument constructor, so each instance must get all three values at creation.
     */
    public NotifyChatIdBean(int chatId, int msgId, String notifyType) {
        this.chatId = chatId;
        this.msgId = msgId;
        this.notifyType = notifyType;
    }

    @Override
    public String toString() {
        // Leaves out notifyType, so log lines do not show which kind of notification this was.
        return "NotifyChatIdBean{" +
                "chatId=" + chatId +
                ", msgId=" + msgId +
                '}';
    }
}
