package com.calbedor.bj.zxs.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.api.entity.Collect4Show;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLLECT4_SHOW".
 */
public class Collect4ShowDao extends AbstractDao<Collect4Show, Long> {

    public static final String TABLENAME = "COLLECT4_SHOW";

    /**
     * Properties of entity Collect4Show.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property dbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property id = new Property(1, String.class, "id", false, "ID");
        public final static Property picture = new Property(2, String.class, "picture", false, "PICTURE");
        public final static Property title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property pubtime = new Property(4, String.class, "pubtime", false, "PUBTIME");
        public final static Property source = new Property(5, String.class, "source", false, "SOURCE");
        public final static Property classify = new Property(6, String.class, "classify", false, "CLASSIFY");
        public final static Property isLinked = new Property(7, String.class, "isLinked", false, "IS_LINKED");
        public final static Property language = new Property(8, String.class, "language", false, "LANGUAGE");
        public final static Property isEcns = new Property(9, boolean.class, "isEcns", false, "IS_ECNS");
        public final static Property isSelected = new Property(10, boolean.class, "isSelected", false, "IS_SELECTED");
        public final static Property playMode = new Property(11, String.class, "playMode", false, "PLAY_MODE");
        public final static Property isAIDateTopic = new Property(12, String.class, "isAIDateTopic", false, "IS_AIDATE_TOPIC");
        public final static Property isAiTopic = new Property(13, String.class, "isAiTopic", false, "IS_AI_TOPIC");
    }

    public Collect4ShowDao(DaoConfig config) {
        super(config);
    }

    public Collect4ShowDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECT4_SHOW\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: dbId
                "\"ID\" TEXT," + // 1: id
                "\"PICTURE\" TEXT," + // 2: picture
                "\"TITLE\" TEXT," + // 3: title
                "\"PUBTIME\" TEXT," + // 4: pubtime
                "\"SOURCE\" TEXT," + // 5: source
                "\"CLASSIFY\" TEXT," + // 6: classify
                "\"IS_LINKED\" TEXT," + // 7: isLinked
                "\"LANGUAGE\" TEXT," + // 8: language
                "\"IS_ECNS\" INTEGER NOT NULL," + // 9: isEcns
                "\"IS_SELECTED\" INTEGER NOT NULL," + // 10: isSelected
                "\"PLAY_MODE\" TEXT," + // 11: playMode
                "\"IS_AIDATE_TOPIC\" TEXT," + // 12: isAIDateTopic
                "\"IS_AI_TOPIC\" TEXT);"); // 13: isAiTopic
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECT4_SHOW\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Collect4Show entity) {
        stmt.clearBindings();

        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(3, picture);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String pubtime = entity.getPubtime();
        if (pubtime != null) {
            stmt.bindString(5, pubtime);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(6, source);
        }

        String classify = entity.getClassify();
        if (classify != null) {
            stmt.bindString(7, classify);
        }

        String isLinked = entity.getIsLinked();
        if (isLinked != null) {
            stmt.bindString(8, isLinked);
        }

        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(9, language);
        }
        stmt.bindLong(10, entity.getIsEcns() ? 1L : 0L);
        stmt.bindLong(11, entity.getIsSelected() ? 1L : 0L);

        String playMode = entity.getPlayMode();
        if (playMode != null) {
            stmt.bindString(12, playMode);
        }

        String isAIDateTopic = entity.getIsAIDateTopic();
        if (isAIDateTopic != null) {
            stmt.bindString(13, isAIDateTopic);
        }

        String isAiTopic = entity.getIsAiTopic();
        if (isAiTopic != null) {
            stmt.bindString(14, isAiTopic);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Collect4Show entity) {
        stmt.clearBindings();

        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(3, picture);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String pubtime = entity.getPubtime();
        if (pubtime != null) {
            stmt.bindString(5, pubtime);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(6, source);
        }

        String classify = entity.getClassify();
        if (classify != null) {
            stmt.bindString(7, classify);
        }

        String isLinked = entity.getIsLinked();
        if (isLinked != null) {
            stmt.bindString(8, isLinked);
        }

        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(9, language);
        }
        stmt.bindLong(10, entity.getIsEcns() ? 1L : 0L);
        stmt.bindLong(11, entity.getIsSelected() ? 1L : 0L);

        String playMode = entity.getPlayMode();
        if (playMode != null) {
            stmt.bindString(12, playMode);
        }

        String isAIDateTopic = entity.getIsAIDateTopic();
        if (isAIDateTopic != null) {
            stmt.bindString(13, isAIDateTopic);
        }

        String isAiTopic = entity.getIsAiTopic();
        if (isAiTopic != null) {
            stmt.bindString(14, isAiTopic);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Collect4Show readEntity(Cursor cursor, int offset) {
        Collect4Show entity = new Collect4Show( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // picture
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pubtime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // source
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // classify
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // isLinked
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // language
            cursor.getShort(offset + 9) != 0, // isEcns
            cursor.getShort(offset + 10) != 0, // isSelected
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // playMode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // isAIDateTopic
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // isAiTopic
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Collect4Show entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPicture(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPubtime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSource(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClassify(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsLinked(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLanguage(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsEcns(cursor.getShort(offset + 9) != 0);
        entity.setIsSelected(cursor.getShort(offset + 10) != 0);
        entity.setPlayMode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsAIDateTopic(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsAiTopic(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(Collect4Show entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Collect4Show entity) {
        if (entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Collect4Show entity) {
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
