/*
 * Holds a theme comment reference: snapshot text, channel and topic ids, and a list of comment
 * ids, which toString prints in a brace-delimited form.
 */
package com.talnetro.workapps.ui.chat_msg;

import java.io.Serializable;
import java.util.List;

public class ThemeCommentMsg implements Serializable {


    public String snap;
    public long channel_id;
    public long topic_id;
    public List<Long> comment_ids;

    @Override
    public String toString() {
        return "{" +
                "snap:" + snap +
                ", _channel_id:" + channel_id +
                ", topic_id:" + topic_id +
                ", comment_ids:" + comment_ids +
                '}';
    }
}
