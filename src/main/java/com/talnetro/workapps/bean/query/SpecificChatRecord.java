/*
 * Holds the content hits found in one chat, with channel_id, chat_id, chat_type, title and icon to
 * identify it, and total, last and keyword beside the hit list.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;
import java.util.List;

public class SpecificChatRecord implements Serializable {
    public long channel_id;
    public long chat_id;
    public String chat_type;
    public String title;
    public String icon;
    public int total;
    public String keyword;
    public int last;
    public List<ChatContentFirstHitBean> hits;


    /**
     * channel_id and icon are not printed, and chat_id is quoted although it is a long.
     */
    @Override
    public String toString() {
        return "SpecificChatRecord{" +
                "chat_id='" + chat_id + '\'' +
                ", chat_type='" + chat_type + '\'' +
                ", title='" + title + '\'' +
                ", total=" + total +
                ", keyword='" + keyword + '\'' +
                ", last=" + last +
                ", hits=" + hits +
                '}';
    }
}
