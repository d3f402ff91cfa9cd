/*
 * Takes a set of greenDAO DAO classes and brings each table, one by one, up to that DAO's current
 * schema. For each class it reads the table name and properties from a DaoConfig and moves any
 * existing table aside. It then calls the DAO's static createTable through reflection, copies the
 * shared columns across and drops the moved table.
 */
package com.talnetro.workapps.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Arrays;
import java.util.List;

/**
 * Upgrades tables in place: each table is renamed, created again from its DAO and refilled with
 * the columns that both versions share. New NOT NULL columns get 0, other new columns NULL.
 */
public final class MigrationHelper {

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase sqLiteDatabase, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqLiteDatabase);
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            // Table names are wrapped in double quotes so SQLite reads them as identifiers.
            String table = "\"" + config.tablename + "\"";
            String temp = "\"" + config.tablename + "_TEMP\"";
            boolean exists = tableExists(db, config.tablename);
            if (exists) {
                // Clears a temp table left over from an earlier run, which would otherwise make
                // the rename fail.
                db.execSQL("DROP TABLE IF EXISTS " + temp);
                db.execSQL("ALTER TABLE " + table + " RENAME TO " + temp);
            }
            try {
                // createTable is static, hence the null target; passing true adds IF NOT EXISTS.
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
            } catch (Exception e) {
                throw new IllegalStateException("createTable failed for " + daoClass.getName(), e);
            }
            if (!exists) {
                continue;
            }
            // The old table's column names decide which new columns can be copied and which must
            // get a default.
            List<String> oldColumns = columns(db, temp);
            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            for (Property property : config.properties) {
                String column = "\"" + property.columnName + "\"";
                into.append(into.length() == 0 ? "" : ",").append(column);
                select.append(select.length() == 0 ? "" : ",");
                if (oldColumns.contains(property.columnName)) {
                    select.append(column);
                } else {
                    // Example: the old table has VER and ID, and the new properties are VER, ID,
                    // COMID (long) and MEMBERS (String); the insert lists all four columns and
                    // selects VER, ID, 0, NULL.
                    select.append(property.type.isPrimitive() ? "0" : "NULL");
                }
            }
            db.execSQL("INSERT INTO " + table + " (" + into + ") SELECT " + select + " FROM " + temp);
            // Old columns that no property names are not copied and are lost here.
            db.execSQL("DROP TABLE " + temp);
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{table})) {
            return cursor.moveToFirst();
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 returns no rows, so only the column header is read.
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null)) {
            return Arrays.asList(cursor.getColumnNames());
        }
    }
}
