/*
 * greenDAO mapping that stores AllMemberRemarkListBean rows in one table. The table has an
 * autoincrement _id key, VER and COMID text columns, and REMARK_LIST, a text column holding the
 * list serialized by MemberRemarkConverter. Writes go through bindValues and reads through readKey
 * and readEntity; after an insert, updateKeyAfterInsert copies the new row id into the entity.
 * Column order in createTable, the 1-based bind indexes, the 0-based cursor offsets and the
 * Properties ordinals must all agree.
 */
package com.talnetro.workapps.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.workapps.bean.addressbook.AllMemberRemarkBean;
import com.talnetro.workapps.bean.addressbook.AllMemberRemarkListBean;
import com.talnetro.workapps.bean.addressbook.MemberRemarkConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AllMemberRemarkListBeanDao extends AbstractDao<AllMemberRemarkListBean, Long> {

    public static final String TABLENAME = "ALL_MEMBER_REMARK_LIST_BEAN";
    /**
     * One converter instance per DAO, used both to turn the list into column text when binding and
     * to rebuild the list when reading.
     */
    private final MemberRemarkConverter remark_listConverter = new MemberRemarkConverter();

    public AllMemberRemarkListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * @param db              数据库操作对象
     * @param ifNotExistsisms 是否仅在表不存在时创建
     */
    public static void createTable(Database db, boolean ifNotExistsisms) {
        // With true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it against an
        // existing table does not fail.
        String constraint = ifNotExistsisms ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALL_MEMBER_REMARK_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VER\" TEXT," + // 1: ver
                "\"COMID\" TEXT," + // 2: comid
                "\"REMARK_LIST\" TEXT);"); // 3: remark_list
    }

    /**
     * @param db       数据库操作对象
     * @param ifExists 是否仅在表存在时删除
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALL_MEMBER_REMARK_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AllMemberRemarkListBean entity) {
        // Clears earlier bindings because the statement is reused. A null field is then skipped
        // and its parameter stays NULL instead of keeping the previous row's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id unbound, so SQLite assigns the next autoincrement value on
            // insert.
            stmt.bindLong(1, id);
        }

        String ver = entity.getVer();
        if (ver != null) {
            stmt.bindString(2, ver);
        }

        String comid = entity.getComid();
        if (comid != null) {
            stmt.bindString(3, comid);
        }

        List<AllMemberRemarkBean> remark_list = entity.getRemark_list();
        if (remark_list != null) {
            // The list is stored as one string produced by the converter; a null list leaves the
            // column NULL.
            stmt.bindString(4, remark_listConverter.convertToDatabaseValue(remark_list));
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the platform SQLiteStatement type, so any column
     * change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AllMemberRemarkListBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ver = entity.getVer();
        if (ver != null) {
            stmt.bindString(2, ver);
        }

        String comid = entity.getComid();
        if (comid != null) {
            stmt.bindString(3, comid);
        }

        List<AllMemberRemarkBean> remark_list = entity.getRemark_list();
        if (remark_list != null) {
            stmt.bindString(4, remark_listConverter.convertToDatabaseValue(remark_list));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the same reader handle rows whose columns start later in the cursor; with
        // offset 5, _id is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AllMemberRemarkListBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order id, ver, comid, remark_list. A NULL REMARK_LIST
        // yields a null list, not an empty one, and the converter runs only on non-null text.
        AllMemberRemarkListBean entity = new AllMemberRemarkListBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ver
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // comid
                cursor.isNull(offset + 3) ? null : remark_listConverter.convertToEntityProperty(cursor.getString(offset + 3)) // remark_list
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AllMemberRemarkListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVer(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setComid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemark_list(cursor.isNull(offset + 3) ? null : remark_listConverter.convertToEntityProperty(cursor.getString(offset + 3)));
    }

    @Override
    protected final Long updateKeyAfterInsert(AllMemberRemarkListBean entity, long rowId) {
        // Stores the database row id on the entity so later updates and deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AllMemberRemarkListBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AllMemberRemarkListBean entity) {
        return entity.getId() != null;
    }

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ver = new Property(1, String.class, "ver", false, "VER");
        public final static Property Comid = new Property(2, String.class, "comid", false, "COMID");
        /**
         * Typed String because the column holds converter text, not the list itself.
         */
        public final static Property Remark_list = new Property(3, String.class, "remark_list", false, "REMARK_LIST");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
