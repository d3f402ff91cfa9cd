/*
 * Identifies one chat member either by typeId or by the oid and eid pair; typeId is an int, so it
 * reads 0 when unset.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;

public class ChatMembersBean implements Serializable {

    public String type; // 成员类型：user：内部；account：外部
    public int typeId;
    /*typeId和oid/eid 必须有一个有值；优先使用oid和eid；建群时如果传了eid和typeId，优先生效eid和oid。群内用户一旦确定下来(用户a)，eid建议不要再改。*/
    public String oid;
    public String eid;


}
