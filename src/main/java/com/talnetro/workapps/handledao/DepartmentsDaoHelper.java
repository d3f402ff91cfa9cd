/*
 * Caches the department list as one greenDAO row, which a save replaces whole before posting
 * refreshDepartments. Reads take the first row and return one of four results: the row itself, its
 * departments list, the children of a parent id, or the first department whose parentid is 0.
 * Errors are logged and turned into null or an empty list.
 */
package com.talnetro.workapps.handledao;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.addressbook.DepartmentBean;
import com.talnetro.workapps.bean.addressbook.DepartmentListBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.greendao.DepartmentListBeanDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 部门存储帮助类
 */
public class DepartmentsDaoHelper {

    /**
     * Volatile for the double-checked locking in getInstance. beanDao is set before it under the
     * same lock.
     */
    private static volatile DepartmentsDaoHelper instance;
    private static DepartmentListBeanDao beanDao;

    public static DepartmentsDaoHelper getInstance() {

        if (instance == null) {
            synchronized (DepartmentsDaoHelper.class) {
                if (instance == null) {
                    beanDao = GreenDaoHelper.getInstance(BaseApplication.application).getDaoSession().getDepartmentListBeanDao();
                    instance = new DepartmentsDaoHelper();
                }
            }
        }
        return instance;
    }

    public void saveDepartments(DepartmentListBean departmentListBean) {

        try {
            List<DepartmentListBean> query = beanDao.queryBuilder().build().list();

            // Emptying the table first keeps the new bean as the only row, which query.get(0)
            // reads in the methods below.
            if (!ListUtils.isEmpty(query)) {
                beanDao.deleteAll();
            }

            beanDao.insert(departmentListBean);

            // Posted only when the insert did not throw.
            EventBus.getDefault().post(EventBusEnum.refreshDepartments);

        } catch (Exception e) {
            MLog.e("MembersDaoHelper", e.toString());
        }
    }

    public DepartmentListBean queryDBInfo() {

        try {
            List<DepartmentListBean> query = beanDao.queryBuilder().build().list();

            if (!ListUtils.isEmpty(query)) {
                // Returns the stored row itself, or null when the table is empty or the read
                // fails.
                return query.get(0);
            }
        } catch (Exception e) {
            MLog.e("MembersDaoHelper", e.toString());
        }

        return null;
    }

    /**
     * 获取部门数组列表
     */
    public List<DepartmentBean> queryDepartments() {

        try {
            List<DepartmentListBean> query = beanDao.queryBuilder().build().list();

            if (!ListUtils.isEmpty(query)) {
                // Null covers both a missing row and a failed read, so callers must check for it.
                // A row whose departments is null also gives null.
                return query.get(0).departments;
            }
        } catch (Exception e) {
            MLog.e("MembersDaoHelper", e.toString());
        }

        return null;
    }

    /**
     * 通过 parentId（父id） 来查询子部门
     */
    public List<DepartmentBean> queryDepartments(long parentid) {

        List<DepartmentBean> departments = new ArrayList<>();

        try {
            List<DepartmentListBean> query = beanDao.queryBuilder().build().list();

            if (!ListUtils.isEmpty(query)) {
                // Scans the flat list in order. If departments is null, the exception is caught
                // and the empty list is returned. Example: parentid values 0, 5, 5 and the
                // argument 5 give the second and third departments, in stored order.
                for (int i = 0; i < query.get(0).departments.size(); i++) {
                    if (query.get(0).departments.get(i).parentid == parentid) {
                        departments.add(query.get(0).departments.get(i));
                    }
                }
            }
        } catch (Exception e) {
            MLog.e("MembersDaoHelper", e.toString());
        }

        return departments;
    }

    /**
     * 获取根部门
     */
    public DepartmentBean queryRootDepartment() {

        try {
            List<DepartmentListBean> query = beanDao.queryBuilder().build().list();

            if (!ListUtils.isEmpty(query)) {
                for (int i = 0; i < query.get(0).departments.size(); i++) {
                    // parentid 0 marks the root here. The first such entry wins, and if none is
                    // found the method returns null.
                    if (query.get(0).departments.get(i).parentid == 0) {
                        return query.get(0).departments.get(i);
                    }
                }
            }
        } catch (Exception e) {
            MLog.e("MembersDaoHelper", e.toString());
        }

        return null;
    }
}
