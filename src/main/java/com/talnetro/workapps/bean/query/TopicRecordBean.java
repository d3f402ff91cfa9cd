/*
 * Holds the topic hits for one channel, plus keyword, title, icon, total and last. Here channel_id
 * is a String, while the channel and chat beans use a long.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;
import java.util.List;

public class TopicRecordBean implements Serializable {
    public String channel_id;
    public String keyword;
    public int last;
    public String title;
    public String icon;
    public int total;
    public List<TopicResultBean> hits;

    /**
     * Prints every field except icon.
     */
    @Override
    public String toString() {
        return "TopicRecordBean{" +
                "channel_id='" + channel_id + '\'' +
                ", keyword='" + keyword + '\'' +
                ", last=" + last +
                ", title='" + title + '\'' +
                ", total=" + total +
                ", hits=" + hits +
                '}';
    }
}
