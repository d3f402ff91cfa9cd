/*
 * Holds an organization's total unread count and the per-chat ChatsUnreadBean entries.
 */
package com.talnetro.workapps.bean.chat;

import java.io.Serializable;
import java.util.List;

/**
 * 机构聊天未读消息数量
 */
public class OrganizationChatUnreadMsgBean implements Serializable {
    /**
     * Stored separately; nothing here sums the chats' unread_msg_count to produce it.
     */
    public int total_unread_msg_count;
    public List<ChatsUnreadBean> chats;

    @Override
    public String toString() {
        // chats prints through each ChatsUnreadBean's toString.
        return "OrganizationChatUnreadMsgBean{" +
                "total_unread_msg_count=" + total_unread_msg_count +
                ", chats=" + chats +
                '}';
    }
}
