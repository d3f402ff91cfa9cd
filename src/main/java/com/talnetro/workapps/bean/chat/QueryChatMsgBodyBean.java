/*
 * Pairs a chat_id with a msg_id; both are ints set by the only constructor.
 */
package com.talnetro.workapps.bean.chat;

import java.io.Serializable;

public class QueryChatMsgBodyBean implements Serializable {

    public int chat_id;
    public int msg_id;

    /**
     * The two arguments are both ints, so swapping them compiles silently.
     */
    public QueryChatMsgBodyBean(int chat_id, int msg_id) {
        this.chat_id = chat_id;
        this.msg_id = msg_id;
    }
}
