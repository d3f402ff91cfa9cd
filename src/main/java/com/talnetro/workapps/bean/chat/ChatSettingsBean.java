/*
 * Holds four boolean group-chat switches and a white_list of strings. The booleans default to
 * false and the list to null.
 */
package com.talnetro.workapps.bean.chat;

import java.io.Serializable;
import java.util.List;

/**
 * chat_settings
 */
public class ChatSettingsBean implements Serializable {
    /**
     * Four field names here equal GroupSettingType keys; for example, PERMIT_INVITE is
     * "join_settings", so such a key names the matching field.
     */
    public boolean general_settings;
    public boolean join_settings;
    public boolean at_settings;
    public boolean forbit_settings;
    /**
     * Only the reference is held, and it stays null until assigned.
     */
    public List<String> white_list;

    @Override
    public String toString() {
        return "ChatSettingsBean{" +
                "general_settings=" + general_settings +
                ", join_settings=" + join_settings +
                ", at_settings=" + at_settings +
                ", forbit_settings=" + forbit_settings +
                ", white_list=" + white_list +
                '}';
    }
}
