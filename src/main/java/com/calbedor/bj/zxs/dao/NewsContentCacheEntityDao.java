package com.calbedor.bj.zxs.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.api.entity.NewsContentCacheEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEWS_CONTENT_CACHE_ENTITY".
 */
public class NewsContentCacheEntityDao extends AbstractDao<NewsContentCacheEntity, Long> {

    public static final String TABLENAME = "NEWS_CONTENT_CACHE_ENTITY";

    /**
     * Properties of entity NewsContentCacheEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ContentJson = new Property(1, String.class, "contentJson", false, "CONTENT_JSON");
        public final static Property FreshTime = new Property(2, String.class, "freshTime", false, "FRESH_TIME");
        public final static Property CacheKey = new Property(3, String.class, "cacheKey", false, "CACHE_KEY");
        public final static Property TopAdTime = new Property(4, String.class, "topAdTime", false, "TOP_AD_TIME");
        public final static Property BottomAdTime = new Property(5, String.class, "bottomAdTime", false, "BOTTOM_AD_TIME");
    }

    public NewsContentCacheEntityDao(DaoConfig config) {
        super(config);
    }

    public NewsContentCacheEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_CONTENT_CACHE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"CONTENT_JSON\" TEXT," + // 1: contentJson
                "\"FRESH_TIME\" TEXT," + // 2: freshTime
                "\"CACHE_KEY\" TEXT UNIQUE," + // 3: cacheKey
                "\"TOP_AD_TIME\" TEXT," + // 4: topAdTime
                "\"BOTTOM_AD_TIME\" TEXT);"); // 5: bottomAdTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_CONTENT_CACHE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsContentCacheEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String contentJson = entity.getContentJson();
        if (contentJson != null) {
            stmt.bindString(2, contentJson);
        }

        String freshTime = entity.getFreshTime();
        if (freshTime != null) {
            stmt.bindString(3, freshTime);
        }

        String cacheKey = entity.getCacheKey();
        if (cacheKey != null) {
            stmt.bindString(4, cacheKey);
        }

        String topAdTime = entity.getTopAdTime();
        if (topAdTime != null) {
            stmt.bindString(5, topAdTime);
        }

        String bottomAdTime = entity.getBottomAdTime();
        if (bottomAdTime != null) {
            stmt.bindString(6, bottomAdTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsContentCacheEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String contentJson = entity.getContentJson();
        if (contentJson != null) {
            stmt.bindString(2, contentJson);
        }

        String freshTime = entity.getFreshTime();
        if (freshTime != null) {
            stmt.bindString(3, freshTime);
        }

        String cacheKey = entity.getCacheKey();
        if (cacheKey != null) {
            stmt.bindString(4, cacheKey);
        }

        String topAdTime = entity.getTopAdTime();
        if (topAdTime != null) {
            stmt.bindString(5, topAdTime);
        }

        String bottomAdTime = entity.getBottomAdTime();
        if (bottomAdTime != null) {
            stmt.bindString(6, bottomAdTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewsContentCacheEntity readEntity(Cursor cursor, int offset) {
        NewsContentCacheEntity entity = new NewsContentCacheEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // contentJson
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // freshTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cacheKey
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // topAdTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // bottomAdTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewsContentCacheEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContentJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFreshTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCacheKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTopAdTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBottomAdTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(NewsContentCacheEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewsContentCacheEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewsContentCacheEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
