/*
 * Maps OrganizationBean objects to ORGANIZATION_BEAN for greenDAO: nine text columns that may be
 * NULL, followed by four int columns declared NOT NULL. Properties, createTable, both bindValues
 * overloads and both readEntity overloads share one column order, so parameter index and cursor
 * column follow the property ordinal. Text fields are bound only when non-null and read back as
 * null from NULL, while the int fields are always bound and read directly. The table has no
 * primary key, and the Void key type makes the key methods return null or false, so rows are
 * reached by query and not by key.
 */
package com.talnetro.workapps.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.workapps.bean.organization.OrganizationBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ORGANIZATION_BEAN".
*/
public class OrganizationBeanDao extends AbstractDao<OrganizationBean, Void> {

    public static final String TABLENAME = "ORGANIZATION_BEAN";

    /**
     * Properties of entity OrganizationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * ID and COMID are plain TEXT columns. The false flag means neither is a primary key, and
         * nothing stops two rows from sharing an ID.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Comid = new Property(1, String.class, "comid", false, "COMID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Short_name = new Property(3, String.class, "short_name", false, "SHORT_NAME");
        public final static Property Com_no = new Property(4, String.class, "com_no", false, "COM_NO");
        public final static Property Logo_url = new Property(5, String.class, "logo_url", false, "LOGO_URL");
        public final static Property Description = new Property(6, String.class, "description", false, "DESCRIPTION");
        public final static Property Creator = new Property(7, String.class, "creator", false, "CREATOR");
        public final static Property User_name = new Property(8, String.class, "user_name", false, "USER_NAME");
        /**
         * int.class is primitive, so this and the next three columns are NOT NULL in createTable,
         * and MigrationHelper fills them with 0 when it adds them to an older table.
         */
        public final static Property Check_status = new Property(9, int.class, "check_status", false, "CHECK_STATUS");
        public final static Property Status = new Property(10, int.class, "status", false, "STATUS");
        public final static Property Unread_msg_count = new Property(11, int.class, "unread_msg_count", false, "UNREAD_MSG_COUNT");
        public final static Property User_active = new Property(12, int.class, "user_active", false, "USER_ACTIVE");
    }

    public OrganizationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Property ordinals 0 to 12, because binding and
        // reading go by position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"ORGANIZATION_BEAN\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"COMID\" TEXT," + // 1: comid
                "\"NAME\" TEXT," + // 2: name
                "\"SHORT_NAME\" TEXT," + // 3: short_name
                "\"COM_NO\" TEXT," + // 4: com_no
                "\"LOGO_URL\" TEXT," + // 5: logo_url
                "\"DESCRIPTION\" TEXT," + // 6: description
                "\"CREATOR\" TEXT," + // 7: creator
                "\"USER_NAME\" TEXT," + // 8: user_name
                "\"CHECK_STATUS\" INTEGER NOT NULL ," + // 9: check_status
                "\"STATUS\" INTEGER NOT NULL ," + // 10: status
                "\"UNREAD_MSG_COUNT\" INTEGER NOT NULL ," + // 11: unread_msg_count
                "\"USER_ACTIVE\" INTEGER NOT NULL );"); // 12: user_active
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite raises an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORGANIZATION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrganizationBean entity) {
        // Resets every parameter to NULL, so a null text field skipped below is written as NULL
        // and not as a value from the last entity bound to this statement.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // The parameter index is the ordinal + 1: id (0) binds at 1 and user_name (8) at 9.
            stmt.bindString(1, id);
        }

        String comid = entity.getComid();
        if (comid != null) {
            stmt.bindString(2, comid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String short_name = entity.getShort_name();
        if (short_name != null) {
            stmt.bindString(4, short_name);
        }

        String com_no = entity.getCom_no();
        if (com_no != null) {
            stmt.bindString(5, com_no);
        }

        String logo_url = entity.getLogo_url();
        if (logo_url != null) {
            stmt.bindString(6, logo_url);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }

        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(8, creator);
        }

        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(9, user_name);
        }
        // The int fields cannot be null, so they are bound every time, widened to long:
        // check_status (ordinal 9) binds at 10 and user_active (12) at 13.
        stmt.bindLong(10, entity.getCheck_status());
        stmt.bindLong(11, entity.getStatus());
        stmt.bindLong(12, entity.getUnread_msg_count());
        stmt.bindLong(13, entity.getUser_active());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrganizationBean entity) {
        // Same binding as the DatabaseStatement overload, for a raw SQLiteStatement; a change to
        // one must also go into the other.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String comid = entity.getComid();
        if (comid != null) {
            stmt.bindString(2, comid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String short_name = entity.getShort_name();
        if (short_name != null) {
            stmt.bindString(4, short_name);
        }

        String com_no = entity.getCom_no();
        if (com_no != null) {
            stmt.bindString(5, com_no);
        }

        String logo_url = entity.getLogo_url();
        if (logo_url != null) {
            stmt.bindString(6, logo_url);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }

        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(8, creator);
        }

        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(9, user_name);
        }
        stmt.bindLong(10, entity.getCheck_status());
        stmt.bindLong(11, entity.getStatus());
        stmt.bindLong(12, entity.getUnread_msg_count());
        stmt.bindLong(13, entity.getUser_active());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is no key to read.
        return null;
    }    

    @Override
    public OrganizationBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the OrganizationBean constructor order, and this entity's column k is
        // read at offset + k, for example status at offset + 10. The four int columns are read
        // without an isNull check, since createTable forbids NULL in them.
        OrganizationBean entity = new OrganizationBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // comid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // short_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // com_no
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // logo_url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // description
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // creator
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // user_name
            cursor.getInt(offset + 9), // check_status
            cursor.getInt(offset + 10), // status
            cursor.getInt(offset + 11), // unread_msg_count
            cursor.getInt(offset + 12) // user_active
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrganizationBean entity, int offset) {
        // Refills an existing instance with the same offsets and null handling as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setComid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShort_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCom_no(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLogo_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreator(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUser_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // The int columns are set directly, as in the constructor form.
        entity.setCheck_status(cursor.getInt(offset + 9));
        entity.setStatus(cursor.getInt(offset + 10));
        entity.setUnread_msg_count(cursor.getInt(offset + 11));
        entity.setUser_active(cursor.getInt(offset + 12));
     }

    /**
     * rowId is dropped, as OrganizationBean has no key field to take it.
     */
    @Override
    protected final Void updateKeyAfterInsert(OrganizationBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(OrganizationBean entity) {
        // Always null: with no primary key there is no key value.
        return null;
    }

    @Override
    public boolean hasKey(OrganizationBean entity) {
        // Always false, since no entity of this type has a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports instances as updateable to the AbstractDao base; the readEntity overload above
        // changes one in place through its setters.
        return true;
    }
    
}
