/*
 * Opens the screen named by a tapped notice, either a native activity or a web page in
 * JsBridgeWebActivity. When the notice carries an app block, that block's path, mode and params
 * are used, after placeholder tokens in the path are replaced with the current company and
 * employee ids or removed; otherwise the top-level fields are used. Native paths are mapped to
 * activities in openNativeAct, which reads one id from the params and starts the activity if a
 * path matched.
 */
package com.talnetro.workapps.ui.notice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.bean.notification.NoticeActionBean;
import com.talnetro.workapps.bean.notification.NoticeActionChildBean;
import com.talnetro.workapps.bean.notification.ParamsBean;
import com.talnetro.workapps.bean.notification.PlaceholderBean;
import com.talnetro.workapps.ui.JsBridgeWebActivity;
import com.talnetro.workapps.ui.file.ReviewFileActivity;
import com.talnetro.workapps.ui.organization.JoinStatusActivity;
import com.talnetro.workapps.ui.team.ApplyListActivity;
import com.talnetro.workapps.ui.team.TeamMainActivity;
import com.talnetro.workapps.ui.team.TopicDetailActivity2;
import com.talnetro.workapps.utils.ParseCompanyToken;

public class DistributionUtil {

    /**
     * The app block wins over the notice's own fields; a null notice opens nothing.
     */
    public static void distribution(Context context, NoticeActionBean noticeActionBean) {
        if (noticeActionBean == null) return;
        if (noticeActionBean.app != null) {
            NoticeActionChildBean actionChildBean = noticeActionBean.app;
            if (actionChildBean.placeholder != null) {
                PlaceholderBean placeholderBean = actionChildBean.placeholder;
                if (!TextUtils.isEmpty(placeholderBean.auth_code))
                    actionChildBean.path = actionChildBean.path.replace(placeholderBean.auth_code, "");
                if (!TextUtils.isEmpty(placeholderBean.oid)) {
                    String oid = ParseCompanyToken.getOid();
                    actionChildBean.path = actionChildBean.path.replace(placeholderBean.oid, oid);
                }
                if (!TextUtils.isEmpty(placeholderBean.uid)) {
                    String empid = ParseCompanyToken.getEmpid();
                    actionChildBean.path = actionChildBean.path.replace(placeholderBean.uid, empid);
                }
            }

            // A null mode becomes "", which matches no case, so nothing opens; any mode besides
            // native and web is ignored too.
            switch (actionChildBean.open_mode == null ? "" : actionChildBean.open_mode) {
                case "native":
                    openNativeAct(context, actionChildBean.path, actionChildBean.params);
                    break;
                case "web":
                    JsBridgeWebActivity.open(context, "", actionChildBean.path);
                    break;
            }
        } else {
            // Without an app block the same routing runs on the top-level path, mode and params.
            switch (noticeActionBean.open_mode == null ? "" : noticeActionBean.open_mode) {
                case "native":
                    openNativeAct(context, noticeActionBean.path, noticeActionBean.params);
                    break;
                case "web":
                    JsBridgeWebActivity.open(context, "", noticeActionBean.path);
                    break;
            }
        }
    }

    /**
     * 打开本地APP页面
     *
     * @param context
     * @param tagPath 页面路由
     * @param params  参数
     */
    private static void openNativeAct(Context context, String tagPath, ParamsBean params) {
        Intent intent = null;
        String orgId = "";
        long topicId = 0;
        long teamId = 0;
        long fileId = 0;
        try {
            // Only the first non-empty id in the order orgId, teamId, topicId, fileId is read; the
            // rest keep their defaults of "" or 0 even if present.
            if (!TextUtils.isEmpty(params.orgId)) {
                orgId = params.orgId;
            } else if (!TextUtils.isEmpty(params.teamId)) {
                // A non-numeric id throws here and the catch below leaves the intent null, so
                // nothing opens.
                teamId = Long.valueOf(params.teamId);
            } else if (!TextUtils.isEmpty(params.topicId)) {
                topicId = Long.valueOf(params.topicId);
            } else if (!TextUtils.isEmpty(params.fileId)) {
                fileId = Long.valueOf(params.fileId);
            }
            // An unknown path, or "team/join", leaves the intent null.
            switch (tagPath) {
                // 团队主页
                case "team/home":
                    intent = new Intent(context, TeamMainActivity.class).putExtra("teamId", teamId);
                    break;
                // 团队审核
                case "team/applyList":
                    intent = new Intent(context, ApplyListActivity.class).putExtra("teamId", teamId);
                    break;
                // 企业主页
                case "org/home":
                    // Both the company home and the join-state paths open JoinStatusActivity with
                    // the same orgId extra.
                    intent = new Intent(context, JoinStatusActivity.class).putExtra("orgId", orgId);
                    break;
                // 加入企业状态
                case "org/join":
                case "org/joinState/home":
                    intent = new Intent(context, JoinStatusActivity.class).putExtra("orgId", orgId);
                    break;
                // 主题详情
                case "topic/details":
                    intent = new Intent(context, TopicDetailActivity2.class).putExtra("topicId", topicId);
                    break;
                // 文件预览
                case "file/details":
                    intent = new Intent(context, ReviewFileActivity.class).putExtra("fileId", fileId).putExtra("owner_type", 2);
                    break;
                case "team/join":
                default:
                    break;
            }
        } catch (Exception e) {
            MLog.e("通知跳转分发工具类", e.toString());
        }
        // Starts the activity only when a path matched and no step failed.
        if (intent == null) return;
        context.startActivity(intent);
    }

}
