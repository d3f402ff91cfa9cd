/*
 * Stores CompanyBookMarkListBean objects in COMPANY_BOOK_MARK_LIST_BEAN, a three-column table with
 * no primary key, through greenDAO's AbstractDao. The bindValues overloads write ver, empid and
 * list into a statement and the readEntity overloads read them back, with listConverter turning
 * the BookMarkBean into TEXT on write and parsing it on read. With no key column, the key methods
 * report null or false, so the DAO inserts and queries rows but cannot address one by key.
 */
package com.talnetro.workapps.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.workapps.bean.bookmark.BookMarkBean;
import com.talnetro.workapps.bean.bookmark.BookMarkConverter;
import com.talnetro.workapps.bean.bookmark.CompanyBookMarkListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CompanyBookMarkListBeanDao extends AbstractDao<CompanyBookMarkListBean, Void> {

    public static final String TABLENAME = "COMPANY_BOOK_MARK_LIST_BEAN";

    /**
     * Properties of entity CompanyBookMarkListBean.
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset read in readEntity and one less than the matching bind
         * index, e.g. Empid is read at offset + 1 and bound at index 2.
         */
        public final static Property Ver = new Property(0, String.class, "ver", false, "VER");
        public final static Property Empid = new Property(1, String.class, "empid", false, "EMPID");
        public final static Property List = new Property(2, String.class, "list", false, "LIST");
    }

    /**
     * A single converter per DAO instance, used by every bind and read; it is the same class the
     * other bookmark DAOs use, so the LIST text has the same form in each table.
     */
    private final BookMarkConverter listConverter = new BookMarkConverter();

    public CompanyBookMarkListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column is nullable TEXT, so no field of the entity is required for an insert to
        // succeed.
        db.execSQL("CREATE TABLE " + constraint + "\"COMPANY_BOOK_MARK_LIST_BEAN\" (" + //
                "\"VER\" TEXT," + // 0: ver
                "\"EMPID\" TEXT," + // 1: empid
                "\"LIST\" TEXT);"); // 2: list
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPANY_BOOK_MARK_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanyBookMarkListBean entity) {
        // Clearing first stops a reused statement from keeping the previous entity's values for
        // fields that are null now.
        stmt.clearBindings();

        String ver = entity.getVer();
        if (ver != null) {
            stmt.bindString(1, ver);
        }

        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(2, empid);
        }

        // A non-null list is converted to text and bound at index 3; a null list is skipped and
        // stored as NULL.
        BookMarkBean list = entity.getList();
        if (list != null) {
            stmt.bindString(3, listConverter.convertToDatabaseValue(list));
        }
    }

    /**
     * Same bindings as the overload above, for Android's SQLiteStatement; the two must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanyBookMarkListBean entity) {
        stmt.clearBindings();

        String ver = entity.getVer();
        if (ver != null) {
            stmt.bindString(1, ver);
        }

        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(2, empid);
        }

        BookMarkBean list = entity.getList();
        if (list != null) {
            stmt.bindString(3, listConverter.convertToDatabaseValue(list));
        }
    }

    /**
     * There is no key column to read, so the result is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public CompanyBookMarkListBean readEntity(Cursor cursor, int offset) {
        // Only a non-NULL LIST reaches convertToEntityProperty; a NULL column gives a null list.
        CompanyBookMarkListBean entity = new CompanyBookMarkListBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ver
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // empid
                cursor.isNull(offset + 2) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 2)) // list
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CompanyBookMarkListBean entity, int offset) {
        // Overwrites an existing entity's fields using the same offsets and conversion as the
        // overload above.
        entity.setVer(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEmpid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setList(cursor.isNull(offset + 2) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 2)));
    }

    /**
     * No key field exists, so the new row's rowid is not written back and null is returned.
     */
    @Override
    protected final Void updateKeyAfterInsert(CompanyBookMarkListBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * Always null, so operations that need an entity's key have none to use.
     */
    @Override
    public Void getKey(CompanyBookMarkListBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(CompanyBookMarkListBean entity) {
        return false;
    }

    /**
     * Returning true lets AbstractDao accept update calls for this entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
