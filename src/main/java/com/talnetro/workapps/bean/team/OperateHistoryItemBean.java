/*
 * Holds one parsed operation record: operator and receiver ids with their display text, the
 * default text, and a ref_type that selects one of the seven record kinds listed on it.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;
import java.util.List;

//@brief openfire对操作记录解析成bean
public class OperateHistoryItemBean implements Serializable {
    public String ref_id;
    public List<String> receiver_ids;
    public String operator_text;
    public String default_text;
    public String receiver_text;
    public String operator_id;
    // 1.通知群已清空聊天记录  2.成员被移除记录 3.部门被移除记录 4.账号成员/部门，修改权限记录 5.重命名群名称 6.创建群聊/被添加入群 7.修改群简介和公告
    public int ref_type;
    public int ref_type_id;

}
