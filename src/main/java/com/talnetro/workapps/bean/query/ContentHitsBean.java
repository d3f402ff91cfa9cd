/*
 * A hit count and the first matching item as a ChannelContentFirstHitBean; ChannelContentBean and
 * ChannelChatContentHitsBean both hold it as content_hits.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;

public class ContentHitsBean implements Serializable {

    /**
     * total : 1
     * first_hit : {"total":1,"first_hit":{"content_type":"team_msg","content_id":1251,"owner_type":"group","owner_id":59,"update_time":"2017-10-20 15:11:15","create_time":"2017-10-20 15:11:15"}}
     */

    public int total;
    public ChannelContentFirstHitBean first_hit;

    /**
     * first_hit prints through ChannelContentFirstHitBean.toString.
     */
    @Override
    public String toString() {
        return "ContentHitsBean{" +
                "total=" + total +
                ", first_hit=" + first_hit +
                '}';
    }
}
