/*
 * Holds a list result of application notices: the ApplicationNoticeBean items and a totalCount.
 */
package com.talnetro.workapps.bean.notification;

import java.io.Serializable;
import java.util.List;

/**
 * @description 应用通知列表
 */
public class ApplicationNoticeListBean implements Serializable {
    /**
     * itemList : [{}]
     * totalCount : 0
     */

    public List<ApplicationNoticeBean> itemList;
    public int totalCount;
}
