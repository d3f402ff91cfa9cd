/*
 * Holds a list of GroupNoticeBean items and a separate totalCount; nothing here ties totalCount to
 * itemList.size().
 */
package com.talnetro.workapps.bean.chat;

import java.io.Serializable;
import java.util.List;

/**
 * 群公告列表
 */
public class GroupNoticeListBean implements Serializable {
    public List<GroupNoticeBean> itemList;
    public int totalCount;

    @Override
    public String toString() {
        // Each notice prints through GroupNoticeBean.toString, so the whole list appears in the
        // output.
        return "GroupNoticeListBean{" +
                "itemList=" + itemList +
                ", totalCount=" + totalCount +
                '}';
    }
}
