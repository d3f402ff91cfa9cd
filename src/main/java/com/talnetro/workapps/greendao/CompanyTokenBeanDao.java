/*
 * Maps CompanyTokenBean objects to rows of a three-column SQLite table: access token text, a
 * required integer expiry and time text. The bindValues pair writes an entity into a statement
 * using 1-based parameters, and the readEntity pair reads columns back from a cursor at a given
 * offset. Column order in createTable, Properties and these methods must therefore stay in step.
 * The table has no primary key, and the key methods return null or false.
 */
package com.talnetro.workapps.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.workapps.bean.CompanyTokenBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COMPANY_TOKEN_BEAN".
*/
public class CompanyTokenBeanDao extends AbstractDao<CompanyTokenBean, Void> {

    public static final String TABLENAME = "COMPANY_TOKEN_BEAN";

    /**
     * Properties of entity CompanyTokenBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are the cursor offsets used by readEntity; the bind parameter numbers
         * are these plus one.
         */
        public final static Property Access_token = new Property(0, String.class, "access_token", false, "ACCESS_TOKEN");
        public final static Property Expires_in = new Property(1, long.class, "expires_in", false, "EXPIRES_IN");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
    }

    public CompanyTokenBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on
        // an existing database doesn't fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMPANY_TOKEN_BEAN\" (" + //
                "\"ACCESS_TOKEN\" TEXT," + // 0: access_token
                "\"EXPIRES_IN\" INTEGER NOT NULL ," + // 1: expires_in
                "\"TIME\" TEXT);"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPANY_TOKEN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanyTokenBean entity) {
        // Clearing first matters because null strings are skipped rather than bound; without it, a
        // reused statement would keep the previous entity's token or time.
        stmt.clearBindings();

        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(1, access_token);
        }
        // expires_in is a primitive long in a NOT NULL column, so it is always bound.
        stmt.bindLong(2, entity.getExpires_in());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanyTokenBean entity) {
        // Same binding as the DatabaseStatement overload, for the plain SQLiteStatement type; a
        // change to one must be made to both.
        stmt.clearBindings();

        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(1, access_token);
        }
        stmt.bindLong(2, entity.getExpires_in());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public CompanyTokenBean readEntity(Cursor cursor, int offset) {
        // Offsets are relative, so the same reader works when these columns follow others in a
        // query; null text columns give null fields.
        CompanyTokenBean entity = new CompanyTokenBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // access_token
            cursor.getLong(offset + 1), // expires_in
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CompanyTokenBean entity, int offset) {
        entity.setAccess_token(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setExpires_in(cursor.getLong(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /**
     * No key is stored after insert, and the row id is discarded.
     */
    @Override
    protected final Void updateKeyAfterInsert(CompanyTokenBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(CompanyTokenBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(CompanyTokenBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
