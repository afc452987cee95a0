/*
 * Shows a channel screen with video, live and picture tabs: a MagicIndicator title strip kept in
 * step with a ViewPager of child list fragments. onAttach reads the channel name, cname and code
 * from the arguments and subscribes to EventBus. onCreateView then picks the top background and
 * runs initTitles, initFragments and initNavigator in that order, because the titles list decides
 * both the child fragments and the tab count. A ChangeTextFont event reports page tracking,
 * rebuilds titles, fragments and navigator in the new text font, and restores the page that was
 * showing. The lifecycle overrides wrap the base calls with NBS session reporting.
 */
package com.calbedor.bj.zxs.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.adapter.XinWenViewPagerAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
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

/** 
 * @ClassName: YingXiangFragment
 * @Description: 影像频道
 */
@NBSInstrumented
public class YingXiangFragment extends BaseFragment {
	public static String channelActivityTag = "ChannelActivity";
	/**
	 * Written only by trackPage, so it holds the page last reported, not the live pager position.
	 */
	public int currentPosition = 0;
	/**
	 * Filled by initFragments in title order, so index i matches titles.get(i) only while every
	 * title matches one of the three resource strings.
	 */
	public List<BaseFragment> fragments = new ArrayList<>();
	public ArrayList<String> titles = new ArrayList<String>();
	private ViewPager viewPager;
	private MagicIndicator magicIndicator;
	private String channelName;
	private String channelCName;
	private String channelCode;
	private XinWenViewPagerAdapter adapter;
	private boolean isCnsProduct;
	/**
	 * Kept as a field so onRefresh2 can tell the title strip to redraw; it stays null until
	 * initNavigator runs.
	 */
	private CommonNavigatorAdapter commonnavigatoradapter;
	private ImageView topBgImage;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Needs an arguments bundle, since a null one would throw here; the EventBus registration
		// below is undone in onDestroy.
		Bundle b = getArguments();
		channelName = b.getString("name");
		channelCName = b.getString("cname");
		channelCode = b.getString("code");
		//添加订阅者
		EventBus.getDefault().register(this);
	}

	public NBSTraceUnit _nbs_trace;//此处是编译器利用字节码技术埋入的代码

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.calbedor.bj.zxs.fragment.YingXiangFragment", container);
		View view = inflater.inflate(R.layout.fragment_yingxiang, container, false);
		magicIndicator = (MagicIndicator) view.findViewById(R.id.yingxiang_indicator);
		applyStatusBarMargin(magicIndicator);
		viewPager = (ViewPager) view.findViewById(R.id.yingxiang_viewpager);
		topBgImage = (ImageView) view.findViewById(R.id.mTopBg);
		// The "cnsproduct" code switches to fixed day or night drawables instead of the skinned
		// one, and initNavigator also uses it to choose fixed title colors.
		isCnsProduct = "cnsproduct".equals(channelCode); //是否是周刊产品的栏目
		if (isCnsProduct) {
			topBgImage.setImageResource(SkinCompatManager.getInstance().isInNightMode() ? R.drawable.night_navigation_top_bg_zhoukan : R.drawable.navigation_top_bg_zhoukan);
		} else {
			topBgImage.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.navigation_top_bg));
		}
		// Titles must be filled before initViews, because the fragment list and the tab count are
		// both built from them.
		initTitles();
		initViews();
		NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.YingXiangFragment");
		return view;
	}

	private void initTitles() {
		// Clearing keeps a rebuild from duplicating tabs; if textFont matches neither theme
		// constant, titles stays empty, so the strip shows no tabs and no fragments are made.
		titles.clear();
		if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
			titles.add(activity.getResources().getString(R.string.j_video));
			titles.add(activity.getResources().getString(R.string.j_live));
			titles.add(activity.getResources().getString(R.string.j_picture));
		} else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
			titles.add(activity.getResources().getString(R.string.f_video));
			titles.add(activity.getResources().getString(R.string.f_live));
			titles.add(activity.getResources().getString(R.string.f_picture));
		}

	}

	private void initNavigator() {
		magicIndicator.setBackgroundColor(Color.TRANSPARENT);
		CommonNavigator commonNavigator = new CommonNavigator(activity);
		commonnavigatoradapter = new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				// The count is read straight from titles, so a rebuild only needs
				// notifyDataSetChanged or a new navigator.
				return titles == null ? 0 : titles.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
				// 6dp of horizontal padding on each side of every title.
				int padding = UIUtil.dip2px(context, 6);
				scaleTransitionPagerTitleView.setPadding(padding, 0, padding, 0);
				float minScale = 0.85F;
				scaleTransitionPagerTitleView.setMinScale(minScale);
				scaleTransitionPagerTitleView.setTextSize(21);
				// Product columns use fixed colors; other channels take skin colors, so they
				// follow the current skin.
				int unSeleColor = isCnsProduct ? activity.getResources().getColor(R.color.color_f3c6c4) : SkinCompatResources.getColor(activity, R.color.channel_unselected_title_color);
				int seleColor = isCnsProduct ? activity.getResources().getColor(R.color.white) : SkinCompatResources.getColor(activity, R.color.channel_selected_title_color);
				scaleTransitionPagerTitleView.setNormalColor(unSeleColor);
				scaleTransitionPagerTitleView.setSelectedColor(seleColor);
				scaleTransitionPagerTitleView.setText(titles.get(index));
				scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						// The captured index moves the pager, and the page listener added below
						// then moves the strip, so clicks and swipes share one path.
						viewPager.setCurrentItem(index);
						NBSActionInstrumentation.onClickEventExit();
					}
				});

				return scaleTransitionPagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				// No indicator shape is supplied; selection shows only through the title view's
				// colors and scale.
				return null;
			}
		};

		commonNavigator.setAdapter(commonnavigatoradapter);
		magicIndicator.setNavigator(commonNavigator);
		// A new adapter is made on every rebuild, over the list that initFragments has just
		// refilled.
		adapter = new XinWenViewPagerAdapter(getChildFragmentManager(), fragments);
		viewPager.setAdapter(adapter);
		// Old listeners are removed first, so repeated rebuilds do not stack extra forwarders onto
		// the strip.
		viewPager.clearOnPageChangeListeners();
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}

			@Override
			public void onPageSelected(int position) {
				NBSActionInstrumentation.onPageSelectedEnter(position, this);
				magicIndicator.onPageSelected(position);
				NBSActionInstrumentation.onPageSelectedExit();
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				magicIndicator.onPageScrollStateChanged(state);
			}
		});
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		// Fragments must exist before initNavigator, which hands the fragments list to the pager
		// adapter.
		initFragments();
		initNavigator();
	}

	private String pagetitle;

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void trackPage(int currentItem) {
		// On the first call no previous title exists, so the first tab stands in for it. For
		// example, a first call with currentItem 2 reports "影像-" plus titles[0] through
		// recordType4, then "影像-" plus titles[2] through recordType3.
		if (pagetitle == null || "".equals(pagetitle)) {
			pagetitle = "影像-" + titles.get(0);
		}
		OperationUtil.recordType4("1", pagetitle);
		pagetitle = "影像-" + titles.get(currentItem);
		OperationUtil.recordType3("1", pagetitle);
		currentPosition = currentItem;
	}

	/**
	 * 初始化Fragments
	 */
	private void initFragments() {
		// Each title is matched against both theme variants of its string, so the same branches
		// work in either font; a title that matches none adds no fragment.
		fragments.clear();
		int size = titles.size();
		for (int i = 0; i < size; i++) {
			Bundle b1 = new Bundle();
			// Every child gets its own tab title, the parent's name, cname and code, and a pvSign
			// set by its type.
			b1.putString("channel", titles.get(i));
			Resources resources = activity.getResources();
			b1.putString("name", channelName);
			b1.putString("cname", channelCName);
			b1.putString("code", channelCode);
			if (activity.getResources().getString(R.string.j_picture).equals(titles.get(i)) || activity.getResources().getString(R.string.f_picture).equals(titles.get(i))) {
				YXImgListFragment imgFrgment = new YXImgListFragment();
				b1.putString("pvSign", "tp");
				imgFrgment.setArguments(b1);
				fragments.add(imgFrgment);
			} else if (resources.getString(R.string.j_live).equals(titles.get(i)) || resources.getString(R.string.f_live).equals(titles.get(i))) {
				YXLiveListFragmet liveFragment = new YXLiveListFragmet();
				b1.putString("pvSign", "zb");
				liveFragment.setArguments(b1);
				fragments.add(liveFragment);
			} else if (resources.getString(R.string.j_video).equals(titles.get(i)) || resources.getString(R.string.f_video).equals(titles.get(i))) {
				YXVideoListFragment videoFragment = new YXVideoListFragment();
				b1.putString("pvSign", "sp");
				videoFragment.setArguments(b1);
				fragments.add(videoFragment);
			}
		}
	}

	/**
	 * 解绑EventBus
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		//解绑
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus的订阅函数
	 */
	@Subscribe
	public void onChangeTextFont(ChangeTextFont event) {
		// This local shadows the field; it is read before the rebuild so the position can be
		// restored after it.
		int currentPosition = viewPager.getCurrentItem();
		// Tracking runs before recreateTableLayout, so it reports titles in the old font.
		trackPage(currentPosition);
		recreateTableLayout();
		// The rebuild installs a new adapter, so the page that was showing is selected again here.
		viewPager.setCurrentItem(currentPosition);

	}

	/**
	 * Reruns the same steps as onCreateView without touching the background.
	 */
	public void recreateTableLayout() {
		initTitles();
		initViews();
	}

	/**
	 * 刷新导航栏标题
	 */
	@Override
	public void onRefresh2() {
		super.onRefresh2();
		// Guards against calls that come before onCreateView has built the navigator.
		if (commonnavigatoradapter != null) {
			commonnavigatoradapter.notifyDataSetChanged();
		}
	}

	/**
	 * 同时通知第一个子页面
	 */
	@Override
	public void onPrepare() {
		super.onPrepare();
		// Only the first child is told to prepare; the other children are not notified here.
		if (fragments != null && fragments.size() > 0) {
			fragments.get(0).onPrepare();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The NBS calls bracket each base lifecycle call with start and end reports that name this
		// fragment class.
		NBSTraceEngine.startTracingInFragment(getClass().getName());
		super.onCreate(savedInstanceState);
		NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
	}

	@Override
	public void onPause() {
		NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
		super.onPause();
	}

	@Override
	public void onResume() {
		NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.calbedor.bj.zxs.fragment.YingXiangFragment");
		super.onResume();
		NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.YingXiangFragment");
	}

	@Override
	public void onStart() {
		NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.calbedor.bj.zxs.fragment.YingXiangFragment");
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.YingXiangFragment");
	}


	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
		super.setUserVisibleHint(isVisibleToUser);
	}
}
