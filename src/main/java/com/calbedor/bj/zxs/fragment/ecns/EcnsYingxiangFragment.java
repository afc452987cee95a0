/*
 * Hosts two tabbed pages, a video list and a photo list, in a ViewPager with a title strip above
 * it. tabTitles drives both createFragments, which builds one child page per title and passes on
 * the column's name, cname and code, and the navigator, which draws one title per entry. Page
 * changes are forwarded to the title strip and recorded for statistics. A text font change
 * rebuilds the titles, pages and adapters and then returns to the page that was showing. Lifecycle
 * methods also call instrumentation hooks around the base implementations.
 */
package com.calbedor.bj.zxs.fragment.ecns;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.adapter.XinWenViewPagerAdapter;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.utils.OperationUtil;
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


@NBSInstrumented
public class EcnsYingxiangFragment extends BaseFragment {

    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    private XinWenViewPagerAdapter pagerAdapter;
    /**
     * Child pages in tab order, shared with the pager adapter; createFragments clears and refills
     * this list.
     */
    public List<BaseFragment> fragments = new ArrayList();
    /**
     * Tab titles; index i here matches index i in fragments only while every title is "Video" or
     * "Photo", because createFragments adds no page for any other title.
     */
    public ArrayList<String> tabTitles = new ArrayList();
    private CommonNavigatorAdapter navigatorAdapter;
    private String channelName;
    private String channelCname;
    private String channelCode;
    /**
     * Index of the page last passed to trackPageSelected.
     */
    public int currentIndex = 0;
    private ImageView topBgView;
    /**
     * Statistics label of the page currently shown, kept between page changes.
     */
    private String statTitle;
    public static String channelActivityTag = "ChannelActivity";
    public NBSTraceUnit _nbs_trace;

    /**
     * The arguments read here are passed on to each child page, and the registration is paired
     * with the unregister in onDestroy.
     */
    @Override
    public void onAttach(Activity hostActivity) {
        super.onAttach(hostActivity);
        Bundle arg = this.getArguments();
        this.channelName = arg.getString("name");
        this.channelCname = arg.getString("cname");
        this.channelCode = arg.getString("code");
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.calbedor.bj.zxs.fragment.ecns.EcnsYingxiangFragment", container);
        View yxView = inflater.inflate(R.layout.fragment_ecns_yingxiang, container, false);
        this.magicIndicator = (MagicIndicator) yxView.findViewById(R.id.tab_segment);
        this.applyStatusBarMargin(this.magicIndicator);
        this.viewPager = (ViewPager) yxView.findViewById(R.id.view_pager);
        this.topBgView = (ImageView) yxView.findViewById(R.id.mTopBg);
        // Titles must exist before initTabs, since createFragments and the navigator both read
        // tabTitles.
        this.initTabTitles();
        this.initTabs();
        View view = yxView;
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.calbedor.bj.zxs.fragment.ecns.EcnsYingxiangFragment");
        return view;
    }

    private void initTabTitles() {
        // Cleared first so that a rebuild from refreshTabs does not append duplicate titles.
        this.tabTitles.clear();
        this.tabTitles.add("Video");
        this.tabTitles.add("Photo");
    }

    private void initNavigator() {
        // Color value 0 makes the strip background fully transparent.
        this.magicIndicator.setBackgroundColor(0);
        CommonNavigator commonNavigator = new CommonNavigator(activity);

        this.navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // Each title gets 6 dp of padding on both sides, text size 21 and a minimum scale
                // of 0.85.
                int padding = UIUtil.dip2px(context, 6.0D);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setMinScale(0.85F);
                simplePagerTitleView.setTextSize(21.0F);
                simplePagerTitleView.setNormalColor(activity.getResources().getColor(R.color.color_f3c6c4));
                simplePagerTitleView.setSelectedColor(activity.getResources().getColor(R.color.white));
                simplePagerTitleView.setText(tabTitles.get(index));
                // Tapping a title moves the pager to that tab's index.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        viewPager.setCurrentItem(index);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                return simplePagerTitleView;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        };
        commonNavigator.setAdapter(this.navigatorAdapter);
        this.magicIndicator.setNavigator(commonNavigator);
        // A new pager adapter is built over the current fragments list on every rebuild, using the
        // child fragment manager.
        this.pagerAdapter = new XinWenViewPagerAdapter(this.getChildFragmentManager(), this.fragments);
        this.viewPager.setAdapter(this.pagerAdapter);
        // Old listeners are removed first so that repeated rebuilds do not forward each page event
        // more than once.
        this.viewPager.clearOnPageChangeListeners();
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                magicIndicator.onPageSelected(position);
                trackPageSelected(position);
                NBSActionInstrumentation.onPageSelectedExit();
            }
            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    private void initTabs() {
        // Pages must be created before initNavigator, which wraps the fragments list in the pager
        // adapter.
        this.createFragments();
        this.initNavigator();
    }

    @TargetApi(16)
    private void trackPageSelected(int position) {
        if (this.statTitle == null || "".equals(this.statTitle)) {
            this.statTitle = "影像-" + this.tabTitles.get(0);
        }
        OperationUtil.recordType4("1",this.statTitle);

        this.statTitle = "影像-" + this.tabTitles.get(position);

        OperationUtil.recordType3("1",this.statTitle);
        this.currentIndex = position;
    }

    private void createFragments() {
        this.fragments.clear();
        int size = this.tabTitles.size();
        for (int i = 0; i < size; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("channel", this.tabTitles.get(i));
            bundle.putString("name", this.channelName);
            bundle.putString("cname", this.channelCname);
            bundle.putString("code", this.channelCode);
            // Titles are matched ignoring case, and a title that matches neither adds no page.
            if ("photo".equalsIgnoreCase(this.tabTitles.get(i))) {
                EcnsImageListFragment zgxwzkIntroduceFragment = new EcnsImageListFragment();
                zgxwzkIntroduceFragment.setArguments(bundle);
                this.fragments.add(zgxwzkIntroduceFragment);
            } else if ("video".equalsIgnoreCase(this.tabTitles.get(i))) {
                EcnsVideoListFragment zgxwzkVideoFragment = new EcnsVideoListFragment();
                zgxwzkVideoFragment.setArguments(bundle);
                this.fragments.add(zgxwzkVideoFragment);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onTextFontChanged(ChangeTextFont textFont) {
        //1.记录当前正在显示的页面index
        int index = this.viewPager.getCurrentItem();
        // The current index is read before refreshTabs installs a new pager adapter and is
        // restored after it; tracking the same index passes the current label to both record
        // calls.
        this.trackPageSelected(index);

        this.refreshTabs();

        //2.重置当前正在显示的页面为上面index
        this.viewPager.setCurrentItem(index);
    }

    public void refreshTabs() {
        this.initTabTitles();
        this.initTabs();
    }

    @Override
    public void onRefresh2() {
        super.onRefresh2();
        // Titles are redrawn only once the navigator has been built.
        if (navigatorAdapter != null) {
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // Forwards only to the first child, the video list, whichever page is showing.
        if (fragments != null && fragments.size() > 0) {
            BaseFragment currentFragment = fragments.get(0);
            currentFragment.onPrepare();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and the create-end mark follows it.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.calbedor.bj.zxs.fragment.ecns.EcnsYingxiangFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.calbedor.bj.zxs.fragment.ecns.EcnsYingxiangFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.calbedor.bj.zxs.fragment.ecns.EcnsYingxiangFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.calbedor.bj.zxs.fragment.ecns.EcnsYingxiangFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
