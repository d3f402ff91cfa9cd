package com.talnetro.workapps.bean.query;

import java.io.Serializable;

public class ChannelContentFirstHitBean implements Serializable {
    /**
     * content_type : file
     * content_id : ac77a9d8-5aee-4604-922a-f7215ad6c0df
     * owner_type : project
     * owner_id : 62c6be8f-e07a-4345-bb18-589481fceed2
     * message_type : message
     * title : 标准护理ok.ppt
     * highlight : 标准护理ok.ppt
     * update_time : 2017-12-20 17:19:51
     * create_time : 2017-12-20 17:19:51
     */

    public String content_type;
    /**
     * content_id and owner_id are strings, as the ids may be UUIDs, so they read null when unset.
     */
    public String content_id;
    public String owner_type;
    public String owner_id;
    public String message_type;
    public String title;
    public String highlight;
    public String creator;
    /**
     * Times are kept as strings here, while ChatContentFirstHitBean stores its times as long
     * values.
     */
    public String update_time;
    public String create_time;

    @Override
    public String toString() {
        return "ChannelContentFirstHitBean{" +
                "content_type='" + content_type + '\'' +
                ", content_id=" + content_id +
                ", owner_type='" + owner_type + '\'' +
                ", owner_id=" + owner_id +
                ", creator='" + creator + '\'' +
                ", update_time='" + update_time + '\'' +
                ", create_time='" + create_time + '\'' +
                '}';
    }
}
