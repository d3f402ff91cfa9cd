/*
 * Builds search requests for members, chats, chat records, channels, files and topics, at global,
 * channel and chat scope. Each public method picks a path under HOST and a parameter map; query
 * then sets the callback's result class and sends it through getData. Global and chat searches
 * come in two steps: the first answer carries a cache_id, which the caller passes with the same
 * keyword to the matching second step. Paged searches add a begin value. One lazily created
 * instance is shared through getInstance.
 */
package com.talnetro.workapps.helper;

import androidx.collection.ArrayMap;

import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.ConstantsApiType;
import com.talnetro.workapps.network.RetrofitHelper;

import java.util.Map;

/**
 * 搜索帮助类：全局、小站、聊天范围内的人员、聊天、记录、文件、话题搜索
 */
public class QueryRequestHelper extends RetrofitHelper {

    private static final String HOST = "https://api.workspace.example/v1/search";

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile QueryRequestHelper instance;

    /**
     * The outer check skips locking once created; the inner check keeps two racing threads from
     * each building an instance.
     */
    public static QueryRequestHelper getInstance() {
        if (instance == null) {
            synchronized (QueryRequestHelper.class) {
                if (instance == null) {
                    instance = new QueryRequestHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 全局搜索第一步：部门、成员、应用，并返回第二步用的 cache_id
     */
    public <T> void queryGlobalFirstStep(Class<T> classOfT, String keyword, AbstractRetrofitCallBack<T> callBack) {
        query(classOfT, "/global", params(keyword), callBack);
    }

    /**
     * 全局搜索第二步：聊天、聊天记录、小站、小站内容
     */
    public <T> void queryGlobalSecondStep(Class<T> classOfT, String keyword, String cacheId, AbstractRetrofitCallBack<T> callBack) {
        Map<String, Object> params = params(keyword);
        // The cache_id must be the value returned by queryGlobalFirstStep for this keyword.
        params.put("cache_id", cacheId);
        query(classOfT, "/global/more", params, callBack);
    }

    /**
     * 搜索小站（名称、成员、内容）
     */
    public <T> void queryChannelProject(Class<T> classOfT, String keyword, AbstractRetrofitCallBack<T> callBack) {
        query(classOfT, "/channels", params(keyword), callBack);
    }

    /**
     * 指定小站内搜索：成员、文件、话题、消息
     */
    public <T> void querySpecificChannelProject(Class<T> classOfT, long channelId, String keyword, AbstractRetrofitCallBack<T> callBack) {
        // The id is placed in the path: channelId 12 gives HOST + "/channels/12".
        query(classOfT, "/channels/" + channelId, params(keyword), callBack);
    }

    public <T> void querySpecificChannelMember(Class<T> classOfT, long channelId, String keyword, AbstractRetrofitCallBack<T> callBack) {
        query(classOfT, "/channels/" + channelId + "/members", params(keyword), callBack);
    }

    public <T> void querySpecificChannelFileRecord(Class<T> classOfT, long channelId, String keyword, int begin, AbstractRetrofitCallBack<T> callBack) {
        // begin is the paging value sent with the keyword, giving {keyword, begin}.
        query(classOfT, "/channels/" + channelId + "/files", params(keyword, begin), callBack);
    }

    public <T> void querySpecificChannelTopicRecord(Class<T> classOfT, long channelId, String keyword, int begin, AbstractRetrofitCallBack<T> callBack) {
        query(classOfT, "/channels/" + channelId + "/topics", params(keyword, begin), callBack);
    }

    public <T> void querySpecificChannelChatRecord(Class<T> classOfT, long channelId, String keyword, int begin, AbstractRetrofitCallBack<T> callBack) {
        query(classOfT, "/channels/" + channelId + "/messages", params(keyword, begin), callBack);
    }

    /**
     * 小站里某个讨论的聊天记录
     */
    public <T> void querySpecificChatRecord(Class<T> classOfT, long channelId, int chatId, String keyword, int begin, AbstractRetrofitCallBack<T> callBack) {
        // Both ids go in the path: channelId 3 and chatId 9 give "/channels/3/chats/9/messages".
        query(classOfT, "/channels/" + channelId + "/chats/" + chatId + "/messages", params(keyword, begin), callBack);
    }

    /**
     * 聊天搜索第一步：成员、聊天（名称和成员）
     *
     * @param type 搜索范围，"1" 为我的聊天
     */
    public <T> void queryChatProjectFistStep(Class<T> classOfT, String keyword, String type, AbstractRetrofitCallBack<T> callBack) {
        Map<String, Object> params = params(keyword);
        // type selects the search scope and is sent as given.
        params.put("type", type);
        query(classOfT, "/chats", params, callBack);
    }

    /**
     * 聊天搜索第二步：聊天记录
     */
    public <T> void queryChatProjectSecondStep(Class<T> classOfT, String keyword, String cacheId, AbstractRetrofitCallBack<T> callBack) {
        Map<String, Object> params = params(keyword);
        // The cache_id must be the value returned by queryChatProjectFistStep for this keyword.
        params.put("cache_id", cacheId);
        query(classOfT, "/chats/more", params, callBack);
    }

    public <T> void querySpecificChatMember(Class<T> classOfT, int chatId, String keyword, AbstractRetrofitCallBack<T> callBack) {
        query(classOfT, "/chats/" + chatId + "/members", params(keyword), callBack);
    }

    /**
     * 指定聊天的聊天记录（分页，begin 从0开始）
     */
    public <T> void querySpecificChatRecord(Class<T> classOfT, int chatId, String keyword, int begin, AbstractRetrofitCallBack<T> callBack) {
        // The four chat-message methods share this path and differ only in their parameters:
        // keyword, type, creator or date.
        query(classOfT, "/chats/" + chatId + "/messages", params(keyword, begin), callBack);
    }

    /**
     * 指定聊天中某类消息（文件、链接）
     */
    public <T> void querySpecificChatRecordByType(Class<T> classOfT, int chatId, String keyword, String type, int begin, AbstractRetrofitCallBack<T> callBack) {
        Map<String, Object> params = params(keyword, begin);
        params.put("type", type);
        query(classOfT, "/chats/" + chatId + "/messages", params, callBack);
    }

    /**
     * 指定聊天中某个成员发的消息
     */
    public <T> void querySpecificMemberChat(Class<T> classOfT, int chatId, String memberId, int begin, AbstractRetrofitCallBack<T> callBack) {
        // Filters by sender with an empty keyword and a paging begin.
        Map<String, Object> params = params("", begin);
        params.put("creator", memberId);
        query(classOfT, "/chats/" + chatId + "/messages", params, callBack);
    }

    /**
     * 指定聊天中某一天（yyyy-M-d）的消息
     */
    public <T> void querySpecificChatRecordByDate(Class<T> classOfT, int chatId, String date, AbstractRetrofitCallBack<T> callBack) {
        // A date query sends no begin, so it carries no paging value.
        Map<String, Object> params = params("");
        params.put("date", date);
        query(classOfT, "/chats/" + chatId + "/messages", params, callBack);
    }

    private static Map<String, Object> params(String keyword) {
        Map<String, Object> params = new ArrayMap<>();
        // A null keyword becomes "", so the keyword parameter is always present.
        params.put("keyword", keyword == null ? "" : keyword);
        return params;
    }

    private static Map<String, Object> params(String keyword, int begin) {
        Map<String, Object> params = params(keyword);
        // Builds on the one-argument overload, so the null-keyword rule holds here too.
        params.put("begin", begin);
        return params;
    }

    private <T> void query(Class<T> classOfT, String path, Map<String, Object> params, AbstractRetrofitCallBack<T> callBack) {
        callBack.setClassOfT(classOfT);
        // The path serves both as the URL suffix and as the request label, for example
        // "搜索/channels".
        getData(ConstantsApiType.NORMAL, "搜索" + path, HOST + path, params, callBack);
    }
}
