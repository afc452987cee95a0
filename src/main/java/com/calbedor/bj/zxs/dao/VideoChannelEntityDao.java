package com.calbedor.bj.zxs.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.api.entity.VideoChannelEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_CHANNEL_ENTITY".
 */
public class VideoChannelEntityDao extends AbstractDao<VideoChannelEntity, Void> {

    public static final String TABLENAME = "VIDEO_CHANNEL_ENTITY";

    /**
     * Properties of entity VideoChannelEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Fname = new Property(0, String.class, "fname", false, "FNAME");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Cname = new Property(2, String.class, "cname", false, "CNAME");
        public final static Property IsShow = new Property(3, String.class, "isShow", false, "IS_SHOW");
        public final static Property IsVerticalStyle = new Property(4, String.class, "isVerticalStyle", false, "IS_VERTICAL_STYLE");
    }

    public VideoChannelEntityDao(DaoConfig config) {
        super(config);
    }

    public VideoChannelEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_CHANNEL_ENTITY\" (" + //
                "\"FNAME\" TEXT," + // 0: fname
                "\"NAME\" TEXT," + // 1: name
                "\"CNAME\" TEXT," + // 2: cname
                "\"IS_SHOW\" TEXT," + // 3: isShow
                "\"IS_VERTICAL_STYLE\" TEXT);"); // 4: isVerticalStyle
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_CHANNEL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoChannelEntity entity) {
        stmt.clearBindings();

        String fname = entity.getFname();
        if (fname != null) {
            stmt.bindString(1, fname);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(3, cname);
        }

        String isShow = entity.getIsShow();
        if (isShow != null) {
            stmt.bindString(4, isShow);
        }

        String isVerticalStyle = entity.getIsVerticalStyle();
        if (isVerticalStyle != null) {
            stmt.bindString(5, isVerticalStyle);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoChannelEntity entity) {
        stmt.clearBindings();

        String fname = entity.getFname();
        if (fname != null) {
            stmt.bindString(1, fname);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(3, cname);
        }

        String isShow = entity.getIsShow();
        if (isShow != null) {
            stmt.bindString(4, isShow);
        }

        String isVerticalStyle = entity.getIsVerticalStyle();
        if (isVerticalStyle != null) {
            stmt.bindString(5, isVerticalStyle);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public VideoChannelEntity readEntity(Cursor cursor, int offset) {
        VideoChannelEntity entity = new VideoChannelEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // fname
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // isShow
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // isVerticalStyle
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoChannelEntity entity, int offset) {
        entity.setFname(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsShow(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsVerticalStyle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Void updateKeyAfterInsert(VideoChannelEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(VideoChannelEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(VideoChannelEntity entity) {
        // The table has no key column.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
