/*
 * Maps TopicCommentEditEntity objects to a SQLite table keyed by an autoincrement _id, holding a
 * topic id, comment text and a picture list. The list has no column type of its own, so a
 * PicListConverter turns it into one TEXT value when binding and back into a List<String> when
 * reading. bindValues and readEntity follow the column order from Properties, and the key methods
 * expose id as a Long key. When an entity with a null id is inserted, SQLite chooses the row id
 * and updateKeyAfterInsert writes it back to the entity.
 */
package com.talnetro.workapps.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.workapps.bean.team.PicListConverter;
import com.talnetro.workapps.bean.team.TopicCommentEditEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TOPIC_COMMENT_EDIT_ENTITY".
*/
public class TopicCommentEditEntityDao extends AbstractDao<TopicCommentEditEntity, Long> {

    public static final String TABLENAME = "TOPIC_COMMENT_EDIT_ENTITY";

    /**
     * Properties of entity TopicCommentEditEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TopicId = new Property(1, long.class, "topicId", false, "TOPIC_ID");
        public final static Property CommentStr = new Property(2, String.class, "commentStr", false, "COMMENT_STR");
        /**
         * CommentPicList is declared as String here because that is the column's stored form. The
         * entity itself holds a List<String>.
         */
        public final static Property CommentPicList = new Property(3, String.class, "commentPicList", false, "COMMENT_PIC_LIST");
    }

    /**
     * One converter serves both directions for this DAO, so a list written by bindValues is read
     * back by readEntity in the same format.
     */
    private final PicListConverter commentPicListConverter = new PicListConverter();

    public TopicCommentEditEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // COMMENT_PIC_LIST is TEXT because it holds the converter's string form of the picture
        // list.
        db.execSQL("CREATE TABLE " + constraint + "\"TOPIC_COMMENT_EDIT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TOPIC_ID\" INTEGER NOT NULL ," + // 1: topicId
                "\"COMMENT_STR\" TEXT," + // 2: commentStr
                "\"COMMENT_PIC_LIST\" TEXT);"); // 3: commentPicList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOPIC_COMMENT_EDIT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TopicCommentEditEntity entity) {
        // Clearing lets a null id go in as NULL so SQLite assigns a new row id. It also stops a
        // null comment or list from reusing an earlier entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTopicId());

        String commentStr = entity.getCommentStr();
        if (commentStr != null) {
            stmt.bindString(3, commentStr);
        }

        // A null list is left unbound and stored as NULL. The converter is called only for a
        // non-null list.
        List<String> commentPicList = entity.getCommentPicList();
        if (commentPicList != null) {
            stmt.bindString(4, commentPicListConverter.convertToDatabaseValue(commentPicList));
        }
    }

    /**
     * Android SQLiteStatement copy of the binding above, including the conversion of the picture
     * list.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TopicCommentEditEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTopicId());

        String commentStr = entity.getCommentStr();
        if (commentStr != null) {
            stmt.bindString(3, commentStr);
        }

        List<String> commentPicList = entity.getCommentPicList();
        if (commentPicList != null) {
            stmt.bindString(4, commentPicListConverter.convertToDatabaseValue(commentPicList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL, otherwise the key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TopicCommentEditEntity readEntity(Cursor cursor, int offset) {
        // The picture list column is checked with isNull first, so the converter only receives a
        // stored string and a NULL column yields a null list.
        TopicCommentEditEntity entity = new TopicCommentEditEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // topicId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // commentStr
            cursor.isNull(offset + 3) ? null : commentPicListConverter.convertToEntityProperty(cursor.getString(offset + 3)) // commentPicList
        );
        return entity;
    }

    /**
     * Refills the instance with the same conversions, including turning the stored picture string
     * back into a list.
     */
    @Override
    public void readEntity(Cursor cursor, TopicCommentEditEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTopicId(cursor.getLong(offset + 1));
        entity.setCommentStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCommentPicList(cursor.isNull(offset + 3) ? null : commentPicListConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }

    /**
     * For example, an entity inserted with a null id and stored as row 12 gets id 12, which is
     * also returned as its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(TopicCommentEditEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TopicCommentEditEntity entity) {
        // A null entity gives a null key rather than failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A null id means the entity has no key yet.
     */
    @Override
    public boolean hasKey(TopicCommentEditEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
