/*
 * Shows one site channel as a titled page with a scrollable tab strip over a ViewPager, one page
 * per sub-channel fetched from the server, plus a top-right popup menu for home-page,
 * subscription, local push, search and share actions. The fragment arguments name, cname, fname
 * and code drive it: code picks the subscription list, the home page class and the title styling,
 * while cname identifies the channel in subscriptions, push tags and the saved home page.
 * onCreateView wires the views and starts the sub-channel request, whose callback fills channels
 * and calls rebuildTabs, which keeps fragments in step with channels by position. onResume reloads
 * the saved home cname and push settings and rebuilds the popup, whose item order other methods
 * rely on when they fetch items by index. The fragment is registered with EventBus from onAttach
 * to onDestroy to receive push tag results and font changes.
 */
package com.calbedor.bj.zxs.fragment.news;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.api.CallBack;
import com.api.entity.ChannelEntity;
import com.api.entity.SubscribeEntity;
import com.api.exception.ApiException;
import com.api.service.GetSublevelNamesApi;
import com.bilibili.magicasakura.manage.SkinCompatManager;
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
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.event.CancelDingYueEvent;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.event.SetJPushTagsEvent;
import com.calbedor.bj.zxs.fragment.DfHomeListFragment;
import com.calbedor.bj.zxs.fragment.HmHomeListFragment;
import com.calbedor.bj.zxs.fragment.QxHomeListFragment;
import com.calbedor.bj.zxs.fragment.YXImgListFragment;
import com.calbedor.bj.zxs.fragment.YXVideoListFragment;
import com.calbedor.bj.zxs.fragment.ZqNewsListOtherFragment;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;
import com.calbedor.bj.zxs.view.indicator.indicator.Indicator;
import com.calbedor.bj.zxs.view.indicator.indicator.IndicatorViewPager;
import com.calbedor.bj.zxs.view.indicator.indicator.ScrollIndicatorView;
import com.calbedor.bj.zxs.view.indicator.indicator.transition.OnTransitionTextListener;
import com.calbedor.bj.zxs.view.righttopmenu.ActionItem;
import com.calbedor.bj.zxs.view.righttopmenu.TitlePopup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class NewsZDFragment extends BaseFragment implements View.OnClickListener, TitlePopup.OnItemOnClickListener{
	/**
	 * Request code for a child screen that may change the tabs; onActivityResult rebuilds the tabs
	 * only when this request comes back with RESULT_CODE_CHANGED.
	 */
	public static final int REQUEST_CODE_CHANGE_TAB = 1;
	public static final int RESULT_CODE_CHANGED = 10;
	private ScrollIndicatorView indicatorView;
	public ViewPager viewPager;
	private IndicatorViewPager indicatorViewPager;
	/**
	 * Pages of the pager, indexed by the same position as channels when every sub-channel yields a
	 * page; rebuildTabs clears and refills it from scratch.
	 */
	private ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();
	/**
	 * Sub-channels last returned by the server; empty after a failed request, which makes
	 * rebuildTabs fall back to a single home page.
	 */
	private List<ChannelEntity> channels = new ArrayList<ChannelEntity>();

	/**
	 * Set from the fragment arguments; channelName is shown when the app font is THEME_JIAN and
	 * channelFname when it is THEME_FAN, and channelCname is the key matched against
	 * subscriptions, push tags and the saved home page.
	 */
	private String channelName, channelFname, channelCname; // 首页的Name,频道的CName
	private SubscribeEntity subscribeEntity;
	/**
	 * Whether subscribeEntity is subscribed; read once in loadSubscribeEntity, then flipped by
	 * toggleSubscribe and set by subscribeChannel, so the menu text follows it without asking the
	 * manager again.
	 */
	private boolean subscribed;
	/**
	 * Confirmation dialog, non-null only while shown; showConfirmDialog builds a new one only when
	 * this is null, and every dismiss path resets it.
	 */
	private AlertDialog dialog;
	/**
	 * True when this channel is the saved home page; it decides which items the popup holds and so
	 * at which index the push item sits.
	 */
	private boolean isHome = false;
	/**
	 * Cname of the saved home entity, reloaded on every resume and set to channelCname when the
	 * user makes this channel the home page.
	 */
	private String currentCname;
	private int tabType;
	private String code;
	private ImageView settingButton;
	private ImageView titleLogoCnw;
	private ImageView backButton;
	private ImageView logoHome;
	private TitlePopup titlePopup;
	private ActionItem subscribeItem, homeItem, gotoHomeItem, localPushItem;
	private ActionItem switchSiteItem;
	private ActionItem searchItem;// 搜索
	private ActionItem shareItem;// 分享
	private TextView titleText;
	/**
	 * Push tags the user turned on, persisted under "all_jpush_tags"; the push item shows its
	 * close text when the channel cname is in this list.
	 */
	private List<String> jpushTags = new ArrayList<String>();
	/**
	 * Stored areas that offer local push; refreshMenu tests it with String.contains, a substring
	 * test on the whole string, to decide whether the push item appears.
	 */
	private String pushAreas;
	/**
	 * Index of the selected page, updated by page swipes and tab taps and read by
	 * getCurrentFragment.
	 */
	public int currentIndex = 0;
	/**
	 * Statistics title of the tab last entered, in the form "新闻-" followed by the sub-channel
	 * name.
	 */
	private String currentTitle;
	
	public NBSTraceUnit _nbs_trace;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Registered here and unregistered in onDestroy, so push tag results and font changes
		// reach the fragment for its whole attached life, even while its view is gone.
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.calbedor.bj.zxs.fragment.news.NewsZDFragment", container);
		View view = inflater.inflate(R.layout.fragment_zixun, container, false);
		RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.head_top);
		applyStatusBarMargin(parent);
		indicatorView = (ScrollIndicatorView) view.findViewById(R.id.tab_indicator);
		viewPager = (ViewPager) view.findViewById(R.id.viewpager);
		// Each page change updates currentIndex and records leaving the old tab and entering the
		// new one.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				NBSActionInstrumentation.onPageSelectedEnter(arg0, this);
				currentIndex = arg0;
				updateTabTitle(arg0);
				NBSActionInstrumentation.onPageSelectedExit();
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		// Tab labels change colour and size as they scroll; the selected colour is plain black
		// when the skin filter is on, otherwise the skin's selected title colour, and the sizes
		// passed are 21 and 19.
		indicatorView.setOnTransitionListener(new OnTransitionTextListener()
				.setColor(SkinCompatManager.getInstance().isUseFilter() ? 0xFF000000 : SkinCompatResources.getColor(activity, R.color.home_selected_title_color),
						SkinCompatResources.getColor(activity, R.color.home_unselected_title_color)).setSize(21, 19));
		indicatorView.setSplitAuto(true);
		indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
		// Tapping the tab that is already selected calls onPrepare on its page, so a second tap
		// refreshes it; the size check keeps a tab without a matching page from throwing.
		indicatorViewPager.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
			@Override
			public boolean onItemClick(View clickItemView, int position) {
				if (position == currentIndex) {
					if (fragments != null && fragments.size() > position)
						fragments.get(position).onPrepare();
				}
				currentIndex = position;
				updateTabTitle(position);
				return false;
			}
		});	
		// An arguments bundle holding these keys is a precondition of creating the view.
		Bundle arguments = getArguments();
		channelName = arguments.getString("name");
		channelCname = arguments.getString("cname");
		channelFname = arguments.getString("fname");
		code = arguments.getString("code");
		
		// loadPopupAd runs only when "isShouye" is exactly "yes".
		if ("yes".equals(arguments.getString("isShouye"))) {
			loadPopupAd(false);
		}
		
		logoHome = (ImageView) view.findViewById(R.id.iv_logo_home);
		backButton = (ImageView) view.findViewById(R.id.iv_back);
		titleText = (TextView) view.findViewById(R.id.shouye_name);
		titleLogoCnw = (ImageView) view.findViewById(R.id.shouye_name_cnw);
		ImageView imageView = (ImageView) view.findViewById(R.id.iv_title_bg);
		settingButton = (ImageView) view.findViewById(R.id.shouye_setting);
		
		// The cnsproduct site gets its own header images, and its title becomes a logo image when
		// the matching subscription entity (list type 3, the same type loadSubscribeEntity assigns
		// to cnsproduct) has a title logo; otherwise the text title stays.
		if("cnsproduct".equals(code)){
			logoHome.setImageResource(R.drawable.site_pic_home_zhoukan);
			backButton.setImageResource(R.drawable.site_pic_back_zhoukan);
			imageView.setImageResource(R.drawable.navigation_top_bg_zhoukan);
			settingButton.setImageResource(R.drawable.site_pic_setting_zhoukan);
			//设置标题logo
			SubscribeEntity subscEntity=SubscribeDataManager.getInstance().findEntity(channelCname,3);
			if(subscEntity!=null&&!StringUtil.isEmpty(subscEntity.getTitleLogo())){
				titleLogoCnw.setVisibility(View.VISIBLE);
				GlideHelper.loadUrlImage(activity, subscEntity.getTitleLogo(), titleLogoCnw);
				titleText.setVisibility(View.GONE);
			}else{
				titleLogoCnw.setVisibility(View.GONE);
				titleText.setVisibility(View.VISIBLE);
			}
		}else{
			titleLogoCnw.setVisibility(View.GONE);
			titleText.setVisibility(View.VISIBLE);
		}

		logoHome.setOnClickListener(this);
		backButton.setOnClickListener(this);
		settingButton.setOnClickListener(this);

		// Must run before onResume, because refreshMenu reads subscribed and the share URL of
		// subscribeEntity.
		loadSubscribeEntity();

		// The popup is created once per view and refreshMenu only clears and refills its actions.
		// Dismissing it hides the overlay that onClick shows with it.
		titlePopup = new TitlePopup(activity, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		titlePopup.setOnDismissListener(() -> hideMainTabBar());
		titlePopup.setItemOnClickListener(this);
		
		// Asynchronous, so until the callback fires the pager has no adapter. An empty result
		// hides the tab strip and an error does the same, and both end in rebuildTabs so the page
		// always gets at least the fallback layout.
		new GetSublevelNamesApi(activity).loadSublevelNames(channelCname, code, 1, new CallBack<List<ChannelEntity>>() {
			@Override
			public void onSuccess(List<ChannelEntity> data) {
				channels.clear();
				channels.addAll(data);
				if (channels.size() == 0) {
					indicatorView.setVisibility(View.GONE);
				} else {
					indicatorView.setVisibility(View.VISIBLE);
				}
				rebuildTabs();
			}

			@Override
			public void onError(ApiException e) {
				channels.clear();
				indicatorView.setVisibility(View.GONE);
				rebuildTabs();
			}
		});
		NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.calbedor.bj.zxs.fragment.news.NewsZDFragment");
		return view;
	}

    /**
     * Hides whichever dim overlay the settings button showed: the static mask of MainActivity when
     * it is on top, otherwise overlayView2 of the top activity, which is cast to MainActivityZD
     * and must be one.
     */
    private static void hideMainTabBar() {
        Activity topActivity = AppManager.getInstance().getTopActivity();
        if (!"com.calbedor.bj.zxs.activity.MainActivity".equals(topActivity.getLocalClassName())) {
            MainActivityZD activity = (MainActivityZD) topActivity;
            if (activity.overlayView2 != null) {
                activity.overlayView2.setVisibility(View.GONE);
            }
        } else {
            if (MainActivity.maskView!=null) {
                MainActivity.maskView.setVisibility(View.GONE);
            }
        }
    }

    private void loadPushConfig() {
		// Both values are read fresh on each resume so changes made on other screens show up in
		// the menu.
		jpushTags = UserConfigurationUtils.getStringList(activity, "all_jpush_tags");
		pushAreas = UserConfigurationUtils.getString(activity, "areas_push_list", "");
	}

	@Override
	public void onResume() {
		NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.calbedor.bj.zxs.fragment.news.NewsZDFragment");
		super.onResume();
		// A channel counts as home when its cname equals this value, which refreshMenu checks
		// next.
		currentCname = SubscribeDataManager.getInstance().getHomeEntity().getCname();
		if ("huamei".equals(code)) {
			titleText.setTextSize(18);
		} else {
			titleText.setTextSize(22);
		}
		// Push settings must be loaded before refreshMenu, which reads jpushTags and pushAreas to
		// decide whether and how the push item appears.
		loadPushConfig();
		refreshMenu();
		NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.calbedor.bj.zxs.fragment.news.NewsZDFragment");
	}

	/**
	 * Builds each menu item with the current font's text and refills the popup. For the home
	 * channel the order is home, switch site, go to home site, then push if offered, search, and
	 * share if a share URL exists; for others it is home, subscribe, then push, search and share.
	 * So subscribe sits at index 1 and push at 3 for home or 2 otherwise, which toggleSubscribe
	 * and onSetJPushTags depend on.
	 */
	public void refreshMenu() {
		if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
			titleText.setText(channelName);
		} else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
			titleText.setText(channelFname);
		}
		// The home channel shows the home logo; any other channel shows the back button instead.
		if (channelCname.equals(currentCname)) {
			isHome = true;
			logoHome.setVisibility(View.VISIBLE);
			if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
				homeItem = new ActionItem(activity, activity.getResources().getString(R.string.j_restore_the_default_home_page),
						R.drawable.cancel_customized);
			} else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
				homeItem = new ActionItem(activity, activity.getResources().getString(R.string.f_restore_the_default_home_page),
						R.drawable.cancel_customized);
			}
		} else {
			isHome = false;
			backButton.setVisibility(View.VISIBLE);
			if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
				homeItem = new ActionItem(activity, activity.getResources().getString(R.string.j_setto_thehomepage), R.drawable.set_customized);
			} else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
				homeItem = new ActionItem(activity, activity.getResources().getString(R.string.f_setto_thehomepage), R.drawable.set_customized);
			}
		}
		if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
			switchSiteItem = new ActionItem(activity, activity.getResources().getString(R.string.j_switch_site), R.drawable.set_edit);
			if (subscribed) {
				subscribeItem = new ActionItem(activity, activity.getString(R.string.j_cancel_subscribe), R.drawable.cancel_dy);
			} else {
				subscribeItem = new ActionItem(activity, activity.getString(R.string.j_tosubscribeto), R.drawable.set_add);
			}
			gotoHomeItem = new ActionItem(activity, activity.getResources().getString(R.string.j_goto_the_home_site), R.drawable.go_zxs_home);
			// The item text follows the current state: close push when the cname is already in
			// jpushTags, open push otherwise. No item is built unless pushAreas contains the
			// cname, the same test that adds it to the popup below.
			if (!TextUtils.isEmpty(pushAreas) && pushAreas.contains(channelCname)) {
				if (jpushTags != null && jpushTags.size() > 0 && jpushTags.contains(channelCname)) {
					localPushItem = new ActionItem(activity, getResources().getString(R.string.j_close_local_push), R.drawable.local_push_message_off);
				} else {
					localPushItem = new ActionItem(activity, getResources().getString(R.string.j_open_local_push), R.drawable.local_push_message_on);
				}
			}
		} else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
			switchSiteItem = new ActionItem(activity, activity.getResources().getString(R.string.f_switch_site), R.drawable.set_edit);
			if (subscribed) {
				subscribeItem = new ActionItem(activity, activity.getString(R.string.f_cancel_subscribe), R.drawable.cancel_dy);
			} else {
				subscribeItem = new ActionItem(activity, activity.getString(R.string.f_tosubscribeto), R.drawable.set_add);
			}
			gotoHomeItem = new ActionItem(activity, activity.getResources().getString(R.string.f_goto_the_home_site), R.drawable.go_zxs_home);
			if (!TextUtils.isEmpty(pushAreas) && pushAreas.contains(channelCname)) {
				if (jpushTags != null && jpushTags.size() > 0 && jpushTags.contains(channelCname)) {
					localPushItem = new ActionItem(activity, getResources().getString(R.string.f_close_local_push), R.drawable.local_push_message_off);
				} else {
					localPushItem = new ActionItem(activity, getResources().getString(R.string.f_open_local_push), R.drawable.local_push_message_on);
				}
			}
		}
		searchItem = new ActionItem(activity, "搜索", R.drawable.top_right_search);
		shareItem = new ActionItem(activity, "分享", R.drawable.ic_zd_pop_item_share);
		// Actions are cleared first so repeated resumes do not stack duplicates.
		titlePopup.cleanAction();
		titlePopup.addAction(homeItem);
		if (channelCname.equals(currentCname)) {
			titlePopup.addAction(switchSiteItem);
			titlePopup.addAction(gotoHomeItem);
		} else {
			titlePopup.addAction(subscribeItem);
		}
		if (!TextUtils.isEmpty(pushAreas) && pushAreas.contains(channelCname)) {
			titlePopup.addAction(localPushItem);
		}
		titlePopup.addAction(searchItem);
		// Reads subscribeEntity without a null check, so loadSubscribeEntity must have found the
		// channel.
		if (!TextUtils.isEmpty(subscribeEntity.getShareUrl())) {
			titlePopup.addAction(shareItem);
		}
	}

	/**
	 * Feeds the tab strip and pager from the fragments and channels lists; rebuildTabs sets a
	 * fresh adapter on each rebuild.
	 */
	private class IndicatorAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

		private IndicatorAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public int getCount() {return fragments.size();}

		@Override
		public int getItemPosition(Object object) { return -1; }

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = fragments.get(position);
			return fragment;
		}

		@Override
		public View getItemView(int position, View convertView, ViewGroup container) {
			// A recycled tab view is reused, otherwise one is inflated; either way it is cast to
			// TextView, so the tab layout's root must be one.
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.item_indicator_tab, container, false);
			}
			TextView textView = (TextView) convertView;
			if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
				// The label comes from channels at the same position as the page; with no channels
				// the single fallback page gets an empty label.
				textView.setText((channels!=null&&channels.size()>0)?channels.get(position).getName():"");
			} else {
				textView.setText((channels!=null&&channels.size()>0)?channels.get(position).getFname():"");
			}
			// The width is padded beyond the text: text measuring 40 px gives 40 × 1.3 = 52 px
			// plus the pixel size of 8 dp.
			float textWidth = measureTextWidth(textView);
			textView.setWidth((int) (textWidth * 1.3f) + UIUtils.dip2px(activity, 8));
			return convertView;
		}
		
	    private int measureTextWidth(TextView textView) {
	        if (textView == null) {
	            return 0;
	        }
	        Rect result = new Rect();
	        String text = textView.getText().toString();
	        // 获取里面字符的总宽高
	        textView.getPaint().getTextBounds(text, 0, text.length(), result);
	        // left plus width equals the right edge of the bounds, so any offset of the first
	        // glyph from the origin is counted in.
	        int measuredWidth = result.left + result.width() ;
	        return measuredWidth;
	    }

	}

	/**
	 * 统计：记录离开上一个栏目页，进入当前栏目页
	 * @param position
	 */
	private void updateTabTitle(int position) {
		// On the first call there is no previous title, so the first sub-channel stands in as the
		// tab being left. With channels A and B and no prior title, selecting position 1 records
		// leaving "新闻-A" and entering "新闻-B".
		if ((currentTitle == null || "".equals(currentTitle)) && channels.size() > 0) {
			currentTitle = "新闻-" + channels.get(0).getName();
		}
		OperationUtil.recordType4("1", currentTitle);
		// A position past the end of channels keeps the old title, so the same tab is recorded as
		// both left and entered.
		if (position < channels.size()) {
			currentTitle = "新闻-" + channels.get(position).getName();
		}
		OperationUtil.recordType3("1", currentTitle);
	}

	/**
	 * Recreates every page and the adapter, dropping the previous page instances. A "home"
	 * sub-channel gets the site home page with the parent channel's names, "tp" an image list,
	 * "sp" a video list, and any other cname a news list keyed by the sub-channel's own name and
	 * cname; every page gets the parent's code, name, cname and fname.
	 */
	private void rebuildTabs() {//首页、图片、视频、其他
		fragments.clear();
		int channelSize = channels.size();
		if (channelSize > 0) {// 有子栏目数据
			for (int i = 0; i < channelSize ; i++) {
				Bundle bundle = new Bundle();
				bundle.putString("code", code);
				bundle.putString("name", channelName);
				bundle.putString("cname", channelCname);
				bundle.putString("fname", channelFname);
				String cname = this.channels.get(i).getCname();
				if ("home".equals(cname)) {
					bundle.putString("channel", channelName);
					bundle.putString("channel_cname", channelCname);
					bundle.putString("titleFname", channelFname);
					addHomeFragment(bundle);
				} else if ("tp".equals(cname)) {// 图片
					YXImgListFragment imglistFragment = new YXImgListFragment();
					imglistFragment.setArguments(bundle);
					fragments.add(imglistFragment);
				} else if ("sp".equals(cname)) {
					YXVideoListFragment videolistFragment = new YXVideoListFragment();
					videolistFragment.setArguments(bundle);
					fragments.add(videolistFragment);
				} else {// 其他
					bundle.putString("channel", channels.get(i).getName());
					bundle.putString("channel_cname", cname);
					bundle.putString("titleFname", channelFname);
					ZqNewsListOtherFragment newsListFragment = new ZqNewsListOtherFragment();
					newsListFragment.setArguments(bundle);
					fragments.add(newsListFragment);
				}
			}
		} else {// 无子栏目数据
			// Without sub-channels a single home page is built, with the channel's own names under
			// every key the home and list pages read.
			Bundle bundle = new Bundle();
			bundle.putString("shouye", channelName);
			bundle.putString("channel", channelName);
			bundle.putString("code", code);
			bundle.putString("cname", channelCname);
			bundle.putString("fname", channelFname);
			bundle.putString("channel_cname", channelCname);
			bundle.putString("titleFname", channelFname);
			bundle.putString("name", channelName);
			addHomeFragment(bundle);
		}		
		indicatorViewPager.setAdapter(new IndicatorAdapter(getFragmentManager()));		
	}

	/**
	 * Only difang, huamei, qiaox and cnsproduct get a home page; cnsproduct reuses the difang
	 * page. For any other code, a "home" sub-channel adds no page. The page list then falls out of
	 * step with channels, which getItemView indexes by the same position.
	 */
	private void addHomeFragment(Bundle bundle) {
		if ("difang".equals(code)) {
			DfHomeListFragment fragment = new DfHomeListFragment();
			fragment.setArguments(bundle);
			fragments.add(fragment);
		} else if ("huamei".equals(code)) {
			HmHomeListFragment fragment = new HmHomeListFragment();
			fragment.setArguments(bundle);
			fragments.add(fragment);
		} else if ("qiaox".equals(code)) {
			QxHomeListFragment fragment = new QxHomeListFragment();
			fragment.setArguments(bundle);
			fragments.add(fragment);
		} else if ("cnsproduct".equals(code)) {
			DfHomeListFragment fragment = new DfHomeListFragment();
			fragment.setArguments(bundle);
			fragments.add(fragment);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the change-tab request returning the changed result rebuilds the pages; any other
		// result goes straight to super.
		if (requestCode == REQUEST_CODE_CHANGE_TAB && resultCode == RESULT_CODE_CHANGED) {
			rebuildTabs();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.iv_back:// 回栏目home
			// AppManager closes the hosting activity, returning to the screen below it.
			AppManager.getInstance().finishActivity(getActivity());
			break;
		case R.id.iv_logo_home:// 回首页
			// Opens the main screen in its home state and closes this one.
			Intent intent = new Intent(activity, MainActivity.class);
			intent.putExtra("shouye", "main");
			activity.startActivity(intent);
			getActivity().finish();
			break;
		case R.id.shouye_setting:
			// Shows the menu and dims the screen behind it with the overlay that hideMainTabBar
			// removes on dismiss; any top activity other than MainActivity must be a
			// MainActivityZD for the cast.
			titlePopup.show(v);
			Activity topActivity = AppManager.getInstance().getTopActivity();
            if (!"com.calbedor.bj.zxs.activity.MainActivity".equals(topActivity.getLocalClassName())) {
                MainActivityZD activity = (MainActivityZD) topActivity;
				if (activity.overlayView2 != null) {
                    activity.overlayView2.setVisibility(View.VISIBLE);
                }
            } else {
                if (MainActivity.maskView!=null) {
                    MainActivity.maskView.setVisibility(View.VISIBLE);
                }
            }
			break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the registration in onAttach.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onItemClick(ActionItem item, int position) {
		// Items are matched by identity against the field instances refreshMenu last created.
		if (item == homeItem) { // 设为首页，取消自定义首页
			onHomeItemClicked();
		} else if (item == switchSiteItem) {// 切换站点
			openZdTab();
		} else if (item == subscribeItem) { // 订阅，取消订阅
			// While this channel is the home page it cannot be unsubscribed here; a toast is shown
			// instead.
			if (!isHome) {
				toggleSubscribe();
			} else {
				ToastUtils.showSubscribeToast(activity, 2);
			}
		} else if (item == gotoHomeItem) { // 回到首页
			Intent intent = new Intent(activity, MainActivity.class);
			intent.putExtra("shouye", "main");
			startActivity(intent);
			activity.finish();
		} else if (item == localPushItem) {
			// The tag is the channel cname. Sequence 108 marks an add and 109 a delete;
			// onSetJPushTags uses them to tell the results apart and only then updates the menu
			// and the stored tag list.
			Set<String> tags = new HashSet<String>();
			tags.add(channelCname);
			if (jpushTags != null && jpushTags.size() > 0 && jpushTags.contains(channelCname)) {
				JPushInterface.deleteTags(activity, 109, tags);
			} else {
				JPushInterface.addTags(activity, 108, tags);
			}
		} else if (item == searchItem) {
	    	Intent search = new Intent(activity, NewsSearchActivity.class);
	    	// The search screen receives the site code under "type".
	    	search.putExtra("type", code);
	    	search.putExtra("cname", channelCname);
	    	search.putExtra("fname", channelFname);
	    	search.putExtra("shouye", channelName);
			activity.startActivity(search);
		} else if (item == shareItem) {
			shareChannel();
		}
	}

	/**
	 * Builds share content from subscribeEntity in the current font's language: with THEME_JIAN
	 * and code "difang", an entity named X gives the title "中新网|X", its share URL and its logo as
	 * picture. huamei wraps the name as "【X】的主页" and cnsproduct uses the bare name; the THEME_FAN
	 * branch uses getFname and getFshareUrl instead.
	 */
	private void shareChannel() {
		String share_title = "";
		String become_from = "";
		String shareURL = "";
		if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
			become_from = getResources().getString(R.string.j_come_from_zxsapp);
			if ("huamei".equals(code)) {
				share_title = String.format("【%s】的主页", subscribeEntity.getName());
			} else if ("cnsproduct".equals(code)) {
				share_title = String.format("%s", subscribeEntity.getName());
			} else {
				share_title = String.format("中新网|%s", subscribeEntity.getName());
			}
			shareURL = subscribeEntity.getShareUrl();
		} else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
			if ("huamei".equals(code)) {
				share_title = String.format("【%s】的主頁", subscribeEntity.getFname());
			} else if ("cnsproduct".equals(code)) {
				share_title = String.format("%s", subscribeEntity.getFname());
			} else {
				share_title = String.format("中新網|%s", subscribeEntity.getFname());
			}
			become_from = getResources().getString(R.string.f_come_from_zxsapp);
			shareURL = subscribeEntity.getFshareUrl();
		}
		String picUrl = subscribeEntity.getLogo();
		shareBuilder.setTitle(share_title).setText(become_from)
					.setImageUrl(picUrl).setUrl(shareURL);
		shareDialog = shareBuilder.setType(0).build();
		shareDialog.show2();
	}

	/**
	 * Runs on the main thread because it changes popup items. Results are told apart only by
	 * sequence: 108 from the add and 109 from the delete issued in onItemClick.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSetJPushTags(SetJPushTagsEvent event) {
		JPushMessage jPushMessage = event.getPushMessage();
		int sequence = jPushMessage.getSequence();
		if (sequence == 108) {// 开启本地推送
			if (jPushMessage.getErrorCode() == 0) {
				ActionItem actionItem;
				// The push item's index depends on the menu layout: 3 in the home layout (home,
				// switch site, go home, push) and 2 otherwise (home, subscribe, push).
				if (isHome) {
					actionItem = titlePopup.getAction(3);
				} else {
					actionItem = titlePopup.getAction(2);
				}
				if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
					actionItem.title = activity.getString(R.string.j_close_local_push);
				} else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
					actionItem.title = activity.getString(R.string.f_close_local_push);
				}
				actionItem.drawable = activity.getResources().getDrawable(R.drawable.local_push_message_off);
				// The list is persisted at once so loadPushConfig sees the same state on the next
				// resume.
				jpushTags.add(channelCname);
				UserConfigurationUtils.putStringList(activity, "all_jpush_tags", jpushTags);
				showAddTagSuccess();
			} else {
				showSetTagFailure();
			}
		} else if (sequence == 109) {// 关闭本地推送
			if (jPushMessage.getErrorCode() == 0) {
				ActionItem actionItem;
				if (isHome) {
					actionItem = titlePopup.getAction(3);
				} else {
					actionItem = titlePopup.getAction(2);
				}
				if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
					actionItem.title = activity.getString(R.string.j_open_local_push);
				} else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
					actionItem.title = activity.getString(R.string.f_open_local_push);
				}
				actionItem.drawable = activity.getResources().getDrawable(R.drawable.local_push_message_on);
				// remove drops the first occurrence of the cname.
				jpushTags.remove(channelCname);
				UserConfigurationUtils.putStringList(activity, "all_jpush_tags", jpushTags);
				showDeleteTagSuccess();
			} else {
				showSetTagFailure();
			}
		}
	}

	/**
	 * Each of the three toast helpers uses the j_ string when the font is THEME_JIAN and the f_
	 * string for any other font.
	 */
	public void showDeleteTagSuccess() {
		ToastUtils.showMessage(AppConstant.THEME_JIAN.equals(AppApplication.textFont) ? getResources().getString(R.string.j_set_del_tag_success)
				: getResources().getString(R.string.f_set_del_tag_success));
	}

	public void showAddTagSuccess() {
		ToastUtils.showMessage(AppConstant.THEME_JIAN.equals(AppApplication.textFont) ? getResources().getString(R.string.j_set_add_tag_success)
				: getResources().getString(R.string.f_set_add_tag_success));
	}

	public void showSetTagFailure() {
		ToastUtils.showMessage(AppConstant.THEME_JIAN.equals(AppApplication.textFont) ? getResources().getString(R.string.j_set_fail)
				: getResources().getString(R.string.f_set_fail));
	}

	/**
	 * Opens the main screen in its home state with "change_tab" set to "tab_zd" and closes this
	 * screen.
	 */
	private void openZdTab() {
		Intent intent = new Intent(getActivity(), MainActivity.class);
		intent.putExtra("shouye", "main");
		intent.putExtra("change_tab", "tab_zd");
		getActivity().startActivity(intent);
		getActivity().finish();
	}

	/**
	 * Type 0 asks to restore the default home page when this channel is home; type 1 asks to make
	 * this channel the home page.
	 */
	private void onHomeItemClicked() {
		if (isHome) {
			showConfirmDialog(0);
		} else {
			showConfirmDialog(1);
		}
	}

	/**
	 * Changes the subscription and updates the subscribe item in place. The unsubscribe branch
	 * reaches the item as popup index 1, where the non-home layout puts it, while the subscribe
	 * branch uses the field; both post a CancelDingYueEvent to tell other screens.
	 */
	private void toggleSubscribe() {
		if (subscribed) { // 取消订阅
			SubscribeDataManager.getInstance().unsubscribe(subscribeEntity);
			ActionItem actionItem = titlePopup.getAction(1);
			if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
				actionItem.title = activity.getString(R.string.j_tosubscribeto);
			} else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
				actionItem.title = activity.getString(R.string.f_tosubscribeto);
			}
			actionItem.drawable = activity.getResources().getDrawable(R.drawable.set_add);

            ToastUtils.showSubscribeToast(activity,1);

            EventBus.getDefault().post(new CancelDingYueEvent(null, false));

		} else { // 订阅
			SubscribeDataManager.getInstance().subscribe(subscribeEntity);
			if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
				subscribeItem.title = activity.getString(R.string.j_cancel_subscribe);
			} else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
				subscribeItem.title = activity.getString(R.string.f_cancel_subscribe);
			}
			subscribeItem.drawable = activity.getResources().getDrawable(R.drawable.cancel_dy);

            ToastUtils.showSubscribeToast(activity, 0);
            
            EventBus.getDefault().post(new CancelDingYueEvent(null));
		}
		// Flipped after the branch so the branch reads the old state.
		subscribed = !subscribed;
	}

	/**
	 * Used when this channel becomes the home page: subscribes first if needed, always saves it as
	 * home, and only then switches the subscribe item to its cancel text.
	 */
	private void subscribeChannel() {
		if (!subscribed) {
			SubscribeDataManager.getInstance().subscribe(subscribeEntity);
		}
		SubscribeDataManager.getInstance().saveHomeEntity(subscribeEntity);
        if (!subscribed) {
            if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                subscribeItem.title = activity.getString(R.string.j_cancel_subscribe);
            } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                subscribeItem.title = activity.getString(R.string.f_cancel_subscribe);
            }
            subscribeItem.drawable = activity.getResources().getDrawable(R.drawable.cancel_dy);
            subscribed = true;
        }
	}

	/**
	 * Picks the subscription list for the site code (tabType 0 to 4 in the order checked) and
	 * takes the entity whose cname matches channelCname; the loop has no break, so with duplicate
	 * cnames the last one wins. For a code outside the five checks the list stays empty and
	 * subscribeEntity keeps its previous value.
	 */
	private void loadSubscribeEntity() {
		List<SubscribeEntity> list = new ArrayList<SubscribeEntity>();
		if ("difang".equals(code)) {
			list = SubscribeDataManager.getInstance().getDifangList();
			tabType = 0;
		} else if ("huamei".equals(code)) {
			list = SubscribeDataManager.getInstance().getHuameiList();
			tabType = 1;
		} else if ("qiaox".equals(code)) {
			list = SubscribeDataManager.getInstance().getQiaoxiangList();
			tabType = 2;
		} else if ("cnsproduct".equals(code)) {
			list = SubscribeDataManager.getInstance().getCnsproductList();
			tabType = 3;
		} else if ("ecnsproduct".equals(code)) {
			list = SubscribeDataManager.getInstance().getEcnsproductList();
			tabType = 4;
		}
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getCname().equals(channelCname)) {
				subscribeEntity = list.get(i);
			}
		}
		// Read once here; later changes are tracked locally by toggleSubscribe and
		// subscribeChannel.
		subscribed = SubscribeDataManager.getInstance().isSubscribed(subscribeEntity);
	}
	
	private void showConfirmDialog(final int type) {
		// A dialog already shown is not rebuilt, so a second request while it is open does
		// nothing.
		if (dialog == null) {
			// Shown before its content is set because AlertDialog installs its own layout when
			// first shown, which would replace a layout set earlier.
			dialog = new AlertDialog.Builder(getActivity()).create();
			dialog.show();
			// A back-key cancel clears the field just as the buttons do, so the next request
			// builds a fresh dialog.
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					if(NewsZDFragment.this.dialog != null){
						NewsZDFragment.this.dialog.dismiss();
						NewsZDFragment.this.dialog = null;
					}
					
				}
			});
			Window window = dialog.getWindow();
			window.setContentView(R.layout.dialog_zhandian_delete_new);
			TextView messageText = (TextView) window.findViewById(R.id.version_shuoming);
			Button btnConfirm = (Button) window.findViewById(R.id.btn_update);
			Button btnCancel = (Button) window.findViewById(R.id.btn_cancel);
			ImageView dismissButton = (ImageView) window.findViewById(R.id.close);
			// Type 0 shows the restore-default prompt and type 1 the set-as-home prompt; only the
			// confirm button also gets font-specific text.
			if (type == 0) {
				if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
					messageText.setText(activity.getResources().getString(R.string.j_restore_the_default_home_page_ts));
				} else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
					messageText.setText(activity.getResources().getString(R.string.f_restore_the_default_home_page_ts));
				}
			} else if (type == 1) {
				if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
					messageText.setText(activity.getResources().getString(R.string.j_set_subscription_home));
				} else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
					messageText.setText(activity.getResources().getString(R.string.f_set_subscription_home));
				}
			}
			if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
				btnConfirm.setText(activity.getResources().getString(R.string.j_ok));
			} else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
				btnConfirm.setText(activity.getResources().getString(R.string.f_ok));
			}
			btnConfirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v, this);
					// Restore default: switches the popup to the non-home layout (home, subscribe,
					// push if offered, search), clears the saved home entity and restarts the main
					// screen.
					if (type == 0) {
						ActionItem actionItem = titlePopup.getAction(0);
						if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
							actionItem.title = activity.getResources().getString(R.string.j_setto_thehomepage);
						} else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
							actionItem.title = activity.getResources().getString(R.string.f_setto_thehomepage);
						}
						actionItem.drawable = activity.getResources().getDrawable(R.drawable.set_customized);
						titlePopup.cleanAction();
						titlePopup.addAction(homeItem);
						titlePopup.addAction(subscribeItem);
						if (!TextUtils.isEmpty(pushAreas) && pushAreas.contains(channelCname)) {
							titlePopup.addAction(localPushItem);
						}
						titlePopup.addAction(searchItem);
						isHome = false;
						logoHome.setVisibility(View.GONE);
						backButton.setVisibility(View.VISIBLE);
						SubscribeDataManager.getInstance().saveHomeEntity((SubscribeEntity) null);
						Intent intent = new Intent(activity, MainActivity.class);
						intent.putExtra("shouye", "main");
						activity.startActivity(intent);
						activity.finish();
						EventBus.getDefault().post(new CancelDingYueEvent(null));
					} else if (type == 1) {// 设为首页
						if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
							homeItem.title = activity.getResources().getString(R.string.j_restore_the_default_home_page);
						} else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
							homeItem.title = activity.getResources().getString(R.string.f_restore_the_default_home_page);
						}
						homeItem.drawable = activity.getResources().getDrawable(R.drawable.cancel_customized);
						if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
							subscribeItem.title = activity.getResources().getString(R.string.j_cancel_subscribe);
						} else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
							subscribeItem.title = activity.getResources().getString(R.string.f_cancel_subscribe);
						}
						titlePopup.cleanAction();
						titlePopup.addAction(homeItem);
						titlePopup.addAction(switchSiteItem);
						titlePopup.addAction(gotoHomeItem);
						if (!TextUtils.isEmpty(pushAreas) && pushAreas.contains(channelCname)) {
							titlePopup.addAction(localPushItem);
						}
						titlePopup.addAction(searchItem);
						if (!TextUtils.isEmpty(subscribeEntity.getShareUrl())) {
							titlePopup.addAction(shareItem);
						}
						isHome = true;
						backButton.setVisibility(View.GONE);
						logoHome.setVisibility(View.VISIBLE);
						currentCname = channelCname;
						subscribeChannel();
						EventBus.getDefault().post(new CancelDingYueEvent(null));

						// The first page is prepared only if one exists. addHomeFragment adds nothing for codes
						// other than the four it checks, so the list can be empty.
						indicatorViewPager.setCurrentItem(0, false);
						if (fragments.size() > 0) {
							fragments.get(0).onPrepare();
						}

					} else {
						Intent intent = new Intent(activity, MainActivity.class);
						intent.putExtra("shouye", "main");
						activity.startActivity(intent);
						activity.finish();
					}
					// Clearing the field lets the next request build a new dialog.
					if (dialog != null) {
						dialog.dismiss();
						dialog = null;
					}
					NBSActionInstrumentation.onClickEventExit();
				}
			});
			btnCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v, this);
					if(dialog != null){
						dialog.dismiss();
						dialog = null;
					}
					NBSActionInstrumentation.onClickEventExit();
				}
			});
			dismissButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v, this);
					if(dialog!=null){
						dialog.dismiss();
						dialog = null;	
					}
					NBSActionInstrumentation.onClickEventExit();
				}
			});
			dialog.show();
		}
	}
	
	@Override
	public void onPrepare() {
		super.onPrepare();
		rebuildTabs();
	}
	
	/**
	 * Without a thread mode this runs on the thread that posts the event, so the poster must be on
	 * the main thread for these view updates. refreshMenu redoes the item texts, rebuildTabs
	 * relabels the tabs and refreshCurrentTab records and reselects the page.
	 */
	@Subscribe
	public void onChangeTextFont(ChangeTextFont event) {
		refreshMenu();
		rebuildTabs();
		refreshCurrentTab();
	}
	
	/**
	 * Reads the pager's current page, records it for statistics and selects it again.
	 */
	public void refreshCurrentTab() {
		int currentItem = viewPager.getCurrentItem();
		updateTabTitle(currentItem);
		viewPager.setCurrentItem(currentItem);
	}
	
	/**
	 * 获取当前页的Fragment
	 * @return
	 */
	public BaseFragment getCurrentFragment() {
		// Returns null when currentIndex is past the page list, for example after a rebuild with
		// fewer pages.
		if (currentIndex < fragments.size()) {
			return fragments.get(currentIndex);
		}
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super and the create phase is closed after it; onPause, onStart
		// and setUserVisibleHint wrap their super calls in the same way.
		NBSTraceEngine.startTracingInFragment(
				getClass().getName());
		super.onCreate(savedInstanceState);

		NBSFragmentSession.fragmentOnCreateEnd(
				getClass().getName());
	}


	@Override
	public void onPause() {
		NBSFragmentSession.getInstance()
				.fragmentSessionPause(
						getClass().getName(), isVisible());
		super.onPause();
	}

	@Override
	public void onStart() {
		NBSFragmentSession.getInstance()
				.fragmentSessionStarted(
						getClass().getName(),
						"com.calbedor.bj.zxs.fragment.news.NewsZDFragment");
		super.onStart();

		NBSFragmentSession.fragmentStartEnd(
				getClass().getName(),
				"com.calbedor.bj.zxs.fragment.news.NewsZDFragment");
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		//nbs插桩
		NBSFragmentSession.setUserVisibleHint(
				isVisibleToUser,getClass().getName());
		super.setUserVisibleHint(isVisibleToUser);
	}
}
