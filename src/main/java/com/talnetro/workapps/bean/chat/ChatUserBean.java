/*
 * Pairs an oid string with an eid string. It can be built empty or with both values, and toString
 * quotes both.
 */
package com.talnetro.workapps.bean.chat;

import java.io.Serializable;

/**
 * 群聊成员信息
 */
public class ChatUserBean implements Serializable {
    public String oid;
    public String eid;

    public ChatUserBean() {
    }

    public ChatUserBean(String oid, String eid) {
        this.oid = oid;
        this.eid = eid;
    }

    @Override
    public String toString() {
        return "ChatUserBean{" +
                "oid='" + oid + '\'' +
                ", eid='" + eid + '\'' +
                '}';
    }
}
