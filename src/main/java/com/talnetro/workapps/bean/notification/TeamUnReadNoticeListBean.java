/*
 * Holds a list result of per-team task counts: the TeamUnReadNoticeBean items and a totalCount.
 * Both fields are public and set directly.
 */
package com.talnetro.workapps.bean.notification;

import java.io.Serializable;
import java.util.List;

/**
 * @description 小组的列表
 */
public class TeamUnReadNoticeListBean implements Serializable{
    /**
     * itemList : [{"stationId":"string","unreadCount":0,"totalCount":0,"importantUnreadCount":0,"importantTotalCount":0}]
     * totalCount : 0
     */

    public List<TeamUnReadNoticeBean> itemList;
    public int totalCount;
}
