package com.talnetro.workapps.enumerate;

/**
 * 事件总线通知枚举
 */
public enum EventBusEnum {
    /**
     * Constants carry no data. Any payload travels in a wrapper such as NoticeEventBusEnum, whose
     * type field holds one of these.
     */
    refreshTeams,// 刷新团队列表（由评论、回复、点赞触发）
    refreshTeamInfo,// 刷新团队信息
    refreshTeamMembers,// 刷新团队列表（加入团队、离开团队等触发）
    refreshSearchOrg,// 刷新搜索机构
    refreshTopicDetail,// 刷新主题详情
    refreshTopicList,// 刷新主题列表
    refreshGroupChat,// 刷新群聊
    refreshChatListAndLoad,// 刷新聊天列表并重新加载聊天记录
    refreshTeamGroupList,// 刷新团队群聊列表（团队设置群聊后触发）
    refreshMarks,// 刷新标记表
    selectAllSubscriber,// 全选递归订阅人
    cancelSelectAllSubscriber,// 取消全选递归订阅人
    haveNewComment,// 刷新新的评论通知列表
    commentLike,// 评论点赞
    cancelCommentLike,// 取消评论点赞
    commentHaveRead,// 评论通知已读
    commentDelete,// 删除通知
    commentToTop,// 置顶通知
    commentCancelToTop,// 取消置顶通知
    refreshHomeAppList,// 刷新主页应用列表
    selectAll,// 消息全选已读
    cancelSelectAll,// 消息取消全选
    newNotice,// 新的组件通知
    readeNotice,// 已读组件通知
    deleteNotice,// 删除组件通知
    removeNotice,// 撤销组件通知
    refreshMemberInfo,// 刷新成员信息
    /**
     * focusTeam and focusTeam2 are separate kinds, so a listener that checks for one does not
     * match the other.
     */
    focusTeam,// 关注团队
    focusTeam2,// 关注团队2
    updateRemarkDB,// 更新本地系统备注库
    refreshMembers,// 刷新成员列表
    refreshDepartments,// 刷新部门列表
    refreshChat,//百灵刷新聊天历史
    refreshChatMsgList,//百灵刷新群主动发拉取消息事件
    refreshIdentityConfirm,//百灵刷新用户身份注册确认
    refreshUnreadMsg,//百灵刷新未读消息数
    refreshFileList,//刷新文件列表
    refreshFileDetail,//刷新文件详情
    refreshSubscriberList,// 刷新关注列表
    refreshAlbumList,// 刷新相册列表
    refreshAlbumPhotoList,// 刷新相册照片列表
    refreshWaterMark,// 刷新全局水印
    refreshChannelMessageStatue,//刷新小站消息状态
    refreshOrgBookMarkList,//刷新组织书签
    refreshOrgToken,//刷新机构token
    refreshOrgList,//刷新机构列表
    exitOrg,//退出机构
    loginOut,//退出登录
    refreshUserInfo,// 刷新用户信息
    /**
     * Only the kind is carried here. The 0/1 connection state in the note has to travel
     * separately.
     */
    refreshConnectStatus,// 刷新连接状态【0未链接 1 已链接】
    refreshTeamUnReadNoticeNum,// 刷新团队未读消息数
    refreshCommentHistoryStatue,// 刷新团队消息最后一条可用点击的状态
    refreshPersonStatus,// 刷新在线状态
    refreshPersonInfo,// 刷新头像昵称
    refreshStaffInfo,// 刷新工号
    refreshChatListDataChanged,// 刷新消息列表数据变化(用于刷新顶部最近联系人数据)
    refreshChannelChatMsgList,// 刷新频道消息
    refreshChatLoseInit,// 刷新初始状态
    refreshApplyList,// 刷新应用
}
