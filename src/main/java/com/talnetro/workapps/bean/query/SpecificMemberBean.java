/*
 * Holds member hits for one chat or channel, with channel_id, chat_id, title, icon and chat_type
 * recording where they came from.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;

public class SpecificMemberBean implements Serializable {
    public long channel_id;
    public String keyword;
    public long chat_id;
    public String title;
    public MemberHitsBean member_hits;
    public String icon;
    public String chat_type;

    /**
     * icon and chat_type are left out of the printed form.
     */
    @Override
    public String toString() {
        return "SpecificMemberBean{" +
                "channel_id='" + channel_id + '\'' +
                ", chat_id=" + chat_id +
                ", title='" + title + '\'' +
                ", keyword='" + keyword + '\'' +
                ", member_hits=" + member_hits +
                '}';
    }
}
