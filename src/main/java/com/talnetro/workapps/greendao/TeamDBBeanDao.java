/*
 * Stores TeamDBBean objects in a two-column SQLite table holding a team id and a dnd value, both
 * NOT NULL integers, through the greenDAO base class. Both fields are primitives, so binding and
 * reading need no null handling and every parameter is bound on each call. TEAM_ID is not a
 * primary key, so the DAO has no key: the key methods return null or false and rows cannot be
 * addressed by key.
 */
package com.talnetro.workapps.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.workapps.bean.team.TeamDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEAM_DBBEAN".
*/
public class TeamDBBeanDao extends AbstractDao<TeamDBBean, Void> {

    public static final String TABLENAME = "TEAM_DBBEAN";

    /**
     * Properties of entity TeamDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Both properties are primitives, and neither carries the primary-key flag.
         */
        public final static Property TeamId = new Property(0, long.class, "teamId", false, "TEAM_ID");
        public final static Property Dnd = new Property(1, int.class, "dnd", false, "DND");
    }

    public TeamDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Neither column has a uniqueness constraint, so the same team id can appear in more than
        // one row.
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM_DBBEAN\" (" + //
                "\"TEAM_ID\" INTEGER NOT NULL ," + // 0: teamId
                "\"DND\" INTEGER NOT NULL );"); // 1: dnd
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM_DBBEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeamDBBean entity) {
        // Both parameters are rebound on every call, so the clear only resets state and nothing is
        // left unbound.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTeamId());
        stmt.bindLong(2, entity.getDnd());
    }

    /**
     * Makes the same two bindings for an Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TeamDBBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTeamId());
        stmt.bindLong(2, entity.getDnd());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public TeamDBBean readEntity(Cursor cursor, int offset) {
        // Columns are read with getLong and getInt without isNull checks, relying on the NOT NULL
        // columns. With offset 0, the team id is column 0 and dnd is column 1.
        TeamDBBean entity = new TeamDBBean( //
            cursor.getLong(offset + 0), // teamId
            cursor.getInt(offset + 1) // dnd
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TeamDBBean entity, int offset) {
        entity.setTeamId(cursor.getLong(offset + 0));
        entity.setDnd(cursor.getInt(offset + 1));
     }

    /**
     * No key field exists, so the row id of the insert is discarded.
     */
    @Override
    protected final Void updateKeyAfterInsert(TeamDBBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(TeamDBBean entity) {
        return null;
    }

    /**
     * Returns false for every entity because this entity has no key.
     */
    @Override
    public boolean hasKey(TeamDBBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
