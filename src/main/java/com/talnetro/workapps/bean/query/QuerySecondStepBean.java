/*
 * Holds the second-step search result for a keyword: a cache_id plus four hit groups for chat
 * members, chat content, channel members and channel content, exposed as public fields.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;

public class QuerySecondStepBean implements Serializable {
    public String keyword;
    public String cache_id;
    public ChatMemberHitsBean chat_member_hits;
    public ChatContentHitsBean chat_content_hits;
    public ChannelMemberHitsBean channel_member_hits;
    public ChannelContentHitsBean channel_content_hits;

    /**
     * Prints every field, with the two strings quoted.
     */
    @Override
    public String toString() {
        return "QuerySecondStepBean{" +
                "keyword='" + keyword + '\'' +
                ", cache_id='" + cache_id + '\'' +
                ", chat_member_hits=" + chat_member_hits +
                ", chat_content_hits=" + chat_content_hits +
                ", channel_member_hits=" + channel_member_hits +
                ", channel_content_hits=" + channel_content_hits +
                '}';
    }
}
