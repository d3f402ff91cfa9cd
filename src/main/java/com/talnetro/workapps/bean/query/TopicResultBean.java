/*
 * Describes one topic search hit: its object id and type, topic id, creator, message type and
 * update time. The update time is kept as text. It also holds three highlight strings: one for the
 * whole hit, one for its title and one for its content.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;

public class TopicResultBean implements Serializable {
    public String highlight;
    public String title;
    public long object_id;
    public String object_type;
    public long topic_id;
    public String creator;
    public String message_type;
    public String content_highlight;
    public String update_time;
    public String title_highlight;

    /**
     * Prints every field except title_highlight.
     */
    @Override
    public String toString() {
        return "TopicResultBean{" +
                "highlight='" + highlight + '\'' +
                ", title='" + title + '\'' +
                ", object_id=" + object_id +
                ", object_type='" + object_type + '\'' +
                ", topic_id=" + topic_id +
                ", creator='" + creator + '\'' +
                ", message_type='" + message_type + '\'' +
                ", content_highlight='" + content_highlight + '\'' +
                ", update_time='" + update_time + '\'' +
                '}';
    }
}
