/*
 * Maps EmojiBean objects to rows of the EMOJI_BEAN table for greenDAO and back. createTable and
 * dropTable manage the table. The bindValues overloads write an entity's five fields into
 * statement parameters, and the readEntity overloads rebuild entities from a cursor, all in the
 * column order that Properties and the CREATE TABLE statement give. The nullable Long greendaoId
 * is the key: if it is left null, SQLite picks the id, and updateKeyAfterInsert then copies that
 * id back into the entity.
 */
package com.talnetro.workapps.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.workapps.bean.organization.EmojiBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "EMOJI_BEAN".
*/
public class EmojiBeanDao extends AbstractDao<EmojiBean, Long> {

    public static final String TABLENAME = "EMOJI_BEAN";

    /**
     * Properties of entity EmojiBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 marks the first column, and the true flag makes greendaoId the primary key
         * that readKey, getKey and updateKeyAfterInsert work with.
         */
        public final static Property GreendaoId = new Property(0, Long.class, "greendaoId", true, "GREENDAO_ID");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Emoji_chars = new Property(3, String.class, "emoji_chars", false, "EMOJI_CHARS");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
    }

    public EmojiBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS an existing table is kept as it is; MigrationHelper calls this method
        // with ifNotExists set to true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EMOJI_BEAN\" (" + //
                "\"GREENDAO_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: greendaoId
                "\"TYPE\" TEXT," + // 1: type
                "\"CODE\" TEXT," + // 2: code
                "\"EMOJI_CHARS\" TEXT," + // 3: emoji_chars
                "\"NAME\" TEXT);"); // 4: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite raises an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMOJI_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EmojiBean entity) {
        // Resets every parameter to NULL first, so a field that is null now and skipped below
        // cannot keep a value bound for an earlier entity on the same statement.
        stmt.clearBindings();

        Long greendaoId = entity.getGreendaoId();
        if (greendaoId != null) {
            // Parameters are 1-based, so property ordinal n binds at index n + 1. A null id stays
            // NULL, and the AUTOINCREMENT key then gets a new value.
            stmt.bindLong(1, greendaoId);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }

        String emoji_chars = entity.getEmoji_chars();
        if (emoji_chars != null) {
            stmt.bindString(4, emoji_chars);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EmojiBean entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; the
        // two must stay in step.
        stmt.clearBindings();

        Long greendaoId = entity.getGreendaoId();
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }

        String emoji_chars = entity.getEmoji_chars();
        if (emoji_chars != null) {
            stmt.bindString(4, emoji_chars);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so the key sits at offset
        // + 0; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EmojiBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the EmojiBean constructor order, and each column is checked with isNull
        // so that a NULL stays null rather than becoming a default value.
        EmojiBean entity = new EmojiBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // greendaoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // emoji_chars
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, EmojiBean entity, int offset) {
        // Fills an existing instance instead of creating one, using the same column offsets as the
        // constructor form.
        entity.setGreendaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmoji_chars(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(EmojiBean entity, long rowId) {
        // GREENDAO_ID is an INTEGER PRIMARY KEY, which SQLite treats as the rowid, so the rowId
        // from the insert is the new key. For example, a row inserted with rowId 7 leaves the
        // entity holding greendaoId 7.
        entity.setGreendaoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EmojiBean entity) {
        if(entity != null) {
            return entity.getGreendaoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EmojiBean entity) {
        // Unlike getKey, this calls the getter directly, so the entity passed must not be null.
        return entity.getGreendaoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports entities of this type as updateable to the AbstractDao base; the readEntity
        // overload above changes an existing instance through its setters.
        return true;
    }
    
}
