/*
 * Stores BookMarketListBean objects in BOOK_MARKET_LIST_BEAN, a three-column table with no primary
 * key, through greenDAO's AbstractDao. bindValues writes ver, empid and the converted list into a
 * statement, and readEntity builds or refills an entity from a cursor row, with listConverter
 * turning the BookMarkBean into TEXT and back. Because there is no key column, every key method
 * yields null or false, so rows can be inserted and queried but not located by key.
 */
package com.talnetro.workapps.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.workapps.bean.bookmark.BookMarkBean;
import com.talnetro.workapps.bean.bookmark.BookMarkConverter;
import com.talnetro.workapps.bean.bookmark.BookMarketListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BookMarketListBeanDao extends AbstractDao<BookMarketListBean, Void> {

    public static final String TABLENAME = "BOOK_MARKET_LIST_BEAN";

    /**
     * Properties of entity BookMarketListBean.
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are the cursor offsets used in readEntity and one less than the bind
         * indexes; none is a primary key.
         */
        public final static Property Ver = new Property(0, String.class, "ver", false, "VER");
        public final static Property Empid = new Property(1, String.class, "empid", false, "EMPID");
        public final static Property List = new Property(2, String.class, "list", false, "LIST");
    }

    /**
     * Shared by every bind and read call; it is the same converter class the keyed bookmark DAO
     * uses, so both tables store LIST in the same converted form.
     */
    private final BookMarkConverter listConverter = new BookMarkConverter();

    public BookMarketListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // All three columns are nullable TEXT, so an entity with every field null still inserts as
        // a row of NULLs.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_MARKET_LIST_BEAN\" (" + //
                "\"VER\" TEXT," + // 0: ver
                "\"EMPID\" TEXT," + // 1: empid
                "\"LIST\" TEXT);"); // 2: list
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_MARKET_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookMarketListBean entity) {
        // Clearing first stops a reused statement from carrying the previous entity's values into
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

        // The converter runs only for a non-null list; a null list leaves parameter 3 unbound,
        // which stores NULL.
        BookMarkBean list = entity.getList();
        if (list != null) {
            stmt.bindString(3, listConverter.convertToDatabaseValue(list));
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; the bind indexes must
     * match it exactly.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BookMarketListBean entity) {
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
     * No key column exists, so nothing is read and null is returned.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public BookMarketListBean readEntity(Cursor cursor, int offset) {
        // A NULL LIST gives a null list without calling the converter; any other text goes through
        // convertToEntityProperty.
        BookMarketListBean entity = new BookMarketListBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ver
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // empid
                cursor.isNull(offset + 2) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 2)) // list
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookMarketListBean entity, int offset) {
        // Same offsets and conversion as the overload above, written into an existing entity
        // instead of a new one.
        entity.setVer(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEmpid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setList(cursor.isNull(offset + 2) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 2)));
    }

    /**
     * The rowid of the inserted row is dropped because the entity has no field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(BookMarketListBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BookMarketListBean entity) {
        return null;
    }

    /**
     * false for every entity, since none can carry a key.
     */
    @Override
    public boolean hasKey(BookMarketListBean entity) {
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
