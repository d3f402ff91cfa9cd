/*
 * A total and a list of ChannelContentBean for a channel content search. ChannelProjectBean holds
 * this type as its content_hits part.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;
import java.util.List;

public class ChannelContentHitsBean implements Serializable {
    /**
     * total : 1
     * result_list : [{"channel_id":"9b055574733b48f5","title":"共同","content_hits":{"total":1,"first_hit":{"content_type":"team_msg","content_id":1251,"owner_type":"group","owner_id":59,"update_time":"2017-10-20 15:11:15","create_time":"2017-10-20 15:11:15"}}}]
     */

    public int total;
    public List<ChannelContentBean> result_list;

    @Override
    public String toString() {
        return "ChannelContentHitsBean{" +
                "total=" + total +
                ", result_list=" + result_list +
                '}';
    }
}
