/*
 * Maps UrlIdAndRealPathBean objects to a two-column SQLite table keyed by the URL_ID text, through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema, bindValues writes an entity
 * into statement parameters 1 and 2, and readKey and readEntity read the columns back from a
 * cursor offset. Four places must stay aligned: the Properties ordinals, the CREATE TABLE column
 * order, the 1-based bind indexes and the 0-based cursor offsets. Changing one without the others
 * moves values into the wrong column.
 */
package com.talnetro.workapps.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.workapps.bean.file.UrlIdAndRealPathBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "URL_ID_AND_REAL_PATH_BEAN".
*/
public class UrlIdAndRealPathBeanDao extends AbstractDao<UrlIdAndRealPathBean, String> {

    public static final String TABLENAME = "URL_ID_AND_REAL_PATH_BEAN";

    /**
     * Properties of entity UrlIdAndRealPathBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true flag marks url_id as the primary key; ordinal 0 matches cursor offset + 0 and
         * bind index 1.
         */
        public final static Property Url_id = new Property(0, String.class, "url_id", true, "URL_ID");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
    }

    public UrlIdAndRealPathBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing on an existing table instead of raising an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // URL_ID is NOT NULL, so the database rejects an entity whose url_id is null; URL may be
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"URL_ID_AND_REAL_PATH_BEAN\" (" + //
                "\"URL_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: url_id
                "\"URL\" TEXT);"); // 1: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"URL_ID_AND_REAL_PATH_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UrlIdAndRealPathBean entity) {
        // Clearing first makes a null field bind as SQL NULL when the statement is reused, rather
        // than keeping the previous entity's value.
        stmt.clearBindings();

        String url_id = entity.getUrl_id();
        if (url_id != null) {
            stmt.bindString(1, url_id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UrlIdAndRealPathBean entity) {
        // This is the same binding as the DatabaseStatement overload, for the plain Android
        // statement; the two must change together.
        stmt.clearBindings();

        String url_id = entity.getUrl_id();
        if (url_id != null) {
            stmt.bindString(1, url_id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, read at offset + 0; SQL NULL becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public UrlIdAndRealPathBean readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order: url_id first, then url.
        UrlIdAndRealPathBean entity = new UrlIdAndRealPathBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // url_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // url
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UrlIdAndRealPathBean entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the constructing
        // overload.
        entity.setUrl_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final String updateKeyAfterInsert(UrlIdAndRealPathBean entity, long rowId) {
        // The key is the entity's own text id, so the SQLite rowId is ignored and url_id is
        // returned unchanged.
        return entity.getUrl_id();
    }

    @Override
    public String getKey(UrlIdAndRealPathBean entity) {
        if(entity != null) {
            return entity.getUrl_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UrlIdAndRealPathBean entity) {
        // A null url_id counts as having no key; entity itself must not be null here, unlike in
        // getKey.
        return entity.getUrl_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO update calls on this table.
        return true;
    }
    
}
