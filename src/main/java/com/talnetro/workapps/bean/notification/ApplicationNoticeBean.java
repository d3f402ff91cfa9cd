package com.talnetro.workapps.bean.notification;

import java.io.Serializable;

/**
 * @description 创建用于展示的app的消息的对象
 */
public class ApplicationNoticeBean implements Serializable {
    /**
     * unreadCount : 0  未读数
     * totalCount : 1   任务总数
     * importantUnreadCount : 0  紧急消息未读数
     * importantTotalCount : 0   紧急消息中总数
     * applicationId : 1002
     * summary : string 摘要
     * applicationIcon : /avatar/USR-2200.png
     * applicationType : 1000
     * applicationName : 动态
     * lastCreatedDate : 2018-01-19T10:00:39 文本
     * updatedDate : 2018-01-19T10:00:39
     */
    public int id;
    /**
     * The important and at counters come in unread and total pairs, like unreadCount and
     * totalCount.
     */
    public int unreadCount;
    public int totalCount;
    public int importantUnreadCount;
    public int importantTotalCount;
    public long applicationId;
    public String summary;
    public String applicationIcon;
    public int applicationType;
    public String applicationName;
    /**
     * Dates stay as the server's text, in the sample's format. Nothing in this class parses them.
     */
    public String lastCreatedDate;
    public String updatedDate;
    public int atUnreadCount;
    public int atTotalCount;


    /** 判断是否选中 用于批量处理操作 */
    public boolean isChose;
}
