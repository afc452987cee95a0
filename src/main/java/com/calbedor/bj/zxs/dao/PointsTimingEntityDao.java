package com.calbedor.bj.zxs.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.api.entity.PointsTimingEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "POINTS_TIMING_ENTITY".
 */
public class PointsTimingEntityDao extends AbstractDao<PointsTimingEntity, String> {

    public static final String TABLENAME = "POINTS_TIMING_ENTITY";

    /**
     * Properties of entity PointsTimingEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Type = new Property(0, String.class, "type", true, "TYPE");
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
        public final static Property Time = new Property(2, int.class, "time", false, "TIME");
    }

    public PointsTimingEntityDao(DaoConfig config) {
        super(config);
    }

    public PointsTimingEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"POINTS_TIMING_ENTITY\" (" + //
                "\"TYPE\" TEXT PRIMARY KEY NOT NULL," + // 0: type
                "\"DATE\" TEXT," + // 1: date
                "\"TIME\" INTEGER NOT NULL);"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POINTS_TIMING_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PointsTimingEntity entity) {
        stmt.clearBindings();

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(1, type);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PointsTimingEntity entity) {
        stmt.clearBindings();

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(1, type);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public PointsTimingEntity readEntity(Cursor cursor, int offset) {
        PointsTimingEntity entity = new PointsTimingEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // type
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // date
            cursor.getInt(offset + 2) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PointsTimingEntity entity, int offset) {
        entity.setType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getInt(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(PointsTimingEntity entity, long rowId) {
        return entity.getType();
    }

    @Override
    public String getKey(PointsTimingEntity entity) {
        if (entity != null) {
            return entity.getType();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PointsTimingEntity entity) {
        return entity.getType() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
