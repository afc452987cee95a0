package com.calbedor.bj.zxs.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes existing databases go through onUpgrade; with DevOpenHelper that
     * deletes every row in every table.
     */
    public static final int SCHEMA_VERSION = 30;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Every DAO must appear here, in dropAllTables, in the constructor's registerDaoClass list
        // and in DaoSession, or its table or config will be missing.
        HistoryReadEntityDao.createTable(db, ifNotExists);
        PointsActionHistoryEntityDao.createTable(db, ifNotExists);
        ScrollRecordEntityDao.createTable(db, ifNotExists);
        PointsTimingEntityDao.createTable(db, ifNotExists);
        LiveListEntityDao.createTable(db, ifNotExists);
        NewsContentCacheEntityDao.createTable(db, ifNotExists);
        VideoChannelEntityDao.createTable(db, ifNotExists);
        WeatherEntityDao.createTable(db, ifNotExists);
        Collect4ShowDao.createTable(db, ifNotExists);
        Collect4UploadDao.createTable(db, ifNotExists);
        SplashAdEntityDao.createTable(db, ifNotExists);
        DynamicH5HeightEntityDao.createTable(db, ifNotExists);
        PointsEnableEntityDao.createTable(db, ifNotExists);
        SubscribeEntityDao.createTable(db, ifNotExists);
        HistoryReadRedTipEntityDao.createTable(db, ifNotExists);
        MyLoadEntityDao.createTable(db, ifNotExists);
        NetCacheEntityDao.createTable(db, ifNotExists);
        ChannelEntityDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, an upgrade still succeeds when some tables were never created.
        HistoryReadEntityDao.dropTable(db, ifExists);
        PointsActionHistoryEntityDao.dropTable(db, ifExists);
        ScrollRecordEntityDao.dropTable(db, ifExists);
        PointsTimingEntityDao.dropTable(db, ifExists);
        LiveListEntityDao.dropTable(db, ifExists);
        NewsContentCacheEntityDao.dropTable(db, ifExists);
        VideoChannelEntityDao.dropTable(db, ifExists);
        WeatherEntityDao.dropTable(db, ifExists);
        Collect4ShowDao.dropTable(db, ifExists);
        Collect4UploadDao.dropTable(db, ifExists);
        SplashAdEntityDao.dropTable(db, ifExists);
        DynamicH5HeightEntityDao.dropTable(db, ifExists);
        PointsEnableEntityDao.dropTable(db, ifExists);
        SubscribeEntityDao.dropTable(db, ifExists);
        HistoryReadRedTipEntityDao.dropTable(db, ifExists);
        MyLoadEntityDao.dropTable(db, ifExists);
        NetCacheEntityDao.dropTable(db, ifExists);
        ChannelEntityDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Tables are created with ifNotExists false, so any table already present makes this
            // throw.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops before recreating, so no data survives any version increase.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static DaoSession openDevSession(Context context, String name) {
        // Uses DevOpenHelper, so a schema version bump on this path wipes all stored data.
        DatabaseOpenHelper helper = new DevOpenHelper(context, name);
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        return daoSession;
    }

    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform handle in StandardDatabase so the rest of greenDAO works against the
        // Database interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registered class gets a DaoConfig in daoConfigMap. DaoSession looks these up by
        // class, so an unregistered DAO makes its get return null and the clone throw.
        super(db, SCHEMA_VERSION);
        registerDaoClass(HistoryReadEntityDao.class);
        registerDaoClass(PointsActionHistoryEntityDao.class);
        registerDaoClass(ScrollRecordEntityDao.class);
        registerDaoClass(PointsTimingEntityDao.class);
        registerDaoClass(LiveListEntityDao.class);
        registerDaoClass(NewsContentCacheEntityDao.class);
        registerDaoClass(VideoChannelEntityDao.class);
        registerDaoClass(WeatherEntityDao.class);
        registerDaoClass(Collect4ShowDao.class);
        registerDaoClass(Collect4UploadDao.class);
        registerDaoClass(SplashAdEntityDao.class);
        registerDaoClass(DynamicH5HeightEntityDao.class);
        registerDaoClass(PointsEnableEntityDao.class);
        registerDaoClass(SubscribeEntityDao.class);
        registerDaoClass(HistoryReadRedTipEntityDao.class);
        registerDaoClass(MyLoadEntityDao.class);
        registerDaoClass(NetCacheEntityDao.class);
        registerDaoClass(ChannelEntityDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities per session, so loading the same key twice returns
        // the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
