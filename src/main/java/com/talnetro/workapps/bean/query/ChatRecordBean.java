/*
 * One channel's message record for a keyword: channel id, keyword, icon, title, total, last, and
 * hits as a ChannelMessageHitsBean with its own count and list. Per the sample, total counts the
 * channel's messages and hits.total counts the ones found, so the two can differ.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;

/**
 * 会话
 */

public class ChatRecordBean implements Serializable {

    /**
     * channel_id : a79f9f9b707d4135,
     * keyword : ，,
     * title : ，面，
     * total : 1,   该频道下的消息总数
     * hits:
     * {     total : 1,  查出来的数量
     * result_list : [{message_id:123,
     * message_type:message,
     * object_id:456,
     * object_type:comment,
     * highlight:<em>，千，</em>,
     * update_time:1517897623000}]
     */
    public String channel_id;
    public String keyword;
    public String icon;
    public String title;
    public int total;
    /**
     * last is not printed by toString.
     */
    public int last;
    public ChannelMessageHitsBean hits;

    /**
     * hits prints with the MessageHitsBean label, because ChannelMessageHitsBean.toString uses
     * that label.
     */
    @Override
    public String toString() {
        return "ChatRecordBean{" +
                "channel_id='" + channel_id + '\'' +
                ", keyword='" + keyword + '\'' +
                ", icon='" + icon + '\'' +
                ", title='" + title + '\'' +
                ", total=" + total +
                ", hits=" + hits +
                '}';
    }
}
