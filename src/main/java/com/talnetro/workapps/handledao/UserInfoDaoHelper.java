/*
 * Keeps the logged-in user's record in a greenDAO table that is kept to a single row, behind a
 * lazily created singleton. getInstance fills the static dao shared by all the methods, so it must
 * run before any of them. saveUserInfo replaces the whole table with one row, the three query
 * methods read the first row, and clearDB empties the table. Exceptions are logged and never
 * rethrown; callers get false, null or an empty string instead.
 */
package com.talnetro.workapps.handledao;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.user.UserInfoBean;
import com.talnetro.workapps.greendao.UserInfoBeanDao;

import java.util.List;

/**
 * Description：封装操作用户信息数据库表 UserInfoBeanDao 的操作类
 */
public class UserInfoDaoHelper {

    private static volatile UserInfoDaoHelper instance;
    private static UserInfoBeanDao dao;

    /**
     * 单例
     */
    public static UserInfoDaoHelper getInstance() {
        if (instance == null) {
            synchronized (UserInfoDaoHelper.class) {
                if (instance == null) {
                    // Assigning dao before the volatile instance write means a thread that sees
                    // the instance also sees the dao.
                    dao = GreenDaoHelper.getInstance(BaseApplication.application).getDaoSession().getUserInfoBeanDao();
                    instance = new UserInfoDaoHelper();
                }
            }
        }
        return instance;
    }


    /**
     * 保存用户信息到用户信息DB 存在则先删除，保证只有一条数据
     *
     * @param infoBean 待保存的用户信息
     * @return 保存结果
     */
    public boolean saveUserInfo(UserInfoBean infoBean) {
        try {
            //存在则先删除 保证只有一条数据
            if (!ListUtils.isEmpty(dao.queryBuilder().build().list())) {
                dao.deleteAll();
            }
            // With the table cleared there is no key to clash with, so a plain insert is enough.
            // If it throws after the delete, the table is left empty and false is returned.
            dao.insert(infoBean);
            return true;
        } catch (Exception e) {
            MLog.e("UserInfoDaoHelper", e.toString());
            return false;
        }
    }


    /**
     * 查询保存的用户信息
     *
     * @return 用户信息
     */
    public UserInfoBean queryUserInfo() {
        try {
            List<UserInfoBean> list = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list)) {
                // Because saveUserInfo keeps a single row, the first row is the stored user.
                return list.get(0);
            }
        } catch (Exception e) {
            MLog.e("UserInfoDaoHelper", e.toString());
            return null;
        }
        return null;
    }

    /**
     * 查询保存的当前用户的realname
     * @return 当前用户的realname
     */
    public String queryUserRealName() {
        try {
            List<UserInfoBean> list = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list)) {
                // Returns an empty string when no user is stored or the query fails, unlike
                // queryUserInfo and queryUserId, which return null.
                return list.get(0).realname;
            }
        } catch (Exception e) {
            MLog.e("UserInfoDaoHelper", e.toString());
            return "";
        }
        return "";
    }

    /**
     * 查询保存的 userId
     * @return userId
     */
    public String queryUserId() {
        try {
            List<UserInfoBean> list = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list)) {
                // The user id is taken from the record's sub field. The method returns null when
                // nothing is stored or the query fails.
                return list.get(0).sub;
            }
        } catch (Exception e) {
            MLog.e("UserInfoDaoHelper", e.toString());
            return null;
        }
        return null;
    }


    /**
     * 清空本地登录用户信息
     */
    public void clearDB() {
        try {
            // A failure here is only logged, so the caller cannot learn whether the table was
            // cleared.
            dao.deleteAll();
        } catch (Exception e) {
            MLog.e("UserInfoDaoHelper", e.toString());
        }
    }

}
