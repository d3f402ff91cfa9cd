/*
 * Holds one operation record: who did it, its content and default text, and its owner, channel and
 * reference ids. receiver_ids is typed Object, whereas OperateHistoryItemBean types it as
 * List<String>.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;

//@brief 操作记录
public class OperateHistoryBean  implements Serializable {

    public String oid;
    public String eid;
    public String content;
    public int owner_id;
    public int channel_id;
    public int owner_type;
    public String operator_id;
    public Object receiver_ids;
    public String ref_id;
    public int ref_type;
    public int ref_type_id;
    public String default_text;
    public int id;
    public long create_time;

}
