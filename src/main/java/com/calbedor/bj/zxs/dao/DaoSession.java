/*
 * Holds one instance of each of the 23 table DAOs for a single session, built from the
 * configuration map that DaoMaster fills when it registers the DAO classes. The constructor copies
 * each DAO's configuration and gives the copy an identity scope of the requested type. It then
 * creates the DAO on that copy with a reference back to this session and registers it under its
 * entity class. The copied configurations are the state this session shares with its DAOs: each
 * DAO caches entities in the scope its configuration holds, and clearAllCaches empties those
 * scopes. Getters return the same DAO instances for the life of the session.
 */
package com.calbedor.bj.zxs.dao;

import com.api.entity.ChangeCityHistoryEntity;
import com.api.entity.ChannelEntity;
import com.api.entity.CommentEntity;
import com.api.entity.ConCernEntity;
import com.api.entity.Collect4Show;
import com.api.entity.Collect4Upload;
import com.api.entity.DynamicH5HeightEntity;
import com.api.entity.HistoryReadEntity;
import com.api.entity.HistoryReadRedTipEntity;
import com.api.entity.LiveListEntity;
import com.api.entity.LocalZanRecordEntity;
import com.api.entity.MyLoadEntity;
import com.api.entity.NetCacheEntity;
import com.api.entity.NewsContentCacheEntity;
import com.api.entity.PointsActionHistoryEntity;
import com.api.entity.PointsEnableEntity;
import com.api.entity.PointsTimingEntity;
import com.api.entity.ScrollRecordEntity;
import com.api.entity.SplashAdEntity;
import com.api.entity.SubscribeEntity;
import com.api.entity.VideoChannelEntity;
import com.api.entity.WeatherEntity;
import com.api.entity.ZaoWanPaperPlayProgress;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configurations; each holds the identity scope its DAO
     * caches entities in, which is why clearAllCaches works through these fields rather than
     * through the DAOs.
     */
    private final DaoConfig historyReadConfig;
    private final DaoConfig pointsActionHistoryConfig;
    private final DaoConfig scrollRecordConfig;
    private final DaoConfig pointsTimingConfig;
    private final DaoConfig liveListConfig;
    private final DaoConfig newsContentCacheConfig;
    private final DaoConfig videoChannelConfig;
    private final DaoConfig weatherConfig;
    private final DaoConfig collect4ShowConfig;
    private final DaoConfig collect4UploadConfig;
    private final DaoConfig splashAdConfig;
    private final DaoConfig dynamicH5HeightConfig;
    private final DaoConfig pointsEnableConfig;
    private final DaoConfig subscribeConfig;
    private final DaoConfig historyReadRedTipConfig;
    private final DaoConfig myLoadConfig;
    private final DaoConfig netCacheConfig;
    private final DaoConfig channelConfig;
    private final DaoConfig changeCityHistoryConfig;
    private final DaoConfig commentConfig;
    private final DaoConfig localZanRecordConfig;
    private final DaoConfig conCernConfig;
    private final DaoConfig zaoWanPaperPlayProgressConfig;

    /**
     * Created once in the constructor and shared by every caller of this session, so while a scope
     * caches them, entities loaded by one caller are the same objects another caller gets for that
     * key.
     */
    private final HistoryReadEntityDao historyReadEntityDao;
    private final PointsActionHistoryEntityDao pointsActionHistoryEntityDao;
    private final ScrollRecordEntityDao scrollRecordEntityDao;
    private final PointsTimingEntityDao pointsTimingEntityDao;
    private final LiveListEntityDao liveListEntityDao;
    private final NewsContentCacheEntityDao newsContentCacheEntityDao;
    private final VideoChannelEntityDao videoChannelEntityDao;
    private final WeatherEntityDao weatherEntityDao;
    private final Collect4ShowDao collect4ShowDao;
    private final Collect4UploadDao collect4UploadDao;
    private final SplashAdEntityDao splashAdEntityDao;
    private final DynamicH5HeightEntityDao dynamicH5HeightEntityDao;
    private final PointsEnableEntityDao pointsEnableEntityDao;
    private final SubscribeEntityDao subscribeEntityDao;
    private final HistoryReadRedTipEntityDao historyReadRedTipEntityDao;
    private final MyLoadEntityDao myLoadEntityDao;
    private final NetCacheEntityDao netCacheEntityDao;
    private final ChannelEntityDao channelEntityDao;
    private final ChangeCityHistoryEntityDao changeCityHistoryEntityDao;
    private final CommentEntityDao commentEntityDao;
    private final LocalZanRecordEntityDao localZanRecordEntityDao;
    private final ConCernEntityDao conCernEntityDao;
    private final ZaoWanPaperPlayProgressDao zaoWanPaperPlayProgressDao;

    /**
     * type decides the cache each DAO gets, for example IdentityScopeType.Session from
     * DaoMaster.newSession(); daoConfigMap must hold an entry for every DAO class listed below.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning comes first so the scope created on the next line belongs to this session alone,
        // not to the master's entry, which every session built from the same DaoMaster reads.
        historyReadConfig = daoConfigMap.get(HistoryReadEntityDao.class).clone();
        // Creates a fresh, empty scope of the requested type on the copy; with
        // IdentityScopeType.None no cache is kept.
        historyReadConfig.initIdentityScope(type);

        // The same clone-then-scope pattern repeats for every DAO below; each pair is independent,
        // and each only has to come before its DAO is created.
        pointsActionHistoryConfig = daoConfigMap.get(PointsActionHistoryEntityDao.class).clone();
        pointsActionHistoryConfig.initIdentityScope(type);

        scrollRecordConfig = daoConfigMap.get(ScrollRecordEntityDao.class).clone();
        scrollRecordConfig.initIdentityScope(type);

        pointsTimingConfig = daoConfigMap.get(PointsTimingEntityDao.class).clone();
        pointsTimingConfig.initIdentityScope(type);

        liveListConfig = daoConfigMap.get(LiveListEntityDao.class).clone();
        liveListConfig.initIdentityScope(type);

        newsContentCacheConfig = daoConfigMap.get(NewsContentCacheEntityDao.class).clone();
        newsContentCacheConfig.initIdentityScope(type);

        videoChannelConfig = daoConfigMap.get(VideoChannelEntityDao.class).clone();
        videoChannelConfig.initIdentityScope(type);

        weatherConfig = daoConfigMap.get(WeatherEntityDao.class).clone();
        weatherConfig.initIdentityScope(type);

        collect4ShowConfig = daoConfigMap.get(Collect4ShowDao.class).clone();
        collect4ShowConfig.initIdentityScope(type);

        // Collect4UploadDao keys on a Long dbId, so this scope maps dbId values to Collect4Upload
        // objects.
        collect4UploadConfig = daoConfigMap.get(Collect4UploadDao.class).clone();
        collect4UploadConfig.initIdentityScope(type);

        splashAdConfig = daoConfigMap.get(SplashAdEntityDao.class).clone();
        splashAdConfig.initIdentityScope(type);

        dynamicH5HeightConfig = daoConfigMap.get(DynamicH5HeightEntityDao.class).clone();
        dynamicH5HeightConfig.initIdentityScope(type);

        pointsEnableConfig = daoConfigMap.get(PointsEnableEntityDao.class).clone();
        pointsEnableConfig.initIdentityScope(type);

        subscribeConfig = daoConfigMap.get(SubscribeEntityDao.class).clone();
        subscribeConfig.initIdentityScope(type);

        historyReadRedTipConfig = daoConfigMap.get(HistoryReadRedTipEntityDao.class).clone();
        historyReadRedTipConfig.initIdentityScope(type);

        myLoadConfig = daoConfigMap.get(MyLoadEntityDao.class).clone();
        myLoadConfig.initIdentityScope(type);

        netCacheConfig = daoConfigMap.get(NetCacheEntityDao.class).clone();
        netCacheConfig.initIdentityScope(type);

        channelConfig = daoConfigMap.get(ChannelEntityDao.class).clone();
        channelConfig.initIdentityScope(type);

        changeCityHistoryConfig = daoConfigMap.get(ChangeCityHistoryEntityDao.class).clone();
        changeCityHistoryConfig.initIdentityScope(type);

        commentConfig = daoConfigMap.get(CommentEntityDao.class).clone();
        commentConfig.initIdentityScope(type);

        localZanRecordConfig = daoConfigMap.get(LocalZanRecordEntityDao.class).clone();
        localZanRecordConfig.initIdentityScope(type);

        conCernConfig = daoConfigMap.get(ConCernEntityDao.class).clone();
        conCernConfig.initIdentityScope(type);

        zaoWanPaperPlayProgressConfig = daoConfigMap.get(ZaoWanPaperPlayProgressDao.class).clone();
        zaoWanPaperPlayProgressConfig.initIdentityScope(type);

        // All configurations are ready before any DAO exists; each DAO keeps its own configuration
        // and a reference to this session.
        historyReadEntityDao = new HistoryReadEntityDao(historyReadConfig, this);
        pointsActionHistoryEntityDao = new PointsActionHistoryEntityDao(pointsActionHistoryConfig, this);
        scrollRecordEntityDao = new ScrollRecordEntityDao(scrollRecordConfig, this);
        pointsTimingEntityDao = new PointsTimingEntityDao(pointsTimingConfig, this);
        liveListEntityDao = new LiveListEntityDao(liveListConfig, this);
        newsContentCacheEntityDao = new NewsContentCacheEntityDao(newsContentCacheConfig, this);
        videoChannelEntityDao = new VideoChannelEntityDao(videoChannelConfig, this);
        weatherEntityDao = new WeatherEntityDao(weatherConfig, this);
        collect4ShowDao = new Collect4ShowDao(collect4ShowConfig, this);
        // Uses the collect4UploadConfig copy, so entities inserted or loaded through this DAO are
        // cached in this session's scope only.
        collect4UploadDao = new Collect4UploadDao(collect4UploadConfig, this);
        splashAdEntityDao = new SplashAdEntityDao(splashAdConfig, this);
        dynamicH5HeightEntityDao = new DynamicH5HeightEntityDao(dynamicH5HeightConfig, this);
        pointsEnableEntityDao = new PointsEnableEntityDao(pointsEnableConfig, this);
        subscribeEntityDao = new SubscribeEntityDao(subscribeConfig, this);
        historyReadRedTipEntityDao = new HistoryReadRedTipEntityDao(historyReadRedTipConfig, this);
        myLoadEntityDao = new MyLoadEntityDao(myLoadConfig, this);
        netCacheEntityDao = new NetCacheEntityDao(netCacheConfig, this);
        channelEntityDao = new ChannelEntityDao(channelConfig, this);
        changeCityHistoryEntityDao = new ChangeCityHistoryEntityDao(changeCityHistoryConfig, this);
        commentEntityDao = new CommentEntityDao(commentConfig, this);
        localZanRecordEntityDao = new LocalZanRecordEntityDao(localZanRecordConfig, this);
        conCernEntityDao = new ConCernEntityDao(conCernConfig, this);
        zaoWanPaperPlayProgressDao = new ZaoWanPaperPlayProgressDao(zaoWanPaperPlayProgressConfig, this);

        // Maps each entity class to its DAO so the base session's entity-level calls, such as
        // insert or delete with an entity, find the DAO by the entity's class; an entity type with
        // no line here cannot be handled that way.
        registerDao(HistoryReadEntity.class, historyReadEntityDao);
        registerDao(PointsActionHistoryEntity.class, pointsActionHistoryEntityDao);
        registerDao(ScrollRecordEntity.class, scrollRecordEntityDao);
        registerDao(PointsTimingEntity.class, pointsTimingEntityDao);
        registerDao(LiveListEntity.class, liveListEntityDao);
        registerDao(NewsContentCacheEntity.class, newsContentCacheEntityDao);
        registerDao(VideoChannelEntity.class, videoChannelEntityDao);
        registerDao(WeatherEntity.class, weatherEntityDao);
        registerDao(Collect4Show.class, collect4ShowDao);
        // Collect4Upload objects passed to the session go to collect4UploadDao and so to the
        // COLLECT4_UPLOAD table.
        registerDao(Collect4Upload.class, collect4UploadDao);
        registerDao(SplashAdEntity.class, splashAdEntityDao);
        registerDao(DynamicH5HeightEntity.class, dynamicH5HeightEntityDao);
        registerDao(PointsEnableEntity.class, pointsEnableEntityDao);
        registerDao(SubscribeEntity.class, subscribeEntityDao);
        registerDao(HistoryReadRedTipEntity.class, historyReadRedTipEntityDao);
        registerDao(MyLoadEntity.class, myLoadEntityDao);
        registerDao(NetCacheEntity.class, netCacheEntityDao);
        registerDao(ChannelEntity.class, channelEntityDao);
        registerDao(ChangeCityHistoryEntity.class, changeCityHistoryEntityDao);
        registerDao(CommentEntity.class, commentEntityDao);
        registerDao(LocalZanRecordEntity.class, localZanRecordEntityDao);
        registerDao(ConCernEntity.class, conCernEntityDao);
        // Registration comes after every DAO is built, since each call needs the finished
        // instance.
        registerDao(ZaoWanPaperPlayProgress.class, zaoWanPaperPlayProgressDao);
    }
    
    /**
     * Empties every cached entity map, so the next load through any DAO reads the row from the
     * database and builds a new object instead of returning a cached one; objects callers already
     * hold are not changed. This is needed after rows were changed without going through these
     * DAOs.
     */
    public void clearAllCaches(){
        // With IdentityScopeType.None these configurations hold no scope, so there is nothing to
        // clear.
        historyReadConfig.clearIdentityScope();
        pointsActionHistoryConfig.clearIdentityScope();
        scrollRecordConfig.clearIdentityScope();
        pointsTimingConfig.clearIdentityScope();
        liveListConfig.clearIdentityScope();
        newsContentCacheConfig.clearIdentityScope();
        videoChannelConfig.clearIdentityScope();
        weatherConfig.clearIdentityScope();
        collect4ShowConfig.clearIdentityScope();
        collect4UploadConfig.clearIdentityScope();
        splashAdConfig.clearIdentityScope();
        dynamicH5HeightConfig.clearIdentityScope();
        pointsEnableConfig.clearIdentityScope();
        subscribeConfig.clearIdentityScope();
        historyReadRedTipConfig.clearIdentityScope();
        myLoadConfig.clearIdentityScope();
        netCacheConfig.clearIdentityScope();
        channelConfig.clearIdentityScope();
        changeCityHistoryConfig.clearIdentityScope();
        commentConfig.clearIdentityScope();
        localZanRecordConfig.clearIdentityScope();
        conCernConfig.clearIdentityScope();
        // A configuration left out of this list would keep serving cached entities after the call.
        zaoWanPaperPlayProgressConfig.clearIdentityScope();
    }

    /**
     * Returns the instance created in the constructor; repeated calls give the same object, not a
     * new DAO.
     */
    public HistoryReadEntityDao getHistoryReadEntityDao() {
        return historyReadEntityDao;
    }

    public PointsActionHistoryEntityDao getPointsActionHistoryEntityDao() {
        return pointsActionHistoryEntityDao;
    }

    public ScrollRecordEntityDao getScrollRecordEntityDao() {
        return scrollRecordEntityDao;
    }

    public PointsTimingEntityDao getPointsTimingEntityDao() {
        return pointsTimingEntityDao;
    }

    public LiveListEntityDao getLiveListEntityDao() {
        return liveListEntityDao;
    }

    public NewsContentCacheEntityDao getNewsContentCacheEntityDao() {
        return newsContentCacheEntityDao;
    }

    public VideoChannelEntityDao getVideoChannelEntityDao() {
        return videoChannelEntityDao;
    }

    public WeatherEntityDao getWeatherEntityDao() {
        return weatherEntityDao;
    }

    /**
     * Collect4ShowDao has its own configuration and scope apart from Collect4UploadDao, so caching
     * in one does not affect the other.
     */
    public Collect4ShowDao getCollect4ShowDao() {
        return collect4ShowDao;
    }

    /**
     * The DAO for COLLECT4_UPLOAD rows; its key is dbId, written back after each insert.
     */
    public Collect4UploadDao getCollect4UploadDao() {
        return collect4UploadDao;
    }

    public SplashAdEntityDao getSplashAdEntityDao() {
        return splashAdEntityDao;
    }

    /**
     * The DAO for the dynamicH5Height table, where ITEM_ID must be unique.
     */
    public DynamicH5HeightEntityDao getDynamicH5HeightEntityDao() {
        return dynamicH5HeightEntityDao;
    }

    public PointsEnableEntityDao getPointsEnableEntityDao() {
        return pointsEnableEntityDao;
    }

    public SubscribeEntityDao getSubscribeEntityDao() {
        return subscribeEntityDao;
    }

    public HistoryReadRedTipEntityDao getHistoryReadRedTipEntityDao() {
        return historyReadRedTipEntityDao;
    }

    public MyLoadEntityDao getMyLoadEntityDao() {
        return myLoadEntityDao;
    }

    public NetCacheEntityDao getNetCacheEntityDao() {
        return netCacheEntityDao;
    }

    public ChannelEntityDao getChannelEntityDao() {
        return channelEntityDao;
    }

    public ChangeCityHistoryEntityDao getChangeCityHistoryEntityDao() {
        return changeCityHistoryEntityDao;
    }

    public CommentEntityDao getCommentEntityDao() {
        return commentEntityDao;
    }

    public LocalZanRecordEntityDao getLocalZanRecordEntityDao() {
        return localZanRecordEntityDao;
    }

    public ConCernEntityDao getConCernEntityDao() {
        return conCernEntityDao;
    }

    /**
     * Like the other getters, this never returns null once the constructor has finished.
     */
    public ZaoWanPaperPlayProgressDao getZaoWanPaperPlayProgressDao() {
        return zaoWanPaperPlayProgressDao;
    }

}
