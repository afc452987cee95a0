package com.calbedor.bj.zxs.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.api.entity.HistoryReadEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_READ_ENTITY".
 */
public class HistoryReadEntityDao extends AbstractDao<HistoryReadEntity, Long> {

    public static final String TABLENAME = "HISTORY_READ_ENTITY";

    /**
     * Properties of entity HistoryReadEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property dbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property newsId = new Property(1, String.class, "newsId", false, "NEWS_ID");
        public final static Property title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property source = new Property(3, String.class, "source", false, "SOURCE");
        public final static Property pubtime = new Property(4, String.class, "pubtime", false, "PUBTIME");
        public final static Property picture = new Property(5, String.class, "picture", false, "PICTURE");
        public final static Property classfy = new Property(6, String.class, "classfy", false, "CLASSFY");
        public final static Property link = new Property(7, String.class, "link", false, "LINK");
        public final static Property shareTitle = new Property(8, String.class, "shareTitle", false, "SHARE_TITLE");
        public final static Property shareUrl = new Property(9, String.class, "shareUrl", false, "SHARE_URL");
        public final static Property shrPic = new Property(10, String.class, "shrPic", false, "SHR_PIC");
        public final static Property openTime = new Property(11, String.class, "openTime", false, "OPEN_TIME");
        public final static Property clickTimeYMD = new Property(12, String.class, "clickTimeYMD", false, "CLICK_TIME_YMD");
        public final static Property clickTime = new Property(13, long.class, "clickTime", false, "CLICK_TIME");
        public final static Property isEcns = new Property(14, boolean.class, "isEcns", false, "IS_ECNS");
        public final static Property Language = new Property(15, String.class, "language", false, "LANGUAGE");
        public final static Property IsAiTopic = new Property(16, String.class, "isAiTopic", false, "IS_AI_TOPIC");
    }

    public HistoryReadEntityDao(DaoConfig config) {
        super(config);
    }

    public HistoryReadEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_READ_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: dbId
                "\"NEWS_ID\" TEXT," + // 1: newsId
                "\"TITLE\" TEXT," + // 2: title
                "\"SOURCE\" TEXT," + // 3: source
                "\"PUBTIME\" TEXT," + // 4: pubtime
                "\"PICTURE\" TEXT," + // 5: picture
                "\"CLASSFY\" TEXT," + // 6: classfy
                "\"LINK\" TEXT," + // 7: link
                "\"SHARE_TITLE\" TEXT," + // 8: shareTitle
                "\"SHARE_URL\" TEXT," + // 9: shareUrl
                "\"SHR_PIC\" TEXT," + // 10: shrPic
                "\"OPEN_TIME\" TEXT," + // 11: openTime
                "\"CLICK_TIME_YMD\" TEXT," + // 12: clickTimeYMD
                "\"CLICK_TIME\" INTEGER NOT NULL," + // 13: clickTime
                "\"IS_ECNS\" INTEGER NOT NULL," + // 14: isEcns
                "\"LANGUAGE\" TEXT," + // 15: language
                "\"IS_AI_TOPIC\" TEXT);"); // 16: isAiTopic
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_READ_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryReadEntity entity) {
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

        String classfy = entity.getClassfy();
        if (classfy != null) {
            stmt.bindString(7, classfy);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(8, link);
        }

        String shareTitle = entity.getShareTitle();
        if (shareTitle != null) {
            stmt.bindString(9, shareTitle);
        }

        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(10, shareUrl);
        }

        String shrPic = entity.getShrPic();
        if (shrPic != null) {
            stmt.bindString(11, shrPic);
        }

        String openTime = entity.getOpenTime();
        if (openTime != null) {
            stmt.bindString(12, openTime);
        }

        String clickTimeYMD = entity.getClickTimeYMD();
        if (clickTimeYMD != null) {
            stmt.bindString(13, clickTimeYMD);
        }
        stmt.bindLong(14, entity.getClickTime());
        stmt.bindLong(15, entity.isIsEcns() ? 1L : 0L);
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(16, language);
        }
 
        String isAiTopic = entity.getIsAiTopic();
        if (isAiTopic != null) {
            stmt.bindString(17, isAiTopic);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryReadEntity entity) {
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

        String classfy = entity.getClassfy();
        if (classfy != null) {
            stmt.bindString(7, classfy);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(8, link);
        }

        String shareTitle = entity.getShareTitle();
        if (shareTitle != null) {
            stmt.bindString(9, shareTitle);
        }

        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(10, shareUrl);
        }

        String shrPic = entity.getShrPic();
        if (shrPic != null) {
            stmt.bindString(11, shrPic);
        }

        String openTime = entity.getOpenTime();
        if (openTime != null) {
            stmt.bindString(12, openTime);
        }

        String clickTimeYMD = entity.getClickTimeYMD();
        if (clickTimeYMD != null) {
            stmt.bindString(13, clickTimeYMD);
        }
        stmt.bindLong(14, entity.getClickTime());
        stmt.bindLong(15, entity.isIsEcns() ? 1L : 0L);
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(16, language);
        }
 
        String isAiTopic = entity.getIsAiTopic();
        if (isAiTopic != null) {
            stmt.bindString(17, isAiTopic);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistoryReadEntity readEntity(Cursor cursor, int offset) {
        HistoryReadEntity entity = new HistoryReadEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // newsId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // source
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pubtime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // picture
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // classfy
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // link
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // shareTitle
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // shareUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // shrPic
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // openTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // clickTimeYMD
            cursor.getLong(offset + 13), // clickTime
            cursor.getShort(offset + 14) != 0, // isEcns
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // language
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // isAiTopic
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryReadEntity entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNewsId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPubtime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPicture(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClassfy(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLink(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setShareTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setShareUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setShrPic(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOpenTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setClickTimeYMD(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setClickTime(cursor.getLong(offset + 13));
        entity.setIsEcns(cursor.getShort(offset + 14) != 0);
        entity.setLanguage(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsAiTopic(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryReadEntity entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryReadEntity entity) {
        if (entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryReadEntity entity) {
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
