/*
 * Maps OrganizationIndustryTypeBean objects to rows of a four-column SQLite table through the
 * greenDAO base class. createTable and dropTable manage the schema, the bindValues overloads copy
 * an entity's fields into a statement, and the readEntity overloads copy a cursor row back into an
 * entity. The Properties ordinals fix the column order, and both the bind indices (ordinal plus
 * one) and the cursor offsets (offset plus ordinal) must match it. The table has no primary key,
 * so the key methods return null or false and the DAO cannot find a stored row by key.
 */
package com.talnetro.workapps.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.workapps.bean.organization.OrganizationIndustryTypeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ORGANIZATION_INDUSTRY_TYPE_BEAN".
*/
public class OrganizationIndustryTypeBeanDao extends AbstractDao<OrganizationIndustryTypeBean, Void> {

    /**
     * Must stay equal to the table name written into the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "ORGANIZATION_INDUSTRY_TYPE_BEAN";

    /**
     * Properties of entity OrganizationIndustryTypeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives an ordinal, a Java type, a property name, a primary-key flag and a
         * column name. None is flagged as key, which matches the Void key type. Id, Name and
         * ParentId are nullable Strings, while Status is a primitive int whose column is NOT NULL.
         */
        public final static Property Id = new Property(0, String.class, "Id", false, "ID");
        public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
        public final static Property ParentId = new Property(2, String.class, "ParentId", false, "PARENT_ID");
        public final static Property Status = new Property(3, int.class, "Status", false, "STATUS");
    }

    public OrganizationIndustryTypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORGANIZATION_INDUSTRY_TYPE_BEAN\" (" + //
                "\"ID\" TEXT," + // 0: Id
                "\"NAME\" TEXT," + // 1: Name
                "\"PARENT_ID\" TEXT," + // 2: ParentId
                "\"STATUS\" INTEGER NOT NULL );"); // 3: Status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORGANIZATION_INDUSTRY_TYPE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrganizationIndustryTypeBean entity) {
        // The statement is reused across entities, so old bindings are cleared first. A null field
        // is then left unbound, which SQLite stores as NULL, instead of keeping the previous
        // entity's value.
        stmt.clearBindings();

        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }

        String ParentId = entity.getParentId();
        if (ParentId != null) {
            stmt.bindString(3, ParentId);
        }
        // Status is a primitive int, so it is bound on every call, widened to long, into the NOT
        // NULL STATUS column.
        stmt.bindLong(4, entity.getStatus());
    }

    /**
     * Binds the same way as the DatabaseStatement overload but on a raw Android statement, so any
     * column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrganizationIndustryTypeBean entity) {
        stmt.clearBindings();

        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }

        String ParentId = entity.getParentId();
        if (ParentId != null) {
            stmt.bindString(3, ParentId);
        }
        stmt.bindLong(4, entity.getStatus());
    }

    /**
     * No key column exists, so there is nothing to read from the cursor.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public OrganizationIndustryTypeBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. Each text column is
        // checked with isNull so that NULL stays null, while Status is read directly because its
        // column is NOT NULL.
        OrganizationIndustryTypeBean entity = new OrganizationIndustryTypeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ParentId
            cursor.getInt(offset + 3) // Status
        );
        return entity;
    }

    /**
     * Refills an existing instance from the row with the same offsets and null rules as the
     * constructing overload.
     */
    @Override
    public void readEntity(Cursor cursor, OrganizationIndustryTypeBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
     }

    /**
     * The new SQLite row id is ignored because the entity has no key field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(OrganizationIndustryTypeBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(OrganizationIndustryTypeBean entity) {
        return null;
    }

    /**
     * Returns false for every entity, since getKey returns null for this keyless entity.
     */
    @Override
    public boolean hasKey(OrganizationIndustryTypeBean entity) {
        return false;
    }

    /**
     * Tells the base class that an existing instance may be refilled in place, which the
     * three-argument readEntity does.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
