/*
 * Holds one group notice: ids, title and content, a top flag, an int status, read counters, create
 * and update times as longs, and eid and u_eid strings.
 */
package com.talnetro.workapps.bean.chat;

import java.io.Serializable;

/**
 * 群公告 detailBean
 */
public class GroupNoticeBean implements Serializable {
    public int id;
    public int chat_id;
    public String title;
    public String content;
    public boolean top;
    public int status;
    /**
     * Kept separate from read_count; nothing in this class ties the two together.
     */
    public int total_read_count;
    public int read_count;
    /**
     * Longs, so both times default to 0 when absent.
     */
    public long create_time;
    public long update_time;
    public String eid;
    public String u_eid;

    @Override
    public String toString() {
        // Prints content in full, so a long notice makes a long log line.
        return "GroupNoticeBean{" +
                "id=" + id +
                ", chat_id=" + chat_id +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", top=" + top +
                ", status=" + status +
                ", total_read_count=" + total_read_count +
                ", read_count=" + read_count +
                ", create_time=" + create_time +
                ", update_time=" + update_time +
                ", eid='" + eid + '\'' +
                ", u_eid='" + u_eid + '\'' +
                '}';
    }
}
