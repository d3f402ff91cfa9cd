package com.talnetro.workapps.bean.team;

import java.io.Serializable;

public class OtherTeamsBean  implements Serializable {
//    "type":"close：关闭的群/finish：结束群",
//     "create_time": 群创建时间,
//    "group_name":  群名称,
//    "chat_id":  群聊的id,
//    "title": 群标题,
//    "icon": 群头像,
//    "id": 对应的科米的channel_id,
//    "org_id": 所在机构的oid

    public int id;
    public int chat_id;
    public String org_id;
    public String icon;
    public String group_name;
    public String title;
    public String type;
    public int create_time;

}
