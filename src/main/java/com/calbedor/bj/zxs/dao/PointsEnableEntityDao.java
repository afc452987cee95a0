package com.calbedor.bj.zxs.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.api.entity.PointsEnableEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "POINTS_ENABLE_ENTITY".
 */
public class PointsEnableEntityDao extends AbstractDao<PointsEnableEntity, String> {

    public static final String TABLENAME = "POINTS_ENABLE_ENTITY";

    /**
     * Properties of entity PointsEnableEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Type = new Property(0, String.class, "type", true, "TYPE");
        public final static Property Enable = new Property(1, boolean.class, "enable", false, "ENABLE");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
    }

    public PointsEnableEntityDao(DaoConfig config) {
        super(config);
    }

    public PointsEnableEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"POINTS_ENABLE_ENTITY\" (" + //
                "\"TYPE\" TEXT PRIMARY KEY NOT NULL," + // 0: type
                "\"ENABLE\" INTEGER NOT NULL," + // 1: enable
                "\"TIME\" INTEGER NOT NULL);"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POINTS_ENABLE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PointsEnableEntity entity) {
        stmt.clearBindings();

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(1, type);
        }
        stmt.bindLong(2, entity.getEnable() ? 1L : 0L);
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PointsEnableEntity entity) {
        stmt.clearBindings();

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(1, type);
        }
        stmt.bindLong(2, entity.getEnable() ? 1L : 0L);
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public PointsEnableEntity readEntity(Cursor cursor, int offset) {
        PointsEnableEntity entity = new PointsEnableEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // type
            cursor.getShort(offset + 1) != 0, // enable
            cursor.getLong(offset + 2) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PointsEnableEntity entity, int offset) {
        entity.setType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEnable(cursor.getShort(offset + 1) != 0);
        entity.setTime(cursor.getLong(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(PointsEnableEntity entity, long rowId) {
        return entity.getType();
    }

    @Override
    public String getKey(PointsEnableEntity entity) {
        if (entity != null) {
            return entity.getType();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PointsEnableEntity entity) {
        return entity.getType() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
