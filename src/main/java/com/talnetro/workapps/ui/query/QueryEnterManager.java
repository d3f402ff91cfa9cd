/*
 * Builds intents for several query screens and launches each through one private helper, which
 * also records the launching activity on the shared singleton. The first activity to open a query
 * screen after a close is kept until closeAllSearchActivity passes its class to
 * AppManager.finishAboveActivity and clears it. Numeric ids are added only when positive, and text
 * only when non-empty.
 */
package com.talnetro.workapps.ui.query;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.ListUtils;

import java.io.Serializable;
import java.util.List;

public class QueryEnterManager {

    /**
     * Created on the first getInstance call and shared by every caller afterwards.
     */
    private static QueryEnterManager instance;
    /**
     * Origin activity of the current query flow. goToQueryActivity sets it only while it is null,
     * and closeAllSearchActivity clears it.
     */
    private Activity startActivity;

    public static QueryEnterManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (QueryEnterManager.class) {
                if (instance == null) {
                    instance = new QueryEnterManager();
                }
            }
        }
        return instance;
    }

    /**
     * 跳转到全局查询界面
     *
     * @param activity 跳转自哪个activity
     */
    public void goToGlobalQueryActivity(Activity activity) {
        goToQueryActivity(activity, new Intent(activity, GlobalQueryActivity.class));
    }

    /**
     * 跳转到群组查询结果页
     * @param queryType 查询类型
     * @param isSearchOtherTeam 是否查询其他团队
     * @param channelId 频道ID
     * @param groupId 群组ID
     * @param keyword 查询关键字
     * @param title 标题
     */
    public void goToGlobalChannelQueryActivity(Activity activity, int queryType, boolean isSearchOtherTeam, long channelId, long groupId, String keyword, String title) {
        Intent intent = new Intent(activity, QueryGlobalChannelActivity.class);
        intent.putExtra("queryType", queryType);
        intent.putExtra("isSearchOtherTeam", isSearchOtherTeam);

        // Ids of zero or below are left out, so the target gets no extra rather than 0. For
        // example, channelId 0 with groupId 12 adds only groupId.
        if (channelId > 0) {
            intent.putExtra("channelId", channelId);
        }
        if (groupId > 0) {
            intent.putExtra("groupId", groupId);
        }
        if (!TextUtils.isEmpty(keyword)) {
            intent.putExtra("keyword", keyword);
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }

        goToQueryActivity(activity, intent);
    }

    /**
     * 跳到点击“更多”进入的查询界面
     * @param keyword 查询关键字
     * @param queryType 查询条件
     * @param entity 之前查询到的数据
     */
    public void goToMoreQueryActivity(Activity activity, String keyword, int queryType, List entity) {
        Intent intent = new Intent(activity, MoreQueryInfoActivity.class).putExtra("keyword", keyword).putExtra("queryType", queryType);
        // The list is cast to Serializable for putExtra, so its concrete type must implement it. A
        // null or empty list adds no extra.
        if (!ListUtils.isEmpty(entity)) {
            intent.putExtra("entity", (Serializable) entity);
        }
        goToQueryActivity(activity, intent);
    }

    /**
     * 跳转到二级查询界面
     * @param activity 跳转自哪一个activity
     * @param keyword 查询关键字
     * @param queryType 查询条件
     * @param chatId 聊天ID
     * @param channelId 频道ID
     */
    public void goToSecondQueryActivity(Activity activity, String keyword, int queryType, int chatId, long channelId) {
        Intent intent = new Intent(activity, SecondQueryActivity.class).putExtra("keyword", keyword).putExtra("queryType", queryType);
        if (chatId > 0) {
            intent.putExtra("chatId", chatId);
        }
        if (channelId > 0) {
            intent.putExtra("channelId", channelId);
        }
        goToQueryActivity(activity, intent);
    }

    /**
     * 跳到查询界面（凡是要跳到查询界面的方法，最终调用该方法跳转）
     */
    private void goToQueryActivity(Activity startActivity, Intent intent) {
        // Only the first launch sets the origin, so in a chain of global, more and second screens
        // the global screen's caller stays recorded.
        if (this.startActivity == null) {
            this.startActivity = startActivity;
        }
        // The launch uses the activity passed in, not the stored origin.
        startActivity.startActivity(intent);
    }

    /**
     * 关闭所有的查询页面
     */
    public void closeAllSearchActivity() {
        if (startActivity != null) {
            // After finishing, the origin is reset so the next query launch records a new one. If
            // nothing was launched since the last close, nothing happens.
            AppManager.getAppManager().finishAboveActivity(startActivity.getClass());
            startActivity = null;
        }
    }

    /**
     * 跳转到图片视频查询界面
     */
    public void goToImageVideoActivity(Activity startActivity, int fileType, String fileTypeName) {
        Intent intent = new Intent(startActivity, QueryImageVideoActivity.class);
        // fileType and fileTypeName are sent under the keys chatId and chatType, so the receiving
        // screen reads them by those keys.
        intent.putExtra("chatId", fileType);
        intent.putExtra("chatType", fileTypeName);
        goToQueryActivity(startActivity, intent);
    }

    /**
     * 跳转到查询聊天记录
     * @param startActivity 跳转自哪一个activity
     * @param queryType 查询类型
     * @param extra 频道ID
     */
    public void goToQueryChatActivity(Activity startActivity, int queryType, long extra) {
        Intent intent = new Intent(startActivity, QueryChatActivity.class).putExtra("queryType", queryType);
        // extra is sent as channelId only when it is positive.
        if (extra > 0) {
            intent.putExtra("channelId", extra);
        }
        goToQueryActivity(startActivity, intent);
    }
}
