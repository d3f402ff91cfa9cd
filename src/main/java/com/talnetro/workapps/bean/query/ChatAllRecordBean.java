/*
 * One chat or channel record in an all-records search: long ids, chat type, title, icon, content
 * hits as ChatAllContentHitBean (a total plus a single ChatContentFirstHitBean) and member hits as
 * MemberHitsBean.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;

public class ChatAllRecordBean implements Serializable {


    /**
     * chat_id :
     * chat_type :
     * title :
     * icon:
     * content_hits : '消息数据'
     * "total":,"result_list"
     * member_hits :
     */

    public long channel_id;
    /**
     * chat_id and channel_id are both longs, so whichever is unset reads 0.
     */
    public long chat_id;
    public String chat_type;
    public String title;

    public ChatAllContentHitBean content_hits;

    public String icon;
    public MemberHitsBean member_hits;

    /**
     * Prints every field; content_hits falls back to Object.toString, a class name and hash,
     * because ChatAllContentHitBean declares no toString.
     */
    @Override
    public String toString() {
        return "ChatAllRecordBean{" +
                "channel_id=" + channel_id +
                ", chat_id=" + chat_id +
                ", chat_type='" + chat_type + '\'' +
                ", title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", content_hits=" + content_hits +
                ", member_hits=" + member_hits +
                '}';
    }
}
