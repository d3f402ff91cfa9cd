package com.talnetro.workapps.bean.query;

import java.io.Serializable;

/**
 * total : 2
 * result_list :
 * -消息数据
 */

public class ChatAllContentHitBean implements Serializable {


    /**
     * total : 2
     * result_list :
     * "creator": "sysadmin",
     * "message_type": "message",
     * "message_id": "1041",
     * "object_type": "conversation",
     * "object_id": 139,
     * "create_time": "2018-03-19 14:58:13",
     * "update_time": "2018-03-19 14:58:13"
     */


    public int total;
    /**
     * result_list is a single ChatContentFirstHitBean, not a list; total is a separate count.
     */
    public ChatContentFirstHitBean result_list;
}
