/*
 * Drives the account tab: login header, a banner carousel of activity entries, sign-in and
 * points-shop entries, a night-mode switch and links to settings screens. On create it binds
 * views, may show a loading spinner, and fills the banner and entries from a cached entrance
 * response; onResume re-reads login and push state from preferences, and EventBus events for font
 * change, login success and entrance updates re-run the same updaters. updateActivityEntrance
 * turns an entrance entity into visibility, click handlers and a points fetch, with
 * hideActivityEntrance as its empty case. Sign-in, points-centre and avatar clicks pass through
 * CheckLoginAspect using join points built from static parts set up at class load, and the target
 * action runs only inside the matching MineFragment$AjcClosure class. The fragment registers on
 * EventBus in onAttach and unregisters in onDestroy.
 */
package com.calbedor.bj.zxs.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.api.CallBack;
import com.api.entity.ActivityEntranceEntity;
import com.api.entity.AreasPushEntity;
import com.api.entity.IntegralCenterAllInfoEntity;
import com.api.exception.ApiException;
import com.api.service.GetActivityEntranceApi;
import com.api.usercenter.GetPonitsCenterInfoApi;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bilibili.magicasakura.utils.SkinConfigEntity;
import com.bribevan.mc.activity.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calbedor.bj.zxs.activity.CollectionAndHistoryActivity;
import com.calbedor.bj.zxs.activity.EventActivity;
import com.calbedor.bj.zxs.activity.HelpAndFeebBackActivity;
import com.calbedor.bj.zxs.activity.HistoryPushActivity;
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.activity.MoreSettingActivity;
import com.calbedor.bj.zxs.activity.MyDownloadActivity;
import com.calbedor.bj.zxs.activity.PointsCenterActivity;
import com.calbedor.bj.zxs.activity.RecommendAppActivity;
import com.calbedor.bj.zxs.activity.SkinShopActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTScrollActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTWebActivity;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.activity.user.UserAboutActivity;
import com.calbedor.bj.zxs.activity.user.UserNetworkTestActivity;
import com.calbedor.bj.zxs.activity.user.UserPushActivity;
import com.calbedor.bj.zxs.activity.user.UserSettingActivity;
import com.calbedor.bj.zxs.aop.CheckLogin;
import com.calbedor.bj.zxs.aop.aspect.CheckLoginAspect;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.event.LoginSuccessEvent;
import com.calbedor.bj.zxs.event.NotifyActivityEntranceEvent;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.listener.ShareCallback;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.view.CircleImageView;
import com.calbedor.bj.zxs.view.SettingItemView;
import com.calbedor.bj.zxs.view.ShareDialog;
import com.calbedor.bj.zxs.view.indicator.indicator.BannerComponent;
import com.calbedor.bj.zxs.view.indicator.indicator.IndicatorViewPager;
import com.calbedor.bj.zxs.view.indicator.indicator.ScrollIndicatorView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ShareCallback so showShareDialog can pass itself as the callback; the four callback
 * methods are empty.
 */
public class MineFragment extends BaseFragment implements ShareCallback {
    @BindView(R.id.tv_night_mode)
    TextView tvNightMode;
    @BindView(R.id.item_about)
    SettingItemView itemAbout;
    @BindView(R.id.item_change_theme)
    SettingItemView itemChangeTheme;
    @BindView(R.id.item_feedback)
    SettingItemView itemFeedback;
    @BindView(R.id.item_more_setting)
    SettingItemView itemMoreSetting;
    @BindView(R.id.item_network_test)
    SettingItemView itemNetTest;
    @BindView(R.id.item_video_download)
    SettingItemView itemVideoDownload;
    @BindView(R.id.author_head)
    CircleImageView authorHead;
    @BindView(R.id.author_name)
    TextView authorName;
    @BindView(R.id.constraint_user_info)
    ConstraintLayout constraintUserInfo;
    @BindView(R.id.mine_integral_sign_container)
    LinearLayout mIntegralSignCon;
    @BindView(R.id.mine_integral_sign_icon)
    ImageView mIntegralSignIcon;
    @BindView(R.id.mine_integral_sign_name)
    TextView mIntegralSignName;
    @BindView(R.id.item_share_to_friends)
    SettingItemView itemShareToFriends;
    @BindView(R.id.item_integral)
    TextView itemIntegral;
    @BindView(R.id.tv_shop_score)
    TextView tvShopScore;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.item_push_setting)
    ConstraintLayout itemPushSetting;
    @BindView(R.id.tv_top_right_setting)
    TextView tvTopRightSetting;
    @BindView(R.id.ll_top_setting)
    LinearLayout llTopSetting;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.item_push_logo)
    ImageView itemPushLogo;
    @BindView(R.id.item_push_title)
    TextView itemPushTitle;
    @BindView(R.id.item_push_tip)
    TextView itemPushTip;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.viewpager_activity)
    ViewPager viewpagerActivity;
    @BindView(R.id.indicator_item_hot_topic)
    ScrollIndicatorView mIndicator;
    @BindView(R.id.item_nightmode)
    RelativeLayout itemNightmode;
    @BindView(R.id.iv_switch_btn_on2)
    ImageView ivSwitchBtnOn2;
    @BindView(R.id.iv_switch_btn_off2)
    ImageView ivSwitchBtnOff2;
    @BindView(R.id.iv_switch2)
    ImageView ivSwitch2;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_no_login_info)
    TextView tvNoLoginInfo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.containerCl)
    ConstraintLayout mContainerCl;
    /**
     * Inflated layout, kept so initViews can look up the container view from it.
     */
    private View rootView;
    /**
     * Spinner created in initViews only when the activity has window focus and closed on the next
     * onResume; it stays null when never created, which onResume checks.
     */
    private ProgressDialog loadingDialog5;
    /**
     * 是否打开推送通知
     */
    private boolean pushEnabled;
    /**
     * Push-permission dialog built on the first showPushPermissionDialog call and re-shown on
     * later calls.
     */
    private AlertDialog settingDialog;
    /**
     * Re-read from preferences on each onResume; the points callback in updateActivityEntrance
     * reads it to decide whether to show the score.
     */
    private boolean isLoggedIn = false;
    /**
     * Created once by startSignIconAnimation; the null check there keeps a second call from
     * starting a parallel loop.
     */
    private ObjectAnimator signIconAnimator;
    /**
     * Banner data read live by bannerAdapter's getCount and page binding; updateActivityEntrance
     * may point it at a new list, and the empty paths clear it in place.
     */
    private List<ActivityEntranceEntity.SwiperBean> swiperList = new ArrayList();
    /**
     * Carousel adapter: tabs are indicator dots, pages are full-size images whose click routes by
     * the banner's redirect type.
     */
    private IndicatorViewPager.IndicatorViewPagerAdapter bannerAdapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {
        @Override
        public View getViewForTab(final int position, View convertView, ViewGroup container) {
            // Indicator dots carry no per-position data, so a recycled view is returned unchanged.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity)
                        .inflate(R.layout.layout_circle_indicator, container, false);
            }

            return convertView;
        }

        @Override
        public int getItemPosition(Object object) {
            // -2 is the value of PagerAdapter.POSITION_NONE; if it reaches the ViewPager, every
            // page counts as changed and is rebuilt after notifyDataSetChanged, so a replaced
            // swiperList shows new images rather than stale ones.
            return -2;
        }

        @Override
        public int getCount() {
            return swiperList.size();
        }

        @Override
        public View getViewForPage(final int position, View convertView, ViewGroup container) {
            // A recycled view is reused; a new one is an ImageView sized to fill the pager.
            if (convertView == null) {
                convertView = new ImageView(activity.getApplicationContext());
                convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            ImageView imageView = (ImageView) convertView;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY); // 设置不保持纵横比缩放图片，使它能够填满整个ImageView

            // 加载图片资源
            GlideHelper.loadImageNoCache(activity, swiperList.get(position).getPicture(), R.drawable.placejolder_default_16_3, imageView);
            // The listener captures position at bind time, so it is set again on every bind to
            // match the page now shown.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Covers a click that arrives after the list was cleared by
                    // hideActivityEntrance or an empty update.
                    if (swiperList == null || swiperList.size() <= 0){
                        return;
                    }
                    Intent intent = null;
                    ActivityEntranceEntity.SwiperBean currentSwiper = swiperList.get(position);
                    String redirectType = currentSwiper.getRedirectType();
                    String redirectUrl = currentSwiper.getRedirect();
                    String redirectTitle = currentSwiper.getId();
                    // Four article-like types share the detail screen, with the redirect field
                    // passed as the "id" extra.
                    if ("zw".equals(redirectType) || "pic".equals(redirectType) || "sp".equals(redirectType) || "zwsp".equals(redirectType)) {
                        intent = new Intent(activity, NewsZwDetailsActivity.class);
                        intent.putExtra("id", redirectUrl);
                    }else if ("zb".equals(redirectType)) {
                        intent = new Intent(activity, LiveActivity.class);
                        intent.putExtra("id", redirectUrl);
                    } else if ("zy".equals(redirectType)) {
                        intent = new Intent(activity, NewsZTActivity.class);
                        intent.putExtra("id", redirectUrl);
                    } else if ("hotnewszy".equals(redirectType)) {
                        intent = new Intent(activity, NewsZTScrollActivity.class);
                        intent.putExtra("id", redirectUrl);
                    } else if ("duiba".equals(redirectType)) { // 兑吧活动
                        // For this type the redirect is sent as "isLinked" and the banner's own id
                        // as "id".
                        intent = new Intent(activity, EventActivity.class);
                        intent.putExtra("isLinked", redirectUrl);
                        intent.putExtra("id", redirectTitle);
                    } else if ("zt".equals(redirectType)) { //zt 专题
                        boolean contain = redirectUrl.startsWith("jump:");// 判断是否是外部跳转链接
                        if (contain) { // 外部跳转链接，交给系统打开
                            // Removing "jump:" leaves the URI handed to ACTION_VIEW, e.g.
                            // "jump:xyz" opens "xyz"; the early return skips the common extras
                            // below because this intent goes to whatever app handles the URI.
                            Uri uri = Uri.parse(redirectUrl.replace("jump:", ""));
                            Intent intent1 = new Intent("android.intent.action.VIEW", uri);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent1);
                            return;
                        } else {
                            intent = new Intent(activity, NewsZTWebActivity.class);
                            intent.putExtra("isLinked", redirectUrl);
                            intent.putExtra("id", redirectTitle);
                            intent.putExtra("title", currentSwiper.getShareTitle());
                            intent.putExtra("picture", currentSwiper.getSharePic()); //zt 专题
                        }
                    }

                    // Unknown redirect types leave intent null, so the click does nothing;
                    // indexnum is 1-based, so the first banner (position 0) sends "1".
                    if (intent != null) {
                        intent.putExtra("classify", redirectType);
                        intent.putExtra("indexnum", String.valueOf(position + 1));
                        intent.putExtra("from", "13");
                        activity.startActivity(intent);
                    }
                }
            });

            return convertView;
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: ButterKnife must bind before initViews touches views, initViews creates
        // the bannerComponent that onStart uses, and updateContainerPadding needs mContainerCl
        // bound.
        rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        //添加底部内边距
        updateContainerPadding();
        initListeners();


        Bundle arguments = this.getArguments();
        if (arguments != null) {
            String isShouye = arguments.getString("isShouye");
            // Only an "isShouye" argument equal to "yes" calls loadPopupAd(true); a missing bundle
            // or any other value skips it.
            if ("yes".equals(isShouye)) {
                loadPopupAd(true);
            }
        }

        startSignIconAnimation();

        return rootView;
    }

    /**
     * Wiggles the sign icon for 500 ms, then restarts the same animator 2000 ms after each end,
     * giving an endless loop; only the first call creates and starts it.
     */
    public void startSignIconAnimation() {
        if (signIconAnimator == null) {
            //启动图标的动画
            signIconAnimator = ObjectAnimator.ofFloat(mIntegralSignIcon, "rotation",
                    0f, -20f, 20f, -20f, 20f, 0f);
            // Six keyframes make five swings, each taking 100 ms of the 500 ms run under the
            // linear interpolator set below.
            signIconAnimator.setDuration(500);
            signIconAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator finalAnim) {
                    super.onAnimationEnd(finalAnim);

                    // The Handler binds to the looper of the thread running this end callback, and
                    // the restart reuses finalAnim, so its listener re-arms the next delay.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finalAnim.start();
                        }
                    }, 2000);
                }
            });
            signIconAnimator.setInterpolator(new LinearInterpolator());
            signIconAnimator.start();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Pairs with unregister in onDestroy; EventBus throws if the same instance registers
        // twice, so onAttach must not run again before onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the tab: reapplies localized labels, closes the initial spinner,
        // and syncs the night switch, login header and push tip with current state.
        updateSettingTexts();
        //关闭加载对话框
        if (loadingDialog5 != null && loadingDialog5.isShowing()) {
            loadingDialog5.dismiss();
        }
        // The switch images follow SkinCompatManager.getInstance().isInNightMode() and show the off state when it is
        // false.
        if (!SkinCompatManager.getInstance().isInNightMode()) {
            ivSwitch2.setImageResource(R.drawable.bg_switch_off);
            ivSwitchBtnOff2.setVisibility(View.VISIBLE);
            ivSwitchBtnOn2.setVisibility(View.GONE);
        } else {
            ivSwitch2.setImageResource(R.drawable.bg_switch_on);
            ivSwitchBtnOn2.setVisibility(View.VISIBLE);
            ivSwitchBtnOff2.setVisibility(View.GONE);
        }
        // isLoggedIn is set before refreshUserInfo so the points callback that it triggers sees
        // the current login state.
        isLoggedIn = (boolean) SharePreferences.getExitApp(activity, "isLogin", false);
        if(isLoggedIn){
            // The nickname falls back to "新朋友" both as the preference default and when the stored
            // value is empty.
            String nickName = (String) SharePreferences.getNickName(activity, "新朋友");
            if(!TextUtils.isEmpty(nickName)){
                authorName.setText(nickName);
            }else{
                authorName.setText("新朋友");
            }
            //设置头像
            String url = (String) SharePreferences.getHeadImg(getActivity(), "");
            if(!TextUtils.isEmpty(url)) {
                GlideHelper.loadImageNoCache(getActivity(), url, R.drawable.minehead, authorHead);
            }else{
                authorHead.setImageResource(R.drawable.minehead);
            }
            tvNoLoginInfo.setVisibility(View.GONE);
            refreshUserInfo();
        }else{
            // Logged out: no_login label, default avatar and the hint are shown, and the score is
            // hidden.
            authorName.setText(activity.getResources().getString(R.string.no_login));
            authorHead.setImageResource(R.drawable.minehead);
            tvNoLoginInfo.setVisibility(View.VISIBLE);
            //未登录不显示积分
            tvShopScore.setVisibility(View.GONE);
        }

        // This snapshot is also what the push-setting click uses to choose between the push screen
        // and the permission dialog.
        pushEnabled = Utils.isNotificationEnabled();
        boolean isYWPushMode = UserConfigurationUtils.getBoolean(activity, "is_yw_push_mode", true);
        // The tip shows when system notifications are off, or when "is_yw_push_mode" (default
        // true) is off and no area subscription matches; e.g. notifications on, mode off and no
        // matching area gives a visible tip.
        if(!pushEnabled || (!isYWPushMode && !isAreasPushEnabled())){
            itemPushTip.setVisibility(View.VISIBLE);
        }else{
            itemPushTip.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when any area saved as JSON under "areas_push_list" has a cname found in the
     * stored "all_jpush_tags" list; an empty JSON string or an empty list gives false.
     */
    public boolean isAreasPushEnabled(){
        List<String> tags = UserConfigurationUtils.getStringList(activity, "all_jpush_tags");
        String areasPushListJson = UserConfigurationUtils.getString(activity, "areas_push_list", "");
        if(!StringUtil.isEmpty(areasPushListJson)){
            Gson gson = new Gson();
            // TypeToken keeps the generic element type, so Gson builds AreasPushEntity objects
            // instead of generic maps.
            Type listType  = new TypeToken<List<AreasPushEntity>>(){}.getType();
            List<AreasPushEntity> areasPushEntities = gson.fromJson(areasPushListJson, listType);
            int size = areasPushEntities.size();
            if(size > 0){
                for(int i=0; i<size; i++){
                    AreasPushEntity entity = areasPushEntities.get(i);
                    if(tags.contains(entity.getCname())){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay resumes only when the pager is visible and holds at least two pages, the same
        // rule updateActivityEntrance uses, so a single banner never scrolls.
        if(viewpagerActivity.getVisibility() == View.VISIBLE){
            //开始滚动
            if(swiperList != null && swiperList.size() > 1) {
                bannerComponent.startAutoPlay();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopped on every onStop so the banner does not advance while the tab is hidden; onStart
        // decides whether to restart it.
        bannerComponent.stopAutoPlay();
    }
    private void initListeners() {
        // The refresh callback applies nothing itself and finishes the indicator on both success
        // and error, so a failed request still ends the pull animation.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                GetActivityEntranceApi entranceApi = new GetActivityEntranceApi(activity);
                entranceApi.fetchEntrance(new CallBack<ActivityEntranceEntity>() {
                    @Override
                    public void onSuccess(ActivityEntranceEntity activityEntranceEntity) {
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(ApiException e) {
                        refreshLayout.finishRefresh();
                    }
                });
            }
        });
        itemShareToFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        // These three entry views get a touch listener that clicks on press and logs the touch
        // zone; see dismissPopup.
        dismissPopup(mIntegralSignCon);
        dismissPopup(tvShop);
        dismissPopup(itemIntegral);
    }

    public void showShareDialog() {
        // Builds a type-3 share sheet with localized title and text plus fixed image and page
        // addresses, reporting back through this fragment's empty ShareCallback methods.
        String title = activity.getResources().getString(R.string.tuijian_friend_title);
        String content = activity.getResources().getString(R.string.tuijian_friend_content);
        new ShareDialog.ShareBuilder(activity)
                .setCallback(this)
                .setType(3)
                .setTitle(title)
                .setText(content)
                .setImageUrl("http://dw.news-app.example/resource/img/logo512x512_ra.jpg")
                .setUrl("http://www.news-app.example/m/apps/?isPage=1&target=_blank")
                .build().show2();
    }

    @Override
    public void onShareSuccess(String tag) {
    }

    @Override
    public void onShareError(String tag) {
    }

    @Override
    public void onShareStart(String tag) {
    }

    @Override
    public void onShareCancel(String tag) {

    }

    private void initViews() {
        //初始化数据,显示稍等几秒的弹框
        if(activity.hasWindowFocus()) {
            this.loadingDialog5 = this.createLoadingDialog();
            this.loadingDialog5.show();
        }
        // Drag rate 0.5 moves the content half the finger distance during a pull.
        mRefreshLayout.setDragRate(0.5f);
        mRefreshLayout.setEnableOverScrollDrag(false);
        WaterDropHeader waterDropHeader = new WaterDropHeader(activity);
        mRefreshLayout.setRefreshHeader(waterDropHeader);
        mRefreshLayout.setEnableOverScrollDrag(false);
        clearStatusBarMargin(mRefreshLayout);
        // Created here, after binding and before onStart, because onStart, onStop and the entrance
        // updaters use it directly.
        bannerComponent = new BannerComponent(mIndicator, viewpagerActivity, false);
        bannerComponent.setAdapter(bannerAdapter);
        // The banner advances every 2500 ms while autoplay runs.
        bannerComponent.setAutoPlayTime(2500);
        GetActivityEntranceApi entranceApi = new GetActivityEntranceApi(activity);
        // The cached entrance fills the entries at startup; an error hides every entry view
        // instead.
        entranceApi.loadCachedEntrance(new CallBack<ActivityEntranceEntity>() {
            @Override
            public void onSuccess(ActivityEntranceEntity result) {
                updateActivityEntrance(result);
            }

            @Override
            public void onError(ApiException e) {
                hideActivityEntrance();
            }
        });
        mContainerCl = (ConstraintLayout) rootView.findViewById(R.id.containerCl);
    }

    private ProgressDialog createLoadingDialog() {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("页面加载中，请稍后..");
        dialog.setIndeterminate(false);
        // Cancelable, so the user can close it with back before onResume does.
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * 推送未开启的提示框
     */
    public void showPushPermissionDialog() {
        // Views and listeners are set up only on the first call; later calls just show the same
        // dialog.
        if (settingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.loading_dialog);
            settingDialog = builder.create();
            // show() comes before setContentView because AlertDialog installs its own layout when
            // first shown, which would replace a custom view set earlier.
            settingDialog.show();
            View settingDialogContentView = LayoutInflater.from(activity).inflate(R.layout.dialog_style_no_title, null);

            TextView mContent = (TextView) settingDialogContentView.findViewById(com.lihang.R.id.content);
            mContent.setText(activity.getResources().getString(R.string.push_to_open));
            // Button labels are crossed: btn_cancel shows to_setting and opens app settings, while
            // btn_ok shows cancel and only dismisses.
            TextView cancelTextView = (TextView) settingDialogContentView.findViewById(R.id.btn_cancel);
            TextView okTextView = (TextView) settingDialogContentView.findViewById(R.id.btn_ok);
            cancelTextView.setTextColor(activity.getResources().getColor(R.color.zxs_refesh_text));
            cancelTextView.setText(activity.getResources().getString(R.string.to_setting));
            okTextView.setText(activity.getResources().getString(R.string.cancel));

            Window window = settingDialog.getWindow();
            window.setContentView(settingDialogContentView);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);

            WindowManager.LayoutParams params = window.getAttributes();
            // Width is four fifths of the screen in integer math, e.g. 1080 px gives 864 px.
            params.width = ScreenUtil.getScreenWidth() * 4 / 5;
            window.setAttributes(params);
            okTextView.setOnClickListener(this::dismissSettingDialog);
            cancelTextView.setOnClickListener(this::onSettingClick);
        } else {
            settingDialog.show();
        }
    }

    private void dismissSettingDialog(View v) {
        settingDialog.dismiss();
    }

    private void onSettingClick(View v) {
        // Settings are opened first, then the dialog is dismissed.
        openAppSettings(activity);
        settingDialog.dismiss();
    }

    /**
     * 打开设置app情况
     *
     * @param context
     */
    public void openAppSettings(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets this start from any Context, not only an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Runs after CheckLoginAspect proceeds through MineFragment$AjcClosure1; the sign click is
     * bound only when getSign() is non-null, which this read of the sign redirect relies on.
     */
    static final void openSignEvent(MineFragment fragment, ActivityEntranceEntity entity, JoinPoint point) {
        Intent intent = new Intent(fragment.activity, EventActivity.class);
        intent.putExtra("isLinked", entity.getSign().getRedirect());
        fragment.activity.startActivity(intent);
    }

    /**
     * Runs only through MineFragment$AjcClosure3 after the login check.
     */
    static final void openPointsCenter(MineFragment fragment, JoinPoint point) {
        PointsCenterActivity.launch(fragment.activity);
    }

    /**
     * Runs only through MineFragment$AjcClosure5 after the login check.
     */
    static final void openUserSettings(MineFragment fragment, JoinPoint point) {
        fragment.startActivity(new Intent(fragment.getActivity(), UserSettingActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(signIconAnimator != null){
            // Listeners are removed before end() because end() fires onAnimationEnd, which would
            // otherwise schedule another restart 2000 ms later.
            signIconAnimator.removeAllListeners();
            signIconAnimator.end();
        }
    }

    /**
     * Reapplies every localized label, including the score suffix, after the text font changes.
     */
    @Subscribe
    public void onFontChanged(ChangeTextFont event) {
        //重新设置
        updateSettingTexts();
    }

    @Override
    public void onRefresh2() {
        // The base refresh hook also recomputes the bottom padding, so a skin with a different tab
        // height takes effect.
        super.onRefresh2();
        updateContainerPadding();
    }

    /**
     * Delivered on the main thread because it touches views; autoplay stops first and
     * updateActivityEntrance restarts it only for two or more banners.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityEntranceNotify(NotifyActivityEntranceEvent entranceEvent) {
       //先停止滚动，刷新后再按数据开启滚动
        bannerComponent.stopAutoPlay();
        updateActivityEntrance(entranceEvent.getEntrance());
    }

    /**
     * Maps an entrance entity onto the page: banner pages and dots, integral and recommend rows,
     * sign-in and shop entries; a null entity hides them all.
     */
    private void updateActivityEntrance(ActivityEntranceEntity entranceEntity) {
        if(entranceEntity != null){
            List<ActivityEntranceEntity.SwiperBean> swiper = entranceEntity.getSwiper();
            if (swiper != null) {
                //allow scroll
                if (swiper.size() > 1) {
                    swiperList = entranceEntity.getSwiper();
                    bannerAdapter.notifyDataSetChanged();
                    viewpagerActivity.setVisibility(View.VISIBLE);
                    mIndicator.setVisibility(View.VISIBLE);
                    //刷新之后，开启滚动
                    bannerComponent.startAutoPlay();
                }else if (entranceEntity.getSwiper().size() > 0){
                    swiperList = entranceEntity.getSwiper();
                    bannerAdapter.notifyDataSetChanged();
                    viewpagerActivity.setVisibility(View.VISIBLE);
                    mIndicator.setVisibility(View.GONE);
                }else{
                    // Clears in place so the adapter keeps reading the same list object.
                    swiperList.clear();
                    bannerAdapter.notifyDataSetChanged();
                    viewpagerActivity.setVisibility(View.GONE);
                    mIndicator.setVisibility(View.GONE);
                }
            }else{
                swiperList.clear();
                bannerAdapter.notifyDataSetChanged();
                viewpagerActivity.setVisibility(View.GONE);
                mIndicator.setVisibility(View.GONE);
            }
            // Credits and recommend entries only toggle visibility here; their clicks are handled
            // in onViewClicked.
            if(entranceEntity.getCredits() != null){
                itemIntegral.setVisibility(View.VISIBLE);
            }else{
                itemIntegral.setVisibility(View.GONE);
            }
            if(entranceEntity.getRecommend() != null){
                tvRecommend.setVisibility(View.VISIBLE);
            }else{
                tvRecommend.setVisibility(View.GONE);
            }
            if (entranceEntity.getSign() != null){
                mIntegralSignCon.setVisibility(View.VISIBLE);
                // The sign click is bound only in this branch, so openSignEvent can read getSign()
                // without a null check.
                mIntegralSignCon.setOnClickListener(view -> onSignClick(entranceEntity, view));
            }else {
                mIntegralSignCon.setVisibility(View.GONE);
            }
            // A shop entry also starts a network fetch of the user's credits each time an entity
            // is applied.
            if (entranceEntity.getShop() != null){
                //获取积分数
                GetPonitsCenterInfoApi getPonitsCenterInfoApi = new GetPonitsCenterInfoApi();
                getPonitsCenterInfoApi.fetchCenterInfo(activity, new CallBack<IntegralCenterAllInfoEntity>() {

                    @Override
                    public void onSuccess(IntegralCenterAllInfoEntity integralCenterAllInfoEntity) {
                        // Example: credits 120 gives "120 积分" when textFont equals THEME_JIAN,
                        // otherwise "120 積分".
                        long credits = integralCenterAllInfoEntity.getHeadEntity().getCredits();
                        String playScore;
                        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                            playScore = credits + " 积分";
                        } else {
                            playScore = credits + " 積分";
                        }
                        // A logged-out user keeps the score hidden even after a successful fetch,
                        // using isLoggedIn from the last onResume.
                        if (isLoggedIn) {
                            tvShopScore.setText(playScore);
                            tvShopScore.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        tvShopScore.setVisibility(View.GONE);
                    }
                });

                tvShop.setVisibility(View.VISIBLE);
                //积分商城的东西
                tvShop.setOnClickListener(view -> onShopClick(entranceEntity, view));
                tvShopScore.setOnClickListener(view -> onPointShopClick(entranceEntity, view));
            }else{
                tvShop.setVisibility(View.GONE);
                tvShopScore.setVisibility(View.GONE);
            }
        }else{
            hideActivityEntrance();
        }
    }

    private void onSignClick(ActivityEntranceEntity entrance, View view) {
        // Forwards to onIntegralSign so the sign-in action goes through the login check.
        onIntegralSign(entrance);
    }

    private void onShopClick(ActivityEntranceEntity entrance, View view) {
        // Same intent as onPointShopClick: the shop redirect as "isLinked" plus "isPointShop" set
        // to true.
        Intent intent = new Intent(activity, EventActivity.class);
        intent.putExtra("isLinked", entrance.getShop().getRedirect());
        intent.putExtra("isPointShop", true);
        activity.startActivity(intent);
    }

    private void onPointShopClick(ActivityEntranceEntity entrance, View view) {
        Intent intent = new Intent(activity, EventActivity.class);
        intent.putExtra("isLinked", entrance.getShop().getRedirect());
        intent.putExtra("isPointShop", true);
        activity.startActivity(intent);
    }


    /**
     * Replaces normal click dispatch: on ACTION_DOWN it calls performClick and logs which third of
     * the screen was touched, and returning true consumes every event, so the view's own click
     * never fires from the touch and a tap counts once; a null view is ignored.
     */
    public void dismissPopup(final View view) {
        if(view == null){
            return;
        }
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                view.performClick();
                //转换坐标
                float x = event.getRawX();
                // Example: a 1080 px screen gives middle 360; x=200 logs "1", x=500 logs "2",
                // x=800 (above 720) logs "3", and exactly 720 still logs "2".
                int middle = ScreenUtil.getScreenWidth() / 3;
                String location = "1";
                if (x < middle) {
                    location = "1";
                } else if (x > 2 * middle) {
                    location = "3";
                } else {
                    location = "2";
                }
                OperationUtil.recordType3Detail("15", "", location);
            }
            return true;
        });
    }
    private void hideActivityEntrance(){
        // Empty case shared by cached-load errors and null entities.
        swiperList.clear();
        bannerAdapter.notifyDataSetChanged();
        viewpagerActivity.setVisibility(View.GONE);
        mIndicator.setVisibility(View.GONE);
        itemIntegral.setVisibility(View.GONE);
        mIntegralSignCon.setVisibility(View.GONE);
        //积分商城的东西
        tvShop.setVisibility(View.GONE);
        tvRecommend.setVisibility(View.GONE);
    }

    private void updateSettingTexts() {
        // Labels are read from resources on every call so a font change takes effect; the score
        // text is handled separately below.
        itemMoreSetting.setText(AppApplication.getInstance().getResources().getString(R.string.more_setting));
        itemFeedback.setText(AppApplication.getInstance().getResources().getString(R.string.setting_feedback));
        itemNetTest.setText(AppApplication.getInstance().getResources().getString(R.string.net_test));
        itemVideoDownload.setText(activity.getResources().getString(R.string.user_download));
        tvCollection.setText(activity.getResources().getString(R.string.mycollection));
        tvHistory.setText(activity.getResources().getString(R.string.my_history));
        tvRecommend.setText(activity.getResources().getString(R.string.recommend));
        itemChangeTheme.setText(activity.getResources().getString(R.string.theme_change));
        itemIntegral.setText(activity.getResources().getString(R.string.integration_center));
        itemPushTitle.setText(activity.getResources().getString(R.string.news_push));
        tvNightMode.setText(activity.getResources().getString(R.string.nightmode));
        itemAbout.setText(activity.getResources().getString(R.string.about));
        mIntegralSignName.setText(activity.getResources().getString(R.string.sign_in));
        tvShop.setText(activity.getResources().getString(R.string.integration_shop));
        itemShareToFriends.setText(activity.getResources().getString(R.string.recommendedto_friends));
        itemPushTip.setText(activity.getResources().getString(R.string.push_tip));
        tvTopRightSetting.setText(activity.getResources().getString(R.string.setting));

        // The number is kept and only the suffix swapped: "120 积分" strips to "120 " and becomes
        // "120 積分" under a non-JIAN font; an empty label becomes just the suffix.
        String score = tvShopScore.getText().toString().replace("积分", "").replace("積分", "");
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            score = score + "积分";
        } else {
            score = score + "積分";
        }
        tvShopScore.setText(score);
    }


    /**
     * The annotation lists the bound view ids as raw resource values; a new case below also needs
     * its id listed there, or clicks on that view never reach this method.
     */
    @OnClick({2131296361, 2131296362, 2131297572, 2131297593, 2131296952, 2131297030, 2131296742, 2131297592,
            2131297520, 2131297542, 2131297579, 2131296756, 2131296733, 2131297568, 2131296842, 2131296750, 2131297476,
            2131296753, 2131296747, 2131296759, 2131296737, 2131296748, 2131296731, 2131296488})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Name, avatar and the not-logged-in hint all go through the login check.
            case R.id.author_name:
            case R.id.author_head:
            case R.id.tv_no_login_info:
                clickAuthorHead();
                break;
            case R.id.item_network_test:
                Intent networkSettingIntent = new Intent(activity, UserNetworkTestActivity.class);
                startActivity(networkSettingIntent);
                break;
            case R.id.iv_switch2:
                // The branch follows the current skin state, not the images; leaving night mode
                // restores the default theme and loads the red skin if that restore fails.
                if (SkinCompatManager.getInstance().isInNightMode()) {
                    ivSwitch2.setImageResource(R.drawable.bg_switch_off);
                    ivSwitchBtnOff2.setVisibility(View.VISIBLE);
                    ivSwitchBtnOn2.setVisibility(View.GONE);
                    SkinCompatManager.getInstance().restoreDefaultTheme(new SkinCompatManager.SkinLoaderListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailed(String skinName) {
                            SkinCompatManager.getInstance().loadRedSkin();
                        }
                    });
                } else {
                    ivSwitch2.setImageResource(R.drawable.bg_switch_on);
                    ivSwitchBtnOn2.setVisibility(View.VISIBLE);
                    ivSwitchBtnOff2.setVisibility(View.GONE);
                    SkinCompatManager.getInstance().loadNightSkin();
                }
                break;

            case R.id.ll_top_setting:
            case R.id.item_more_setting:
                Intent settingIntent = new Intent(activity, MoreSettingActivity.class);
                startActivity(settingIntent);
                break;
            case R.id.item_integral:
                clickItemIntegral();

                break;
            case R.id.item_push_setting:
                // Uses the pushEnabled snapshot from the last onResume.
                if (pushEnabled) {
                    startActivity(new Intent(activity, UserPushActivity.class));
                } else {
                    showPushPermissionDialog();
                }
                break;
            case R.id.item_feedback:
                Intent feedbackIntent = new Intent(activity, HelpAndFeebBackActivity.class);
                startActivity(feedbackIntent);
                break;
            case R.id.tv_collection:
                openCollectionHistory();
                break;
            case R.id.tv_history:
                Intent historyIntent = new Intent(activity, HistoryPushActivity.class);
                startActivity(historyIntent);
                break;
            case R.id.tv_recommend:
                Intent recommendIntent = new Intent(activity, RecommendAppActivity.class);
                activity.startActivity(recommendIntent);
                break;

            case R.id.item_about:
                startActivity(new Intent(activity, UserAboutActivity.class));
                break;
            case R.id.item_video_download:
                Intent userDownloadIntent = new Intent(activity, MyDownloadActivity.class);
                startActivity(userDownloadIntent);
                break;

            case R.id.item_change_theme:
                SkinShopActivity.start(activity);
                break;

            default:
                break;
        }
    }

    /**
     * Refreshes on Activity.RESULT_CANCELED for any request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            // refreshUserInfo returns early when no account token is set, so this does nothing for
            // a logged-out user.
            refreshUserInfo();
        }
    }

    /**
     * Runs through CheckLoginAspect.onCheckLogin. openUserSettings runs only if the aspect
     * proceeds.
     */
    @CheckLogin
    private void clickAuthorHead() {
        try {
            // The closure state {this, join point} must match what MineFragment$AjcClosure5
            // unpacks, in that order.
            JoinPoint join$point$ = Factory.makeJP(clickAuthorHeadJoinPoint, this, this);
            CheckLoginAspect checkLoginAspect  = CheckLoginAspect.getAspect();
            ProceedingJoinPoint proceeding$point = new MineFragment$AjcClosure5(
                    new Object[]{this, join$point$}).linkClosureAndJoinPoint(69648);
            checkLoginAspect.onCheckLogin(proceeding$point);
        } catch (Throwable throwable) {
            // Any Throwable from the aspect or the target action leaves unchanged, without a
            // checked-exception declaration here.
            throw rethrow(throwable);
        }
    }

    /**
     * POSTING delivers on the posting thread; only events whose getLoggedIn() is true refresh the
     * header.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLoginSuccess(LoginSuccessEvent event) {
        if (event.getLoggedIn()) {
            refreshUserInfo();
        }
    }

    private void refreshUserInfo() {
        // Returns early when AppConstant.ACCOUNT_TOKEN is empty; otherwise refreshes nickname and
        // avatar from preferences and re-applies the cached entrance so shop and sign entries
        // follow the login state.
        String token = AppConstant.ACCOUNT_TOKEN;
        if (StringUtil.isEmpty(token)) {
             return;
        }
        String nickName = SharePreferences.getNickName(activity, "").toString();
        if (!TextUtils.isEmpty(nickName)) {
            authorName.setText(nickName);
        } else {
            authorName.setText("新朋友");
        }
        //设置头像
        String url = SharePreferences.getHeadImg(activity, "").toString();
        if(!TextUtils.isEmpty(url)) {
            GlideHelper.loadImageNoCache(getActivity(), url, R.drawable.minehead, authorHead);
        }else{
            authorHead.setImageResource(R.drawable.minehead);
        }
        new GetActivityEntranceApi(activity).loadCachedEntrance(new CallBack<ActivityEntranceEntity>() {
            @Override
            public void onSuccess(ActivityEntranceEntity result) {
                updateActivityEntrance(result);
            }

            @Override
            public void onError(ApiException e) {
                hideActivityEntrance();
            }
        });
    }

    public void openCollectionHistory() {
        Intent intent = new Intent(activity, CollectionAndHistoryActivity.class);
        // Opens the collection screen with pageIndex 0.
        intent.putExtra("pageIndex", 0);
        activity.startActivity(intent);
    }

    /**
     * Created in initViews and used from onStart, onStop and the entrance updaters.
     */
    private BannerComponent bannerComponent;

    /**
     * Same login-check wrapper as clickAuthorHead, with MineFragment$AjcClosure3 leading to
     * openPointsCenter.
     */
    @CheckLogin
    private void clickItemIntegral() {
        try {
            JoinPoint join$point$2 = Factory.makeJP(clickItemIntegralJoinPoint, this, this);
            CheckLoginAspect checkLoginAspect = CheckLoginAspect.getAspect();
            ProceedingJoinPoint proceeding$point2 = new MineFragment$AjcClosure3(
                    new Object[]{this, join$point$2}).linkClosureAndJoinPoint(69648);
            checkLoginAspect.onCheckLogin(proceeding$point2);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Same wrapper but carrying the entrance: the join point records it as the argument, and the
     * state {this, entrance, join point} is what MineFragment$AjcClosure1 unpacks for
     * openSignEvent.
     */
    @CheckLogin
    private void onIntegralSign(ActivityEntranceEntity entrance) {
        try {
            JoinPoint join$point$1 = Factory.makeJP(onIntegralSignJoinPoint, this, this, entrance);
            CheckLoginAspect checkLoginAspect2 = CheckLoginAspect.getAspect();
            ProceedingJoinPoint proceeding$point1 = new MineFragment$AjcClosure1(
                    new Object[]{this, entrance, join$point$1}).linkClosureAndJoinPoint(69648);
            checkLoginAspect2.onCheckLogin(proceeding$point1);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 根据皮肤的tab高度更新容器的底部padding
     */
    private void updateContainerPadding() {
        SkinConfigEntity config = SkinCompatManager.getInstance().getSkinConfig();
        // Skipped when no skin config is loaded or the container is not bound.
        if(config == null || mContainerCl == null){
            return;
        }
        // Example: if dip2px(49) returns 98, star is 1.0; on a 750 px-wide screen with bottom nav
        // height 40, verticalPadding = 1 × 1 × (49 − 40) × 2 = 18, so the bottom padding is
        // dip2px(59) − 18.
        float star = (UIUtils.dip2px(AppApplication.getInstance(), 49) / 98f);
        int originVerticalHeight = 49;
        int verticalPadding = (int) ((ScreenUtil.getScreenWidth() / 750f) * star * (originVerticalHeight - config.getBottomNavHeight()) * 2);
        mContainerCl.setPadding(0, 0, 0, UIUtils.dip2px(AppApplication.getInstance(), 59) - verticalPadding);
    }

    // 不声明受检异常而直接重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites and the cast is erased, so the
        // original Throwable propagates as is; the return type lets callers write "throw
        // rethrow(...)" so the catch block visibly ends.
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart onIntegralSignJoinPoint;
    private static JoinPoint.StaticPart clickItemIntegralJoinPoint;
    private static JoinPoint.StaticPart clickAuthorHeadJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Each static part records the method name, declaring class and parameter types as AspectJ
        // signature strings, so the aspect receives those details for the matching method.
        Factory factory = new Factory("MineFragment.java", MineFragment.class);
        onIntegralSignJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onIntegralSign", "com.calbedor.bj.zxs.fragment.MineFragment", "com.api.entity.ActivityEntranceEntity", "entity", "", "void"), 480);
        clickItemIntegralJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "clickItemIntegral", "com.calbedor.bj.zxs.fragment.MineFragment", "", "", "", "void"), 487);
        clickAuthorHeadJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "clickAuthorHead", "com.calbedor.bj.zxs.fragment.MineFragment", "", "", "", "void"), 492);
    }
}
