/*
 * One chat found by message content: int chat_id, chat type, title, icon and a MessageHitsBean
 * with the match count and the first matching message.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;

public class ChatContentBean implements Serializable {


    /**
     * chat_id : 2eeb0f8466384f07
     * chat_type : conversation
     * title : 质保空间
     * message_hits : {"total":3,"first_hit":{"message_id":"0632009e-1dac-4a54-488d-08d599a2cc55","message_type":"im_msg","object_id":"00000000-0000-0000-0000-000000000000","object_type":"00000000-0000-0000-0000-000000000000"}}
     */

    public int chat_id;
    public String chat_type;
    public String title;

    public String icon;
    /**
     * MessageHitsBean in turn holds a ChatContentFirstHitBean as first_hit.
     */
    public MessageHitsBean message_hits;

    /**
     * icon is not printed; message_hits prints through MessageHitsBean.toString.
     */
    @Override
    public String toString() {
        return "ChatContentBean{" +
                "chat_id='" + chat_id + '\'' +
                ", chat_type='" + chat_type + '\'' +
                ", title='" + title + '\'' +
                ", message_hits=" + message_hits +
                '}';
    }
}
