/*
 * Maps MemberListBean objects to the MEMBER_LIST_BEAN table, which has three long columns, one
 * text column and no primary key. The members list is not stored as rows of its own. Instead, the
 * shared MemberConverter turns it into one string when values are bound and back into a List of
 * MemberBean when a row is read. Because the key type is Void, every key method returns null or
 * false, so rows are reached by query rather than by key.
 */
package com.talnetro.workapps.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.addressbook.MemberConverter;
import com.talnetro.workapps.bean.addressbook.MemberListBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MEMBER_LIST_BEAN".
*/
public class MemberListBeanDao extends AbstractDao<MemberListBean, Void> {

    public static final String TABLENAME = "MEMBER_LIST_BEAN";

    /**
     * Properties of entity MemberListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * long.class is a primitive type, so createTable declares VER, ID and COMID as NOT NULL,
         * and MigrationHelper fills such columns with 0 when they are new.
         */
        public final static Property Ver = new Property(0, long.class, "ver", false, "VER");
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
        public final static Property Comid = new Property(2, long.class, "comid", false, "COMID");
        public final static Property Members = new Property(3, String.class, "members", false, "MEMBERS");
    }

    /**
     * One converter instance serves both the write path in bindValues and the read path in
     * readEntity, so the stored string format is the same both ways.
     */
    private final MemberConverter membersConverter = new MemberConverter();

    public MemberListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MEMBER_LIST_BEAN\" (" + //
                "\"VER\" INTEGER NOT NULL ," + // 0: ver
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"COMID\" INTEGER NOT NULL ," + // 2: comid
                "\"MEMBERS\" TEXT);"); // 3: members
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEMBER_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MemberListBean entity) {
        stmt.clearBindings();
        // Primitive longs cannot be null, so the first three parameters are always bound; only
        // members can be left NULL.
        stmt.bindLong(1, entity.getVer());
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getComid());

        List<MemberBean> members = entity.getMembers();
        if (members != null) {
            // A null list is not passed to the converter. The column stays NULL from
            // clearBindings, and reading it back gives null again.
            stmt.bindString(4, membersConverter.convertToDatabaseValue(members));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MemberListBean entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement; the two must stay in
        // step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getVer());
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getComid());

        List<MemberBean> members = entity.getMembers();
        if (members != null) {
            stmt.bindString(4, membersConverter.convertToDatabaseValue(members));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is no key to read.
        return null;
    }    

    @Override
    public MemberListBean readEntity(Cursor cursor, int offset) {
        // The three long columns are read straight with getLong. members goes through the
        // converter only when the column is non-NULL, so a NULL gives a null list.
        MemberListBean entity = new MemberListBean( //
            cursor.getLong(offset + 0), // ver
            cursor.getLong(offset + 1), // id
            cursor.getLong(offset + 2), // comid
            cursor.isNull(offset + 3) ? null : membersConverter.convertToEntityProperty(cursor.getString(offset + 3)) // members
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MemberListBean entity, int offset) {
        entity.setVer(cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setComid(cursor.getLong(offset + 2));
        entity.setMembers(cursor.isNull(offset + 3) ? null : membersConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }

    /**
     * rowId is discarded, since the entity has no key field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(MemberListBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(MemberListBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(MemberListBean entity) {
        // Always false, since the entity has no key field.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports entities as updateable to the AbstractDao base; the fill-in readEntity overload
        // changes instances in place through setters.
        return true;
    }
    
}
