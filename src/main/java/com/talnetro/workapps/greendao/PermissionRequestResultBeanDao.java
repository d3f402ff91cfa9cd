/*
 * Stores PermissionRequestResultBean objects in a three-column SQLite table through the greenDAO
 * base class. The static methods create and drop the table, bindValues writes an entity into a
 * statement, and readEntity builds or refills an entity from a cursor row. PERMISSION_NAME and
 * REQUEST_TIME are nullable text and PERMISSION_STATE is a NOT NULL integer. The column order 0,
 * 1, 2 set by Properties is what the bind indices and cursor offsets rely on. With no primary key
 * column, every key method returns null or false.
 */
package com.talnetro.workapps.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.workapps.bean.application.PermissionRequestResultBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PERMISSION_REQUEST_RESULT_BEAN".
*/
public class PermissionRequestResultBeanDao extends AbstractDao<PermissionRequestResultBean, Void> {

    public static final String TABLENAME = "PERMISSION_REQUEST_RESULT_BEAN";

    /**
     * Properties of entity PermissionRequestResultBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * permissionState, at ordinal 1, is a primitive int, so its column is NOT NULL. The two
         * String properties map to nullable TEXT columns, and none carries the key flag.
         */
        public final static Property PermissionName = new Property(0, String.class, "permissionName", false, "PERMISSION_NAME");
        public final static Property PermissionState = new Property(1, int.class, "permissionState", false, "PERMISSION_STATE");
        public final static Property RequestTime = new Property(2, String.class, "requestTime", false, "REQUEST_TIME");
    }

    public PermissionRequestResultBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Chooses whether an existing table is kept silently or causes an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PERMISSION_REQUEST_RESULT_BEAN\" (" + //
                "\"PERMISSION_NAME\" TEXT," + // 0: permissionName
                "\"PERMISSION_STATE\" INTEGER NOT NULL ," + // 1: permissionState
                "\"REQUEST_TIME\" TEXT);"); // 2: requestTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERMISSION_REQUEST_RESULT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PermissionRequestResultBean entity) {
        // Clearing first makes a skipped null parameter read as NULL rather than a value left from
        // an earlier entity on this reused statement.
        stmt.clearBindings();

        String permissionName = entity.getPermissionName();
        if (permissionName != null) {
            stmt.bindString(1, permissionName);
        }
        // Bound without a null check because an int cannot be null. Index 2 is ordinal 1 plus one.
        stmt.bindLong(2, entity.getPermissionState());

        String requestTime = entity.getRequestTime();
        if (requestTime != null) {
            stmt.bindString(3, requestTime);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's own SQLiteStatement, so both must bind
     * the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PermissionRequestResultBean entity) {
        stmt.clearBindings();

        String permissionName = entity.getPermissionName();
        if (permissionName != null) {
            stmt.bindString(1, permissionName);
        }
        stmt.bindLong(2, entity.getPermissionState());

        String requestTime = entity.getRequestTime();
        if (requestTime != null) {
            stmt.bindString(3, requestTime);
        }
    }

    /**
     * The key type is Void, so there is nothing to read and the result is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public PermissionRequestResultBean readEntity(Cursor cursor, int offset) {
        // Reads the columns at offset, offset + 1 and offset + 2. With offset 0, for example, the
        // name is column 0, the state is column 1 and the time is column 2.
        PermissionRequestResultBean entity = new PermissionRequestResultBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // permissionName
            cursor.getInt(offset + 1), // permissionState
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // requestTime
        );
        return entity;
    }

    /**
     * Refills the given instance with the same column order and null handling as the constructing
     * overload.
     */
    @Override
    public void readEntity(Cursor cursor, PermissionRequestResultBean entity, int offset) {
        entity.setPermissionName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPermissionState(cursor.getInt(offset + 1));
        entity.setRequestTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /**
     * The inserted row's id is dropped because the entity holds no key.
     */
    @Override
    protected final Void updateKeyAfterInsert(PermissionRequestResultBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(PermissionRequestResultBean entity) {
        return null;
    }

    /**
     * Returns false for every entity, consistent with getKey returning null.
     */
    @Override
    public boolean hasKey(PermissionRequestResultBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
