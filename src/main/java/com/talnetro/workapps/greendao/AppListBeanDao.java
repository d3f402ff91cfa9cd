/*
 * Maps AppListBean objects to rows of the APP_LIST_BEAN SQLite table for greenDAO's AbstractDao,
 * which calls the methods here. createTable and dropTable manage the schema, the two bindValues
 * overloads write the entity's thirteen fields into a prepared statement, and the two readEntity
 * overloads build or refill an entity from a cursor row. The table has no primary key, so every
 * key method reports no key and the key type is Void. Column order is shared by Properties, the
 * CREATE TABLE text, the bind indexes and the cursor offsets, so a change to one must be made in
 * all four.
 */
package com.talnetro.workapps.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.workapps.bean.application.AppListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AppListBeanDao extends AbstractDao<AppListBean, Void> {

    /**
     * Must match the quoted table name written out literally in createTable and dropTable, which
     * do not use this constant.
     */
    public static final String TABLENAME = "APP_LIST_BEAN";

    /**
     * Properties of entity AppListBean.
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, primary-key flag (false for
         * every column here) and column name; the ordinal equals the cursor offset used in
         * readEntity and is one less than the bind index, e.g. App_id has ordinal 2, is read at
         * offset + 2 and is bound at index 3.
         */
        public final static Property Shortcut_no = new Property(0, String.class, "shortcut_no", false, "SHORTCUT_NO");
        public final static Property Shortcut_order = new Property(1, double.class, "shortcut_order", false, "SHORTCUT_ORDER");
        public final static Property App_id = new Property(2, String.class, "app_id", false, "APP_ID");
        public final static Property App_type = new Property(3, String.class, "app_type", false, "APP_TYPE");
        public final static Property App_name = new Property(4, String.class, "app_name", false, "APP_NAME");
        public final static Property App_icon = new Property(5, String.class, "app_icon", false, "APP_ICON");
        public final static Property Name_pinyin = new Property(6, String.class, "name_pinyin", false, "NAME_PINYIN");
        /**
         * Declared boolean but stored in an INTEGER column as 0 or 1; see bindValues and
         * readEntity.
         */
        public final static Property ShowDelete = new Property(7, boolean.class, "showDelete", false, "SHOW_DELETE");
        public final static Property Description = new Property(8, String.class, "description", false, "DESCRIPTION");
        public final static Property App_url_mobile = new Property(9, String.class, "app_url_mobile", false, "APP_URL_MOBILE");
        public final static Property App_url_mobile_target = new Property(10, String.class, "app_url_mobile_target", false, "APP_URL_MOBILE_TARGET");
        public final static Property App_url_web = new Property(11, String.class, "app_url_web", false, "APP_URL_WEB");
        public final static Property App_url_web_target = new Property(12, String.class, "app_url_web_target", false, "APP_URL_WEB_TARGET");
    }


    /**
     * Both arguments go straight to AbstractDao; this class keeps no state of its own.
     */
    public AppListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing with an
        // SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only SHORTCUT_ORDER and SHOW_DELETE are NOT NULL because they back primitive fields;
        // every TEXT column accepts NULL, matching the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_LIST_BEAN\" (" + //
                "\"SHORTCUT_NO\" TEXT," + // 0: shortcut_no
                "\"SHORTCUT_ORDER\" REAL NOT NULL ," + // 1: shortcut_order
                "\"APP_ID\" TEXT," + // 2: app_id
                "\"APP_TYPE\" TEXT," + // 3: app_type
                "\"APP_NAME\" TEXT," + // 4: app_name
                "\"APP_ICON\" TEXT," + // 5: app_icon
                "\"NAME_PINYIN\" TEXT," + // 6: name_pinyin
                "\"SHOW_DELETE\" INTEGER NOT NULL ," + // 7: showDelete
                "\"DESCRIPTION\" TEXT," + // 8: description
                "\"APP_URL_MOBILE\" TEXT," + // 9: app_url_mobile
                "\"APP_URL_MOBILE_TARGET\" TEXT," + // 10: app_url_mobile_target
                "\"APP_URL_WEB\" TEXT," + // 11: app_url_web
                "\"APP_URL_WEB_TARGET\" TEXT);"); // 12: app_url_web_target
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; dropping
        // deletes every stored row along with the schema.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_LIST_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity; SQL parameter indexes start at 1, so
     * each field's index is its Properties ordinal plus one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AppListBean entity) {
        // Clearing first matters when a statement is reused: null fields are skipped below, and
        // without the clear they would keep the previous entity's values instead of becoming NULL.
        stmt.clearBindings();

        String shortcut_no = entity.getShortcut_no();
        // A null string is left unbound, which SQLite treats as NULL.
        if (shortcut_no != null) {
            stmt.bindString(1, shortcut_no);
        }
        // Always bound because the field is a primitive double, which suits the NOT NULL column.
        stmt.bindDouble(2, entity.getShortcut_order());

        String app_id = entity.getApp_id();
        if (app_id != null) {
            stmt.bindString(3, app_id);
        }

        String app_type = entity.getApp_type();
        if (app_type != null) {
            stmt.bindString(4, app_type);
        }

        String app_name = entity.getApp_name();
        if (app_name != null) {
            stmt.bindString(5, app_name);
        }

        String app_icon = entity.getApp_icon();
        if (app_icon != null) {
            stmt.bindString(6, app_icon);
        }

        String name_pinyin = entity.getName_pinyin();
        if (name_pinyin != null) {
            stmt.bindString(7, name_pinyin);
        }
        // true is stored as 1 and false as 0.
        stmt.bindLong(8, entity.getShowDelete() ? 1L : 0L);

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(9, description);
        }

        String app_url_mobile = entity.getApp_url_mobile();
        if (app_url_mobile != null) {
            stmt.bindString(10, app_url_mobile);
        }

        String app_url_mobile_target = entity.getApp_url_mobile_target();
        if (app_url_mobile_target != null) {
            stmt.bindString(11, app_url_mobile_target);
        }

        String app_url_web = entity.getApp_url_web();
        if (app_url_web != null) {
            stmt.bindString(12, app_url_web);
        }

        String app_url_web_target = entity.getApp_url_web_target();
        if (app_url_web_target != null) {
            stmt.bindString(13, app_url_web_target);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for Android's own SQLiteStatement; the two
     * must stay in step because either may be used depending on the statement type in play.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppListBean entity) {
        stmt.clearBindings();

        String shortcut_no = entity.getShortcut_no();
        if (shortcut_no != null) {
            stmt.bindString(1, shortcut_no);
        }
        stmt.bindDouble(2, entity.getShortcut_order());

        String app_id = entity.getApp_id();
        if (app_id != null) {
            stmt.bindString(3, app_id);
        }

        String app_type = entity.getApp_type();
        if (app_type != null) {
            stmt.bindString(4, app_type);
        }

        String app_name = entity.getApp_name();
        if (app_name != null) {
            stmt.bindString(5, app_name);
        }

        String app_icon = entity.getApp_icon();
        if (app_icon != null) {
            stmt.bindString(6, app_icon);
        }

        String name_pinyin = entity.getName_pinyin();
        if (name_pinyin != null) {
            stmt.bindString(7, name_pinyin);
        }
        stmt.bindLong(8, entity.getShowDelete() ? 1L : 0L);

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(9, description);
        }

        String app_url_mobile = entity.getApp_url_mobile();
        if (app_url_mobile != null) {
            stmt.bindString(10, app_url_mobile);
        }

        String app_url_mobile_target = entity.getApp_url_mobile_target();
        if (app_url_mobile_target != null) {
            stmt.bindString(11, app_url_mobile_target);
        }

        String app_url_web = entity.getApp_url_web();
        if (app_url_web != null) {
            stmt.bindString(12, app_url_web);
        }

        String app_url_web_target = entity.getApp_url_web_target();
        if (app_url_web_target != null) {
            stmt.bindString(13, app_url_web_target);
        }
    }

    /**
     * The table has no key column, so no key is ever read from a row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * offset is the cursor column holding shortcut_no, so this entity's columns can sit anywhere
     * in a wider row; with offset 0 app_name comes from column 4, with offset 3 from column 7.
     */
    @Override
    public AppListBean readEntity(Cursor cursor, int offset) {
        // Each TEXT column is checked with isNull so NULL becomes a Java null; shortcut_order and
        // showDelete are read directly because their columns are NOT NULL, and showDelete is true
        // for any nonzero value, e.g. 1 gives true and 0 gives false.
        AppListBean entity = new AppListBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // shortcut_no
                cursor.getDouble(offset + 1), // shortcut_order
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // app_id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // app_type
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // app_name
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // app_icon
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // name_pinyin
                cursor.getShort(offset + 7) != 0, // showDelete
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // description
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // app_url_mobile
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // app_url_mobile_target
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // app_url_web
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // app_url_web_target
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row, using the same offsets and null
     * handling as the overload above, so both must change together.
     */
    @Override
    public void readEntity(Cursor cursor, AppListBean entity, int offset) {
        entity.setShortcut_no(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setShortcut_order(cursor.getDouble(offset + 1));
        entity.setApp_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setApp_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setApp_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setApp_icon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setName_pinyin(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShowDelete(cursor.getShort(offset + 7) != 0);
        entity.setDescription(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setApp_url_mobile(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setApp_url_mobile_target(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setApp_url_web(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setApp_url_web_target(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    /**
     * With no primary key, the rowid of the inserted row is dropped and nothing is written back to
     * the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(AppListBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * Always null, so operations that look an entity up by key have no key to use.
     */
    @Override
    public Void getKey(AppListBean entity) {
        return null;
    }

    /**
     * false for every entity, telling AbstractDao that no entity of this type carries a key.
     */
    @Override
    public boolean hasKey(AppListBean entity) {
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
