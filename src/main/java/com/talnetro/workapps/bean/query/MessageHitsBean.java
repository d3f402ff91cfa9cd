/*
 * A message-hit count and the first matching message as a ChatContentFirstHitBean; ChatContentBean
 * holds it as message_hits.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;

public class MessageHitsBean implements Serializable {

    /**
     * total : 1
     * first_hit : {"message_id":1251,"message_type":"message","object_id":"59","object_type":"group","highlight":"共同,<em>5<\/em>个成员","update_time":1508486034000}
     */

    public int total;
    public ChatContentFirstHitBean first_hit;

    /**
     * ChannelMessageHitsBean prints the same label, so the class name alone does not identify the
     * source.
     */
    @Override
    public String toString() {
        return "MessageHitsBean{" +
                "total=" + total +
                ", first_hit=" + first_hit +
                '}';
    }
}
