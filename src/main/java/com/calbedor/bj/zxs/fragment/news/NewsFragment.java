/*
 * Runs the news home screen: a tab strip of channels over a ViewPager holding one child fragment
 * per visible channel, plus a search bar that rotates hot words. Channels come first from the
 * ChannelManager cache and later from the network through loadChannels. Every channel change
 * follows the same order: setChannels filters the list and snapshots the old names,
 * rebuildFragments reuses child fragments by name, and setupPager rebuilds the tabs and adapter.
 * currentIndex is shared by the page listener, tab clicks, selectChannel and the refresh paths.
 * EventBus events and a network observer drive channel selection, hot-word reloads, logo state and
 * font rebuilds.
 */
package com.calbedor.bj.zxs.fragment.news;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayer;

import com.api.CallBack;
import com.api.entity.ChannelEntity;
import com.api.entity.HotWordsEntity;
import com.api.entity.SubscribeEntity;
import com.api.exception.ApiException;
import com.api.service.GetAccessTokenApi;
import com.api.service.GetAreaNamesApi;
import com.api.service.GetChannelListApi;
import com.api.service.GetCnsProductNames;
import com.api.service.GetECnsProductNames;
import com.api.service.GetHotWordsApi;
import com.api.service.GetOsMdchannelList;
import com.api.service.GetQiaoxNames;
import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.MainActivityZD;
import com.calbedor.bj.zxs.activity.news.NewsSearchActivity;
import com.calbedor.bj.zxs.adapter.XinWenViewPagerAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.db.ChannelManager;
import com.calbedor.bj.zxs.event.CancelDingYueEvent;
import com.calbedor.bj.zxs.event.CancelShouYeEvent;
import com.calbedor.bj.zxs.event.ChangeChannelEvent;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.event.GetCityVer23Event;
import com.calbedor.bj.zxs.event.RefreshHotWordEvent;
import com.calbedor.bj.zxs.fragment.MySubscribeFragment;
import com.calbedor.bj.zxs.netstate.NetChangeObserver;
import com.calbedor.bj.zxs.netstate.NetWorkUtil;
import com.calbedor.bj.zxs.netstate.NetworkStateReceiver;
import com.calbedor.bj.zxs.utils.AESUtils;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;
import com.calbedor.bj.zxs.utils.ThreadPool;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.calbedor.bj.zxs.view.HomeActionDialog;
import com.calbedor.bj.zxs.view.HomeChannelTabWithIconView;
import com.calbedor.bj.zxs.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@NBSInstrumented
public class NewsFragment extends BaseFragment implements View.OnClickListener {


    private View rootView;

    /**
     * Position of the selected page, used to index both visibleChannels and fragments;
     * onPageSelected, selectChannel and reloadChannels update it.
     */
    private int currentIndex = 0;
    private LinearLayout searchLayout;
    private ViewFlipper searchFlipper;

    private ImageView moreColumnsButton;
    private RelativeLayout moreColumnsLayout;
    public ViewPager viewPager;
    private MagicIndicator magicIndicator;
    /**
     * One child fragment per visible channel, in the same order as visibleChannels; this same list
     * object is handed to each new XinWenViewPagerAdapter.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Copy of fragments taken at the start of rebuildFragments, indexed the same way as
     * previousChannelNames so old instances can be found by position.
     */
    private ArrayList<BaseFragment> cachedFragments = new ArrayList<>();
    /**
     * Channels whose isShow is "Y", in the order they appear in allChannels, except that
     * selectChannel may append an unhidden channel at the end.
     */
    private ArrayList<ChannelEntity> visibleChannels = new ArrayList<>();
    /**
     * Names of the channels that were visible before the last change; when empty, rebuildFragments
     * creates every child fragment anew.
     */
    private List<String> previousChannelNames = new ArrayList<>();

    // 用于存储所有频道（包括隐藏和显示的）
    private List<ChannelEntity> allChannels = new ArrayList<>();

    private ConstraintLayout channelEmptyLayout;
    private CommonNavigatorAdapter navigatorAdapter;
    public NBSTraceUnit traceUnit;
    /**
     * Set to true only after loadChannels has fetched and applied the channel list from the
     * network; any failure in that chain sets it to false.
     */
    public boolean channelLoaded = false;

    private ImageView mainLogo;
    private LinearLayout returnMainLayout;
    private TextView returnMainText;

    /**
     * Whether the last hot-word list had more than one entry; onHiddenChanged uses it to decide
     * whether the flipper may rotate.
     */
    private boolean hasMultipleHotWords = false;
    /**
     * Set by a font change and consumed on the next onHiddenChanged, which reselects the current
     * page once.
     */
    private boolean needsRefresh = false;

    //网络状态变化监听
    private NetChangeObserver netChangeObserver;

    private XinWenViewPagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    public static String channelActivityName = "ChannelActivity";
    /**
     * Title of the page last recorded as entered ("新闻-" plus the channel name); onPageSelected
     * reuses it as the page being left.
     */
    private String pageTitle;

    /**
     * Builds the screen in a fixed order: the views first, then the cached channels, the
     * background loads, the child fragments and the pager. The initial page and any "cname"
     * argument are applied only after that.
     */
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.calbedor.bj.zxs.fragment.news.NewsFragment", container);
        rootView = inflater.inflate(R.layout.fragment_xinwen, container, false);
        // setChannels touches moreColumnsLayout and channelEmptyLayout, so the views must be found
        // before it runs.
        initViews();
        //设置缓存的频道
        setChannels(ChannelManager.getInstance().getAll());
        loadPopupAd(false);
        loadHotWords();
        loadSubscribeData();
        // On this first pass visibleChannels was empty before setChannels, so previousChannelNames
        // is empty and every channel gets a new fragment.
        rebuildFragments();
        setupPager();
        viewPager.setCurrentItem(currentIndex, false);
        // Registration comes after setupPager because a sticky ChangeChannelEvent is delivered
        // during register and calls selectChannel, which needs the pager and the fragments.
        EventBus.getDefault().register(this);

        Bundle arguments = getArguments();
        if (arguments != null) {
            String cName = arguments.getString("cname");
            // An empty or missing "cname" keeps the page at currentIndex; otherwise selectChannel
            // picks it from the visible channels or unhides it.
            if (!StringUtil.isEmpty(cName)) {
                selectChannel(cName);
            }
        }
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.news.NewsFragment");
        return view;
    }

    /**
     * 加载订阅数据
     */
    private void loadSubscribeData() {
        // Starts five independent requests whose results are each stored in their own list in
        // SubscribeDataManager; no order between them is enforced, and each error is ignored
        // without a retry.
        new GetAreaNamesApi(AppApplication.getInstance()).fetchAreaNames(new CallBack<List<SubscribeEntity>>() {
            @Override
            public void onSuccess(List<SubscribeEntity> subscribeEntities) {
                SubscribeDataManager.getInstance().saveDifang(subscribeEntities);
            }

            @Override
            public void onError(ApiException error) {

            }
        });
        new GetOsMdchannelList(AppApplication.getInstance()).getMdchannelList(new CallBack<List<SubscribeEntity>>() {
            @Override
            public void onSuccess(List<SubscribeEntity> subscribeEntities) {
                SubscribeDataManager.getInstance().saveHuamei(subscribeEntities);
            }

            @Override
            public void onError(ApiException error) {

            }
        });
        new GetQiaoxNames(AppApplication.getInstance()).getQiaoxNames(new CallBack<List<SubscribeEntity>>() {
            @Override
            public void onSuccess(List<SubscribeEntity> subscribeEntities) {
                SubscribeDataManager.getInstance().saveQiaoxiang(subscribeEntities);
            }

            @Override
            public void onError(ApiException error) {

            }
        });
        new GetCnsProductNames(AppApplication.getInstance()).fetchProductNames(new CallBack<List<SubscribeEntity>>() {
            @Override
            public void onSuccess(List<SubscribeEntity> subscribeEntities) {
                SubscribeDataManager.getInstance().saveCnsproduct(subscribeEntities);
            }

            @Override
            public void onError(ApiException error) {

            }
        });
        new GetECnsProductNames(AppApplication.getInstance()).getECnsProductNames(new CallBack<List<SubscribeEntity>>() {
            @Override
            public void onSuccess(List<SubscribeEntity> subscribeEntities) {
                SubscribeDataManager.getInstance().saveEcnsproduct(subscribeEntities);
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 加载热词
     */
    private void loadHotWords() {
        // Chooses the hot-word language from the font setting: the simplified theme asks for
        // "chs", and any other value asks for "cht".
        String translang = AppConstant.THEME_JIAN.equals(AppApplication.textFont) ? "chs" : "cht";
        GetHotWordsApi api = new GetHotWordsApi(activity);
        api.loadHotWords(translang,new CallBack<List<HotWordsEntity>>() {
            @Override
            public void onSuccess(List<HotWordsEntity> hotWordsResults) {
                // Clearing first means repeated loads (network change, font change, refresh event)
                // replace the items instead of stacking them.
                searchFlipper.removeAllViews();
                // A non-empty list swaps the static search box for the flipper; a null or empty
                // list, or an error, shows the static box again.
                if (hotWordsResults != null && hotWordsResults.size() > 0) {
                    searchLayout.setVisibility(View.GONE);
                    searchFlipper.setVisibility(View.VISIBLE);
                    showHotWords(hotWordsResults);
                } else {
                    searchFlipper.setVisibility(View.GONE);
                    searchLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(ApiException error) {
                searchFlipper.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
                searchFlipper.removeAllViews();
            }
        });
    }

    /**
     * 加载热词列表
     *
     * @param hotWordsResults 热词列表
     */
    private void showHotWords(List<HotWordsEntity> hotWordsResults) {
        // 设置是否有多个热词
        hasMultipleHotWords = hotWordsResults.size() > 1;

        // 只有当有多个热词时才启动翻转
        if (hasMultipleHotWords) {
            searchFlipper.startFlipping();
        } else {
            searchFlipper.stopFlipping();
        }

        // Builds one flipper item per hot word; the flipper rotates through the items only when
        // hasMultipleHotWords allowed it above.
        for (HotWordsEntity hotWordsResult : hotWordsResults) {
            LinearLayout item = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_search_word_flipper, null, false);
            TextView keywordText = item.findViewById(R.id.cet_search);
            String searchKey = hotWordsResult.getName();
            // Shortens only the displayed text: a 14-character word shows its first 10 characters
            // plus "...", while the click handler still passes the full name.
            if (searchKey.length() > 10) {
                searchKey = searchKey.substring(0, 10) + "...";
            }
            keywordText.setText(searchKey);
            // Each lambda captures its own hotWordsResult, so every item opens the search with
            // both its full name and its nickname.
            item.setOnClickListener(view -> {
                Intent intent = new Intent(activity, NewsSearchActivity.class);
                intent.putExtra("type", "main");
                // 热词搜索
                intent.putExtra("searchword", hotWordsResult.getName());
                intent.putExtra("realsearchword", hotWordsResult.getNickname());
                activity.startActivity(intent);
            });
            searchFlipper.addView(item);
        }

    }

    /**
     * Replaces the channel list. It first copies the names of the current visible channels into
     * previousChannelNames, which rebuildFragments needs in order to reuse fragments.
     */
    private void setChannels(List<ChannelEntity> channels) {
        // 保存当前显示的频道名称列表（用于后续比较）
        previousChannelNames.clear();
        for (int i = 0; i < visibleChannels.size(); i++) {
            previousChannelNames.add(visibleChannels.get(i).getName());
        }

        // Keeps a reference to the caller's list, so the later setIsShow and setIsClick changes
        // act on that same list, and those changes are what saveChannels writes.
        this.allChannels = channels;  // 存储所有频道
        visibleChannels.clear();
        // 只添加标记为显示的频道
        for (ChannelEntity channel : allChannels) {
            // Only an exact "Y" counts as shown; a null or any other value leaves the channel
            // hidden.
            if ("Y".equals(channel.isShow)) {
                visibleChannels.add(channel);
            }
        }
        // With no visible channels, the more-columns button is disabled and the empty layout is
        // shown; tapping that layout retries loadChannels.
        if (visibleChannels.size() == 0) {
            moreColumnsLayout.setClickable(false);
            channelEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            moreColumnsLayout.setClickable(true);
            channelEmptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Undoes the state set by the more-columns click handler: it re-enables the button and rotates
     * the icon back from 45 to 0 degrees over 500 ms.
     */
    public void restoreMoreColumnsButton() {
        moreColumnsLayout.setClickable(true);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(moreColumnsButton, "rotation", 45f, 0f);
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    private void initViews() {
        LinearLayout headerLayout = rootView.findViewById(R.id.ll_header);
        applyStatusBarMargin(headerLayout);
        //主界面
        mainLogo = rootView.findViewById(R.id.main_logo);
        searchLayout = rootView.findViewById(R.id.ll_search);
        searchFlipper = rootView.findViewById(R.id.vf_search);
        mainLogo.setOnClickListener(this);
        moreColumnsButton = rootView.findViewById(R.id.button_more_columns);
        moreColumnsLayout = rootView.findViewById(R.id.button_more_columns_lay);
        // Acts only when the host is MainActivity. It disables further taps and turns the icon to
        // 45 degrees before opening the dialog; restoreMoreColumnsButton reverses both.
        moreColumnsLayout.setOnClickListener(v -> {
            if (activity instanceof MainActivity) {
                moreColumnsLayout.setClickable(false);
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(moreColumnsButton, "rotation", 0f, 45f);
                objectAnimator.setDuration(500);
                objectAnimator.start();
                ((MainActivity) activity).showChannelManageDialog();
            }
        });
        viewPager = (ViewPager) rootView.findViewById(R.id.ll_center_viewpager);
        magicIndicator = rootView.findViewById(R.id.indicator);

        // 初始化频道为空提示布局
        channelEmptyLayout = rootView.findViewById(R.id.cl_channel_empty);
        // The empty-channel layout doubles as a retry button for the network channel load.
        channelEmptyLayout.setOnClickListener(v -> {
            loadChannels();
        });

        //搜索btn
        rootView.findViewById(R.id.xw_search_btn).setOnClickListener(view -> {
            Intent intent = new Intent(activity, NewsSearchActivity.class);
            intent.putExtra("type", "main");
            activity.startActivity(intent);
        });
        returnMainLayout = rootView.findViewById(R.id.ll_return_main);
        returnMainText = rootView.findViewById(R.id.tvReturnMain);
        // The return button leads back to the custom home page described by SubscribeDataManager's
        // home entity.
        returnMainLayout.setOnClickListener(this::dismissPopup);

        View viewById = rootView.findViewById(R.id.ivAction);
        // The action dialog is anchored at the screen position of the action icon.
        viewById.setOnClickListener(v -> {
            showActionDialog(viewById,v);
        });
        // Both calls need mainLogo, returnMainLayout and returnMainText, which are assigned above;
        // updateReturnMainText also starts a hot-word load.
        updateLogoVisibility();
        updateReturnMainText();
    }

    /**
     * 获得当前频道的cname
     *
     * @return 当前频道的cname，索引越界时为null
     */
    @Nullable
    public String getCurrentChannelCname() {
        // Returns null instead of throwing when the index runs past the list, for example when
        // currentIndex is 3 but only 3 channels remain visible.
        if (currentIndex >= visibleChannels.size()) {
            return null;
        }
        return visibleChannels.get(currentIndex).getCname();
    }

    /**
     * Loads channels in two steps. It first fetches an access token, and only after that succeeds
     * does it request the channel list and apply it with the usual three-step rebuild.
     */
    private void loadChannels() {
        // A preset token sign is stored before the token request is made.
        SharePreferences.saveTokenSign(AppApplication.getInstance(), "init@GUEST_ACCESS_TOKEN_PLACEHOLDER");
        GetAccessTokenApi api = new GetAccessTokenApi(AppApplication.getInstance());
        api.fetchAccessToken(new CallBack<String>() {
            @Override
            public void onSuccess(String access_token) {
                // The token arrives encrypted; it is decrypted with the default key and stored
                // before the channel request is made.
                String decrypt = AESUtils.decryptWithDefaultKey(access_token);
                SharePreferences.saveTokenSign(AppApplication.getInstance(), decrypt);
                //所有的栏目
                GetChannelListApi api = new GetChannelListApi(activity);
                api.loadChannelList(new CallBack<List<ChannelEntity>>() {
                    @Override
                    public void onSuccess(List<ChannelEntity> channels) {
                        // Applies the network list the same way onCreateView applies the cached
                        // one; currentIndex is kept, so the pager shows the same index in the new
                        // list.
                        setChannels(channels);
                        rebuildFragments();
                        setupPager();
                        channelLoaded = true;
                    }

                    @Override
                    public void onError(ApiException error) {
                        // The error toast follows the font setting, with simplified text for the
                        // simplified theme and traditional text for anything else.
                        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                            //简体
                            ToastUtils.showMessageRes(R.string.j_unable_to_connect_to_network);
                        } else {
                            //繁体
                            ToastUtils.showMessageRes(R.string.f_unable_to_connect_to_network);
                        }
                        channelLoaded = false;
                    }
                });
            }

            @Override
            public void onError(ApiException error) {
                // A token failure skips the channel request entirely and shows the same toast as a
                // channel-list failure.
                System.out.println(error.toString());
                if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                    //简体
                    ToastUtils.showMessageRes(R.string.j_unable_to_connect_to_network);
                } else {
                    //繁体
                    ToastUtils.showMessageRes(R.string.f_unable_to_connect_to_network);
                }
                channelLoaded = false;
            }
        });
    }

    /**
     * Creates a new navigator, a new pager adapter and a new page listener on every call, which is
     * how the tabs and pages pick up changes made by rebuildFragments.
     */
    private void setupPager() {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return visibleChannels == null ? 0 : visibleChannels.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // Called per position up to getCount, so visibleChannels and fragments must
                // already match when the navigator is set.
                ChannelEntity channel = visibleChannels.get(position);

                HomeChannelTabWithIconView channelTabWithIconView = new HomeChannelTabWithIconView(context, channel);
                ScaleTransitionPagerTitleView titleView = channelTabWithIconView.getChannelTitleText();
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                // The title text follows the font setting; if the setting is neither theme value,
                // the text is left unset.
                if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                    titleView.setText(channel.getName());
                } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                    titleView.setText(channel.getFname());
                }
                // Adds 5 dp of padding on the left and 15 dp on the right; with a minimum scale of
                // 1 the text does not shrink when unselected.
                int px = UIUtil.dip2px(context, 5);
                titleView.setPadding(px, 0, px * 3, 0);
                titleView.setMinScale(1f);
                titleView.setTextSize(16);
                titleView.setNormalColor(SkinCompatResources.getColor(activity, R.color.home_unselected_title_color));
                titleView.setSelectedColor(SkinCompatResources.getColor(activity, R.color.home_selected_title_color));
                // The first tap on a channel flagged as new removes its badge, marks it clicked
                // and saves the whole channel list, so the badge stays gone when the app restarts.
                channelTabWithIconView.setOnClickListener(v -> {
                    if ("Y".equals(channel.getIsNew())) {
                        if (!channel.getIsClick()) {
                            badgePagerTitleView.setBadgeView(null);
                            channel.setIsClick(true);
                            ChannelManager.getInstance().saveChannels(allChannels);
                        }
                    }
                    // 如果点击当前频道，则刷新当前频道的列表
                    if (position == currentIndex) {
                        if (fragments != null && fragments.size() > position) {
                            fragments.get(position).onPrepare();
                        }
                    }
                    viewPager.setCurrentItem(position, false);
                });


                badgePagerTitleView.setInnerPagerTitleView(channelTabWithIconView);
                // The badge is shown only for a channel flagged "Y" as new that has not been
                // clicked. It is placed 25 dp to the left of the content's right edge and 2 dp
                // below its top.
                if ("Y".equals(channel.getIsNew()) && !channel.getIsClick()) {
                    ImageView badgeImageView = new ImageView(context);
                    badgeImageView.setLayoutParams(new ViewGroup.LayoutParams(UIUtils.dp2px(context, 23), UIUtils.dp2px(context, 24.5f)));
                    badgeImageView.setImageResource(R.drawable.new_tips_indicator);
                    badgePagerTitleView.setBadgeView(badgeImageView);
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtils.dp2px(context, 25)));
                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtils.dp2px(context, 2)));
                } else {
                    badgePagerTitleView.setBadgeView(null);
                }
                // The badge is not cleared automatically on selection; only the click handler
                // above removes it.
                badgePagerTitleView.setAutoCancelBadge(false);

                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no underline indicator is drawn under the tabs.
                return null;
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);

        // The new adapter wraps the same fragments list that rebuildFragments just filled.
        pagerAdapter = new XinWenViewPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The previous listener is removed so that only one listener forwards to the indicator and
        // records page changes.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            // On a real change, the page being left is recorded first, then the one being entered.
            // For example, moving from "A" at index 0 to "B" at index 1 with no title yet records
            // "新闻-A" as left and "新闻-B" as entered.
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                magicIndicator.onPageSelected(position);
                //发送记录
                if (currentIndex != position) {
                    if (pageTitle == null || "".equals(pageTitle)) {
                        pageTitle = "新闻-" + visibleChannels.get(currentIndex).getName();
                    }
                    OperationUtil.recordType4("1", pageTitle);
                    // If the new position is past the list, pageTitle keeps its old value and that
                    // value is recorded again as entered.
                    if (position < visibleChannels.size()) {
                        pageTitle = "新闻-" + visibleChannels.get(position).getName();
                    }
                    OperationUtil.recordType3("1", pageTitle);
                }
                //滑动页面更新index
                currentIndex = position;
                // Every page change releases all video players, so playback does not continue on a
                // page that is no longer shown.
                JZVideoPlayer.releaseAllVideos();
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Reapplies currentIndex to the pager, for example after setupPager has installed a new
     * adapter.
     */
    public void selectCurrentPage() {
        viewPager.setCurrentItem(currentIndex, false);
    }

    /**
     * Rebuilds fragments in the order of visibleChannels and reuses the old instance wherever the
     * channel name matches. For example, previous [A,B,C] with fragments [f0,f1,f2] and new
     * [C,A,D] gives [f2,f0,new D], and f1 is dropped.
     */
    private void rebuildFragments() {
        // 保存原有的Fragment实例
        cachedFragments.clear();
        cachedFragments.addAll(fragments);
        fragments.clear();
        int nowChannelSize = visibleChannels.size();
        // 如果是第一次加载，所有的频道都是新的，直接添加
        if (previousChannelNames == null || previousChannelNames.size() == 0) {
            for (int i = 0; i < nowChannelSize; i++) {
                addChannelFragment(visibleChannels.get(i));
            }
        } else {
            for (int i = 0; i < nowChannelSize; i++) {
                String name = visibleChannels.get(i).getName();
                if (previousChannelNames.contains(name)) {
                    // 旧频道列表中有该频道，使用之前保存的Fragment
                    // 找到该频道在旧列表中的位置
                    for (int j = 0; j < previousChannelNames.size(); j++) {
                        // Matching uses the display name, not cname, so a renamed channel gets a
                        // new fragment.
                        if (previousChannelNames.get(j).equals(name) && j < cachedFragments.size()) {
                            fragments.add(cachedFragments.get(j));
                        }
                    }
                } else {
                    // 旧频道列表中没有该频道，直接添加新的Fragment
                    addChannelFragment(visibleChannels.get(i));
                }
            }
        }
    }

    /**
     * Picks the fragment class by type or cname. The first matching branch wins: type "video" with
     * cname "home" gets the headline fragment because that check comes earlier. Unmatched channels
     * fall back to the generic list fragment.
     */
    private void addChannelFragment(ChannelEntity channel) {
        String type = channel.getType();
        String cname = channel.getCname();
        String channelName = channel.getName();
        String child = channel.getContent();
        // These four keys are the only arguments a child receives; the branches below set them on
        // their fragment.
        Bundle arguments = new Bundle();
        arguments.putString("channel", channelName);
        arguments.putString("cname", cname);
        arguments.putString("type", type);
        arguments.putString("content", child);
        if ("picture".equals(type) || "tp".equals(cname)) {
            //图片
            NewsImgListFragment newsImgListFragment = new NewsImgListFragment();
            fragments.add(newsImgListFragment);
        } else if ("importantNews".equals(type) || "home".equals(cname)) {
            //要闻
            NewsHeadlineFragment newsHeadlineFragment = new NewsHeadlineFragment();
            newsHeadlineFragment.setArguments(arguments);
            fragments.add(newsHeadlineFragment);
        } else if ("subscribe".equals(type) || "dy".equals(cname)) {
            // 订阅栏目
            MySubscribeFragment mySubscribeFragment = new MySubscribeFragment();
            mySubscribeFragment.setArguments(arguments);
            fragments.add(mySubscribeFragment);
        } else if ("video".equals(type)
                || "sp".equals(cname)
                || "dsp".equals(cname)
                || "wsj".equals(cname)
                || "xsy".equals(cname)
                || "zhf".equals(cname)
        ) {
            //视频
            NewsVideoListFragment newsVideoListFragment = new NewsVideoListFragment();
            newsVideoListFragment.setArguments(arguments);
            fragments.add(newsVideoListFragment);
        } else if ("live".equals(type) || "zb".equals(cname)) {
            // 直播
            NewsLiveListFragment liveListFragment = new NewsLiveListFragment();
            liveListFragment.setArguments(arguments);
            fragments.add(liveListFragment);
        } else if ("recommend".equals(type) || "tj".equals(cname)) {
            // 推荐
            NewsTJListFragment tjListFragment = new NewsTJListFragment();
            tjListFragment.setArguments(arguments);
            fragments.add(tjListFragment);
        } else if ("chuangyi".equals(cname)) {
            // 创意
            CreativeFragment creativeFragment = new CreativeFragment();
            creativeFragment.setArguments(arguments);
            fragments.add(creativeFragment);
        } else if ("dynamicTopic".equals(type)) {
            // 动态专题
            NewsDtZtFragment newsDtZtFragment = new NewsDtZtFragment();
            newsDtZtFragment.setArguments(arguments);
            fragments.add(newsDtZtFragment);
        } else if ("H5".equals(type)) {
            // H5
            NewsDtH5Fragment newsDtH5Fragment = new NewsDtH5Fragment();
            newsDtH5Fragment.setArguments(arguments);
            fragments.add(newsDtH5Fragment);
        } else {
            NewsOtherListFragment newsOtherListFragment = new NewsOtherListFragment();
            newsOtherListFragment.setArguments(arguments);
            fragments.add(newsOtherListFragment);
        }
    }


    /**
     * Tapping the logo jumps to the first channel. If that channel is already shown, it refreshes
     * the channel instead, since the pager would not change pages.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.main_logo) {
            // 不在第一个频道时切换到第一个频道
            if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(0, false);
            } else {
                // 已在第一个频道时刷新该频道
                if (fragments.size() > 0) {
                    fragments.get(0).onPrepare();
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The network observer is registered here and removed in onDestroy, so it stays active even
     * while the view is gone.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        netChangeObserver = new NewsPageNetChangeObserver();
        NetworkStateReceiver.registerNetworkStateReceiver(getContext());
        NetworkStateReceiver.registerObserver(netChangeObserver);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    /**
     * Removes the EventBus registration made in onCreateView and the network observer and receiver
     * registered in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        NetworkStateReceiver.removeObserver(netChangeObserver);
        NetworkStateReceiver.unregisterNetworkStateReceiver(getContext());
    }

    /**
     * Only logs the received city name.
     */
    @Subscribe
    public void onGetCityVer23Event(GetCityVer23Event event) {
        Log.e("获取到的字符串", event.getCityName());

    }

    /**
     * Forwards visibility only to the first MySubscribeFragment found. It then applies any pending
     * reselect left by a font change and starts or stops the hot-word rotation.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        for (Fragment fragment : fragments) {
            if (fragment instanceof MySubscribeFragment) {
                fragment.onHiddenChanged(hidden);
                break;
            }
        }

        // 如果有挂起的刷新请求，则重新选中当前页
        if (needsRefresh) {
            selectCurrentPage();
            needsRefresh = false;
        }

        // 处理搜索栏滚动的启动和停止
        if (!hidden && hasMultipleHotWords) {
            // Fragment显示且有多个热词时，开始滚动
            searchFlipper.startFlipping();
        } else {
            // Fragment隐藏或热词不足两个时，停止滚动
            searchFlipper.stopFlipping();
        }
    }

    /**
     * Clearing previousChannelNames makes rebuildFragments recreate every child, so tab titles and
     * page contents come back in the new font. The pager keeps currentIndex, and needsRefresh
     * reselects it again the next time visibility changes.
     */
    @Subscribe
    public void onChangeTextFontEvent(ChangeTextFont event) {
        // 清除之前的频道记录，强制重建所有Fragment
        previousChannelNames.clear();

        rebuildFragments();
        // 重新设置指示器和适配器
        setupPager();

        selectCurrentPage();
        // Also reloads the hot words, so they are requested again in the new language.
        updateReturnMainText();
        needsRefresh = true;
    }

    /**
     * An empty home-entity name or "main" shows the logo; any other name hides it and shows the
     * return-to-home button instead.
     */
    private void updateLogoVisibility() {
        SubscribeEntity homeEntity = SubscribeDataManager.getInstance().getHomeEntity();
        String name = homeEntity.getName();
        if ("".equals(name) || "main".equals(name)) {
            mainLogo.setVisibility(View.VISIBLE);
            returnMainLayout.setVisibility(View.GONE);
        } else {
            mainLogo.setVisibility(View.GONE);
            returnMainLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also starts a hot-word reload; the return label then follows the font setting the same way
     * the toasts do.
     */
    private void updateReturnMainText() {
        loadHotWords();
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            //简体
            returnMainText.setText(activity.getResources().getString(R.string.j_returnto_thecustomhomepage));
        } else {
            //繁体
            returnMainText.setText(activity.getResources().getString(R.string.f_returnto_thecustomhomepage));
        }
    }

    /**
     * 重新加载频道
     * @param channelList 频道列表
     * @param targetCname 加载完成后需要选中的频道
     */
    public void reloadChannels(List<ChannelEntity> channelList, String targetCname) {
        // Rebuilds with the given list and resets to the first page. If a visible channel's cname
        // equals targetCname, that page is selected instead; for example, a target at visible
        // index 4 selects page 4.
        setChannels(channelList);
        rebuildFragments();
        setupPager();
        currentIndex = 0;

        if (!TextUtils.isEmpty(targetCname)) {
            for (int i = 0; i < visibleChannels.size(); i++) {
                ChannelEntity channel = visibleChannels.get(i);
                if (targetCname.equals(channel.cname)) {
                    currentIndex = i;
                    break;
                }
            }
        }

        viewPager.setCurrentItem(currentIndex, false);
    }

    /**
     * Looks for cname among the visible channels first. Otherwise it unhides a matching channel
     * whose isShow is "N". If the channel is not found, or its isShow is another value, nothing
     * changes.
     */
    public void selectChannel(String cname) {
        // 首先在可见频道中查找
        for (int i = 0; i < visibleChannels.size(); i++) {
            if (visibleChannels.get(i).getCname().equals(cname)) {
                viewPager.setCurrentItem(i, false);
                currentIndex = i;
                return;
            }
        }

        for (int i = 0; i < allChannels.size(); i++) {
            ChannelEntity channel = allChannels.get(i);
            if (channel.getCname().equals(cname)) {
                // 如果找到隐藏频道，则设置为显示状态
                if ("N".equals(allChannels.get(i).isShow)) {
                    // setChannels is bypassed here, so the snapshot of the old names is taken by
                    // hand to let rebuildFragments reuse the existing fragments.
                    previousChannelNames.clear();
                    for (int j = 0; j < visibleChannels.size(); j++) {
                        previousChannelNames.add(visibleChannels.get(j).getName());
                    }
                    allChannels.get(i).setIsShow("Y");
                    // The unhidden channel is appended after the current visible ones, so it
                    // becomes the last tab.
                    visibleChannels.add(allChannels.get(i));

                    // The updated list is saved on the thread pool while the UI is rebuilt on the
                    // current thread.
                    ThreadPool.getInstance().submit(() -> {
                        saveChannels();
                    });

                    rebuildFragments();
                    setupPager();
                    // Jumps to the appended channel, which is the last page.
                    viewPager.setCurrentItem(visibleChannels.size() - 1, false);
                    currentIndex = visibleChannels.size() - 1;
                    return;
                }
            }
        }
    }

    private void saveChannels() {
        ChannelManager.getInstance().saveChannels(allChannels);
    }

    /**
     * Returns null when currentIndex is past the end of fragments.
     */
    public BaseFragment getCurrentFragment() {
        if (currentIndex < fragments.size()) {
            return fragments.get(currentIndex);
        }
        return null;
    }

    /**
     * Passes the prepare call on to the child currently shown, if one exists at currentIndex.
     */
    @Override
    public void onPrepare() {
        super.onPrepare();
        if (fragments != null && fragments.size() > currentIndex) {
            fragments.get(currentIndex).onPrepare();
        }
    }

    /**
     * Reloads the hot words on every network change reported to the observer registered in
     * onCreate.
     */
    public class NewsPageNetChangeObserver extends NetChangeObserver {
        @Override
        public void onNetChange(NetWorkUtil.NetType netType) {
            super.onNetChange(netType);
            //重新加载关键词
            loadHotWords();
        }
    }

    @Subscribe
    public void onCancelShouYeEvent(CancelShouYeEvent event){
        // Updates the logo only once both views exist.
        if (mainLogo != null && returnMainLayout != null) {
            updateLogoVisibility();
        }
    }
    @Subscribe
    public void onCancelDingYueEvent(CancelDingYueEvent event){
        // A subscription cancel triggers the same logo check as a home cancel.
        onCancelShouYeEvent(new CancelShouYeEvent(""));
    }

    /**
     * Being sticky, the last posted event is also delivered at registration, so a channel
     * requested before this fragment existed is still selected.
     */
    @Subscribe(sticky = true)
    public void onChangeChannelEvent(ChangeChannelEvent event){
        selectChannel(event.getChannelName());
    }


    /**
     * 让APP加入到电源优化白名单中
     */
    public void requestIgnoreBatteryOptimization() {
        // Does nothing on API level 27 or lower. Otherwise it opens the system request to exempt
        // this package from battery optimization, unless the package is already exempt.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            return;
        }
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        if (null != powerManager && !powerManager.isIgnoringBatteryOptimizations(activity.getPackageName())) {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            startActivity(intent);
        }
    }

    /**
     * Notifying the navigator adapter recreates the tab views, which re-reads the skin colors and
     * the new-channel badges.
     */
    @Override
    public void onRefresh2() {
        super.onRefresh2();
        if(navigatorAdapter!=null){
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Delivered on a background thread, and acts only when the event asks for a refresh.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onRefreshHotWordEvent(RefreshHotWordEvent refreshHotWordEvent) {
        if (refreshHotWordEvent.isRefresh()) {
            loadHotWords();
        }
    }

    /**
     * Opens MainActivityZD with the name, cname, fname and code of the custom home entity, then
     * finishes the top activity.
     */
    private void dismissPopup(View v) {
        SubscribeEntity homeEntity = SubscribeDataManager.getInstance().getHomeEntity();
        Intent intent = new Intent(activity, MainActivityZD.class);
        intent.putExtra("shouye", homeEntity.getName());
        intent.putExtra("shouye_cname", homeEntity.getCname());
        intent.putExtra("shouye_fname", homeEntity.getFname());
        intent.putExtra("shouye_code", homeEntity.getCode());
        activity.startActivity(intent);
        AppManager.getInstance().finishTopActivity();
    }

    /**
     * Uses the fragment's activity and does nothing when it is null. The dialog opens at the
     * on-screen position of the first view.
     */
    private void showActionDialog(View v,View vv) {
        FragmentActivity activity = getActivity();
        if(activity != null){
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            new HomeActionDialog(activity).showAt(location[0],location[1]);
        }
    }

    /**
     * The lifecycle overrides here only wrap the superclass calls with NBS session tracking.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.calbedor.bj.zxs.fragment.news.NewsFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.news.NewsFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.calbedor.bj.zxs.fragment.news.NewsFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.news.NewsFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
