/*
 * Stores the outcome of each permission request in a greenDAO table, effectively keyed by
 * permission name, and looks it up again by that name. savePermissionRequestResult deletes earlier
 * rows with the same name before inserting. queryPermissionRequestResult returns the first
 * matching row. Both methods print and log exceptions instead of passing them to the caller.
 */
package com.talnetro.workapps.handledao;

import android.text.TextUtils;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.application.PermissionRequestResultBean;
import com.talnetro.workapps.greendao.PermissionRequestResultBeanDao;

import java.util.List;

/**
 *    保存权限申请结果
 */

public class SavePermissionRequestResult {
    private static volatile SavePermissionRequestResult instance;

    private static PermissionRequestResultBeanDao dao;

    public static SavePermissionRequestResult getInstance() {
        if (instance == null) {
            synchronized (SavePermissionRequestResult.class) {
                if (instance == null) {
                    dao = GreenDaoHelper.getInstance(BaseApplication.application).getDaoSession()
                            .getPermissionRequestResultBeanDao();
                    instance = new SavePermissionRequestResult();
                }
            }
        }
        return instance;
    }

    /**
     * 保存权限申请结果数据
     *
     * @param bean
     */
    public void savePermissionRequestResult(PermissionRequestResultBean bean) {
        try {
            // A bean whose name is null skips the delete and is inserted as is. Each such call
            // adds another row, and none of them can be found by queryPermissionRequestResult,
            // which rejects empty names.
            if (bean.getPermissionName() != null) {
                // Earlier rows for the same permission are removed before the new one is appended.
                dao.queryBuilder().where(PermissionRequestResultBeanDao.Properties.PermissionName.eq(bean.getPermissionName()))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            }
            dao.insert(bean);
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e("SavePermissionRequestRe", "savePermissionRequestResult-" + e.toString());
        }
    }

    /**
     * 查询权限申请结果数据
     *
     * @param permissionName
     * @return
     */
    public PermissionRequestResultBean queryPermissionRequestResult(String permissionName) {
        // A null or empty name returns null before any database access, the same result as an
        // unknown permission.
        if (TextUtils.isEmpty(permissionName)) return null;
        try {
            List<PermissionRequestResultBean> list = dao
                    .queryBuilder().where(PermissionRequestResultBeanDao.Properties.PermissionName.eq(permissionName)).build().list();
            if (!ListUtils.isEmpty(list)) {
                // Once a save by this name has succeeded, only one row for it remains, so the
                // first row is the latest result.
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e("SavePermissionRequestRe", "queryPermissionRequestResult-" + e.toString());
        }
        return null;
    }
}
