package com.calbedor.bj.zxs.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.api.entity.ScrollRecordEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SCROLL_RECORD_ENTITY".
 */
public class ScrollRecordEntityDao extends AbstractDao<ScrollRecordEntity, String> {

    public static final String TABLENAME = "SCROLL_RECORD_ENTITY";

    /**
     * Properties of entity ScrollRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property id = new Property(0, String.class, "id", true, "ID");
        public final static Property position = new Property(1, int.class, "position", false, "POSITION");
        public final static Property offset = new Property(2, int.class, "offset", false, "OFFSET");
    }

    public ScrollRecordEntityDao(DaoConfig config) {
        super(config);
    }

    public ScrollRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SCROLL_RECORD_ENTITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"POSITION\" INTEGER NOT NULL," + // 1: position
                "\"OFFSET\" INTEGER NOT NULL);"); // 2: offset
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCROLL_RECORD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ScrollRecordEntity entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getPosition());
        stmt.bindLong(3, entity.getOffset());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ScrollRecordEntity entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getPosition());
        stmt.bindLong(3, entity.getOffset());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ScrollRecordEntity readEntity(Cursor cursor, int offset) {
        ScrollRecordEntity entity = new ScrollRecordEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // position
            cursor.getInt(offset + 2) // offset
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ScrollRecordEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPosition(cursor.getInt(offset + 1));
        entity.setOffset(cursor.getInt(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(ScrollRecordEntity entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(ScrollRecordEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ScrollRecordEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
