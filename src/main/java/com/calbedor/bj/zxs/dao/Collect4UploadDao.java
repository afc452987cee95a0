/*
 * Maps Collect4Upload objects to rows of the COLLECT4_UPLOAD table through greenDAO's AbstractDao.
 * The static methods create and drop the table, bindValues writes an entity's fields into a
 * prepared insert or update statement, and the readEntity methods turn a cursor row back into an
 * entity. All of them share the same column positions: Properties ordinal N is cursor offset N and
 * statement parameter N+1, with dbId (column _id) as the Long key. After an insert the new row id
 * is written back into the entity, so later updates and deletes by key reach that row.
 */
package com.calbedor.bj.zxs.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.api.entity.Collect4Upload;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLLECT4_UPLOAD".
*/
@NBSInstrumented
public class Collect4UploadDao extends AbstractDao<Collect4Upload, Long> {

    public static final String TABLENAME = "COLLECT4_UPLOAD";

    /**
     * Properties of entity Collect4Upload.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark _id as the primary key; each ordinal must match the
         * column order in createTable and the offsets read in readEntity.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Classify = new Property(2, String.class, "classify", false, "CLASSIFY");
        public final static Property Curtime = new Property(3, String.class, "curtime", false, "CURTIME");
        public final static Property IsEcns = new Property(4, boolean.class, "isEcns", false, "IS_ECNS");
    }


    public Collect4UploadDao(DaoConfig config) {
        super(config);
    }
    
    public Collect4UploadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table; with false a
        // second create fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = "CREATE TABLE " + constraint + "\"COLLECT4_UPLOAD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"ID\" TEXT," + // 1: id
                "\"CLASSIFY\" TEXT," + // 2: classify
                "\"CURTIME\" TEXT," + // 3: curtime
                "\"IS_ECNS\" INTEGER NOT NULL );"; // 4: isEcns
		// A raw SQLiteDatabase handle is routed through the NBS agent
		if (!((Object) db instanceof SQLiteDatabase)) {
			db.execSQL(sql);
		} else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
		}
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECT4_UPLOAD\"";
		// A raw SQLiteDatabase handle is routed through the NBS agent
		if (!((Object) db instanceof SQLiteDatabase)) {
			db.execSQL(sql);
		} else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
		}
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Collect4Upload entity) {
        // The statement object is reused across entities, so old bindings are cleared first; any
        // field skipped below because it is null then goes in as SQL NULL rather than the previous
        // entity's value.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null dbId leaves _id as NULL, which SQLite's INTEGER PRIMARY KEY replaces with a newly
        // generated row id.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String classify = entity.getClassify();
        if (classify != null) {
            stmt.bindString(3, classify);
        }
 
        String curtime = entity.getCurtime();
        if (curtime != null) {
            stmt.bindString(4, curtime);
        }
        // The boolean is stored as 1 or 0 in the NOT NULL IS_ECNS column, so it is bound every
        // time.
        stmt.bindLong(5, entity.getIsEcns() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Collect4Upload entity) {
        // Same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement;
        // change both together or rows will differ by statement type.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String classify = entity.getClassify();
        if (classify != null) {
            stmt.bindString(3, classify);
        }
 
        String curtime = entity.getCurtime();
        if (curtime != null) {
            stmt.bindString(4, curtime);
        }
        stmt.bindLong(5, entity.getIsEcns() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Collect4Upload readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor; for example, with
        // offset 3, curtime is read from column 6. Any nonzero IS_ECNS value reads as true.
        Collect4Upload entity = new Collect4Upload( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // classify
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // curtime
            cursor.getShort(offset + 4) != 0 // isEcns
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Collect4Upload entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClassify(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCurtime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsEcns(cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Collect4Upload entity, long rowId) {
        // Example: an entity inserted with a null dbId gets row id 12 from SQLite, so its dbId
        // becomes 12 and 12 is returned as the key.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Collect4Upload entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Collect4Upload entity) {
        // Unlike getKey, this needs a non-null entity; a null dbId means the entity carries no
        // key.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
