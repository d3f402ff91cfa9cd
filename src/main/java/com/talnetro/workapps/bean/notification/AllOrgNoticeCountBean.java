/*
 * Holds unread notice counts across organizations: a totalCount and one UnReadMsgCountBean per
 * item, each with an org_id and an unread_number as in the sample.
 */
package com.talnetro.workapps.bean.notification;

import com.talnetro.workapps.bean.organization.UnReadMsgCountBean;

import java.io.Serializable;
import java.util.List;

/**
 * @description 所有组织的通知的未读数量
 */
public class AllOrgNoticeCountBean implements Serializable {
    /**
     * totalCount : 5
     * itemList : [{"id":"string","org_id":"TEST1","org_name":"测试组织1","unread_number":1}]
     */

    public int totalCount;
    public List<UnReadMsgCountBean> itemList;

}
