/*
 * One channel in a content search: channel id, title and a ContentHitsBean holding the hit count
 * and the first matching item.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;

public class ChannelChatContentHitsBean implements Serializable {


    /**
     * channel_id : 3c91485ea2244e22
     * title : 标准护理
     * content_hits : {"total":1,"first_hit":{"content_type":"file","content_id":"ac77a9d8-5aee-4604-922a-f7215ad6c0df","owner_type":"project","owner_id":"62c6be8f-e07a-4345-bb18-589481fceed2","message_type":"message","title":"标准护理ok.ppt","highlight":"标准护理ok.ppt","update_time":"2017-12-20 17:19:51","create_time":"2017-12-20 17:19:51"}}
     */

    public String channel_id;
    public String title;
    /**
     * channle_id is a field separate from channel_id; each is set and read on its own, and
     * toString prints both.
     */
    public String channle_id;
    public ContentHitsBean content_hits;

    /**
     * content_hits prints through ContentHitsBean.toString, which in turn prints its first hit.
     */
    @Override
    public String toString() {
        return "ChannelChatContentHitsBean{" +
                "channel_id='" + channel_id + '\'' +
                ", title='" + title + '\'' +
                ", content_hits=" + content_hits +
                ", channle_id='" + channle_id + '\'' +
                '}';
    }
}
