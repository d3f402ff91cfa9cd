/*
 * Stores and looks up the local file path for a remote url id in a greenDAO table, behind a lazily
 * created singleton. getInstance must be called first, because it fills the static dao that both
 * other methods use. saveUrlIdAndPath writes a batch of rows, and queryRealPath reads one path
 * back by url id. Failures are logged and returned as false or an empty string, never thrown.
 */
package com.talnetro.workapps.handledao;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.file.UrlIdAndRealPathBean;
import com.talnetro.workapps.greendao.UrlIdAndRealPathBeanDao;

import java.util.List;

/**
 * Description：封装 UrlIdAndRealPathBean 表的操作类
 */
public class UrlRealPathDaoHelper {

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile UrlRealPathDaoHelper instance;
    private static UrlIdAndRealPathBeanDao dao;

    /**
     * 单例
     */
    public static UrlRealPathDaoHelper getInstance() {
        if (instance == null) {
            synchronized (UrlRealPathDaoHelper.class) {
                if (instance == null) {
                    // The dao is assigned before the volatile write of instance, so any thread
                    // that sees a non-null instance also sees the dao.
                    dao = GreenDaoHelper.getInstance(BaseApplication.application).getDaoSession().getUrlIdAndRealPathBeanDao();
                    instance = new UrlRealPathDaoHelper();
                }
            }
        }
        return instance;
    }


    /**
     * 保存id、URl本地路径到本地数据库中 存在则直接覆盖 不存在则插入数据
     *
     * @param list 待保存的数据
     * @return 保存结果
     */
    public boolean saveUrlIdAndPath(List<UrlIdAndRealPathBean> list) {
        try {
            // Runs as one transaction: a row whose key already exists is overwritten, and an
            // exception part-way leaves none of the batch written.
            dao.insertOrReplaceInTx(list);
            return true;
        } catch (Exception e) {
            MLog.e("搜索历史记录", e.toString());
            return false;
        }
    }

    /**
     * 查询本地 URl_ID 对应的本地路径
     *
     * @return url_id对应的本地路径
     */
    public String queryRealPath(String urlId) {
        try {
            List<UrlIdAndRealPathBean> list = dao.queryBuilder()
                    .where(UrlIdAndRealPathBeanDao.Properties.Url_id.eq(urlId))
                    .build().list();
            // If several rows share the id, only the first is used, and the value returned is that
            // bean's url field.
            if (!ListUtils.isEmpty(list)) {
                return list.get(0).url;
            }
        } catch (Exception e) {
            MLog.e("UrlRealPathDaoHelper", "queryRealPath" + e.toString());
        }
        // Returns an empty string, not null, both when no row matches and when the query fails, so
        // callers cannot tell the two apart.
        return "";
    }

}
