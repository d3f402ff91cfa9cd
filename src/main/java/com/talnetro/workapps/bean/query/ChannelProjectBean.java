/*
 * The channel search result for one keyword, split into member hits (ChannelMemberHitsBean) and
 * content hits (ChannelContentHitsBean). Each part carries its own total and list, so counts are
 * reported per part, not combined.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;

/**
 * 频道
 */

public class ChannelProjectBean implements Serializable {
    /**
     * Declared above the fields it reads; Java resolves field names across the whole class, so the
     * order does not matter.
     */
    @Override
    public String toString() {
        // Each part prints through its own toString, which prints its list elements in turn.
        return "ChannelProjectBean{" +
                "keyword='" + keyword + '\'' +
                ", member_hits=" + member_hits +
                ", content_hits=" + content_hits +
                '}';
    }

    /**
     * keyword : 2
     * member_hits : {"total":2,"result_list":[]}
     * content_hits : {"total":1,"result_list":[{"channel_id":"9b055574733b48f5","title":"共同","content_hits":{"total":1,"first_hit":{"content_type":"team_msg","content_id":1251,"owner_type":"group","owner_id":59,"update_time":"2017-10-20 15:11:15","create_time":"2017-10-20 15:11:15"}}}]}
     */

    public String keyword;
    /**
     * total : 2
     * result_list :
     */

    public ChannelMemberHitsBean member_hits;
    /**
     * total : 1
     * result_list : [{"channel_id":"9b055574733b48f5","title":"共同","content_hits":{"total":1,"first_hit":{"content_type":"team_msg","content_id":1251,"owner_type":"group","owner_id":59,"update_time":"2017-10-20 15:11:15","create_time":"2017-10-20 15:11:15"}}}]
     */

    public ChannelContentHitsBean content_hits;

}
