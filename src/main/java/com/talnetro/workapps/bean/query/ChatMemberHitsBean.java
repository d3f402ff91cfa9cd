/*
 * A total and a list of ChatBean; ChatProjectFirstStepBean holds it as chat_member_hits.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;
import java.util.List;

/**
 * 会话
 */

public class ChatMemberHitsBean implements Serializable {


    public int total;
    public List<ChatBean> result_list;

    @Override
    public String toString() {
        return "ChatMemberHitsBean{" +
                "total=" + total +
                ", result_list=" + result_list +
                '}';
    }
}
