package com.talnetro.workapps.bean.notification;

import java.io.Serializable;

/**
 * @description 消息中心的未读总数
 */
public class NoticeCountBean implements Serializable {
    /**
     * item : {"totalCount":17,"unreadCount":16}
     */

    public ItemBean item;

    /**
     * Both counts sit inside item, so read item.unreadCount, not a top-level field.
     */
    public class ItemBean {
        /**
         * totalCount : 17
         * unreadCount : 16
         */

        public int totalCount;
        public int unreadCount;
    }
}
