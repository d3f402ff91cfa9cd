/*
 * A flat record for one chat message. It holds org, user and chat ids, the chat_type and message
 * type, title, domain and url, the message id and text, like and read counters and flags, ref_id,
 * at_id and create and update times. Unset ints, booleans and longs read as 0 or false, and
 * strings as null.
 */
package com.talnetro.workapps.bean.chat;

import java.io.Serializable;

/**
 * 单聊和群聊聊天记录
 */
public class QueryChatMsgBean implements Serializable {
    public String org_id;
    public String oid;
    public String eid;
    /**
     * An int; the message's own id is kept separately in id.
     */
    public int chat_id;
    public String chat_type; //chat_type	 群聊type：group 单聊type：user
    public String type;
    /**
     * Field names are case-sensitive. Title and IsRead keep their capital letters, so any
     * name-based mapping must use them exactly.
     */
    public String Title;
    public String domain;
    public String url;
    public int id;
    public String msg;
    /**
     * like_count is kept apart from the like flag, and nothing here makes them agree.
     */
    public int like_count;
    public int read_count;
    public int total_read_count;
    public int status;
    public String like_eid;
    /**
     * An int, so 0 stands in when no reference is set.
     */
    public int ref_id;
    /**
     * A single String, even if it names several members; splitting it is left to the reader.
     */
    public String at_id;
    public boolean IsRead;
    public boolean like;
    /**
     * Longs, defaulting to 0 when unset.
     */
    public long create_time;
    public long update_time;

    @Override
    public String toString() {
        // Prints every field. String fields are single-quoted, so a null msg shows as 'null'.
        return "QueryChatMsgBean{" +
                "org_id='" + org_id + '\'' +
                ", oid='" + oid + '\'' +
                ", eid='" + eid + '\'' +
                ", chat_id=" + chat_id +
                ", chat_type='" + chat_type + '\'' +
                ", type='" + type + '\'' +
                ", Title='" + Title + '\'' +
                ", domain='" + domain + '\'' +
                ", url='" + url + '\'' +
                ", id=" + id +
                ", msg='" + msg + '\'' +
                ", like_count=" + like_count +
                ", read_count=" + read_count +
                ", total_read_count=" + total_read_count +
                ", status=" + status +
                ", like_eid='" + like_eid + '\'' +
                ", ref_id=" + ref_id +
                ", at_id='" + at_id + '\'' +
                ", IsRead=" + IsRead +
                ", like=" + like +
                ", create_time=" + create_time +
                ", update_time=" + update_time +
                '}';
    }
}
