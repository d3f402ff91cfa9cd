/*
 * Records search strings per user in a greenDAO table and reads or clears them for whichever user
 * BaseApplication.userId() reports at call time. saveHistory removes an existing row with the same
 * user and text before inserting a fresh one, so repeating a search moves it to a new row instead
 * of adding a copy. Each method catches and logs exceptions and signals failure through its return
 * value: false for save and delete, null for getHistory.
 */
package com.talnetro.workapps.handledao;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.query.QueryHistoryBean;
import com.talnetro.workapps.greendao.QueryHistoryBeanDao;

import java.util.ArrayList;
import java.util.List;

/**
 *   搜索历史记录
 */
public class QueryHistoryDaoHelper {
    private static volatile QueryHistoryDaoHelper instance;

    private static QueryHistoryBeanDao dao;

    public static QueryHistoryDaoHelper getInstance() {
        if (instance == null) {
            synchronized (QueryHistoryDaoHelper.class) {
                if (instance == null) {
                    dao = GreenDaoHelper.getInstance(BaseApplication.application).getDaoSession().getQueryHistoryBeanDao();
                    instance = new QueryHistoryDaoHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 保存历史记录
     *
     * @param queryString
     */
    public boolean saveHistory(String queryString) {
        try {
            String userid = BaseApplication.userId();
            // Both conditions must hold, so the same text saved under another user is left
            // untouched.
            List<QueryHistoryBean> list = dao.queryBuilder().where(QueryHistoryBeanDao.Properties.UserId.eq(userid),
                    QueryHistoryBeanDao.Properties.QueryString.eq(queryString)).build().list();
            if (!ListUtils.isEmpty(list)) {
                QueryHistoryBean bean = list.get(0);
                // Only the first matching row is deleted; the new bean inserted below takes its
                // place as a newly inserted row.
                dao.delete(bean);
            }
            QueryHistoryBean bean = new QueryHistoryBean(queryString, userid);
            dao.insert(bean);
            return true;
        } catch (Exception e) {
            MLog.e("搜索历史记录", e.toString());
        }
        return false;
    }

    /**
     * 获取历史记录
     *
     * @return
     */
    public List<String> getHistory() {
        // An empty list, not null, means the user has no history. Null comes back only when the
        // query throws.
        List<String> result = new ArrayList<>();
        try {
            String userid = BaseApplication.userId();
            List<QueryHistoryBean> list = dao.queryBuilder().where(QueryHistoryBeanDao.Properties.UserId.eq(userid)).build().list();
            if (!ListUtils.isEmpty(list)) {
                for (QueryHistoryBean bean : list) {
                    result.add(bean.queryString);
                }
            }
            return result;
        } catch (Exception e) {
            MLog.e("搜索历史记录", e.toString());
        }
        return null;
    }

    /**
     * 删除当前用户历史记录
     *
     * @return
     */
    public boolean deleteHistory() {
        try {
            String userid = BaseApplication.userId();
            List<QueryHistoryBean> list = dao.queryBuilder().where(QueryHistoryBeanDao.Properties.UserId.eq(userid)).build().list();
            if (!ListUtils.isEmpty(list)) {
                // deleteInTx removes all of this user's rows in one transaction. True is returned
                // also when there was nothing to delete.
                dao.deleteInTx(list);
            }
            return true;
        } catch (Exception e) {
            MLog.e("搜索历史记录", e.toString());
        }

        return false;
    }

}
