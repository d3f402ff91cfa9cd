package com.talnetro.workapps.bean.team;

import java.io.Serializable;

public class TeamComponentNoticeBean implements Serializable {

//    "organization_id": oid,
//            "channel_id": 频道id（群聊id）,
//            "album_id": 工作组件id,

    public String org_id;//新增文件夹oid与push实体的 oid关联起来 才能显示 push推送 小红点
    public long channel_id;
    public long album_id;
}
