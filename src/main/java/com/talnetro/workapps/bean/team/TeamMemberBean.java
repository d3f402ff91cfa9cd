/*
 * Describes one team member: name and pinyin, avatar url, ids, remark, activity level and type,
 * plus the showCheck and isChecked flags. Eid, Oid, Type and ChannelId start with capitals, unlike
 * the fields in other beans.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;

public class TeamMemberBean  implements Serializable {

    public String name;
    public String name_pinyin;
    public String avatar_url;
    public String Eid;
    public String Oid;
    public String remark;//": "备注",
    public int active;//": 活跃度
    public String Type; // 存在与群成员里面接口
    public String typeStr;
    public long ChannelId;//": 1, //存在与关注成员接口
    public boolean showCheck;
    public boolean isChecked;

}
