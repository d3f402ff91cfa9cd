/*
 * Replaces and reads the full list of team records in a greenDAO table. saveTeamList clears
 * existing rows and inserts the whole list in one transaction. queryTeamList returns all rows, or
 * null when there are none, and lets query exceptions reach the caller.
 */
package com.talnetro.workapps.handledao;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.team.TeamDBBean;
import com.talnetro.workapps.greendao.TeamDBBeanDao;

import java.util.List;

/**
 *   班组信息
 */
public class SaveTeamListInfoHelper {
    public static volatile SaveTeamListInfoHelper instance;

    public static TeamDBBeanDao dao;

    public static SaveTeamListInfoHelper getInstance() {
        if (instance == null) {
            synchronized (SaveTeamListInfoHelper.class) {
                // The DAO comes from the session built with BaseApplication.mContext and is kept
                // in a public static field, like instance.
                dao = GreenDaoHelper.getInstance(BaseApplication.mContext).getDaoSession().getTeamDBBeanDao();
                instance = new SaveTeamListInfoHelper();
            }
        }
        return instance;
    }

    public void saveTeamList(List<TeamDBBean> teamList) {

        try {
            List<TeamDBBean> list = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list))
                dao.deleteAll();

            // insertInTx writes the list in one transaction, so a failure writes none of it, while
            // the deleteAll above has already taken effect.
            dao.insertInTx(teamList);
        } catch (Exception e) {
            MLog.e("SaveTeamListInfoHelper", e.toString());
        }
    }

    public List<TeamDBBean> queryTeamList() {
        // With no try/catch here, database exceptions reach the caller; an empty table gives null
        // rather than an empty list.
        List<TeamDBBean> list = dao.queryBuilder().build().list();
        if (!ListUtils.isEmpty(list))
            return list;
        else
            return null;
    }
}
