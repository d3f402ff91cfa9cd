/*
 * Holds the list of team group categories in a greenDAO table, replacing it wholesale on save and
 * looking up single groups by id. Lookups load every row and scan them in memory; queryGroup and
 * queryGroupName return data from the first row whose id equals the argument. Each method logs
 * exceptions and then returns null, or an empty string for the name lookup.
 */
package com.talnetro.workapps.handledao;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.team.TeamGroupBean;
import com.talnetro.workapps.greendao.TeamGroupBeanDao;

import java.util.List;

/**
 *  班组类别帮助类
 */
public class TeamGroupDaoHelper {
    private static volatile TeamGroupDaoHelper instance;

    private static TeamGroupBeanDao dao;

    public static TeamGroupDaoHelper getInstance() {
        if (instance == null) {
            synchronized (TeamGroupDaoHelper.class) {
                if (instance == null) {
                    dao = GreenDaoHelper.getInstance(BaseApplication.application).getDaoSession().getTeamGroupBeanDao();
                    instance = new TeamGroupDaoHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 存入数据库
     *
     * @param list
     */
    public void saveTeamGroups(List<TeamGroupBean> list) {
        try {
            List<TeamGroupBean> result = dao.queryBuilder().build().list();
            // Existing rows are cleared even when the incoming list is empty, which leaves the
            // table empty.
            if (!ListUtils.isEmpty(result)) dao.deleteAll();

            for (TeamGroupBean bean : list) {
                // Rows are inserted one call at a time, outside a transaction. A failure part-way
                // keeps the rows already written, skips the rest and only logs the error.
                dao.insert(bean);
            }
        } catch (Exception e) {
            MLog.e("TeamGroupDaoHelper", e.toString());
        }
    }

    /**
     * 查询班组类别信息
     */
    public List<TeamGroupBean> queryTeamGroups() {
        try {
            List<TeamGroupBean> list = dao.queryBuilder().build().list();
            // An empty table returns null rather than an empty list.
            if (!ListUtils.isEmpty(list))
                return list;
        } catch (Exception e) {
            MLog.e("TeamGroupDaoHelper", e.toString());
        }
        return null;
    }

    /**
     * 返回当前班组信息
     * @param id
     * @return
     */
    public TeamGroupBean queryGroup(long id) {
        try {
            List<TeamGroupBean> list = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list)) {
                for (TeamGroupBean bean : list) {
                    // Linear scan over every stored group; the first one whose id equals the
                    // argument is returned.
                    if (bean.id == id) return bean;
                }
            }
        } catch (Exception e) {
            MLog.e("TeamGroupDaoHelper", e.toString());
        }
        return null;
    }

    /**
     * 返回当前班组名称
     */
    public String queryGroupName(long id) {
        try {
            List<TeamGroupBean> list = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list)) {
                for (TeamGroupBean bean : list) {
                    // An unknown id gives an empty string here, while queryGroup gives null for
                    // the same case.
                    if (bean.id == id) return bean.name;
                }
            }
        } catch (Exception e) {
            MLog.e("TeamGroupDaoHelper", e.toString());
        }
        return "";
    }

}
