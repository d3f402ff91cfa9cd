/*
 * A total and a list of ChannelMemberHitsBean, so each element is itself a total plus a list of
 * ChannelMemberBean.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;
import java.util.List;

/**
 * 会话
 */

public class ChannelMemberChatBean implements Serializable {

    public int total;
    public List<ChannelMemberHitsBean> result_list;

    @Override
    public String toString() {
        return "ChannelMemberChatBean{" +
                "total=" + total +
                ", result_list=" + result_list +
                '}';
    }
}
