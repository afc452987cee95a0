/*
 * Stores DynamicH5HeightEntity objects in the dynamicH5Height table, one height value per item id,
 * through greenDAO's AbstractDao. The table methods build and remove the schema, and bindValues
 * writes id, itemId and itemHeight into statement parameters 1 to 3. The readEntity methods read
 * the same three columns back from a cursor, starting at offset. The Long id is the key, filled in
 * from the new row id after an insert.
 */
package com.calbedor.bj.zxs.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.api.entity.DynamicH5HeightEntity;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "dynamicH5Height".
*/
@NBSInstrumented
public class DynamicH5HeightEntityDao extends AbstractDao<DynamicH5HeightEntity, Long> {

    public static final String TABLENAME = "dynamicH5Height";

    /**
     * Properties of entity DynamicH5HeightEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Field names here are lowercase, unlike those in Collect4UploadDao.Properties, so queries
         * must reference them as DynamicH5HeightEntityDao.Properties.itemId and so on.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property itemId = new Property(1, String.class, "itemId", false, "ITEM_ID");
        public final static Property itemHeight = new Property(2, int.class, "itemHeight", false, "ITEM_HEIGHT");
    }


    public DynamicH5HeightEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DynamicH5HeightEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ITEM_ID is UNIQUE: a plain insert with an itemId already stored fails with a constraint
        // error, while INSERT OR REPLACE, as used by greenDAO's insertOrReplace, replaces the old
        // row. SQLite allows several rows whose ITEM_ID is NULL.
        String sql = "CREATE TABLE " + constraint + "\"dynamicH5Height\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_ID\" TEXT UNIQUE ," + // 1: itemId
                "\"ITEM_HEIGHT\" INTEGER NOT NULL );"; // 2: itemHeight
		// A raw SQLiteDatabase handle is routed through the NBS agent
		if (!((Object) db instanceof SQLiteDatabase)) {
			db.execSQL(sql);
		} else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
		}
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"dynamicH5Height\"";
		// A raw SQLiteDatabase handle is routed through the NBS agent
		if (!((Object) db instanceof SQLiteDatabase)) {
			db.execSQL(sql);
		} else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
		}
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DynamicH5HeightEntity entity) {
        // Cleared first so a null itemId from this entity is not filled with the previous entity's
        // bound value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindString(2, itemId);
        }
        // itemHeight is a primitive int, so it is bound every time, widened to long, which matches
        // the NOT NULL column.
        stmt.bindLong(3, entity.getItemHeight());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DynamicH5HeightEntity entity) {
        // Keep identical to the DatabaseStatement overload above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindString(2, itemId);
        }
        stmt.bindLong(3, entity.getItemHeight());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DynamicH5HeightEntity readEntity(Cursor cursor, int offset) {
        // ITEM_HEIGHT cannot be NULL because of the NOT NULL constraint; getInt reads column
        // offset + 2, for example column 5 for offset 3.
        DynamicH5HeightEntity entity = new DynamicH5HeightEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // itemId
            cursor.getInt(offset + 2) // itemHeight
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DynamicH5HeightEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItemHeight(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DynamicH5HeightEntity entity, long rowId) {
        // After SQLite assigns, say, row id 4, the entity's id becomes 4, so a later update or
        // delete targets that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DynamicH5HeightEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DynamicH5HeightEntity entity) {
        // Needs a non-null entity; a null id means the entity carries no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
