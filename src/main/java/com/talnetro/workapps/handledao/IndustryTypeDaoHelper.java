/*
 * Stores industry types in one table. saveIndustryType replaces all rows, and the two queries read
 * either the rows with a given ParentId or the whole table. The DAO comes from the shared
 * GreenDaoHelper session and is held in a static field set by getInstance, so callers must go
 * through getInstance first. Errors are logged and swallowed.
 */
package com.talnetro.workapps.handledao;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.organization.OrganizationIndustryTypeBean;
import com.talnetro.workapps.greendao.OrganizationIndustryTypeBeanDao;

import java.util.List;

/**
 * Description: 行业类型延伸表
 */

public class IndustryTypeDaoHelper {
    private static volatile IndustryTypeDaoHelper instance;
    private static OrganizationIndustryTypeBeanDao beanDao;

    public static IndustryTypeDaoHelper getInstance() {
        if (instance == null) {
            synchronized (IndustryTypeDaoHelper.class) {
                if (instance == null) {
                    beanDao = GreenDaoHelper.getInstance(BaseApplication.application).getDaoSession().getOrganizationIndustryTypeBeanDao();
                    instance = new IndustryTypeDaoHelper();
                }
            }
        }
        return instance;
    }

    public void saveIndustryType(List<OrganizationIndustryTypeBean> mList) {
        try {
            // Existing rows are deleted first, so after a save the table holds just mList,
            // inserted in one transaction.
            if (!ListUtils.isEmpty(beanDao.queryBuilder().build().list())) {
                beanDao.deleteAll();
            }
            beanDao.insertInTx(mList);
        } catch (Exception e) {
            MLog.e("OrganizationIndustryTypeDaoHelper", "saveOrganizationIndustryTypeD" + e.toString());
        }
    }

    public List<OrganizationIndustryTypeBean> queryIndustryTypeById(String parentId) {
        try {
            List<OrganizationIndustryTypeBean> mList = beanDao.queryBuilder()
                    .where(OrganizationIndustryTypeBeanDao.Properties.ParentId.eq(parentId))
                    .build().list();
            // Returns null, not an empty list, when no row has this ParentId or the query fails.
            // For example, an unknown parentId gives null, so callers must check for null.
            if (!ListUtils.isEmpty(mList)) {
                return mList;
            }
        } catch (Exception e) {
            MLog.e("IndustryTypeDaoHelper", e.toString());
        }
        return null;
    }

    public List<OrganizationIndustryTypeBean> queryIndustryType() {
        try {
            List<OrganizationIndustryTypeBean> mList = beanDao.queryBuilder().build().list();
            // Uses the same contract as queryIndustryTypeById: null for an empty table or a failed
            // query.
            if (!ListUtils.isEmpty(mList)) {
                return mList;
            }
        } catch (Exception e) {
            MLog.e("IndustryTypeDaoHelper", e.toString());
        }
        return null;
    }

}
