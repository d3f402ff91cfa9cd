/*
 * Keeps the company login token record as the only row of a greenDAO table and notifies registered
 * listeners whenever a new one is saved. saveTokenInfo deletes existing rows, inserts the new bean
 * and only then calls notifyChanged. queryLoginInfo and queryToken read the first row. isOutTime
 * decides from a creation time and a lifetime whether a token should be treated as expired.
 */
package com.talnetro.workapps.handledao;

import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.CompanyTokenBean;
import com.talnetro.workapps.greendao.CompanyTokenBeanDao;
import com.talnetro.workapps.utils.ChangedListenerProxy;
import com.talnetro.workapps.utils.OnChangeListener;

import java.util.List;

/**
 *   保存登录信息
 */
public class SaveCompanyTokenInfo {
    private static volatile SaveCompanyTokenInfo instance;

    private static CompanyTokenBeanDao companyTokenBeanDao;

    // 监听
    private ChangedListenerProxy<CompanyTokenBean> mChangedListener = new ChangedListenerProxy<>();

    public static SaveCompanyTokenInfo getInstance() {
        if (instance == null) {
            synchronized (SaveCompanyTokenInfo.class) {
                if (instance == null) {
                    companyTokenBeanDao = GreenDaoHelper.getInstance(BaseApplication.application).getDaoSession().getCompanyTokenBeanDao();
                    instance = new SaveCompanyTokenInfo();
                }
            }
        }
        return instance;
    }

    private String token = "";
    private int refreshNum = 1;

    public boolean addOnChangeListener(OnChangeListener<? super CompanyTokenBean> listener) {
        // Listeners added here receive each bean passed to saveTokenInfo once it has been
        // inserted; the proxy's result is returned unchanged.
        return mChangedListener.addListener(listener);
    }

    public void saveTokenInfo(CompanyTokenBean loginEntity) {
        try {
            List<CompanyTokenBean> list = companyTokenBeanDao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list)) // 先删除所有数据，在新增
                companyTokenBeanDao.deleteAll();
            companyTokenBeanDao.insert(loginEntity);
            // Reached only if the insert did not throw. On failure the error is logged and no
            // listener is told.
            mChangedListener.notifyChanged(loginEntity);
        } catch (Exception e) {
            MLog.e("SaveCompanyTokenInfo", e.toString());
        }
    }

    /**
     * 获取最新的登录信息
     *
     * @return
     */
    public CompanyTokenBean queryLoginInfo() {
        try {
            List<CompanyTokenBean> list = companyTokenBeanDao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list))
                return list.get(0);
        } catch (Exception e) {
            MLog.e("SaveCompanyTokenInfo", e.toString());
        }
        return null;
    }

    /**
     * 获取 token
     *
     * @return
     */
    public String queryToken() {
        // This query has no try/catch, so a database exception reaches the caller; an empty table
        // yields an empty string.
        List<CompanyTokenBean> list = companyTokenBeanDao.queryBuilder().build().list();
        if (!ListUtils.isEmpty(list))
            return list.get(0).access_token;
        else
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
        // Expiry is reported ten minutes early. expireMax 7200 gives 7200 / 60 - 10 = 110, so any
        // difference of 110 minutes or more from compareTimeMin returns true.
        return resultTimes >= ((float) ((double) expireMax / 60.0) - 10.0F);
    }


    /**
     * 清空数据库
     */
    public void clearDB() {
        try {
            // Empties the table without notifying listeners.
            companyTokenBeanDao.deleteAll();
        } catch (Exception e) {
            MLog.e("SaveCompanyTokenInfo", e.toString());
        }
    }

}
