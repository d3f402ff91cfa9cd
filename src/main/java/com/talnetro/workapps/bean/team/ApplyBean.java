package com.talnetro.workapps.bean.team;

import java.io.Serializable;

public class ApplyBean  implements Serializable {

    public long id;//"id": 1045,
    public long channel_id;// 群聊id
    public String eid;// 申请人的eid
    public int apply_type;//"申请类型，1：成员申请/2：分享成员申请/3：关注成员申请,8:外部下载/9:外部上传， apply_type":1/2/3/4/5/6/7/8(别人跟我分享文件的申请)
    public int status;// 申请的验证状态，1：同意；2：拒绝",
    /**
     * create_time and update_time are int, which tops out at 2147483647: enough for epoch seconds
     * but not epoch milliseconds. audit_time is a long.
     */
    public int create_time;//"create_time": "创建时间",
    public int update_time;// "update_time": null,
    public String audit_eid;// "audit_eid": 审核人的eid,
    public long audit_time;//": 审核时间,
    public String audit_content;//": null

}
