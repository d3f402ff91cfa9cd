/*
 * One channel in a content search result, with a long id, title, icon and a ContentHitsBean for
 * the count and first match.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;

public class ChannelContentBean implements Serializable {
    /**
     * channel_id : 9b055574733b48f5
     * title : 共同
     * content_hits : {"total":1,"first_hit":{"content_type":"team_msg","content_id":1251,"owner_type":"group","owner_id":59,"update_time":"2017-10-20 15:11:15","create_time":"2017-10-20 15:11:15"}}
     */

    public long channel_id;
    public String title;
    public ContentHitsBean content_hits;

    /**
     * icon is not part of toString.
     */
    public String icon;

    @Override
    public String toString() {
        // channel_id is a long but is printed between single quotes like the strings.
        return "ChannelContentBean{" +
                "channel_id='" + channel_id + '\'' +
                ", title='" + title + '\'' +
                ", content_hits=" + content_hits +
                '}';
    }
}
