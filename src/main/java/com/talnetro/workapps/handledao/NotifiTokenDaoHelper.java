/*
 * Keeps one cached notification-service token in a greenDAO table and decides when a new one must
 * be fetched. getInstance binds the shared TokenBeanDao once, on first use. saveToken replaces
 * every stored row with the given bean, so a successful save leaves exactly one row. queryToken
 * reads that row through queryTokenInfo and compares its age in hours with its lifetime. It then
 * either returns the stored accessToken or starts an asynchronous request, whose success callback
 * stores the new token both in the in-memory token field and, through saveToken, in the table.
 */
package com.talnetro.workapps.handledao;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.notification.TokenBean;
import com.talnetro.workapps.greendao.TokenBeanDao;
import com.talnetro.workapps.helper.NoticeCenterRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.RetrofitHelper;

import java.util.List;

/**
 *   通知数据库
 */
public class NotifiTokenDaoHelper {
    private static volatile NotifiTokenDaoHelper instance;
    private static TokenBeanDao dao;
    /**
     * Last access token received by a refresh callback. queryToken returns it whenever it does not
     * return the stored row's value, so it stays empty until a refresh has succeeded in this
     * process.
     */
    private String token = "";

    public static NotifiTokenDaoHelper getInstance() {
        if (instance == null) {
            synchronized (NotifiTokenDaoHelper.class) {
                if (instance == null) {
                    // The static DAO is assigned before the volatile instance is published, so any
                    // caller that sees a non-null instance also finds dao set.
                    dao = GreenDaoHelper.getInstance(BaseApplication.application).getDaoSession().getTokenBeanDao();
                    instance = new NotifiTokenDaoHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 更新 token 信息
     * @param tokenBean
     */
    public void saveToken(TokenBean tokenBean) {
        try {
            List<TokenBean> list = dao.queryBuilder().build().list();
            // Clearing before the insert keeps a single row, which lets queryTokenInfo and
            // queryToken treat list.get(0) as the latest token.
            if (!ListUtils.isEmpty(list)) dao.deleteAll();

            dao.insert(tokenBean);
        } catch (Exception e) {
            MLog.e("通知Token数据库帮助类", e.toString());
        }
    }

    /**
     * 获取 token 数据
     * @return
     */
    public String queryToken() {
        String result = "";
        try {
            TokenBean bean = queryTokenInfo();
            if (bean != null) {
                String createdTime = bean.time;
                // Lifetime in whole hours: expireTime divided by 3600 and truncated, so 7200 gives
                // 2 and 5400 gives 1.
                int maxTimes = (int) (bean.expireTime / 3600);
                int resultTimes = DateUtils.compareTimeHour(createdTime, DateUtils.getNowStringDate());
                // The comparison is strictly greater: with maxTimes 2, a reported difference of 2
                // hours still uses the stored token, while 3 hours starts a refresh.
                if (resultTimes > maxTimes) { // 更新 token
                    NoticeCenterRequestHelper.getInstance().getToken(TokenBean.class,
                            new AbstractRetrofitCallBack<TokenBean>(BaseApplication.mContext) {
                        @Override
                        public void onSuccessResult(NormalResult normalResult) {
                            if (normalResult.data != null) {
                                TokenBean t = (TokenBean) normalResult.data;
                                // The accessToken is read from the bean's Gson JSON form. When it
                                // is absent nothing is saved and token keeps its previous value.
                                Object value = RetrofitHelper.getJsonValue(new Gson().toJson(normalResult.data),
                                        0, "accessToken");
                                if (null != value) {
                                    token = (String) value;
                                    // Stamping the current time makes the next age check count
                                    // from this refresh.
                                    t.time = DateUtils.getNowStringDate();
                                    saveToken(t);
                                }
                            }
                        }
                    });
                } else {
                    List<TokenBean> list = dao.queryBuilder().build().list();
                    if (!ListUtils.isEmpty(list)) {
                        // Reads the table again rather than using bean; both come from the first
                        // row of the same full query.
                        return list.get(0).accessToken;
                    }
                }
            }
            // Reached after a refresh request has been started or when no row exists. The callback
            // runs later, so this returns whatever token held before, which is empty before any
            // refresh has succeeded.
            result = token;
        } catch (Exception e) {
            MLog.e("通知Token数据库帮助类", e.toString());
        }
        return result;
    }

    /**
     * 获取最新的 token 信息
     * @return
     */
    public TokenBean queryTokenInfo() {
        try {
            List<TokenBean> list = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list))
                return list.get(0);
        } catch (Exception e) {
            MLog.e("通知Token数据库帮助类", e.toString());
        }
        return null;
    }
}
