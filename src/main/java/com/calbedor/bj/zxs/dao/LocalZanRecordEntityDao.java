/*
 * Maps LocalZanRecordEntity objects, which hold only a string id, to the one-column
 * LOCAL_ZAN_RECORD_ENTITY table for greenDAO's AbstractDao. createTable and dropTable manage the
 * schema, bindValues writes the id into statement parameter 1, and readEntity and readKey read it
 * back from cursor column offset+0. Because the key is text rather than the SQLite row id, the
 * caller must set it before inserting, and after an insert the entity's own id is kept as its key.
 */
package com.calbedor.bj.zxs.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.api.entity.LocalZanRecordEntity;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LOCAL_ZAN_RECORD_ENTITY".
*/
@NBSInstrumented
public class LocalZanRecordEntityDao extends AbstractDao<LocalZanRecordEntity, String> {

    public static final String TABLENAME = "LOCAL_ZAN_RECORD_ENTITY";

    /**
     * Properties of entity LocalZanRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only property, at ordinal 0, is both the primary key and the whole row.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
    }


    public LocalZanRecordEntityDao(DaoConfig config) {
        super(config);
    }
    
    public LocalZanRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so inserting a second record with the same id violates
        // the key and inserting one with no id violates NOT NULL.
        String sql = "CREATE TABLE " + constraint + "\"LOCAL_ZAN_RECORD_ENTITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL );"; // 0: id
        if ((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }else {
            db.execSQL(sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_ZAN_RECORD_ENTITY\"";
        if ((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }else {
            db.execSQL(sql);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalZanRecordEntity entity) {
        stmt.clearBindings();
 
        // A null id is left unbound, so after clearBindings it is NULL and the NOT NULL column
        // rejects the insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalZanRecordEntity entity) {
        // Resets earlier bindings so a reused statement never carries the previous record's id.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    public String getKey(LocalZanRecordEntity entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalZanRecordEntity entity) {
        // True only when an id is set; the entity itself is not checked for null here.
        return entity.getId() != null;
    }

    @Override
    public LocalZanRecordEntity readEntity(Cursor cursor, int offset) {
        LocalZanRecordEntity entity = new LocalZanRecordEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalZanRecordEntity entity, int offset) {
        // Overwrites the id of an existing instance; a NULL column sets it to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(LocalZanRecordEntity entity, long rowId) {
        // The rowId from SQLite is ignored because the key is the text ID column, not the row id;
        // the id already on the entity is returned as the key.
        return entity.getId();
    } 
    
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
