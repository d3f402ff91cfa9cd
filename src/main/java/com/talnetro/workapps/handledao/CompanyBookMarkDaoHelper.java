/*
 * Stores the organisation's bookmark set as a single greenDAO row. saveMarkFolders replaces that
 * row whole and then posts refreshOrgBookMarkList on the default EventBus. The read methods take
 * the first row and filter its flat Folders and Marks lists by parentId or folder_id. There are no
 * edit methods, so changes arrive only through a full save. Failures are logged and become false,
 * "0" or an empty list.
 */
package com.talnetro.workapps.handledao;

import android.text.TextUtils;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.bookmark.CompanyBookMarkListBean;
import com.talnetro.workapps.bean.bookmark.FoldersBean;
import com.talnetro.workapps.bean.bookmark.MarksBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.greendao.CompanyBookMarkListBeanDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 组织书签存储帮助类
 */
public class CompanyBookMarkDaoHelper {

    /**
     * Published after dao is set, under the class lock, so a non-null instance implies a usable
     * dao.
     */
    private static volatile CompanyBookMarkDaoHelper instance;
    private static CompanyBookMarkListBeanDao dao;

    public static CompanyBookMarkDaoHelper getInstance() {

        if (instance == null) {
            synchronized (CompanyBookMarkDaoHelper.class) {
                if (instance == null) {
                    dao = GreenDaoHelper.getInstance(BaseApplication.application).getDaoSession().getCompanyBookMarkListBeanDao();
                    instance = new CompanyBookMarkDaoHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 存储组织书签
     * 数据库中只保留一组书签列表
     */
    public boolean saveMarkFolders(CompanyBookMarkListBean bean) {

        try {

            List<CompanyBookMarkListBean> query = dao.queryBuilder().build().list();

            // Deletes only when rows exist, then inserts, leaving exactly the new bean as row 0.
            if (!ListUtils.isEmpty(query)) {
                dao.deleteAll();
            }

            dao.insert(bean);

            // Posted only after the insert succeeds. A failed insert skips the post and the method
            // returns false.
            EventBus.getDefault().post(EventBusEnum.refreshOrgBookMarkList);

            return true;
        } catch (Exception e) {
            MLog.e("组织书签存储帮助类", e.toString());
        }

        return false;
    }

    /**
     * 查询 版本号
     */
    public String queryVersion() {

        try {
            List<CompanyBookMarkListBean> query = dao.queryBuilder().build().list();

            if (!ListUtils.isEmpty(query)) {
                // A stored null ver is returned as null. Only a missing row or a failure gives
                // "0".
                return query.get(0).ver;
            }
        } catch (Exception e) {
            MLog.e("组织书签存储帮助类", e.toString());
        }

        return "0";
    }

    /**
     * 查询书签
     */
    public List<MarksBean> queryMarks(String folder_id) {

        List<MarksBean> marks = new ArrayList<>();

        try {
            List<CompanyBookMarkListBean> query = dao.queryBuilder().build().list();

            // There is no check for an empty table, so get(0) throws, the catch logs it, and the
            // empty list is returned.
            if (query.get(0).list != null && !ListUtils.isEmpty(query.get(0).list.Marks)) {
                for (MarksBean bean : query.get(0).list.Marks) {
                    if (TextUtils.equals(folder_id, bean.folder_id)) {
                        marks.add(bean);
                    }
                }
            }
        } catch (Exception e) {
            MLog.e("组织书签存储帮助类", e.toString());
        }

        return marks;
    }

    /**
     * 查询文件夹
     */
    public List<FoldersBean> queryFolders(String parent_id) {

        List<FoldersBean> folders = new ArrayList<>();

        try {

            List<CompanyBookMarkListBean> query = dao.queryBuilder().build().list();

            // Unlike queryMarks, this checks for an empty table first, so no exception is logged
            // in that case. Example: folders with parentId "r", "x", "r" and the argument "r" give
            // the first and third folders.
            if (!ListUtils.isEmpty(query) && query.get(0).list != null && !ListUtils.isEmpty(query.get(0).list.Folders)) {
                for (FoldersBean folder : query.get(0).list.Folders) {
                    if (TextUtils.equals(parent_id, folder.parentId)) {
                        folders.add(folder);
                    }
                }
            }

        } catch (Exception e) {
            MLog.e("组织书签存储帮助类", e.toString());
        }

        return folders;
    }

    /**
     * 清空本地数据库
     */
    public void clearDB() {

        try {
            // Clears the table without posting an event.
            dao.deleteAll();
        } catch (Exception e) {
            MLog.e("组织书签存储帮助类", e.toString());
        }
    }
}
