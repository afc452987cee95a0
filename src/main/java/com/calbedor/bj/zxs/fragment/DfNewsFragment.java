/*
 * Shows local news as a scrollable strip of sub-channel tabs above a ViewPager of child pages,
 * filled from a sub-channel request for the current channel. lazyLoad and lazyUnload fill
 * channels, then setupFragments rebuilds fragments and installs a new IndicatorAdapter, which
 * reads both lists by position. When the page becomes visible and ConfigCenter is enabled, it
 * checks location permission and locates the device. If a subscribed city name appears in the
 * province and differs from channelName, a bottom tip offers to switch, shown at once or deferred
 * through cityTipPending. EventBus registration in onAttach and removal in onDestroy bracket the
 * city-change and font-change subscribers.
 */
package com.calbedor.bj.zxs.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.api.HttpCallback;
import com.api.entity.CNSLocation;
import com.api.entity.ChannelEntity;
import com.api.entity.SubscribeEntity;
import com.api.exception.ApiException;
import com.api.service.GetSublevelNamesApi;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.base.BaseLazyFragment;
import com.calbedor.bj.zxs.event.ChangeCityEvent;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.location.CNSLocationListener;
import com.calbedor.bj.zxs.location.LocationService;
import com.calbedor.bj.zxs.utils.ConfigCenter;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;
import com.calbedor.bj.zxs.utils.ViewUtils;
import com.calbedor.bj.zxs.view.indicator.indicator.Indicator;
import com.calbedor.bj.zxs.view.indicator.indicator.IndicatorViewPager;
import com.calbedor.bj.zxs.view.indicator.indicator.ScrollIndicatorView;
import com.calbedor.bj.zxs.view.indicator.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class DfNewsFragment extends BaseLazyFragment {
    private ScrollIndicatorView indicatorView;
    private IndicatorViewPager indicatorViewPager;
    public ViewPager viewPager;
    private ConstraintLayout container;
    /**
     * Child pages, one per entry in channels, or a single home page when channels is empty;
     * rebuilt by setupFragments and read by position by IndicatorAdapter and getCurrentFragment.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Sub-channel list from the last request; cleared on error, so an empty list leads to the
     * single-page fallback.
     */
    private List<ChannelEntity> channels = new ArrayList<>();

    /**
     * Identity of the current channel, read from arguments in createContentView and replaced by
     * switchChannel; channelCname is the key sent with the sub-channel request.
     */
    private String channelName, channelCname, channelFname;
    /**
     * Title of the last reported tab, passed to recordType4 as the tab being left before it is
     * replaced.
     */
    private String statTitle;
    /**
     * param2 is stored under fname and param3 under cname, and createContentView reads them back
     * by these keys.
     */
    public static DfNewsFragment newInstance(String param1, String param2,
                                             String param3) {
        DfNewsFragment fragment = new DfNewsFragment();
        Bundle args = new Bundle();
        args.putString("name", param1);
        args.putString("fname", param2);
        args.putString("cname", param3);
        fragment.setArguments(args);
        return fragment;
    }

    public static final int PAGE_SIZE = 10;
    public static final int FIRST_PAGE = 1;
    /**
     * Type code sent with every sub-channel request and copied into each child page's arguments.
     */
    private String typeCode = "difang";
    /**
     * Index of the selected tab, kept in step by onPageSelected and the indicator click listener.
     */
    public int selectedIndex = 0;
    private LocationService locationService;
    /**
     * City matched by the location listener, shown in the tip and posted in ChangeCityEvent.
     */
    private SubscribeEntity selectedCity;

    @SuppressLint("CheckResult")
    @Override
    protected void updateLazyState(boolean isVisible) {
        super.updateLazyState(isVisible);
        // Work runs only on becoming visible: a disabled ConfigCenter stops everything, and an
        // open tip blocks a second one. A city already found shows its tip; otherwise location
        // starts or permission is requested.
        if (isVisible) {
            ConfigCenter configCenter = ConfigCenter.INSTANCE;
            if (!configCenter.getEnabled()) {
                return;
            }
            // 正在显示提示就不继续
            if (cityTipShowing) {
                return;
            }
            // 如果已经检测到定位城市了就直接显示City tip
            if (cityTipPending & selectedCity != null) {
                showChangeCityTip();
            } else {
                //重新检查权限
                RxPermissions rxPermissions = new RxPermissions(activity);
                // Both fine and coarse must already be granted to skip the prompt; otherwise an
                // explanation popup opens and the result arrives in onPermissionResult, which
                // closes it.
                if (rxPermissions.isGranted(android.Manifest.permission.ACCESS_FINE_LOCATION) &&
                        rxPermissions.isGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    startLocation();
                } else {
                    showPermissionPopup("权限使用说明", activity.getString(R.string.location_permission_tip));
                    // requestEachCombined emits one Permission for both names, granted only when
                    // both are granted.
                    rxPermissions.requestEachCombined(android.Manifest.permission.ACCESS_FINE_LOCATION,
                                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                            .subscribe(this::onPermissionResult);
                }
            }
        }
    }

    /**
     * Creates the service once and reuses it; the listener is set again on each call because
     * onLocationResult removes it after a failed or unmatched result.
     */
    private void startLocation() {
        if (locationService == null) {
            locationService = new LocationService(activity.getApplicationContext());
        }
        locationService.setListener(locationListener);
        locationService.startLocation();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registered here and unregistered in onDestroy, so events reach this fragment between
        // attach and destroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onCityChanged(ChangeCityEvent event) {
        cityTipPending = false;
        UserConfigurationUtils.putBoolean(activity, "show_change_city", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (locationService != null) {
            locationService.removeLocationListener(locationListener);
            locationService.stopLocation();
        }
    }

    @Subscribe
    public void onEventMainThread(ChangeTextFont changeTextFont) {
        setupFragments();
        refreshCurrentPage();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh2() {
        super.onRefresh2();
        if (indicatorView != null && indicatorView.getIndicatorAdapter() != null&&indicatorView.getVisibility()==View.VISIBLE) {
            indicatorView.getIndicatorAdapter().notifyDataSetChanged();
        }
    }


    /**
     * Reports statistics for the current position and selects that same index again.
     */
    public void refreshCurrentPage() {
        int position = viewPager.getCurrentItem();
        reportChannelStat(position);
        viewPager.setCurrentItem(position);
    }


    /**
     * selectedIndex changes on indicator clicks and in onPageSelected. Returns null while
     * the index is past the list, for example before channels load.
     */
    public BaseFragment getCurrentFragment(){
       if(selectedIndex<fragments.size()){
          return fragments.get(selectedIndex);
       }
       return null;
    }


    /**
     * Reports leaving the previous tab with recordType4, then entering position with recordType3.
     * On the first call statTitle is empty, so it is seeded from channel 0. Example: moving from
     * tab 0 to tab 2 reports channel 0 as left and channel 2 as entered. A position past the list
     * leaves statTitle unchanged, so both calls get the same title.
     */
    private void reportChannelStat(int position) {
        if (statTitle == null || "".equals(statTitle)) {
            if (channels.size() > 0) {
                statTitle = "新闻" + "-" + channels.get(0)
                        .getName();
            }
        }
        OperationUtil.recordType4("1", statTitle);
        if (position < channels.size()) {
            statTitle = "新闻" + "-" + channels.get(position)
                    .getName();
        }
        OperationUtil.recordType3("1", statTitle);
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable  @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View viewGroup = inflater.inflate(R.layout.fragment_sub_channel, container,
                false);
        this.container = viewGroup.findViewById(R.id.cl_container);
        indicatorView = (ScrollIndicatorView) viewGroup.findViewById(R.id.indicator);
        viewPager = (ViewPager) viewGroup.findViewById(R.id.tabmain_viewPager);
        // Swipes and programmatic moves both update selectedIndex and report statistics here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectedIndex = i;
                reportChannelStat(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The tab title is found by the same id that getItemView assigns, so the two transition
        // colours apply to that TextView.
        indicatorView.setOnTransitionListener(new
                OnTransitionTextListener() {

                    @Override
                    public TextView getTextView(View tabItemView, int position) {
                        TextView tvTabTitle = tabItemView.findViewById(R.id.tv_secondary_channel);
                        return tvTabTitle;
                    }
                }.setColor(Color.parseColor("#FF555555"), Color.parseColor("#FFD6D6D6")));

        indicatorView.setSplitAuto(false);
        // 指示器指示器和viewPager一起使用
        indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
        // Clicking the already selected tab asks its page to refresh through onPrepare; any other
        // tab moves the pager without animation.
        indicatorViewPager.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                if (position == selectedIndex) {
                    if (fragments != null && fragments.size() > position) {
                        fragments.get(position).onPrepare();
                    }
                } else {
                    selectedIndex = position;
                    viewPager.setCurrentItem(selectedIndex, false);
                }
                return false;
            }
        });

        // Arguments must have been set, as newInstance does; these values are later copied into
        // each child's arguments in setupFragments.
        Bundle extras = getArguments();
        channelName = extras.getString("name");
        channelCname = extras.getString("cname");
        channelFname = extras.getString("fname");

        return viewGroup;
    }

    /**
     * Set when the listener matches a city while the page is hidden; updateLazyState then shows
     * the tip on the next visible state.
     */
    private boolean cityTipPending = false;
    /**
     * True while a tip is on screen; blocks updateLazyState and is cleared only in dismissTip.
     */
    private boolean cityTipShowing = false;

    private void showChangeCityTip() {
        // Set before the view is added so updateLazyState cannot add a second tip.
        // selectedCity must be non-null here.
        cityTipShowing = true;

        // The tip is added to cl_container, stretched across its width and pinned to the bottom,
        // then removed again by dismissTip.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.df_changecity_tip, null);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams
                (ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams
                        .WRAP_CONTENT);
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        view.setLayoutParams(layoutParams);
        container.addView(view);

        TextView tvLocation = view.findViewById(R.id.tvLocation);
        TextView tvContinue = view.findViewById(R.id.tvContinue);
        TextView tvChangeCity = view.findViewById(R.id.tvChangeCity);
        View ivClose = view.findViewById(R.id.ivClose);

        // Each handler receives the tip view, so dismissTip removes exactly that view.
        tvContinue.setOnClickListener(v -> onContinueClick(view, v));
        ivClose.setOnClickListener(v -> onCloseTipClick(view, v));
        tvChangeCity.setOnClickListener(v -> onSwitchCityClick(view, v));

        tvLocation.setText(selectedCity.getName());
        tvChangeCity.setText("立即切换到" + selectedCity.getName());
        tvContinue.setText("继续浏览" + channelName);
    }


    PopupWindow popupWindow;

    /**
     * The popup is kept in popupWindow so onPermissionResult can dismiss it once the request
     * finishes.
     */
    private void showPermissionPopup(String title, String content) {
        View decorView = getActivity().getWindow().getDecorView();
        popupWindow = ViewUtils.showTipPopup(getContext(), decorView, title, content);
    }

    private void onContinueClick(View tipView, View v) {
        dismissTip(true, tipView);
    }

    private void onCloseTipClick(View tipView, View v) {
        dismissTip(true, tipView);
    }

    private void onSwitchCityClick(View tipView, View v) {
        // Posting the event also reaches onCityChanged in this fragment, which clears
        // cityTipPending.
        EventBus.getDefault().post(new ChangeCityEvent(selectedCity));
        dismissTip(true, tipView);
    }

    /**
     * All three tip buttons pass true, so any way of closing the tip disables ConfigCenter, and
     * updateLazyState then returns at its first check.
     */
    private void dismissTip(boolean disableConfigCenter, View tipView) {
        if (disableConfigCenter) {
            ConfigCenter.INSTANCE.setEnabled(false);
        }
        cityTipShowing = false;
        container.removeView(tipView);
    }

    /**
     * On success it stops locating and scans the subscribed list for the first name contained in
     * the province text, skipping a name equal to channelName. A match is stored in selectedCity
     * and the method returns early. A failed result or no match removes this listener, so
     * startLocation must set it again.
     */
    private CNSLocationListener locationListener = new CNSLocationListener() {

        @Override
        public void onLocationResult(CNSLocation cnsLocation) {
            if (cnsLocation != null && cnsLocation.isSuccess()) {
                String province = cnsLocation.getProvince();
                locationService.stopLocation();

                List<SubscribeEntity> citiesList = SubscribeDataManager.getInstance().getSubscribedList();
                for (SubscribeEntity item : citiesList) {
                    if (province.contains(item.getName())) {
                        // 显示提示
                        if (!item.getName()
                                .equals(channelName)) {
                            selectedCity = item;
                            // Visible: show the tip now. Hidden: mark it pending so
                            // updateLazyState shows it later.
                            if (isVisibleToUser()) {
                                showChangeCityTip();
                            } else {
                                cityTipPending = true;
                            }
                            return;
                        }
                    }
                }
                cityTipPending = false;
            }
            locationService.stopLocation();
            locationService.removeLocationListener(locationListener);
        }

    };

    /**
     * A grant starts location with the listener set; a denial stores show_change_city as false.
     */
    private void onPermissionResult(Permission permission) throws Exception {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (permission.granted) {
            // `permission.name` is granted !
            startLocation();
        } else {
            // Oups permission denied
            UserConfigurationUtils.putBoolean(activity, "show_change_city", false);
        }
    }


    /**
     * Reloads only when the cname differs; the new name, cname and fname are used in the next
     * request and in the child arguments.
     */
    public void switchChannel(ChannelEntity entity) {
        if (!channelCname.equals(entity.getCname())) {
            channelName = entity.getName();
            channelCname = entity.getCname();
            channelFname = entity.getFname();
            lazyLoad();
        }
    }

    @Override
    public void onPrepare() {
        if (indicatorViewPager != null&&indicatorView.getVisibility()==View.VISIBLE) {
            indicatorViewPager.setCurrentItem(0, false);
        }
        if (fragments.size() > 0) {
            fragments.get(0).onPrepare();
        } else {
            lazyUnload();
        }

    }


    /**
     * Builds one page per channel, chosen by cname. home gets DfHomeFragment with the parent
     * channel's names, tp gets an image list, and sp gets a video list. Any other cname gets a
     * list page named after that sub-channel. With no channels, a single DfHomeFragment carries
     * the parent channel. The adapter is then replaced.
     */
    private void setupFragments() {
        // 实现ViewPager
        fragments.clear();
        int size = channels.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                Bundle extras = new Bundle();
                extras.putString("code", typeCode);
                extras.putString("name", channelName);
                extras.putString("cname", channelCname);
                extras.putString("fname", channelFname);
                String cname = channels.get(i)
                        .getCname();
                if ("home".equals(cname)) {
                    // "下级频道"中包含"首页"
                    extras.putString("channel", channelName);
                    extras.putString("channel_cname", channelCname);
                    extras.putString("titleFname", channelFname);

                    DfHomeFragment fragment = new DfHomeFragment();
                    fragment.setArguments(extras);
                    fragments.add(fragment);
                } else if ("tp".equals(cname)) {
                    YXImgListFragment fragment = new YXImgListFragment();
                    fragment.setArguments(extras);
                    fragments.add(fragment);
                } else if ("sp".equals(cname)) {
                    YXVideoListFragment fragment = new YXVideoListFragment();
                    fragment.setArguments(extras);
                    fragments.add(fragment);
                } else {
                    extras.putString("channel", channels.get(i)
                            .getName());
                    extras.putString("channel_cname", cname);
                    extras.putString("titleFname", channelFname);

                    ZqNewsListOtherFragment fragment = new ZqNewsListOtherFragment();
                    fragment.setArguments(extras);
                    fragments.add(fragment);
                }
            }
        } else {
            // Fallback page for an empty or failed list; besides the usual keys, it adds a shouye
            // key that per-channel pages do not get.
            Bundle extras = new Bundle();
            extras.putString("shouye", channelName);
            extras.putString("channel", channelName);
            extras.putString("code", typeCode);
            extras.putString("cname", channelCname);
            extras.putString("fname", channelFname);
            extras.putString("channel_cname", channelCname);
            extras.putString("titleFname", channelFname);
            extras.putString("name", channelName);

            DfHomeFragment fragment = new DfHomeFragment();
            fragment.setArguments(extras);
            fragments.add(fragment);
        }

        indicatorViewPager.setAdapter(new IndicatorAdapter(getChildFragmentManager()));
    }


    @Override
    protected void lazyLoad() {
        GetSublevelNamesApi api = new GetSublevelNamesApi(activity);
        // Requests the first page of sub-channels for channelCname. Both outcomes end in
        // setupFragments, so a failure still shows the single home page with the tab strip hidden.
        api.loadSublevelNames(channelCname, typeCode, FIRST_PAGE, new HttpCallback<List<ChannelEntity>>() {
            @Override
            public void onSuccess(List<ChannelEntity> entity) {
                channels.clear();
                channels.addAll(entity);
                if (channels.size() == 0) {
                    // onRefresh2 and onPrepare check this visibility before touching the
                    // indicator.
                    indicatorView.setVisibility(View.GONE);
                } else {
                    indicatorView.setVisibility(View.VISIBLE);
                }
                setupFragments();
            }

            @Override
            public void onError(ApiException e) {
                channels.clear();
                indicatorView.setVisibility(View.GONE);
                setupFragments();
            }
        });
    }

    /**
     * Same request and handling as lazyLoad.
     */
    @Override
    protected void lazyUnload() {
        GetSublevelNamesApi api = new GetSublevelNamesApi(activity);
        api.loadSublevelNames(channelCname, typeCode, FIRST_PAGE, new HttpCallback<List<ChannelEntity>>() {
            @Override
            public void onSuccess(List<ChannelEntity> entity) {
                channels.clear();
                channels.addAll(entity);
                if (channels.size() == 0) {
                    indicatorView.setVisibility(View.GONE);
                } else {
                    indicatorView.setVisibility(View.VISIBLE);
                }
                setupFragments();
            }

            @Override
            public void onError(ApiException e) {
                channels.clear();
                indicatorView.setVisibility(View.GONE);
                setupFragments();
            }
        });
    }


    /**
     * Reads fragments and channels directly, so tabs and pages line up only while both lists match
     * the last setupFragments.
     */
    private class IndicatorAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        private IndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public View getItemView(int position, View convertView, ViewGroup container) {
            // Tabs beyond channels, as in the single-page fallback, return convertView untouched,
            // which may be null.
            if (channels.size() > position) {
                int padding = UIUtils.dip2px(container.getContext(), 10);
                ChannelEntity channelEntity = channels.get(position);

                TextView secondaryChannel;
                if (convertView == null) {

                    FrameLayout frameLayout = new FrameLayout(container.getContext());
                    convertView = frameLayout;

                    FrameLayout.LayoutParams layoutParams = new FrameLayout
                            .LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER;
                    convertView.setLayoutParams(layoutParams);

                    // Edge tabs get double outer padding. Example with padding 30px: the first tab
                    // has 60 on the left, middle tabs 22 on the left (0.75 truncated), and the
                    // last 22 left and 60 right. A single channel takes only the first branch.
                    if (position == 0) {
                        convertView.setPadding(padding * 2, padding, 0, padding);
                    } else {
                        if (position == channels.size() - 1) {
                            convertView.setPadding((int) (padding * 0.75), padding, padding * 2, padding);
                        } else {
                            convertView.setPadding((int) (padding * 0.75), padding, 0, padding);
                        }
                    }

                    secondaryChannel = new TextView(container.getContext());
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    secondaryChannel.setLayoutParams(params);
                    // The id lets recycled views and the transition listener find this TextView.
                    secondaryChannel.setId(R.id.tv_secondary_channel);

                    frameLayout.addView(secondaryChannel);
                } else {
                    secondaryChannel = convertView.findViewById(R.id.tv_secondary_channel);
                }

                // 二级频道的文字大小
                secondaryChannel.setTextSize(14f);
                secondaryChannel.setPadding(padding, UIUtils.dip2px(container.getContext(), 3),
                        padding, UIUtils.dip2px(container.getContext(), 3));

                // When isTStyle is true, meaning the app language equals LANGUAGE_SIMPLIFIED, the
                // tab shows name; otherwise it shows fname.
                boolean isTStyle=AppConstant.LANGUAGE_SIMPLIFIED.equals(AppApplication.language);
                secondaryChannel.setText(isTStyle ? channelEntity.getName(): channelEntity.getFname());

                // 二级频道的背景
                secondaryChannel.setBackgroundResource(R.drawable.selector_bg_secondary_channel);
            }
            return convertView;
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_UNCHANGED keeps existing pages on notifyDataSetChanged; a changed list is
            // applied by setupFragments installing a whole new adapter.
            return PagerAdapter.POSITION_UNCHANGED;
        }

    }
}
