package com.calbedor.bj.zxs.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.api.entity.SubscribeEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SUBSCRIBE_ENTITY".
 */
public class SubscribeEntityDao extends AbstractDao<SubscribeEntity, Long> {

    public static final String TABLENAME = "SUBSCRIBE_ENTITY";

    /**
     * Properties of entity SubscribeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Fname = new Property(1, String.class, "fname", false, "FNAME");
        public final static Property Cpt = new Property(2, String.class, "cpt", false, "CPT");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Cname = new Property(4, String.class, "cname", false, "CNAME");
        public final static Property Logo = new Property(5, String.class, "logo", false, "LOGO");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property Continent = new Property(7, String.class, "continent", false, "CONTINENT");
        public final static Property Savetime = new Property(8, long.class, "savetime", false, "SAVETIME");
        public final static Property Code = new Property(9, String.class, "code", false, "CODE");
        public final static Property TitleLogo = new Property(10, String.class, "titleLogo", false, "TITLE_LOGO");
        public final static Property ShareUrl = new Property(11, String.class, "shareUrl", false, "SHARE_URL");
        public final static Property FshareUrl = new Property(12, String.class, "fshareUrl", false, "FSHARE_URL");
        public final static Property ShowWeather = new Property(13, String.class, "showWeather", false, "SHOW_WEATHER");
        public final static Property Initial = new Property(14, String.class, "initial", false, "INITIAL");
    }

    public SubscribeEntityDao(DaoConfig config) {
        super(config);
    }

    public SubscribeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SUBSCRIBE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: dbId
                "\"FNAME\" TEXT," + // 1: fname
                "\"CPT\" TEXT," + // 2: cpt
                "\"NAME\" TEXT," + // 3: name
                "\"CNAME\" TEXT," + // 4: cname
                "\"LOGO\" TEXT," + // 5: logo
                "\"TYPE\" TEXT," + // 6: type
                "\"CONTINENT\" TEXT," + // 7: continent
                "\"SAVETIME\" INTEGER NOT NULL," + // 8: savetime
                "\"CODE\" TEXT," + // 9: code
                "\"TITLE_LOGO\" TEXT," + // 10: titleLogo
                "\"SHARE_URL\" TEXT," + // 11: shareUrl
                "\"FSHARE_URL\" TEXT," + // 12: fshareUrl
                "\"SHOW_WEATHER\" TEXT," + // 13: showWeather
                "\"INITIAL\" TEXT);"); // 14: initial
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBSCRIBE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubscribeEntity entity) {
        stmt.clearBindings();

        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }

        String fname = entity.getFname();
        if (fname != null) {
            stmt.bindString(2, fname);
        }

        String cpt = entity.getCpt();
        if (cpt != null) {
            stmt.bindString(3, cpt);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(5, cname);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(6, logo);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }

        String continent = entity.getContinent();
        if (continent != null) {
            stmt.bindString(8, continent);
        }
        stmt.bindLong(9, entity.getSavetime());

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(10, code);
        }

        String titleLogo = entity.getTitleLogo();
        if (titleLogo != null) {
            stmt.bindString(11, titleLogo);
        }

        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(12, shareUrl);
        }

        String fshareUrl = entity.getFshareUrl();
        if (fshareUrl != null) {
            stmt.bindString(13, fshareUrl);
        }

        String showWeather = entity.getShowWeather();
        if (showWeather != null) {
            stmt.bindString(14, showWeather);
        }

        String initial = entity.getInitial();
        if (initial != null) {
            stmt.bindString(15, initial);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubscribeEntity entity) {
        stmt.clearBindings();

        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }

        String fname = entity.getFname();
        if (fname != null) {
            stmt.bindString(2, fname);
        }

        String cpt = entity.getCpt();
        if (cpt != null) {
            stmt.bindString(3, cpt);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(5, cname);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(6, logo);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }

        String continent = entity.getContinent();
        if (continent != null) {
            stmt.bindString(8, continent);
        }
        stmt.bindLong(9, entity.getSavetime());

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(10, code);
        }

        String titleLogo = entity.getTitleLogo();
        if (titleLogo != null) {
            stmt.bindString(11, titleLogo);
        }

        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(12, shareUrl);
        }

        String fshareUrl = entity.getFshareUrl();
        if (fshareUrl != null) {
            stmt.bindString(13, fshareUrl);
        }

        String showWeather = entity.getShowWeather();
        if (showWeather != null) {
            stmt.bindString(14, showWeather);
        }

        String initial = entity.getInitial();
        if (initial != null) {
            stmt.bindString(15, initial);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SubscribeEntity readEntity(Cursor cursor, int offset) {
        SubscribeEntity entity = new SubscribeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cpt
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cname
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // logo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // continent
            cursor.getLong(offset + 8), // savetime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // code
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // titleLogo
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // shareUrl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // fshareUrl
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // showWeather
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // initial
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SubscribeEntity entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCpt(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLogo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContinent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSavetime(cursor.getLong(offset + 8));
        entity.setCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTitleLogo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setShareUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFshareUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setShowWeather(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setInitial(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(SubscribeEntity entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SubscribeEntity entity) {
        if (entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SubscribeEntity entity) {
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
