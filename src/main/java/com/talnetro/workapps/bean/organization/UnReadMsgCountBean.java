/*
 * Unread message counts held in two independent sets, unreadCount with a long orgId and org_id
 * with unread_msg_count.
 */
package com.talnetro.workapps.bean.organization;

import java.io.Serializable;

public class UnReadMsgCountBean implements Serializable {

    /*总的未读消息数*/
    public int unreadCount;

    public long orgId;

    /**
     * Unset ints, this one included, read 0.
     */
    public int userType;



    /**
     * org_id : 08970ff4-327d-40b8-59b8-08d5ac019bca
     * unread_msg_count : 0
     */

    public String org_id;
    public int unread_msg_count;
}
