/*
 * A total and a list of ChatContentFirstHitBean for the message hits in one channel;
 * ChatRecordBean holds it as hits.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;
import java.util.List;

public class ChannelMessageHitsBean implements Serializable {
    /**
     * total : 1
     * result_list : [{"message_id":1251,"message_type":"message","object_id":"59","object_type":"group","highlight":"共同,<em>5<\/em>个成员","update_time":1508486034000}]
     */

    public int total;
    public List<ChatContentFirstHitBean> result_list;

    /**
     * The output is labelled MessageHitsBean, the same label MessageHitsBean itself prints, so the
     * two look alike in logs.
     */
    @Override
    public String toString() {
        return "MessageHitsBean{" +
                "total=" + total +
                ", result_list=" + result_list +
                '}';
    }
}
