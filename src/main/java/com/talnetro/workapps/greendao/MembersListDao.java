/*
 * Stores MembersList objects in MEMBERS_LIST, a table with a single nullable text column and no
 * key. The members string goes into the column as it is and comes back unchanged, with NULL and
 * null mapping to each other. Because the key type is Void, the key methods return null or false,
 * and rows can only be found by query.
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
 * DAO for table "MEMBERS_LIST".
*/
public class MembersListDao extends AbstractDao<MembersList, Void> {

    public static final String TABLENAME = "MEMBERS_LIST";

    /**
     * Properties of entity MembersList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Members = new Property(0, String.class, "members", false, "MEMBERS");
    }

    public MembersListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A single TEXT column with no key and no constraints, so equal strings may be stored in
        // any number of rows.
        db.execSQL("CREATE TABLE " + constraint + "\"MEMBERS_LIST\" (" + //
                "\"MEMBERS\" TEXT);"); // 0: members
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEMBERS_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MembersList entity) {
        // Clears the earlier binding so a null members value is written as NULL instead of a value
        // left over from the last entity.
        stmt.clearBindings();

        String members = entity.getMembers();
        if (members != null) {
            // The only parameter: index 1 for property ordinal 0.
            stmt.bindString(1, members);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MembersList entity) {
        stmt.clearBindings();

        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(1, members);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Nothing to read, as the table has no key column.
        return null;
    }    

    @Override
    public MembersList readEntity(Cursor cursor, int offset) {
        // A NULL column gives a MembersList whose members is null.
        MembersList entity = new MembersList( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // members
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MembersList entity, int offset) {
        entity.setMembers(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }

    /**
     * rowId is ignored, as MembersList has no field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(MembersList entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(MembersList entity) {
        return null;
    }

    @Override
    public boolean hasKey(MembersList entity) {
        // Always false, since no entity of this type carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
