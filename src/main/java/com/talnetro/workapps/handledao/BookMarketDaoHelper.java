/*
 * Caches one bookmark-center snapshot in its own greenDAO table and replaces it whole on each
 * save. Reads take the first row and return its list, its version, or the marks of one folder. It
 * posts no EventBus events and has no per-item edits. Errors are logged and turned into null, "0"
 * or an empty list.
 */
package com.talnetro.workapps.handledao;

import android.text.TextUtils;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.bookmark.BookMarkBean;
import com.talnetro.workapps.bean.bookmark.BookMarketListBean;
import com.talnetro.workapps.bean.bookmark.MarksBean;
import com.talnetro.workapps.greendao.BookMarketListBeanDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 书签中心存储帮助类
 */
public class BookMarketDaoHelper {

    /**
     * Set along with dao in getInstance under the class lock. dao is written first, so a non-null
     * instance means dao is ready.
     */
    private static volatile BookMarketDaoHelper instance;
    private static BookMarketListBeanDao dao;

    public static BookMarketDaoHelper getInstance() {

        if (instance == null) {
            synchronized (BookMarketDaoHelper.class) {
                if (instance == null) {
                    dao = GreenDaoHelper.getInstance(BaseApplication.application).getDaoSession().getBookMarketListBeanDao();
                    instance = new BookMarketDaoHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 存储书签中心列表
     * 数据库中只保留一组书签列表
     */
    public void saveMarkFolders(BookMarketListBean bean) {

        try {

            // Deleting only when rows exist keeps the table to the single row inserted next.
            List<BookMarketListBean> query = dao.queryBuilder().build().list();

            if (!ListUtils.isEmpty(query)) {
                dao.deleteAll();
            }

            dao.insert(bean);

        } catch (Exception e) {
            MLog.e("自定义书签存储帮助类", e.toString());
        }
    }

    /**
     * 查询 书签中心- 数据
     */
    public BookMarkBean queryBookMarketDate() {

        try {

            List<BookMarketListBean> query = dao.queryBuilder().build().list();

            if (!ListUtils.isEmpty(query) && query.get(0).list != null) {

                // Hands back the stored BookMarkBean itself, with no copy made here. The method
                // returns null when there is no row or no list.
                return query.get(0).list;
            }

        } catch (Exception e) {
            MLog.e("自定义书签存储帮助类", e.toString());
        }

        return null;
    }

    /**
     * 查询 书签中心 版本号
     */
    public String queryVersion() {

        try {
            List<BookMarketListBean> query = dao.queryBuilder().build().list();

            if (!ListUtils.isEmpty(query)) {
                return query.get(0).ver;
            }
        } catch (Exception e) {
            MLog.e("自定义书签存储帮助类", e.toString());
        }

        // "0" means no row or a failed read. A stored null ver comes back as null.
        return "0";
    }

    /**
     * 查询书签
     */
    public List<MarksBean> queryMarks(String folder_id) {

        List<MarksBean> marks = new ArrayList<>();

        try {
            List<BookMarketListBean> query = dao.queryBuilder().build().list();

            // Neither the row nor its list is checked. An empty table or a missing list throws,
            // gets logged, and yields an empty list.
            if (!ListUtils.isEmpty(query.get(0).list.Marks)) {
                for (MarksBean bean : query.get(0).list.Marks) {
                    if (TextUtils.equals(folder_id, bean.folder_id)) {
                        marks.add(bean);
                    }
                }
            }
        } catch (Exception e) {
            MLog.e("自定义书签存储帮助类", e.toString());
        }

        return marks;
    }

    /**
     * 清空本地数据库
     */
    public void clearDB() {

        try {
            // Removes the snapshot, so queryVersion then returns "0".
            dao.deleteAll();
        } catch (Exception e) {
            MLog.e("自定义书签存储帮助类", e.toString());
        }
    }
}
