/*
 * Shows news channels as a row of radio-button tabs above a ViewPager of CommonUIFragment_new
 * pages, with one tab per channel title. Titles come from the user's saved order in the "cns_app"
 * preferences when that is still consistent with myApp.channelList; otherwise they come from the
 * list itself, which is fetched over HTTP on a worker thread if it is empty. onCreateView must
 * fill channelLayoutMap (initLayout) before any page fragment is built (initChannel, init or
 * dataHandler), because each fragment's layout and view ids are looked up there by title. Tab
 * clicks move the pager and pager swipes click the matching tab, so page, prePosition and
 * currentPosition stay in step. A connectivity receiver and onResume refresh the visible page when
 * its stored timestamp is older than MyApp.newsRefreshTime.
 */
package com.bribevan.mc.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bribevan.mc.activity.AMainActivity_new;
import com.bribevan.mc.activity.ASearchActivity;
import com.bribevan.mc.activity.GragGridViewAppActivity40;
import com.bribevan.mc.activity.NewPlayActivity;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.utils.FileUtil;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Item;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class ANewsListFragment_new extends BaseFragment{
	/**
	 * Tab titles in display order. A title's index is its radio button id, its pager position and
	 * the position used to build its "<title>_expiredTime" preference key.
	 */
	public static List<String> channelTitles = null;
	/**
	 * Channel items matched to titles by initNavigationHSV(true), kept index-aligned with
	 * channelTitles. It is cleared before each such rebuild.
	 */
	private static List<Item> channelList = new ArrayList<Item>();
	/**
	 * Preference key for the comma-separated titles of the visible channels. Its count plus the
	 * count under NOTSHOWCHANNELS is compared with the size of myApp.channelList to decide whether
	 * the saved order is still usable.
	 */
	private static String CHANNELS = "channels";
	private static String NOTSHOWCHANNELS = "channels2";
	private static String CNSAPP = "cns_app";
	private CommonUIFragment_new c;
	private Context context;
	private ViewPager mViewPager;
	private TabFragmentPagerAdapter mAdapter;
	private List<Fragment> fragmentsList = new ArrayList<Fragment>();
	/**
	 * Current pager position. The connectivity receiver and refreshData use it to pick the page
	 * fragment and its expiry key.
	 */
	private int page = 0;
	private SharedPreferences sp = null;
	private SharedPreferences.Editor editor = null;
	private LayoutInflater mInflater;
	/**
	 * Maps a channel title to {layout resource, pull-down view id}. These two values go into each
	 * page fragment's arguments.
	 */
	private Map<String, int[]> channelLayoutMap = new HashMap<String, int[]>();
	private RadioGroup radioGroup;
	private HorizontalScrollView scrollView;
	private ImageView setChannel;
	/**
	 * Stays 0 until a connectivity broadcast arrives with a network available. Until then,
	 * reconnects do not trigger a refresh and losing the network shows no toast.
	 */
	private int state = 0;
	private Long lastUpdateTime = 0l;
	private String channelExpiredTimeKey;
	/**
	 * Set to false when a drag starts and to true when the pager settles. It lets an idle state
	 * reached straight from a drag be detected.
	 */
	private boolean flag = false;
	/**
	 * Titles whose page has already been force-refreshed from a tab click, so each tab triggers
	 * that refresh only once.
	 */
	private List<String> channel = new ArrayList<String>();
	private RelativeLayout videoGuide = null;
	/**
	 * prePosition is the last tab checked in the bar and is re-clicked in onResume.
	 * currentPosition is the last pager selection and is used by onHiddenChanged.
	 */
	private int prePosition, currentPosition;

	private AMainActivity_new mActivity;
	private ImageView news_search,wuhuan;
	private ImageView setChannelLayoutLeft;
	private View topLayout;
	private RelativeLayout first_page;
	private BroadcastReceiver mReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Captures the network type and Wi-Fi state once at creation. The receiver below keeps
		// both up to date afterwards.
		connectivityManager = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
        info = connectivityManager.getActiveNetworkInfo();
		if (null != info && info.isAvailable()) {
			myApp.netWorkType = info.getType();
		}
		MyApp.isWiFi = Utils.isWifiConnected(getActivity());
		if (mReceiver == null) {
			// The receiver is built only once per instance. It refreshes the current page when
			// connectivity returns and the page's data is missing or stale.
			mReceiver = new BroadcastReceiver() {

				@Override
				public void onReceive(Context context, Intent intent) {
					info = connectivityManager.getActiveNetworkInfo();
					if (intent.getAction().equals(
							ConnectivityManager.CONNECTIVITY_ACTION)) {
						if (info != null && info.isAvailable()) {
							// The page-refresh path requires at least one page and a state already
							// set to 1. Otherwise this broadcast only moves state from 0 to 1.
							if (fragmentsList != null
									&& fragmentsList.size() != 0
									&& state != 0) {
								c = (CommonUIFragment_new) fragmentsList
										.get(page);
								myApp.netWorkType = info.getType();
								MyApp.isWiFi = Utils.isWifiConnected(context);

								channelExpiredTimeKey = channelTitles.get(page)
										+ "_expiredTime";
								lastUpdateTime = sp.getLong(
										channelExpiredTimeKey, 0);
								// Example: if newsRefreshTime were 600000 ms and the stored time
								// were 700000 ms ago, 700000 >= 600000 and the page refreshes. A
								// page with no newsList refreshes whatever the time.
								if (c.newsList == null
										|| System.currentTimeMillis()
												- (lastUpdateTime.longValue()) >= MyApp.newsRefreshTime) {
									c.onClickRefresh(true);
								}
							} else {
								state = 1;
							}
						} else {
							// The no-network toast appears only after state has become 1, so it
							// does not show when the fragment starts while offline.
							if (state != 0) {
								Toast.makeText(getActivity(), "网络不给力，请检查网络设置！", Toast.LENGTH_SHORT).show();
							} 
						}
					} else {
						if (!intent.getAction().equals("com.bribevan.mc.refreshbroadcast")
								&& TextUtils.equals(intent.getAction(),
										ConnectivityManager.CONNECTIVITY_ACTION)) {
							if (info != null && info.isAvailable()) {
								myApp.netWorkType = info.getType();
							} 
							MyApp.isWiFi = Utils.isWifiConnected(context);
						}
					}
				}
			};
		}
		// 注册广播
		if (mFilter == null) {
			// The null check means the receiver is registered at most once per instance. onDestroy
			// unregisters it.
			mFilter = new IntentFilter();
			// 用来监听网络是否发生改变
			mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			getActivity().registerReceiver(mReceiver, mFilter);
		}
	}

	private ConnectivityManager connectivityManager;
	private NetworkInfo info;
	private IntentFilter mFilter;
	@Override
    public void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
			// Any exception from unregistering is ignored, so teardown continues even if the
			// receiver is no longer registered.
			try {
				getActivity().unregisterReceiver(mReceiver);
			} catch (Exception e) {
				
			}
		}
    }
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The order matters: initFragment binds the views, initLayout fills channelLayoutMap, and
		// only then can initChannel build the pages.
		View view = inflater.inflate(R.layout.a_newslist_frame_40, container, false);
		initFragment(view);
		initLayout();
		initChannel();
		if(MyApp.nightMode){
			updatePicMode();
		}
		return view;
	}

	private ProgressDialog progressDialog;

	private DisplayImageOptions options;

	private void initFragment(View view) {
		if (FileUtil.HAS_SD_CARD) {
			// With external storage, images are cached on disk, otherwise in memory. Both variants
			// use the same placeholder drawable and a 90 px corner radius.
			options = new DisplayImageOptions.Builder()
					.showStubImage(R.drawable.title_bar_slide)
					.showImageForEmptyUri(R.drawable.title_bar_slide)
					.showImageOnFail(R.drawable.title_bar_slide).cacheOnDisc()
					.displayer(new RoundedBitmapDisplayer(90)).build();
		} else {
			options = new DisplayImageOptions.Builder()
					.showStubImage(R.drawable.title_bar_slide)
					.showImageForEmptyUri(R.drawable.title_bar_slide)
					.showImageOnFail(R.drawable.title_bar_slide)
					.cacheInMemory()
					.displayer(new RoundedBitmapDisplayer(90)).build();
		}
		
		context = getActivity();
		// Private preferences that hold the saved channel order and the per-channel "_expiredTime"
		// timestamps.
		sp = context.getSharedPreferences(CNSAPP, Context.MODE_PRIVATE);
		editor = sp.edit();
		first_page = (RelativeLayout) view.findViewById(R.id.fl_news);
		news_search = (ImageView) view.findViewById(R.id.news_search);
		wuhuan = (ImageView) view.findViewById(R.id.wuhuan);
		wuhuan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), NewPlayActivity.class);
				getActivity().startActivity(intent);	
			}
		});
		// The button gets a click listener but is then hidden at once. isAyWhShow always sets it
		// to GONE.
		isAyWhShow();
		news_search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(),ASearchActivity.class));
			}
		});
		topLayout = view.findViewById(R.id.channelLayout);
		topLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		setChannel = (ImageView) view.findViewById(R.id.setChannelLayoutRight);
		setChannel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Opens the channel-arrangement screen and finishes the host activity.
				Intent intent = new Intent(context,
						GragGridViewAppActivity40.class);
				context.startActivity(intent);
				getActivity().finish();
			}
		});
		mViewPager = (ViewPager) view.findViewById(R.id.viewPager);
		radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
		scrollView = (HorizontalScrollView) view.findViewById(R.id.scrollView);
		
		// Must run after radioGroup, mViewPager and scrollView are bound, since its listener uses
		// all three.
		initChannelBar();
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be an AMainActivity_new, otherwise the cast throws. The host receives
		// mHandler so it can send message 1 to hide the wuhuan button.
		mActivity = (AMainActivity_new)activity;
		mActivity.setHandler(mHandler);
	}
	/**
	 * Message 1 hides the wuhuan button. Any other message is ignored.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				isAyWhShow();
				break;
			default:
				break;
			}
		};
	};
	public void isAyWhShow(){
		wuhuan.setVisibility(View.GONE);
	}
	/**
	 * Uses the saved channel order when it still accounts for every server channel; otherwise it
	 * falls back to init(). The saved path builds pages directly and calls initView(false), so the
	 * tab bar does not create fragments a second time.
	 */
	private void initChannel(){
		String temp = sp.getString(CHANNELS, "");
		String notShowChannel = sp.getString(NOTSHOWCHANNELS, "");
		int length = 0;
		// length counts hidden plus visible saved titles. Example: "a,b" hidden and "c,d,e"
		// visible gives 5.
		if(!"".equals(notShowChannel)){
			String notShowChannels[] = notShowChannel.split(",");
			if(notShowChannels != null){
				length = length + notShowChannels.length;
			}
		}
		if(!"".equals(temp)){
			String temps[] = temp.split(",");
			if(temps != null){
				length = length + temps.length;
			}
		}
		Log.e("MyLog", "myApp.channelList.size()===" + (myApp.channelList == null ? 0 : myApp.channelList.size()) + "--------length===" + length);
		// 保存的频道数少于频道总数时清空保存的频道设置
		if(myApp.channelList != null && myApp.channelList.size()>length){
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(NOTSHOWCHANNELS, "");
			editor.putString(CHANNELS, "");
			editor.commit();
			temp = "";
		}
		
		if("".equals(temp) || temp.trim().length() <=0){
			init();
		}else{
			String temps[] = temp.split(",");
			if(temps == null){
				init();
			}else{
				// For each saved title, item ends on the first channel whose title matches. If
				// none matches, item is left as the last channel in myApp.channelList.
				channelTitles = Arrays.asList(temps);
				for (int i = 0; i < temps.length; i++) {
					String title = temps[i];					
					for (int j = 0; j < myApp.channelList.size(); j++) {
						item = myApp.channelList.get(j);
						if(item.getTitle().equals(title)){
							break;
						}
					}
					// The "奥运" title keeps its tab but gets no page, because its tab opens
					// NewPlayActivity.
					if(!"奥运".equals(title)){
						CommonUIFragment_new c = new CommonUIFragment_new();
						Bundle b = new Bundle();
						b.putInt("layoutId", channelLayoutMap.get(channelTitles
								.get(i))[0]);
						b.putInt("viewId", channelLayoutMap.get(channelTitles
								.get(i))[1]);
						b.putSerializable("item", item);
						c.setArguments(b);
						fragmentsList.add(c);
					}
				}
				initView(false);
			}
		}
	}
	/**
	 * Registers layouts only for channels before the first item with a non-empty code. That item's
	 * checked message is shown and the loop stops, so later titles get no entry.
	 */
	private void initLayout() {
		if(myApp.channelList == null || myApp.channelList.size() == 0){return;}
		for (int i = 0; i < myApp.channelList.size(); i++) {
			item = myApp.channelList.get(i);
			String code = item.getCode();
			if("".equals(code)){
				initChannelLayout(i, item.getTitle());
			}else{
				String checkCode = Utils.checkCode(code);
				showDialog(checkCode);
				return;
			}
		}	
	}

	

	/**
	 * Without a channel list, a progress dialog is shown and the list is fetched on a worker
	 * thread. dataHandler builds the pages when the result arrives. With a list already present,
	 * titles and pages are built directly.
	 */
	private void init() {
		if(myApp.channelList == null || myApp.channelList.size() == 0){
			showProgressDialog();
			new Thread() {
				@Override
				public void run() {
					// The network call runs off the UI thread. The result, possibly null, goes
					// back through dataHandler, which handles it on the thread that created the
					// fragment.
					List<Item> list = RequestByHttpGet.doGetChannelList(MyApp.channelUrl);
					Message msg = new Message();
					msg.obj = list;
					dataHandler.sendMessage(msg);
				};
			}.start();
		}else{
			channelTitles = new ArrayList<String>();
			for (int i = 0; i < myApp.channelList.size(); i++) {
				Item item = myApp.channelList.get(i);
				String code = item.getCode();
				if("".equals(code)){
					channelTitles.add(item.getTitle());
					initChannelLayout(i, item.getTitle());
				}else{
					String checkCode = Utils.checkCode(code);
					showDialog(checkCode);
					break;
				}
			}
			// Appends a final tab with no page. Selecting it, or swiping past the last page, opens
			// NewPlayActivity.
			channelTitles.add("奥运");
			initView(true);
		}
	}

	/**
	 * Index i picks common{i+1} and pull_down_view{i+1}. For example, i = 3 gives common4 and
	 * pull_down_view4. The first put is the default, so an index of 20 or more keeps common1 and
	 * pull_down_view1. Entries are keyed by title, so a repeated title takes the later index.
	 */
	private void initChannelLayout(int i, String title) {
		channelLayoutMap.put(title, new int[] { R.layout.common1,
				R.id.pull_down_view1 });
		if (i == 0) {
			channelLayoutMap.put(title, new int[] { R.layout.common1,
					R.id.pull_down_view1 });
		} else if (i == 1) {
			channelLayoutMap.put(title, new int[] { R.layout.common2,
					R.id.pull_down_view2 });
		} else if (i == 2) {
			channelLayoutMap.put(title, new int[] { R.layout.common3,
					R.id.pull_down_view3 });
		} else if (i == 3) {
			channelLayoutMap.put(title, new int[] { R.layout.common4,
					R.id.pull_down_view4 });
		} else if (i == 4) {
			channelLayoutMap.put(title, new int[] { R.layout.common5,
					R.id.pull_down_view5 });
		} else if (i == 5) {
			channelLayoutMap.put(title, new int[] { R.layout.common6,
					R.id.pull_down_view6 });
		} else if (i == 6) {
			channelLayoutMap.put(title, new int[] { R.layout.common7,
					R.id.pull_down_view7 });
		} else if (i == 7) {
			channelLayoutMap.put(title, new int[] { R.layout.common8,
					R.id.pull_down_view8 });
		} else if (i == 8) {
			channelLayoutMap.put(title, new int[] { R.layout.common9,
					R.id.pull_down_view9 });
		} else if (i == 9) {
			channelLayoutMap.put(title, new int[] { R.layout.common10,
					R.id.pull_down_view10 });
		} else if (i == 10) {
			channelLayoutMap.put(title, new int[] { R.layout.common11,
					R.id.pull_down_view11 });
		} else if (i == 11) {
			channelLayoutMap.put(title, new int[] { R.layout.common12,
					R.id.pull_down_view12 });
		} else if (i == 12) {
			channelLayoutMap.put(title, new int[] { R.layout.common13,
					R.id.pull_down_view13 });
		} else if (i == 13) {
			channelLayoutMap.put(title, new int[] { R.layout.common14,
					R.id.pull_down_view14 });
		} else if (i == 14) {
			channelLayoutMap.put(title, new int[] { R.layout.common15,
					R.id.pull_down_view15 });
		} else if (i == 15) {
			channelLayoutMap.put(title, new int[] { R.layout.common16,
					R.id.pull_down_view16 });
		} else if (i == 16) {
			channelLayoutMap.put(title, new int[] { R.layout.common17,
					R.id.pull_down_view17 });
		} else if (i == 17) {
			channelLayoutMap.put(title, new int[] { R.layout.common18,
					R.id.pull_down_view18 });
		} else if (i == 18) {
			channelLayoutMap.put(title, new int[] { R.layout.common19,
					R.id.pull_down_view19 });
		} else if (i == 19) {
			channelLayoutMap.put(title, new int[] { R.layout.common20,
					R.id.pull_down_view20 });
		}
	}

	private void showDialog(String msg) {
		// The dialog cannot be cancelled by back or an outside touch. Its only button just closes
		// it.
		new AlertDialog.Builder(context).setTitle("信息提示").setMessage(msg)
				.setPositiveButton("确定", null).setCancelable(false).show();
	}

	private void showProgressDialog() {
		// Kept in a field so that dataHandler can dismiss it once the fetch returns.
		progressDialog = ProgressDialog.show(context, "", "正在初始化数据，请稍候...",
				false);
	}

	/**
	 * Shared cursor that several loops leave on the last channel they visited. onPageSelected logs
	 * its title.
	 */
	private Item item;
	/**
	 * isinit true makes the tab bar also create one page per title except the last. With false,
	 * the pages in fragmentsList must already exist.
	 */
	private void initView(boolean isinit) {
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		mInflater = LayoutInflater.from(context);

		initNavigationHSV(isinit);
		mViewPager.setCurrentItem(0);
		// 为pager设定适配器
		mAdapter = new TabFragmentPagerAdapter(getActivity().getSupportFragmentManager(),
				fragmentsList);
		// The adapter shares this same fragmentsList instance, so the clear and add calls in
		// onResume change what it pages.
		mViewPager.setAdapter(mAdapter);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
				// Example: on the last page, a drag (flag false) that goes straight to idle with
				// no settling means the user pushed past the end, so NewPlayActivity opens. A drag
				// that changes or snaps back to a page passes through SETTLING, which sets flag
				// true first.
				switch (state) {
				case ViewPager.SCROLL_STATE_IDLE:
					if (mViewPager.getCurrentItem() == mViewPager.getAdapter()
							.getCount() - 1 && !flag) {
						Intent intent = new Intent();
						intent.setClass(getActivity(), NewPlayActivity.class);
						getActivity().startActivity(intent);	
					}
					flag = true;
					break;
				case ViewPager.SCROLL_STATE_DRAGGING:
					flag = false;
					break;
				case ViewPager.SCROLL_STATE_SETTLING:
					flag = true;
					break;
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				// Recolors the scrolling page's background and empty-list view to match
				// MyApp.nightMode, as it comes into view.
				View view = fragmentsList.get(position).getView();
				if (view != null) {
					view.setBackgroundColor(MyApp.nightMode ? Color.parseColor("#202020")
							: Color.parseColor("#F8F8F8"));
					view.findViewById(R.id.showEmptyList).setBackgroundResource(
							MyApp.nightMode ? R.drawable.re_get_content_bg2_night
									: R.drawable.re_get_content_bg2);
					
				}
				if (position == fragmentsList.size() - 1
						&& positionOffset == 0.0
						&& positionOffsetPixels == 0) {

				} else if (position == 0
						&& positionOffset == 0.0
						&& positionOffsetPixels == 0) {

				}
			}

			@Override
			public void onPageSelected(int position) {
				Log.d("viewpager", item.getTitle()+"onPageSelected当前频道");
				View view = fragmentsList.get(position).getView();
				view.findViewById(R.id.showEmptyList).setBackgroundResource(
						MyApp.nightMode ? R.drawable.re_get_content_bg2_night
								: R.drawable.re_get_content_bg2);
				// Records the new page for refreshData and the receiver. The tab click that
				// follows moves the tab bar to match.
				page = position;
				currentPosition =position;
				switch (position) {
				default:
					if (radioGroup != null && radioGroup.getChildCount() > position) {
						((RadioButton) radioGroup.getChildAt(position)).performClick();
					}
					// The stored setting triggers auto-refresh when it is empty or equals
					// "YesAutorefresh", ignoring case. Any other value skips the refresh.
					String isRefresh = Utils.load(getActivity());
					if(isRefresh == null || isRefresh.trim().length() <= 0 ){
						refreshData();
					}else if ("YesAutorefresh".equalsIgnoreCase(isRefresh)) {
						refreshData();
					}
					// Marks the page as a video page only when all of these hold: the first-load
					// flag is already false, Utils.getNetWorkType returns 4, the "isVideoAutoPlay"
					// preference is on (default true) and the current title is "视频".
					if(!MyApp.isVideoChennalFirstLoad && Utils.getNetWorkType(getActivity())==4 && sp.getBoolean("isVideoAutoPlay", true) && "视频".equals(channelTitles.get(mViewPager.getCurrentItem()))){
						MyApp.isCurrentPageVideo = true;
					}else{
						MyApp.isCurrentPageVideo = false;
					}
					
					break;
				}
			}
		});
	}

	/**
	 * On the first visit to a channel no timestamp is stored, so the current time is saved and
	 * nothing refreshes. Later visits refresh only when the elapsed time reaches
	 * MyApp.newsRefreshTime and page has a fragment.
	 */
	private void refreshData(){
		channelExpiredTimeKey = channelTitles.get(page) + "_expiredTime";
		lastUpdateTime = sp.getLong(channelExpiredTimeKey, 0);
		if (lastUpdateTime.longValue() == 0) {
			if (editor == null) {
				editor = sp.edit();
			}
			editor.putLong(channelExpiredTimeKey, System.currentTimeMillis());
			editor.commit();
		} else {
			if (System.currentTimeMillis() - (lastUpdateTime.longValue()) >= MyApp.newsRefreshTime  && fragmentsList != null && fragmentsList.size() > page) {
				c = (CommonUIFragment_new) fragmentsList.get(page);
				c.onClickRefresh(true);
			}
		}
	}

	/**
	 * Rebuilds every tab from channelTitles. The first tab is drawn as selected, with red text and
	 * the underline drawable.
	 */
	private void initNavigationHSV(boolean isinit) {
		radioGroup.removeAllViews();
		if (isinit) {
			channelList.clear();
		}
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        
		Log.e("MyLog", "initNavigationHSV----channelTitles.size()===" + channelTitles.size());
		for (int i = 0; i < channelTitles.size(); i++) {
			final RadioButton rb = (RadioButton) mInflater.inflate(
					R.layout.radio_button, null);
			// The button id equals its index, which the check listener relies on to use checkedId
			// as both a child index and a pager position.
			rb.setId(i);
			rb.setPadding(18, 5, 18, 5);
			rb.setText(channelTitles.get(i));
			rb.setTextSize(17);
			rb.setTextColor(getActivity().getResources().getColor(MyApp.nightMode?R.color.newstitle_nightMode:R.color.top_bar_text));
			if(MyApp.msyh != null){
			}
			if (i==0) {
				rb.setChecked(true);
				rb.setPadding(18, 5, 18, 5);
				Drawable drawable = getResources().getDrawable(MyApp.nightMode?R.drawable.news_bg_line_night:R.drawable.news_bg_line_day);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				rb.setCompoundDrawables(null, null, null, drawable);
				rb.setTextSize(17);
				rb.setTextColor(Color.parseColor("#D90916"));
			}
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			rb.setLayoutParams(layoutParams);
			rb.setGravity(Gravity.CENTER);
			radioGroup.addView(rb);

			// Only the initial build matches items and creates page fragments. Rebuilds from
			// onResume or onHiddenChanged only redraw the tabs.
			if (isinit) {
				for (int j = 0; j < myApp.channelList.size(); j++) {
					item = myApp.channelList.get(j);
					String code = item.getCode();
					if("".equals(code)){
						if(channelTitles.get(i).equals(item.getTitle())){
							channelList.add(item);
							break;
						}
					}else{
						String checkCode = Utils.checkCode(code);
						showDialog(checkCode);
						break;
					}
				}			
				if (i!=(channelTitles.size()-1)) {// 最后一个频道不建列表页
					CommonUIFragment_new c = new CommonUIFragment_new();
					Bundle b = new Bundle();
					b.putInt("layoutId",
							channelLayoutMap.get(channelTitles.get(i))[0]);
					b.putInt("viewId",
							channelLayoutMap.get(channelTitles.get(i))[1]);
					// channelList.get(i) is the item for title i only because titles were built in
					// channelList order, with every earlier title matched.
					b.putSerializable("item", channelList.get(i));
					c.setArguments(b);
					fragmentsList.add(c);
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-clicking the remembered tab restores its selected styling and the pager position
		// after the tab bar may have been redrawn.
		if(radioGroup!=null && radioGroup.getChildCount() >  prePosition){
			((RadioButton) radioGroup.getChildAt(prePosition)).performClick();
		}
		if (myApp.imgLoadModeUpdate) {
			updatePicMode();
			myApp.imgLoadModeUpdate = false;
		}
		
		// When channelFlag is set, the saved channel order is re-read, and the pages and tabs are
		// rebuilt from it. The flag is then cleared.
		if (channelFlag) {
			String temp = sp.getString(CHANNELS, "");
			String notShowChannel = sp.getString(NOTSHOWCHANNELS, "");
			int length = 0;
			if(!"".equals(notShowChannel)){
				String notShowChannels[] = notShowChannel.split(",");
				if(notShowChannels != null){
					length = length + notShowChannels.length;
				}
			}
			if(!"".equals(temp)){
				String temps[] = temp.split(",");
				if(temps != null){
					length = length + temps.length;
				}
			}
			// Unlike initChannel, any difference in count, larger or smaller, erases the saved
			// order. In that case only the tabs are redrawn from the existing titles.
			if(myApp.channelList.size() != length){
				SharedPreferences.Editor editor = sp.edit();
				editor.putString(NOTSHOWCHANNELS, "");
				editor.putString(CHANNELS, "");
				editor.commit();
				temp = "";
			}
			String temps[] = temp.split(",");
			if(temps == null || "".equals(temp)){
			}else{
				channelTitles = Arrays.asList(temps);
				// Every saved title gets a new page here, with no title excluded.
				fragmentsList.clear();
				for (int i = 0; i < temps.length; i++) {
					String title = temps[i];					
					for (int j = 0; j < myApp.channelList.size(); j++) {
						item = myApp.channelList.get(j);
						if(item.getTitle().equals(title)){
							break;
						}
					}
					CommonUIFragment_new c = new CommonUIFragment_new();
					Bundle b = new Bundle();
					b.putInt("layoutId", channelLayoutMap.get(channelTitles
							.get(i))[0]);
					b.putInt("viewId", channelLayoutMap.get(channelTitles
							.get(i))[1]);
					b.putSerializable("item", item);
					c.setArguments(b);
					fragmentsList.add(c);
				}
			}
			// Pages no longer in fragmentsList are dropped by getItemPosition, so this call shows
			// the rebuilt pages.
			initNavigationHSV(false);
			mAdapter.notifyDataSetChanged();
			channelFlag = false;
		}
	}

	/**
	 * Receives the fetched channel list on the handler's thread. A list leads to the same title
	 * and page build as init(); null offers a retry that calls init() again.
	 */
	Handler dataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			myApp.channelList = (List<Item>) msg.obj;
			if (myApp.channelList != null) {
				channelTitles = new ArrayList<String>();
				for (int i = 0; i < myApp.channelList.size(); i++) {
					item = myApp.channelList.get(i);
					String code = item.getCode();
					if("".equals(code)){
						channelTitles.add(item.getTitle());
						initChannelLayout(i, item.getTitle());
					}else{
						String checkCode = Utils.checkCode(code);
						showDialog(checkCode);
						break;
					}
				}
				channelTitles.add("奥运");
				initView(true);
			} else {
				new AlertDialog.Builder(context)
						.setTitle("信息提示")
						.setMessage("未获取到相关数据，重新获取")
						.setPositiveButton("获取",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface arg0,
											int arg1) {
										ANewsListFragment_new.this.init();
									}
								}).setNegativeButton("取消", null)
						.setCancelable(false).show();
			}
			// The progress dialog from this fetch is dismissed on both paths. A retry shows a new
			// one.
			progressDialog.dismiss();
		}
	};

	/**
	 * Pages through the fragment list it is given, creating each page fragment through the
	 * activity's fragment manager.
	 */
	public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
		private List<Fragment> fragmentsList;

		public TabFragmentPagerAdapter(FragmentManager fm,
				List<Fragment> fragmentsList) {
			super(fm);
			this.fragmentsList = fragmentsList;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each instantiated page is also stored in the outer c field.
			c = (CommonUIFragment_new) super.instantiateItem(container, position);
			return c;
		}

		@Override
		public int getCount() {
			return fragmentsList.size();
		}

		@Override
		public Fragment getItem(int position) {
			return (Fragment) fragmentsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id is the fragment's identity hash. After fragmentsList is refilled with new
			// objects, FragmentPagerAdapter looks them up by new ids instead of reusing fragments
			// tagged for the old ones.
			return System.identityHashCode(fragmentsList.get(position));
		}

		@Override
		public int getItemPosition(Object object) {
			// Pages still in the list keep the default FragmentPagerAdapter answer,
			// POSITION_UNCHANGED.
			return fragmentsList.contains(object) ? super.getItemPosition(object) : POSITION_NONE;
		}
	}

	private void initChannelBar() {
		// Runs on every tab change, including those caused by performClick from onPageSelected,
		// onResume and onHiddenChanged.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@SuppressWarnings("deprecation")
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioGroup.LayoutParams fl = new RadioGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				// The last tab has no page and opens NewPlayActivity instead.
				if(checkedId == group.getChildCount()-1){
					Intent intent = new Intent();
					intent.setClass(getActivity(), NewPlayActivity.class);
					getActivity().startActivity(intent);	
				}else{
					int len = group.getChildCount();
					for ( int i = 0; i < len; i++ )
					{
						// Restyles every tab: the checked one as selected, all others as plain. It
						// also moves the pager only if it is not already on that page, which stops
						// a page-to-tab-to-page loop.
						if(radioGroup.getChildAt(checkedId) != null && i== checkedId){
							prePosition = checkedId;
							if(mViewPager.getCurrentItem() != checkedId){
								// 设置选中的ViewPager.
								mViewPager.setCurrentItem(checkedId);

								// The first time a channel is reached through its tab, its page
								// shows the loading header and reloads.
								if (!channel.contains(channelTitles.get(checkedId))) {
									channel.add(channelTitles.get(checkedId));
									c = (CommonUIFragment_new) fragmentsList
											.get(checkedId);

									c.showProgressHeader(true);
									c.onRefresh();
									Log.d("viewpager", c.item.getTitle()+"refresh");
								}
							}
                  			page = i;
							RadioButton button = 
									(RadioButton) radioGroup.getChildAt(checkedId);
							button.setLayoutParams(fl);
							button.setPadding(18, 5, 18, 5);
							button.setChecked(true);
							Drawable drawable = 
									getResources().getDrawable(MyApp.nightMode?R.drawable.news_bg_line_night:R.drawable.news_bg_line_day);
							drawable.setBounds(0, 0, drawable.getMinimumWidth(),
									drawable.getMinimumHeight());
							button.setCompoundDrawables(null, null, null,
									drawable);
							button.setTextSize(17);
							button.setTextColor(Color.parseColor("#D90916"));
							// For tabs after the second, the scroll target is the checked tab's
							// left edge minus the third tab's left edge. Example: with lefts of
							// 200 and 500, the bar scrolls to 300, leaving two tabs visible before
							// the checked one. For the first two tabs the target is negative, and
							// the scroll view clamps it to 0.
							scrollView.smoothScrollTo(
									(
											(checkedId>1)?
											(
												((RadioButton) radioGroup.getChildAt(checkedId)).getLeft()
											):0
										)-
											(
													((RadioButton) radioGroup.getChildAt(2)).getLeft()
											)
										, 0);
						}
						else
						{
							// Unchecked tabs lose the underline and get the plain background and
							// the text colour for the current mode.
							RadioButton button = (RadioButton) radioGroup.getChildAt(i);
							button.setLayoutParams(fl);
							
							button.setChecked(false);
							button.setPadding(18, 5, 18, 5);
							button.setBackgroundResource(R.drawable.channel_bg2);
							button.setCompoundDrawables(null, null, null, null);
							button.setTextSize(17);
							button.setTextColor(getActivity().getResources().getColor(MyApp.nightMode?R.color.bottom_bar_text_nightmode:R.color.top_bar_text));
						}
					}
				}
			}

		});
	}
	/**
	 * Applies the day or night colours to the header and frame, then has every page fragment
	 * reload its data.
	 */
	public void updatePicMode() {
		if (MyApp.nightMode) {
			topLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.bottom_bar_nightmode));
			first_page.setBackgroundColor(getActivity().getResources().getColor(R.color.news_divider_nightmode));
		} else {
			topLayout.setBackgroundColor(Color.parseColor("#ffffff"));
			first_page.setBackgroundColor(Color.parseColor("#F0F0F0"));
		}
		
		for (int i = 0; i < fragmentsList.size(); i++) {
			c = (CommonUIFragment_new) fragmentsList.get(i);
			c.reloadData();
		}
	}

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	public boolean channelFlag = false;
	/**
	 * Fades an image in over 500 ms only the first time its URI is displayed.
	 */
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * Static and synchronized, so the set of URIs already shown is shared by all listener
		 * instances in the process.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if(!hidden){
			if(MyApp.nightModeChanged){
			MyApp.nightModeChanged = false;
			CommonUIFragment_new f = ((CommonUIFragment_new) fragmentsList.get(currentPosition));
			if(f.mPullDownView != null){
				f.mPullDownView.nightMode(MyApp.nightMode);
			}
				initChannelBar();
				// The rebuild redraws tab 0 as selected, so the current tab is clicked again to
				// restore its selection and scroll position.
				initNavigationHSV(false);
				if(radioGroup!=null && radioGroup.getChildCount() >  currentPosition){
					((RadioButton) radioGroup.getChildAt(currentPosition)).performClick();
				}
			}
			updatePicMode();
		}
	}
}
