/*
 * Maps TeamGroupBean objects to a four-column SQLite table through greenDAO. The static methods
 * create and drop the table, bindValues writes id, name, order and num into a statement, and
 * readEntity builds or refills an entity from a cursor row. Only name may be NULL; the three
 * primitive fields go into NOT NULL integer columns. The ID column is not declared a primary key,
 * so the DAO is keyless and its key methods return null or false.
 */
package com.talnetro.workapps.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.workapps.bean.team.TeamGroupBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEAM_GROUP_BEAN".
*/
public class TeamGroupBeanDao extends AbstractDao<TeamGroupBean, Void> {

    public static final String TABLENAME = "TEAM_GROUP_BEAN";

    /**
     * Properties of entity TeamGroupBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is a primitive long with the key flag set to false, so it maps to an ordinary column.
         */
        public final static Property Id = new Property(0, long.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Order = new Property(2, int.class, "order", false, "ORDER");
        public final static Property Num = new Property(3, int.class, "num", false, "NUM");
    }

    public TeamGroupBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names are double-quoted in this DDL, which lets ORDER, an SQL reserved word, be
        // used as a column name.
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM_GROUP_BEAN\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ORDER\" INTEGER NOT NULL ," + // 2: order
                "\"NUM\" INTEGER NOT NULL );"); // 3: num
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM_GROUP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeamGroupBean entity) {
        // Clearing keeps a null name from reusing a name bound for an earlier entity. The
        // primitive fields are rebound on every call.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // order and num are ints widened to long for binding, at indices 3 and 4 for ordinals 2
        // and 3.
        stmt.bindLong(3, entity.getOrder());
        stmt.bindLong(4, entity.getNum());
    }

    /**
     * Android SQLiteStatement version, whose indices must match the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TeamGroupBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getOrder());
        stmt.bindLong(4, entity.getNum());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public TeamGroupBean readEntity(Cursor cursor, int offset) {
        // Only name is guarded with isNull. The other columns are NOT NULL and read directly, so
        // offset, offset + 2 and offset + 3 give id, order and num.
        TeamGroupBean entity = new TeamGroupBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // order
            cursor.getInt(offset + 3) // num
        );
        return entity;
    }

    /**
     * Refills an existing instance using the same offsets as the constructing overload.
     */
    @Override
    public void readEntity(Cursor cursor, TeamGroupBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrder(cursor.getInt(offset + 2));
        entity.setNum(cursor.getInt(offset + 3));
     }

    /**
     * The insert's row id is not stored because no field acts as a key.
     */
    @Override
    protected final Void updateKeyAfterInsert(TeamGroupBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(TeamGroupBean entity) {
        return null;
    }

    /**
     * Returns false for every entity, since getKey returns null for each one.
     */
    @Override
    public boolean hasKey(TeamGroupBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
