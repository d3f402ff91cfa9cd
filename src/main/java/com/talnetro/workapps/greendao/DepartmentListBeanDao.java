/*
 * Maps DepartmentListBean objects to rows of the DEPARTMENT_LIST_BEAN table: VER, ID and COMID as
 * non-null integers and the department list as one TEXT column produced and parsed by
 * DepartmentConverter. Writing goes through the two bindValues overloads and reading through the
 * two readEntity overloads, both following the column order fixed by the Properties ordinals and
 * createTable. The entity has no primary key, so the key methods answer null or false.
 */
package com.talnetro.workapps.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.workapps.bean.addressbook.DepartmentBean;
import com.talnetro.workapps.bean.addressbook.DepartmentConverter;
import com.talnetro.workapps.bean.addressbook.DepartmentListBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEPARTMENT_LIST_BEAN".
*/
public class DepartmentListBeanDao extends AbstractDao<DepartmentListBean, Void> {

    public static final String TABLENAME = "DEPARTMENT_LIST_BEAN";

    /**
     * Properties of entity DepartmentListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is the column's position: cursor reads use offset plus ordinal, statement
         * binds use ordinal plus one. The false argument marks the column as not a primary key, so
         * ID is an ordinary column.
         */
        public final static Property Ver = new Property(0, long.class, "ver", false, "VER");
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
        public final static Property Comid = new Property(2, long.class, "comid", false, "COMID");
        public final static Property Departments = new Property(3, String.class, "departments", false, "DEPARTMENTS");
    }

    /**
     * One converter instance serves both directions, so a list written by bindValues is read back
     * by the same DepartmentConverter.
     */
    private final DepartmentConverter departmentsConverter = new DepartmentConverter();

    public DepartmentListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example createTable(db, true) runs CREATE TABLE IF NOT EXISTS on this table, which
        // does nothing when it already exists; with false the statement fails on an existing
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEPARTMENT_LIST_BEAN\" (" + //
                "\"VER\" INTEGER NOT NULL ," + // 0: ver
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"COMID\" INTEGER NOT NULL ," + // 2: comid
                "\"DEPARTMENTS\" TEXT);"); // 3: departments
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEPARTMENT_LIST_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DepartmentListBean entity) {
        // Clearing first matters because a statement may be reused: if departments is null the
        // fourth parameter is left unbound, and without the clear it would keep the list text
        // bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getVer());
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getComid());
 
        List<DepartmentBean> departments = entity.getDepartments();
        if (departments != null) {
            stmt.bindString(4, departmentsConverter.convertToDatabaseValue(departments));
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DepartmentListBean entity) {
        // Same binding as the DatabaseStatement overload, for the plain Android statement type;
        // the two must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getVer());
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getComid());
 
        List<DepartmentBean> departments = entity.getDepartments();
        if (departments != null) {
            stmt.bindString(4, departmentsConverter.convertToDatabaseValue(departments));
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DepartmentListBean readEntity(Cursor cursor, int offset) {
        // Offset lets the entity's columns start part-way through a wider cursor; with offset 0,
        // DEPARTMENTS is read from column 3, and a NULL there gives a null list without calling
        // the converter.
        DepartmentListBean entity = new DepartmentListBean( //
            cursor.getLong(offset + 0), // ver
            cursor.getLong(offset + 1), // id
            cursor.getLong(offset + 2), // comid
            cursor.isNull(offset + 3) ? null : departmentsConverter.convertToEntityProperty(cursor.getString(offset + 3)) // departments
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DepartmentListBean entity, int offset) {
        entity.setVer(cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setComid(cursor.getLong(offset + 2));
        entity.setDepartments(cursor.isNull(offset + 3) ? null : departmentsConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DepartmentListBean entity, long rowId) {
        // The insert's rowId is discarded because the entity has no key property to store it in.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DepartmentListBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DepartmentListBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
