/*
 * Maps MobileContactBean objects to MOBILE_CONTACT_BEAN, a table of five nullable text columns
 * with no primary key. Entities go in through the two bindValues overloads, which bind each
 * non-null field and leave the rest NULL. They come out through the readEntity overloads, which
 * turn NULL back into null. The Void key type makes every key method return null or false, so rows
 * are found only by query.
 */
package com.talnetro.workapps.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.workapps.bean.addressbook.MobileContactBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MOBILE_CONTACT_BEAN".
*/
public class MobileContactBeanDao extends AbstractDao<MobileContactBean, Void> {

    public static final String TABLENAME = "MOBILE_CONTACT_BEAN";

    /**
     * Properties of entity MobileContactBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Name_pinyin = new Property(1, String.class, "name_pinyin", false, "NAME_PINYIN");
        /**
         * ORDER is an SQL keyword; createTable can use it as a column name because it wraps the
         * name in double quotes.
         */
        public final static Property Order = new Property(2, String.class, "order", false, "ORDER");
        public final static Property Mobile = new Property(3, String.class, "mobile", false, "MOBILE");
        public final static Property Email = new Property(4, String.class, "email", false, "EMAIL");
    }

    public MobileContactBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column has NOT NULL or a key, so any field may be missing and identical rows may
        // repeat.
        db.execSQL("CREATE TABLE " + constraint + "\"MOBILE_CONTACT_BEAN\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"NAME_PINYIN\" TEXT," + // 1: name_pinyin
                "\"ORDER\" TEXT," + // 2: order
                "\"MOBILE\" TEXT," + // 3: mobile
                "\"EMAIL\" TEXT);"); // 4: email
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOBILE_CONTACT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MobileContactBean entity) {
        // Clears all parameters to NULL so that null fields below do not reuse values bound for a
        // previous entity.
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            // The index is the property ordinal + 1: name (0) binds at 1 and email (4) at 5.
            stmt.bindString(1, name);
        }

        String name_pinyin = entity.getName_pinyin();
        if (name_pinyin != null) {
            stmt.bindString(2, name_pinyin);
        }

        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(3, order);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(4, mobile);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MobileContactBean entity) {
        // Same as the DatabaseStatement overload, for a raw SQLiteStatement; keep the two in step.
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }

        String name_pinyin = entity.getName_pinyin();
        if (name_pinyin != null) {
            stmt.bindString(2, name_pinyin);
        }

        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(3, order);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(4, mobile);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column, so no key.
        return null;
    }    

    @Override
    public MobileContactBean readEntity(Cursor cursor, int offset) {
        // Arguments must match the MobileContactBean constructor order, which follows the column
        // order name, name_pinyin, order, mobile, email.
        MobileContactBean entity = new MobileContactBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name_pinyin
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // order
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mobile
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // email
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MobileContactBean entity, int offset) {
        // Refills an existing instance, reading columns from offset onward as the constructor form
        // does.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName_pinyin(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrder(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMobile(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    /**
     * rowId is dropped, because MobileContactBean has no key field to store it in.
     */
    @Override
    protected final Void updateKeyAfterInsert(MobileContactBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(MobileContactBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(MobileContactBean entity) {
        // Always false, as no entity of this type has a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports instances as updateable to the AbstractDao base, matching the setter-based
        // readEntity overload.
        return true;
    }
    
}
