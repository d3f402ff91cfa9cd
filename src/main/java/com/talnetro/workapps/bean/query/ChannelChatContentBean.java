/*
 * The top level of a channel chat-content search: a total plus a list of per-channel hits, each a
 * ChannelChatContentHitsBean. Each hit holds a ContentHitsBean whose first_hit is the first
 * matching item.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;
import java.util.List;

public class ChannelChatContentBean implements Serializable {
    /**
     * total : 1
     * result_list : [{"channel_id":"3c91485ea2244e22","title":"标准护理","content_hits":{"total":1,"first_hit":{"content_type":"file","content_id":"ac77a9d8-5aee-4604-922a-f7215ad6c0df","owner_type":"project","owner_id":"62c6be8f-e07a-4345-bb18-589481fceed2","message_type":"message","title":"标准护理ok.ppt","highlight":"标准护理ok.ppt","update_time":"2017-12-20 17:19:51","create_time":"2017-12-20 17:19:51"}}}]
     */

    public int total;
    public List<ChannelChatContentHitsBean> result_list;

    /**
     * total prints bare, and the list prints through each element's own toString.
     */
    @Override
    public String toString() {
        return "ChannelChatContentBean{" +
                "total=" + total +
                ", result_list=" + result_list +
                '}';
    }
}
