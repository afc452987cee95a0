package com.calbedor.bj.zxs.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.api.entity.CommentEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CommentEntity".
 */
public class CommentEntityDao extends AbstractDao<CommentEntity, String> {

    public static final String TABLENAME = "CommentEntity";

    /**
     * Properties of entity CommentEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Comment_id = new Property(0, String.class, "comment_id", true, "COMMENT_ID");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Passport = new Property(2, String.class, "passport", false, "PASSPORT");
        public final static Property Top = new Property(3, String.class, "top", false, "TOP");
        public final static Property From = new Property(4, String.class, "from", false, "FROM");
        public final static Property Support_count = new Property(5, String.class, "support_count", false, "SUPPORT_COUNT");
        public final static Property Oppose_count = new Property(6, String.class, "oppose_count", false, "OPPOSE_COUNT");
        public final static Property Create_time = new Property(7, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Ip_location = new Property(8, String.class, "ip_location", false, "IP_LOCATION");
        public final static Property ZwId = new Property(9, String.class, "zwId", false, "ZW_ID");
    }

    public CommentEntityDao(DaoConfig config) {
        super(config);
    }

    public CommentEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CommentEntity\" (" + //
                "\"COMMENT_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: comment_id
                "\"CONTENT\" TEXT," + // 1: content
                "\"PASSPORT\" TEXT," + // 2: passport
                "\"TOP\" TEXT," + // 3: top
                "\"FROM\" TEXT," + // 4: from
                "\"SUPPORT_COUNT\" TEXT," + // 5: support_count
                "\"OPPOSE_COUNT\" TEXT," + // 6: oppose_count
                "\"CREATE_TIME\" TEXT," + // 7: create_time
                "\"IP_LOCATION\" TEXT," + // 8: ip_location
                "\"ZW_ID\" TEXT);"); // 9: zwId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CommentEntity\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentEntity entity) {
        stmt.clearBindings();

        String comment_id = entity.getComment_id();
        if (comment_id != null) {
            stmt.bindString(1, comment_id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }

        CommentEntity.Passport passport = entity.getPassport();
        if (passport != null) {
            stmt.bindString(3, passportConverter.convertToDatabaseValue(passport));
        }

        String top = entity.getTop();
        if (top != null) {
            stmt.bindString(4, top);
        }

        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(5, from);
        }

        String support_count = entity.getSupport_count();
        if (support_count != null) {
            stmt.bindString(6, support_count);
        }

        String oppose_count = entity.getOppose_count();
        if (oppose_count != null) {
            stmt.bindString(7, oppose_count);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(8, create_time);
        }

        String ip_location = entity.getIp_location();
        if (ip_location != null) {
            stmt.bindString(9, ip_location);
        }

        String zwId = entity.getZwId();
        if (zwId != null) {
            stmt.bindString(10, zwId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentEntity entity) {
        stmt.clearBindings();

        String comment_id = entity.getComment_id();
        if (comment_id != null) {
            stmt.bindString(1, comment_id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }

        CommentEntity.Passport passport = entity.getPassport();
        if (passport != null) {
            stmt.bindString(3, passportConverter.convertToDatabaseValue(passport));
        }

        String top = entity.getTop();
        if (top != null) {
            stmt.bindString(4, top);
        }

        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(5, from);
        }

        String support_count = entity.getSupport_count();
        if (support_count != null) {
            stmt.bindString(6, support_count);
        }

        String oppose_count = entity.getOppose_count();
        if (oppose_count != null) {
            stmt.bindString(7, oppose_count);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(8, create_time);
        }

        String ip_location = entity.getIp_location();
        if (ip_location != null) {
            stmt.bindString(9, ip_location);
        }

        String zwId = entity.getZwId();
        if (zwId != null) {
            stmt.bindString(10, zwId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CommentEntity readEntity(Cursor cursor, int offset) {
        CommentEntity entity = new CommentEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // comment_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : passportConverter.convertToEntityProperty(cursor.getString(offset + 2)), // passport
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // top
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // from
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // support_count
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // oppose_count
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // create_time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ip_location
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // zwId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CommentEntity entity, int offset) {
        entity.setComment_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassport(cursor.isNull(offset + 2) ? null : passportConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setTop(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFrom(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSupport_count(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOppose_count(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreate_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIp_location(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setZwId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final String updateKeyAfterInsert(CommentEntity entity, long rowId) {
        return entity.getComment_id();
    }

    @Override
    public String getKey(CommentEntity entity) {
        if (entity != null) {
            return entity.getComment_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommentEntity entity) {
        return entity.getComment_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    private final CommentEntity.PassportConvert passportConverter = new CommentEntity.PassportConvert();

}
