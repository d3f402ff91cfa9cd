/*
 * Stores UserInfoBean as six-column rows in USER_INFO_BEAN through greenDAO's AbstractDao: five
 * nullable text columns and a boolean kept as INTEGER 0 or 1. No column is a primary key, so the
 * key type is Void. readKey, getKey and updateKeyAfterInsert return null and hasKey returns false,
 * which leaves greenDAO no key to identify a row by. Properties ordinals 0 to 5, the CREATE TABLE
 * column order, bind indexes 1 to 6 and cursor offsets 0 to 5 must stay aligned, or values land in
 * the wrong column.
 */
package com.talnetro.workapps.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.workapps.bean.user.UserInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_INFO_BEAN".
*/
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, Void> {

    public static final String TABLENAME = "USER_INFO_BEAN";

    /**
     * Properties of entity UserInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Every property passes false for the primary-key flag, which is why the DAO's key type is
         * Void.
         */
        public final static Property Sub = new Property(0, String.class, "sub", false, "SUB");
        public final static Property Realname = new Property(1, String.class, "realname", false, "REALNAME");
        public final static Property Mobile = new Property(2, String.class, "mobile", false, "MOBILE");
        public final static Property Email = new Property(3, String.class, "email", false, "EMAIL");
        public final static Property Avatar_url = new Property(4, String.class, "avatar_url", false, "AVATAR_URL");
        /**
         * This is a primitive boolean, so it has no null state; that matches the NOT NULL on its
         * column.
         */
        public final static Property Password_setted = new Property(5, boolean.class, "password_setted", false, "PASSWORD_SETTED");
    }

    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing on an existing table instead of raising an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY clause is declared; only PASSWORD_SETTED is NOT NULL, and the text
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_BEAN\" (" + //
                "\"SUB\" TEXT," + // 0: sub
                "\"REALNAME\" TEXT," + // 1: realname
                "\"MOBILE\" TEXT," + // 2: mobile
                "\"EMAIL\" TEXT," + // 3: email
                "\"AVATAR_URL\" TEXT," + // 4: avatar_url
                "\"PASSWORD_SETTED\" INTEGER NOT NULL );"); // 5: password_setted
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        // Clearing first makes each null text field bind as SQL NULL, rather than keeping a value
        // left from an earlier entity on a reused statement.
        stmt.clearBindings();

        String sub = entity.getSub();
        if (sub != null) {
            stmt.bindString(1, sub);
        }

        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(2, realname);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(3, mobile);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }

        String avatar_url = entity.getAvatar_url();
        if (avatar_url != null) {
            stmt.bindString(5, avatar_url);
        }
        // The boolean is always bound: true is stored as 1 and false as 0.
        stmt.bindLong(6, entity.getPassword_setted() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        // This is the same binding as the DatabaseStatement overload, for the plain Android
        // statement; the two must change together.
        stmt.clearBindings();

        String sub = entity.getSub();
        if (sub != null) {
            stmt.bindString(1, sub);
        }

        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(2, realname);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(3, mobile);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }

        String avatar_url = entity.getAvatar_url();
        if (avatar_url != null) {
            stmt.bindString(5, avatar_url);
        }
        stmt.bindLong(6, entity.getPassword_setted() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so this is always null.
        return null;
    }    

    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        // The arguments follow the column order sub, realname, mobile, email, avatar_url,
        // password_setted. The flag is read with getShort(...) != 0, so any nonzero stored value,
        // such as 2, reads as true.
        UserInfoBean entity = new UserInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // sub
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // realname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mobile
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // email
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatar_url
            cursor.getShort(offset + 5) != 0 // password_setted
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        // Refills an existing entity in place, with the same offsets and null handling as the
        // constructing overload.
        entity.setSub(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRealname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMobile(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPassword_setted(cursor.getShort(offset + 5) != 0);
     }

    /**
     * The rowId has no key field to go into, so it is discarded.
     */
    @Override
    protected final Void updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(UserInfoBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(UserInfoBean entity) {
        // Always false: an entity of this table never carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
