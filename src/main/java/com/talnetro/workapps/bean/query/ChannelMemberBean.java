/*
 * One channel found by a member search: long id, title, title and content highlights, icon, and
 * two string lists, one for member hits and one for member ids.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;
import java.util.List;

public class ChannelMemberBean implements Serializable {

    /**
     * channel_id : 9b055574733b48f5
     * title : 共同
     * content_highlight :
     * title_highlight :
     * member_hits : []
     */

    public long channel_id;
    public String title;
    public String content_highlight;
    public String title_highlight;

    /**
     * Neither member_id_hit nor icon is printed by toString.
     */
    public List<String> member_id_hit;
    public List<String> member_hits;

    public String icon;

    /**
     * channel_id is a long printed in single quotes; member_hits prints through the list's
     * toString.
     */
    @Override
    public String toString() {
        return "ChannelMemberBean{" +
                "channel_id='" + channel_id + '\'' +
                ", title='" + title + '\'' +
                ", content_highlight='" + content_highlight + '\'' +
                ", title_highlight='" + title_highlight + '\'' +
                ", member_hits=" + member_hits +
                '}';
    }
}
