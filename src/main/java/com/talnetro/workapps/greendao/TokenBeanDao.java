/*
 * Persists TokenBean objects in a three-column SQLite table through the greenDAO base class.
 * bindValues copies the access token, expire time and time into a reused statement. readEntity
 * creates or refills a TokenBean from a cursor row, and both follow the column order set by
 * Properties. The access token and time may be NULL, while expireTime is a primitive long in a NOT
 * NULL column. No primary key is declared, so the DAO holds no key for its rows.
 */
package com.talnetro.workapps.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.workapps.bean.notification.TokenBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TOKEN_BEAN".
*/
public class TokenBeanDao extends AbstractDao<TokenBean, Void> {

    public static final String TABLENAME = "TOKEN_BEAN";

    /**
     * Properties of entity TokenBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * ExpireTime is a primitive long, so its column is NOT NULL. The other two properties are
         * nullable text.
         */
        public final static Property AccessToken = new Property(0, String.class, "accessToken", false, "ACCESS_TOKEN");
        public final static Property ExpireTime = new Property(1, long.class, "expireTime", false, "EXPIRE_TIME");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
    }

    public TokenBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists decides whether an existing table is kept silently or causes an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TOKEN_BEAN\" (" + //
                "\"ACCESS_TOKEN\" TEXT," + // 0: accessToken
                "\"EXPIRE_TIME\" INTEGER NOT NULL ," + // 1: expireTime
                "\"TIME\" TEXT);"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOKEN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TokenBean entity) {
        // Cleared so that a null access token or time becomes NULL rather than a value bound for a
        // previous entity.
        stmt.clearBindings();

        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(1, accessToken);
        }
        // Bound on every call, at index 2 for ordinal 1.
        stmt.bindLong(2, entity.getExpireTime());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
    }

    /**
     * Matches the DatabaseStatement overload for an Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TokenBean entity) {
        stmt.clearBindings();

        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(1, accessToken);
        }
        stmt.bindLong(2, entity.getExpireTime());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public TokenBean readEntity(Cursor cursor, int offset) {
        // With offset 0, the token is column 0, the expire time is column 1 and the time is column
        // 2. Text columns that are NULL come back as null.
        TokenBean entity = new TokenBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // accessToken
            cursor.getLong(offset + 1), // expireTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // time
        );
        return entity;
    }

    /**
     * Refills the given instance in the same order and with the same null rules.
     */
    @Override
    public void readEntity(Cursor cursor, TokenBean entity, int offset) {
        entity.setAccessToken(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setExpireTime(cursor.getLong(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /**
     * There is no key field, so the new row id is dropped.
     */
    @Override
    protected final Void updateKeyAfterInsert(TokenBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(TokenBean entity) {
        return null;
    }

    /**
     * Returns false for every entity because this entity has no key.
     */
    @Override
    public boolean hasKey(TokenBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
