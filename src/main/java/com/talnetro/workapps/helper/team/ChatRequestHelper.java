/*
 * Builds and sends the requests for group chats and discussion groups: reading group info, setting
 * the mute whitelist, managing notices, settings and members, and creating, transferring, closing,
 * opening, deleting and pinning discussion groups. Every method puts the chat or channel id and
 * its own fields into an ArrayMap. It then hands the map to the inherited postBody, getData or
 * deleteBody, with the ConstantsApiType.NORMAL type and the relative path appended to a fixed host
 * prefix. Methods that take a Class call setClassOfT on the callback before starting the request.
 * A single lazily created instance is shared, and no other state is kept.
 */
package com.talnetro.workapps.helper.team;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.bean.chat.ChatUserBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.ConstantsApiType;
import com.talnetro.workapps.network.RetrofitHelper;

import java.util.List;
import java.util.Map;

/**
 * description： 群聊、讨论组请求管理类
 */
public class ChatRequestHelper extends RetrofitHelper {
    /**
     * Declared volatile so that, with the synchronized second null check in getInstance, only one
     * instance is built and other threads see it fully constructed.
     */
    private static volatile ChatRequestHelper instance;
    public static ChatRequestHelper getInstance() {
        if (null == instance) {
            synchronized (ChatRequestHelper.class) {
                if (null == instance) {
                    instance = new ChatRequestHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取群聊信息
     */
    public <T> void getGroupChatInfo(Class<T> clzT, int chatId, AbstractRetrofitCallBack<T> callBack) {
        // chatId travels only in the query string; the map passed to getData is empty.
        String relativeUrl = "/chat/api/info" + "?chat_id=" + chatId;
        Map<String, Object> map = new ArrayMap<>();
        callBack.setClassOfT(clzT);
        getData(ConstantsApiType.NORMAL, relativeUrl, "https://api.workspace.example" + relativeUrl, map, callBack);
    }
    /**
     * 设置禁言白名单
     */
    public void sendNoSpeakWhiteList(int chatId, List<String> whiteIds, AbstractRetrofitCallBack callBack) {
        String relativeUrl = "/chat/api/forbidden/white";
        Map<String, Object> map = new ArrayMap<>();
        // The white_list field is sent with the given list as it is, so an empty list is still
        // sent under that key.
        map.put("chat_id", chatId);
        map.put("white_list", whiteIds);
        postBody(ConstantsApiType.NORMAL, relativeUrl, "https://api.workspace.example" + relativeUrl, map2Body(map), callBack);
    }

    /**
     * 群公告新增/编辑
     */
    public void updateGroupNotice(int chatId, int noticeId, String title, String content, boolean isPushAll, AbstractRetrofitCallBack callBack) {
        String relativeUrl = "/chat/api/notice/send";
        Map<String, Object> map = new ArrayMap<>();
        // When noticeId is 0, id is left out of the body, which is the add case named in the
        // header. Any other value is sent as id, so the notice with that id is edited.
        if (0 != noticeId) {
            map.put("id", noticeId);
        }
        map.put("chat_id", chatId);
        map.put("title", title);
        map.put("content", content);
        // isPushAll is sent under the key is_at_all.
        map.put("is_at_all", isPushAll);
        postBody(ConstantsApiType.NORMAL, relativeUrl, "https://api.workspace.example" + relativeUrl, map2Body(map), callBack);
    }

    /**
     * 群公告列表查询
     */
    public <T> void getGroupNoticeList(Class<T> clzT, int chatId, String title, int begin, AbstractRetrofitCallBack<T> callBack) {
        String relativeUrl = "/chat/api/notices";
        Map<String, Object> map = new ArrayMap<>();
        map.put("chat_id", chatId);
        if (!TextUtils.isEmpty(title)) {
            // The title argument is sent under the key content, and only when TextUtils.isEmpty
            // reports it as neither null nor empty.
            map.put("content", title);
        }
        map.put("begin", begin);
        // The page size is fixed at 20, and begin is passed through as given.
        map.put("limit", 20);
        callBack.setClassOfT(clzT);
        postBody(ConstantsApiType.NORMAL, relativeUrl, "https://api.workspace.example" + relativeUrl, map2Body(map), callBack);
    }

    /**
     * 删除群公告
     */
    public void deleteGroupNotice(int chatId, int noticeId, AbstractRetrofitCallBack callBack) {
        String relativeUrl = "/chat/api/notice";
        Map<String, Object> map = new ArrayMap<>();
        map.put("chat_id", chatId);
        map.put("id", noticeId);
        // The only method here that goes through deleteBody; chat_id and id are both sent in the
        // body.
        deleteBody(ConstantsApiType.NORMAL, relativeUrl, "https://api.workspace.example" + relativeUrl, map2Body(map), callBack);
    }

    /**
     * 群聊设置
     */
    public void groupSetting(int chatId, String key, boolean value, AbstractRetrofitCallBack callBack) {
        String relativeUrl = "/chat/api/settings";
        Map<String, Object> map = new ArrayMap<>();
        map.put("chat_id", chatId);
        map.put("key", key);
        // A single setting is changed per call, as a key string paired with a boolean value.
        // Turning two settings on therefore takes two calls.
        map.put("value", value);
        postBody(ConstantsApiType.NORMAL, relativeUrl, "https://api.workspace.example" + relativeUrl, map2Body(map), callBack);
    }

    /**
     * 管理群成员
     */
    public void managerGroupChat(int chatId, String key, List<ChatUserBean> toUsers, AbstractRetrofitCallBack callBack) {
        String relativeUrl = "/chat/api/manager";
        Map<String, Object> map = new ArrayMap<>();
        map.put("chat_id", chatId);
        map.put("key", key);
        // users is left out of the body when ListUtils.isEmpty reports the list as empty, so the
        // server then receives only chat_id and key.
        if (!ListUtils.isEmpty(toUsers)) {
            map.put("users", toUsers);
        }
        postBody(ConstantsApiType.NORMAL, relativeUrl, "https://api.workspace.example" + relativeUrl, map2Body(map), callBack);
    }

    /**
     * 创建讨论组
     */
    public <T> void addDiscuss(Class<T> clzT, long channelId, String title, List<TeamMemberBean> users, AbstractRetrofitCallBack<T> callBack) {
        String relativeUrl = "/channel/api/new_chat";
        Map<String, Object> map = new ArrayMap<>();
        map.put("channel_id", channelId);
        map.put("title", title);
        // users goes into the body only when it has entries, so an empty list still sends only
        // channel_id and title. The response is parsed into clzT.
        if (!ListUtils.isEmpty(users)) {
            map.put("users", users);
        }
        callBack.setClassOfT(clzT);
        postBody(ConstantsApiType.NORMAL, relativeUrl, "https://api.workspace.example" + relativeUrl, map2Body(map), callBack);
    }

    /**
     * 转移讨论组管理员
     */
    public void transferHost(int chatId, String eid, String oid, AbstractRetrofitCallBack callBack) {
        // eid and oid are forwarded as given strings, without any check for empty values.
        String relativeUrl = "/channel/api/transfer_host_man";
        Map<String, Object> map = new ArrayMap<>();
        map.put("chat_id", chatId);
        map.put("eid", eid);
        map.put("oid", oid);
        postBody(ConstantsApiType.NORMAL, relativeUrl, "https://api.workspace.example" + relativeUrl, map2Body(map), callBack);
    }

    /**
     * 关闭讨论组
     */
    public void closeDiscuss(int chatId, AbstractRetrofitCallBack callBack) {
        // closeDiscuss, openDiscuss, deleteDiscuss, topDiscuss and cancelTopDiscuss share the same
        // shape. Each appends chatId to the path and also sends it as chat_id in the body. For
        // example, chatId 42 gives the path /channel/api/close_chat/42 and the body field chat_id
        // 42.
        String relativeUrl = "/channel/api/close_chat/" + chatId;
        Map<String, Object> map = new ArrayMap<>();
        map.put("chat_id", chatId);
        postBody(ConstantsApiType.NORMAL, relativeUrl, "https://api.workspace.example" + relativeUrl, map2Body(map), callBack);
    }

    /**
     * 开启讨论组
     */
    public void openDiscuss(int chatId, AbstractRetrofitCallBack callBack) {
        String relativeUrl = "/channel/api/open_chat/" + chatId;
        Map<String, Object> map = new ArrayMap<>();
        map.put("chat_id", chatId);
        postBody(ConstantsApiType.NORMAL, relativeUrl, "https://api.workspace.example" + relativeUrl, map2Body(map), callBack);
    }

    /**
     * 删除讨论组
     */
    public void deleteDiscuss(int chatId, AbstractRetrofitCallBack callBack) {
        String relativeUrl = "/channel/api/delete_chat/" + chatId;
        Map<String, Object> map = new ArrayMap<>();
        map.put("chat_id", chatId);
        postBody(ConstantsApiType.NORMAL, relativeUrl, "https://api.workspace.example" + relativeUrl, map2Body(map), callBack);
    }

    /**
     * 讨论组置顶
     */
    public void topDiscuss(int chatId, AbstractRetrofitCallBack callBack) {
        // Pinning and unpinning use separate endpoints rather than a boolean flag;
        // cancelTopDiscuss below calls the unpin endpoint.
        String relativeUrl = "/channel/api/chat_set_top/" + chatId;
        Map<String, Object> map = new ArrayMap<>();
        map.put("chat_id", chatId);
        postBody(ConstantsApiType.NORMAL, relativeUrl, "https://api.workspace.example" + relativeUrl, map2Body(map), callBack);
    }

    /**
     * 取消讨论组置顶
     */
    public void cancelTopDiscuss(int chatId, AbstractRetrofitCallBack callBack) {
        String relativeUrl = "/channel/api/chat_unset_top/" + chatId;
        Map<String, Object> map = new ArrayMap<>();
        map.put("chat_id", chatId);
        postBody(ConstantsApiType.NORMAL, relativeUrl, "https://api.workspace.example" + relativeUrl, map2Body(map), callBack);
    }
}
