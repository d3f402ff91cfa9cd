package com.talnetro.workapps.bean.team;

import java.io.Serializable;

public class CiteBean  implements Serializable {
//    "id": 群关注人id,
//            "at_id": 账号：accountNo、用户eid
//            "owner_id": 所有者id,
//            "owner_type": 所有者类型，1：账号、2：聊天群、3：群公告、4：工作里程碑、5：话题，
//            "title": "标题",
//            "msg": "消息内容",
//            "ts": 消息时间, NSDate的时间戳
//            "chat_id": 群聊id,
//            "eid": 当前用户eid,
//            "oid": 当前用户机构oid,
//            "msg_id": 可空，话题消息id,
//            "create_time": 队列新增时间,
//            "comment_id":item id/评论的主键
    public String at_id;
    public long owner_id;
    /**
     * owner_type is a String although the notes list numeric codes 1 to 5, so compare it as text,
     * e.g. "2" for a chat group.
     */
    public String owner_type;
    public String title;
    public String msg;
    public long ts;
    public int chat_id;
    public String eid;
    public String oid;
    public String owner_eid;
    /**
     * The notes allow msg_id to be null, but an int cannot hold null; an unset value reads as 0.
     */
    public int msg_id;
    public String type;
    public int id;
    public long create_time;
    public long comment_id;

}
