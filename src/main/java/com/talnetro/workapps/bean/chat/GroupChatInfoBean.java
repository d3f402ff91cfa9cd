/*
 * Holds one group chat's details: org_id, title, top and send or at-all flags, notice text and id,
 * an int dnd, a type, and the nested ChatSettingsBean.
 */
package com.talnetro.workapps.bean.chat;

import java.io.Serializable;

/**
 * 群聊信息
 */
public class GroupChatInfoBean implements Serializable {
    public String org_id;
    public String title;
    public boolean is_top;
    public String notice;
    public int notice_id;
    /**
     * An int rather than a boolean. "dnd" is also the value of GroupSettingType.UPDATE_AT_ALL.
     */
    public int dnd;
    /**
     * May be null when unset. Read its switches only after a null check.
     */
    public ChatSettingsBean chat_settings;
    public String type;
    public boolean is_send_msg;
    public boolean is_at_all;
    public String notice_content;

    @Override
    public String toString() {
        // Prints chat_settings through ChatSettingsBean.toString but leaves out notice_content.
        return "GroupChatInfoBean{" +
                "org_id='" + org_id + '\'' +
                ", title='" + title + '\'' +
                ", is_top=" + is_top +
                ", notice='" + notice + '\'' +
                ", notice_id=" + notice_id +
                ", dnd=" + dnd +
                ", chat_settings=" + chat_settings +
                ", type='" + type + '\'' +
                ", is_send_msg=" + is_send_msg +
                ", is_at_all=" + is_at_all +
                '}';
    }
}
