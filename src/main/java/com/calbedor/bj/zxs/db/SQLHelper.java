/*
 * Defines the table and column names for the app's SQLite database "database.db" at schema version
 * 6, and creates, upgrades and downgrades that schema. getInstance hands out one shared helper.
 * onCreate builds the is_reading, channel, news and table_zb_preview tables inside one
 * transaction. onUpgrade runs a falling-through switch, so each stored version replays every later
 * step in order. onDowngrade rebuilds the channel table, keeping its core columns. Each statement
 * passes through an instanceof check that sends it to NBSSQLiteInstrumentation.execSQL whenever db
 * is non-null.
 */
package com.calbedor.bj.zxs.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

@NBSInstrumented
public class SQLHelper extends SQLiteOpenHelper {

    /**
     * Shared helper, created on the first getInstance call. closeInstance closes it but leaves the
     * field set, so later getInstance calls return this same object.
     */
    private static SQLHelper instance;
    /**
     * Context passed to the constructor, kept only so getContext can return it.
     */
    private Context context;

    /**
     * 数据库表名
     */
    public static final String READING = "reading";//是否已经阅读
    public static final String CHANNEL = "channel";
    public static final String IMG_NEWS = "img_news";//头图新闻列表
    public static final String NEWS = "news";
    public static final String TOP_NEWS = "top_news";
    public static final String YINGXIANG = "yingxiang";

    //微直播回看数据库
    public static final String TABLE_ZB_PREVIEW = "table_zb_preview";



    public static final String IS_READING = "is_reading";
    public static final String IS_READING_ID = "is_reading_id";
    /**
     * Shared by onCreate and the version-5 upgrade step, so a fresh install and an upgraded
     * database get the same table_zb_preview layout. "if not exists" makes a second run do
     * nothing.
     */
    public static final String CREATE_ZB_PREVIEW_SQL = "create table if not exists table_zb_preview" +
            "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "news_id TEXT , " +
            "picture TEXT , " +
            "title TEXT , " +
            "pubtime TEXT , " +
            "status TEXT , " +
            "classify TEXT, " +
            "hashcode TEXT)";

    /**
     * 影像字段
     */
    public static final String YINGXIANG_TYPE = "yingxiang_type";//影像分类的type
    public static final String YINGXIANG_LIST_URL = "yingxiang_list_url";//影像列表请求的url
    public static final String YINGXIANG_LIST_TIME = "yingxiang_list_time";//影像列表数据的缓存时间
    public static final String YINGXIANG_LIST_JSON = "yingxiang_list_json";//影像列表数据的json

    /**
     * 栏目表字段
     */
    public static final String ORDER_ID = "orderId";//序号
    public static final String SELECTED = "selected";//是否是已选择
    public static final String CHANNEL_TYPE = "channel_type";//栏目类型
    public static final String IS_CITY = "isCity";//是否是城市台
    public static final String IS_HUAMEI = "isHuamei";//是否是华媒号
    public static final String IS_QIAO_XIANG = "isQiaoXiang";//是否是侨乡网站
    public static final String CPT = "cpt";//栏目数字ID
    public static final String CHANNEL_CID = "channel_cid";
    public static final String CHANNEL_URL = "channel_url";
    public static final String CHANNEL_FNAME = "channel_fname";
    public static final String CHANNEL_CNAME = "channel_cname";

    /**
    新闻列表缓存Json字段
     */

    public static final String NEWS_LIST_URL = "news_list_url";//新闻列表请求的url
    public static final String NEWS_LIST_JSON = "news_list_json";
    public static final String NEWS_LIST_TIME = "news_list_time";

    /**
     * 置顶新闻缓存字段
     */
    public static final String NEWS_TOP_URL = "news_Top_url";//置顶新闻列表请求的url
    public static final String NEWS_TOP_JSON = "news_Top_json";//置顶新闻列表数据的json
    public static final String NEWS_TOP_TIME = "news_Top_time";//置顶新闻列表数据的请求时间

    /**
     * 图片新闻缓存Json字段
     */

    public static final String IMG_NEWS_LIST_URL = "img_news_list_url";//新闻列表请求的url
    public static final String IMG_NEWS_LIST_JSON = "img_news_list_json";//新闻列表数据的json
    public static final String IMG_NEWS_LIST_TIME = "img_news_list_time";

    /**
     * 图片新闻置顶缓存字段
     */
    public static final String IMG_TOP_NEWS = "img_top_news";//置顶模块
    public static final String IMG_NEWS_TOP_URL = "img_news_Top_url";//置顶新闻列表请求的url
    public static final String IMG_NEWS_TOP_JSON = "img_news_Top_json";//置顶新闻列表数据的json
    public static final String IMG_NEWS_TOP_TIME = "img_news_Top_time";//置顶新闻列表数据的请求时间


    public static final String ID_COLUMN = "id";
    public static final String NAME_COLUMN = "name";
    public static final String CONTENT_COLUMN = "content";
    public static final String NEWS_PERSON = "news_person";
    public static final String NEWS_TIME = "news_time";
    public static final String IMAGE_URL = "image_url";
    public static final String NEWS_URL = "news_url";
    public static final String NEWS_TOP = "news_top";//置顶新闻字段
    public static final String NEWS_COMMON = "news_common";//普通新闻字段
    public static final String NICKNAME = "nickname";//用户昵称
    public static final String PHONE_NUM = "phonenum";//手机号
    public static final String PASSWORD = "password";//密码
    public static final String HEAD_IMAGE = "headimage";//头像
    public static final String USERS = "users";

    public static final String DATABASE_NAME = "database.db";
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade with the stored version.
     * onUpgrade's switch has steps only for old versions 1 to 5, so a new version needs its own
     * case added before default.
     */
    public static final int DATABASE_VERSION = 6;
    public static final String SAVE_TYPE = "save_type";

    public SQLHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Synchronized lazy singleton. Only the context from the very first call is kept, and
     * arguments on later calls are ignored.
     */
    public static synchronized SQLHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SQLHelper(context);
        }

        return instance;
    }

    /**
     * Synchronized with getInstance, so closing cannot overlap with the first creation of the
     * instance.
     */
    public static synchronized void closeInstance() {
        if (instance != null) {
            instance.close();
        }
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All four create statements are committed together by the setTransactionSuccessful and
        // endTransaction calls at the end of this method.
        db.beginTransaction();
        // 是否已经阅读表
        if (!(db instanceof SQLiteDatabase)) {
            // db is declared as SQLiteDatabase, so instanceof is true for every non-null db and
            // the else branch is the one that runs. The same if/else pair wraps every statement in
            // this class.
            db.execSQL("create table if not exists " + IS_READING
                    + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "is_reading_id TEXT )");
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, "create table if not exists " + IS_READING
                    + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "is_reading_id TEXT )");
        }

        // The channel table already carries isCity, isHuamei, isQiaoXiang, cpt, channel_fname and
        // channel_cname. A fresh install therefore needs none of the column additions in
        // onUpgrade.
        if (!(db instanceof SQLiteDatabase)) {
            // 栏目信息表
            db.execSQL("create table if not exists " + CHANNEL
                    + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "id INTEGER , "
                    + "name TEXT , "
                    + CHANNEL_CID + " TEXT , "
                    + CHANNEL_URL + " TEXT , "
                    + CHANNEL_FNAME + " TEXT , "
                    + CHANNEL_CNAME + " TEXT , "
                    + CHANNEL_TYPE + " TEXT , "
                    + ORDER_ID + " INTEGER , "
                    + SELECTED + " SELECTED,"
                    + IS_CITY + " TEXT, "
                    + IS_HUAMEI + " TEXT,"
                    + IS_QIAO_XIANG + " TEXT,"
                    + CPT + " TEXT)");

        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, "create table if not exists " + CHANNEL
                    + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "id INTEGER , "
                    + "name TEXT , "
                    + CHANNEL_CID + " TEXT , "
                    + CHANNEL_URL + " TEXT , "
                    + CHANNEL_FNAME + " TEXT , "
                    + CHANNEL_CNAME + " TEXT , "
                    + CHANNEL_TYPE + " TEXT , "
                    + ORDER_ID + " INTEGER , "
                    + SELECTED + " SELECTED,"
                    + IS_CITY + " TEXT, "
                    + IS_HUAMEI + " TEXT,"
                    + IS_QIAO_XIANG + " TEXT,"
                    + CPT + " TEXT)");
        }
        // One row per cached news list: the request url, its time and the raw JSON.
        if (!(db instanceof SQLiteDatabase)) {
            //新闻缓存
            db.execSQL("create table if not exists " + NEWS
                    + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + NEWS_LIST_URL + " TEXT , "
                    + NEWS_LIST_TIME + " TEXT , "
                    + NEWS_LIST_JSON + " TEXT)");
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, "create table if not exists " + NEWS
                    + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + NEWS_LIST_URL + " TEXT , "
                    + NEWS_LIST_TIME + " TEXT , "
                    + NEWS_LIST_JSON + " TEXT)");
        }


        if (!(db instanceof SQLiteDatabase)) {
           //建立预告数据库
            db.execSQL(CREATE_ZB_PREVIEW_SQL);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, SQLHelper.CREATE_ZB_PREVIEW_SQL);
        }


        // Marks the transaction successful so that endTransaction commits the tables instead of
        // rolling them back.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The upgrade steps run in one transaction that is committed at the end of the method.
        db.beginTransaction();
        // There are no breaks, so execution starts at the stored version and falls through every
        // later case. For example, oldVersion 2 adds the channel_fname, channel_cname, isQiaoXiang
        // and cpt columns, drops the three image-news tables, and then creates table_zb_preview.
        switch (oldVersion) {
            case 1:
                // isHuamei is added unconditionally. isCity is added only when containsColumn
                // reports that it is absent.
                DBUtil.addColumns(db, CHANNEL, new String[]{IS_HUAMEI});
                if (!DBUtil.containsColumn(db, CHANNEL, IS_CITY)) {
                    DBUtil.addColumns(db, CHANNEL, new String[]{IS_CITY});
                }

                case 2:
                    // channel_fname and channel_cname are added unconditionally. isQiaoXiang and
                    // cpt are each checked with containsColumn before being added.
                    DBUtil.addColumns(db, CHANNEL, CHANNEL_FNAME, CHANNEL_CNAME);
                    if (!DBUtil.containsColumn(db, CHANNEL, IS_QIAO_XIANG)) {
                        DBUtil.addColumns(db, CHANNEL, new String[]{IS_QIAO_XIANG});
                    }
                    if (!DBUtil.containsColumn(db, CHANNEL, CPT)) {
                        DBUtil.addColumns(db, CHANNEL, new String[]{CPT});
                    }

                // Versions 3 and 4 share this step, which drops the top_news, img_news and
                // img_top_news cache tables. "if exists" lets a table that is already missing pass
                // without error.
                case 3:
                case 4:
                    // 清除图片新闻缓存
                    if (!(db instanceof SQLiteDatabase)) {
                        db.execSQL("DROP TABLE if exists " + TOP_NEWS);
                    } else {
                        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, "DROP TABLE if exists " + TOP_NEWS);
                    }

                    if (!(db instanceof SQLiteDatabase)) {
                        db.execSQL("DROP TABLE if exists " + IMG_NEWS);
                    } else {
                        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, "DROP TABLE if exists " + IMG_NEWS);
                    }

                    if (!(db instanceof SQLiteDatabase)) {
                        db.execSQL("DROP TABLE if exists " + IMG_TOP_NEWS);
                    } else {
                        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, "DROP TABLE if exists " + IMG_TOP_NEWS);
                    }

                // Databases from version 5 or earlier get the live-preview table here, built from
                // the same SQL that onCreate uses.
                case 5:
                    // 建立预告数据库
                    if (!(db instanceof SQLiteDatabase)) {
                        db.execSQL(CREATE_ZB_PREVIEW_SQL);
                    } else {
                        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, CREATE_ZB_PREVIEW_SQL);
                    }
                // Any other old version matches no case, so nothing changes apart from the commit
                // below.
                default:
                    break;

        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Android's default onDowngrade throws a SQLiteException. Catching it lets the channel
            // rebuild below still run.
            super.onDowngrade(db, oldVersion, newVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rebuilds channel under the current layout: rename the old table, create a new one, copy
        // the rows across, and drop the old copy.
        if (newVersion < oldVersion) {
            //修改旧表名为临时表名
            if (!(db instanceof SQLiteDatabase)) {
                // Renaming keeps the existing rows safe while a fresh table is created under the
                // original name.
                db.execSQL("ALTER TABLE " + CHANNEL + " RENAME TO " + CHANNEL + "_temp");
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, "ALTER TABLE " + CHANNEL + " RENAME TO " + CHANNEL + "_temp");
            }

            //创建新表
            if (!(db instanceof SQLiteDatabase)) {
                // 栏目信息表
                db.execSQL("create table if not exists " + CHANNEL
                        + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "id INTEGER , "
                        + "name TEXT , "
                        + CHANNEL_CID + " TEXT , "
                        + CHANNEL_URL + " TEXT , "
                        + CHANNEL_FNAME + " TEXT , "
                        + CHANNEL_CNAME + " TEXT , "
                        + CHANNEL_TYPE + " TEXT , "
                        + ORDER_ID + " INTEGER , "
                        + SELECTED + " SELECTED,"
                        + IS_CITY + " TEXT, "
                        + IS_HUAMEI + " TEXT,"
                        + IS_QIAO_XIANG + " TEXT,"
                        + CPT + " TEXT)");
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, "create table if not exists " + CHANNEL
                        + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "id INTEGER , "
                        + "name TEXT , "
                        + CHANNEL_CID + " TEXT , "
                        + CHANNEL_URL + " TEXT , "
                        + CHANNEL_FNAME + " TEXT , "
                        + CHANNEL_CNAME + " TEXT , "
                        + CHANNEL_TYPE + " TEXT , "
                        + ORDER_ID + " INTEGER , "
                        + SELECTED + " SELECTED,"
                        + IS_CITY + " TEXT, "
                        + IS_HUAMEI + " TEXT,"
                        + IS_QIAO_XIANG + " TEXT,"
                        + CPT + " TEXT)");
            }


            //向新表插入旧表的数据
            if (!(db instanceof SQLiteDatabase)) {
                // Copies _id, id, name, channel_cid, channel_url, channel_type, orderId and
                // selected from channel_temp. isCity, isHuamei and isQiaoXiang are filled with the
                // literal "no", and cpt with an empty literal. channel_fname and channel_cname are
                // not copied, so they stay null.
                db.execSQL("insert into " + CHANNEL + " (_id, id, name, channel_cid, channel_url,channel_type, orderId, selected, isCity, isHuamei,isQiaoXiang,cpt) select _id, id, name, channel_cid, channel_url,channel_type, orderId, selected, \"no\", \"no\" ,\"no\",\"\" from " + CHANNEL + "_temp");
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, "insert into " + CHANNEL + " (_id, id, name, channel_cid, channel_url,channel_type, orderId, selected, isCity, isHuamei,isQiaoXiang,cpt) select _id, id, name, channel_cid, channel_url,channel_type, orderId, selected, \"no\", \"no\" ,\"no\",\"\" from " + CHANNEL + "_temp");
            }

            //删除旧表
            if (!(db instanceof SQLiteDatabase)) {
                // Removes the renamed table once its rows have been copied into the new channel
                // table.
                db.execSQL("DROP TABLE " + CHANNEL + "_temp");
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, "DROP TABLE " + CHANNEL + "_temp");
            }

        }
    }

}
