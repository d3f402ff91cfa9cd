/*
 * Persists PersonalTokenBean objects as rows of a five-column SQLite table through the greenDAO
 * base class. The static methods build and remove the table. The bindValues overloads turn an
 * entity into statement parameters and the readEntity overloads turn a cursor row back into an
 * entity, both following the column order fixed in Properties. The isAnonymous boolean is written
 * as 1 or 0 and read back as a non-zero test. The table has no primary key, so getKey, readKey and
 * updateKeyAfterInsert return null and hasKey returns false.
 */
package com.talnetro.workapps.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.workapps.bean.PersonalTokenBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PERSONAL_TOKEN_BEAN".
*/
public class PersonalTokenBeanDao extends AbstractDao<PersonalTokenBean, Void> {

    public static final String TABLENAME = "PERSONAL_TOKEN_BEAN";

    /**
     * Properties of entity PersonalTokenBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Access_token, Refresh_token and Time are nullable text. Expires_in (long) and
         * IsAnonymous (boolean) are primitives whose columns are NOT NULL, and no property is
         * flagged as key.
         */
        public final static Property Access_token = new Property(0, String.class, "access_token", false, "ACCESS_TOKEN");
        public final static Property Refresh_token = new Property(1, String.class, "refresh_token", false, "REFRESH_TOKEN");
        public final static Property Expires_in = new Property(2, long.class, "expires_in", false, "EXPIRES_IN");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
        public final static Property IsAnonymous = new Property(4, boolean.class, "isAnonymous", false, "IS_ANONYMOUS");
    }

    public PersonalTokenBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IS_ANONYMOUS is declared INTEGER because the boolean is stored as 1 or 0.
        db.execSQL("CREATE TABLE " + constraint + "\"PERSONAL_TOKEN_BEAN\" (" + //
                "\"ACCESS_TOKEN\" TEXT," + // 0: access_token
                "\"REFRESH_TOKEN\" TEXT," + // 1: refresh_token
                "\"EXPIRES_IN\" INTEGER NOT NULL ," + // 2: expires_in
                "\"TIME\" TEXT," + // 3: time
                "\"IS_ANONYMOUS\" INTEGER NOT NULL );"); // 4: isAnonymous
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERSONAL_TOKEN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PersonalTokenBean entity) {
        // Cleared first so that a null token or time left unbound becomes NULL instead of keeping
        // the last entity's value on this reused statement.
        stmt.clearBindings();

        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(1, access_token);
        }

        String refresh_token = entity.getRefresh_token();
        if (refresh_token != null) {
            stmt.bindString(2, refresh_token);
        }
        // expires_in is a primitive long and is bound as it is, at index 3 for ordinal 2.
        stmt.bindLong(3, entity.getExpires_in());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
        // true is stored as 1 and false as 0. readEntity reverses this with a non-zero test.
        stmt.bindLong(5, entity.getIsAnonymous() ? 1L: 0L);
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload for a plain Android
     * SQLiteStatement, so the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PersonalTokenBean entity) {
        stmt.clearBindings();

        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(1, access_token);
        }

        String refresh_token = entity.getRefresh_token();
        if (refresh_token != null) {
            stmt.bindString(2, refresh_token);
        }
        stmt.bindLong(3, entity.getExpires_in());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
        stmt.bindLong(5, entity.getIsAnonymous() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public PersonalTokenBean readEntity(Cursor cursor, int offset) {
        // Text columns go through an isNull check and expires_in is read with getLong. isAnonymous
        // is true for any non-zero value, so a stored 1 gives true and a stored 0 gives false.
        PersonalTokenBean entity = new PersonalTokenBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // access_token
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // refresh_token
            cursor.getLong(offset + 2), // expires_in
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
            cursor.getShort(offset + 4) != 0 // isAnonymous
        );
        return entity;
    }

    /**
     * Refills an existing instance from the row at offset with the same conversions as the
     * constructing overload.
     */
    @Override
    public void readEntity(Cursor cursor, PersonalTokenBean entity, int offset) {
        entity.setAccess_token(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRefresh_token(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExpires_in(cursor.getLong(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsAnonymous(cursor.getShort(offset + 4) != 0);
     }

    /**
     * No key field exists, so the new row id is not kept on the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(PersonalTokenBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(PersonalTokenBean entity) {
        return null;
    }

    /**
     * Returns false for every entity because this entity has no key.
     */
    @Override
    public boolean hasKey(PersonalTokenBean entity) {
        return false;
    }

    /**
     * Lets the base class refill an existing instance through the three-argument readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
