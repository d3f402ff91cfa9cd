/*
 * A total and a list of ChannelMemberBean; ChannelProjectBean holds it as member_hits, and
 * ChannelMemberChatBean nests it in a list.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;
import java.util.List;

/**
 * 会话
 */

public class ChannelMemberHitsBean implements Serializable {


    public int total;
    public List<ChannelMemberBean> result_list;

    @Override
    public String toString() {
        return "ChannelMemberHitsBean{" +
                "total=" + total +
                ", result_list=" + result_list +
                '}';
    }
}
