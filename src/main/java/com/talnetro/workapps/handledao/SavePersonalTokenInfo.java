/*
 * Keeps the personal login record, including its access and refresh tokens, as the only row of a
 * greenDAO table and tells registered listeners about each new save. saveLoginInfo replaces all
 * rows and then notifies, and queryLoginInfo returns the whole row. queryToken and
 * queryRefreshToken return single fields from that row, each falling back to an empty string when
 * the table is empty or the query throws. isOutTime applies a ten-minute early expiry rule to any
 * creation time and lifetime passed in, and clearDB empties the table.
 */
package com.talnetro.workapps.handledao;

import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.PersonalTokenBean;
import com.talnetro.workapps.greendao.PersonalTokenBeanDao;
import com.talnetro.workapps.utils.ChangedListenerProxy;
import com.talnetro.workapps.utils.OnChangeListener;

import java.util.List;

/**
 *   保存登录信息
 */
public class SavePersonalTokenInfo {
    private static volatile SavePersonalTokenInfo instance;

    private static PersonalTokenBeanDao personalTokenBeanDao;

    // 监听
    private ChangedListenerProxy<PersonalTokenBean> mChangedListener = new ChangedListenerProxy<>();

    public static SavePersonalTokenInfo getInstance() {
        if (instance == null) {
            synchronized (SavePersonalTokenInfo.class) {
                if (instance == null) {
                    // The static DAO is set before the volatile instance is published, so a caller
                    // that sees the instance can use it.
                    personalTokenBeanDao = GreenDaoHelper.getInstance(BaseApplication.application).getDaoSession().getPersonalTokenBeanDao();
                    instance = new SavePersonalTokenInfo();
                }
            }
        }
        return instance;
    }

    public boolean addOnChangeListener(OnChangeListener<? super PersonalTokenBean> listener) {
        // Listeners receive each bean saved through saveLoginInfo; clearDB does not notify them.
        return mChangedListener.addListener(listener);
    }

    public void saveLoginInfo(PersonalTokenBean loginEntity) {
        try {
            List<PersonalTokenBean> list = personalTokenBeanDao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list)) // 先删除所有数据，在新增
                personalTokenBeanDao.deleteAll();
            // The insert comes before the notification, so a listener that calls queryLoginInfo
            // sees the new row. If the insert throws, the notification is skipped.
            personalTokenBeanDao.insert(loginEntity);
            mChangedListener.notifyChanged(loginEntity);
        } catch (Exception e) {
            MLog.e("SavePersonalTokenInfo", e.toString());
        }
    }

    /**
     * 获取最新的登录信息
     *
     * @return
     */
    public PersonalTokenBean queryLoginInfo() {
        try {
            List<PersonalTokenBean> list = personalTokenBeanDao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list))
                return list.get(0);
        } catch (Exception e) {
            MLog.e("SavePersonalTokenInfo", e.toString());
        }
        return null;
    }

    /**
     * 获取 token
     *
     * @return
     */
    public String queryToken() {
        try {
            // An empty string is returned both for a missing row and for a failed query, so
            // callers cannot tell these cases apart.
            List<PersonalTokenBean> list = personalTokenBeanDao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list))
                return list.get(0).access_token;
        } catch (Exception e) {
            MLog.e("SavePersonalTokenInfo", e.toString());
        }
        return "";
    }

    /**
     * 获取 refreshToken
     *
     * @return
     */
    public String queryRefreshToken() {
        try {
            // Same fallback as queryToken, applied to refresh_token.
            List<PersonalTokenBean> list = personalTokenBeanDao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list))
                return list.get(0).refresh_token;
        } catch (Exception e) {
            MLog.e("SavePersonalTokenInfo", e.toString());
        }
        return "";
    }


    /**
     * 判断 token 是否过期
     *
     * @param createdTime
     * @return
     */
    public boolean isOutTime(String createdTime, long expireMax) {
        String nowTime = DateUtils.getNowStringDate();
        float resultTimes = DateUtils.compareTimeMin(createdTime, nowTime);
        // With expireMax 3600 the threshold is 3600 / 60 - 10 = 50, so a compareTimeMin result of
        // 50 minutes or more counts as expired, ten minutes before the full lifetime ends.
        return resultTimes >= ((float) ((double) expireMax / 60.0) - 10.0F);
    }


    /**
     * 清空数据库
     */
    public void clearDB() {
        try {
            // After this, queryLoginInfo returns null and both token queries return empty strings.
            personalTokenBeanDao.deleteAll();
        } catch (Exception e) {
            MLog.e("SavePersonalTokenInfo", e.toString());
        }
    }
}
