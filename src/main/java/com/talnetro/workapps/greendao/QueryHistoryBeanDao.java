/*
 * Maps QueryHistoryBean objects to a SQLite table whose _id column is an autoincrement primary
 * key, using the greenDAO base class. bindValues writes the id, query string and user id into a
 * statement, readEntity reads them back, and the key methods expose id as the entity's Long key.
 * When an entity with a null id is inserted, that parameter stays unbound and SQLite assigns the
 * next row id. updateKeyAfterInsert then copies that id back into the entity so it carries its
 * key.
 */
package com.talnetro.workapps.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.workapps.bean.query.QueryHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QUERY_HISTORY_BEAN".
*/
public class QueryHistoryBeanDao extends AbstractDao<QueryHistoryBean, Long> {

    public static final String TABLENAME = "QUERY_HISTORY_BEAN";

    /**
     * Properties of entity QueryHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only Id has the primary-key flag set, and its column is named _id. The Long wrapper type
         * lets it be null before insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QueryString = new Property(1, String.class, "queryString", false, "QUERY_STRING");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
    }

    public QueryHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the SQLite row id, and AUTOINCREMENT keeps the ids of
        // deleted rows from being handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"QUERY_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"QUERY_STRING\" TEXT," + // 1: queryString
                "\"USER_ID\" TEXT);"); // 2: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUERY_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QueryHistoryBean entity) {
        // Clearing lets a null id go in as NULL, which SQLite replaces with a fresh row id.
        // Without it, a reused statement could insert the previous entity's id.
        stmt.clearBindings();

        // A non-null id is bound as it is, so inserting an entity that already has an id writes
        // that exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String queryString = entity.getQueryString();
        if (queryString != null) {
            stmt.bindString(2, queryString);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
    }

    /**
     * Android SQLiteStatement twin of the overload above. Both must bind index 1 to id, 2 to the
     * query string and 3 to the user id.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QueryHistoryBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String queryString = entity.getQueryString();
        if (queryString != null) {
            stmt.bindString(2, queryString);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL, otherwise the key as a Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QueryHistoryBean readEntity(Cursor cursor, int offset) {
        // Every column here is nullable, so each one is guarded with isNull before it is read.
        QueryHistoryBean entity = new QueryHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // queryString
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // userId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QueryHistoryBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQueryString(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /**
     * For example, inserting an entity with a null id that SQLite stores as row 7 sets its id to 7
     * and returns 7 as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(QueryHistoryBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QueryHistoryBean entity) {
        // A null entity gives a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An id of null means the entity has not been given a key yet.
     */
    @Override
    public boolean hasKey(QueryHistoryBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
