package com.talnetro.workapps.bean.team;

import java.io.Serializable;
import java.util.List;

// 添加群成员

public class AddTeamMemberEntity  implements Serializable {
    public long ref_id; // 群聊id
    /**
     * Each member needs typeId or oid and eid; when both are given, oid and eid take effect, per
     * ChatMembersBean.
     */
    public List<ChatMembersBean> members;
    // {"typeId":		"用户id",
    //		"type":		"account"或"user",
    //		"oid":		"机构oid",
    //		"eid":		"用户eid"}]
}
