/*
 * Second step of a chat search: keyword, cache_id and chat_content_hits, which lists the chats
 * whose messages matched. ChatProjectFirstStepBean has fields with the same names, but nothing in
 * either class links the two objects, so any pairing is done by the code that uses them.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;

/**
 * 会话
 */

public class ChatProjectSecondStepBean implements Serializable {
    /**
     * chat_content_hits expands through the toString of ChatContentHitsBean, then ChatContentBean,
     * then MessageHitsBean.
     */
    @Override
    public String toString() {
        return "ChatProjectSecondStepBean{" +
                "keyword='" + keyword + '\'' +
                ", cache_id='" + cache_id + '\'' +
                ", chat_content_hits=" + chat_content_hits +
                '}';
    }

    /**
     * keyword : 2
     * cache_id : 1416dfe3
     * chat_content_hits : {"total":2,"result_list":[{"chat_id":"2eeb0f8466384f07","chat_type":"conversation","title":"质保空间","message_hits":{"total":2,"first_hit":{"message_id":"0632009e-1dac-4a54-488d-08d599a2cc55","message_type":"im_msg","object_id":"00000000-0000-0000-0000-000000000000","object_type":"00000000-0000-0000-0000-000000000000"}}},{"chat_id":"6df4a979069640c8","chat_type":"conversation","title":"测试","message_hits":{"total":2,"first_hit":{"message_id":"2dce6194-7bea-48b0-4616-08d5732ad08d","message_type":"im_msg","object_id":"00000000-0000-0000-0000-000000000000","object_type":"00000000-0000-0000-0000-000000000000"}}}]}
     */

    public String keyword;
    public String cache_id;

    public ChatContentHitsBean chat_content_hits;
}
