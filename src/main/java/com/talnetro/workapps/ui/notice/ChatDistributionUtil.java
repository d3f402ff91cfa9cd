/*
 * Turns each incoming chat notification into app-wide updates, choosing the action by the
 * message's type string. Most types either post an event or enum value on the default EventBus for
 * screens to pick up, or call a helper that reloads data or tokens from the network. Many types
 * act only when the notification's company id matches the current company id read from
 * ParseCompanyToken, so notices for other companies are dropped. The payload in msg is JSON,
 * parsed with Gson into a bean that fits the type, and parse failures are logged rather than
 * thrown. Login and logout of the desktop client for the same user are handled by a private
 * helper.
 */
package com.talnetro.workapps.ui.notice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.github.welveria.xchat.model.User;
import com.github.welveria.xchat.model.msg.ChatNotifyMsg;
import com.google.gson.Gson;
import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.chat.LikeNotifyBean;
import com.talnetro.workapps.bean.chat.NotifyChatIdBean;
import com.talnetro.workapps.bean.notification.NotificationNoticeBean;
import com.talnetro.workapps.bean.team.CommentNoticeBean;
import com.talnetro.workapps.bean.team.TeamComponentNoticeBean;
import com.talnetro.workapps.bean.team.TeamNoticeBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.enumerate.PcLoginEvent;
import com.talnetro.workapps.enumerate.PcLogoutEvent;
import com.talnetro.workapps.helper.CompanyManagerRequestHelper;
import com.talnetro.workapps.helper.UserInfoManagerRequestHelper;
import com.talnetro.workapps.ui.organization.GoToMainUtils;
import com.talnetro.workapps.ui.organization.ShowForNewDeviceActivity;
import com.talnetro.workapps.ui.xchat.XChatUtils;
import com.talnetro.workapps.utils.ParseCompanyToken;

import org.greenrobot.eventbus.EventBus;

public class ChatDistributionUtil {
    /**
     * Entry point for one notification; a null message is ignored after logging, and any type not
     * listed falls through to default and does nothing.
     */
    public static void chatDistribution(Context context, ChatNotifyMsg chatNotifyMsg) {
        MLog.i("ChatFragment", "chatDistribution: " + chatNotifyMsg);
        if (chatNotifyMsg != null) {
            // A fresh Gson per call is shared by every parse below and handed on to
            // handleDeviceLog.
            Gson gson = new Gson();
            CommentNoticeBean commentNoticeBean = null;
            // Read once so every company check in the switch compares against the same value.
            String oid = ParseCompanyToken.getOid();
            try {
                // Parsed for every message type, not only comment types; when msg is not comment
                // JSON the failure is logged and the bean stays null, which the comment cases
                // below check before posting.
                commentNoticeBean = gson.fromJson(chatNotifyMsg.msg, CommentNoticeBean.class);
            } catch (Exception e) {
                MLog.e("ChatDistributionUtil", "chatDistribution" + e.toString());
            }
            switch (chatNotifyMsg.msgType) {
                case "xchat.at": // 消息提醒：有人@我
                    // 刷新聊天列表
                    EventBus.getDefault().post(EventBusEnum.refreshChatListAndLoad);
                    break;

                case "read": // 收到已读消息通知
                    // For read receipts msg carries a plain number, turned into an int and posted
                    // with the chat id under the "read" tag.
                    NotifyChatIdBean notifyChatIdBean = new NotifyChatIdBean(chatNotifyMsg.chatId, NumberUtils.formatStringToInt(chatNotifyMsg.msg), "read");
                    EventBus.getDefault().post(notifyChatIdBean);
                    break;

                case "like": // 收到点赞信息通知

                    try {
                        // For likes msg is JSON; only its msg_id is posted with the chat id under
                        // the "like" tag.
                        LikeNotifyBean likeNotifyBean = gson.fromJson(chatNotifyMsg.msg, LikeNotifyBean.class);
                        NotifyChatIdBean notifyChatIdBean1 = new NotifyChatIdBean(chatNotifyMsg.chatId, likeNotifyBean.msg_id, "like");
                        EventBus.getDefault().post(notifyChatIdBean1);
                    } catch (Exception e) {
                        // Malformed JSON, or a null parse result that fails on msg_id, ends here,
                        // so no like event is posted.
                        MLog.e("ChatDistributionUtil", "chatDistribution" + e.toString());
                    }

                    break;

                case "withdraw": // 消息通知：撤回
                // Withdraw and un-withdraw are posted alike: the chat list reloads, then a bean
                // tagged "withdraw" carries the message number parsed from msg, so a listener
                // cannot tell the two types apart from the tag.
                case "un_withdraw": // 消息通知：取消撤回
                    // 刷新聊天列表
                    EventBus.getDefault().post(EventBusEnum.refreshChatListAndLoad);
                    // 更新聊天页面信息
                    NotifyChatIdBean withdrawBean = new NotifyChatIdBean(chatNotifyMsg.chatId, NumberUtils.formatStringToInt(chatNotifyMsg.msg), "withdraw");
                    EventBus.getDefault().post(withdrawBean);
                    break;
                // Same two-step update as withdraw, but tagged "open".
                case "open":
                    // 刷新聊天列表
                    EventBus.getDefault().post(EventBusEnum.refreshChatListAndLoad);
                    // 更新聊天页面信息
                    NotifyChatIdBean openBean = new NotifyChatIdBean(chatNotifyMsg.chatId, NumberUtils.formatStringToInt(chatNotifyMsg.msg), "open");
                    EventBus.getDefault().post(openBean);
                    break;
                case "xchat.comment": // 有评论提醒
                    // Each comment type posts its own enum with the bean parsed at the top, and
                    // posts nothing if that parse failed.
                    if (commentNoticeBean != null) {
                        EventBus.getDefault().post(new NoticeEventBusEnum(EventBusEnum.haveNewComment, commentNoticeBean));
                    }
                    break;
                case "comment.remove": // 评论删除
                    if (commentNoticeBean != null) {
                        EventBus.getDefault().post(new NoticeEventBusEnum(EventBusEnum.commentDelete, commentNoticeBean));
                    }
                    break;
                case "comment.like"://评论点赞
                    if (commentNoticeBean != null) {
                        EventBus.getDefault().post(new NoticeEventBusEnum(EventBusEnum.commentLike, commentNoticeBean));
                    }
                    break;
                case "comment.like.cancle": // 评论取消点赞
                    if (commentNoticeBean != null) {
                        EventBus.getDefault().post(new NoticeEventBusEnum(EventBusEnum.cancelCommentLike, commentNoticeBean));
                    }
                    break;
                case "comment.top": // 评论置顶
                    if (commentNoticeBean != null) {
                        EventBus.getDefault().post(new NoticeEventBusEnum(EventBusEnum.commentToTop, commentNoticeBean));
                    }
                    break;
                case "comment.top.cancle": // 取消置顶
                    if (commentNoticeBean != null) {
                        EventBus.getDefault().post(new NoticeEventBusEnum(EventBusEnum.commentCancelToTop, commentNoticeBean));
                    }
                    break;
                case "comment.read": // 评论已读
                    if (commentNoticeBean != null) {
                        EventBus.getDefault().post(new NoticeEventBusEnum(EventBusEnum.commentHaveRead, commentNoticeBean));
                    }
                    break;
                case "channel.member":
                    // 1,在团队消息中，刷新团队成员和团队列表
                    try {
                        // A member change posts two events from the same bean, members first and
                        // then the team list.
                        TeamNoticeBean teamNoticeBean = gson.fromJson(chatNotifyMsg.msg, TeamNoticeBean.class);
                        if (teamNoticeBean != null) {
                            EventBus.getDefault().post(new NoticeEventBusEnum(EventBusEnum.refreshTeamMembers, teamNoticeBean));
                            EventBus.getDefault().post(new NoticeEventBusEnum(EventBusEnum.refreshTeams, teamNoticeBean));
                        }
                    } catch (Exception e) {
                        MLog.e("消息通知分发工具类", e.toString());
                    }
                    break;
                // All three types only need the team list refreshed, so they share one branch.
                case "channel.all": // 2,在团队消息中，刷新团队列表
                case "channel.top": // 刷新置顶后的团队列表
                case "channel.delete": // 解散团队后刷新本地团队列表
                    try {
                        TeamNoticeBean teamNoticeBean = gson.fromJson(chatNotifyMsg.msg, TeamNoticeBean.class);
                        if (teamNoticeBean != null) {
                            EventBus.getDefault().post(new NoticeEventBusEnum(EventBusEnum.refreshTeams, teamNoticeBean));
                        }
                    } catch (Exception e) {
                        MLog.e("消息通知分发工具类", e.toString());
                    }
                    break;
                case "channel.topic":
                case "channel.topic.delete":
                case "channel.topic.top": // 置顶/取消置顶，刷新主题列表
                    // 3,在团队消息中，刷新主题列表
                    try {
                        TeamComponentNoticeBean teamComponentNoticeBean = gson.fromJson(chatNotifyMsg.msg, TeamComponentNoticeBean.class);
                        // Topic changes are gated on the message's own company id, not on a field
                        // of the parsed bean.
                        if (teamComponentNoticeBean != null && TextUtils.equals(chatNotifyMsg.oid, oid)) {
                            EventBus.getDefault().post(new NoticeEventBusEnum(EventBusEnum.refreshTopicList, teamComponentNoticeBean));
                        }
                    } catch (Exception e) {
                        MLog.e("消息通知分发工具类", e.toString());
                    }
                    break;
                // 部门消息
                case "organization.department.all":
                    // The organization reload cases call into GoToMainUtils only for the current
                    // company; a notice for any other company is ignored.
                    if (TextUtils.equals(chatNotifyMsg.oid, oid)) {
                        GoToMainUtils.getInstance().loadDepartmentsFromNet(context, oid);
                    }
                    break;
                case "organization.member.all":
                    if (TextUtils.equals(chatNotifyMsg.oid, oid)) {
                        GoToMainUtils.getInstance().loadMembersFromNet(context, oid);
                    }
                    break;
                case "organization.remark.all":
                    if (TextUtils.equals(chatNotifyMsg.oid, oid)) {
                        GoToMainUtils.getInstance().getAllMemberRemark(context);
                    }
                    break;
                // 文件消息
                case "channel.file":
                    try {
                        // File, follow and photo notices check the org_id inside the parsed bean
                        // against the current company, unlike the cases that check the message's
                        // oid.
                        TeamComponentNoticeBean teamComponentNoticeBean = gson.fromJson(chatNotifyMsg.msg, TeamComponentNoticeBean.class);
                        if (teamComponentNoticeBean != null && TextUtils.equals(teamComponentNoticeBean.org_id, oid)) {
                            EventBus.getDefault().post(new NoticeEventBusEnum(EventBusEnum.refreshFileList, teamComponentNoticeBean));
                        }
                    } catch (Exception e) {
                        MLog.e("消息通知分发工具类", e.toString());
                    }
                    break;
                // 订阅消息
                case "channel.follow":
                    try {
                        TeamComponentNoticeBean teamComponentNoticeBean = gson.fromJson(chatNotifyMsg.msg, TeamComponentNoticeBean.class);
                        if (teamComponentNoticeBean != null && TextUtils.equals(teamComponentNoticeBean.org_id, oid)) {
                            EventBus.getDefault().post(new NoticeEventBusEnum(EventBusEnum.refreshSubscriberList, teamComponentNoticeBean));
                        }
                    } catch (Exception e) {
                        MLog.e("消息通知分发工具类", e.toString());
                    }
                    break;
                // 相册消息
                case "organization.photo":
                    //相册中照片的增加和删除
                    try {
                        TeamComponentNoticeBean teamComponentNoticeBean = gson.fromJson(chatNotifyMsg.msg, TeamComponentNoticeBean.class);
                        if (teamComponentNoticeBean != null && TextUtils.equals(teamComponentNoticeBean.org_id, oid)) {
                            EventBus.getDefault().post(new NoticeEventBusEnum(EventBusEnum.refreshAlbumPhotoList, teamComponentNoticeBean));
                        }
                    } catch (Exception e) {
                        MLog.e("消息通知分发工具类", e.toString());
                    }
                    break;
                case "organization.album":
                    //相册的增加和删除
                    if (TextUtils.equals(chatNotifyMsg.oid, oid)) {
                        // Album changes post a bare enum with no payload, so listeners must reload
                        // the whole album list.
                        EventBus.getDefault().post(EventBusEnum.refreshAlbumList);
                    }
                    break;
                // Watermark and whole-team message switches are not checked against the company id
                // and always post.
                case "organization.watermark": //水印设置开关状态
                    EventBus.getDefault().post(EventBusEnum.refreshWaterMark);
                    break;
                case "organization.message": // 团队消息全员消息状态开关
                    EventBus.getDefault().post(EventBusEnum.refreshChannelMessageStatue);
                    break;
                case "organization.applist": // 首页应用信息改变
                    if (TextUtils.equals(chatNotifyMsg.oid, oid)) {
                        EventBus.getDefault().post(EventBusEnum.refreshHomeAppList);
                    }
                    break;
                // 企业书签
                case "organization.bookmark":
                    if (TextUtils.equals(chatNotifyMsg.oid, oid)) {
                        GoToMainUtils.getInstance().getCompanyBookMark(context);
                    }
                    break;
                // 刷新指定企业的token
                case "organization.token":
                    if (TextUtils.equals(chatNotifyMsg.oid, oid)) {
                        // Fetches a new token for the current company, the same oid read at the
                        // top of the method.
                        CompanyManagerRequestHelper.getInstance().getCompanyToken(context, oid);
                    }
                    break;

                case "user.orglist":
                    // The organization list refresh is not tied to a company, so it posts with no
                    // id check.
                    EventBus.getDefault().post(EventBusEnum.refreshOrgList);
                    break;

                case "organization.logout":
                    // 多设备登录
                    if (TextUtils.equals(chatNotifyMsg.oid, oid)) {
                        // Closes every open activity, then starts the new-device notice from the
                        // same (application) context, hence in a new task.
                        AppManager.getAppManager().finishAllActivity(context);
                        // Starts the new-device notice only when the logout notice is for the
                        // current company.
                        Intent intent = new Intent(context, ShowForNewDeviceActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    break;

                case "user.logout":
                    // 执行全局注销操作
                    BaseApplication.application.logout();
                    break;

                case "user.info":
                    // 用户基本信息更新， 更新本地用户的基本数据
                    UserInfoManagerRequestHelper.getInstance().saveUserInfo(context);
                    break;

                // 通知相关
                case "message.application.read": { // 公告通知阅读
                    // The four notice cases parse outside any try, and post only when the bean is
                    // non-null and the notice is for the current company.
                    NotificationNoticeBean notificationNoticeBean = gson.fromJson(chatNotifyMsg.msg, NotificationNoticeBean.class);
                    if (notificationNoticeBean != null && TextUtils.equals(chatNotifyMsg.oid, oid)) {
                        EventBus.getDefault().post(new NoticeEventBusEnum(EventBusEnum.readeNotice, notificationNoticeBean));
                    }

                    break;
                }

                case "message.application.remove": { // 公告移除应用消息
                    NotificationNoticeBean notificationNoticeBean = gson.fromJson(chatNotifyMsg.msg, NotificationNoticeBean.class);
                    if (notificationNoticeBean != null && TextUtils.equals(chatNotifyMsg.oid, oid)) {
                        EventBus.getDefault().post(new NoticeEventBusEnum(EventBusEnum.removeNotice, notificationNoticeBean));
                    }

                    break;
                }

                case "message.delete": { //  公告通知删除
                    NotificationNoticeBean notificationNoticeBean = gson.fromJson(chatNotifyMsg.msg, NotificationNoticeBean.class);
                    if (notificationNoticeBean != null && TextUtils.equals(chatNotifyMsg.oid, oid)) {
                        EventBus.getDefault().post(new NoticeEventBusEnum(EventBusEnum.deleteNotice, notificationNoticeBean));
                    }
                    break;
                }

                case "message.new": { // 公告通知新增

                    NotificationNoticeBean notificationNoticeBean = gson.fromJson(chatNotifyMsg.msg, NotificationNoticeBean.class);
                    if (notificationNoticeBean != null && TextUtils.equals(chatNotifyMsg.oid, oid)) {
                        EventBus.getDefault().post(new NoticeEventBusEnum(EventBusEnum.newNotice, notificationNoticeBean));
                    }
                    break;
                }

                //  设置更新通知
                case "organization.setting.all":
                    // A settings change for the current company only asks listeners to refresh the
                    // member info.
                    if (TextUtils.equals(chatNotifyMsg.oid, oid)) {
                        // 刷新用户信息
                        EventBus.getDefault().post(EventBusEnum.refreshMemberInfo);
                    }
                    break;

                case "message.station.read": // 刷新团队未读通知数
                    if (TextUtils.equals(chatNotifyMsg.oid, oid)) {
                        // Posts a refresh of the team's unread notice count, again only for the
                        // current company.
                        EventBus.getDefault().post(EventBusEnum.refreshTeamUnReadNoticeNum);
                    }
                    break;

                //登录事件
                case "online":
                case "offline":
                    // Both types go to one helper, which reads msgType again to choose between
                    // login and logout.
                    handleDeviceLog(gson, chatNotifyMsg);
                    break;
                // These types are known but need no action, so they end up the same as unknown
                // types.
                case "forward":
                case "msg.send.failed":
                case "msg.send.success":
                default:
                    break;
            }
        }
    }

    /**
     * Posts a PC login or logout event for a presence notice whose payload is a User; anything
     * else is dropped.
     */
    private static void handleDeviceLog(Gson gson, ChatNotifyMsg chatNotifyMsg) {
        try {
            User user = gson.fromJson(chatNotifyMsg.msg, User.class);
            // The notice must be about the signed-in chat user, matched by eid, or it is ignored.
            if (user != null && TextUtils.equals(XChatUtils.getInstance().getEid(), user.eid)) {
                // Only the desktop client id counts; presence changes of other clients post
                // nothing.
                if (TextUtils.equals(user.client_id, "teamix-app-pc")) {
                    Object object;
                    // Any type other than "online" here is "offline", since only those two types
                    // call this method, so it becomes a logout event.
                    if (TextUtils.equals(chatNotifyMsg.msgType, "online"))
                        object = new PcLoginEvent();
                    else
                        object = new PcLogoutEvent();
                    EventBus.getDefault().post(object);
                }
            }
        } catch (Exception e) {
            // Parse or lookup failures are logged and swallowed, so a bad payload never reaches
            // the caller.
            MLog.e("消息通知分发工具类", String.valueOf(e));
        }
    }
}
