/*
 * Maps WeatherEntity objects to rows of the weatherEntity table; the greenDAO base class calls
 * these hooks to write and read rows. The two bindValues overloads put an entity's fields into
 * statement slots 1 to 7 in column order. The readEntity and readKey methods read them back from a
 * cursor at a given offset. The forecasts list is stored as one TEXT column, written and read
 * through the same converter instance, so its stored text must round-trip through that converter.
 * The _id key is filled in from the new row id after an insert.
 */
package com.calbedor.bj.zxs.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.api.entity.WeatherEntity;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

@NBSInstrumented
public class WeatherEntityDao extends AbstractDao<WeatherEntity, Long> {

    public static final String TABLENAME = "weatherEntity";

    public WeatherEntityDao(DaoConfig config) {
        super(config);
    }

    public WeatherEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here fixes the bind slots and cursor positions used below: _id is slot 1
        // and cursor offset 0, and FORECASTS is slot 7 and offset 6. ADCODE is UNIQUE, so a plain
        // insert of a second row with an adcode already stored fails with a constraint error.
        String sql = "CREATE TABLE " + constraint + "\"weatherEntity\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ADCODE\" TEXT UNIQUE ," + // 1: adcode
                "\"STATUS\" TEXT," + // 2: status
                "\"COUNT\" TEXT," + // 3: count
                "\"INFO\" TEXT," + // 4: info
                "\"INFOCODE\" TEXT," + // 5: infocode
                "\"FORECASTS\" TEXT);"; // 6: forecasts
        // A Database that is not a platform SQLiteDatabase runs the SQL itself; a platform one
        // goes through the instrumentation wrapper so the statement is recorded.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL( ( SQLiteDatabase ) (Object) db, sql );
        }
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"weatherEntity\"";
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL( ( SQLiteDatabase ) (Object) db, sql );
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeatherEntity entity) {
        // The statement is reused, so clearing first matters: a slot skipped below for a null
        // field must read as NULL, not as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, so SQLite assigns the next AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String adcode = entity.getAdcode();
        if (adcode != null) {
            stmt.bindString(2, adcode);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(3, status);
        }

        String count = entity.getCount();
        if (count != null) {
            stmt.bindString(4, count);
        }

        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(5, info);
        }

        String infocode = entity.getInfocode();
        if (infocode != null) {
            stmt.bindString(6, infocode);
        }
 
        List<WeatherEntity.ForecastsBean> forecasts = entity.getForecasts();
        if (forecasts != null) {
            // The converter turns the whole list into one string. A null list leaves the column
            // NULL, which readEntity turns back into a null list.
            stmt.bindString(7, forecastsConverter.convertToDatabaseValue(forecasts));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WeatherEntity entity) {
        // Same binding as the DatabaseStatement overload above, for the platform statement type;
        // both must change together when a column is added.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String adcode = entity.getAdcode();
        if (adcode != null) {
            stmt.bindString(2, adcode);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(3, status);
        }

        String count = entity.getCount();
        if (count != null) {
            stmt.bindString(4, count);
        }

        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(5, info);
        }

        String infocode = entity.getInfocode();
        if (infocode != null) {
            stmt.bindString(6, infocode);
        }
 
        List<WeatherEntity.ForecastsBean> forecasts = entity.getForecasts();
        if (forecasts != null) {
            stmt.bindString(7, forecastsConverter.convertToDatabaseValue(forecasts));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the entity's first column, hence offset + 0; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public WeatherEntity readEntity(Cursor cursor, int offset) {
        // The offset lets the same reader work when the entity's columns start later in a wider
        // cursor: with offset 3, id is read from column 3 and forecasts from column 9. The
        // constructor's argument order must match the column order in createTable.
        WeatherEntity entity = new WeatherEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // adcode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // status
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // count
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // info
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // infocode
            cursor.isNull(offset + 6) ? null : forecastsConverter.convertToEntityProperty(cursor.getString(offset + 6)) // forecasts
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WeatherEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatus(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInfo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInfocode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setForecasts(cursor.isNull(offset + 6) ? null : forecastsConverter.convertToEntityProperty(cursor.getString(offset + 6)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WeatherEntity entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the SQLite row id is the key itself, so it is
        // written back into the entity and returned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WeatherEntity entity) {
        // A null entity yields a null key; hasKey, by contrast, calls getId directly and needs a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(WeatherEntity entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Set up when the DAO is constructed, so it is ready before any bind or read call; one
     * instance serves both directions.
     */
    private final WeatherEntity.ForecastsBeanConverter forecastsConverter = new WeatherEntity.ForecastsBeanConverter();

    public static class Properties {
        /**
         * Each Property's first argument is its column index and its last is its column name; only
         * id is marked as primary key.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property adcode = new Property(1, String.class, "adcode", false, "ADCODE");
        public final static Property status = new Property(2, String.class, "status", false, "STATUS");
        public final static Property count = new Property(3, String.class, "count", false, "COUNT");
        public final static Property info = new Property(4, String.class, "info", false, "INFO");
        public final static Property infocode = new Property(5, String.class, "infocode", false, "INFOCODE");
        public final static Property forecasts = new Property(6, String.class, "forecasts", false, "FORECASTS");
    }
}
