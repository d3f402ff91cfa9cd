package com.talnetro.workapps.enumerate;

/**
 * 向哪类(接口)添加成员：
 * 1.频道添加关注人时
 * 2.频道添加人员可见范围时
 * 3.相册添加可见范围时
 * 4.群聊添加成员时
 * 5.团队添加成员时
 * 6.团队添加非发言成员时
 */
public enum AddMemberTypeEnum {
    /**
     * Constants carry no explicit code, so only the constant name identifies each case.
     */
    AddTeamNormalMember,// 添加成员
    AddTeamFocus,// 添加关注
    AddTeamScopeMember,// 添加可见人员范围
    AddAlbumScopeMember,// 相册添加可见范围时
    AddChatGroupMember,// 群聊添加成员时
    AddTeamMember,// 团队添加成员时
    AddNoSpeakMember// 团队添加非发言成员时
}
