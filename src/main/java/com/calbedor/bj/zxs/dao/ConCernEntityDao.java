/*
 * Maps ConCernEntity objects to rows of the CON_CERN_ENTITY SQLite table for greenDAO's
 * AbstractDao, which calls the hooks here when it inserts, updates, loads or deletes. createTable
 * builds the fifteen-column schema, bindValues copies an entity's fields into a prepared
 * statement, and the two readEntity methods and readKey pull them back from a cursor. All of these
 * rely on one shared column order, fixed by the ordinals in Properties: column n of the schema is
 * cursor index offset+n and statement parameter n+1. The table must exist, through createTable,
 * before any statement runs, and after an insert the generated row id is written back into the
 * entity.
 */
package com.calbedor.bj.zxs.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.api.entity.ConCernEntity;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CON_CERN_ENTITY".
*/
@NBSInstrumented
public class ConCernEntityDao extends AbstractDao<ConCernEntity, Long> {

    /**
     * The same table name is written literally into the SQL of createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "CON_CERN_ENTITY";

    /**
     * Properties of entity ConCernEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the column's position, so CnsMediaType at 0 is read from cursor offset+0
         * and bound to parameter 1.
         */
        public final static Property CnsMediaType = new Property(0, String.class, "cnsMediaType", false, "CNS_MEDIA_TYPE");
        /**
         * The key sits at ordinal 1, not 0, which is why readKey reads offset+1 and bindValues
         * binds the id to parameter 2.
         */
        public final static Property Id = new Property(1, Long.class, "id", true, "_id");
        public final static Property CnsMediaSummary = new Property(2, String.class, "cnsMediaSummary", false, "CNS_MEDIA_SUMMARY");
        public final static Property CnsMediaFsummary = new Property(3, String.class, "cnsMediaFsummary", false, "CNS_MEDIA_FSUMMARY");
        public final static Property CnsMediaLogo = new Property(4, String.class, "cnsMediaLogo", false, "CNS_MEDIA_LOGO");
        public final static Property CnsMediaVColor = new Property(5, String.class, "cnsMediaVColor", false, "CNS_MEDIA_VCOLOR");
        public final static Property CnsMediaUnique = new Property(6, String.class, "cnsMediaUnique", false, "CNS_MEDIA_UNIQUE");
        public final static Property CnsMediaCode = new Property(7, String.class, "cnsMediaCode", false, "CNS_MEDIA_CODE");
        public final static Property CnsMediaName = new Property(8, String.class, "cnsMediaName", false, "CNS_MEDIA_NAME");
        public final static Property CnsMediaFname = new Property(9, String.class, "cnsMediaFname", false, "CNS_MEDIA_FNAME");
        public final static Property CnsMediaTitleLogo = new Property(10, String.class, "cnsMediaTitleLogo", false, "CNS_MEDIA_TITLE_LOGO");
        public final static Property FollowTime = new Property(11, String.class, "followTime", false, "FOLLOW_TIME");
        public final static Property Continent = new Property(12, String.class, "continent", false, "CONTINENT");
        /**
         * Declared as primitive boolean, so it is never null and is stored as an INTEGER 1 or 0.
         */
        public final static Property IsAlreadyConcerned = new Property(13, boolean.class, "isAlreadyConcerned", false, "IS_ALREADY_CONCERNED");
        public final static Property ShareUrl = new Property(14, String.class, "shareUrl", false, "SHARE_URL");
    }


    public ConCernEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ConCernEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already holds the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, the bind parameter indices and the
        // cursor offsets in readEntity; _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite
        // chooses the id whenever none is bound.
        String sql = "CREATE TABLE " + constraint + "\"CON_CERN_ENTITY\" (" + //
                "\"CNS_MEDIA_TYPE\" TEXT," + // 0: cnsMediaType
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 1: id
                "\"CNS_MEDIA_SUMMARY\" TEXT," + // 2: cnsMediaSummary
                "\"CNS_MEDIA_FSUMMARY\" TEXT," + // 3: cnsMediaFsummary
                "\"CNS_MEDIA_LOGO\" TEXT," + // 4: cnsMediaLogo
                "\"CNS_MEDIA_VCOLOR\" TEXT," + // 5: cnsMediaVColor
                "\"CNS_MEDIA_UNIQUE\" TEXT," + // 6: cnsMediaUnique
                "\"CNS_MEDIA_CODE\" TEXT," + // 7: cnsMediaCode
                "\"CNS_MEDIA_NAME\" TEXT," + // 8: cnsMediaName
                "\"CNS_MEDIA_FNAME\" TEXT," + // 9: cnsMediaFname
                "\"CNS_MEDIA_TITLE_LOGO\" TEXT," + // 10: cnsMediaTitleLogo
                "\"FOLLOW_TIME\" TEXT," + // 11: followTime
                "\"CONTINENT\" TEXT," + // 12: continent
                "\"IS_ALREADY_CONCERNED\" INTEGER NOT NULL ," + // 13: isAlreadyConcerned
                "\"SHARE_URL\" TEXT);"; // 14: shareUrl
        // When the object passed in is an SQLiteDatabase, the statement runs through
        // NBSSQLiteInstrumentation.execSQL; any other Database implementation runs it through its
        // own execSQL.
        if ((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }else {
            db.execSQL(sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; with true
        // it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CON_CERN_ENTITY\"";
        if ((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }else {
            db.execSQL(sql);
        }
    }

    /**
     * Fills an insert or update statement from the entity; this SQLiteStatement variant and the
     * DatabaseStatement variant below bind identically and must be changed together when a column
     * changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ConCernEntity entity) {
        // Statements are reused, so clearing first makes every parameter that is not bound below
        // NULL rather than a value left over from the previous entity.
        stmt.clearBindings();
 
        String cnsMediaType = entity.getCnsMediaType();
        if (cnsMediaType != null) {
            stmt.bindString(1, cnsMediaType);
        }
 
        // A null id stays unbound, so on insert the AUTOINCREMENT key is generated; a set id is
        // bound and becomes the row's _id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String cnsMediaSummary = entity.getCnsMediaSummary();
        if (cnsMediaSummary != null) {
            stmt.bindString(3, cnsMediaSummary);
        }
 
        String cnsMediaFsummary = entity.getCnsMediaFsummary();
        if (cnsMediaFsummary != null) {
            stmt.bindString(4, cnsMediaFsummary);
        }
 
        String cnsMediaLogo = entity.getCnsMediaLogo();
        if (cnsMediaLogo != null) {
            stmt.bindString(5, cnsMediaLogo);
        }
 
        String cnsMediaVColor = entity.getCnsMediaVColor();
        if (cnsMediaVColor != null) {
            stmt.bindString(6, cnsMediaVColor);
        }
 
        String cnsMediaUnique = entity.getCnsMediaUnique();
        if (cnsMediaUnique != null) {
            stmt.bindString(7, cnsMediaUnique);
        }
 
        String cnsMediaCode = entity.getCnsMediaCode();
        if (cnsMediaCode != null) {
            stmt.bindString(8, cnsMediaCode);
        }
 
        String cnsMediaName = entity.getCnsMediaName();
        if (cnsMediaName != null) {
            stmt.bindString(9, cnsMediaName);
        }
 
        String cnsMediaFname = entity.getCnsMediaFname();
        if (cnsMediaFname != null) {
            stmt.bindString(10, cnsMediaFname);
        }
 
        String cnsMediaTitleLogo = entity.getCnsMediaTitleLogo();
        if (cnsMediaTitleLogo != null) {
            stmt.bindString(11, cnsMediaTitleLogo);
        }
 
        String followTime = entity.getFollowTime();
        if (followTime != null) {
            stmt.bindString(12, followTime);
        }
 
        String continent = entity.getContinent();
        if (continent != null) {
            stmt.bindString(13, continent);
        }
        // Bound unconditionally because the column is NOT NULL: true stores 1, false stores 0.
        stmt.bindLong(14, entity.getIsAlreadyConcerned() ? 1L: 0L);
 
        // Parameter 15 is ordinal 14 plus one, the last column of the table.
        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(15, shareUrl);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConCernEntity entity) {
        // Same reset as in the other variant, so unbound nullable fields are written as NULL.
        stmt.clearBindings();
 
        String cnsMediaType = entity.getCnsMediaType();
        if (cnsMediaType != null) {
            stmt.bindString(1, cnsMediaType);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String cnsMediaSummary = entity.getCnsMediaSummary();
        if (cnsMediaSummary != null) {
            stmt.bindString(3, cnsMediaSummary);
        }
 
        String cnsMediaFsummary = entity.getCnsMediaFsummary();
        if (cnsMediaFsummary != null) {
            stmt.bindString(4, cnsMediaFsummary);
        }
 
        String cnsMediaLogo = entity.getCnsMediaLogo();
        if (cnsMediaLogo != null) {
            stmt.bindString(5, cnsMediaLogo);
        }
 
        String cnsMediaVColor = entity.getCnsMediaVColor();
        if (cnsMediaVColor != null) {
            stmt.bindString(6, cnsMediaVColor);
        }
 
        String cnsMediaUnique = entity.getCnsMediaUnique();
        if (cnsMediaUnique != null) {
            stmt.bindString(7, cnsMediaUnique);
        }
 
        String cnsMediaCode = entity.getCnsMediaCode();
        if (cnsMediaCode != null) {
            stmt.bindString(8, cnsMediaCode);
        }
 
        String cnsMediaName = entity.getCnsMediaName();
        if (cnsMediaName != null) {
            stmt.bindString(9, cnsMediaName);
        }
 
        String cnsMediaFname = entity.getCnsMediaFname();
        if (cnsMediaFname != null) {
            stmt.bindString(10, cnsMediaFname);
        }
 
        String cnsMediaTitleLogo = entity.getCnsMediaTitleLogo();
        if (cnsMediaTitleLogo != null) {
            stmt.bindString(11, cnsMediaTitleLogo);
        }
 
        String followTime = entity.getFollowTime();
        if (followTime != null) {
            stmt.bindString(12, followTime);
        }
 
        String continent = entity.getContinent();
        if (continent != null) {
            stmt.bindString(13, continent);
        }
        stmt.bindLong(14, entity.getIsAlreadyConcerned() ? 1L: 0L);
 
        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(15, shareUrl);
        }
    }

    /**
     * Returns null for a null entity rather than throwing.
     */
    @Override
    public Long getKey(ConCernEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity whose id is still null counts as not yet stored; the entity itself is not checked
     * for null here.
     */
    @Override
    public boolean hasKey(ConCernEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Builds a new entity from the row, starting at column offset so the same code works when this
     * entity's columns are not first in the result; each nullable column is tested with isNull so
     * that SQL NULL becomes a null field instead of whatever getString or getLong returns for it.
     */
    @Override
    public ConCernEntity readEntity(Cursor cursor, int offset) {
        ConCernEntity entity = new ConCernEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // cnsMediaType
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cnsMediaSummary
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cnsMediaFsummary
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cnsMediaLogo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cnsMediaVColor
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cnsMediaUnique
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cnsMediaCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cnsMediaName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cnsMediaFname
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // cnsMediaTitleLogo
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // followTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // continent
            cursor.getShort(offset + 13) != 0, // isAlreadyConcerned
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // shareUrl
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ConCernEntity entity, int offset) {
        // Overwrites every field of an existing instance from the row, including the id, so a
        // column holding NULL sets its field to null.
        entity.setCnsMediaType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCnsMediaSummary(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCnsMediaFsummary(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCnsMediaLogo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCnsMediaVColor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCnsMediaUnique(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCnsMediaCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCnsMediaName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCnsMediaFname(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCnsMediaTitleLogo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFollowTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setContinent(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Any nonzero value reads as true: 1 written by bindValues comes back true and 0 comes
        // back false; no isNull check is needed because the column is NOT NULL.
        entity.setIsAlreadyConcerned(cursor.getShort(offset + 13) != 0);
        entity.setShareUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads offset+1, matching the id's ordinal; a NULL there yields null.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ConCernEntity entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the row id returned by the insert equals the new
        // _id, so it is stored on the entity and returned as the key.
        entity.setId(rowId);
        return rowId;
    } 
    
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update statements for this entity type.
        return true;
    }
    
}
