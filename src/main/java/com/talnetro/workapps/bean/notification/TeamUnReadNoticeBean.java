/*
 * Holds task counts for one team, keyed by stationId: unread and total counts, plus separate
 * unread and total counts for important items. All counts default to 0.
 */
package com.talnetro.workapps.bean.notification;

import java.io.Serializable;

/**
 * @description 小组分类的任务未读
 */
public class TeamUnReadNoticeBean implements Serializable {
    /**
     * stationId : string
     * unreadCount : 0
     * totalCount : 0
     * importantUnreadCount : 0
     * importantTotalCount : 0
     */

    public String stationId;
    public int unreadCount;
    public int totalCount;
    public int importantUnreadCount;
    public int importantTotalCount;
}
