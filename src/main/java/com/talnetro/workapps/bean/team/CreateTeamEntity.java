package com.talnetro.workapps.bean.team;

import java.io.Serializable;
import java.util.List;

public class CreateTeamEntity implements Serializable {
    public String biz_id;
    public String ext;
    public long group_id;
    public String icon;
    public String title;//"title": "群名称",
    public String feature;//": "团队功能,chat：群聊；topic：话题；file：文件",
    public String introduction;//": "群简介",
    /**
     * A new instance leaves these three false, while the notes give true as the server default, so
     * set them explicitly to open a feature. The field names also differ from the chat_open,
     * file_open and topic_open keys in the notes.
     */
    public boolean openChat;//"chat_open": "true：默认true,false：否,
    public boolean openFile;//"file_open": "true：默认true,false：否,
    public boolean openTopic;//topic_open": "true：默认true,false：否,
    public List<ScopesEntity> scopes;//     "scopes": [{"target_id": "enterprise_id","target_type": "enterprises"}]
    /**
     * Each member needs typeId or oid and eid, as in the examples below.
     */
    public List<ChatMembersBean> members;//"members":
    //            [{"typeId": 1,"type":"user"},
	//			{"typeId": 1,"type":"account"},
    //            {"oid": "str","eid": "str","type":"user"}]
}
