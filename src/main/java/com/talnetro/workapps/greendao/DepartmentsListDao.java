/*
 * Stores DepartmentsList objects in the DEPARTMENTS_LIST table, whose only column, DEPARTMENTS,
 * holds the entity's string as it is, with no converter. The table has no key column, so readKey,
 * getKey and updateKeyAfterInsert return null and hasKey returns false.
 */
package com.talnetro.workapps.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEPARTMENTS_LIST".
*/
public class DepartmentsListDao extends AbstractDao<DepartmentsList, Void> {

    public static final String TABLENAME = "DEPARTMENTS_LIST";

    /**
     * Properties of entity DepartmentsList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 means cursor offset plus 0 and statement parameter 1; the false argument marks
         * it as not a primary key.
         */
        public final static Property Departments = new Property(0, String.class, "departments", false, "DEPARTMENTS");
    }


    public DepartmentsListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table is created with only this column, so a second field added to DepartmentsList
        // also needs a column here, a Property entry and matching bind and read code.
        db.execSQL("CREATE TABLE " + constraint + "\"DEPARTMENTS_LIST\" (" + //
                "\"DEPARTMENTS\" TEXT);"); // 0: departments
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEPARTMENTS_LIST\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DepartmentsList entity) {
        // Clearing first leaves parameter 1 unbound when departments is null, so the row gets NULL
        // instead of the previous entity's string.
        stmt.clearBindings();
 
        String departments = entity.getDepartments();
        if (departments != null) {
            stmt.bindString(1, departments);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DepartmentsList entity) {
        stmt.clearBindings();
 
        String departments = entity.getDepartments();
        if (departments != null) {
            stmt.bindString(1, departments);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DepartmentsList readEntity(Cursor cursor, int offset) {
        DepartmentsList entity = new DepartmentsList( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // departments
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DepartmentsList entity, int offset) {
        // Updates an existing object in place; a NULL column sets the field to null rather than
        // leaving the old value.
        entity.setDepartments(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DepartmentsList entity, long rowId) {
        // Nothing is written back after insert because there is no key field to hold the rowId.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DepartmentsList entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DepartmentsList entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
