/*
 * Sends the notification-centre calls through RetrofitHelper's getData, putBody and deleteBody:
 * unread count, application notice list, notice pages, delete, mark read and remove. Every call
 * except getToken goes through withToken. If NotifiTokenDaoHelper already holds a token, the
 * request runs at once. Otherwise getToken runs first, and the returned TokenBean is stamped with
 * the current time, saved, and then the deferred request runs. Notice calls use
 * ConstantsApiType.NOTIFICATION, while the token fetch uses NORMAL. One lazily created instance is
 * shared through getInstance.
 */
package com.talnetro.workapps.helper;

import androidx.collection.ArrayMap;

import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.notification.TokenBean;
import com.talnetro.workapps.handledao.NotifiTokenDaoHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.ConstantsApiType;
import com.talnetro.workapps.network.RetrofitHelper;

import java.util.List;
import java.util.Map;

/**
 * 通知中心帮助类。通知接口用通知中心自己的 token（Message-Token），本地还没有时先取一个。
 */
public class NoticeCenterRequestHelper extends RetrofitHelper {

    private static final String HOST = "https://api.workspace.example/notification/v1";

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile NoticeCenterRequestHelper instance;

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both saw null from each creating one.
     */
    public static NoticeCenterRequestHelper getInstance() {
        if (instance == null) {
            synchronized (NoticeCenterRequestHelper.class) {
                if (instance == null) {
                    instance = new NoticeCenterRequestHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取通知中心 token（用企业 token 换取）
     */
    public <T> void getToken(Class<T> classOfT, AbstractRetrofitCallBack<T> callBack) {
        callBack.setClassOfT(classOfT);
        // This request bypasses withToken, because it is the call that supplies the token; it
        // sends an empty parameter map.
        getData(ConstantsApiType.NORMAL, "获取通知中心token", HOST + "/token", new ArrayMap<>(), callBack);
    }

    /**
     * 获取用户通知未读数 {"item":{"totalCount":n,"unreadCount":n}}
     */
    public void getUserNoticeCount(AbstractRetrofitCallBack callBack) {
        withToken(callBack, () -> getData(ConstantsApiType.NOTIFICATION, "获取用户通知数量", HOST + "/user/notices/count", new ArrayMap<>(), callBack));
    }

    /**
     * 获取应用通知列表（每个应用一条，带未读数）
     */
    public <T> void getApplicationNotices(Class<T> classOfT, AbstractRetrofitCallBack<T> callBack) {
        callBack.setClassOfT(classOfT);
        withToken(callBack, () -> getData(ConstantsApiType.NOTIFICATION, "获取应用通知列表", HOST + "/applications", new ArrayMap<>(), callBack));
    }

    /**
     * 获取通知列表
     *
     * @param appId        应用通知id（isUserNotice 为 true 时不用）
     * @param isUserNotice 是否用户通知
     * @param pageIndex    页码，从1开始
     * @param lastId       不为0时只取这条通知
     */
    public <T> void getNotices(Class<T> classOfT, int appId, boolean isUserNotice, int pageIndex, int lastId, AbstractRetrofitCallBack<T> callBack) {
        Map<String, Object> params = new ArrayMap<>();
        // Page size is fixed at 20, and lastId is always sent, including 0. Example: pageIndex 2
        // and lastId 0 send {pageIndex:2, pageSize:20, lastId:0}.
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 20);
        params.put("lastId", lastId);
        callBack.setClassOfT(classOfT);
        // The URL depends on the scope: appId 7 with isUserNotice false gives HOST +
        // "/applications/7/notices", and true gives HOST + "/user/notices".
        withToken(callBack, () -> getData(ConstantsApiType.NOTIFICATION, "获取通知列表", noticesUrl(appId, isUserNotice), params, callBack));
    }

    /**
     * 删除通知
     */
    public void deleteNotice(List<Integer> ids, boolean isUserNotice, AbstractRetrofitCallBack callBack) {
        // appId 0 is passed to noticesUrl here, so application-notice deletes go to
        // "/applications/0/notices" with the ids in the body.
        withToken(callBack, () -> deleteBody(ConstantsApiType.NOTIFICATION, "删除通知", noticesUrl(0, isUserNotice), ids(ids), callBack));
    }

    /**
     * 设置已读
     *
     * @param ids          用户通知id，或应用通知id（isUserNotice 为 false），0 表示全部
     * @param isUserNotice 是否用户通知
     */
    public void readNotice(List<Integer> ids, boolean isUserNotice, AbstractRetrofitCallBack callBack) {
        // The URL is chosen before withToken so the lambda captures a final value.
        String url = isUserNotice ? HOST + "/user/notices/read" : HOST + "/applications/read";
        withToken(callBack, () -> putBody(ConstantsApiType.NOTIFICATION, "设置通知已读", url, ids(ids), callBack));
    }

    /**
     * 移除应用通知
     */
    public void removeApplicationNotice(List<Integer> ids, AbstractRetrofitCallBack callBack) {
        withToken(callBack, () -> deleteBody(ConstantsApiType.NOTIFICATION, "移除应用通知", HOST + "/applications", ids(ids), callBack));
    }

    private static String noticesUrl(int appId, boolean isUserNotice) {
        return isUserNotice ? HOST + "/user/notices" : HOST + "/applications/" + appId + "/notices";
    }

    /**
     * Wraps the list as {"ids": [...]} and turns it into a request body through map2Body.
     */
    private static okhttp3.RequestBody ids(List<Integer> ids) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("ids", ids);
        return map2Body(params);
    }

    /**
     * 本地已有通知 token 时直接请求，否则先取 token 保存后再请求；取不到 token 时把失败交给 callBack
     */
    private void withToken(AbstractRetrofitCallBack callBack, Runnable request) {
        // Only the presence of a stored token is checked here; its saved time is not compared.
        if (NotifiTokenDaoHelper.getInstance().queryTokenInfo() != null) {
            request.run();
            return;
        }
        AbstractRetrofitCallBack<TokenBean> back = new AbstractRetrofitCallBack<TokenBean>(BaseApplication.mContext) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // Missing data is reported through the caller's callBack with the same result,
                // just as a network failure is.
                if (result.data != null) {
                    TokenBean token = (TokenBean) result.data;
                    // The token is stamped with the current time before it is saved.
                    token.time = DateUtils.getNowStringDate();
                    NotifiTokenDaoHelper.getInstance().saveToken(token);
                    // The request runs only after the save, so any later withToken call finds the
                    // token and skips this fetch.
                    request.run();
                } else {
                    callBack.onFailureResult(result);
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                callBack.onFailureResult(result);
            }
        };
        // The token fetch shows no loading dialog; the deferred request's own callBack governs its
        // dialog.
        back.setShowLoadingDialog(false);
        getToken(TokenBean.class, back);
    }
}
