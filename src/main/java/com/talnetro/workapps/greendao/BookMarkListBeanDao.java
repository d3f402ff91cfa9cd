/*
 * Stores BookMarkListBean objects in BOOK_MARK_LIST_BEAN, a table keyed by an auto-increment _id,
 * through greenDAO's AbstractDao. bindValues writes id, ver, empid and list into a statement,
 * readEntity reads them back, and the key methods use id so rows can be found, updated and deleted
 * by it. The list field is a BookMarkBean that never goes into SQL directly: listConverter turns
 * it into TEXT on write and back into a BookMarkBean on read.
 */
package com.talnetro.workapps.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.workapps.bean.bookmark.BookMarkBean;
import com.talnetro.workapps.bean.bookmark.BookMarkConverter;
import com.talnetro.workapps.bean.bookmark.BookMarkListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BookMarkListBeanDao extends AbstractDao<BookMarkListBean, Long> {

    public static final String TABLENAME = "BOOK_MARK_LIST_BEAN";

    /**
     * Properties of entity BookMarkListBean.
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as primary key, and it maps to the column _id; List declares String
         * because that is the stored TEXT type, not the BookMarkBean the entity holds.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ver = new Property(1, String.class, "ver", false, "VER");
        public final static Property Empid = new Property(2, String.class, "empid", false, "EMPID");
        public final static Property List = new Property(3, String.class, "list", false, "LIST");
    }

    /**
     * One converter instance serves every bind and read call made through this DAO.
     */
    private final BookMarkConverter listConverter = new BookMarkConverter();

    public BookMarkListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out ids that are not reused after a row is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_MARK_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VER\" TEXT," + // 1: ver
                "\"EMPID\" TEXT," + // 2: empid
                "\"LIST\" TEXT);"); // 3: list
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_MARK_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookMarkListBean entity) {
        // Clearing first stops a reused statement from carrying the previous entity's values into
        // fields that are null now.
        stmt.clearBindings();

        // A null id is left unbound, so on insert SQLite assigns the next id itself; a set id is
        // written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ver = entity.getVer();
        if (ver != null) {
            stmt.bindString(2, ver);
        }

        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(3, empid);
        }

        // Only a non-null list is converted; a null list stays NULL and reads back as null without
        // touching the converter.
        BookMarkBean list = entity.getList();
        if (list != null) {
            stmt.bindString(4, listConverter.convertToDatabaseValue(list));
        }
    }

    /**
     * Same bindings as the overload above, for Android's SQLiteStatement; the two must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BookMarkListBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ver = entity.getVer();
        if (ver != null) {
            stmt.bindString(2, ver);
        }

        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(3, empid);
        }

        BookMarkBean list = entity.getList();
        if (list != null) {
            stmt.bindString(4, listConverter.convertToDatabaseValue(list));
        }
    }

    /**
     * Reads _id from the first column of this entity's part of the row, giving null for a NULL
     * value.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Column offset + 3 goes through the converter only when it is not NULL, so
     * convertToEntityProperty never receives a NULL LIST.
     */
    @Override
    public BookMarkListBean readEntity(Cursor cursor, int offset) {
        BookMarkListBean entity = new BookMarkListBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ver
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // empid
                cursor.isNull(offset + 3) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 3)) // list
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookMarkListBean entity, int offset) {
        // Refills an existing entity with the same offsets and conversions as the
        // constructor-based overload above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVer(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEmpid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setList(cursor.isNull(offset + 3) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 3)));
    }

    /**
     * Copies the rowid of the new row back into the entity: an insert with a null id that SQLite
     * numbers 7 leaves the entity with id 7 and returns 7 as its key, since an INTEGER PRIMARY KEY
     * column is the rowid.
     */
    @Override
    protected final Long updateKeyAfterInsert(BookMarkListBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Null-safe: a null entity gives a null key rather than an exception.
     */
    @Override
    public Long getKey(BookMarkListBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey this dereferences the entity, so it needs a non-null argument; an entity whose
     * id is still null counts as having no key.
     */
    @Override
    public boolean hasKey(BookMarkListBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
