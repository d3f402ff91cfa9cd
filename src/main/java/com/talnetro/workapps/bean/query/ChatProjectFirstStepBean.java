/*
 * First step of a chat search for one keyword: a cache_id, member hits as MemberHitsBean and chats
 * found by member as ChatMemberHitsBean.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;

/**
 * 会话
 */

public class ChatProjectFirstStepBean implements Serializable {

    /**
     * Declared above the fields it reads, which Java allows.
     */
    @Override
    public String toString() {
        return "ChatProjectFirstStepBean{" +
                "keyword='" + keyword + '\'' +
                ", cache_id='" + cache_id + '\'' +
                ", member_hits=" + member_hits +
                ", chat_member_hits=" + chat_member_hits +
                '}';
    }

    public String keyword;
    public String cache_id;
    /**
     * total : 2
     * result_list :
     */

    public MemberHitsBean member_hits;

    public ChatMemberHitsBean chat_member_hits;
}
