/*
 * Runs the launch screen: it closes at once when it is not the task root, and otherwise goes full
 * screen, sizes the bottom logo, picks one cached splash ad (picture, video or gif) from the local
 * database and the ad file folder, and starts the network setup calls for token, channels, ads,
 * area push and version check. Leaving for MainActivity goes through goMainIfReady, which needs
 * both navigationRequested (set by the countdown, the 2-second fallback, the skip button or an ad
 * click) and permissionGranted (set when the phone-state permission request completes). A
 * "welcome" preference string splits the first launch from later ones. An ad click either opens a
 * target screen stacked on MainActivity and finishes, or opens an outside view and comes back
 * through onActivityResult to goMainIfReady. Volume-change broadcasts unmute the video ad's
 * player.
 */
package com.calbedor.bj.zxs.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.api.CallBack;
import com.api.entity.AreasPushEntity;
import com.api.entity.Collect4Show;
import com.api.entity.Collect4Upload;
import com.api.entity.MyLoadEntity;
import com.api.entity.SplashAdEntity;
import com.api.exception.ApiException;
import com.api.service.GetAccessTokenApi;
import com.api.service.GetActivityEntranceApi;
import com.api.service.GetAreasPushListApi;
import com.api.service.GetChannelListApi;
import com.api.service.GetPopupAdApi;
import com.api.service.GetSplashAdApi;
import com.api.service.GetVideoListApi;
import com.api.stringservice.GetAppMsgApi;
import com.api.stringservice.GetUpBoxMsgApi;
import com.api.usercenter.GetPonitsCenterInfoApi;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bribevan.mc.activity.R;
import com.google.gson.Gson;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calbedor.bj.zxs.activity.news.NewsZTActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTScrollActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTWebActivity;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.db.CollectDataManager;
import com.calbedor.bj.zxs.db.DaoManager;
import com.calbedor.bj.zxs.db.DownloadManager;
import com.calbedor.bj.zxs.db.MySubscribeDataManager;
import com.calbedor.bj.zxs.download.MyDownloadService;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.presenter.PointsManager;
import com.calbedor.bj.zxs.presenter.TextSpeechManager;
import com.calbedor.bj.zxs.utils.AESUtils;
import com.calbedor.bj.zxs.utils.CollectDataUtil;
import com.calbedor.bj.zxs.utils.DeviceInfoUtil;
import com.calbedor.bj.zxs.utils.DownloadAdFileUtils;
import com.calbedor.bj.zxs.utils.FileUtilCache;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;
import com.calbedor.bj.zxs.utils.ThreadPool;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.view.ResizableImageView;

import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * The annotation marks the class for the NBS agent, whose begin/end calls wrap the lifecycle and
 * click methods below.
 */
@NBSInstrumented
public class SplashActivity extends AppCompatActivity {

    /**
     * True from process start until StatisticsUtils reports it, so only the first launch report
     * of a process counts as a cold start.
     */
    public static boolean isColdStart = true;

    /**
     * Ad chosen for this launch by loadSplashAd. It stays null when the database is empty, when no
     * ad is inside its time window, or when the stored rotation index is out of range. Every click
     * and touch handler reads it.
     */
    SplashAdEntity currentAd = null;
    /**
     * Set when the chosen ad's media file is not on disk yet and a download was started. On a
     * later launch this cuts the countdown to 2 and hides the skip, wifi and label views.
     */
    private boolean adDownloadStarted = false;
    /**
     * Set only by the video branch. It selects an 8-step countdown instead of 5 on later launches.
     */
    private boolean isVideoAd;
    private TextView skipView;
    private TextView wifiPreloadView;
    private VideoView adVideo;
    private ImageView bottomImage;
    private ResizableImageView adImage;
    private RelativeLayout bottomLogoLayout;
    private RelativeLayout bottomTextContainer;
    private TextView bottomInfoText;
    private TextView adIconType;

    /**
     * Runs the once-per-second countdown. It is cancelled when the count reaches its end and again
     * in onDestroy, which also nulls it.
     */
    private Timer timer = new Timer();
    /**
     * Countdown value shared between threads: the posted UI runnable shows it and then decrements
     * it, while the timer thread reads it to decide when to stop.
     */
    private int i;
    /**
     * Minimum version code taken from the app-message reply. checkAppVersion compares it with the
     * installed version code.
     */
    public String minAndroidVersion;
    /**
     * Holds currentAd.getLink(), not the ad's id. openAdLink uses it as the "id" extra and, for
     * the "ad" link type, as the destination.
     */
    private String adId;

    /**
     * Player captured in onPrepared. It stays null until the video ad is ready, so volume
     * broadcasts that arrive earlier have no effect.
     */
    private MediaPlayer adPlayer;
    private MyVolumeReceiver volumeReceiver;
    /**
     * Action that MyVolumeReceiver is registered for and checks again on receipt.
     */
    private static final String volumeChangedAction = "android.media.VOLUME_CHANGED_ACTION";

    public NBSTraceUnit _nbs_trace;
    /**
     * Folder under the app's files directory that holds downloaded ad media. Whether it has any
     * file at all decides between a countdown and the fixed 2-second delay.
     */
    private String adDirName = "adFiles";

    /**
     * "AAA" marks a first launch. It is read once in onCreate from the "welcome" preferences key
     * "falg", so the field keeps "AAA" for the whole first launch even after loadSplashAd stores
     * "BBB".
     */
    public String flag="AAA";

    /**
     * Handle to the "welcome" preferences. It is set in onCreate and fetched again in loadSplashAd
     * before "BBB" is written.
     */
    private SharedPreferences preferences = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Tracing starts before super.onCreate so the agent times the whole create, including the
    	// early-finish path.
    	NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Both steps run before the task-root check, so even a splash that finishes at once is
        // registered with AppManager; onDestroy removes it.
        AppConstant.floatingEntranceClosed = false;
        AppManager.getInstance().pushActivity(this);


        // 不是任务栈根或被带到前台时，直接关闭启动页
        Intent intent = getIntent();
        // Masking leaves only the brought-to-front bit, so the comparison is true exactly when
        // that flag was set on the launching intent.
        int mainReachedFlag = intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT;
        // When the app already has a task, a new launch puts this activity on top of it. Finishing
        // here shows the existing screens instead of replaying the splash. The create trace is
        // closed before returning so the agent's bracket stays matched.
        if (!this.isTaskRoot() || mainReachedFlag == Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) {
            this.finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // The layout is inflated but not set as content until the end of loadSplashAd, so every
        // view lookup goes through splashView.
        splashView = View.inflate(this, R.layout.activity_splash, null);
        // Runs first because its success callback starts the channel, splash-ad, popup-ad and
        // entrance fetches.
        initAccessToken();
        migrateCollectData();
        // Layout-stable and fullscreen flags with sticky immersive mode let the splash draw under
        // the system bars, and the bars come back only briefly after a swipe.
        final int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        final View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(uiOptions);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        int baseWidth = ScreenUtil.getScreenWidth();
        int baseHeight = ScreenUtil.getScreenHeight();
        bottomImage = splashView.findViewById(R.id.imageview_bottom);;
        // The logo keeps the 594x248 design ratio. Its height is 13% of the screen height and its
        // width follows from that. Example: a 2000 px tall and 1080 px wide screen gives height
        // 260, width 260*594/248 = 622 (integer division), logoGap 300, bottom margin 40 and left
        // margin (1080-622)/2 = 229.
        int logoDesignHeight = 248;
        int logoDesignWidth = 594;
        int logoHeight = 13 * baseHeight / 100;
        int logoGap = 15 * baseHeight / 100;
        int logoWidth = logoHeight * logoDesignWidth / logoDesignHeight;
        // The new RelativeLayout params are built from margin params, so the logo is placed only
        // by the computed margins and explicit size.
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(bottomImage.getLayoutParams());
        margin.bottomMargin = logoGap - logoHeight;
        margin.leftMargin = (baseWidth - logoWidth) / 2;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
        layoutParams.height = logoHeight;
        layoutParams.width = logoWidth;
        bottomImage.setLayoutParams(layoutParams);

        preferences = getSharedPreferences("welcome", MODE_PRIVATE);
        // The flag and the subscription-migration marker are read before loadSplashAd, which
        // branches on both.
        flag = preferences.getString("falg","AAA");
        // 判断我的订阅是否更新过数据库
        subscribeDbUpdated = UserConfigurationUtils.getBoolean(SplashActivity.this,"is_update_my_subscribe_db",false);
        // The stored filter setting goes to the skin manager before any ad view is shown.
        Boolean isPejamas = (Boolean) SharePreferences.getUserInfo(this, "useFilter", false);
        SkinCompatManager.getInstance().setUseFilter(isPejamas);

        // Must follow the logo sizing because it ends by calling setContentView on the same
        // splashView.
        loadSplashAd();
        new GetPonitsCenterInfoApi().loadTaskConfig();
        fetchAreasPush();
        // Sequence number 105 tags this request in JPush's tag callbacks.
        JPushInterface.getAllTags(SplashActivity.this,105);
        // 触发单例初始化
        TextSpeechManager textSpeechManager = TextSpeechManager.instance;
        resetDownloadStatus();
        // Completion of this request is one of the two conditions goMainIfReady waits for.
        requestPhonePermission();
        PointsManager.reportEnabledAction(PointsManager.PointsActionType.OPEN_APP, SplashActivity.this);
        registerVolumeReceiver();
		NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The receiver is registered only on the normal create path. After an early finish
     * volumeReceiver stays null, and onDestroy skips the unregister.
     */
    private void registerVolumeReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(volumeChangedAction);

        volumeReceiver = new MyVolumeReceiver();
        registerReceiver(volumeReceiver, intentFilter);
    }

    /**
     * 将下载中的重置为未下载状态
     */
    public void resetDownloadStatus() {
        // Status 3 entries are the ones the method comment calls downloading; status 1 is the
        // not-downloaded state they return to.
        List<MyLoadEntity> list = DownloadManager.getInstance().queryByStatus(3);
        // Entries returned for status 3 are set to 1, but only when the list is non-empty and
        // Utils.isServiceRunning returns false for MyDownloadService.
        if (!Utils.isServiceRunning(SplashActivity.this,MyDownloadService.class.getName())&&list.size()>0){
            for (int i=0,size=list.size();i<size;i++){
                MyLoadEntity myLoadEntity = list.get(i);
                myLoadEntity.setDownloadStatus(1);
                DownloadManager.getInstance().update(myLoadEntity);
            }
        }
    }

    /**
     * 申请读取手机状态权限
     */
    private void requestPhonePermission() {
        // requestEach emits one Permission per requested permission and then completes whether it
        // was granted or denied. Only completion marks the request finished. An error goes to
        // RxJava's default error consumer, and in that case the completion action does not run.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(Manifest.permission.READ_PHONE_STATE)
                .subscribe(this::handlePhonePermission,
                        Functions.ERROR_CONSUMER,
                        this::onPermissionFinished);
    }

    /**
     * Calls OperationUtil.recordType11 only on a first launch, and it does so for granted and
     * denied alike. The field still holds "AAA" then, even though the stored value was already
     * changed.
     */
    private void handlePhonePermission(Permission permission) throws Exception {
        String permissionName = permission.name;
        if (Manifest.permission.READ_PHONE_STATE.equals(permissionName)) {
            if (permission.granted) {
                if ("AAA".equals(flag))
                    OperationUtil.recordType11();
            } else {
                if ("AAA".equals(flag))
                    OperationUtil.recordType11();
            }
        }
    }

    /**
     * permissionGranted means the request finished, not that the permission was given. The
     * goMainIfReady call covers the case where the countdown already ended while the dialog was
     * open.
     */
    private void onPermissionFinished() throws Exception {
        permissionGranted = true;
        goMainIfReady();
    }


     /**
     * 获取地区推送列表
     */
    public void fetchAreasPush() {
        // On success the list is stored as JSON under "areas_push_list". Errors are ignored, which
        // leaves any earlier stored list in place.
        GetAreasPushListApi areasPushListApi = new GetAreasPushListApi(AppApplication.getContext());
        areasPushListApi.fetchAreasPushList(new CallBack<List<AreasPushEntity>>() {
            @Override
            public void onSuccess(List<AreasPushEntity> object) {
                UserConfigurationUtils.putString(AppApplication.getContext(), "areas_push_list", NBSGsonInstrumentation.toJson(new Gson(), object));
            }

            @Override
            public void onError(ApiException exception) {
            }
        });
    }

    /**
     * Migration runs only when the stored version code is exactly "6500". checkAppVersion later
     * overwrites that value with the installed version, so this check sees the previous install's
     * value on the first launch after an update.
     */
    private void migrateCollectData() {
        String oldVersion = (String) SharePreferences.getUserInfo(SplashActivity.this, "versioncode", "");
        boolean isOlderThan655 = !TextUtils.isEmpty(oldVersion) && Integer.parseInt(oldVersion) == 6500;
        if (isOlderThan655) {
            ArrayList<Collect4Show> oldCollectList = CollectDataUtil.loadShowCollects();
            ArrayList<Collect4Upload> oldUploadList = CollectDataUtil.loadUploadCollects();

            // Old data moves into CollectDataManager and the old cache is cleared only when both
            // the show list and the upload list are non-empty; otherwise both stay where they are.
            if (!(oldCollectList.size() <= 0 || oldUploadList.size() <= 0)) {
                CollectDataManager.getInstance()
                        .saveAll(oldCollectList, oldUploadList);
                CollectDataUtil.clearCollectCache();
            }
        }
    }

    /**
     * 获取频道列表
     */
    private  void  loadChannelList(){

        // Called only from the access-token success callback, after the new token has been saved.
        GetChannelListApi getChannelListApi = new GetChannelListApi(SplashActivity.this);
        getChannelListApi.refreshChannelList();

        GetVideoListApi videoListApi = new GetVideoListApi(SplashActivity.this);
        videoListApi.fetchVideoList(null);

    }

    /**
     * 获取是否需要更新版本信息
     */
    private void checkAppVersion() {
        // A reply with msgcode "0" stores the installed version code and compares it with
        // data.androidVersion. Example: installed 6600 against "6700" requests the update box,
        // while "6500" or an empty value does nothing. Any parse error lands in the empty catch.
        GetAppMsgApi appMsgApi = new GetAppMsgApi(AppApplication.getContext());
        appMsgApi.getAppMessage(new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("0".equals(jsonObject.getString("msgcode"))){
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        minAndroidVersion = dataObject.getString("androidVersion");
                        int versioncode = DeviceInfoUtil.getVersionCode(AppApplication.getContext());
                        // This stored value is what migrateCollectData reads on the next launch.
                        SharePreferences.putUserInfo(AppApplication.getContext(),"versioncode", versioncode + "");
                        if (minAndroidVersion!=null && !"".equals(minAndroidVersion)) {
                            if(versioncode<Integer.valueOf(minAndroidVersion)){
                                fetchUpBoxMsg();
                            }
                        }
                    }
                } catch(Exception e){

                }

            }

            @Override
            public void onError(ApiException exception) {
            }
        });
    }

    /**
     * 请求版本更新接口
     */
    private void fetchUpBoxMsg(){
        // Only reached when the installed version code is below the server minimum.
        GetUpBoxMsgApi upBoxMsgApi = new GetUpBoxMsgApi(AppApplication.getContext());
        upBoxMsgApi.fetchUpdateBox();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The key press is reported to the agent; default handling is unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode , this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart(){
	// Each lifecycle override brackets the super call with the agent's begin and end hooks.
	NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
    	
        super.onRestart();
	
	NBSAppInstrumentation.activityRestartEndIns();
    }
    
    @Override
    public void onResume() {
	NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
    	
        super.onResume();
	
	NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
       // The agent's state monitor is told about start and stop before the framework callbacks
       // run.
       NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    /**
     * Set by the countdown, the fallback delay, the skip button and most ad clicks. Each timed
     * path checks it first, so only one of them calls goMainIfReady.
     */
    private boolean navigationRequested = false;
    /**
     * Set when the permission request completes, whatever the user chose.
     */
    private boolean permissionGranted = false;

    private View splashView ;
    /**
     * Mirrors the "is_update_my_subscribe_db" setting. When it is false, a later launch copies the
     * dynamic subscriptions once.
     */
    private boolean subscribeDbUpdated = false;

    private String extraTextOne="";
    private String extraTextTwo="";

    /**
     * 加载新的开机启动广告
     */
    private void loadSplashAd() {
        // 加载广告状态维持
        skipView =  splashView.findViewById(R.id.my_tasks_view);
        wifiPreloadView = splashView.findViewById(R.id.wifi_pre_load);
        bottomLogoLayout = splashView.findViewById(R.id.rl_botton_logo);
        adImage = splashView.findViewById(R.id.ac_image);
        adIconType = splashView.findViewById(R.id.tv_ad_icon_type);
        bottomTextContainer = splashView.findViewById(R.id.rl_image_bottom_text_container);
        bottomInfoText = splashView.findViewById(R.id.tv_image_bottom_info);
        adVideo = splashView.findViewById(R.id.ac_video);
        final FrameLayout frame_video_gif = (FrameLayout) splashView.findViewById(R.id.video_gif_lay);
        final ImageView video_gif = (ImageView) splashView.findViewById(R.id.ac_video_gif_image);
        // Loads every stored splash ad. The rest of the method filters, sorts and rotates them
        // locally.
        List<SplashAdEntity> splashAdList = DaoManager.getInstance().getSession().getSplashAdEntityDao().loadAll();

        // ad_index goes back to 0 when the last stored date is not today, so the rotation restarts
        // each day. Example: last stored "2000-01-01" against a new day resets the index before it
        // is read.
        String beforeDate = (String) SharePreferences.getUserInfo(SplashActivity.this, "last_load_ad_date", "");
        String nowDate = TimeUtil.formatUnixSeconds(String.valueOf(System.currentTimeMillis() / 1000), "yyyy-MM-dd");
        if (!beforeDate.equals(nowDate)) {
            SharePreferences.putUserInfo(SplashActivity.this, "ad_index", 0);
        }
        int index = (int) SharePreferences.getUserInfo(SplashActivity.this, "ad_index", 0);

        if (!splashAdList.isEmpty()) {
            try {
                List<SplashAdEntity> entities = new ArrayList<>();
                // Only ads whose start and end times put now strictly inside the window are kept.
                // An ad whose times fail to parse is skipped alone.
                long nowTime = System.currentTimeMillis() / 1000;
                for (SplashAdEntity entity : splashAdList) {
                    try {
                        if (nowTime > Long.valueOf(TimeUtil.parseToUnixSeconds(entity.getStartTime(), "yyyy-MM-dd HH:mm:ss")) &&
                                nowTime < Long.valueOf(TimeUtil.parseToUnixSeconds(entity.getEndTime(), "yyyy-MM-dd HH:mm:ss"))) {
                            entities.add(entity);
                        }
                    } catch (Exception e) {

                    }
                }
                // Ascending level order decides which ad each index points to. A level that is not
                // a number throws to the outer catch.
                Collections.sort(entities, (s1, s2) -> Integer.parseInt(s1.getLevel()) - Integer.parseInt(s2.getLevel()));
                // If the index is not below the filtered size, for example after an ad expired or
                // when no ad is inside its window, get throws. The catch then resets ad_index to 0
                // and currentAd stays null.
                currentAd = entities.get(index);
                adId = currentAd.getLink();
                // Advances the rotation and wraps. Example: with 3 ads, index 0 stores 1 and index
                // 2 stores 0.
                SharePreferences.putUserInfo(SplashActivity.this, "ad_index", (index < entities.size() - 1) ? index + 1 : 0);
                SharePreferences.putUserInfo(SplashActivity.this, "last_load_ad_date", nowDate);
            } catch (Exception e) {
                SharePreferences.putUserInfo(SplashActivity.this, "ad_index", 0);
            }
        }

        final String adFilePath = AppApplication.getContext().getFilesDir() + File.separator + adDirName;
        File[] fileList = new File(adFilePath).listFiles();
        // An ad is shown only when the folder has at least one file and an ad was chosen. Whether
        // this ad's own file exists is checked later in each branch.
        if (fileList != null && fileList.length > 0 && currentAd != null) {
            try {
                if (currentAd.getShowType().equals("pic")) {
                    // The variable named density holds the full screen height; it is the divisor
                    // of the aspect ratio.
                    float density = ScreenUtil.getFullScreenHeight(this);
                    float widthPx = ScreenUtil.getScreenWidth();
                    // Picks the file suffix from the ratio of ScreenUtil.getScreenWidth() to
                    // ScreenUtil.getFullScreenHeight(this): up to 0.48 uses _2, above 0.48 up to 0.53 uses _3, and
                    // above 0.53 uses _1, the same as the default. The gif branch uses the same
                    // cut-offs.
                    String imagePath = adFilePath + File.separator + currentAd.getId() + "_1" + ".png";
                    // Both operands are floats. Example: 1080/2340 = 0.46 picks _2, 1080/2160 =
                    // 0.5 picks _3, and 1080/1920 = 0.56 picks _1.
                    double ratio = widthPx / density;
                    if (ratio <= 0.48) {
                        imagePath = adFilePath + File.separator + currentAd.getId() + "_2" + ".png";
                    }else if (ratio>0.48&&ratio<=0.53) {
                        imagePath = adFilePath + File.separator + currentAd.getId() + "_3" + ".png";
                    }else if (ratio>0.53) {
                        imagePath = adFilePath + File.separator + currentAd.getId() + "_1" + ".png";
                    }
                    // A missing file starts the ad download and sets adDownloadStarted. The path
                    // is still handed to Glide below.
                    if (!FileUtilCache.isFileExist(imagePath)) {
                        DownloadAdFileUtils.downloadSplashAd(currentAd);
                        adDownloadStarted = true;
                    }
                    frame_video_gif.setVisibility(View.GONE);
                    adImage.setVisibility(View.VISIBLE);
                    GlideHelper.loadUrlImage(SplashActivity.this, imagePath, adImage);
                    //跳转
                    adImage.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
					        NBSActionInstrumentation.onClickEventEnter(v, this);	
							openAdLink(currentAd);
					        NBSActionInstrumentation.onClickEventExit();
						}
					});
                    bottomTextContainer.setOnClickListener(new View.OnClickListener() {
					    @Override
					    public void onClick(View v) {
					        NBSActionInstrumentation.onClickEventEnter(v, this);	
							openAdLink(currentAd);
					        NBSActionInstrumentation.onClickEventExit();
					    }
					});
                    if (!TextUtils.isEmpty(currentAd.getDescription())) {
                        // The 500 ms delay lets layout measure the image and the logo bar first.
                        // If the two together are taller than the screen, the caption goes above
                        // the logo bar; otherwise it aligns to the image bottom. An ALIGN_BOTTOM
                        // value of 0 removes that rule.
                        adImage.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int adHeight = adImage.getHeight();
                                int bottomHeight = bottomLogoLayout.getHeight();
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomTextContainer.getLayoutParams();
                                if (adHeight + bottomHeight > ScreenUtil.getScreenHeight()) {
                                    params.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
                                    params.addRule(RelativeLayout.ABOVE, R.id.rl_botton_logo);
                                } else {
                                    params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.ac_image);
                                }
                                bottomTextContainer.setVisibility(View.VISIBLE);
                                Animation textAnimation = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.alpha_ad_animation);
                                bottomTextContainer.startAnimation(textAnimation);
                            }
                        }, 500);
                        // The text is set at once, while the box becomes visible and fades in only
                        // when the delayed runnable runs.
                        bottomInfoText.setText(currentAd.getDescription());
                    } else {
                        bottomTextContainer.setVisibility(View.GONE);
                    }
                } else if (currentAd.getShowType().equals("video")) {
                    isVideoAd = true;
                    // The wifi-preload note shows only when the ad's setting is exactly "yes".
                    wifiPreloadView.setVisibility(currentAd.getShowWifiPreload().equals("yes") ? View.VISIBLE : View.GONE);
                    String videoPath = adFilePath + File.separator + currentAd.getId() + ".mp4";
                    if (!FileUtilCache.isFileExist(videoPath)) {
                        DownloadAdFileUtils.downloadSplashAd(currentAd);
                        adDownloadStarted = true;
                    }
                    frame_video_gif.setVisibility(View.VISIBLE);
                    adImage.setVisibility(View.GONE);
                    bottomTextContainer.setVisibility(View.GONE);
                    video_gif.setVisibility(View.VISIBLE);
                    // Playback starts before the listeners are attached. The gif image view stays
                    // visible over the video until onPrepared hides it.
                    adVideo.setVideoURI(Uri.parse(videoPath));
                    adVideo.start();
                    adVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            adPlayer = mp;
                            // The video starts muted; MyVolumeReceiver raises the volume through
                            // adPlayer when a volume change arrives.
                            mp.setVolume(0, 0);
                            video_gif.setVisibility(View.GONE);
                        }
                    });
                    adVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                        }
                    });
                    // Returning true marks the error as handled, so VideoView shows no error
                    // dialog and does not call the completion listener.
                    adVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int i, int i1) {
                            return true;
                        }
                    });
                    // The video opens the link on touch instead of click. Returning true consumes
                    // every event.
                    adVideo.setOnTouchListener((v, event) -> onAdTouch(v, event));
                } else if (currentAd.getShowType().equals("gif")) {
                    // The gif file is picked with the same width-to-height cut-offs and suffixes
                    // as the picture branch.
                    String gifPath = adFilePath + File.separator + currentAd.getId() + "_1" + ".gif";
                    float density = ScreenUtil.getFullScreenHeight(this);
                    double ratio = ScreenUtil.getScreenWidth() / density;
                    if (ratio <= 0.48) {
                        gifPath = adFilePath + File.separator + currentAd.getId() + "_2" + ".gif";
                    }else if (ratio>0.48&&ratio<=0.53) {
                        gifPath = adFilePath + File.separator + currentAd.getId() + "_3" + ".gif";
                    }else if (ratio>0.53) {
                        gifPath = adFilePath + File.separator + currentAd.getId() + "_1" + ".gif";
                    }
                    if (!FileUtilCache.isFileExist(gifPath)) {
                        DownloadAdFileUtils.downloadSplashAd(currentAd);
                        adDownloadStarted = true;
                    }
                    frame_video_gif.setVisibility(View.VISIBLE);
                    adImage.setVisibility(View.GONE);
                    bottomTextContainer.setVisibility(View.GONE);
                    adVideo.setVisibility(View.GONE);
                    video_gif.setVisibility(View.VISIBLE);
                    GlideHelper.loadGif(SplashActivity.this, gifPath, video_gif);
                  //跳转
                    video_gif.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
					        NBSActionInstrumentation.onClickEventEnter(v, this);	
							openAdLink(currentAd);
					        NBSActionInstrumentation.onClickEventExit();
						}
					});
                }
            } catch (Exception e) {

            }
        }else {
            // With no files or no chosen ad, the video/gif frame is hidden and only the base
            // layout shows.
            frame_video_gif.setVisibility(View.GONE);
        }

        // First launch: JPush tags are cleared with sequence 1001 and "BBB" is stored, so every
        // later launch takes the other branch.
        if ("AAA".equals(flag)){
            JPushInterface.cleanTags(SplashActivity.this,1001);
            preferences = getSharedPreferences("welcome", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("falg", "BBB");
            editor.apply();//commit的话，是阻塞的

            // On a first launch the countdown runs whenever the folder has any file, even with no
            // chosen ad. The skip view is always shown and no ad label is set.
            if (fileList != null && fileList.length > 0) {
                i = 5;
                skipView.setVisibility(View.VISIBLE);
                skipView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
				        NBSActionInstrumentation.onClickEventEnter(v, this);	
	                        if(!navigationRequested){
	                            navigationRequested = true;
	                            goMainIfReady();
	                        }
				        NBSActionInstrumentation.onClickEventExit();
					}
				});
                // Ticks start at once and repeat every second. The check reads i on the timer
                // thread while the decrement runs later on the UI thread, so with i = 5 navigation
                // is posted on the fourth or fifth tick, about 3 or 4 seconds in.
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                skipView.setText(String.format("跳过 %ss", i));
                                i--;
                            }
                        });
                        if (i <= 1) {
                            timer.cancel();
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    if(!navigationRequested){
                                        navigationRequested = true;
                                        goMainIfReady();
                                    }
                                }
                            });

                        }
                    }

                }, 0, 1000);


            } else {
                // The Handler is created on the main thread, so the 2-second fallback runs there.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if(!navigationRequested){
                            navigationRequested = true;
                            goMainIfReady();
                        }

                    }

                }, 2000);

            }

        }else {
            // Later launches also need a chosen ad before counting down: 8 for video, 5 for
            // picture or gif.
            if (fileList != null && fileList.length > 0 && currentAd != null) {
                i = isVideoAd ? 8 : 5;
                skipView.setVisibility(View.VISIBLE);
                // The label text comes from getAdTypeLabel. "no" hides the label view.
                if (currentAd != null && !"no".equals(currentAd.getIcon())) {
                    adIconType.setVisibility(View.VISIBLE);
                    adIconType.setText(getAdTypeLabel(currentAd.getIcon()));
                } else {
                    adIconType.setVisibility(View.GONE);
                }

                // When the file was missing and is only now downloading, i = 2 makes the countdown
                // end on the first or second tick and hides every overlay.
                if (adDownloadStarted) {
                    i = 2;
                    skipView.setVisibility(View.GONE);
                    wifiPreloadView.setVisibility(View.GONE);
                    adIconType.setVisibility(View.GONE);
                }
                skipView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
				        NBSActionInstrumentation.onClickEventEnter(v, this);	
	                        if(!navigationRequested){
	                            navigationRequested = true;
	                            goMainIfReady();
	                        }
				        NBSActionInstrumentation.onClickEventExit();
					}
				});

                // Same tick and stop rule as the first-launch countdown, starting from the value
                // chosen above.
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                skipView.setText(String.format("跳过 %ss", i));
                                i--;
                            }
                        });
                        if (i <= 1) {
                            timer.cancel();
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    if(!navigationRequested){
                                        navigationRequested = true;
                                        goMainIfReady();
                                    }
                                }
                            });

                        }
                    }

                }, 0, 1000);


            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (!navigationRequested) {
                            navigationRequested = true;
                            goMainIfReady();
                        }

                    }

                }, 2000);

            }

            // The marker is written before the copy starts, so the copy is attempted at most once,
            // even if it fails. The copy runs on the pool thread and only when the list is
            // non-empty.
            if (!subscribeDbUpdated) {
            	UserConfigurationUtils.putBoolean(SplashActivity.this,"is_update_my_subscribe_db",true);
            	List allMySubscribe = SubscribeDataManager.getInstance().loadDySubscriptions();
        		if (allMySubscribe.size() > 0) {
                    ThreadPool.getInstance().execute(() -> saveSubscribes(allMySubscribe));
        		}
        	}
        }

        // The version check is skipped when NetUtil reports no network.
        if (NetUtil.getNetworkType(this) != NetUtil.NETWORK_NONE) {
            checkAppVersion();
        }

        // The content view is set last, after all visibility, click and timer setup on splashView.
        setContentView(splashView);
    }

    /**
     * Only ACTION_DOWN opens the ad, so one touch opens it once even though later events of the
     * gesture also arrive here.
     */
    private boolean onAdTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            openAdLink(currentAd);
        }
        return true;
    }

    /**
     * Static, so the pool task holds only the list and not the activity.
     */
    private static void saveSubscribes(List subscribes) {
        MySubscribeDataManager.getInstance().saveSubscribeList(subscribes);
    }

    /**
     * Types outside the listed cases, and "no", give an empty label.
     */
    private String getAdTypeLabel(String adType) {
        String label = "";
        switch (adType) {
            case "no": {
                label = "";
                break;
            }
            case "ad": {
                label = "广告";
                break;
            }
            case "promote": {
                label = "推广";
                break;
            }
            case "planning": {
                label = "策划";
                break;
            }
            case "activity": {
                label = "活动";
                break;
            }
        }
        return label;
    }

    /**
     * 请求服务器获取accesstoken
     */
    private void initAccessToken() {
        // A token is saved before the request and replaced with the decrypted reply on success.
        SharePreferences.saveToken(AppApplication.getContext(), "init@YOUR_GUEST_TOKEN");

        GetAccessTokenApi getAccessTokenApi = new GetAccessTokenApi(AppApplication.getContext());
        getAccessTokenApi.fetchAccessToken(new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply is decrypted with AESUtils's default key. Every follow-up fetch starts
                // only on this success path; on error the exception is only printed and those
                // fetches do not run on this launch.
                String accessToken = AESUtils.decryptWithDefaultKey(result);
                SharePreferences.saveToken(AppApplication.getContext(),accessToken);
                loadChannelList();
                GetSplashAdApi api = new GetSplashAdApi(AppApplication.getContext());
                api.refreshSplashAds();
                GetPopupAdApi popupAdApi = new GetPopupAdApi(AppApplication.getContext());
                popupAdApi.fetchAndCachePopupAd();
                new GetActivityEntranceApi(AppApplication.getContext()).fetchEntrance(null);
            }

            @Override
            public void onError(ApiException exception) {
                System.out.println(exception.toString());
            }
        });
    }

    /**
     * Request code for every outside view started from an ad. onActivityResult uses it to retry
     * goMainIfReady.
     */
    private final int activityRequestCode = 1006;

    /**
     * Does nothing for a null or empty link type. Screen targets get a shared set of extras and
     * open on top of MainActivity, and the splash finishes. Browser-style targets set
     * navigationRequested, so the result callback can continue to the main screen.
     */
    private void openAdLink(SplashAdEntity adEntity) {
        String linkType = adEntity.getLinkType();
        String newsTitle = adEntity.getNewsTitle();
        String link = adEntity.getLink();
        Intent intent = null;
        if (linkType != null && !"".equals(linkType)) {
            switch (linkType) {
                case "ad": {
                    // The "ad" type uses adId, the chosen ad's link, and does nothing when it is
                    // null or empty.
                    if (this.adId != null && !"".equals(adId)) {
                        // When adId contains the fixed marker substring, a link with the "jump:"
                        // prefix has the prefix removed and opens in an outside viewer. That
                        // branch leaves navigationRequested unchanged, so leaving still waits for
                        // the countdown or the skip button.
                        if (this.adId.contains("chinanews")) {
                            if (link.startsWith("jump:")) {
                                link = link.replace("jump:", "");
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                                // The new-task flag means the result arrives as soon as the launch
                                // happens, not when the outside viewer closes.
                                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivityForResult(browserIntent, activityRequestCode);
                            } else {
                                navigationRequested = true;
                                Intent webIntent = new Intent(this, NewsZTWebActivity.class);
                                webIntent.putExtra("isLinked", link);
                                webIntent.putExtra("id", this.adId);
                                webIntent.putExtra("title", newsTitle);
                                Intent mainIntent = new Intent(this, MainActivity.class);
                                // MainActivity goes below the web screen in one stack, so backing
                                // out of the web screen lands on the main screen.
                                startActivities(new Intent[]{mainIntent, webIntent});
                                this.finish();
                            }
                        } else {
                            navigationRequested = true;
                            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                            // For other "ad" links, adId itself is the URI handed to the viewer.
                            viewIntent.setData(Uri.parse(this.adId));
                            startActivityForResult(viewIntent, activityRequestCode);
                        }
                    }
                    break;
                }
                case "content":
                case "pictures":
                case "video": {
                    intent = new Intent(this, NewsZwDetailsActivity.class);
                    break;
                }
                case "live": {
                    intent = new Intent(this, LiveActivity.class);
                    break;
                }
                case "topic": {
                    intent = new Intent(this, NewsZTActivity.class);
                    break;
                }
                case "hotnewszy": {
                    intent = new Intent(this, NewsZTScrollActivity.class);
                    break;
                }
                case "duiba": {
                    intent = new Intent(this, EventActivity.class);
                    // This screen gets adId as "isLinked"; the other web targets get the entity's
                    // link instead.
                    intent.putExtra("isLinked", this.adId);
                    break;
                }
                case "browser": {
                    // Removes the "jump:" prefix where present before viewing. The result comes
                    // back to onActivityResult and continues to the main screen once permission is
                    // done.
                    link = link.replace("jump:", "");
                    navigationRequested = true;
                    startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), activityRequestCode);
                    break;
                }
                case "application": {
                    intent = new Intent(this, NewsZTWebActivity.class);
                    intent.putExtra("isLinked", link);
                    break;
                }
                case "program": {
                    intent = new Intent(this, NewsZTWebActivity.class);
                    intent.putExtra("isLinked", link);
                    break;
                }
                // "noJump" and unknown types leave intent null, so the click has no effect.
                case "noJump":
                default: {
                    break;
                }
            }
            // Extras shared by every screen target: "id" carries adId, "classify" the link type
            // and "title" the news title.
            if (intent != null) {
                intent.putExtra("id", this.adId);
                intent.putExtra("classify", linkType);
                intent.putExtra("title", newsTitle);
                navigationRequested = true;
                Intent mainIntent = new Intent(this, MainActivity.class);
                startActivities(new Intent[]{mainIntent, intent});
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is stopped and the view reference dropped. The unregister runs only when the
        // receiver was registered.
        if (adVideo != null) {
            adVideo.stopPlayback();
            adVideo = null;
        }
        if (volumeReceiver != null) {
            unregisterReceiver(volumeReceiver);
        }
        AppManager.getInstance().removeActivity(this);
        // Cancelling an already cancelled timer has no effect. Nulling it ends the activity's hold
        // on the timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Whichever of the two conditions arrives second triggers the move. Example: the countdown
     * ends while the permission dialog is still open, so nothing happens until
     * onPermissionFinished calls this again.
     */
    private void goMainIfReady() {
        // 若请求权限已结束，且开放页计时结束，则直接跳转到主页面
        if (navigationRequested && permissionGranted) {
            Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
            // The splash finishes right after starting MainActivity, so the main screen is not
            // stacked on top of it.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mainIntent);
            SplashActivity.this.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only results from ad-opened outside views are handled; they retry the move to the
            // main screen.
            case activityRequestCode:
                goMainIfReady();
                break;
        }
    }

    /**
     * Any volume-change broadcast raises the prepared video to full volume, and it stays unmuted
     * for the rest of playback.
     */
    private class MyVolumeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(volumeChangedAction)) {
                if (adPlayer != null) {
                    adPlayer.setVolume(1, 1);
                }
            }
        }
    }
}
