package com.calbedor.bj.zxs.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.api.entity.LiveListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LIVE_LIST_ENTITY".
 */
public class LiveListEntityDao extends AbstractDao<LiveListEntity, Long> {

    public static final String TABLENAME = "LIVE_LIST_ENTITY";

    /**
     * Properties of entity LiveListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Classify = new Property(3, String.class, "classify", false, "CLASSIFY");
        public final static Property Pubtime = new Property(4, String.class, "pubtime", false, "PUBTIME");
        public final static Property Picture = new Property(5, String.class, "picture", false, "PICTURE");
        public final static Property LiveTopicId = new Property(6, String.class, "liveTopicId", false, "LIVE_TOPIC_ID");
        public final static Property ShareTitle = new Property(7, String.class, "shareTitle", false, "SHARE_TITLE");
        public final static Property ShareUrl = new Property(8, String.class, "shareUrl", false, "SHARE_URL");
        public final static Property ShrPic = new Property(9, String.class, "shrPic", false, "SHR_PIC");
        public final static Property CollectPic = new Property(10, String.class, "collectPic", false, "COLLECT_PIC");
        public final static Property Status = new Property(11, String.class, "status", false, "STATUS");
        public final static Property SearchTxt = new Property(12, String.class, "searchTxt", false, "SEARCH_TXT");
        public final static Property DlfTitle = new Property(13, String.class, "dlfTitle", false, "DLF_TITLE");
        public final static Property TotalNum = new Property(14, String.class, "totalNum", false, "TOTAL_NUM");
        public final static Property WatchNum = new Property(15, String.class, "watchNum", false, "WATCH_NUM");
        public final static Property HashCode = new Property(16, String.class, "hashCode", false, "HASH_CODE");
    }

    public LiveListEntityDao(DaoConfig config) {
        super(config);
    }

    public LiveListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LIVE_LIST_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: dbId
                "\"ID\" TEXT," + // 1: id
                "\"TITLE\" TEXT," + // 2: title
                "\"CLASSIFY\" TEXT," + // 3: classify
                "\"PUBTIME\" TEXT," + // 4: pubtime
                "\"PICTURE\" TEXT," + // 5: picture
                "\"LIVE_TOPIC_ID\" TEXT," + // 6: liveTopicId
                "\"SHARE_TITLE\" TEXT," + // 7: shareTitle
                "\"SHARE_URL\" TEXT," + // 8: shareUrl
                "\"SHR_PIC\" TEXT," + // 9: shrPic
                "\"COLLECT_PIC\" TEXT," + // 10: collectPic
                "\"STATUS\" TEXT," + // 11: status
                "\"SEARCH_TXT\" TEXT," + // 12: searchTxt
                "\"DLF_TITLE\" TEXT," + // 13: dlfTitle
                "\"TOTAL_NUM\" TEXT," + // 14: totalNum
                "\"WATCH_NUM\" TEXT," + // 15: watchNum
                "\"HASH_CODE\" TEXT);"); // 16: hashCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIVE_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LiveListEntity entity) {
        stmt.clearBindings();

        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String classify = entity.getClassify();
        if (classify != null) {
            stmt.bindString(4, classify);
        }

        String pubtime = entity.getPubtime();
        if (pubtime != null) {
            stmt.bindString(5, pubtime);
        }

        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(6, picture);
        }

        String liveTopicId = entity.getLiveTopicId();
        if (liveTopicId != null) {
            stmt.bindString(7, liveTopicId);
        }

        String shareTitle = entity.getShareTitle();
        if (shareTitle != null) {
            stmt.bindString(8, shareTitle);
        }

        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(9, shareUrl);
        }

        String shrPic = entity.getShrPic();
        if (shrPic != null) {
            stmt.bindString(10, shrPic);
        }

        String collectPic = entity.getCollectPic();
        if (collectPic != null) {
            stmt.bindString(11, collectPic);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(12, status);
        }

        String searchTxt = entity.getSearchTxt();
        if (searchTxt != null) {
            stmt.bindString(13, searchTxt);
        }

        String dlfTitle = entity.getDlfTitle();
        if (dlfTitle != null) {
            stmt.bindString(14, dlfTitle);
        }

        String totalNum = entity.getTotalNum();
        if (totalNum != null) {
            stmt.bindString(15, totalNum);
        }

        String watchNum = entity.getWatchNum();
        if (watchNum != null) {
            stmt.bindString(16, watchNum);
        }

        String hashCode = entity.getHashCode();
        if (hashCode != null) {
            stmt.bindString(17, hashCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LiveListEntity entity) {
        stmt.clearBindings();

        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String classify = entity.getClassify();
        if (classify != null) {
            stmt.bindString(4, classify);
        }

        String pubtime = entity.getPubtime();
        if (pubtime != null) {
            stmt.bindString(5, pubtime);
        }

        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(6, picture);
        }

        String liveTopicId = entity.getLiveTopicId();
        if (liveTopicId != null) {
            stmt.bindString(7, liveTopicId);
        }

        String shareTitle = entity.getShareTitle();
        if (shareTitle != null) {
            stmt.bindString(8, shareTitle);
        }

        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(9, shareUrl);
        }

        String shrPic = entity.getShrPic();
        if (shrPic != null) {
            stmt.bindString(10, shrPic);
        }

        String collectPic = entity.getCollectPic();
        if (collectPic != null) {
            stmt.bindString(11, collectPic);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(12, status);
        }

        String searchTxt = entity.getSearchTxt();
        if (searchTxt != null) {
            stmt.bindString(13, searchTxt);
        }

        String dlfTitle = entity.getDlfTitle();
        if (dlfTitle != null) {
            stmt.bindString(14, dlfTitle);
        }

        String totalNum = entity.getTotalNum();
        if (totalNum != null) {
            stmt.bindString(15, totalNum);
        }

        String watchNum = entity.getWatchNum();
        if (watchNum != null) {
            stmt.bindString(16, watchNum);
        }

        String hashCode = entity.getHashCode();
        if (hashCode != null) {
            stmt.bindString(17, hashCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LiveListEntity readEntity(Cursor cursor, int offset) {
        LiveListEntity entity = new LiveListEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LiveListEntity entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClassify(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPubtime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPicture(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLiveTopicId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShareTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setShareUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setShrPic(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCollectPic(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSearchTxt(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDlfTitle(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTotalNum(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setWatchNum(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setHashCode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    @Override
    protected final Long updateKeyAfterInsert(LiveListEntity entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LiveListEntity entity) {
        if (entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LiveListEntity entity) {
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
