package com.talnetro.workapps.bean.notification;

import java.io.Serializable;
import java.util.List;

/**
 * @description 消息中心的批量已读的请求对象
 */
public class NotificationNoticeBean implements Serializable {
    /**
     * uid : string
     * eid : string
     * org_id : TEST1
     * userType : 7
     * applicationIds : [0]
     * notifyId : 0
     * notifyIds : [0]
     */
    /** 用户id */
    public String uid;
    public String eid;
    public String org_id;
    public int userType;
    /**
     * notifyId marks a single notice, while notifyIds and applicationIds carry batches for the
     * bulk read request.
     */
    public int notifyId;
    public List<Integer> applicationIds;
    public List<Integer> notifyIds;
}
