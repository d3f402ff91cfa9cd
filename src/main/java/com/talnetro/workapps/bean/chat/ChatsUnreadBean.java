/*
 * Holds one chat's unread count: an int chat_id, a chat_type string and unread_msg_count.
 */
package com.talnetro.workapps.bean.chat;

import java.io.Serializable;

/**
 * 全部未读消息
 */
public class ChatsUnreadBean implements Serializable {
    /**
     * An int here; in AllUnreadBean, org_id is a String.
     */
    public int chat_id;
    public String chat_type;
    public int unread_msg_count;

    @Override
    public String toString() {
        return "ChatsUnreadBean{" +
                "chat_id=" + chat_id +
                ", chat_type='" + chat_type + '\'' +
                ", unread_msg_count=" + unread_msg_count +
                '}';
    }
}
