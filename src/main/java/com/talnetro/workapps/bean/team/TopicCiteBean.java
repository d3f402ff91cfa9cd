package com.talnetro.workapps.bean.team;

import java.io.Serializable;
import java.util.List;

/**@brief  从openfire获取到@我的话题*/
public class TopicCiteBean  implements Serializable {

    /**
     * Each entry under item is read with CiteBean's fields.
     */
    public List<CiteBean> item;
    //    "u_eid":u_eid,
//            "item":[
//    {
//        "id":group_at.id,
//                "at_id":group_at.at_id,
//                "file_id":group_at.file_id,
//                "owner_id":group_at.owner_id,
//                "owner_type":group_at.owner_type,
//                "title":group_at.title,
//                "msg":group_at.msg,
//                "ts":group_at.ts,
//                "organization_id": group_at.org_id,
//                "chat_id":group_at.group_id,
//                "eid":group_at.eid,
//                "oid":group_at.oid,
//                "user_id":group_at.user_id,
//                "msg_id":group_at.msg_id,
//                "create_time":group_at.create_time,
//                "update_time": 队列更新时间
//    }])
}
