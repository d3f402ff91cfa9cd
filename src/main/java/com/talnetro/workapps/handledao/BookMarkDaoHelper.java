/*
 * Keeps a single-row bookmark store in a greenDAO table. The row's list holds a flat Folders list
 * and a flat Marks list, linked by parentId and folder_id. Every method re-reads all rows and
 * works only on the first one, editing its in-memory lists and writing the whole row back with
 * update. Each write that completes posts refreshMarks on the default EventBus so that views can
 * reload, but clearDB posts nothing. Failures are caught and logged, so callers get false, "0", an
 * empty list or nothing instead of an exception. getInstance must run before any other method,
 * because it sets the shared dao.
 */
package com.talnetro.workapps.handledao;

import android.text.TextUtils;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.bookmark.BookMarkBean;
import com.talnetro.workapps.bean.bookmark.BookMarkListBean;
import com.talnetro.workapps.bean.bookmark.FoldersBean;
import com.talnetro.workapps.bean.bookmark.MarksBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.greendao.BookMarkListBeanDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义书签存储帮助类
 */
public class BookMarkDaoHelper {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built helper. dao is
     * written before it, so a thread that sees a non-null instance also sees dao.
     */
    private static volatile BookMarkDaoHelper instance;
    /**
     * Static and set once inside getInstance. Every method reads it without a null check.
     */
    private static BookMarkListBeanDao dao;

    /**
     * The outer check skips the lock once the helper exists. The inner check stops two threads
     * that both passed the first check from each creating a helper.
     */
    public static BookMarkDaoHelper getInstance() {

        if (instance == null) {
            synchronized (BookMarkDaoHelper.class) {
                if (instance == null) {
                    dao = GreenDaoHelper.getInstance(BaseApplication.application).getDaoSession().getBookMarkListBeanDao();
                    instance = new BookMarkDaoHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 存储自定义书签
     * 数据库中只保留一组书签列表
     */
    public boolean saveMarkFolders(BookMarkListBean bean) {

        try {

            // Rows are read only to see whether any exist, so deleteAll runs only on a non-empty
            // table.
            List<BookMarkListBean> query = dao.queryBuilder().build().list();

            if (!ListUtils.isEmpty(query)) {
                dao.deleteAll();
            }

            // After the delete, the new bean is the only row, which the other methods read as
            // query.get(0). The method returns true only when both the insert and the post
            // complete.
            dao.insert(bean);

            EventBus.getDefault().post(EventBusEnum.refreshMarks);

            return true;
        } catch (Exception e) {
            MLog.e("自定义书签存储帮助类", e.toString());
        }

        return false;
    }

    /**
     * 查询 版本号
     */
    public String queryVersion() {

        try {
            List<BookMarkListBean> query = dao.queryBuilder().build().list();

            if (!ListUtils.isEmpty(query)) {
                // Returns the stored ver as it is, so a row with no ver gives null, not "0".
                return query.get(0).ver;
            }
        } catch (Exception e) {
            MLog.e("自定义书签存储帮助类", e.toString());
        }

        // "0" covers both an empty table and a failed read.
        return "0";
    }

    /**
     * 增加文件夹
     */
    public void addFolder(FoldersBean folder) {

        try {

            List<BookMarkListBean> query = dao.queryBuilder().build().list();

            // The one-item list below is used only when the row has no folders yet or no row
            // exists; otherwise the folder is appended to the stored list.
            BookMarkListBean bean = new BookMarkListBean();
            List<FoldersBean> folders = new ArrayList<>();
            folders.add(folder);

            if (!ListUtils.isEmpty(query)) {
                // A row saved without a list gets an empty holder so that Folders can be set on
                // it.
                if (query.get(0).list == null) {
                    BookMarkBean allListBean = new BookMarkBean();
                    query.get(0).list = allListBean;
                }

                if (ListUtils.isEmpty(query.get(0).list.Folders)) {
                    query.get(0).list.Folders = folders;
                } else {
                    query.get(0).list.Folders.add(folder);
                }

                // The whole row, with all of its folders and marks, is written back.
                dao.update(query.get(0));

                EventBus.getDefault().post(EventBusEnum.refreshMarks);

            } else {

                // With no stored row, the folder becomes the only entry of a fresh row, which is
                // then inserted.
                bean.list.Folders = folders;

                dao.insert(bean);

                EventBus.getDefault().post(EventBusEnum.refreshMarks);
            }
        } catch (Exception e) {
            MLog.e("自定义书签存储帮助类", e.toString());
        }
    }

    /**
     * 更新文件夹
     */
    public void updateFolder(FoldersBean folder) {

        try {
            List<BookMarkListBean> query = dao.queryBuilder().build().list();

            if (!ListUtils.isEmpty(query)) {
                if (query.get(0).list != null && !ListUtils.isEmpty(query.get(0).list.Folders)) {
                    // There is no break, so every folder whose id equals folder.id gets the new
                    // parentId and name. Its other fields are kept.
                    for (FoldersBean bean : query.get(0).list.Folders) {
                        if (TextUtils.equals(bean.id, folder.id)) {
                            bean.parentId = folder.parentId;
                            bean.name = folder.name;
                        }
                    }
                }
                // The row is written and refreshMarks is posted even when nothing matched.
                dao.update(query.get(0));

                EventBus.getDefault().post(EventBusEnum.refreshMarks);
            }

        } catch (Exception e) {
            MLog.e("自定义书签存储帮助类", e.toString());
        }
    }

    /**
     * 增加书签
     */
    public void addMark(MarksBean mark) {

        try {

            List<BookMarkListBean> query = dao.queryBuilder().build().list();

            BookMarkListBean bean = new BookMarkListBean();
            List<MarksBean> marks = new ArrayList<>();
            marks.add(mark);

            if (!ListUtils.isEmpty(query)) {
                if (query.get(0).list == null) {
                    query.get(0).list = new BookMarkBean();
                }

                // Same pattern as addFolder but for Marks: append to a non-empty list, otherwise
                // set the one-item list.
                if (query.get(0).list != null && !ListUtils.isEmpty(query.get(0).list.Marks)) {
                    query.get(0).list.Marks.add(mark);
                } else {
                    query.get(0).list.Marks = marks;
                }

                dao.update(query.get(0));

                EventBus.getDefault().post(EventBusEnum.refreshMarks);
            } else {

                bean.list.Marks = marks;

                dao.insert(bean);

                EventBus.getDefault().post(EventBusEnum.refreshMarks);
            }
        } catch (Exception e) {
            MLog.e("自定义书签存储帮助类", e.toString());
        }
    }

    /**
     * 更新书签
     */
    public void updateMark(MarksBean mark) {

        try {
            List<BookMarkListBean> query = dao.queryBuilder().build().list();

            if (!ListUtils.isEmpty(query)) {

                if (query.get(0).list != null && !ListUtils.isEmpty(query.get(0).list.Marks)) {
                    // Copies folder_id, title and url onto every matching mark. There is no break,
                    // so marks with duplicate ids all change.
                    for (MarksBean bean : query.get(0).list.Marks) {
                        if (TextUtils.equals(bean.id, mark.id)) {
                            bean.folder_id = mark.folder_id;
                            bean.title = mark.title;
                            bean.url = mark.url;
                        }
                    }
                }

                dao.update(query.get(0));

                EventBus.getDefault().post(EventBusEnum.refreshMarks);
            }

        } catch (Exception e) {
            MLog.e("自定义书签存储帮助类", e.toString());
        }
    }

    /**
     * 查询书签
     */
    public List<MarksBean> queryMarks(String folder_id) {

        List<MarksBean> marks = new ArrayList<>();

        try {
            List<BookMarkListBean> query = dao.queryBuilder().build().list();

            // query is not checked for emptiness, so with no row get(0) throws, the catch logs it
            // and the empty list is returned. Example: marks with folder_id "a", "b", "a" and the
            // argument "a" give the first and third marks, in stored order.
            if (query.get(0).list != null && !ListUtils.isEmpty(query.get(0).list.Marks)) {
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
     * 查询文件夹
     */
    public List<FoldersBean> queryFolders(String parent_id) {

        List<FoldersBean> folders = new ArrayList<>();

        try {

            List<BookMarkListBean> query = dao.queryBuilder().build().list();

            if (query.get(0).list != null && !ListUtils.isEmpty(query.get(0).list.Folders)) {
                // Matches on parentId, so the result holds only the direct children of parent_id,
                // not deeper levels.
                for (FoldersBean folder : query.get(0).list.Folders) {
                    if (TextUtils.equals(parent_id, folder.parentId)) {
                        folders.add(folder);
                    }
                }
            }

        } catch (Exception e) {
            MLog.e("自定义书签存储帮助类", e.toString());
        }

        return folders;
    }

    /**
     * 删除文件夹
     */
    public boolean deleteFolder(String parent_id) {

        // Removes the folder whose id equals the argument. Returns true even when
        // nothing matched or the list is empty. Returns false only when reading fails, including
        // when no row is stored.
        try {

            List<BookMarkListBean> query = dao.queryBuilder().build().list();
            if (query.get(0).list != null && !ListUtils.isEmpty(query.get(0).list.Folders)) {
                for (FoldersBean bean : query.get(0).list.Folders) {
                    if (TextUtils.equals(parent_id, bean.id)) {
                        // The break right after remove keeps the for-each iterator from advancing
                        // over the changed list. Only the first folder with that id is removed.
                        query.get(0).list.Folders.remove(bean);
                        break;
                    }
                }

                // update runs and the event is posted even when no id matched.
                dao.update(query.get(0));

                EventBus.getDefault().post(EventBusEnum.refreshMarks);

                return true;
            } else {
                return true;
            }

        } catch (Exception e) {
            MLog.e("自定义书签存储帮助类", e.toString());
        }

        return false;
    }

    /**
     * 删除书签
     */
    public boolean deleteMark(String folder_id) {

        // Removes the mark whose id matches. Exceptions are swallowed without logging
        // and give false.
        try {
            List<BookMarkListBean> query = dao.queryBuilder().build().list();

            if (query.get(0).list != null && !ListUtils.isEmpty(query.get(0).list.Marks)) {
                for (MarksBean bean : query.get(0).list.Marks) {
                    if (TextUtils.equals(folder_id, bean.id)) {
                        // Same remove-then-break step as deleteFolder, here on Marks matched by
                        // id.
                        query.get(0).list.Marks.remove(bean);
                        break;
                    }
                }

                dao.update(query.get(0));

                EventBus.getDefault().post(EventBusEnum.refreshMarks);

                return true;
            } else {
                return true;
            }

        } catch (Exception e) {

        }

        return false;
    }

    /**
     * 删除多个文件夹
     */
    public boolean deleteFolders(List<String> parent_ids) {

        // For each given value, removes the folder with that id, so at most one
        // folder goes per value. Empty input or a missing list returns true without writing.
        try {

            List<BookMarkListBean> query = dao.queryBuilder().build().list();
            if (query.get(0).list != null && !ListUtils.isEmpty(parent_ids)) {
                if (!ListUtils.isEmpty(query.get(0).list.Folders)) {
                    // Each value gets a fresh iterator and removes at most one folder. Example:
                    // ids "a", "a" against folders a, a, b remove both a folders, while a single
                    // "a" removes only the first.
                    for (String parent_id : parent_ids) {
                        for (FoldersBean bean : query.get(0).list.Folders) {
                            if (TextUtils.equals(parent_id, bean.id)) {
                                query.get(0).list.Folders.remove(bean);
                                break;
                            }
                        }
                    }

                    dao.update(query.get(0));

                    EventBus.getDefault().post(EventBusEnum.refreshMarks);
                }
            }
            // Also reached when nothing was written, so true does not mean anything changed.
            return true;
        } catch (Exception e) {
            MLog.e("自定义书签存储帮助类", e.toString());
        }

        return false;
    }

    /**
     * 删除多个书签
     */
    public boolean deleteMarks(List<String> folder_ids) {

        // Same as deleteFolders, for marks matched on id.
        try {

            List<BookMarkListBean> query = dao.queryBuilder().build().list();
            if (query.get(0).list != null && !ListUtils.isEmpty(folder_ids)) {
                if (!ListUtils.isEmpty(query.get(0).list.Marks)) {
                    for (String folder_id : folder_ids) {
                        for (MarksBean bean : query.get(0).list.Marks) {
                            if (TextUtils.equals(folder_id, bean.id)) {
                                // The break right after remove keeps the for-each iterator from
                                // running on after the list has changed.
                                query.get(0).list.Marks.remove(bean);
                                break;
                            }
                        }
                    }

                    dao.update(query.get(0));

                    EventBus.getDefault().post(EventBusEnum.refreshMarks);
                }
            }
            return true;
        } catch (Exception e) {
            MLog.e("自定义书签存储帮助类", e.toString());
        }

        return false;
    }

    /**
     * 修改多个文件夹 移动 到
     */
    public boolean removeFolders(List<String> ids, String move_to_id) {

        try {

            List<BookMarkListBean> query = dao.queryBuilder().build().list();
            if (query.get(0).list != null && !ListUtils.isEmpty(ids)) {
                if (!ListUtils.isEmpty(query.get(0).list.Folders)) {
                    // For each id, only the first folder with that id gets its parentId set to
                    // move_to_id. Folders not named keep their parent, and marks are untouched.
                    for (String id : ids) {
                        for (FoldersBean bean : query.get(0).list.Folders) {
                            if (TextUtils.equals(id, bean.id)) {
                                bean.parentId = move_to_id;
                                break;
                            }
                        }
                    }
                    dao.update(query.get(0));

                    EventBus.getDefault().post(EventBusEnum.refreshMarks);
                }

            }
            // Empty ids, a row without a list, or a list without folders all return true with no
            // write and no event.
            return true;
        } catch (Exception e) {
            MLog.e("自定义书签存储帮助类", e.toString());
        }

        return false;
    }

    /**
     * 修改多个书签 移动 到
     */
    public boolean removeMarks(List<String> ids, String move_to_id) {

        try {

            List<BookMarkListBean> query = dao.queryBuilder().build().list();
            if (query.get(0).list != null && !ListUtils.isEmpty(ids)) {
                if (!ListUtils.isEmpty(query.get(0).list.Marks)) {
                    for (String id : ids) {
                        for (MarksBean bean : query.get(0).list.Marks) {
                            if (TextUtils.equals(id, bean.id)) {
                                // Changes the folder_id of the first mark per id to move_to_id.
                                // Its title and url stay the same.
                                bean.folder_id = move_to_id;
                                break;
                            }
                        }
                    }
                    dao.update(query.get(0));

                    EventBus.getDefault().post(EventBusEnum.refreshMarks);
                }

            }
            return true;
        } catch (Exception e) {
            MLog.e("自定义书签存储帮助类", e.toString());
        }

        return false;
    }

    /**
     * 清空本地数据库
     */
    public void clearDB() {

        try {
            // Drops every row without posting refreshMarks. Afterwards queryVersion gives "0", and
            // the add methods start a fresh row.
            dao.deleteAll();
        } catch (Exception e) {
            MLog.e("自定义书签存储帮助类", e.toString());
        }
    }
}
