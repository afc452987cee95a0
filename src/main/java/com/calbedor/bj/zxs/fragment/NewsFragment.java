/*
 * Hosts the news tab: a ViewPager of per-channel child fragments with a MagicIndicator title strip
 * above it. Whenever the channel set changes, three steps run in this order: initData reads the
 * stored ChannelEntity rows and keeps those with isShow "Y", initFragment builds or reuses one
 * child per channel, and initTabColumn rebinds the indicator and pager adapter. The fields
 * userChannelList, userChannelList_old, fragments and fragments_old are shared by these steps so
 * that existing children can be carried over by channel name. The fragment also starts four
 * background station-data fetches, listens on EventBus from attach to destroy, and stores one
 * location fix per start in preferences.
 */
package com.calbedor.bj.zxs.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jzvd.JZVideoPlayer;

import com.api.CallBack;
import com.api.entity.ChannelEntity;
import com.api.entity.SubscribeEntity;
import com.api.exception.ApiException;
import com.api.service.GetAreaNamesApi;
import com.api.service.GetChannelListApi;
import com.api.service.GetCnsProductNames;
import com.api.service.GetOsMdchannelList;
import com.api.service.GetQiaoxNames;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.NewsSearchActivity;
import com.calbedor.bj.zxs.adapter.XinWenViewPagerAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.db.ChannelManager;
import com.calbedor.bj.zxs.event.CancelDingYueEvent;
import com.calbedor.bj.zxs.event.CancelShouYeEvent;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.event.GetCityVer23Event;
import com.calbedor.bj.zxs.listener.LocationService;
import com.calbedor.bj.zxs.utils.DYUtil;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.SPUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新闻列表
 */
public class NewsFragment extends BaseFragment implements View.OnClickListener {

    public static String TAG = "ChannelActivity";
    private ImageView main_logo;


    /**
     * Index of the selected page, updated by onPageSelected and changePage. It can point past the
     * end of fragments, so every reader checks the size first.
     */
    public int columnSelectIndex = 0;

    /**
     * Its clickable flag works as a guard. It is cleared while the channel dialog is open (see
     * initView) and when no channel is visible. addBtnAnimation sets it again.
     */
    public RelativeLayout button_more_columns_lay;

    //顶部加号，用于打开频道管理
    public ImageView button_more_columns;

    public ImageView shade_right;

    //标题栏viewpager
    public ViewPager mViewPager;

    /**
     * Shown only when no channel is visible. Tapping it runs reGetChannel to fetch the list again.
     */
    private RelativeLayout mNoDataLay;

    private MagicIndicator mIndicator;

    private XinWenViewPagerAdapter mViewPagerAdapter;

    //Fragment的容器，i。e：mViewPager、mViewPagerAdater 填充的数据
    public ArrayList<BaseFragment> fragments = new ArrayList<>();

    //更新栏目前  启用的栏目缓存
    public ArrayList<BaseFragment> fragments_old = new ArrayList<>();

    /**
     * Last channel label sent to OperationUtil, made of the fixed prefix plus the channel name.
     * onPageSelected reports it as the page being left before replacing it.
     */
    private String contentId;

    //当前启用的栏目集合
    public ArrayList<ChannelEntity> userChannelList = new ArrayList<>();

    //频道更新前  频道列表名称列表
    public List<String> userChannelList_old = new ArrayList<>();

    //数据库保存的  所有频道  显示数据
    private ArrayList<ChannelEntity> allChannel = new ArrayList<>();

    /**
     * Records how the last reGetChannel ended: true after a successful merge and rebuild, false
     * after a network error.
     */
    public boolean refreshing = false;

    private View mRootView;

    //定位获取省份
    public static String provinceStr;
    /**
     * Set in onStart. onDestroy calls methods on it, so it relies on onStart having run first.
     */
    private LocationService locationService;
    private boolean flag = false;

    /**
     * Loads the saved province, or the default when none is stored, into the static provinceStr,
     * which every instance shares. It also registers for EventBus here; the matching unregister is
     * in onDestroy.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //从hahare中获取之前已经更改过的省份
        provinceStr = (String) SharePreferences.getCitySecleted(getActivity(), "北京");
        EventBus.getDefault().register(NewsFragment.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order below matters. initView must run first because initData toggles views found
        // there. initData fills userChannelList, which initFragment reads. initTabColumn wraps the
        // fragments list that initFragment just built.
        mRootView = inflater.inflate(R.layout.fragment_xinwen, container, false);
        initView();
        initData();
        initZhandianData();
        initFragment();
        initTabColumn();
        // Puts back the stored index without animation. The field outlives the view, so a
        // recreated view opens on the page that was selected before.
        mViewPager.setCurrentItem(columnSelectIndex, false);
        return mRootView;
    }

    /**
     * 获取站点数据
     */
    private void initZhandianData() {
        // Four independent requests whose results are handed to the matching DYUtil save method.
        // They can complete in any order. Failures are dropped silently and nothing is saved for
        // them.
        GetAreaNamesApi getAreaNamesApi = new GetAreaNamesApi(AppApplication.getApp());
        getAreaNamesApi.fetchAreaNames(new CallBack<List<SubscribeEntity>>() {

            @Override
            public void onSuccess(List<SubscribeEntity> model) {
                DYUtil.saveDFTotalData(model);
            }

            @Override
            public void onError(ApiException e) {

            }
        });

        GetOsMdchannelList getOsMdchannelList = new GetOsMdchannelList(AppApplication.getApp());
        getOsMdchannelList.getMdchannelList(new CallBack<List<SubscribeEntity>>() {

            @Override
            public void onSuccess(List<SubscribeEntity> model) {
                DYUtil.saveHMTotalData(model);
            }

            @Override
            public void onError(ApiException e) {

            }
        });

        GetQiaoxNames getQiaoxNames = new GetQiaoxNames(AppApplication.getApp());
        getQiaoxNames.getQiaoxNames(new CallBack<List<SubscribeEntity>>() {

            @Override
            public void onSuccess(List<SubscribeEntity> model) {
                DYUtil.saveQXTotalData(model);
            }

            @Override
            public void onError(ApiException e) {

            }
        });

        GetCnsProductNames getCnsProductNames = new GetCnsProductNames(AppApplication.getApp());
        getCnsProductNames.fetchProductNames(new CallBack<List<SubscribeEntity>>() {

            @Override
            public void onSuccess(List<SubscribeEntity> model) {
                DYUtil.saveCNSTotalData(model);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 加载
     */
    private void initData() {
        // Snapshots the current channel names before the list is cleared at the next steps.
        // initFragment matches these names to reuse old children. On the first call the list is
        // empty, so the snapshot is empty too.
        userChannelList_old.clear();
        for (int i = 0; i < userChannelList.size(); i++) {
            userChannelList_old.add(userChannelList.get(i).getName());
        }
        // Kept as a field because changePage searches it for hidden channels.
        allChannel = ChannelManager.getInstance().getAll();
        userChannelList.clear();
        for (ChannelEntity channelEntity : allChannel) {
            // Only the exact value "Y" makes a channel visible. Any other value, including null,
            // hides it.
            if ("Y".equals(channelEntity.isShow)) {
                userChannelList.add(channelEntity);
            }
        }
        // With no visible channel, the more-columns button is disabled and the retry overlay is
        // shown. Otherwise the button is enabled and the overlay hidden.
        if (userChannelList.size() == 0) {
            //没数据
            button_more_columns_lay.setClickable(false);
            mNoDataLay.setVisibility(View.VISIBLE);
        } else {
            //有数据
            button_more_columns_lay.setClickable(true);
            mNoDataLay.setVisibility(View.GONE);
        }
    }

    /**
     * 旋转+号按钮
     */
    public void addBtnAnimation() {
        // Undoes what the button's tap handler does: it enables the button again and rotates the
        // plus icon from 45 back to 0 degrees over 500 ms.
        button_more_columns_lay.setClickable(true);
        ObjectAnimator oa = ObjectAnimator.ofFloat(button_more_columns, "rotation", 45f, 0f);
        oa.setDuration(500);
        oa.start();
    }

    private void initView() {
        applyStatusBarMargin((RelativeLayout) mRootView.findViewById(R.id.ll_heads));
        main_logo = mRootView.findViewById(R.id.main_logo);
        main_logo.setOnClickListener(this);
        button_more_columns = mRootView.findViewById(R.id.button_more_columns);
        button_more_columns_lay = mRootView.findViewById(R.id.button_more_columns_lay);
        mViewPager = mRootView.findViewById(R.id.vp_xinwen);
        shade_right = mRootView.findViewById(R.id.shade_right);

        button_more_columns_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works only when hosted by MainActivity; otherwise a tap does nothing. Disabling
                // the layout blocks repeated taps until addBtnAnimation runs.
                if (activity instanceof MainActivity) {
                    button_more_columns_lay.setClickable(false);
                    ObjectAnimator oa = ObjectAnimator.ofFloat(button_more_columns, "rotation", 0f, 45f);
                    oa.setDuration(500);
                    oa.start();
                    ((MainActivity) activity).showChannelManageDialog();
                }
            }
        });
        mIndicator = mRootView.findViewById(R.id.indicator);
        mNoDataLay = mRootView.findViewById(R.id.no_data_lay);
        mNoDataLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reGetChannel();
            }
        });
    }


    /**
     * 联网请求栏目数据
     */
    private void reGetChannel() {
        // The name list runs parallel to localChannel by index, and the merge below compares
        // channels by cname. Example: local [a,b,c] and remote [a,c,d]. The reverse loop keeps c,
        // removes b at index 1 (the indexes below it do not shift), and keeps a, giving [a,c]. The
        // add loop then appends d, giving [a,c,d]. Kept local rows keep their own isShow value.
        final ArrayList<ChannelEntity> localChannel = ChannelManager.getInstance().getAll();
        final List<String> localChannelCname = new ArrayList<>();
        for (ChannelEntity channelEntity : localChannel) {
            localChannelCname.add(channelEntity.cname);
        }
        new GetChannelListApi(activity).loadChannelList(new CallBack<List<ChannelEntity>>() {
            @Override
            public void onSuccess(List<ChannelEntity> model) {
                List<String> temp = new ArrayList<>();
                for (ChannelEntity entity : model) {
                    temp.add(entity.cname);
                }
                if (localChannel.size() > 0) {
                    //删除数据库比网络接口多的数据，倒序删除以保持下标对应
                    for (int i = localChannelCname.size() - 1; i >= 0; i--) {
                        if (!temp.contains(localChannelCname.get(i))) {
                            localChannel.remove(i);
                        }
                    }
                    //添加新加的数据进数据库
                    for (int i = 0; i < model.size(); i++) {
                        // Checks against the name snapshot taken before the merge. A cname that
                        // repeats inside the response is therefore added once for each time it
                        // appears.
                        if (!localChannelCname.contains(model.get(i).getCname())) {
                            localChannel.add(model.get(i));
                        }
                    }
                } else {
                    localChannel.addAll(model);
                }
                // Must be saved before initData, because initData reads the channels back from
                // ChannelManager.
                ChannelManager.getInstance().saveChannels(localChannel);
                //数据全部改变后，重新布局
                initData();
                initFragment();
                initTabColumn();
                refreshing = true;
            }

            @Override
            public void onError(ApiException e) {
                // Chooses the j_ or f_ string resource from AppApplication.mTextFont.
                if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                    ToastUtils.showMessageRes(R.string.j_unable_to_connect_to_network);
                } else {
                    ToastUtils.showMessageRes(R.string.f_unable_to_connect_to_network);
                }
                refreshing = false;
            }
        });
    }


    /**
     * 设置viewpager对应的indicator，及对应的fragment
     */
    private void initTabColumn() {
        // Builds a new navigator, adapter and page listener on every call. The new
        // XinWenViewPagerAdapter wraps the same fragments list object that initFragment filled.
        mIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(activity);

        indicatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows userChannelList. Titles line up with pages only because
                // initFragment builds fragments from the same list.
                return userChannelList == null ? 0 : userChannelList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // Uses getName under JIAN and getFname under FAN. Any other mTextFont value leaves
                // the title text unset.
                if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                    simplePagerTitleView.setText(userChannelList.get(index).getName());
                } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
                    simplePagerTitleView.setText(userChannelList.get(index).getFname());
                }
                int padding = UIUtil.dip2px(context, 6);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setMinScale(0.85f);
                simplePagerTitleView.setTextSize(21);

                simplePagerTitleView.setNormalColor(SkinCompatResources.getColor(activity, R.color.channel_unselected_title_color));
                simplePagerTitleView.setSelectedColor(SkinCompatResources.getColor(activity, R.color.channel_selected_title_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the tab that is already selected calls onPrepare on that child.
                        // The size check guards against a fragments list shorter than the index.
                        if (index == columnSelectIndex && fragments != null && fragments.size() > index) {
                            fragments.get(index).onPrepare();
                        }
                        mViewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the titles.
                return null;
            }
        };
        commonNavigator.setAdapter(indicatorAdapter);
        mIndicator.setNavigator(commonNavigator);
        mViewPagerAdapter = new XinWenViewPagerAdapter(getFragmentManager(), fragments);
        mViewPager.setAdapter(mViewPagerAdapter);
        // Detaches the previous listener before making a new one, so repeated calls do not stack
        // listeners on the same ViewPager.
        mViewPager.removeOnPageChangeListener(mPageChangeListener);
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int i) {
                mIndicator.onPageSelected(i);
                // Analytics run only on a real change. Example: going from page 0 "A" to page 2
                // "C" calls recordType4 with the label for A, switches contentId to the label for
                // C, and then calls recordType3. If i is past the list end, contentId stays the
                // same and recordType3 repeats the old label.
                if (columnSelectIndex != i) {
                    if (contentId == null || "".equals(contentId)) {
                        contentId = "新闻-" + userChannelList.get(columnSelectIndex).getName();
                    }
                    OperationUtil.recordType4("1", contentId);
                    if (i < userChannelList.size()) {
                        contentId = "新闻-" + userChannelList.get(i).getName();
                    }
                    OperationUtil.recordType3("1", contentId);
                }

                columnSelectIndex = i;
                // Runs on every selection, so a video playing in the previous page is stopped.
                JZVideoPlayer.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                mIndicator.onPageScrollStateChanged(i);
            }
        };
        mViewPager.addOnPageChangeListener(mPageChangeListener);
    }

    /**
     * Kept so the next initTabColumn can remove it from the ViewPager.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    /**
     * Kept so onRefresh2 can ask the navigator to redraw its titles.
     */
    private CommonNavigatorAdapter indicatorAdapter;

    private void jumpToSearch() {
// 转去搜索页
        Intent intent = new Intent(activity, NewsSearchActivity.class);
        startActivity(intent);
    }

    public void selectTab(int select) {
        // Moves the pager to the stored columnSelectIndex without animation; onHiddenChanged
        // passes that same index.
        mViewPager.setCurrentItem(columnSelectIndex, false);
    }

    /**
     * Works in two modes. With no old names, every channel gets a new child, its type chosen by
     * cname. Otherwise each channel whose name appeared before reuses the old child at that name's
     * index. Example: old names [A,B,C] with children [fA,fB,fC] and new list [C,A,D] give
     * [fC,fA,new D], and fB is dropped. A name repeated in the old list adds one child per match,
     * which makes fragments longer than userChannelList.
     */
    private void initFragment() {
        fragments_old.clear();
        fragments_old.addAll(fragments);
        fragments.clear();
        int count = userChannelList.size();
        if (userChannelList_old == null || userChannelList_old.size() == 0) {//没数据
            for (int i = 0; i < count; i++) {
                String cname = userChannelList.get(i).getCname();
                Bundle data = new Bundle();
                data.putString("channel", userChannelList.get(i).getName());
                data.putString("source", "新闻");
                data.putString("cname", cname);
                // "tp" children get no arguments, although the bundle is built for them.
                if ("tp".equals(cname)) {
                    NewsImgListFragment f = new NewsImgListFragment();
                    fragments.add(f);
                } else if ("home".equals(cname)) {
                    NewsHeadlineFragment f = new NewsHeadlineFragment();
                    f.setArguments(data);
                    fragments.add(f);
                } else if ("dy".equals(cname)) {
                    ZhanDianfragment f = new ZhanDianfragment();
                    f.setArguments(data);
                    fragments.add(f);
                } else if ("sp".equals(cname) || "dsp".equals(cname) || "wsj".equals(cname) || "xsy".equals(cname)) {
                    NewsVideoListFragment f = new NewsVideoListFragment();
                    f.setArguments(data);
                    fragments.add(f);
                } else if ("zb".equals(cname)) {
                    NewsLiveListFragment f = new NewsLiveListFragment();
                    f.setArguments(data);
                    fragments.add(f);
                } else if ("tj".equals(cname)) {
                    NewsTJListFragment f = new NewsTJListFragment();
                    f.setArguments(data);
                    fragments.add(f);
                } else {
                    NewsOtherListFragment f = new NewsOtherListFragment();
                    f.setArguments(data);
                    fragments.add(f);
                }
            }
        } else {
            for (int i = 0; i < count; i++) {
                String cname = userChannelList.get(i).getCname();
                String channelName = userChannelList.get(i).getName();
                if (userChannelList_old.contains(channelName)) {
                    for (int j = 0; j < userChannelList_old.size(); j++) {
                        String oldChannelName = userChannelList_old.get(j);
                        // If the index has no old child, no child is added for this channel and
                        // every later page shifts by one.
                        if (oldChannelName.equals(channelName) && j < fragments_old.size()) {
                            fragments.add(fragments_old.get(j));
                        }
                    }
                } else {
                    // Children created in this branch also carry type "main", which the first
                    // branch leaves out.
                    Bundle data = new Bundle();
                    data.putString("channel", channelName);
                    data.putString("type", "main");
                    data.putString("source", "新闻");
                    data.putString("cname", cname);
                    if ("tp".equals(cname)) {
                        NewsImgListFragment f = new NewsImgListFragment();
                        fragments.add(f);
                    } else if ("home".equals(cname)) {
                        NewsHeadlineFragment f = new NewsHeadlineFragment();
                        f.setArguments(data);
                        fragments.add(f);
                    } else if ("dy".equals(cname)) {
                        ZhanDianfragment f = new ZhanDianfragment();
                        f.setArguments(data);
                        fragments.add(f);
                    } else if ("sp".equals(cname) || "dsp".equals(cname) || "wsj".equals(cname) || "xsy".equals(cname)) {
                        NewsVideoListFragment f = new NewsVideoListFragment();
                        f.setArguments(data);
                        fragments.add(f);
                    } else if ("zb".equals(cname)) {
                        NewsLiveListFragment f = new NewsLiveListFragment();
                        f.setArguments(data);
                        fragments.add(f);
                    } else if ("tj".equals(cname)) {
                        NewsTJListFragment f = new NewsTJListFragment();
                        f.setArguments(data);
                        fragments.add(f);
                    } else {
                        NewsOtherListFragment f = new NewsOtherListFragment();
                        f.setArguments(data);
                        fragments.add(f);
                    }
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_logo:
//切换至第一个
                if (mViewPager.getCurrentItem() != 0) {
                    mViewPager.setCurrentItem(0);
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //获取定位信息
        locationService = AppApplication.getApp().locationService;
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors onAttach and onStart: it unregisters from EventBus, detaches the location
        // listener and stops the service.
        EventBus.getDefault().unregister(NewsFragment.this);
//删除定位listener
        locationService.unregisterListener(mListener);
        locationService.stop();
    }

    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Any non-null fix other than TypeServerError counts as success. On success it stores
            // the province, a detail string shaped like country|province|city|district,street, and
            // the coordinates. On failure it stores an empty province and clears both flags.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                SharePreferences.setSelectedCityShow(getActivity(), true);
                String dfStr = location.getProvince();
                SharePreferences.putUserInfo(getActivity(), "location_province", dfStr);
                Log.e("获取定位的省份location  dfStr", dfStr + "**" + location.getLocType() + BDLocation.TypeServerError);
                SharePreferences.saveDetailPosition(getActivity(), location.getCountry() + "|" + location.getProvince() + "|" + location.getCity() + "|" + location.getDistrict() + "," + location.getStreet());
                locationService.stop();
                // Clears isFirstSetCity once a fix arrives, but only when it is still set.
                if (AppApplication.getApp().isFirstSetCity()) {
                    SharePreferences.putUserInfo(getActivity(), "isFirstSetCity", false);
                }
                double lat = location.getLatitude();
                double longt = location.getLongitude();
                // The coordinates go through SPUtil as text with the application context, while
                // the other values use the activity.
                SPUtil.putString(AppApplication.getApp(), "location_lat", lat + "");
                SPUtil.putString(AppApplication.getApp(), "location_lon", longt + "");
            } else {
                SharePreferences.putUserInfo(getActivity(), "isFirstSetCity", false);
                SharePreferences.setSelectedCityShow(getActivity(), false);
                SharePreferences.putUserInfo(getActivity(), "location_province", "");
                locationService.stop();
            }
        }
    };

    //获取定位成功后的城市信息
    @Subscribe
    public void onEventMainThread(GetCityVer23Event wg) {
        // Only logs the city name from the event; no state changes.
        String dfStr = wg.getCityName();
        Log.e("获取到的字符串", dfStr);
    }

    /**
     * Set when the text font changes and read the next time the fragment is shown, so the page can
     * be selected again then.
     */
    private boolean isChangeTextFont = false;

    /**
     * 当隐藏当前fragment在显示时，进行重新刷新界面
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden while ZhanDianfragment.isShow is set, it clicks ZhanDianfragment.edit. It
        // then sets isShow2 so the same click can be replayed when the fragment is shown again.
        if (hidden) {
            if (ZhanDianfragment.isShow) {
                ZhanDianfragment.edit.performClick();
                ZhanDianfragment.isShow2 = true;
            }
        } else {
//重新显示到最前面时，刷新界面
            if (isChangeTextFont) {
                selectTab(columnSelectIndex);
                isChangeTextFont = false;
            }
//当前为定阅频道时，延时取消编辑状态
            if (null != mViewPager && userChannelList.size() > 0) {
                int select = mViewPager.getCurrentItem();
                Resources res = activity.getResources();
                String channelName_j = res.getString(R.string.j_tosubscribeto);
                String channelName_f = res.getString(R.string.f_tosubscribeto);
                boolean isMatchChannel = channelName_j.equals(userChannelList.get(select).getName()) | channelName_f.equals(userChannelList.get(select).getName());
                if (select < userChannelList.size() && isMatchChannel) {
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        if (ZhanDianfragment.isShow2) {
                            ZhanDianfragment.edit.performClick();
                        }
                    }, 500);
                }
            }
        }
    }

    /**
     * 切换简繁体切换
     *
     * @param changeTextFont
     */
    @Subscribe
    public void onEventMainThread(ChangeTextFont changeTextFont) {
        // Clearing the old names makes initFragment build every child fresh, so titles and
        // arguments use the new text. Selecting the page again waits until the fragment is next
        // shown.
        userChannelList_old.clear();
        initFragment();
        initTabColumn();
        isChangeTextFont = true;
    }

    /**
     * 有新增订阅频道 需要更新Fragment
     */
    public void ChangeChannel() {
        // Runs the full reload. It keeps the selected index when it is still in range, and here
        // the page change is animated.
        initData();
        initFragment();
        initTabColumn();
        if (columnSelectIndex < fragments.size()) {
            mViewPager.setCurrentItem(columnSelectIndex);
        }
    }

    public void changePage(String type) {
        // "dy" means page 1. With no channels or no pager yet, only the index is stored, and
        // onCreateView applies it later. type must be non-null.
        if (type.equals("dy")) {
            if (userChannelList.size() > 0 && null != mViewPager) {
                mViewPager.setCurrentItem(1, false);
            } else {
                columnSelectIndex = 1;
            }
        } else {
            // Selects the first visible channel whose cname matches.
            for (int i = 0; i < userChannelList.size(); i++) {
                ChannelEntity channelEntity = userChannelList.get(i);
                if (channelEntity.getCname().equals(type)) {
                    mViewPager.setCurrentItem(i, false);
                    columnSelectIndex = i;
                    return;
                }
            }
            // Otherwise it looks for a hidden channel with that cname, marks it "Y", appends it,
            // saves all channels and rebuilds. Example: visible [home,dy,sp] with hidden zb;
            // changePage("zb") reuses the three existing children, adds a live child at index 3
            // and selects it. If no channel matches, nothing changes.
            for (int i = 0; i < allChannel.size(); i++) {
                ChannelEntity channelEntity = allChannel.get(i);
                if (channelEntity.getCname().equals(type) && "N".equals(channelEntity.isShow)) {
                    userChannelList_old.clear();
                    for (int j = 0; j < userChannelList.size(); j++) {
                        userChannelList_old.add(userChannelList.get(j).getName());
                    }
                    channelEntity.setIsShow("Y");
                    userChannelList.add(channelEntity);
                    ChannelManager.getInstance().saveChannels(allChannel);
                    initFragment();
                    initTabColumn();
                    mViewPager.setCurrentItem(userChannelList.size() - 1, false);
                    columnSelectIndex = userChannelList.size() - 1;
                    return;
                }
            }
        }
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // Passes onPrepare on to the selected child when the index is valid.
        if (fragments != null && fragments.size() > columnSelectIndex) {
            fragments.get(columnSelectIndex).onPrepare();
        }
    }

    @Subscribe
    public void onEventMainThread(CancelShouYeEvent event) {
        // Calls cancleShouYe on every NewsHeadlineFragment child. The CancelDingYueEvent handler
        // below does exactly the same.
        if (fragments != null) {
            for (BaseFragment baseFragment : fragments) {
                if (baseFragment instanceof NewsHeadlineFragment) {
                    NewsHeadlineFragment fragment = (NewsHeadlineFragment) baseFragment;
                    fragment.cancleShouYe();
                }
            }
        }
    }

    @Subscribe
    public void onEventMainThread(CancelDingYueEvent event) {
        if (fragments != null) {
            for (BaseFragment baseFragment : fragments) {
                if (baseFragment instanceof NewsHeadlineFragment) {
                    NewsHeadlineFragment fragment = (NewsHeadlineFragment) baseFragment;
                    fragment.cancleShouYe();
                }
            }
        }
    }

    /**
     * 忽略电池优化
     */
    public void ignoreBatteryOptimization() {
        // Runs only above O_MR1. It returns early when PowerManager is missing or the app is
        // already exempt. Otherwise it opens the system exemption request for this package.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            if (powerManager == null || powerManager.isIgnoringBatteryOptimizations(activity.getPackageName())) {
                return;
            }
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh2() {
        super.onRefresh2();
        // notifyDataSetChanged makes the navigator call getTitleView again, so the titles pick up
        // the current text and colors.
        if (indicatorAdapter != null) {
            indicatorAdapter.notifyDataSetChanged();
        }
    }

}
