package com.talnetro.workapps.enumerate.team;

public enum MemberTypeEnum {
    /**
     * By the notes, these are declared from least to most privileged. Any ordinal comparison
     * depends on this order.
     */
    MEMBER_TYPE_FOCUS, // 关注者
    MEMBER_TYPE_EXTERNAL, // 非发言
    MEMBER_TYPE_NORMAL, // 普通成员
    MEMBER_TYPE_ADMIN, // 管理员
    MEMBER_TYPE_OWNER, // 拥有者
    MEMBER_TYPE_SUPER// 超级管理员
}
