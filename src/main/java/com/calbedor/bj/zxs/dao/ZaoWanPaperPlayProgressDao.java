/*
 * Maps ZaoWanPaperPlayProgress objects, a text playId key plus an int progress, to the
 * ZAO_WAN_PAPER_PLAY_PROGRESS table for greenDAO's AbstractDao. createTable and dropTable manage
 * the schema, bindValues writes the two fields to statement parameters 1 and 2, and readEntity and
 * readKey read cursor columns offset+0 and offset+1 back. The key is chosen by the caller rather
 * than generated, so a playId must be set before insert, and after insert that playId is returned
 * as the key. Each playId holds one row, so storing progress again for an existing id needs an
 * update or replace rather than a plain insert.
 */
package com.calbedor.bj.zxs.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.api.entity.ZaoWanPaperPlayProgress;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ZAO_WAN_PAPER_PLAY_PROGRESS".
*/
@NBSInstrumented
public class ZaoWanPaperPlayProgressDao extends AbstractDao<ZaoWanPaperPlayProgress, String> {

    public static final String TABLENAME = "ZAO_WAN_PAPER_PLAY_PROGRESS";

    /**
     * Properties of entity ZaoWanPaperPlayProgress.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property PlayId = new Property(0, String.class, "playId", true, "PLAY_ID");
        /**
         * Primitive int, so the column is NOT NULL and the value is always bound.
         */
        public final static Property Progress = new Property(1, int.class, "progress", false, "PROGRESS");
    }


    public ZaoWanPaperPlayProgressDao(DaoConfig config) {
        super(config);
    }
    
    public ZaoWanPaperPlayProgressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PLAY_ID is the text primary key; PROGRESS is INTEGER NOT NULL to match the primitive
        // field, so a row can never hold a missing progress.
        String sql = "CREATE TABLE " + constraint + "\"ZAO_WAN_PAPER_PLAY_PROGRESS\" (" + //
                "\"PLAY_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: playId
                "\"PROGRESS\" INTEGER NOT NULL );"; // 1: progress
        if ((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }else {
            db.execSQL(sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZAO_WAN_PAPER_PLAY_PROGRESS\"";
        if ((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }else {
            db.execSQL(sql);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ZaoWanPaperPlayProgress entity) {
        stmt.clearBindings();
 
        // A null playId stays unbound and becomes NULL, which the NOT NULL key column rejects on
        // insert.
        String playId = entity.getPlayId();
        if (playId != null) {
            stmt.bindString(1, playId);
        }
        // The int is widened to long for bindLong; every int value fits, so nothing is lost.
        stmt.bindLong(2, entity.getProgress());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZaoWanPaperPlayProgress entity) {
        // Clearing first keeps a reused statement from carrying the previous entity's playId when
        // this one has none.
        stmt.clearBindings();
 
        String playId = entity.getPlayId();
        if (playId != null) {
            stmt.bindString(1, playId);
        }
        stmt.bindLong(2, entity.getProgress());
    }

    @Override
    public String getKey(ZaoWanPaperPlayProgress entity) {
        if(entity != null) {
            return entity.getPlayId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ZaoWanPaperPlayProgress entity) {
        // True only when a playId is set; the entity itself is not checked for null.
        return entity.getPlayId() != null;
    }

    /**
     * Builds a new entity from the row; progress is read with getInt without an isNull check
     * because the column cannot hold NULL.
     */
    @Override
    public ZaoWanPaperPlayProgress readEntity(Cursor cursor, int offset) {
        ZaoWanPaperPlayProgress entity = new ZaoWanPaperPlayProgress(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // playId
            cursor.getInt(offset + 1) // progress
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ZaoWanPaperPlayProgress entity, int offset) {
        entity.setPlayId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // Overwrites both fields of an existing instance from the same two columns.
        entity.setProgress(cursor.getInt(offset + 1));
     }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ZaoWanPaperPlayProgress entity, long rowId) {
        // The rowId is ignored because the key is the text PLAY_ID column; the playId already on
        // the entity is the key.
        return entity.getPlayId();
    } 
    
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
