/*
 * Serves as the entry point for the local greenDAO database at schema version 1. The constructor
 * registers one DAO class per table, and the base class builds the configuration map that each
 * newSession hands to a DaoSession. createAllTables issues the matching CREATE TABLE statements,
 * and OpenHelper calls it when the file is first created. Both lists name the same 23 DAOs in the
 * same order, so adding an entity means updating both.
 */
package com.talnetro.workapps.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CompanyTokenBeanDao.createTable(db, ifNotExists);
        PersonalTokenBeanDao.createTable(db, ifNotExists);
        AllMemberRemarkListBeanDao.createTable(db, ifNotExists);
        DepartmentListBeanDao.createTable(db, ifNotExists);
        MemberListBeanDao.createTable(db, ifNotExists);
        MobileContactBeanDao.createTable(db, ifNotExists);
        AppListBeanDao.createTable(db, ifNotExists);
        PermissionRequestResultBeanDao.createTable(db, ifNotExists);
        BookMarkListBeanDao.createTable(db, ifNotExists);
        BookMarketListBeanDao.createTable(db, ifNotExists);
        CompanyBookMarkListBeanDao.createTable(db, ifNotExists);
        UrlIdAndRealPathBeanDao.createTable(db, ifNotExists);
        TokenBeanDao.createTable(db, ifNotExists);
        EmojiBeanDao.createTable(db, ifNotExists);
        OrganizationBeanDao.createTable(db, ifNotExists);
        OrganizationIndustryTypeBeanDao.createTable(db, ifNotExists);
        QueryHistoryBeanDao.createTable(db, ifNotExists);
        TeamDBBeanDao.createTable(db, ifNotExists);
        TeamGroupBeanDao.createTable(db, ifNotExists);
        TopicCommentEditEntityDao.createTable(db, ifNotExists);
        UserInfoBeanDao.createTable(db, ifNotExists);
        DepartmentsListDao.createTable(db, ifNotExists);
        MembersListDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's StandardDatabase so the Database overload does
        // all the setup.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass call adds a config entry, keyed by DAO class, to daoConfigMap,
        // which both newSession overloads pass on.
        super(db, SCHEMA_VERSION);
        registerDaoClass(CompanyTokenBeanDao.class);
        registerDaoClass(PersonalTokenBeanDao.class);
        registerDaoClass(AllMemberRemarkListBeanDao.class);
        registerDaoClass(DepartmentListBeanDao.class);
        registerDaoClass(MemberListBeanDao.class);
        registerDaoClass(MobileContactBeanDao.class);
        registerDaoClass(AppListBeanDao.class);
        registerDaoClass(PermissionRequestResultBeanDao.class);
        registerDaoClass(BookMarkListBeanDao.class);
        registerDaoClass(BookMarketListBeanDao.class);
        registerDaoClass(CompanyBookMarkListBeanDao.class);
        registerDaoClass(UrlIdAndRealPathBeanDao.class);
        registerDaoClass(TokenBeanDao.class);
        registerDaoClass(EmojiBeanDao.class);
        registerDaoClass(OrganizationBeanDao.class);
        registerDaoClass(OrganizationIndustryTypeBeanDao.class);
        registerDaoClass(QueryHistoryBeanDao.class);
        registerDaoClass(TeamDBBeanDao.class);
        registerDaoClass(TeamGroupBeanDao.class);
        registerDaoClass(TopicCommentEditEntityDao.class);
        registerDaoClass(UserInfoBeanDao.class);
        registerDaoClass(DepartmentsListDao.class);
        registerDaoClass(MembersListDao.class);
    }

    public DaoSession newSession() {
        // Session scope keeps one entity instance per key within the session; DAOs without a key,
        // such as CompanyTokenBeanDao, get no caching from it.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, for example IdentityScopeType.None to skip
        // entity caching.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false means plain CREATE TABLE; onCreate runs only for a new file, so no table
            // exists yet.
            createAllTables(db, false);
        }
    }

}
