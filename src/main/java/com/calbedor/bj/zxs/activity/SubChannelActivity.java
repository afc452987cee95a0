/*
 * Shows a news channel's sub-channels as swipeable pages with a tab strip above them. The
 * sub-channel list comes as JSON in the intent or, when that extra is absent or empty, from a
 * request keyed by cname. onSubChannelsLoaded keeps only entries of type content or sp, builds one
 * list fragment per entry, refreshes the tab and page adapters and opens the page whose content
 * equals currentCname. The tab strip and the pager drive each other: tapping a tab sets the pager
 * page, and pager scroll events are passed on to the indicator.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayer;

import com.api.HttpCallback;
import com.api.entity.ChannelType;
import com.api.entity.NewsSubChannelEntity;
import com.api.exception.ApiException;
import com.api.service.GetSubChannelListApi;
import com.bribevan.mc.activity.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.adapter.XinWenViewPagerAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.fragment.news.NewsOtherListFragment;
import com.calbedor.bj.zxs.view.BoldTransitionPagerTitleView;
import com.calbedor.bj.zxs.view.GenericTitle;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 二级栏目
 *
 */
@NBSInstrumented
public class SubChannelActivity extends BaseActivity {

    private XinWenViewPagerAdapter pagerAdapter;
    private CommonNavigatorAdapter navigatorAdapter;
    /**
     * Title shown in the bar. It is kept non-null, and readIntent replaces a missing extra with an
     * empty string.
     */
    private String channelName = "";
    /**
     * Filtered sub-channels. getCount, getTitleView and buildFragments all index into it, so its
     * order sets the order of tabs and pages.
     */
    private List<NewsSubChannelEntity> subChannels = new ArrayList<>();
    /**
     * Content value of the sub-channel to open first.
     */
    private String currentCname;
    /**
     * Channel key sent to the sub-channel request when no list came in the intent.
     */
    private String cname;
    /**
     * Passed to the pager adapter at creation; buildFragments clears and refills it in place
     * rather than replacing it.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    private GenericTitle titleBar;
    private MagicIndicator indicator;
    private ViewPager viewPager;
    /**
     * Page opened after loading; it stays 0 when no entry matches currentCname.
     */
    private int currentIndex = 0;
    /**
     * List parsed from the intent, or null when the extra was missing or empty, in which case
     * loadSubChannels asks the server.
     */
    private List<NewsSubChannelEntity> cachedSubChannels = null;

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_sub_channel);
        readIntent();
        // initViews must run before loadSubChannels: with a list from the intent,
        // onSubChannelsLoaded runs at once and notifies both adapters built in initViews.
        initViews();
        loadSubChannels();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void readIntent() {
        Intent intent = getIntent();
        // With no intent the fields keep their defaults, an empty title and a null list, so the
        // request is made with a null cname.
        if (intent != null) {
            currentCname = intent.getStringExtra("currentCname");
            cname = intent.getStringExtra("cname");
            channelName = intent.getStringExtra("name");
            if (channelName == null) {
                channelName = "";
            }
            String subChannelEntityList = intent.getStringExtra("subChannelEntityList");
            if (!TextUtils.isEmpty(subChannelEntityList)) {
                // TypeToken keeps the generic element type, so Gson builds NewsSubChannelEntity
                // objects rather than untyped maps.
                Type channelType = new TypeToken<List<NewsSubChannelEntity>>() {
                }.getType();
                cachedSubChannels = new Gson().fromJson(subChannelEntityList, channelType);
            } else {
                cachedSubChannels = null;
            }
        }
    }

    private void loadSubChannels() {
        if (cachedSubChannels != null) {
            onSubChannelsLoaded(cachedSubChannels);
        } else {
            GetSubChannelListApi getSubChannelListApi = new GetSubChannelListApi(this);
            getSubChannelListApi.getSubChannelList(cname, new HttpCallback<List<NewsSubChannelEntity>>() {
                @Override
                public void onSuccess(List<NewsSubChannelEntity> newsSubChannelEntities) {
                    onSubChannelsLoaded(newsSubChannelEntities);
                }

                // A failure leaves subChannels empty, so the page shows no tabs and no pages.
                @Override
                public void onError(ApiException apiException) {

                }
            });
        }
    }

    private void buildFragments() {
        fragments.clear();
        for(int i=0;i< subChannels.size(); i++){
            NewsSubChannelEntity item = subChannels.get(i);
            // There is no break, so the last entry whose content equals currentCname wins: for
            // contents a, b, b and currentCname b, currentIndex becomes 2.
            if (currentCname != null && currentCname.equals(item.getContent())) {
                currentIndex = i;
            }
            Bundle bundle = new Bundle();
            // Each fragment gets, through its arguments, the sub-channel's name, its content as
            // cname and the SUB channel type.
            bundle.putString("channel", item.getName());
            bundle.putString("cname", item.getContent());
            bundle.putSerializable("channelType", ChannelType.SUB);
            Fragment fragment = new NewsOtherListFragment();
            fragment.setArguments(bundle);
            ((List) fragments).add(fragment);
        }
    }

    private void initViews() {
        titleBar = findViewById(R.id.generic_title);
        indicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        titleBar.setTitleText(channelName);
        indicator.setBackgroundColor(Color.TRANSPARENT);

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return subChannels == null ? 0 : subChannels.size();
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setColors(getResources().getColor(cn.jzvd.R.color.color_d8413a));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                BoldTransitionPagerTitleView titleView = new BoldTransitionPagerTitleView(context);
                // Adds 10 dp of horizontal padding on each side of every tab label.
                int left = UIUtil.dip2px(context, 10.0);
                titleView.setPadding(left, 0, left, 0);
                // 设置字体大小
                titleView.setTextSize(16.0F);
                titleView.setNormalColor(getResources().getColor(R.color.d_333333_n_898989_skin));
                titleView.setSelectedColor(getResources().getColor(R.color.d_333333_n_898989_skin));
                // Labels use getName in the default language and getFname otherwise.
                titleView.setText(AppConstant.DEFAULT_LANGUAGE.equals(AppApplication.language) ? subChannels.get(position).getName() : subChannels.get(position).getFname());
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // Tapping a tab only moves the pager; the indicator then follows through
                        // the page-change listener.
                        viewPager.setCurrentItem(position);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                return titleView;
            }
        };

        commonNavigator.setAdapter(navigatorAdapter);
        indicator.setNavigator(commonNavigator);

        pagerAdapter = new XinWenViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
                // Switching pages stops every video, so playback does not go on for a page that is
                // no longer shown.
                JZVideoPlayer.releaseAllVideos();
            }
        });
    }

    private void onSubChannelsLoaded(List<NewsSubChannelEntity> newsSubChannelEntities) {
        for (NewsSubChannelEntity item : newsSubChannelEntities) {
            // Only entries of type content or sp become tabs; all others are dropped.
            if ("content".equals(item.getType()) || "sp".equals(item.getType())) {
                subChannels.add(item);
            }
        }
        // Fragments are rebuilt before the adapters are notified, because both adapters read
        // subChannels and fragments when they refresh.
        buildFragments();
        navigatorAdapter.notifyDataSetChanged();
        pagerAdapter.notifyDataSetChanged();
        // Passing false jumps straight to the target page without the scroll animation.
        viewPager.setCurrentItem(currentIndex, false);

        // 只有一个子栏目时，隐藏栏目导航
        if (subChannels.size() == 1) {
            // With exactly one sub-channel the tab strip is hidden, and the title bar shows that
            // sub-channel's name instead of the parent channel name.
            indicator.setVisibility(View.GONE);
            String subTitle = subChannels.get(0).getName();
            titleBar.setTitleText(subTitle);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
