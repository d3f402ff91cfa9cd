/*
 * Holds a list result of notices: the NoticeBean items and a totalCount, which is 3 in the sample.
 */
package com.talnetro.workapps.bean.notification;

import java.io.Serializable;
import java.util.List;

/**
 * @description 返回的通知列表
 */
public class NoticeListBean implements Serializable {
    /**
     * itemList : [{}]
     * totalCount : 3
     */

    public List<NoticeBean> itemList;
    public int totalCount;
}
