/*
 * Stores the phone's contact list in one table. saveMobileContactList swaps in a new set and
 * queryMobileContactList reads all of it. The DAO is fetched once in getInstance and kept in a
 * static field, and errors are logged and swallowed.
 */
package com.talnetro.workapps.handledao;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.addressbook.MobileContactBean;
import com.talnetro.workapps.greendao.MobileContactBeanDao;

import java.util.ArrayList;
import java.util.List;

public class MobileContactDaoHelper {
    private static volatile MobileContactDaoHelper instance;
    private static MobileContactBeanDao dao;

    public static MobileContactDaoHelper getInstance() {
        if (instance == null) {
            synchronized (MobileContactDaoHelper.class) {
                if (instance == null) {
                    dao = GreenDaoHelper.getInstance(BaseApplication.application).getDaoSession().getMobileContactBeanDao();
                    instance = new MobileContactDaoHelper();
                }
            }
        }
        return instance;
    }

    public void saveMobileContactList(List<MobileContactBean> mList) {
        try {
            // Old rows are removed before the empty check, so saving an empty list leaves the
            // table empty.
            if (!ListUtils.isEmpty(dao.queryBuilder().build().list())) {
                dao.deleteAll();
            }
            if (ListUtils.isEmpty(mList)) {
                return;
            }
            // A non-empty list is inserted in one transaction.
            dao.insertInTx(mList);
        } catch (Exception e) {
            MLog.e("MobileContactDaoHelper", e.toString());
        }
    }

    public List<MobileContactBean> queryMobileContactList() {
        // A fresh list is returned every time, empty when the table has no rows or the query
        // fails.
        List<MobileContactBean> mList = new ArrayList<>();
        try {
            List<MobileContactBean> list = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list)) {
                mList.addAll(list);
            }
        } catch (Exception e) {
            MLog.e("MobileContactDaoHelper", e.toString());
        }
        return mList;
    }
}
