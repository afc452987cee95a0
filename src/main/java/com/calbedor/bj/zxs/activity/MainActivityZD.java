/*
 * Hosts a bottom-tab screen whose tabs and fragments depend on extras in the launching intent. The
 * product code and home name pick one of three layouts. Each layout fills parallel icon and title
 * lists and a fragment list in the same order, so tab position i always shows fragments.get(i).
 * onCreate fills those lists before building the views, because the tab adapter is constructed
 * from them. Tab switches go through showFragment, which adds each fragment on first use and hides
 * the others in one transaction. tint sets the container's bottom margin from the current skin
 * config, and the back key needs two presses within two seconds to exit the app.
 */
package com.calbedor.bj.zxs.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.jzvd.JZVideoPlayer;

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
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.event.GetCityVer23Event;
import com.calbedor.bj.zxs.event.ReCreateNewsEvent;
import com.calbedor.bj.zxs.fragment.MineFragment;
import com.calbedor.bj.zxs.fragment.PastWeekFragment;
import com.calbedor.bj.zxs.fragment.VideoFragment;
import com.calbedor.bj.zxs.fragment.YXVideoListFragment;
import com.calbedor.bj.zxs.fragment.YingXiangFragment;
import com.calbedor.bj.zxs.fragment.ecns.EcnsNewsFragment;
import com.calbedor.bj.zxs.fragment.ecns.EcnsYingxiangFragment;
import com.calbedor.bj.zxs.fragment.news.NewsFragment;
import com.calbedor.bj.zxs.fragment.news.NewsZDFragment;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.calbedor.bj.zxs.view.bottomtab.BottomTabAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class MainActivityZD extends BaseActivity implements Tintable {

    /**
     * Static, so it is shared by every instance of this activity; onDestroy clears it only while
     * it still refers to this instance's own view.
     */
    public static View overlayView2;
    public NBSTraceUnit traceUnit;
    private MagicIndicator magicIndicator;
    private BottomTabAdapter bottomTabAdapter;
    private FrameLayout frameContainer;
    /**
     * Filled once in initScreenshotViews, with the same order and count as the tab lists;
     * showFragment and selectTab use list positions as tab positions.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();
    private SharedPreferences prefs = null;
    private long lastBackPressTime;
    private boolean pendingPermissionEvent = false;
    /**
     * Layout selector set in onCreate: 3 for the ecns product code, 2 for one specific home name,
     * 1 otherwise; initScreenshotViews switches on it.
     */
    private int productType = 1;
    /**
     * Read from the "zdfirstload" key; the default "AAA" means the first-load guide has not been
     * shown yet.
     */
    private String firstLoadFlag;
    private RelativeLayout firstBgLayout;
    private ImageView nextButton;
    private ImageView settingButton;
    private String homeName;
    private String channelName;
    private String fieldName;
    private String productCode;
    private String isHomePage;
    private String titleLogo;
    /**
     * Keeps the bottom indicator's selected position in step with the fragment shown; every tab
     * change calls handlePageSelected before showFragment.
     */
    private FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper();
    /**
     * normalIcons, selectedIcons, titles and titleNames are parallel lists indexed by tab
     * position, filled by one of the init*Tabs methods before the adapter is built.
     */
    private List<Integer> normalIcons = new ArrayList<>();
    private List<Integer> selectedIcons = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<String> titleNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Start and end tracing calls wrap the lifecycle body so the instrumentation measures the
        // whole of onCreate.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        this.addContentLayout(R.layout.activity_main);
        this.setDefaultStatusBar();

        application = AppApplication.getInstance();
        activity = this;

        prefs = getSharedPreferences("welcome", MODE_PRIVATE);
        // Defaults to "AAA" when the key is absent, which initViews treats as a first launch.
        firstLoadFlag = prefs.getString("zdfirstload", "AAA");

        Intent intent = getIntent();
        homeName = intent.getStringExtra("shouye");
        channelName = intent.getStringExtra("shouye_cname");
        fieldName = intent.getStringExtra("shouye_fname");
        productCode = intent.getStringExtra("shouye_code");
        isHomePage = intent.getStringExtra("is_shouye");
        // The product code is tested first, so an ecns launch picks layout 3 whatever the home
        // name is. Any other code, including "cnsproduct", falls through to the home-name test and
        // then to layout 1.
        if ("ecnsproduct".equals(productCode)) {
            productType = 3;
            initEcnsTabs();
        } else if ("\u4e2d\u56fd\u65b0\u95fb\u5468\u520a".equals(homeName)) {
            productType = 2;
            initWeeklyTabs();
        } else {
            productType = 1;
            initDefaultTabs();
        }
        // Fragments must be created before initViews because the tab adapter's callbacks and
        // showFragment index into this list; the tab lists filled above must also exist before the
        // adapter is built.
        initScreenshotViews();
        initViews();
        // Selects tab 0 in the indicator and shows fragment 0 together, so the first screen and
        // the highlighted tab match.
        fragmentContainerHelper.handlePageSelected(0, false);
        showFragment(0);
        // This runs last because tint uses frameContainer and bottomTabAdapter, which exist
        // only after initViews.
        tint();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Builds the per-layout fragments, each given the intent extras as arguments, then always
     * appends a MineFragment last. Layouts 1 and 3 end with 3 fragments and layout 2 with 4, which
     * matches the tab counts from initDefaultTabs, initEcnsTabs and initWeeklyTabs.
     */
    private void initScreenshotViews() {
        switch (productType) {
            case 1: {
                NewsZDFragment newsFragment = new NewsZDFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("name", homeName);
                bundle1.putString("cname", channelName);
                bundle1.putString("fname", fieldName);
                bundle1.putString("code", productCode);
                bundle1.putString("isShouye", isHomePage);
                // titleLogo is not assigned anywhere in this class, so this argument carries its
                // default value.
                bundle1.putString("titleLogo", titleLogo);
                newsFragment.setArguments(bundle1);
                fragments.add(newsFragment);
                YingXiangFragment yingxiangFragment = new YingXiangFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("name", homeName);
                bundle2.putString("cname", channelName);
                bundle2.putString("fname", fieldName);
                bundle2.putString("code", productCode);
                yingxiangFragment.setArguments(bundle2);
                fragments.add(yingxiangFragment);
                break;
            }
            case 2: {
                NewsZDFragment newsFragment = new NewsZDFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("name", homeName);
                bundle1.putString("cname", channelName);
                bundle1.putString("fname", fieldName);
                bundle1.putString("code", productCode);
                bundle1.putString("isShouye", isHomePage);
                bundle1.putString("titleLogo", titleLogo);
                newsFragment.setArguments(bundle1);
                fragments.add(newsFragment);
                // Layout 2 has an extra second tab, so the weekly layout's positions shift: the
                // video list sits at 2 and Mine at 3.
                PastWeekFragment pastWeekFragment = new PastWeekFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("name", homeName);
                pastWeekFragment.setArguments(bundle2);
                fragments.add(pastWeekFragment);
                YXVideoListFragment yxVideoListFragment = new YXVideoListFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("name", homeName);
                bundle3.putString("cname", channelName);
                bundle3.putString("fname", fieldName);
                bundle3.putString("code", productCode);
                yxVideoListFragment.setArguments(bundle3);
                fragments.add(yxVideoListFragment);
                break;
            }
            case 3: {
                EcnsNewsFragment newsFragment = new EcnsNewsFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("name", homeName);
                bundle1.putString("cname", channelName);
                bundle1.putString("fname", fieldName);
                bundle1.putString("code", productCode);
                bundle1.putString("isShouye", isHomePage);
                bundle1.putString("titleLogo", titleLogo);
                newsFragment.setArguments(bundle1);
                fragments.add(newsFragment);
                EcnsYingxiangFragment yingxiangFragment = new EcnsYingxiangFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("name", homeName);
                bundle2.putString("cname", channelName);
                bundle2.putString("fname", fieldName);
                bundle2.putString("code", productCode);
                yingxiangFragment.setArguments(bundle2);
                fragments.add(yingxiangFragment);
                break;
            }
        }
        // Runs after the switch for every productType, so Mine is always the last tab.
        Bundle bundle2 = new Bundle();
        bundle2.putString("isShouye", isHomePage);
        MineFragment mineFragment = new MineFragment();
        mineFragment.setArguments(bundle2);
        fragments.add(mineFragment);
    }

    private void initViews() {
        frameContainer = (FrameLayout) findViewById(R.id.frame_container);
        overlayView2 = findViewById(R.id.zhezhao);
        firstBgLayout = (RelativeLayout) findViewById(R.id.first_bg);
        // Pushes the guide overlay below the status bar so it does not sit under it.
        setMarginTopStatusBarHeight(firstBgLayout);
        // Tapping anywhere on the guide overlay dismisses it, the same as the next button below.
        firstBgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                firstBgLayout.setVisibility(View.GONE);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        nextButton = (ImageView) findViewById(R.id.zd_next_bt);
        settingButton = (ImageView) findViewById(R.id.shouye_setting_zz);
        nextButton.setVisibility(View.VISIBLE);
        settingButton.setVisibility(View.VISIBLE);
        findViewById(R.id.next_bt2).setVisibility(View.GONE);
        findViewById(R.id.next_bt22).setVisibility(View.GONE);

        //首次加载
        if("AAA".equalsIgnoreCase(firstLoadFlag)
                && NetUtil.getNetworkType(this)!= NetUtil.NETWORK_NONE){
            firstBgLayout.setVisibility(View.VISIBLE);
            //已经加载过
            prefs = getSharedPreferences("welcome", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // Marks the guide as shown so later launches skip it; apply writes it asynchronously.
            editor.putString("zdfirstload", "BBB");
            editor.apply();
        }else{
            firstBgLayout.setVisibility(View.GONE);
        }
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                firstBgLayout.setVisibility(View.GONE);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Needs the tab lists filled and the fragment list built, since the adapter reads the
        // lists and its callbacks index fragments.
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        magicIndicator = (MagicIndicator) findViewById(R.id.indicator_bottom);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the navigator's width instead of letting it scroll.
        commonNavigator.setAdjustMode(true);
        bottomTabAdapter = new BottomTabAdapter(titles, titleNames, normalIcons, selectedIcons) {
            @Override
            public void onTabSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position, false);
                JZVideoPlayer.releaseAllVideos();
                showFragment(position);
            }

            @Override
            public void onTabReselected(int position) {
                fragments.get(position).onPrepare();
            }
        };
        // Both product codes use the alternate title colours; all other launches keep the
        // adapter's default colours.
        if ("cnsproduct".equals(productCode) || "ecnsproduct".equals(productCode)) {
            bottomTabAdapter.setUnselectedColorRes(R.color.tabbar_unselected_title_color_zhoukan);
            bottomTabAdapter.setSelectedColorRes(R.color.tabbar_selected_title_color_zhoukan);
        }
        commonNavigator.setAdapter(bottomTabAdapter);
        magicIndicator.setNavigator(commonNavigator);
        fragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    /**
     * Fragments are added to frame_container only the first time they are shown and are hidden,
     * not removed, afterwards, so each keeps its state between tab switches. Example: showing 2
     * after 0 hides 0 and adds 2; going back to 0 hides 2 and shows 0. Positions must be less than
     * fragments.size().
     */
    private void showFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        int count = fragments.size();
        for (int i = 0; i < count; i++) {
            if (i != position) {
                Fragment hideFragment = fragments.get(i);
                if (hideFragment.isAdded()) {
                    transaction.hide(hideFragment);
                }
            }
        }
        Fragment showFragment = fragments.get(position);
        if (showFragment.isAdded()) {
            transaction.show(showFragment);
        } else {
            transaction.add(R.id.frame_container, showFragment);
        }
        // Passes whether the target is the Mine tab, so speak controls use simple mode on that tab
        // only.
        setSpeakControlsSimpleMode(showFragment instanceof MineFragment);
        // Allowing state loss lets a switch commit even after state has been saved, when a plain
        // commit would throw.
        transaction.commitAllowingStateLoss();
        // Called after the commit has been queued, with the fragment that is now being shown.
        MainActivity.notifyFragmentVisible(showFragment);
    }

    @Override
    public void tint() {
        SkinConfigEntity current = SkinCompatManager.getInstance().getSkinConfig();
        if (current != null) {
            if ("cnsproduct".equals(productCode) || "ecnsproduct".equals(productCode)) {
                // The two product codes use a fixed 49dp margin and never scale the indicator,
                // whatever the skin's nav height.
                UIUtils.setMargins(frameContainer, 0, 0, 0, UIUtils.dip2px(this, 49.0F));
                bottomTabAdapter.setScaleIndicator(false);
            } else {
                // Scales the difference between 49 and the skin's bottom nav height by the screen
                // width over 750 and by the 49dp pixel height over 98, then doubles it. Example:
                // dip2px(49)=147 gives 1.5; a 1080-pixel-wide screen gives 1.44; a nav height of
                // 39 gives (int)(1.44*1.5*10*2) = 43 pixels. A nav height of 49 gives 0, and a
                // height above 49 gives a negative margin.
                float frameHeightZhoukan = UIUtils.dip2px(this, 49.0F) / 98.0F;
                float width = ScreenUtil.getScreenWidth() / 750.0F;
                int diff = (int) (width * frameHeightZhoukan * (49 - current.getBottomNavHeight()) * 2.0F);
                UIUtils.setMargins(frameContainer, 0, 0, 0, diff);
                bottomTabAdapter.setScaleIndicator(current.isNeedScale());
            }
            // Runs only when a skin config exists, so the adapter redraws with the new scaling;
            // with no config, margins and scaling stay as they were.
            bottomTabAdapter.notifyDataSetChanged();
        }
        // Runs whether or not a skin config exists; only fragments of the three listed types
        // refresh, and the others keep their current look.
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment fragment = fragments.get(i);
            if (fragment instanceof YingXiangFragment || fragment instanceof VideoFragment || fragment instanceof NewsFragment) {
                fragment.onRefresh2();
            }
        }
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("night");
        // Posts the deferred city lookup event once, then clears the flag so a later onStart does
        // not post it again.
        if (pendingPermissionEvent) {
            EventBus.getDefault().post(new GetCityVer23Event("权限"));
            pendingPermissionEvent = false;
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void recreate() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
        super.recreate();
        overridePendingTransition(0, R.anim.alpha_animation);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A video player that handles the back press consumes it, and none of the exit logic
            // below runs.
            if (JZVideoPlayer.backPress()) {
                return true;
            }
            // A screen opened as a non-home page ("no") just closes the top activity, with no
            // confirmation toast.
            if ("no".equals(isHomePage)) {
                AppManager.getInstance().finishTopActivity();
            } else if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                // The toast text follows the current font setting: the j_ string for the
                // THEME_JIAN font, the f_ string otherwise.
                if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                    Toast.makeText(this, R.string.j_exit, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, R.string.f_exit, Toast.LENGTH_SHORT).show();
                }
                lastBackPressTime = System.currentTimeMillis();
            } else {
                AppManager.getInstance().exitApp(this);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The menu key is consumed, so the menu inflated in onCreateOptionsMenu does not open
            // from the hardware key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same zero-enter, fade-out transition that finish and recreate use.
        overridePendingTransition(0, R.anim.alpha_animation);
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
    protected boolean isSimpleSpeakMode() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Subscribe
    public void onReCreateNewsEvent(ReCreateNewsEvent event) {
        if ("reCreateNews".equals(event.getNewsId())) {
            this.recreate();
        }

    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onFontChanged() {
        if (bottomTabAdapter != null) {
            bottomTabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Four tabs, matching the four fragments built for productType 2. Titles use the j_ strings,
     * and titleNames use the same strings except for the last tab, which uses f_personal.
     */
    private void initWeeklyTabs() {
        normalIcons.add(R.drawable.tab_zhoukan_news_n);
        normalIcons.add(R.drawable.tab_wangqi_n);
        normalIcons.add(R.drawable.tab_zhoukan_yingxiang_n);
        normalIcons.add(R.drawable.tab_zhoukan_my_n);
        selectedIcons.add(R.drawable.tab_zhoukan_news_y);
        selectedIcons.add(R.drawable.tab_wangqi_y);
        selectedIcons.add(R.drawable.tab_zhoukan_yingxiang_y);
        selectedIcons.add(R.drawable.tab_zhoukan_my_y);
        titles.add(getResources().getString(R.string.j_recent));
        titles.add(getResources().getString(R.string.j_past));
        titles.add(getResources().getString(R.string.j_tv));
        titles.add(getResources().getString(R.string.j_personal));
        titleNames.add(getResources().getString(R.string.j_recent));
        titleNames.add(getResources().getString(R.string.j_past));
        titleNames.add(getResources().getString(R.string.j_tv));
        titleNames.add(getResources().getString(R.string.f_personal));
        ((ImageView) findViewById(R.id.iv_bg)).setImageResource(R.drawable.tab_zhoukan_bottom_bg);
    }

    private void initDefaultTabs() {
        // Only the icon set and background depend on this code; both branches get the same three
        // titles, so fragment positions do not change.
        if ("cnsproduct".equals(productCode)) {
            normalIcons.add(R.drawable.tab_zhoukan_news_n);
            normalIcons.add(R.drawable.tab_zhoukan_yingxiang_n);
            normalIcons.add(R.drawable.tab_zhoukan_my_n);
            selectedIcons.add(R.drawable.tab_zhoukan_news_y);
            selectedIcons.add(R.drawable.tab_zhoukan_yingxiang_y);
            selectedIcons.add(R.drawable.tab_zhoukan_my_y);
            ((ImageView) findViewById(R.id.iv_bg)).setImageResource(R.drawable.tab_zhoukan_bottom_bg);
        } else {
            normalIcons.add(R.drawable.site_tab_news_n);
            normalIcons.add(R.drawable.site_tab_yingxiang_n);
            normalIcons.add(R.drawable.site_tab_my_n);
            selectedIcons.add(R.drawable.site_tab_news_y);
            selectedIcons.add(R.drawable.site_tab_yingxiang_y);
            selectedIcons.add(R.drawable.site_tab_my_y);
        }
        titles.add(getResources().getString(R.string.j_news_zd));
        titles.add(getResources().getString(R.string.j_image));
        titles.add(getResources().getString(R.string.j_mine));
        titleNames.add(getResources().getString(R.string.f_news_zd));
        titleNames.add(getResources().getString(R.string.f_image));
        titleNames.add(getResources().getString(R.string.f_mine));
    }

    /**
     * Titles here are fixed literals, so this layout does not take titles from string resources.
     */
    private void initEcnsTabs() {
        normalIcons.add(R.drawable.ecns_tab_news_n);
        normalIcons.add(R.drawable.ecns_tab_yingxiang_n);
        normalIcons.add(R.drawable.ecns_tab_my_n);
        selectedIcons.add(R.drawable.ecns_tab_news_y);
        selectedIcons.add(R.drawable.ecns_tab_yingxiang_y);
        selectedIcons.add(R.drawable.ecns_tab_my_y);
        ((ImageView) findViewById(R.id.iv_bg)).setImageResource(R.drawable.tab_zhoukan_bottom_bg);
        titles.add("News");
        titles.add("Visuals");
        titles.add("Me");
        titleNames.add("News");
        titleNames.add("Visuals");
        titleNames.add("Me");
    }

    /**
     * Positions at or beyond the fragment count are ignored, which keeps showFragment's get within
     * range for those values.
     */
    public void selectTab(int pos) {
        if (fragments != null && fragments.size() > pos) {
            fragmentContainerHelper.handlePageSelected(pos, false);
            showFragment(pos);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any video player before the activity goes away, so playback does not outlive
        // it.
        JZVideoPlayer.releaseAllVideos();
        // Clears the static view only if it is still this instance's overlay; if a newer instance
        // has since stored its own view there, that view is kept.
        if (overlayView2 != null && overlayView2 == findViewById(R.id.zhezhao)) {
            overlayView2 = null;
        }
    }
}
