/*
 * Hosts the app's bottom-tab home screen: onCreate reads the home channel from
 * SubscribeDataManager and the launch extras, picks one of four tabMode layouts, fills parallel
 * lists of titles and icons plus a matching list of fragments, then builds the bottom indicator
 * and selects the starting tab. Tab switches go through showFragment, which hides the other added
 * fragments, shows or adds the target, and posts a ViewVisibleEvent from a pool thread carrying
 * the list id of the innermost visible list fragment. EventBus events trigger recreation, a
 * skin-switch offer, a storage-settings dialog and a delayed update dialog. Runtime permission
 * requests, the notice-agreement dialogs, the double-back exit and a restart after a long
 * background stay make up the rest of the lifecycle handling.
 */
package com.calbedor.bj.zxs.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.jzvd.JZVideoPlayer;

import com.api.entity.NewsListEntity;
import com.api.service.GetBasicConfigurationApi;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bilibili.magicasakura.utils.SkinConfigEntity;
import com.bilibili.magicasakura.widgets.Tintable;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.base.BaseEvent;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.base.BaseListFragment;
import com.calbedor.bj.zxs.event.GetCityVer23Event;
import com.calbedor.bj.zxs.event.OnUpdateDialogEvent;
import com.calbedor.bj.zxs.event.ReCreateNewsEvent;
import com.calbedor.bj.zxs.event.RequestWriteExternalStorageEvent;
import com.calbedor.bj.zxs.event.ViewVisibleEvent;
import com.calbedor.bj.zxs.fragment.MineFragment;
import com.calbedor.bj.zxs.fragment.PastWeekFragment;
import com.calbedor.bj.zxs.fragment.VideoFragment;
import com.calbedor.bj.zxs.fragment.YXVideoListFragment;
import com.calbedor.bj.zxs.fragment.YingXiangFragment;
import com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNew;
import com.calbedor.bj.zxs.fragment.ecns.EcnsNewsFragment;
import com.calbedor.bj.zxs.fragment.ecns.EcnsYingxiangFragment;
import com.calbedor.bj.zxs.fragment.news.NewsFragment;
import com.calbedor.bj.zxs.fragment.news.NewsZDFragment;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;
import com.calbedor.bj.zxs.utils.ThreadPool;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;
import com.calbedor.bj.zxs.view.bottomtab.BottomTabAdapter;
import com.calbedor.bj.zxs.view.dialog.ChannelManageDialog;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements Tintable through tint, which onCreate also calls last; tint re-pads the fragment
 * container, sets indicator scaling from the skin config and refreshes some tab fragments.
 */
@NBSInstrumented
public class MainActivity extends BaseActivity implements Tintable {

    /**
     * Time of the last back press that only showed the exit hint; it starts at 0, so the first
     * press always shows the hint.
     */
    private long lastBackPressTime;
    /**
     * Action that MessageReceiver filters on; matching intents carry the MESSAGE_EXTRA and
     * EXTRAS_EXTRA strings.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.calbedor.bj.zxs.activity.MESSAGE_RECEIVED_ACTION";

    /**
     * 自定义消息广播的键值
     */
    public static final String MESSAGE_EXTRA = "message";
    public static final String EXTRAS_EXTRA = "extras";

    /**
     * Static handle on the zhezhao view, reassigned in every onCreate, so it refers to the view of
     * the most recently created instance.
     */
    public static View maskView;

    /** True while this activity is resumed; JPReceiver forwards custom messages only then. */
    public static boolean isForeground = false;

    /**
     * 切换到某个tab extra
     */
    public static final String CHANGE_TAB_EXTRA = "change_tab";
    /**
     * Values for CHANGE_TAB_EXTRA: initContent maps TAB_ZD to position 2 and TAB_MY to position 3;
     * TAB_VIDEO matches neither check there and falls through to position 0.
     */
    public static final String TAB_VIDEO = "tab_video";
    public static final String TAB_ZD = "tab_zd";
    public static final String TAB_MY = "tab_my";

    public static final String CHANNEL_LIVE = "channel_live";

    public NBSTraceUnit traceUnit;

    /**
     * Created and registered in registerMessageReceiver during onCreate, and unregistered in
     * onDestroy.
     */
    private MessageReceiver messageReceiver;
    private FrameLayout frameContainer;
    /**
     * shouye extra
     */
    private String shouyeExtra;
    /**
     * channnel extra
     */
    private String channelExtra;
    /**
     * type extra
     */
    private String typeExtra;
    /**
     * change_tab extra
     */
    private String changeTabExtra;
    /**
     * 当前首页频道名称
     */
    private String channelName;
    /**
     * Copied from the home entity in onCreate; modes 1 to 3 pass them to tab fragments as the
     * name, cname, fname and code arguments, and channelCode also picks the layout and the tab
     * colors.
     */
    private String channelCname;
    private String channelFname;
    private String channelCode;
    /**
     * Value of flagcolum in the welcome preferences, defaulting to AAA; initContent rewrites a
     * stored AAA as BBB.
     */
    private String flagColumn;
    /**
     * One fragment per tab, indexed like tabTitles, tabTitlesFull, normalIcons and selectedIcons;
     * each layout adds the same count to all five lists, three or four, and the last entry is
     * always the MineFragment.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * The welcome SharedPreferences, opened in onCreate and opened again in initContent before the
     * flag is rewritten.
     */
    SharedPreferences preferences = null;
    /**
     * Request codes that let onRequestPermissionsResult tell the location request from the storage
     * request.
     */
    private final int REQUEST_CODE_LOCATION = 127;
    private final int REQUEST_CODE_STORAGE = 128;
    /**
     * onStart时是否需要发送定位城市事件
     */
    private boolean cityRefreshPending = false;

    /**
     * Built in setupIndicator; fragmentContainerHelper moves the indicator selection whenever
     * selectTab or a tab tap changes the page.
     */
    private MagicIndicator bottomIndicator;
    private BottomTabAdapter tabAdapter;
    private FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper();
    /**
     * Drawable ids for each tab's unselected and selected state, filled by exactly one of the
     * setup*Tabs methods.
     */
    private List<Integer> normalIcons = new ArrayList<>();
    private List<Integer> selectedIcons = new ArrayList<>();
    /**
     * Both title lists go to BottomTabAdapter; tabTitlesFull holds the f_ strings where a layout
     * has them.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<String> tabTitlesFull = new ArrayList<>();
    /**
     * 0主站，1站点，2周刊，3ecns
     */
    private int tabMode = 0;

    /**
     * Order matters: the title and icon lists and tabMode must be set before setupFragments,
     * fragments must exist before initContent builds the indicator and calls selectTab, and tint
     * must come after initContent because it uses tabAdapter and frameContainer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and is closed by activityCreateEndIns at the end of
        // this method.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_main);
        getWindow().setBackgroundDrawable(null);
        // The light no-title theme is applied only outside night mode.
        if (!SkinCompatManager.getInstance().isInNightMode()) {
            setTheme(android.R.style.Theme_Light_NoTitleBar);
        }

        // 无图模式FLAG_AI
        AppConstant.FLAG_AI = UserConfigurationUtils.getBoolean(activity, "is_no_img_mode", false);
        setDefaultStatusBar();
        application = AppApplication.getInstance();
        activity = this;
        // The notice shows while is_need_show_notice is still true, its default; once that is
        // false it shows only if net_notice_deal_show and net_notice_deal_show_from_net_change are
        // both true. Accepting in either notice dialog writes is_need_show_notice and
        // net_notice_deal_show_from_net_change as false, which turns off both branches.
        if (UserConfigurationUtils.getBoolean(this, "is_need_show_notice", true)) {
            showNoticeDialog();
        } else {
            if (UserConfigurationUtils.getBoolean(this, "net_notice_deal_show", true) &&
                    UserConfigurationUtils.getBoolean(AppApplication.getInstance(), "net_notice_deal_show_from_net_change", true)) {
                showNoticeDialog();
            }
        }
        // flagColumn is read here once; initContent decides from it whether to rewrite the stored
        // value.
        preferences = getSharedPreferences("welcome", Context.MODE_PRIVATE);
        flagColumn = preferences.getString("flagcolum", "AAA");

        // 接收extra
        Intent intent = getIntent();
        // Missing extras stay null; channel together with type routes a channel name to the news
        // or video tab in setupFragments.
        shouyeExtra = intent.getStringExtra("shouye");
        changeTabExtra = intent.getStringExtra(CHANGE_TAB_EXTRA);
        channelExtra = intent.getStringExtra("channel");
        typeExtra = intent.getStringExtra("type");

        // 设置当前首页频道id与name
        String id = SubscribeDataManager.getInstance().getHomeEntity().getName();
        // id is the home entity's name; the value main alone forces useSingleTab below.
        channelName = id;
        channelCname = SubscribeDataManager.getInstance().getHomeEntity().getCname();
        channelFname = SubscribeDataManager.getInstance().getHomeEntity().getFname();
        channelCode = SubscribeDataManager.getInstance().getHomeEntity().getCode();
        maskView = findViewById(R.id.zhezhao);

        // 是否是单tab
        boolean is_single_tab;
        // Example: a non-empty shouye extra, a home name of main, or both type and channel extras
        // give useSingleTab true; otherwise channelCode or the home name picks the layout.
        if ((shouyeExtra != null && !"".equals(shouyeExtra)) || "main".equals(id)) {
            is_single_tab = true;
        } else if (!StringUtil.isEmpty(typeExtra) && !StringUtil.isEmpty(channelExtra)) {
            is_single_tab = true;
        } else {
            is_single_tab = false;
        }
        // 保存是否是单tab
        this.useSingleTab = is_single_tab;

        // Checked in this order, so useSingleTab wins over the ecnsproduct code and the weekly
        // name: tabMode 0 has four main tabs, 3 three ecns tabs, 2 four weekly tabs, 1 three
        // default tabs.
        if (is_single_tab) {
            setupMainTabs();
            tabMode = 0;
        } else if ("ecnsproduct".equals(channelCode)) {
            tabMode = 3;
            setupEcnsTabs();
        } else if ("中国新闻周刊".equals(id)) {
            setupWeeklyTabs();
            tabMode = 2;
        } else {
            setupDefaultTabs();
            tabMode = 1;
        }

        // Reads tabMode, so it has to follow the branch above.
        setupFragments();
        initContent();//初始化view控件及事件
        // Paired with unregisterReceiver in onDestroy.
        registerMessageReceiver();  // used for receive msg
        tint();
        // A cold start from WeChat's callback (WXEntryActivity) carries the shared item: open it.
        if (intent.getBooleanExtra("is_wx_jump", false)) {
            // A cnsMediaUnique extra takes precedence and opens the detail screen; otherwise a
            // NewsListEntity is filled from the classify, id, playMode and isAiTopic extras and
            // routed through RouterUtils.openNewsList.
            if (intent.hasExtra("wx_jump_cnsMediaUnique")) {
                ConcernDetailActivity.startByUnique(this, intent.getStringExtra("wx_jump_cnsMediaUnique"));
            } else {
                NewsListEntity entity = new NewsListEntity();
                entity.setClassify(intent.getStringExtra("wx_jump_classify"));
                entity.setId(intent.getStringExtra("wx_jump_id"));
                entity.setPlayMode(intent.getStringExtra("wx_jump_playMode"));
                entity.setIsAiTopic(intent.getStringExtra("wx_jump_isAiTopic"));
                RouterUtils.openNewsList(this, entity);
            }
        }

        //基础配置·获取
        GetBasicConfigurationApi getBasicConfigurationApi = new GetBasicConfigurationApi(this);
        getBasicConfigurationApi.getBasicConfigurationInfo(6);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Does nothing below API 23. When both location permissions are granted it posts
     * GetCityVer23Event at once and sets cityRefreshPending, so the next onStart posts it once
     * more and clears the flag; otherwise it asks for whichever is missing and the answer comes
     * back in onRequestPermissionsResult.
     */
    public void checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                cityRefreshPending = true;
                EventBus.getDefault().post(new GetCityVer23Event("权限"));
                return;
            }
            requestLocationPermissions();
        }
    }


    /**
     * Checks only the storage permission and does nothing below API 23: when granted it shows the
     * toast that the skin changes on the next launch, otherwise it requests the permission under
     * REQUEST_CODE_STORAGE, whose grant shows the same toast.
     */
    public void initScreenshotViews() {
        if (Build.VERSION.SDK_INT >= 23) {
            int permission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, "将在下次启动示例APP时切换皮肤", Toast.LENGTH_SHORT).show();
                return;
            }
            requestStoragePermission();
        }
    }


    /**
     * Receives broadcasts for MESSAGE_RECEIVED_ACTION through the filter built in
     * registerMessageReceiver.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents with any other action are ignored.
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(MESSAGE_EXTRA);
                String extras = intent.getStringExtra(EXTRAS_EXTRA);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("message : " + messge + "\n");
                if (!StringUtil.isNullOrEmpty(extras)) {
                    showMsg.append("extras : " + extras + "\n");
                }
            }
        }
    }

    /**
     * Requests only the location permissions not yet granted, together under
     * REQUEST_CODE_LOCATION; with both granted the list is empty and no request is made. Fine
     * location, whenever it is asked for, comes first, so grantResults[0] refers to it.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestLocationPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<>();

            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE_LOCATION);
            }
        }
    }

    /**
     * Same pattern for the single storage permission under REQUEST_CODE_STORAGE.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<>();

            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE_STORAGE);
            }
        }
    }

    /**
     * Three tabs for tabMode 3 with fixed English titles, the site tab icons and the weekly bottom
     * background; their order matches EcnsNewsFragment, EcnsYingxiangFragment, MineFragment in
     * setupFragments.
     */
    private void setupEcnsTabs() {
        normalIcons.add(R.drawable.site_tab_news_n);
        normalIcons.add(R.drawable.site_tab_yingxiang_n);
        normalIcons.add(R.drawable.site_tab_my_n);

        selectedIcons.add(R.drawable.site_tab_news_y);
        selectedIcons.add(R.drawable.site_tab_yingxiang_y);
        selectedIcons.add(R.drawable.site_tab_my_y);

        ImageView iv_bg = findViewById(R.id.iv_bg);
        iv_bg.setImageResource(R.drawable.tab_zhoukan_bottom_bg);

        tabTitles.add("News");
        tabTitles.add("Video");
        tabTitles.add("Me");

        tabTitlesFull.add("News");
        tabTitlesFull.add("Video");
        tabTitlesFull.add("Me");
    }

    /**
     * Four tabs for tabMode 2 in the order of its fragments: NewsZDFragment, PastWeekFragment,
     * YXVideoListFragment, MineFragment. The full-title list reuses the j_ strings for the first
     * three and uses f_personal for the last.
     */
    private void setupWeeklyTabs() {
        normalIcons.add(R.drawable.tab_zhoukan_news_n);
        normalIcons.add(R.drawable.tab_wangqi_n);
        normalIcons.add(R.drawable.tab_zhoukan_yingxiang_n);
        normalIcons.add(R.drawable.tab_zhoukan_my_n);

        selectedIcons.add(R.drawable.tab_zhoukan_news_y);
        selectedIcons.add(R.drawable.tab_wangqi_y);
        selectedIcons.add(R.drawable.tab_zhoukan_yingxiang_y);
        selectedIcons.add(R.drawable.tab_zhoukan_my_y);

        ImageView iv_bg = findViewById(R.id.iv_bg);
        iv_bg.setImageResource(R.drawable.tab_zhoukan_bottom_bg);

        tabTitles.add(getResources().getString(R.string.j_recent));
        tabTitles.add(getResources().getString(R.string.j_past));
        tabTitles.add(getResources().getString(R.string.j_tv));
        tabTitles.add(getResources().getString(R.string.j_personal));

        tabTitlesFull.add(getResources().getString(R.string.j_recent));
        tabTitlesFull.add(getResources().getString(R.string.j_past));
        tabTitlesFull.add(getResources().getString(R.string.j_tv));
        tabTitlesFull.add(getResources().getString(R.string.f_personal));
    }

    /**
     * Four tabs for tabMode 0 in the fragment order news, video, site list, mine; unlike the
     * weekly and ecns layouts, no bottom background image is set here.
     */
    private void setupMainTabs() {
        normalIcons.add(R.drawable.tab_news_n);
        normalIcons.add(R.drawable.tab_video_n);
        normalIcons.add(R.drawable.tab_site_n);
        normalIcons.add(R.drawable.tab_my_n);

        selectedIcons.add(R.drawable.tab_news_y);
        selectedIcons.add(R.drawable.tab_video_y);
        selectedIcons.add(R.drawable.tab_site_y);
        selectedIcons.add(R.drawable.tab_my_y);

        tabTitles.add(getResources().getString(R.string.j_news));
        tabTitles.add(getResources().getString(R.string.j_video));
        tabTitles.add(getResources().getString(R.string.j_site));
        tabTitles.add(getResources().getString(R.string.j_mine));

        tabTitlesFull.add(getResources().getString(R.string.f_news));
        tabTitlesFull.add(getResources().getString(R.string.f_video));
        tabTitlesFull.add(getResources().getString(R.string.f_site));
        tabTitlesFull.add(getResources().getString(R.string.f_mine));
    }

    /**
     * Three tabs for tabMode 1. The cnsproduct code gets the weekly icons and bottom background,
     * matching the title colors in setupIndicator and the fixed padding in tint for that code;
     * other codes get the site icons and keep the layout's background.
     */
    private void setupDefaultTabs() {
        if ("cnsproduct".equals(channelCode)) {
            normalIcons.add(R.drawable.tab_zhoukan_news_n);
            normalIcons.add(R.drawable.tab_zhoukan_yingxiang_n);
            normalIcons.add(R.drawable.tab_zhoukan_my_n);

            selectedIcons.add(R.drawable.tab_zhoukan_news_y);
            selectedIcons.add(R.drawable.tab_zhoukan_yingxiang_y);
            selectedIcons.add(R.drawable.tab_zhoukan_my_y);

            ImageView iv_bg = findViewById(R.id.iv_bg);
            iv_bg.setImageResource(R.drawable.tab_zhoukan_bottom_bg);
        } else {
            normalIcons.add(R.drawable.site_tab_news_n);
            normalIcons.add(R.drawable.site_tab_yingxiang_n);
            normalIcons.add(R.drawable.site_tab_my_n);

            selectedIcons.add(R.drawable.site_tab_news_y);
            selectedIcons.add(R.drawable.site_tab_yingxiang_y);
            selectedIcons.add(R.drawable.site_tab_my_y);
        }

        tabTitles.add(getResources().getString(R.string.j_news_zd));
        tabTitles.add(getResources().getString(R.string.j_image));
        tabTitles.add(getResources().getString(R.string.j_mine));

        tabTitlesFull.add(getResources().getString(R.string.f_news_zd));
        tabTitlesFull.add(getResources().getString(R.string.f_image));
        tabTitlesFull.add(getResources().getString(R.string.f_mine));
    }

    /**
     * 检测所需的权限(api 至少为23 才会使用)
     * 将没有授权的权限添加到集合中
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean addPermissionIfNeeded(ArrayList<String> permissionsList, String addPermission) {
        // Returns true when the permission is granted, or when the platform wants a rationale
        // shown, and adds nothing in those cases; returns false after adding a missing permission
        // that needs no rationale.
        if (checkSelfPermission(addPermission) != PackageManager.PERMISSION_GRANTED) {
            // Check for Rationale Option
            if (shouldShowRequestPermissionRationale(addPermission))
                return true;
            permissionsList.add(addPermission);
            return false;
        }
        return true;
    }

    /**
     * Empty results are ignored. Location: a grant of the first requested permission posts the
     * city event. A denial for which the platform would not show a rationale for both permissions
     * clears first_request_find_location the first time and posts the refusal event on later
     * times; when a rationale is available for both, nothing happens.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case REQUEST_CODE_LOCATION:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        EventBus.getDefault().post(new GetCityVer23Event("权限"));
                    } else {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                                && shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        } else {
                            boolean first_request_find_location = (boolean) SharePreferences.getUserInfo(this, "first_request_find_location", true);
                            if (!first_request_find_location) {
                                EventBus.getDefault().post(new GetCityVer23Event("用户拒绝"));
                            } else {
                                SharePreferences.putUserInfo(this, "first_request_find_location", false);
                            }
                        }
                    }
                }
                break;
            // Same pattern with first_request_write_external_storage; a later denial posts
            // RequestWriteExternalStorageEvent of type 2, which onBaseEvent answers with the
            // settings dialog, and a grant shows the next-launch skin toast.
            case REQUEST_CODE_STORAGE:

                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(activity, "将在下次启动示例APP时切换皮肤", Toast.LENGTH_SHORT).show();
                    } else {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        } else {
                            boolean first_request_find_location = (boolean) SharePreferences.getUserInfo(this, "first_request_write_external_storage", true);
                            if (!first_request_find_location) {
                                EventBus.getDefault().post(new RequestWriteExternalStorageEvent(2));
                            } else {
                                SharePreferences.putUserInfo(this, "first_request_write_external_storage", false);
                            }
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Set by showFragment and read by isSimpleSpeakMode and getCurrentFragment.
     */
    @Nullable
    private Fragment currentFragment = null;

    /**
     * Builds fragments in tab order for tabMode. One MineFragment with isShouye set to yes is
     * always last. Modes 1 and 3 give each content fragment its own bundle with the four channel
     * fields; mode 2 shares one bundle among its three content fragments.
     */
    private void setupFragments() {
        Bundle bundle = new Bundle();
        bundle.putString("isShouye", "yes");
        BaseFragment fifth = new MineFragment();
        fifth.setArguments(bundle);
        switch (tabMode) {
            case 0://主站模式
                // In mode 0 a channel extra goes, as cname, to the VideoFragment when type is sp
                // and to the NewsFragment otherwise; initContent then selects tab 1 for sp.
                if (!StringUtil.isEmpty(channelExtra)) {
                    Bundle bdl = new Bundle();
                    bdl.putString("cname", channelExtra);
                    if ("sp".equals(typeExtra)) {
                        fragments.add(new NewsFragment());
                        VideoFragment vf = new VideoFragment();
                        vf.setArguments(bdl);
                        fragments.add(vf);
                    } else {
                        NewsFragment nf = new NewsFragment();
                        nf.setArguments(bdl);
                        fragments.add(nf);
                        fragments.add(new VideoFragment());
                    }
                } else {
                    fragments.add(new NewsFragment());
                    fragments.add(new VideoFragment());
                }
                fragments.add(new ZhanDianListFragmentNew());
                fragments.add(fifth);
                break;

            case 1://普通模式
                NewsZDFragment nest = new NewsZDFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("name", channelName);
                bundle1.putString("cname", channelCname);
                bundle1.putString("fname", channelFname);
                bundle1.putString("code", channelCode);
                nest.setArguments(bundle1);
                fragments.add(nest);

                YingXiangFragment secondsss = new YingXiangFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putString("name", channelName);
                bundle4.putString("cname", channelCname);
                bundle4.putString("fname", channelFname);
                bundle4.putString("code", channelCode);
                secondsss.setArguments(bundle4);
                fragments.add(secondsss);
                fragments.add(fifth);
                break;
            case 2://周刊模式
                NewsZDFragment nest1 = new NewsZDFragment();
                Bundle bundle12 = new Bundle();
                bundle12.putString("name", channelName);
                bundle12.putString("cname", channelCname);
                bundle12.putString("fname", channelFname);
                bundle12.putString("code", channelCode);
                nest1.setArguments(bundle12);

                PastWeekFragment second = new PastWeekFragment();
                second.setArguments(bundle12);
                YXVideoListFragment third = new YXVideoListFragment();
                third.setArguments(bundle12);

                fragments.add(nest1);
                fragments.add(second);
                fragments.add(third);
                fragments.add(fifth);
                break;
            case 3://ecns模式
                EcnsNewsFragment ecnsNews = new EcnsNewsFragment();
                Bundle bundle13 = new Bundle();
                bundle13.putString("name", channelName);
                bundle13.putString("cname", channelCname);
                bundle13.putString("fname", channelFname);
                bundle13.putString("code", channelCode);
                ecnsNews.setArguments(bundle13);
                fragments.add(ecnsNews);

                EcnsYingxiangFragment ecnsYingxiang = new EcnsYingxiangFragment();
                Bundle bundle14 = new Bundle();
                bundle14.putString("name", channelName);
                bundle14.putString("cname", channelCname);
                bundle14.putString("fname", channelFname);
                bundle14.putString("code", channelCode);
                ecnsYingxiang.setArguments(bundle14);
                fragments.add(ecnsYingxiang);
                fragments.add(fifth);
                break;
        }
    }

    private void initContent() {
        // Once rewritten to BBB, later launches read BBB; the flagColumn field keeps its old value
        // for this run.
        if ("AAA".equalsIgnoreCase(flagColumn)) {
            preferences = getSharedPreferences("welcome", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("flagcolum", "BBB");
            editor.apply();
        }

        // Container into which showFragment adds the tab fragments; tint sets its bottom padding.
        frameContainer = findViewById(R.id.frame_container);

        // Built first because selectTab below moves fragmentContainerHelper, which needs the
        // indicator attached.
        setupIndicator();

        // 初始化时候是哪个fragment
        if (TAB_ZD.equals(changeTabExtra)) {
            selectTab(2);
        } else if (TAB_MY.equals(changeTabExtra)) {
            selectTab(3);
        } else {
            selectTab(0);
        }
        // Runs after the first selection, so an sp channel link ends on the video tab after tab 0
        // has also been committed.
        if (!StringUtil.isEmpty(typeExtra) && !StringUtil.isEmpty(channelExtra)) {
            if ("sp".equals(typeExtra)) {
                selectTab(1);
            }
        }
    }

    /**
     * Adjust mode spreads the tabs across the width. Tapping a new tab moves the helper, releases
     * every JZVideoPlayer video, then shows that fragment; tapping the current tab calls onPrepare
     * on it instead.
     */
    private void setupIndicator() {
        bottomIndicator = findViewById(R.id.indicator_bottom);
        CommonNavigator bottomNavigator = new CommonNavigator(this);
        bottomNavigator.setAdjustMode(true);

        tabAdapter = new BottomTabAdapter(tabTitles, tabTitlesFull, normalIcons, selectedIcons) {
            @Override
            public void onTabSelected(int index) {
                fragmentContainerHelper.handlePageSelected(index, false);
                JZVideoPlayer.releaseAllVideos();
                showFragment(index);
            }

            @Override
            public void onTabReselected(int index) {
                fragments.get(index).onPrepare();
            }
        };

        // Same condition as in tint: for cnsproduct outside the four-tab layout the titles take
        // the weekly colors.
        if (!useSingleTab && "cnsproduct".equals(channelCode)) {
            tabAdapter.setUnselectedColorRes(R.color.tabbar_unselected_title_color_zhoukan);
            tabAdapter.setSelectedColorRes(R.color.tabbar_selected_title_color_zhoukan);
        }

        bottomNavigator.setAdapter(tabAdapter);
        bottomIndicator.setNavigator(bottomNavigator);
        fragmentContainerHelper.attachMagicIndicator(bottomIndicator);
    }

    /**
     * 只负责显示fragment
     *
     * @param position 位置
     */
    private void showFragment(int position) {
        // One transaction hides each other fragment that is already added, then shows the target
        // or adds it to frame_container on first use, so each fragment is created once and keeps
        // its view while hidden.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        int size = fragments.size();
        for (int i = 0; i < size; i++) {
            if (i != position) {
                Fragment fragment = fragments.get(i);
                if (fragment.isAdded()) {
                    ft.hide(fragment);
                }
            }
        }
        Fragment targetFragment = fragments.get(position);
        if (targetFragment.isAdded()) {
            ft.show(targetFragment);
        } else {
            ft.add(R.id.frame_container, targetFragment);
        }
        // currentFragment and the speak mode are updated before the commit;
        // commitAllowingStateLoss lets a switch go through even after state has been saved.
        currentFragment = targetFragment;
        boolean isPerson = targetFragment instanceof MineFragment;
        setSpeakControlsSimpleMode(isPerson);
        ft.commitAllowingStateLoss();
        notifyFragmentVisible(targetFragment);
    }

    /**
     * Static and public, taking any fragment; the event is posted from a ThreadPool thread, so
     * subscribers in EventBus's default posting mode run off the main thread.
     */
    public static void notifyFragmentVisible(Fragment fragment) {
        ThreadPool.getInstance().submit(() -> {
            sendViewVisibleEvent(fragment);
        });
    }

    /**
     * Posts an empty channel id when no list fragment is found.
     */
    private static void sendViewVisibleEvent(Fragment fragment) {
        BaseListFragment listFragment = findListFragment(fragment);
        String channelId = listFragment != null ? listFragment.listId : "";
        EventBus.getDefault().post(new ViewVisibleEvent(channelId));
    }

    /**
     * Descends through NewsFragment and NewsZDFragment containers via getCurrentFragment until it
     * reaches a BaseListFragment. Any other type, or a null child, returns null, since instanceof
     * is false for null. Example: a NewsFragment whose current child is a NewsZDFragment showing a
     * list returns that list.
     */
    private static BaseListFragment findListFragment(Fragment fragment) {
        if (fragment instanceof BaseListFragment) {
            return (BaseListFragment) fragment;
        } else if (fragment instanceof NewsFragment) {
            BaseFragment current = ((NewsFragment) fragment).getCurrentFragment();
            if (current instanceof BaseListFragment) {
                return (BaseListFragment) current;
            } else {
                return findListFragment(current);
            }
        } else if (fragment instanceof NewsZDFragment) {
            BaseFragment current = ((NewsZDFragment) fragment).getCurrentFragment();
            if (current instanceof BaseListFragment) {
                return (BaseListFragment) current;
            } else {
                return findListFragment(current);
            }
        }
        return null;
    }

    /**
     * Same test whose result showFragment passes to setSpeakControlsSimpleMode.
     */
    @Override
    protected boolean isSimpleSpeakMode() {
        return currentFragment instanceof MineFragment;
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        IntentFilter dayMode = new IntentFilter();
        dayMode.addAction("night");
        // Delivers the city event once more after checkLocationPermission found both permissions
        // granted, then clears the flag so later starts do not repeat it.
        if (cityRefreshPending) {
            EventBus.getDefault().post(new GetCityVer23Event("权限"));
            cityRefreshPending = false;
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Removes every tab fragment in one transaction before the platform recreates the activity;
     * the new instance builds a fresh list in onCreate. The transition has no enter animation and
     * fades out.
     */
    @Override
    public void recreate() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment f : fragments) {
            ft.remove(f);
        }
        ft.commitAllowingStateLoss();
        super.recreate();
        overridePendingTransition(0, R.anim.alpha_animation);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        // JZVideoPlayer.backPress gets the back key first; when it returns true the key is
        // consumed and the exit logic is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final boolean flag = JZVideoPlayer.backPress();
            if (flag) {
                return true;
            } else {
                // Example: a press at t = 10,000 ms shows the hint and stores the time; a press at
                // 11,500 ms is within 2000 ms and exits the app, while one at 12,500 ms shows the
                // hint again.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    String text = AppApplication.textFont;
                    // The hint uses the j_ string for the THEME_JIAN font setting and the f_
                    // string otherwise.
                    if (AppConstant.THEME_JIAN.equals(text))
                        ToastUtils.showMessageRes(R.string.j_exit);
                    else {
                        ToastUtils.showMessageRes(R.string.f_exit);
                    }
                    lastBackPressTime = System.currentTimeMillis();
                    return true;
                } else {
                    AppManager.getInstance().exitApp(this);
                    return true;
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The menu key is consumed without action.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        isForeground = true;
        // Refreshes the tab titles for the current font setting on every resume.
        this.onFontChanged();
        String refreshApp = (String) SharePreferences.getUserInfo(this, "refreshapp", "");
        String refreshAppTime = (String) SharePreferences.getUserInfo(this, "refreshapptime", "");
        long l = System.currentTimeMillis();
        // The restart check runs only after onPause has stored a time. The value named minutes
        // holds hours, ms / 1000 / 60 / 60: 10,800,000 ms elapsed gives 3. When onPause marked the
        // app as left (refreshapp false) and at least 3 hours have passed, all activities finish
        // and a fresh MainActivity starts, with refreshapp set to true and the time renewed.
        if (!"".equals(refreshAppTime)) {
            long time = Long.parseLong(refreshAppTime);
            int minutes = (int) ((l - time) / 1000 / 60 / 60);
            if ("false".equals(refreshApp)) {
                if (minutes >= 3) {
                    AppManager.getInstance().finishAllActivities();
                    startActivity(new Intent(this, MainActivity.class));
                    SharePreferences.putUserInfo(this, "refreshapp", "true");
                    SharePreferences.putUserInfo(this, "refreshapptime", l + "");
                }
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
        // Records the time on each pause, and writes refreshapp as false only when AppManager
        // reports the app is not in the foreground, which arms the restart in onResume; a pause to
        // another screen of this app writes true.
        boolean appOnForeground = AppManager.isAppOnForeground(this);
        //退出前台,记录当前时间
        long millis = System.currentTimeMillis();
        SharePreferences.putUserInfo(this, "refreshapptime", millis + "");

        if (!appOnForeground) {
            //设置退出状态
            SharePreferences.putUserInfo(this, "refreshapp", "false");
        } else {
            SharePreferences.putUserInfo(this, "refreshapp", "true");
        }
    }

    /**
     * Writes nothing to outState and skips the superclass, so no fragment or view state is stored
     * for restoration.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Exit uses the same fade as finish and recreate.
        overridePendingTransition(0, R.anim.alpha_animation);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.alpha_animation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes registerMessageReceiver from onCreate.
        unregisterReceiver(messageReceiver);
        // Clears sticky events of every type on the default bus, not only those this activity
        // received.
        EventBus.getDefault().removeAllStickyEvents();
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Registers dynamically with this activity; the priority only affects ordered broadcasts.
     * onDestroy unregisters only the receiver held in messageReceiver, so this runs once per
     * instance, from onCreate.
     */
    public void registerMessageReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(messageReceiver, filter);
    }

    /**
     * 通知对应类型的fragment切换到指定频道
     */
    public void notifyFragmentsOfType(@NonNull Class<?> type, String cname) {
        // Only NewsFragment and VideoFragment classes are handled, and any other type leaves the
        // tabs unchanged; each matching tab gets selectChannel or selectChannelByCname with the
        // same cname.
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                if (type == NewsFragment.class) {
                    if (fragments.get(i) instanceof NewsFragment) {
                        NewsFragment nf = (NewsFragment) fragments.get(i);
                        nf.selectChannel(cname);
                    }
                } else if (type == VideoFragment.class) {
                    if (fragments.get(i) instanceof VideoFragment) {
                        VideoFragment vf = (VideoFragment) fragments.get(i);
                        vf.selectChannelByCname(cname);
                    }
                }
            }
        }
    }

    /**
     * Set in onCreate before setupIndicator and tint read it; true means the four-tab layout of
     * setupMainTabs.
     */
    private boolean useSingleTab = false;

    @Override
    public void tint() {
        // With no skin config only the status bar and the fragment refresh below run, leaving
        // padding and indicator scaling as they were.
        setDefaultStatusBar();

        SkinConfigEntity config = SkinCompatManager.getInstance().getSkinConfig();
        if (config != null) {
            // For cnsproduct outside the four-tab layout the container gets a fixed 49 dp bottom
            // padding and no indicator scaling.
            if (!useSingleTab && "cnsproduct".equals(channelCode)) {
                UIUtils.setPadding(frameContainer, 0, 0, 0, UIUtils.dpToPx(this, 49.0F));
                tabAdapter.setScaleIndicator(false);
            } else {
                // Padding scales the gap between a 49-unit bar and the skin's bar height to the
                // screen. Example: if dpToPx gives 147, oneUnit is 1.5; a 1080 px screen gives
                // targetUnit 1.44; a bottom nav height of 40 gives 1.44 * 1.5 * 9 * 2 = 38.88,
                // truncated to 38 px, while a height of 49 gives 0.
                float oneUnit = UIUtils.dpToPx(this, 49.0F) / 98f;
                float targetUnit = ScreenUtil.getScreenWidth() / 750f;
                int paddingHeight = (int) (targetUnit * oneUnit * (49 - config.getBottomNavHeight()) * 2);
                UIUtils.setPadding(frameContainer, 0, 0, 0, paddingHeight);
                tabAdapter.setScaleIndicator(config.isNeedScale());
            }
            tabAdapter.notifyDataSetChanged();
        }

        // Only YingXiangFragment, VideoFragment, NewsFragment and MineFragment tabs get
        // onRefresh2.
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment f = fragments.get(i);
            if (f instanceof YingXiangFragment || f instanceof VideoFragment ||
                    f instanceof NewsFragment || f instanceof MineFragment) {
                f.onRefresh2();
            }
        }
    }

    @Subscribe
    public void onBaseEvent(BaseEvent event) {
        // A ReCreateNewsEvent whose newsId is reCreateNews rebuilds the activity through the
        // recreate override above.
        if (event instanceof ReCreateNewsEvent) {
            if ("reCreateNews".equals(((ReCreateNewsEvent) event).getNewsId())) {
                MainActivity.this.recreate();
            }
        } else if (event instanceof RequestWriteExternalStorageEvent) {
            RequestWriteExternalStorageEvent event1 = (RequestWriteExternalStorageEvent) event;
            // Type 2 comes from a storage denial in onRequestPermissionsResult; any other type
            // offers a skin named by the event message.
            if (event1.getType() == 2) {
                showStoragePermissionDialog();
            } else {
                // No offer is shown when the message equals the stored default_skin_cname, the
                // name written when the user declines.
                String defaultSkinCname = (String) SharePreferences.getUserInfo(MainActivity.this, "default_skin_cname", "");
                if (defaultSkinCname.equals(event1.getMessage())) {
                    return;
                }
                // show() runs first and the custom view is set on the window afterwards, replacing
                // the dialog's default layout.
                AlertDialog builder = new AlertDialog.Builder(activity, R.style.loading_dialog).create();
                builder.show();
                View dialogView = LayoutInflater.from(activity)
                        .inflate(R.layout.dialog_style_no_title, null);
                TextView content = dialogView.findViewById(com.lihang.R.id.content);
                content.setText(String.format("为您准备了「%s」主题皮肤，是否切换？", event1.getMessage()));
                // The btn_cancel view carries the switch-now label and btn_ok carries the cancel
                // label, so the two listeners below are attached by view, not by label.
                TextView tv_cancel = dialogView.findViewById(R.id.btn_cancel);
                TextView tv_ok = dialogView.findViewById(R.id.btn_ok);
                tv_cancel.setTextColor(activity.getResources().getColor(R.color.zxs_refesh_text));
                tv_cancel.setText("立即切换");
                tv_ok.setText(activity.getResources().getString(R.string.cancel));
                Window window = builder.getWindow();
                window.setContentView(dialogView);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams wlp = window.getAttributes();
                // The dialog is four fifths of the screen width, for example 864 px on a 1080 px
                // screen.
                wlp.width = ScreenUtil.getScreenWidth() * 4 / 5;
                window.setAttributes(wlp);

                // 取消
                tv_ok.setOnClickListener(v -> {
                    builder.dismiss();
                    SharePreferences.putUserInfo(MainActivity.this, "default_skin_cname", event1.getMessage());
                });
                // 立即切换
                tv_cancel.setOnClickListener(v -> {
                    initScreenshotViews();
                    builder.dismiss();
                });
            }
        }
    }


    /**
     * Built like the skin dialog: btn_cancel is the go-to-settings button and btn_ok is cancel.
     */
    public void showStoragePermissionDialog() {
        AlertDialog builder = new AlertDialog.Builder(activity, R.style.loading_dialog).create();
        builder.show();
        View dialogView = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_style_no_title, null);
        TextView content = dialogView.findViewById(com.lihang.R.id.content);
        content.setText("您需要在设置中开启访问文件存储权限");
        TextView tv_setting = dialogView.findViewById(R.id.btn_cancel);
        TextView tv_cancel = dialogView.findViewById(R.id.btn_ok);
        tv_setting.setTextColor(activity.getResources().getColor(R.color.zxs_refesh_text));
        tv_setting.setText(activity.getResources().getString(R.string.to_setting));
        tv_cancel.setText(activity.getResources().getString(R.string.cancel));

        Window window = builder.getWindow();
        window.setContentView(dialogView);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = ScreenUtil.getScreenWidth() * 4 / 5;
        window.setAttributes(wlp);

        // 取消
        tv_cancel.setOnClickListener(v -> {
            builder.dismiss();
        });

        // 去设置
        tv_setting.setOnClickListener(v -> {
            MainActivity.this.openAppSettings(activity);
            builder.dismiss();
        });

    }

    /**
     * Opens the system details page for this package; FLAG_ACTIVITY_NEW_TASK lets a non-activity
     * context start it.
     */
    public void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }


    /**
     * Sticky, so an event posted before this subscriber registered is still delivered; after it is
     * handled every sticky event on the bus is removed so it does not arrive again.
     */
    @Subscribe(sticky = true)
    public void onUpdateDialogEvent(OnUpdateDialogEvent event) {
        // The Handler is created on the delivering thread and must have a looper there; the dialog
        // screen starts one second later.
        new Handler().postDelayed(MainActivity.this::startUpdateDialog, 1000);
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Built with the application context, hence FLAG_ACTIVITY_NEW_TASK, and started through this
     * activity.
     */
    private void startUpdateDialog() {
        Intent updateIntent = new Intent(AppApplication.getInstance(), UpdateDialogActivity.class);
        updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(updateIntent);
    }

    /**
     * Needs tabAdapter, which setupIndicator builds during onCreate; onResume calls this on every
     * resume.
     */
    @Override
    public void onFontChanged() {
        tabAdapter.notifyDataSetChanged();
    }


    /**
     * Only a NewsFragment in the first tab supplies the current channel name; otherwise the dialog
     * gets an empty name. On dismiss the chosen channels go to applyChannels.
     */
    public void showChannelManageDialog() {
        ChannelManageDialog dialog = new ChannelManageDialog();
        dialog.setOnDismissListener(this::applyChannels);

        String currentChannelCname = "";

        if (fragments.get(0) instanceof NewsFragment) {
            currentChannelCname = ((NewsFragment) fragments.get(0)).getCurrentChannelCname();
        }
        dialog.showDialog(currentChannelCname, getSupportFragmentManager());
    }

    /**
     * Reloads the first tab's channels with the selected cname and restores its more-columns
     * button; does nothing when the first tab is not a NewsFragment.
     */
    private void applyChannels(ArrayList channels, String selectedCname) {
        if (fragments.get(0) instanceof NewsFragment) {
            ((NewsFragment) fragments.get(0)).reloadChannels(channels, selectedCname);
            ((NewsFragment) fragments.get(0)).restoreMoreColumnsButton();
        }
    }

    /**
     * Positions at or past the tab count are ignored: selectTab(3) in a three-tab layout returns
     * with nothing changed. Otherwise the indicator moves without smooth scrolling and
     * showFragment swaps the fragment.
     */
    public void selectTab(int position) {
        if (fragments == null || fragments.size() <= position)
            return;
        fragmentContainerHelper.handlePageSelected(position, false);
        showFragment(position);
    }

    /**
     * Returns the list itself, shared with showFragment and selectTab.
     */
    public ArrayList<BaseFragment> getFragments() {
        return fragments;
    }

    /** The tab shown now, or null before the first tab is shown. */
    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Builds the agreement notice with two clickable spans. The accept button turns the notice off
     * by writing the two flags; the use-later button opens showSecondNoticeDialog. The dialog
     * cannot be dismissed with the back key.
     */
    public void showNoticeDialog() {
        AlertDialog builder = new AlertDialog.Builder(this, R.style.loading_dialog).create();
        builder.show();
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_notice_deal, null);

        TextView dealContent = dialogView.findViewById(R.id.dealContent);
        TextView tv_know = dialogView.findViewById(R.id.known);
        TextView tv_use_later = dialogView.findViewById(R.id.tv_use_later);

        Window window = builder.getWindow();
        window.setContentView(dialogView);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = ScreenUtil.getScreenWidth() * 4 / 5;
        window.setAttributes(wlp);

        SpannableStringBuilder spannableStr = new SpannableStringBuilder();
        String content = this.getResources().getString(R.string.notice_deal);
        spannableStr.append(content);
        ClickableSpan yhxy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                // Opens agreement page 1 for the first bracketed title; the second span opens page
                // 2.
                RouterUtils.openAgreementPage(1);
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        ClickableSpan ysxy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                RouterUtils.openAgreementPage(2);
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        ForegroundColorSpan yhxyColors = new ForegroundColorSpan(getResources().getColor(R.color.color_0076ff));
        ForegroundColorSpan ysxyColors = new ForegroundColorSpan(getResources().getColor(R.color.color_0076ff));
        // Spans run from a 《 through its matching 》 inclusive. Example: 《 at index 5 and 》 at 10
        // give the first span 5 to 11; the second pair is searched from index 11, so it must come
        // after the first.
        int iYhxyStart = content.indexOf("《");
        int iYhxyEnd = content.indexOf("》") + 1;
        int iYsxyStart = content.indexOf("《", iYhxyEnd);
        int iYsxyEnd = content.indexOf("》", iYhxyEnd) + 1;

        if (iYhxyEnd > iYhxyStart) {
            spannableStr.setSpan(yhxy, iYhxyStart, iYhxyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStr.setSpan(yhxyColors, iYhxyStart, iYhxyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (iYsxyEnd > iYsxyStart) {
            spannableStr.setSpan(ysxy, iYsxyStart, iYsxyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStr.setSpan(ysxyColors, iYsxyStart, iYsxyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //使协议链接可以点击
        dealContent.setMovementMethod(LinkMovementMethod.getInstance());
        dealContent.setText(spannableStr);

        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                UserConfigurationUtils.putBoolean(MainActivity.this, "is_need_show_notice", false);
                UserConfigurationUtils.putBoolean(AppApplication.getInstance(), "net_notice_deal_show_from_net_change", false);
                builder.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tv_use_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                showSecondNoticeDialog();
                builder.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Not cancelable, so only one of the two buttons closes the notice.
        builder.setCancelable(false);
    }

    /**
     * Second chance after use-later: agree writes the same two flags as the first dialog, and
     * use-later finishes this activity; it also cannot be dismissed with back.
     */
    private void showSecondNoticeDialog() {
        AlertDialog builder = new AlertDialog.Builder(this, R.style.loading_dialog).create();
        builder.show();
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_notice_second, null);

        TextView agree = dialogView.findViewById(R.id.tv_agree);
        TextView tvUseLater = dialogView.findViewById(R.id.tv_use_later);

        Window window = builder.getWindow();
        window.setContentView(dialogView);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = ScreenUtil.getScreenWidth() * 4 / 5;
        window.setAttributes(wlp);

        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                UserConfigurationUtils.putBoolean(MainActivity.this, "is_need_show_notice", false);
                UserConfigurationUtils.putBoolean(AppApplication.getInstance(), "net_notice_deal_show_from_net_change", false);
                builder.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tvUseLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                MainActivity.this.finish();
                builder.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        builder.setCancelable(false);
    }

}
