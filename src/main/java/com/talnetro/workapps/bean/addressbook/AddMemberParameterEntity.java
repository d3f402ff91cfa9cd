/*
 * Serializable bundle of options for the member picker: title, kind of add, starting department,
 * an optional team with the identity to add members as, and the empids already added or selected,
 * plus the team's current members. None of the lists is initialized here, so each may be null.
 */
package com.talnetro.workapps.bean.addressbook;

import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.enumerate.AddMemberTypeEnum;

import java.io.Serializable;
import java.util.List;

/**
 * 打开选择成员页（AddMemberActivity）的参数
 */
public class AddMemberParameterEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title;
    public AddMemberTypeEnum addType;
    /**
     * 从该部门开始显示，0 表示根部门
     */
    public long departmentId;
    /**
     * 团队 id，0 表示不是团队
     */
    public long teamId;
    /**
     * 添加到团队时的身份，例如 MEMBER_TYPE_NORMAL、MEMBER_TYPE_FOCUS
     */
    public String identityType;
    /**
     * 已添加（不可再选）的成员 empid
     */
    public List<String> addedMemberIdList;
    /**
     * 已选中的成员 empid
     */
    public List<String> selectMemberIdList;
    /**
     * 团队中已有的成员
     */
    public List<TeamMemberBean> teamMemberList;
}
