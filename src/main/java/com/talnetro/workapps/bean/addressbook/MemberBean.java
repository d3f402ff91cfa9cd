package com.talnetro.workapps.bean.addressbook;

import java.io.Serializable;
import java.util.List;

/**
 * 组织成员
 */
public class MemberBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String empid;
    public String oid;
    public String comid;
    public String name;
    /**
     * 当前用户给该成员的备注，没有备注时为 "@"
     */
    public String remark;
    public String name_pinyin;
    public String avatar_url;
    /**
     * 0 未知，1 男，2 女
     */
    public int gender;
    public String mobile;
    public String email;
    public String telephone;
    public String qq;
    public String weixin;
    public String address;
    public String website;
    public String position;
    /**
     * 所在部门 id
     */
    public List<String> departments;
    /**
     * 身份，MemberIdentityEnum 的名称（例如 GUEST）
     */
    public String emp_type;
    /**
     * MemberIdentityEnum 的名称（例如 SUPERADMIN）
     */
    public String roles;
    /**
     * 1 组织创建者
     */
    public int is_creator;
    /**
     * 1 启用，0 停用，-1 已删除
     */
    public int enable;
    /**
     * 1 已加入，0 未加入，-1 已离开
     */
    public int active;
    /**
     * 在团队/群组中的身份，MemberTypeEnum 的名称
     */
    public String Type;

    // 本地选择状态
    public boolean isChecked;
}
