/*
 * Opens one writable SQLite database named "work_app.db" through a greenDAO open helper and hands
 * out sessions on it. Each Dao helper fetches its DAO from getDaoSession once. The instance is
 * created lazily with double-checked locking, so the Context from the first call opens the
 * database and later Contexts are ignored.
 */
package com.talnetro.workapps.handledao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.talnetro.workapps.greendao.DaoMaster;
import com.talnetro.workapps.greendao.DaoSession;
import com.talnetro.workapps.greendao.MigrationHelper;
import com.talnetro.workapps.greendao.PersonalTokenBeanDao;

/**
 * 数据库单例
 */
public class GreenDaoHelper {
    public SQLiteDatabase db;
    private static volatile GreenDaoHelper instance;

    public GreenDaoHelper(Context context) {
        db = new SqlLiteHelper(context, "work_app.db").getWritableDatabase();
    }

    public static GreenDaoHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (GreenDaoHelper.class) {
                if (instance == null) {
                    instance = new GreenDaoHelper(context);
                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        // Every call builds a new DaoMaster and session over the same db, and clear empties that
        // session's cached entities before it is returned.
        DaoMaster tDaoMaster = new DaoMaster(db);
        DaoSession mDaoSession = tDaoMaster.newSession();
        mDaoSession.clear();
        return mDaoSession;
    }

    private class SqlLiteHelper extends DaoMaster.OpenHelper {

        public SqlLiteHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            /**
             * 数据库有变更时, MigrationHelper可以不需new，直接调用
             */
            MigrationHelper.migrate(db,
                    PersonalTokenBeanDao.class
            );
        }
    }
}
