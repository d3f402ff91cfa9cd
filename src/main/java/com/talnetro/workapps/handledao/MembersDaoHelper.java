/*
 * Caches the organization's member directory as one stored row whose members list holds every
 * MemberBean. saveMembers replaces that row and posts refreshMembers on the default EventBus.
 * Every query reloads the table, takes the first row and scans its list in memory, matching on
 * empid or filtering by department. Methods with a try block log errors and return an empty list
 * or null; queryMemberInfo and queryMemberName have none, so their exceptions reach the caller.
 * The static DAO is set by getInstance, which must run first.
 */
package com.talnetro.workapps.handledao;

import android.text.TextUtils;

import com.github.welveria.xchat.model.Member;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.addressbook.MemberListBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.greendao.MemberListBeanDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MembersDaoHelper {
    private static volatile MembersDaoHelper instance;
    private static MemberListBeanDao beanDao;

    public static MembersDaoHelper getInstance() {
        if (instance == null) {
            synchronized (MembersDaoHelper.class) {
                if (instance == null) {
                    beanDao = GreenDaoHelper.getInstance(BaseApplication.application).getDaoSession().getMemberListBeanDao();
                    instance = new MembersDaoHelper();
                }
            }
        }
        return instance;
    }

    public void saveMembers(MemberListBean bean) {
        try {
            // Deleting first keeps at most one row, which every query relies on by reading index
            // 0.
            if (!ListUtils.isEmpty(beanDao.queryBuilder().build().list())) {
                beanDao.deleteAll();
            }
            beanDao.insert(bean);
            EventBus.getDefault().post(EventBusEnum.refreshMembers);
        } catch (Exception e) {
            MLog.e("MembersDaoHelper", e.toString());
        }
    }

    public MemberListBean queryDBInfo() {
        try {
            // Returns the whole stored row, or null when none exists or the query fails.
            List<MemberListBean> mList = beanDao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(mList)) {
                return mList.get(0);
            }
        } catch (Exception e) {
            MLog.e("MembersDaoHelper", e.toString());
        }
        return null;
    }

    public List<MemberBean> queryMembers() {
        try {
            List<MemberListBean> mList = beanDao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(mList)) {
                // Returns the row's own members list, not a copy, so changing it changes that
                // loaded entity. With no row, a new empty list is returned.
                return mList.get(0).members;
            }
        } catch (Exception e) {
            MLog.e("MembersDaoHelper", e.toString());
        }
        return new ArrayList<>();
    }

    public List<MemberBean> queryMembersByIds(Member[] contactMembers) {
        List<MemberBean> list = new ArrayList<>();
        try {
            List<MemberListBean> mList = beanDao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(mList)) {
                List<MemberBean> members = mList.get(0).members;
                // The outer loop over the requested ids keeps their order in the result, and the
                // break takes only the first member per id. For example, ids [b, a, x] against
                // members [a, b] give [B, A], with x skipped.
                for (int i = 0; i < contactMembers.length; i++) {
                    for (int j = 0; j < members.size(); j++) {
                        if (TextUtils.equals(members.get(j).empid, contactMembers[i].eid)) {
                            list.add(members.get(j));
                            break;
                        }
                    }
                }
            }
            return list;
        } catch (Exception e) {
            MLog.e("MembersDaoHelper", e.toString());
        }
        return new ArrayList<>();
    }


    public List<MemberBean> queryMembersByStringIds(String memberStrIds) {
        List<MemberBean> list = new ArrayList<>();
        // Null or empty input returns an empty list before the database is touched.
        if (TextUtils.isEmpty(memberStrIds)) {
            return list;
        }
        try {
            // Ids are comma-separated, so "e1,e2" looks up e1 then e2. No trimming is done, so
            // "e1, e2" looks for " e2".
            String[] contactMembers = memberStrIds.split(",");
            List<MemberListBean> mList = beanDao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(mList)) {
                List<MemberBean> members = mList.get(0).members;
                for (int i = 0; i < contactMembers.length; i++) {
                    for (int j = 0; j < members.size(); j++) {
                        if (TextUtils.equals(members.get(j).empid, contactMembers[i])) {
                            list.add(members.get(j));
                            break;
                        }
                    }
                }
            }
            return list;
        } catch (Exception e) {
            MLog.e("MembersDaoHelper", e.toString());
        }
        return new ArrayList<>();
    }

    public List<MemberBean> queryMembersByIds(List<TeamMemberBean> chatMemberList) {
        List<MemberBean> list = new ArrayList<>();
        try {
            List<MemberListBean> mList = beanDao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(mList)) {
                List<MemberBean> members = mList.get(0).members;
                // Matching works as in the array overload, using each TeamMemberBean's Eid.
                for (int i = 0; i < chatMemberList.size(); i++) {
                    for (int j = 0; j < members.size(); j++) {
                        if (TextUtils.equals(members.get(j).empid, chatMemberList.get(i).Eid)) {
                            list.add(members.get(j));
                            break;
                        }
                    }
                }
            }
            return list;
        } catch (Exception e) {
            MLog.e("MembersDaoHelper", e.toString());
        }
        return new ArrayList<>();
    }


    public List<MemberBean> queryMembers(String department) {
        List<MemberBean> mList = new ArrayList<>();
        try {
            List<MemberListBean> beans = beanDao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(beans)) {
                for (int i = 0; i < beans.get(0).members.size(); i++) {
                    // Keeps the members whose departments contains the given department, in stored
                    // order.
                    if (beans.get(0).members.get(i).departments.contains(department)) {
                        mList.add(beans.get(0).members.get(i));
                    }
                }
            }
        } catch (Exception e) {
            MLog.e("MembersDaoHelper", e.toString());
        }
        return mList;
    }

    public List<MemberBean> queryMembersExceptOne(String department, String exceptEmpid) {
        List<MemberBean> mList = new ArrayList<>();
        try {
            List<MemberListBean> beans = beanDao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(beans)) {
                // An empty members list returns the empty result directly.
                if (ListUtils.isEmpty(beans.get(0).members)) {
                    return mList;
                }
                for (int i = 0; i < beans.get(0).members.size(); i++) {
                    // The member whose empid equals exceptEmpid is skipped before the department
                    // test.
                    if (!TextUtils.equals(beans.get(0).members.get(i).empid, exceptEmpid)) {
                        if (beans.get(0).members.get(i).departments.contains(department)) {
                            mList.add(beans.get(0).members.get(i));
                        }
                    }
                }
            }
        } catch (Exception e) {
            MLog.e("MembersDaoHelper", e.toString());
        }
        return mList;
    }

    public MemberBean queryMemberInfo(String empid) {
        // There is no try block, so a query failure reaches the caller. Null means no member has
        // this empid.
        List<MemberListBean> mList = beanDao.queryBuilder().build().list();

        if (!ListUtils.isEmpty(mList)) {
            for (MemberBean member : mList.get(0).members) {
                if (TextUtils.equals(member.empid, empid)) {
                    return member;
                }
            }
        }
        return null;
    }


    public String queryMemberName(String empid) {
        List<MemberListBean> mList = beanDao.queryBuilder().build().list();

        if (!ListUtils.isEmpty(mList)) {
            for (MemberBean member : mList.get(0).members) {
                if (TextUtils.equals(member.empid, empid)) {
                    return member.name;
                }
            }
        }
        // An unknown empid gives "" rather than null.
        return "";
    }

    /**
     * 将成员列表中的 empid 单独列出，拼接成 List<String>
     *
     * @param members 成员列表
     * @return List<String> empidList
     */
    public List<String> getMemberIdList(List<MemberBean> members) {
        List<String> list = new ArrayList<>();
        if (!ListUtils.isEmpty(members)) {
            for (MemberBean member : members) {
                list.add(member.empid);
            }
        }
        return list;
    }

    public List<String> getTeamMemberIdList(List<TeamMemberBean> chatMemberList) {
        List<String> list = new ArrayList<>();
        // Null or empty input gives an empty list, and the order follows the input.
        if (!ListUtils.isEmpty(chatMemberList)) {
            for (TeamMemberBean bean : chatMemberList) {
                list.add(bean.Eid);
            }
        }
        return list;
    }

    public List<MemberBean> getMemberList(List<String> empidList) {
        List<MemberBean> dbList = queryMembers();
        List<MemberBean> list = new ArrayList<>();
        if (!ListUtils.isEmpty(dbList)) {
            for (String empid : empidList) {
                // Unlike the id lookups above, there is no break, so every stored member with that
                // empid is added, in empidList order.
                for (MemberBean bean : dbList) {
                    if (TextUtils.equals(empid, bean.empid)) {
                        list.add(bean);
                    }
                }
            }
        }
        return list;
    }

}
