/*
 * A total and a list of ChatContentBean; ChatProjectSecondStepBean holds it as chat_content_hits.
 * Each ChatContentBean carries a MessageHitsBean whose first_hit is a ChatContentFirstHitBean,
 * giving three levels from list down to one message.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;
import java.util.List;

public class ChatContentHitsBean implements Serializable {
    /**
     * total : 1
     * result_list : [{"chat_id":"ca9892a07e6a4536,","chat_type":"conversation","title":"质保空间","message_hits":{"total":1,"first_hit":{"message_id":"200238c9-4024-46ca-4895-08d5924eb596","message_type":"im_msg","object_id":"00000000-0000-0000-0000-000000000000","object_type":"00000000-0000-0000-0000-000000000000"}}},{"chat_id":"5043d9f641e8498d","chat_type":"conversation","title":"测试","message_hits":{"total":1,"first_hit":{"message_id":"200238c9-4024-46ca-4895-08d5924eb596","message_type":"im_msg","object_id":"00000000-0000-0000-0000-000000000000","object_type":"00000000-0000-0000-0000-000000000000"}}}]
     */

    public int total;
    public List<ChatContentBean> result_list;

    /**
     * total prints bare, and the list prints through ChatContentBean.toString for each element.
     */
    @Override
    public String toString() {
        return "ChatContentHitsBean{" +
                "total=" + total +
                ", result_list=" + result_list +
                '}';
    }
}
