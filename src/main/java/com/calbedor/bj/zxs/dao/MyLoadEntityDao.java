package com.calbedor.bj.zxs.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.api.entity.MyLoadEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MY_LOAD_ENTITY".
 */
public class MyLoadEntityDao extends AbstractDao<MyLoadEntity, Long> {

    public static final String TABLENAME = "MY_LOAD_ENTITY";

    /**
     * Properties of entity MyLoadEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property NewsId = new Property(1, String.class, "newsId", false, "NEWS_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Source = new Property(3, String.class, "source", false, "SOURCE");
        public final static Property Pubtime = new Property(4, String.class, "pubtime", false, "PUBTIME");
        public final static Property Picture = new Property(5, String.class, "picture", false, "PICTURE");
        public final static Property VideoUrl = new Property(6, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property DownloadStatus = new Property(7, int.class, "downloadStatus", false, "DOWNLOAD_STATUS");
        public final static Property IsEcns = new Property(8, boolean.class, "isEcns", false, "IS_ECNS");
    }

    public MyLoadEntityDao(DaoConfig config) {
        super(config);
    }

    public MyLoadEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MY_LOAD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: dbId
                "\"NEWS_ID\" TEXT," + // 1: newsId
                "\"TITLE\" TEXT," + // 2: title
                "\"SOURCE\" TEXT," + // 3: source
                "\"PUBTIME\" TEXT," + // 4: pubtime
                "\"PICTURE\" TEXT," + // 5: picture
                "\"VIDEO_URL\" TEXT," + // 6: videoUrl
                "\"DOWNLOAD_STATUS\" INTEGER NOT NULL," + // 7: downloadStatus
                "\"IS_ECNS\" INTEGER NOT NULL);"); // 8: isEcns
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_LOAD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyLoadEntity entity) {
        stmt.clearBindings();

        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }

        String newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindString(2, newsId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(4, source);
        }

        String pubtime = entity.getPubtime();
        if (pubtime != null) {
            stmt.bindString(5, pubtime);
        }

        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(6, picture);
        }

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(7, videoUrl);
        }
        stmt.bindLong(8, entity.getDownloadStatus());
        stmt.bindLong(9, entity.isIsEcns() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyLoadEntity entity) {
        stmt.clearBindings();

        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }

        String newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindString(2, newsId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(4, source);
        }

        String pubtime = entity.getPubtime();
        if (pubtime != null) {
            stmt.bindString(5, pubtime);
        }

        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(6, picture);
        }

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(7, videoUrl);
        }
        stmt.bindLong(8, entity.getDownloadStatus());
        stmt.bindLong(9, entity.isIsEcns() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MyLoadEntity readEntity(Cursor cursor, int offset) {
        MyLoadEntity entity = new MyLoadEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // newsId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // source
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pubtime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // picture
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // videoUrl
            cursor.getInt(offset + 7), // downloadStatus
            cursor.getShort(offset + 8) != 0 // isEcns
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MyLoadEntity entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNewsId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPubtime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPicture(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVideoUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDownloadStatus(cursor.getInt(offset + 7));
        entity.setIsEcns(cursor.getShort(offset + 8) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(MyLoadEntity entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MyLoadEntity entity) {
        if (entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyLoadEntity entity) {
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
