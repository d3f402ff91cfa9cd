/*
 * Keeps every member's remarks, the names one member gives another, as a single stored row whose
 * remark_list holds (empid, remarked_empid, name) entries. Reads go through queryDate, which takes
 * the first row. Writes either replace the row via saveDate or edit its list in memory and write
 * it back with update. After a write, an updateRemarkDB event is posted on the default EventBus so
 * listeners can reload. The DAO is held in a static field set by getInstance.
 */
package com.talnetro.workapps.handledao;

import android.text.TextUtils;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.addressbook.AllMemberRemarkBean;
import com.talnetro.workapps.bean.addressbook.AllMemberRemarkListBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.greendao.AllMemberRemarkListBeanDao;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 全员备注信息数据库帮助类
 */
public class MemberRemarkDaoHelper {
    private static volatile MemberRemarkDaoHelper instance;
    private static AllMemberRemarkListBeanDao dao;

    public static MemberRemarkDaoHelper getInstance() {
        if (instance == null) {
            synchronized (MemberRemarkDaoHelper.class) {
                if (instance == null) {
                    dao = GreenDaoHelper.getInstance(BaseApplication.mContext).getDaoSession().getAllMemberRemarkListBeanDao();
                    instance = new MemberRemarkDaoHelper();
                }
            }
        }
        return instance;
    }

    public void saveDate(AllMemberRemarkListBean bean) {
        // Any existing row is deleted before inserting, so the table keeps at most one row. This
        // method has no try block, so a database failure reaches its caller.
        if (!ListUtils.isEmpty(dao.queryBuilder().build().list())) {
            dao.deleteAll();
        }
        dao.insert(bean);
        EventBus.getDefault().post(EventBusEnum.updateRemarkDB);
    }

    /**
     * Returns the first stored row, or null when the table is empty or the query throws.
     */
    private AllMemberRemarkListBean queryDate() {
        try {
            List<AllMemberRemarkListBean> mList = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(mList)) {
                return mList.get(0);
            }
        } catch (Exception e) {
            MLog.e("组织全员备注信息数据库帮助类", e.toString());
        }
        return null;
    }

    public String queryVer() {
        AllMemberRemarkListBean bean = queryDate();
        if (bean != null) {
            return bean.ver;
        }
        // An empty string stands for "no stored row".
        return "";
    }

    public List<AllMemberRemarkBean> queryAllMemberRemark() {
        List<AllMemberRemarkBean> mList = new ArrayList<>();
        AllMemberRemarkListBean bean = queryDate();
        if (bean != null && !ListUtils.isEmpty(bean.remark_list)) {
            // Entries are copied into a new list, so the result is never null, and adding or
            // removing entries leaves the row's own list unchanged.
            mList.addAll(bean.remark_list);
        }
        return mList;
    }

    /**
     * Finds the name that the current empid gave to remarked_empid; returns "" when there is no
     * such pair.
     */
    public String queryDesignatedMemberRemark(String remarked_empid) {
        try {
            // The remarking member is the current user's empid from ParseCompanyToken, and the
            // first entry matching both ids wins.
            String empid = ParseCompanyToken.getEmpid();
            AllMemberRemarkListBean allRemarks = queryDate();
            if (allRemarks != null && !ListUtils.isEmpty(allRemarks.remark_list)) {
                for (AllMemberRemarkBean bean : allRemarks.remark_list) {
                    if (TextUtils.equals(empid, bean.empid) && TextUtils.equals(remarked_empid, bean.remarked_empid)) {
                        return bean.name;
                    }
                }
            }
        } catch (Exception e) {
            MLog.e("组织全员备注信息数据库帮助类", e.toString());
        }
        return "";
    }

    /**
     * Same as above, with the remarking member passed in instead of the current empid.
     */
    public String queryDesignatedMemberRemark(String sourceEmpid, String remarkedEmpid) {
        try {
            AllMemberRemarkListBean allRemarks = queryDate();
            if (allRemarks != null && !ListUtils.isEmpty(allRemarks.remark_list)) {
                for (AllMemberRemarkBean bean : allRemarks.remark_list) {
                    // Both ids must match in this direction. A remark by A about B is not found
                    // when asked for B's remark about A.
                    if (TextUtils.equals(sourceEmpid, bean.empid) && TextUtils.equals(remarkedEmpid, bean.remarked_empid)) {
                        return bean.name;
                    }
                }
            }
        } catch (Exception e) {
            MLog.e("组织全员备注信息数据库帮助类", e.toString());
        }
        return "";
    }

    /**
     * Reads the current empid on every call. There are three cases: a
     * non-empty list is edited in place, a missing row is created through saveDate, and an
     * existing row with an empty list gets a new one-entry list.
     */
    public void insetNewRemark(String remarked_empid, String name) {
        try {
            String empid = ParseCompanyToken.getEmpid();
            AllMemberRemarkBean bean = new AllMemberRemarkBean();
            bean.name = name;
            bean.empid = empid;
            bean.remarked_empid = remarked_empid;
            AllMemberRemarkListBean allRemarks = queryDate();
            if (allRemarks != null && !ListUtils.isEmpty(allRemarks.remark_list)) {
                // updateDate renames a matching entry in place. When nothing matches, the new
                // entry is appended, and in both cases the whole row is written back.
                boolean hasWork = updateDate(allRemarks.remark_list, bean);
                if (!hasWork) {
                    allRemarks.remark_list.add(bean);
                }
                dao.update(allRemarks);
            } else if (allRemarks == null) {
                // With no stored row, a fresh row with a one-entry list is created and goes
                // through saveDate, which inserts it.
                allRemarks = new AllMemberRemarkListBean();
                List<AllMemberRemarkBean> mList = new ArrayList<>();
                mList.add(bean);
                allRemarks.remark_list = mList;
                saveDate(allRemarks);
            } else if (ListUtils.isEmpty(allRemarks.remark_list)) {
                List<AllMemberRemarkBean> mList = new ArrayList<>();
                mList.add(bean);
                allRemarks.remark_list = mList;
                dao.update(allRemarks);
            }
            // Listeners are notified after whichever branch ran.
            EventBus.getDefault().post(EventBusEnum.updateRemarkDB);
        } catch (Exception e) {
            MLog.e("组织全员备注信息数据库帮助类", e.toString());
        }
    }

    private boolean updateDate(List<AllMemberRemarkBean> list, AllMemberRemarkBean bean) {
        boolean hasWork = false;
        for (AllMemberRemarkBean bean2 : list) {
            // Matches on the (empid, remarked_empid) pair, so this path keeps at most one remark
            // per colleague for each member. Returns true after renaming the first match.
            if (TextUtils.equals(bean2.empid, bean.empid) && TextUtils.equals(bean2.remarked_empid, bean.remarked_empid)) {
                hasWork = true;
                bean2.name = bean.name;
                break;
            }
        }
        return hasWork;
    }

}
