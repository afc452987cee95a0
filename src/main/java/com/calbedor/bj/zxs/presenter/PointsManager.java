/*
 * Grants reward points for user actions and counts seconds of video, live and music playback
 * toward timed rewards. Each grant first passes a local check against greenDAO tables: a per-day
 * enable flag for each action type and a history of action/resource pairs, and only then is sent
 * through CreditsTaskApi. The three playback counters share one static Timer. A start call cancels
 * whatever is running, restores today's stored seconds and ticks once per second. A stop call
 * saves the counter with today's date so a later start on the same day can resume from it.
 */
package com.calbedor.bj.zxs.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.api.entity.PointsActionHistoryEntity;
import com.api.entity.PointsEnableEntity;
import com.api.entity.PointsTimingEntity;
import com.api.usercenter.CreditsTaskApi;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.dao.PointsActionHistoryEntityDao;
import com.calbedor.bj.zxs.dao.PointsEnableEntityDao;
import com.calbedor.bj.zxs.dao.PointsTimingEntityDao;
import com.calbedor.bj.zxs.db.DaoManager;
import com.calbedor.bj.zxs.event.PointGuideEvent;
import com.calbedor.bj.zxs.utils.TimeUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 积分处理器
 */
public class PointsManager {

    /**
     * Shared by all three start/stop pairs, so only one playback counter ticks at a time; each
     * start or stop cancels whatever task is current, whichever method started it.
     */
    private static Timer timer;
    /**
     * Seconds counted toward the next timed video reward; it is written by the timer thread and
     * read or reset by the start and stop calls.
     */
    private static int playVideoSeconds;
    private static int playLiveSeconds;
    private static int playMusicSeconds;

    static {
        timer = new Timer();
    }

    /**
     * 累积积分
     *
     * @param id            资源id
     * @param type          积分操作类型
     * @param activity
     */
    public static void reportAction(String id, PointsActionType type, Context activity) {
        // Points are granted at most once for each action type and resource id, and the history
        // row is saved before the report is sent.
        String account = AppConstant.ACCOUNT_NAME;
        if (canEarnPoints(id, type, account)) {
            saveActionHistory(id, type, account);
            new CreditsTaskApi().reportTask(type);
        }
    }

    /**
     * 累积积分——开启此积分累积功能的情况下可直接上传数据
     *
     * @param type
     * @param activity
     */
    public static void reportEnabledAction(PointsActionType type, Context activity) {
        // Unlike reportAction, no history is checked, so the same type can be reported any number
        // of times while its flag allows it.
        String account = AppConstant.ACCOUNT_NAME;
        if (isPointsEnabled(type, account)) {
            new CreditsTaskApi().reportTask(type);
        }
    }

    /**
     * 是否可以累积积分
     *
     * @param id
     * @param type
     * @param account
     * @return
     */
    private static boolean canEarnPoints(String id, PointsActionType type, String account) {
        // An empty account blocks every grant, and only an article read posts the guide event; the
        // account is checked before the id, so a guest reading an article with an empty id still
        // gets the event.
        if(TextUtils.isEmpty(account)) {
            if(type == PointsActionType.READ_ARTICLE) {
                EventBus.getDefault().post(new PointGuideEvent(type, id));
            }
            return false;
        }
        if(TextUtils.isEmpty(id)) {
            return false;
        }
        boolean enable;

        //是否开启此积分
        boolean isPointsEnabled = true;

        // A stored flag applies only when its timestamp falls on today's date as formatted by
        // TimeUtil; a flag of false saved yesterday is ignored and the type counts as enabled.
        PointsEnableEntity entity = DaoManager.getInstance().getSession().getPointsEnableEntityDao()
                .queryBuilder().where(PointsEnableEntityDao.Properties.Type.eq(type.getName()))
                .unique();
        if(entity != null && TimeUtil.formatDate(entity.getTime())
                .equals(TimeUtil.formatDate(System.currentTimeMillis()))) {
            isPointsEnabled = entity.getEnable();
        }
        //是否满足最大积分累积次数
        List<PointsActionHistoryEntity> list = DaoManager.getInstance().getSession().getPointsActionHistoryEntityDao()
                .queryBuilder().where(PointsActionHistoryEntityDao.Properties.Type.eq(type.getName()),
                        PointsActionHistoryEntityDao.Properties.Id.eq(id))
                .list();
        // An empty result means this type has never been recorded for this id; a single earlier
        // row blocks the grant, whatever its date.
        if(isPointsEnabled && list != null && list.size() <= 0) {
            enable = true;
        } else {
            enable = false;
        }

        return enable;
    }

    /**
     * 是否开启计分功能
     *
     * @param type
     * @param account
     * @return
     */
    private static boolean isPointsEnabled(PointsActionType type, String account) {
        // A guest starting live or video timing posts the guide event here; the timer tasks also
        // reach this check through reportEnabledAction on every threshold hit.
        if(TextUtils.isEmpty(account)) {
            if(type == PointsActionType.PLAY_LIVE || type == PointsActionType.PLAY_VIDEO) {
                EventBus.getDefault().post(new PointGuideEvent(type));
            }
            return false;
        }

        PointsEnableEntity entity = DaoManager.getInstance().getSession().getPointsEnableEntityDao()
                .queryBuilder().where(PointsEnableEntityDao.Properties.Type.eq(type.getName()))
                .unique();
        // With no row, or one saved on another day, the type defaults to enabled.
        if(entity != null && TimeUtil.formatDate(entity.getTime())
                .equals(TimeUtil.formatDate(System.currentTimeMillis()))) {
            return entity.getEnable();
        }
        return true;
    }

    /**
     * The account argument is not stored; a history row is keyed by type name and resource id
     * alone.
     */
    private static void saveActionHistory(String id, PointsActionType type, String account) {
        PointsActionHistoryEntity entity = new PointsActionHistoryEntity();
        entity.setId(id);
        entity.setType(type.getName());
        DaoManager.getInstance().getSession().getPointsActionHistoryEntityDao().insert(entity);
    }

    /**
     * Each getName string is the value stored in the Type column of the enable, history and timing
     * tables.
     */
    public enum PointsActionType {
        READ_ARTICLE ("read"),
        PLAY_VIDEO ( "playVideo"),
        PLAY_LIVE ("watchLive"),
        PLAY_MUSIC ("listen"),
        SHARE ("share"),
        COMMENT ("comment"),
        SAVE ("collection"),
        OPEN_APP("openApp"),
        LIKE("like"),//点赞
        SUBSCRIBE("subscribe"),//关注
        RECOMMEND("recommend");//定制

        private final String name;

        PointsActionType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static void startVideoTiming() {
        // A cancelled Timer accepts no new tasks, so a fresh Timer is created below after this
        // cancel.
        timer.cancel();
        PointsTimingEntity entity = null;
        List<PointsTimingEntity> list = DaoManager.getInstance().getSession().getPointsTimingEntityDao().queryBuilder().where(
                PointsTimingEntityDao.Properties.Type.eq(PointsActionType.PLAY_VIDEO.getName())
        ).list();
        if(list.size() > 0) {
            entity = list.get(0);
        }
        //存在同一天的，读取之前的值
        if(entity != null && entity.getDate().equals(TimeUtil.formatDate(System.currentTimeMillis()))) {
            // If the saved row is from an earlier day, the counter keeps its value in memory,
            // which a stop call left at 0.
            playVideoSeconds = entity.getTime();
        }

        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                ++playVideoSeconds;
                // On the timer's background thread, the report is sent when the count hits the
                // threshold exactly, and then the count starts over. If 50 seconds were stored
                // today and the threshold is 60, the tenth tick reports and resets to 0.
                if(playVideoSeconds == AppConstant.PLAY_VIDEO_POINTS_TIME) {
                    reportEnabledAction(PointsActionType.PLAY_VIDEO, AppApplication.getInstance());
                    playVideoSeconds = 0;
                }
            }
        };
        // With no delay, the first tick lands at once, so starting counts one second immediately.
        timer.schedule(task, 0, 1000);
    }

    public static void stopVideoTiming() {
        // Only the first stored row for the type is updated; if there is none, a row is inserted.
        // Either way the counter is stamped with today's date and zeroed.
        timer.cancel();
        PointsTimingEntity entity = null;
        List<PointsTimingEntity> list = DaoManager.getInstance().getSession().getPointsTimingEntityDao().queryBuilder().where(
                PointsTimingEntityDao.Properties.Type.eq(PointsActionType.PLAY_VIDEO.getName())
        ).list();
        if(list.size() > 0) {
            entity = list.get(0);
        }
        if(entity != null) {
            entity.setTime(playVideoSeconds);
            entity.setDate(TimeUtil.formatDate(System.currentTimeMillis()));
            playVideoSeconds = 0;
            DaoManager.getInstance().getSession().getPointsTimingEntityDao().update(entity);
        } else {
            entity = new PointsTimingEntity();
            entity.setDate(TimeUtil.formatDate(System.currentTimeMillis()));
            entity.setType(PointsActionType.PLAY_VIDEO.getName());
            entity.setTime(playVideoSeconds);
            DaoManager.getInstance().getSession().getPointsTimingEntityDao().insert(entity);
            playVideoSeconds = 0;
        }
    }

    public static void startLiveTiming() {
        timer.cancel();
        PointsTimingEntity entity = null;
        List<PointsTimingEntity> list = DaoManager.getInstance().getSession().getPointsTimingEntityDao().queryBuilder().where(
                PointsTimingEntityDao.Properties.Type.eq(PointsActionType.PLAY_LIVE.getName())
        ).list();
        if(list.size() > 0) {
            entity = list.get(0);
        }
        //存在同一天的，读取之前的值
        if(entity != null && entity.getDate().equals(TimeUtil.formatDate(System.currentTimeMillis()))) {
            playLiveSeconds = entity.getTime();
        }

        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                ++playLiveSeconds;
                if(playLiveSeconds == AppConstant.PLAY_LIVE_POINTS_TIME) {
                    reportEnabledAction(PointsActionType.PLAY_LIVE, AppApplication.getInstance());
                    playLiveSeconds = 0;
                }
            }
        };
        timer.schedule(task, 0, 1000);
    }

    public static void stopLiveTiming() {
        timer.cancel();
        PointsTimingEntity entity = null;
        List<PointsTimingEntity> list = DaoManager.getInstance().getSession().getPointsTimingEntityDao().queryBuilder().where(
                PointsTimingEntityDao.Properties.Type.eq(PointsActionType.PLAY_LIVE.getName())
        ).list();
        if(list.size() > 0) {
            entity = list.get(0);
        }
        if(entity != null) {
            entity.setTime(playLiveSeconds);
            entity.setDate(TimeUtil.formatDate(System.currentTimeMillis()));
            playLiveSeconds = 0;
            DaoManager.getInstance().getSession().getPointsTimingEntityDao().update(entity);
        } else {
            entity = new PointsTimingEntity();
            entity.setDate(TimeUtil.formatDate(System.currentTimeMillis()));
            entity.setType(PointsActionType.PLAY_LIVE.getName());
            entity.setTime(playLiveSeconds);
            DaoManager.getInstance().getSession().getPointsTimingEntityDao().insert(entity);
            playLiveSeconds = 0;
        }
    }

    public static void startMusicTiming() {
        timer.cancel();
        // If music points are disabled today or no account is set, the shared timer stays
        // cancelled and nothing counts, but stopMusicTiming still saves the current value.
        if(isPointsEnabled(PointsActionType.PLAY_MUSIC,AppConstant.ACCOUNT_NAME)) {
            PointsTimingEntity entity = null;
            List<PointsTimingEntity> list = DaoManager.getInstance().getSession().getPointsTimingEntityDao().queryBuilder().where(
                    PointsTimingEntityDao.Properties.Type.eq(PointsActionType.PLAY_MUSIC.getName())
            ).list();
            if(list.size() > 0) {
                entity = list.get(0);
            }
            //存在同一天的，读取之前的值
            if(entity != null && entity.getDate().equals(TimeUtil.formatDate(System.currentTimeMillis()))) {
                playMusicSeconds = entity.getTime();
            }

            timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    ++playMusicSeconds;
                    if(playMusicSeconds == AppConstant.PLAY_MUSIC_POINTS_TIME) {
                        reportEnabledAction(PointsActionType.PLAY_MUSIC, AppApplication.getInstance());
                        playMusicSeconds = 0;
                    }
                }
            };
            timer.schedule(task, 0, 1000);
        }
    }

    public static void stopMusicTiming() {
        timer.cancel();
        PointsTimingEntity entity = null;
        List<PointsTimingEntity> list = DaoManager.getInstance().getSession().getPointsTimingEntityDao().queryBuilder().where(
                PointsTimingEntityDao.Properties.Type.eq(PointsActionType.PLAY_MUSIC.getName())
        ).list();
        if(list.size() > 0) {
            entity = list.get(0);
        }
        if(entity != null) {
            entity.setTime(playMusicSeconds);
            entity.setDate(TimeUtil.formatDate(System.currentTimeMillis()));
            playMusicSeconds = 0;
            DaoManager.getInstance().getSession().getPointsTimingEntityDao().update(entity);
        } else {
            entity = new PointsTimingEntity();
            entity.setDate(TimeUtil.formatDate(System.currentTimeMillis()));
            entity.setType(PointsActionType.PLAY_MUSIC.getName());
            entity.setTime(playMusicSeconds);
            DaoManager.getInstance().getSession().getPointsTimingEntityDao().insert(entity);
            playMusicSeconds = 0;
        }
    }
}
