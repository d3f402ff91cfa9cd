/*
 * Serializable carrier that pairs an EventBusEnum kind with one notice payload. Each of the four
 * constructors sets type and exactly one bean field, so the other three stay null. A receiver has
 * to check which field is non-null, guided by type, before reading it.
 */
package com.talnetro.workapps.enumerate;

import com.talnetro.workapps.bean.notification.NotificationNoticeBean;
import com.talnetro.workapps.bean.team.CommentNoticeBean;
import com.talnetro.workapps.bean.team.TeamComponentNoticeBean;
import com.talnetro.workapps.bean.team.TeamNoticeBean;

import java.io.Serializable;

/**
 * 通知事件总线实体类
 */
public class NoticeEventBusEnum implements Serializable {
    /**
     * Which notification this event reports; every constructor sets it.
     */
    public EventBusEnum type;
    /**
     * Set only by the CommentNoticeBean constructor; null otherwise.
     */
    public CommentNoticeBean noticeBean;
    public TeamNoticeBean teamNoticeBean;
    public TeamComponentNoticeBean teamComponentNoticeBean;
    public NotificationNoticeBean notificationNoticeBean;

    public NoticeEventBusEnum(EventBusEnum type, CommentNoticeBean noticeBean) {
        this.type = type;
        this.noticeBean = noticeBean;
    }

    public NoticeEventBusEnum(EventBusEnum type, TeamNoticeBean teamNoticeBean) {
        this.type = type;
        this.teamNoticeBean = teamNoticeBean;
    }

    public NoticeEventBusEnum(EventBusEnum type, TeamComponentNoticeBean teamComponentNoticeBean) {
        this.type = type;
        this.teamComponentNoticeBean = teamComponentNoticeBean;
    }

    public NoticeEventBusEnum(EventBusEnum type, NotificationNoticeBean notificationNoticeBean) {
        this.type = type;
        this.notificationNoticeBean = notificationNoticeBean;
    }
}
