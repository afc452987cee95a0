package com.calbedor.bj.zxs.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.api.entity.SplashAdEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPLASH_AD_ENTITY".
 */
public class SplashAdEntityDao extends AbstractDao<SplashAdEntity, String> {

    public static final String TABLENAME = "SPLASH_AD_ENTITY";

    /**
     * Properties of entity SplashAdEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property StartTime = new Property(1, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(2, String.class, "endTime", false, "END_TIME");
        public final static Property LinkType = new Property(3, String.class, "linkType", false, "LINK_TYPE");
        public final static Property Link = new Property(4, String.class, "link", false, "LINK");
        public final static Property Icon = new Property(5, String.class, "icon", false, "ICON");
        public final static Property Level = new Property(6, String.class, "level", false, "LEVEL");
        public final static Property NewsTitle = new Property(7, String.class, "newsTitle", false, "NEWS_TITLE");
        public final static Property ShowType = new Property(8, String.class, "showType", false, "SHOW_TYPE");
        public final static Property Description = new Property(9, String.class, "description", false, "DESCRIPTION");
        public final static Property IosPicture1 = new Property(10, String.class, "iosPicture1", false, "IOS_PICTURE1");
        public final static Property IosPicture2 = new Property(11, String.class, "iosPicture2", false, "IOS_PICTURE2");
        public final static Property AndroidPicture1 = new Property(12, String.class, "androidPicture1", false, "ANDROID_PICTURE1");
        public final static Property AndroidPicture2 = new Property(13, String.class, "androidPicture2", false, "ANDROID_PICTURE2");
        public final static Property AndroidPicture3 = new Property(14, String.class, "androidPicture3", false, "ANDROID_PICTURE3");
        public final static Property ShowWifiPreload = new Property(15, String.class, "showWifiPreload", false, "SHOW_WIFI_PRELOAD");
        public final static Property Video = new Property(16, String.class, "video", false, "VIDEO");
        public final static Property Video2 = new Property(17, String.class, "video2", false, "VIDEO2");
        public final static Property Video3 = new Property(18, String.class, "video3", false, "VIDEO3");
        public final static Property FreshTime = new Property(19, String.class, "freshTime", false, "FRESH_TIME");
        public final static Property AndroidGif1 = new Property(20, String.class, "androidGif1", false, "ANDROID_GIF1");
        public final static Property AndroidGif2 = new Property(21, String.class, "androidGif2", false, "ANDROID_GIF2");
        public final static Property AndroidGif3 = new Property(22, String.class, "androidGif3", false, "ANDROID_GIF3");
        public final static Property IsAIDateTopic = new Property(23, String.class, "isAIDateTopic", false, "IS_AIDATE_TOPIC");
        public final static Property IsAiTopic = new Property(24, String.class, "isAiTopic", false, "IS_AI_TOPIC");
        public final static Property PlayMode = new Property(25, String.class, "playMode", false, "PLAY_MODE");
    }

    public SplashAdEntityDao(DaoConfig config) {
        super(config);
    }

    public SplashAdEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPLASH_AD_ENTITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"START_TIME\" TEXT," + // 1: startTime
                "\"END_TIME\" TEXT," + // 2: endTime
                "\"LINK_TYPE\" TEXT," + // 3: linkType
                "\"LINK\" TEXT," + // 4: link
                "\"ICON\" TEXT," + // 5: icon
                "\"LEVEL\" TEXT," + // 6: level
                "\"NEWS_TITLE\" TEXT," + // 7: newsTitle
                "\"SHOW_TYPE\" TEXT," + // 8: showType
                "\"DESCRIPTION\" TEXT," + // 9: description
                "\"IOS_PICTURE1\" TEXT," + // 10: iosPicture1
                "\"IOS_PICTURE2\" TEXT," + // 11: iosPicture2
                "\"ANDROID_PICTURE1\" TEXT," + // 12: androidPicture1
                "\"ANDROID_PICTURE2\" TEXT," + // 13: androidPicture2
                "\"ANDROID_PICTURE3\" TEXT," + // 14: androidPicture3
                "\"SHOW_WIFI_PRELOAD\" TEXT," + // 15: showWifiPreload
                "\"VIDEO\" TEXT," + // 16: video
                "\"VIDEO2\" TEXT," + // 17: video2
                "\"VIDEO3\" TEXT," + // 18: video3
                "\"FRESH_TIME\" TEXT," + // 19: freshTime
                "\"ANDROID_GIF1\" TEXT," + // 20: androidGif1
                "\"ANDROID_GIF2\" TEXT," + // 21: androidGif2
                "\"ANDROID_GIF3\" TEXT," + // 22: androidGif3
                "\"IS_AIDATE_TOPIC\" TEXT," + // 23: isAIDateTopic
                "\"IS_AI_TOPIC\" TEXT," + // 24: isAiTopic
                "\"PLAY_MODE\" TEXT);"); // 25: playMode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPLASH_AD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SplashAdEntity entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(2, startTime);
        }

        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(3, endTime);
        }

        String linkType = entity.getLinkType();
        if (linkType != null) {
            stmt.bindString(4, linkType);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(5, link);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }

        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(7, level);
        }

        String newsTitle = entity.getNewsTitle();
        if (newsTitle != null) {
            stmt.bindString(8, newsTitle);
        }

        String showType = entity.getShowType();
        if (showType != null) {
            stmt.bindString(9, showType);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(10, description);
        }

        String iosPicture1 = entity.getIosPicture1();
        if (iosPicture1 != null) {
            stmt.bindString(11, iosPicture1);
        }

        String iosPicture2 = entity.getIosPicture2();
        if (iosPicture2 != null) {
            stmt.bindString(12, iosPicture2);
        }

        String androidPicture1 = entity.getAndroidPicture1();
        if (androidPicture1 != null) {
            stmt.bindString(13, androidPicture1);
        }

        String androidPicture2 = entity.getAndroidPicture2();
        if (androidPicture2 != null) {
            stmt.bindString(14, androidPicture2);
        }

        String androidPicture3 = entity.getAndroidPicture3();
        if (androidPicture3 != null) {
            stmt.bindString(15, androidPicture3);
        }

        String showWifiPreload = entity.getShowWifiPreload();
        if (showWifiPreload != null) {
            stmt.bindString(16, showWifiPreload);
        }

        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(17, video);
        }

        String video2 = entity.getVideo2();
        if (video2 != null) {
            stmt.bindString(18, video2);
        }

        String video3 = entity.getVideo3();
        if (video3 != null) {
            stmt.bindString(19, video3);
        }

        String freshTime = entity.getFreshTime();
        if (freshTime != null) {
            stmt.bindString(20, freshTime);
        }

        String androidGif1 = entity.getAndroidGif1();
        if (androidGif1 != null) {
            stmt.bindString(21, androidGif1);
        }

        String androidGif2 = entity.getAndroidGif2();
        if (androidGif2 != null) {
            stmt.bindString(22, androidGif2);
        }

        String androidGif3 = entity.getAndroidGif3();
        if (androidGif3 != null) {
            stmt.bindString(23, androidGif3);
        }

        String isAIDateTopic = entity.getIsAIDateTopic();
        if (isAIDateTopic != null) {
            stmt.bindString(24, isAIDateTopic);
        }

        String isAiTopic = entity.getIsAiTopic();
        if (isAiTopic != null) {
            stmt.bindString(25, isAiTopic);
        }

        String playMode = entity.getPlayMode();
        if (playMode != null) {
            stmt.bindString(26, playMode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SplashAdEntity entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(2, startTime);
        }

        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(3, endTime);
        }

        String linkType = entity.getLinkType();
        if (linkType != null) {
            stmt.bindString(4, linkType);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(5, link);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }

        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(7, level);
        }

        String newsTitle = entity.getNewsTitle();
        if (newsTitle != null) {
            stmt.bindString(8, newsTitle);
        }

        String showType = entity.getShowType();
        if (showType != null) {
            stmt.bindString(9, showType);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(10, description);
        }

        String iosPicture1 = entity.getIosPicture1();
        if (iosPicture1 != null) {
            stmt.bindString(11, iosPicture1);
        }

        String iosPicture2 = entity.getIosPicture2();
        if (iosPicture2 != null) {
            stmt.bindString(12, iosPicture2);
        }

        String androidPicture1 = entity.getAndroidPicture1();
        if (androidPicture1 != null) {
            stmt.bindString(13, androidPicture1);
        }

        String androidPicture2 = entity.getAndroidPicture2();
        if (androidPicture2 != null) {
            stmt.bindString(14, androidPicture2);
        }

        String androidPicture3 = entity.getAndroidPicture3();
        if (androidPicture3 != null) {
            stmt.bindString(15, androidPicture3);
        }

        String showWifiPreload = entity.getShowWifiPreload();
        if (showWifiPreload != null) {
            stmt.bindString(16, showWifiPreload);
        }

        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(17, video);
        }

        String video2 = entity.getVideo2();
        if (video2 != null) {
            stmt.bindString(18, video2);
        }

        String video3 = entity.getVideo3();
        if (video3 != null) {
            stmt.bindString(19, video3);
        }

        String freshTime = entity.getFreshTime();
        if (freshTime != null) {
            stmt.bindString(20, freshTime);
        }

        String androidGif1 = entity.getAndroidGif1();
        if (androidGif1 != null) {
            stmt.bindString(21, androidGif1);
        }

        String androidGif2 = entity.getAndroidGif2();
        if (androidGif2 != null) {
            stmt.bindString(22, androidGif2);
        }

        String androidGif3 = entity.getAndroidGif3();
        if (androidGif3 != null) {
            stmt.bindString(23, androidGif3);
        }

        String isAIDateTopic = entity.getIsAIDateTopic();
        if (isAIDateTopic != null) {
            stmt.bindString(24, isAIDateTopic);
        }

        String isAiTopic = entity.getIsAiTopic();
        if (isAiTopic != null) {
            stmt.bindString(25, isAiTopic);
        }

        String playMode = entity.getPlayMode();
        if (playMode != null) {
            stmt.bindString(26, playMode);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public SplashAdEntity readEntity(Cursor cursor, int offset) {
        SplashAdEntity entity = new SplashAdEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // startTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // endTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // linkType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // link
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // icon
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // level
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // newsTitle
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // showType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // description
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // iosPicture1
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // iosPicture2
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // androidPicture1
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // androidPicture2
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // androidPicture3
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // showWifiPreload
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // video
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // video2
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // video3
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // freshTime
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // androidGif1
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // androidGif2
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // androidGif3
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // isAIDateTopic
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // isAiTopic
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // playMode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SplashAdEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStartTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEndTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLinkType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLink(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIcon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLevel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNewsTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setShowType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDescription(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIosPicture1(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIosPicture2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAndroidPicture1(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAndroidPicture2(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAndroidPicture3(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setShowWifiPreload(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setVideo(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setVideo2(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setVideo3(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFreshTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAndroidGif1(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAndroidGif2(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setAndroidGif3(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIsAIDateTopic(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIsAiTopic(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setPlayMode(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
    }

    @Override
    protected final String updateKeyAfterInsert(SplashAdEntity entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(SplashAdEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SplashAdEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
