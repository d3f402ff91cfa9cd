package com.talnetro.workapps.enumerate.organization;

/**
 * 组织机构成员身份枚举
 */
public enum MemberIdentityEnum {
    /**
     * No explicit codes. Ordinals follow declaration order, so reordering changes every later
     * ordinal.
     */
    SUPERADMIN, // 超级管理员
    CREATOR,// 创建者
    MEMBER,// 普通成员
    GUEST// 来宾

}
