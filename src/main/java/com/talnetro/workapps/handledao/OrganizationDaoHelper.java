/*
 * Stores the current login's organization record as the only row of a greenDAO table and reads its
 * fields back. saveOrganization clears any existing row before inserting. Each query method runs a
 * fresh full query and takes the first row, returning null or an empty string when the table is
 * empty or the query throws. deleteOrganization empties the table.
 */
package com.talnetro.workapps.handledao;

import android.text.TextUtils;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.organization.OrganizationBean;
import com.talnetro.workapps.greendao.OrganizationBeanDao;

import java.util.List;

/**
 *   组织架构信息 greenDao 帮助类
 */
public class OrganizationDaoHelper {
    private static volatile OrganizationDaoHelper instance;
    private static OrganizationBeanDao beanDao;

    public static OrganizationDaoHelper getInstance() {
        if (instance == null) {
            synchronized (OrganizationDaoHelper.class) {
                if (instance == null) {
                    beanDao = GreenDaoHelper.getInstance(BaseApplication.application).getDaoSession().getOrganizationBeanDao();
                    instance = new OrganizationDaoHelper();
                }
            }
        }
        return instance;
    }

    public void saveOrganization(OrganizationBean bean) {
        try {
            List<OrganizationBean> list = beanDao.queryBuilder().build().list();
            // Existing rows are removed first so the table keeps one record, and list.get(0) in
            // the query methods refers to the most recently saved one.
            if (!ListUtils.isEmpty(list))
                beanDao.deleteAll();

            // A bean with an empty id takes its comid as the id before insertion, so
            // queryOrganizationId then returns that comid.
            if (TextUtils.isEmpty(bean.id)) bean.id = bean.comid;
            beanDao.insert(bean);
        } catch (Exception e) {
            MLog.e("OrganizationDaoHelper", "saveOrganization" + e.toString());
        }
    }

    /**
     * 返回当前登录用户的组织架构信息
     * @return
     */
    public OrganizationBean queryOrganization() {
        try {
            List<OrganizationBean> list = beanDao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list))
                return list.get(0);
        } catch (Exception e) {
            MLog.e("OrganizationDaoHelper", e.toString());
        }
        return null;
    }

    /**
     * Returns the first row's id, or an empty string when there are no rows or the query throws.
     */
    public String queryOrganizationId() {
        String comID = "";
        try {
            List<OrganizationBean> list = beanDao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list))
                return list.get(0).id;
        } catch (Exception e) {
            MLog.e("OrganizationDaoHelper", e.toString());
        }
        return comID;
    }

    /**
     * Returns the first row's name, with the same empty-string fallback as queryOrganizationId.
     */
    public String queryOrganizationName() {
        String cpmName = "";
        try {
            List<OrganizationBean> list = beanDao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list))
                return list.get(0).name;
        } catch (Exception e) {
            MLog.e("OrganizationDaoHelper", e.toString());
        }
        return cpmName;
    }
    public void deleteOrganization() {
        try {
            // After this, queryOrganization returns null and the id and name lookups return empty
            // strings.
            beanDao.deleteAll();
        } catch (Exception e) {
            MLog.e("OrganizationDaoHelper", "deleteOrganization" + e.toString());
        }
    }
}
