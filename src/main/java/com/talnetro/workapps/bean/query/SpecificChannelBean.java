/*
 * Carries the search hits inside one channel identified by channel_id: file, member, message and
 * topic hit groups, with the keyword, title and icon for display.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;

public class SpecificChannelBean implements Serializable {
    public long channel_id;
    public String keyword;
    public String title;
    public FileHitsBean file_hits;
    public MemberHitsBean member_hits;
    public ChannelMessageHitsBean message_hits;
    public TopicHitsBean topic_hits;
    public String icon;

    /**
     * Quotes the numeric channel_id like the strings and leaves icon out.
     */
    @Override
    public String toString() {
        return "SpecificChannelBean{" +
                "channel_id='" + channel_id + '\'' +
                ", keyword='" + keyword + '\'' +
                ", title='" + title + '\'' +
                ", file_hits=" + file_hits +
                ", member_hits=" + member_hits +
                ", message_hits=" + message_hits +
                ", topic_hits=" + topic_hits +
                '}';
    }
}
