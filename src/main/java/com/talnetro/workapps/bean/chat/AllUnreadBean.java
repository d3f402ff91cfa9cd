/*
 * Pairs an org_id with its unread message count. toString quotes the id but prints the count bare.
 */
package com.talnetro.workapps.bean.chat;

import java.io.Serializable;

/**
 * 全部未读消息
 */
public class AllUnreadBean implements Serializable {
    public String org_id;
    public int unread_msg_count;

    @Override
    public String toString() {
        return "AllUnreadBean{" +
                "org_id='" + org_id + '\'' +
                ", unread_msg_count=" + unread_msg_count +
                '}';
    }
}
