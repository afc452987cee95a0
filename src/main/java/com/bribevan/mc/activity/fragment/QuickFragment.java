/*
 * Builds a pull-down news screen whose list carries header views: a paged banner, two featured
 * items, a rotating line of event titles and a medal table. Cached JSON is shown first, read from
 * per-channel storage through Utils. function() then sends three requests: one for the header
 * items, one for the medal table and one for a page of news. Each result is saved back to the
 * cache and posted to handler1, whose cases 3, 4, 5 and 7 rebuild the header, rebuild the table,
 * replace the list or append a page. A background thread posts hide and show messages to mHandler
 * every three seconds to cycle the event titles, and runFlag and effectThread control that thread
 * across pause and resume.
 */
package com.bribevan.mc.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bribevan.mc.activity.AbsContentActivity;
import com.bribevan.mc.activity.ClickVideoIntentAnotherActivity;
import com.bribevan.mc.activity.ContentActivity_40;
import com.bribevan.mc.activity.ImgContentActivity;
import com.bribevan.mc.activity.LiveContentActivity;
import com.bribevan.mc.activity.PullDownView;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.SpecialListActivity;
import com.bribevan.mc.activity.TopicListActivity;
import com.bribevan.mc.activity.viewer.widget.AyChildViewPager;
import com.bribevan.mc.activity.viewer.widget.CustomDialog;
import com.bribevan.mc.activity.viewer.widget.PullDownProgressBar;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.bean.Gold;
import com.bribevan.mc.bean.GoldAdapter;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Item;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * Serves as its own list-item, header-click, pull-down and banner-page listener. All list, cache
 * and paging state lives in the fields below, and the network callbacks, handlers and ticker
 * thread share it.
 */
public class QuickFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener ,PullDownView.OnPullDownListener, ViewPager.OnPageChangeListener{
	/**
	 * After a news fetch exactly one of these two is visible: updateTips shows how many items were
	 * updated, and updateNewest shows when the first item is unchanged.
	 */
	private TextView updateNewest;
	private TextView updateTips;
	
	/**
	 * Shown only when saishiDisplay is "y", ignoring case; init() hides it for null, blank or any
	 * other value.
	 */
	private LinearLayout saishiLay;
	private PullDownView mPullDownView;
	/**
	 * headView holds the medal table and is added to the list as a header; handler case 4 removes
	 * it or re-adds it according to display.
	 */
	private View headView;
	/**
	 * Holds the banner pager, the two featured items and the ticker container; init() looks up its
	 * children each time it runs.
	 */
	private View headView1;
	/**
	 * Header of the inner mingci list, added once and non-selectable in onCreateView.
	 */
	private View headView2;
	private ListView mingci;
	private ListView listView;
	private View quick_divider;
	private View quick_divider1;
	private ImageView smallImg1,smallImg2;
	private RelativeLayout smallImgLayout1,smallImgLayout2;
	private TextView smallTitle1,smallTitle2;
	private TextView smallTime1,smallTime2;
	private ImageView bigImg;
	private TextView bigImgTimeTv;
	private TextView bigImgTv;
	private GoldAdapter adapter;
	/**
	 * Medal rows. Each time, the cache or the gold request replaces this list whole; it is never
	 * appended to.
	 */
	private List<Gold> list=new ArrayList<Gold>();
	/**
	 * Backs the main news list. A cache load appends to it, a news fetch replaces it and a "more"
	 * page adds only items it doesn't already contain.
	 */
	private List<Item> list2 =new ArrayList<Item>();
	private CommonNewsAdapter mAdapter;
	private AyChildViewPager quick_viewpager;
	private LinearLayout quick_points;
	/**
	 * pagerDatas and pointDatas are built together in setPagerDatas, one page and one dot per
	 * listLunbo item, in the same order.
	 */
	private List<View> pagerDatas;
	private List<ImageView> pointDatas;
	/**
	 * Banner index of the selected page, reduced modulo the banner count in onPageSelected and
	 * used by the banner's single-touch handler.
	 */
	private int viewPosition;
	private CustomDialog dialog;
	
	
	private Animation anim_out;
	private Animation anim_in;
	private LinearLayout llContainer;
	/**
	 * Volatile because the ticker thread reads these fields while the main thread writes them in
	 * onPause, onResume and setUserVisibleHint.
	 */
	private volatile boolean runFlag = true;
	private volatile Thread effectThread;
	private Handler mHandler;
	/**
	 * Ticker position in llContainer. It is saved as "currIndex" in onSaveInstanceState and
	 * restored in onCreateView.
	 */
	private int index = 0;
	
	
	/**
	 * listShouye must hold at least two items before init() or onClick run, because both read
	 * index 0 and index 1 directly.
	 */
	private List<Item> listShouye = new ArrayList<Item>();
	private List<Item> listSaishi = new ArrayList<Item>(); 
	private List<Item> listLunbo = new ArrayList<Item>();
	
	/**
	 * One-based news page number. onRefresh resets it to 1 and onMore raises it before each
	 * request.
	 */
	private int page = 1;
	private int pyl = 0;
	
	/**
	 * Medal-table switch taken from the gold response and cached as "quick_display": "n" removes
	 * the table header and "y" restores it.
	 */
	private String display;
	private String saishiDisplay;
	
	
	private static final int ON_REFRESH = 6;
	/**
	 * Matches handler1 case 7, which onMore posts with the new page as msg.obj.
	 */
	private static final int ON_MORE = 7;
	
	/**
	 * Cache keys of the news pages fetched by this instance. Its size is written to
	 * "quick_news_size", which getCache and the news callback read to know how many pages to load.
	 * Example: after pages 1 and 2 it holds "quick_news1" and "quick_news2", and the stored size
	 * is "2".
	 */
	private List<String> CacheList = new ArrayList<String>(); 
	/**
	 * True while headView has been taken out of the list. The "y" branch re-adds the header only
	 * in that state, so the same header is not added twice.
	 */
	private boolean isAddGold = false;
	
	/**
	 * Applies data posted by getCache, the network callbacks and onMore to the views. Case 3
	 * rebuilds the header, 4 the medal table, 5 the whole news list, and 7 appends a page.
	 */
	private Handler handler1 = new Handler(){
		
		public void handleMessage(android.os.Message msg) {
			switch(msg.what){
			
			case 3:
				init();
				break;
			case 4:
				// The table is 150dp tall when there are exactly four gold rows and 120dp
				// otherwise, converted to pixels for the current density.
				LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)mingci.getLayoutParams();
				if(list != null && list.size() == 4){
					linearParams.height = Utils.dip2px(getActivity(),150);
				}else{
					linearParams.height = Utils.dip2px(getActivity(),120);
				}
				mingci.setLayoutParams(linearParams);
				 adapter=new GoldAdapter(getActivity(),list);
				 mingci.setAdapter(adapter);
				 // The "n" case always removes the header. The "y" case re-adds it only if it was
				 // removed, and any other value leaves the header as it is and just hides the
				 // divider.
				 if("n".equalsIgnoreCase(display)){
					 isAddGold = true;
					 listView.removeHeaderView(headView);
					 quick_divider1.setVisibility(View.VISIBLE);
				 }else if("y".equalsIgnoreCase(display) && isAddGold){
					 isAddGold = false;
					 quick_divider1.setVisibility(View.GONE);
					 listView.addHeaderView(headView);
				 }else{
					 quick_divider1.setVisibility(View.GONE);
				 }
				 adapter.notifyDataSetChanged();
				 mPullDownView.RefreshComplete();
				break;
			case 5:
				// Copies each item's getM_type and getT_icon values into setmType and setTicon
				// before the adapter is built; onMore does the same for every page it adds.
				for (int i = 0; i < list2.size(); i++) {
					list2.get(i).setmType(list2.get(i).getM_type());
					list2.get(i).setTicon(list2.get(i).getT_icon());
				}
				
				// A new adapter is made on every case 5, so a list2 that a fetch has replaced is
				// picked up.
				mAdapter= new CommonNewsAdapter(getActivity(), list2, null, null, myApp, false, false);
				listView.setAdapter(mAdapter);	
				mPullDownView.setShowFooter();
				mPullDownView.mFooterImageView.setVisibility(View.VISIBLE);
				mPullDownView.mFooterLoadingViewRound.setVisibility(View.GONE);
				mPullDownView.setShowHeader();
				mAdapter.notifyDataSetChanged();	
				mPullDownView.RefreshComplete();
				break;
			case 7:
				List<Item> addList = (List<Item>) msg.obj;
				// A null or empty page ends paging. The fetching flag is cleared, the footer shows
				// its end-of-list text and the footer icons are hidden.
				if(addList == null || 0 == addList.size()){
					mPullDownView.mIsFetchMoreing = false;
					mPullDownView.mFooterTextView.setText("已显示全部内容");
					mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
					mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
				}else{
					// Only a page whose first item has an empty code is appended, and items
					// already in list2 (by equals) are skipped. Any other code is treated like an
					// empty page.
					if("".equals(addList.get(0).getCode())){
						for (int i = 0; i < addList.size(); i++) {
							if(!list2.contains(addList.get(i))){
								list2.add(addList.get(i));
							}
						}
						mAdapter.setNewList(list2);
						mAdapter.notifyDataSetChanged();
						mPullDownView.RefreshComplete();
					}else{
						mPullDownView.mIsFetchMoreing = false;
						mPullDownView.mFooterTextView.setText("已显示全部内容");
						mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
						mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
					}
				}
				break;
			}
		};
	};
	/**
	 * One Intent is shared by onClick, onItemClick and VideoDialog, and VideoDialog launches
	 * whatever it holds. Callers therefore put their extras on it before calling VideoDialog.
	 */
	private Intent intent = new Intent();

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.quick_fragment, container, false);
		
		updateNewest = (TextView) view.findViewById(R.id.ay_update_newest);
		updateTips = (TextView) view.findViewById(R.id.ay_update_tips);
		ay_update_lay = (LinearLayout) view.findViewById(R.id.ay_update_lay);
		
		mPullDownView = (PullDownView) view.findViewById(R.id.quick_view1);
		PullDownProgressBar.setImageView(R.drawable.refresh2);
		listView = mPullDownView.getListView();
		mPullDownView.setLastTime("quick_lastrefreshtime");
		mPullDownView.setOnPullDownListener(this);
		
		// Inflated with listView as the parent but not attached, so it gets list layout params and
		// is added later through addHeaderView.
		headView1 = LayoutInflater.from(getActivity()).inflate(R.layout.olympic_sulan_head, listView, false);
		saishiLay = (LinearLayout) headView1.findViewById(R.id.saishiLay);
		quick_divider1 = headView1.findViewById(R.id.quick_divider1);
		
		headView = LayoutInflater.from(getActivity()).inflate(R.layout.head, listView, false);//金牌榜
		mingci = (ListView) headView.findViewById(R.id.mingci);
		LinearLayout goldLayout = (LinearLayout) headView.findViewById(R.id.sulam_gold_lay);
		// The background is chosen once, at view creation, from the global night-mode flag.
		if(MyApp.nightMode){//日夜间模式切换
			goldLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.news_list_item_background));
		}else{
			goldLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
		}
		headView2 = LayoutInflater.from(getActivity()).inflate(R.layout.head_two, mingci, false);

		// Restores the ticker position saved by onSaveInstanceState so the rotation resumes where
		// it stopped.
		if (savedInstanceState != null) {
			index = savedInstanceState.getInt("currIndex");
			Log.d("tag", "The savedInstanceState.getInt value is" + index);
		}
		// Header order is headView1, then headView. Both are added before any adapter is set.
		// headView1 and headView2 are added as non-selectable.
		listView.addHeaderView(headView1, null, false);
		mingci.addHeaderView(headView2, null, false);
		listView.addHeaderView(headView);
		//列表循环
		myApp.isSaishiRun++;
		// isSaishiRun counts creations on the shared app object. A ticker thread starts only when
		// this fragment has none running, so recreating the view does not add a second thread
		// stepping the same lines.
		if(effectThread == null || !effectThread.isAlive()){
			startEffect();
		}
		
		// Cached data is shown in both branches. With a connection, the refresh time is also
		// stored and all three requests are sent.
		if (Utils.checkInternetConnect(getActivity())) {//如果有网络，缓存数据
			getCache();
			Utils.saveJsonInfoByChannel(getActivity(), "quick_lastrefreshtime", new Date().toLocaleString());
			function();
		} else {
			getCache();
		}
		
		listView.setOnItemClickListener(this);
		
		return view;
	}
	
	
	
	/**
	 * 获取缓存数据
	 * */
	private void getCache() {
		// "quick_news_size" holds the page count written from CacheList, and each page is stored
		// under "quick_news" plus its number.
		String newsString = Utils.getJsonInfoByChannel(
				getActivity(), "quick_news_size");
		String saishiString = Utils.getJsonInfoByChannel(
				getActivity(), "quick_saishi");
		String shouyeString = Utils.getJsonInfoByChannel(
				getActivity(), "quick_shouye");
		String lunboString = Utils.getJsonInfoByChannel(
				getActivity(), "quick_lunbo");
		String goldString = Utils.getJsonInfoByChannel(getActivity(),
				"quick_gold");
		//判断新闻、赛事、首页、轮播缓存数据不为空
		if (newsString != null && newsString.trim().length() > 0
				&& saishiString != null && saishiString.trim().length() > 0
				&& shouyeString != null && shouyeString.trim().length() > 0
				&& lunboString != null && lunboString.trim().length() > 0) {
			listSaishi = JSON.parseArray(saishiString, Item.class);
			listShouye = JSON.parseArray(shouyeString, Item.class);
			listLunbo = JSON.parseArray(lunboString, Item.class);
			list = JSON.parseArray(goldString, Gold.class);
			display = Utils.getJsonInfoByChannel(
					getActivity(), "quick_display");
			// Loads pages 1 through the stored count and appends each non-blank one to list2.
			// Example: a stored size of "2" reads "quick_news1" and "quick_news2".
			for (int i = 1; i <= Integer.parseInt(newsString); i++) {
				String newsList = Utils.getJsonInfoByChannel(
						getActivity(), "quick_news" + i);
				if (newsList != null && newsList.trim().length() > 0) {
					List<Item> mList = JSON.parseArray(newsList, Item.class);
					list2.addAll(mList);
				}

			}
			// The three messages are queued in order, so the header, the medal table and the list
			// are built from the cache one after another on the handler's thread.
			handler1.sendEmptyMessage(3);
			handler1.sendEmptyMessage(4);
			handler1.sendEmptyMessage(5);
		}
		else {
				//有手机却没有网络，弹窗提示“没有网络连接”
				if(!Utils.checkInternetConnect(getActivity())){
					showTextToast(getString(R.string.errorNetMsg));
				}
			}
	}
	/**
	 * 夜间模式
	 * */
	protected void nightM() {
		// Needs init() to have run, because it assigns the featured layouts, titles and dividers
		// this method styles. init() is where it is called from.
		smallImgLayout1.setBackgroundResource(R.drawable.list_item_light_night_selector);
		smallImgLayout2.setBackgroundResource(R.drawable.list_item_light_night_selector);
		smallTitle1.setTextColor(getActivity().getResources().getColor(
				R.color.newstitle_nightMode));
		smallTitle2.setTextColor(getActivity().getResources().getColor(
				R.color.newstitle_nightMode));
		quick_divider.setBackgroundColor(getActivity().getResources().getColor(R.color.news_divider_nightmode));
		quick_divider1.setBackgroundColor(getActivity().getResources().getColor(R.color.news_divider_nightmode));
	}
	
	/********
	 * 日间模式
	 */
	protected void dayM() {
		// Same precondition as nightM. Here the dividers get a fixed light grey instead of a color
		// resource.
		smallImgLayout1.setBackgroundResource(R.drawable.list_item_light_selector);
		smallImgLayout2.setBackgroundResource(R.drawable.list_item_light_selector);
		smallTitle1.setTextColor(getActivity().getResources().getColor(R.color.newstitle));
		smallTitle2.setTextColor(getActivity().getResources().getColor(R.color.newstitle));
		quick_divider.setBackgroundColor(Color.parseColor("#F0F0F0"));
		quick_divider1.setBackgroundColor(Color.parseColor("#F0F0F0"));
	}
	
	@Override
	public void onClick(View v) {
		// Each featured item opens the video flow when its video URL is non-blank, passing the
		// whole featured list and its index. Otherwise it opens the article view with the item's
		// toUrl.
		switch (v.getId()) {
		case R.id.quick_smallImg_lay1:
			//判断视频是否为空
			if(listShouye.get(0).getVideoUrl() != null && listShouye.get(0).getVideoUrl().trim().length()>0){
				intent.putExtra("newslist", (Serializable)listShouye);
				intent.putExtra("index", 0);
				VideoDialog();
			}else{
				intent.setClass(getActivity(), AbsContentActivity.class);
				intent.putExtra("zwUrl", listShouye.get(0).getToUrl());
				intent.putExtra("newsItem", (Serializable) listShouye.get(0));
				startActivity(intent);
			}
			break;
		case R.id.quick_smallImg_lay2: 
			//判断视频是否为空
			if(listShouye.get(1).getVideoUrl() != null && listShouye.get(1).getVideoUrl().trim().length()>0){
				intent.putExtra("newslist", (Serializable)listShouye);
				intent.putExtra("index", 1);
				VideoDialog();
			}else{
				intent.setClass(getActivity(), AbsContentActivity.class);
				intent.putExtra("zwUrl", listShouye.get(1).getToUrl());
				intent.putExtra("newsItem", (Serializable) listShouye.get(1));
				startActivity(intent);
			}
			break;
		default:
			break;
		}
		
	}
	/**
	 * 设置轮播图片
	 * */
	private void setPagerDatas() {
		// Both lists are rebuilt from scratch and the old dots are removed first, so calling this
		// again does not stack dots.
		pagerDatas = new ArrayList<View>();
		pointDatas = new ArrayList<ImageView>();
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		quick_points.removeAllViews();
		for (int i = 0; i < listLunbo.size(); i++) {
			// Inflated without a parent because the pager adapter attaches these views itself.
			View view = inflater.inflate(R.layout.quick_lunbo_item, null);
			ImageView img = (ImageView) view
					.findViewById(R.id.olmpic_head_img);
			TextView time = (TextView) view
					.findViewById(R.id.olmpic_head_imgTime);
			TextView title = (TextView) view
					.findViewById(R.id.olmpic_head_imgTv);
			Item item = listLunbo.get(i);
			int picId = 0;
			if(MyApp.nightMode){
				picId = R.drawable.default_top_pic_night;
			}else{
				picId = R.drawable.default_top_pic;
			}
			ImageOptions imageOptions = new ImageOptions.Builder()
			.setIgnoreGif(false)
			.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
			.setFailureDrawableId(picId)
			.setLoadingDrawableId(picId)
			.build();
			// Loads asynchronously. Until the image arrives, or if it fails, the default picture
			// chosen by night mode is shown.
			x.image().bind(img, item.getImg() , imageOptions);
			time.setText(Utils.IsToday(item.getPubtime()));
			title.setText(item.getTitle());
			pagerDatas.add(view);

			ImageView point = new ImageView(getActivity());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 5;
			params.rightMargin = 5;
			point.setLayoutParams(params);
			pointDatas.add(point);
			quick_points.addView(point);
			// Called on every pass of the loop. After the last pass, dot 0 is selected and every
			// other dot is plain.
			initPoints(0);
			
		}
	}
	
	/**
	 * 设置点的状态
	 * */
	private void initPoints(int pos) {
		// Marks the dot at pos as selected and every other dot as plain. A pos outside the list
		// leaves every dot plain.
		for (int i = 0; i < pointDatas.size(); i++) {
			ImageView iv = pointDatas.get(i);
			if (pos == i) {
				iv.setImageResource(R.drawable.dot_selected);
			} else {
				iv.setImageResource(R.drawable.dot_none);
			}
		}

	}

	@SuppressLint("HandlerLeak")
	private void init() {
		// Because saishiDisplay is only set by the network response and never cached, a cache-only
		// start leaves it null and keeps the ticker area hidden.
		if(saishiDisplay != null && saishiDisplay.trim().length() > 0 && "y".equalsIgnoreCase(saishiDisplay)){
			saishiLay.setVisibility(View.VISIBLE);
		}else{
			saishiLay.setVisibility(View.GONE);
		}
		llContainer = (LinearLayout)headView1.findViewById(R.id.ll_container);
		quick_viewpager = (AyChildViewPager)headView1.findViewById(R.id.quick_viewpager);
		RelativeLayout quick_viewpager_lay =  (RelativeLayout) headView1.findViewById(R.id.quick_viewpager_lay);
		ViewGroup.LayoutParams params = quick_viewpager_lay.getLayoutParams();	
		// The banner area is as wide as the screen and half as tall; for example, 1080 pixels wide
		// gives 540 tall.
		params.width = MyApp.screenWith;
		params.height = params.width/2;
		quick_viewpager_lay.setLayoutParams(params);
		quick_points = (LinearLayout) headView1.findViewById(R.id.quick_points);
		setPagerDatas();
		// A new adapter is set on each init, so a new banner list shows as soon as setPagerDatas
		// has rebuilt the pages.
		quick_viewpager.setAdapter(new BannerPagerAdapter());
		quick_viewpager.setOnPageChangeListener(this);
		// A single touch opens the banner item at viewPosition, the index last reported by
		// onPageSelected.
		quick_viewpager.setOnSingleTouchListener(new AyChildViewPager.OnSingleTouchListener() {
			
			@Override
			public void onSingleTouch(View v) {
				Intent intent = new Intent(getActivity(), AbsContentActivity.class);
				intent.putExtra("zwUrl", listLunbo.get(viewPosition).getToUrl());
				intent.putExtra("newsItem", (Serializable)listLunbo.get(viewPosition));
				startActivity(intent);
			}
		});
		smallImgLayout1 = (RelativeLayout) headView1.findViewById(R.id.quick_smallImg_lay1);
		smallImgLayout2 = (RelativeLayout) headView1.findViewById(R.id.quick_smallImg_lay2);
		smallImgLayout1.setOnClickListener(this);
		smallImgLayout2.setOnClickListener(this);
		
		int defaultPicId;
		if(MyApp.nightMode){
			defaultPicId = R.drawable.default_pic_1_night;
		}else{
			defaultPicId = R.drawable.default_pic_1;
		}
		ImageOptions imageOptions = new ImageOptions.Builder()
		.setIgnoreGif(false)
		.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
		.setFailureDrawableId(defaultPicId)
		.setLoadingDrawableId(defaultPicId)
		.build();
		
		smallImg1 = (ImageView) headView1.findViewById(R.id.olmpic_head_img1);
		smallTitle1 = (TextView)headView1.findViewById(R.id.olmpic_head_title1);
		smallTime1 = (TextView)headView1.findViewById(R.id.olmpic_head_time1);
		quick_divider = headView1.findViewById(R.id.quick_divider);
		// Each featured time is shown only when its pubtime is non-empty, and each image only when
		// its URL is non-empty; the titles are always set.
		if (listShouye.get(0).getPubtime() != null && listShouye.get(0).getPubtime().length()>0){
			smallTime1.setVisibility(View.VISIBLE);
			smallTime1.setText(Utils.IsToday(listShouye.get(0).getPubtime().toString()));
		}else{
			smallTime1.setVisibility(View.GONE);
		}
		smallImg2 = (ImageView) headView1.findViewById(R.id.olmpic_head_img2);
		smallTitle2 = (TextView)headView1.findViewById(R.id.olmpic_head_title2);
		smallTime2 = (TextView)headView1.findViewById(R.id.olmpic_head_time2);
		if (listShouye.get(1).getPubtime() != null && listShouye.get(1).getPubtime().length()>0){
			smallTime2.setVisibility(View.VISIBLE);
			smallTime2.setText(Utils.IsToday(listShouye.get(1).getPubtime().toString()));
		}else{
			smallTime2.setVisibility(View.GONE);
		}
		if (listShouye.get(0).getImg() != null && listShouye.get(0).getImg().length()>0){
			smallImg1.setVisibility(View.VISIBLE);
			x.image().bind(smallImg1, listShouye.get(0).getImg(), imageOptions);
		}else{
			smallImg1.setVisibility(View.GONE);
		}
			smallTitle1.setText(listShouye.get(0).getTitle());
		if (listShouye.get(1).getImg() != null && listShouye.get(1).getImg().length()>0){
			smallImg2.setVisibility(View.VISIBLE);
			x.image().bind(smallImg2, listShouye.get(1).getImg(), imageOptions);
		}else{
			smallImg2.setVisibility(View.GONE);
		}
		smallTitle2.setText(listShouye.get(1).getTitle());
		anim_in = AnimationUtils.loadAnimation(getActivity(),
				R.anim.anim_tv_marquee_in);
		anim_out = AnimationUtils.loadAnimation(getActivity(),
				R.anim.anim_tv_marquee_out);

		if(MyApp.nightMode){//日夜间模式切换
			nightM();
		}else{
			dayM();
		}
		// Rebuilds the ticker on every init with one hidden single-line TextView per event title,
		// using ids 10000 plus the position. Example: three titles give ids 10000, 10001 and
		// 10002. The ticker thread reads these children directly.
		llContainer.removeAllViews();
		for (int i = 0; i < listSaishi.size(); i++) {
			TextView tvTemp = new TextView(getActivity());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					Utils.dip2px(getActivity(), 30));
			lp.gravity = Gravity.CENTER_VERTICAL;
			tvTemp.setGravity(Gravity.CENTER_VERTICAL);
			tvTemp.setMaxLines(1);
			tvTemp.setEllipsize(TextUtils.TruncateAt.END);
			tvTemp.setLayoutParams(lp);
			tvTemp.setBackgroundColor(Color.WHITE);
			tvTemp.setTextColor(Color.BLACK);
			tvTemp.setText(listSaishi.get(i).getTitle());
			tvTemp.setVisibility(View.GONE);
			tvTemp.setId(i + 10000);
			llContainer.addView(tvTemp);
		}

		// Runs ticker steps on the thread that called init: message 0 animates a line out and
		// hides it, and message 1 animates a line in and shows it. The ticker thread sends these
		// messages because it runs on its own thread.
		mHandler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 0:
					TextView tvTemp = (TextView) msg.obj;
					Log.e("tag", "out->" + tvTemp.getId());
					tvTemp.startAnimation(anim_out);
					tvTemp.setVisibility(View.GONE);

					break;
				case 1:
					TextView tvTemp2 = (TextView) msg.obj;
					Log.e("tag", "in->" + tvTemp2.getId());
					tvTemp2.startAnimation(anim_in);
					tvTemp2.setVisibility(View.VISIBLE);

					break;
				}
			};
		};
	}
	
	/**
	 * 比较当前时间与热点更新时间显示的格式
	 * */
	public static String timeCompare1(String time_news) {
		// Turns a "yyyy-MM-dd HH:mm:ss" time into a relative label. A difference of 0 minutes
		// gives the just-now text, 1 to 59 gives minutes, and 60 to 1439 gives whole hours (for
		// example, 90 minutes gives 1 hour). Anything longer, or any time in the future, gives
		// month-day without zero padding. A time that fails to parse returns "".
		String retime = "";
		Date d = new Date();
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		DateFormat df4 = new SimpleDateFormat("M-d");
		Date begin;
		try {
			begin = df.parse(time_news);
			long minute1 = (d.getTime() - begin.getTime()) / 1000 / 60;

			if (minute1 < 0)
			{
				retime = df4.format(begin);
			} else if (minute1 < 60)// 1小时以内
			{
				if (minute1 == 0) {
					retime = "刚刚";
				} else {
					retime = minute1 + "分钟前 ";
				}
			} else if (((minute1 / 60) >= 1) && ((minute1 / 60) < 24)) {
				retime = minute1 / 60 + "小时前";// 1小时到24小时以内
			} else {
				{
					retime = df4.format(begin);
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return retime;
	}

	
	/**
	 * The running thread isn't interrupted. It sees the change at its next loop check, after its
	 * current sleep of up to three seconds.
	 */
	private void stopEffect(){
		runFlag = false;
		effectThread = null;
	}
	
	private void startEffect(){
		effectThread = new Thread(new Runnable() {
			public void run() {
				// The identity check lets a thread that stopEffect has replaced or nulled exit
				// even after onResume has set runFlag back to true.
				while(runFlag && Thread.currentThread() == effectThread){
					try{
						if(llContainer != null && llContainer.getChildCount() > 0){
							if (llContainer.getChildAt(index) != null) {
								TextView tvTemp = (TextView) llContainer.getChildAt(index);
								mHandler.obtainMessage(0, tvTemp).sendToTarget();
								if (index < llContainer.getChildCount()) {
									index++;
									if (index == llContainer.getChildCount()) {
										index = 0;
									}

									tvTemp = (TextView) llContainer.getChildAt(index);
									mHandler.obtainMessage(1, tvTemp).sendToTarget();
								}
								// The click listener reads index when the tap happens, not when
								// the listener is set. It opens the event at that index only when
								// its toUrl is non-blank.
								tvTemp.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {
										Intent intent = new Intent();
										intent.setClass(getActivity(), AbsContentActivity.class);
										String toUrl = listSaishi.get(index).getToUrl();
										if(toUrl != null && toUrl.trim().length() > 0){
											intent.putExtra("zwUrl", toUrl);
											intent.putExtra("newsItem", (Serializable) listSaishi.get(index));
											startActivity(intent);
										}
									}
								});
							}
						}
						// The sleep sits inside the try, so an interruption is caught like any
						// other exception, which clears runFlag and ends the loop.
						Thread.sleep(3000);
					}catch(Exception e){
						runFlag = false;
						e.printStackTrace();
					}
				}
			}
		});
		effectThread.start();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the ticker whenever the fragment pauses; onResume starts a new thread.
		stopEffect();
	}

	@Override
	public void onResume() {
		super.onResume();
		// runFlag is set again before the new thread starts, so that thread's first loop check
		// passes. If an old thread is still sleeping, effectThread is null here, and that old
		// thread ends on the identity check.
		runFlag = true;
		if (effectThread == null || !effectThread.isAlive()) {
			startEffect();
		}
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Only sets the flag. It doesn't start a thread, so a thread that has already ended stays
		// ended until onResume.
		if(isVisibleToUser){
			runFlag = true;
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Read back under the same key in onCreateView.
		outState.putInt("currIndex", index);
	}


	//数据请求
	void function(){
		
		//首页、赛事、轮播
		final RequestParams params3 = new RequestParams("http://www.mediasite.example/m/part/7/2016/0620/140.json");
		// The three requests are sent at once and can finish in any order. Each one posts its own
		// handler1 message, so the header, table and list update independently.
		params3.setConnectTimeout(10000);
		x.http().get(params3, new Callback.CommonCallback<String>(){

			@Override
			public void onSuccess(String result) {
				// A detached fragment has no Activity to save the cache with or post views for, so
				// the response is dropped.
				if (getActivity() == null) {
					return;
				}
				JSONObject object = JSON.parseObject(result);
				String shouye = object.getString("shouye");
				String saishi = object.getString("saishi");
				String lunbo = object.getString("lunbo");
				// saishiDisplay is kept only in memory, while the three item lists are also
				// written to the cache for getCache.
				saishiDisplay = object.getString("saishi_display");
				Utils.saveJsonInfoByChannel(getActivity(), "quick_shouye",shouye);
				Utils.saveJsonInfoByChannel(getActivity(), "quick_saishi",saishi);
				Utils.saveJsonInfoByChannel(getActivity(), "quick_lunbo",lunbo);
				listShouye = JSON.parseArray(shouye, Item.class);
				listSaishi = JSON.parseArray(saishi, Item.class);
				listLunbo = JSON.parseArray(lunbo, Item.class);
				handler1.sendEmptyMessage(3);

			}

			@Override
			public void onError(Throwable throwable, boolean arg1) {
				if (throwable instanceof HttpException) { // 网络错误
			          HttpException httpEx = (HttpException) throwable;
			          int responseCode = httpEx.getCode();
			          String responseMsg = httpEx.getMessage();
			          String errorResult = httpEx.getResult();
			        } else{ // 其他错误 
			        	// Only connect and socket timeouts show a toast; other errors leave the
			        	// screen unchanged.
			        	if (throwable instanceof ConnectTimeoutException || throwable instanceof SocketTimeoutException) { 
			        		Toast mtoast=Toast.makeText(getActivity(), "网络异常，请求超时！", Toast.LENGTH_SHORT); 
							mtoast.show();
						}
			        } 
				
			}

			@Override
			public void onCancelled(CancelledException arg0) {
				
				
			}

			@Override
			public void onFinished() {
				// Runs after success or error, so the pull-down spinner always stops when this
				// request ends.
				mPullDownView.RefreshComplete();
				
			}});
				//金牌榜
			      RequestParams params=new RequestParams("http://www.mediasite.example/m/cl/92/2016/0617/3.json");
			      x.http().get(params, new Callback.CommonCallback<String>(){

					@Override
					public void onSuccess(String result) {
						if (getActivity() == null) {
							return;
						}
						JSONObject object = JSON.parseObject(result);
						// The table rows and the display switch are cached under "quick_gold" and
						// "quick_display" before message 4 rebuilds the table.
						display = object.getString("display");
						String contentList = object.getString("contentlist");
						Utils.saveJsonInfoByChannel(getActivity(), "quick_gold", contentList);
						Utils.saveJsonInfoByChannel(getActivity(), "quick_display", display);
						list = JSON.parseArray(contentList, Gold.class);
						handler1.sendEmptyMessage(4);
						
					}

					@Override
					public void onError(Throwable throwable, boolean arg1) {
						mPullDownView.RefreshComplete();
						
					}

					@Override
					public void onCancelled(CancelledException arg0) {
						
						
					}

					@Override
					public void onFinished() {
						
						
					}});
			      
			    //热点新闻
			      RequestParams params2=new RequestParams("http://ku.m.mediasite.example/olyApp/newslist.json");						      
			      // The request body is one "data" field holding the page map as pretty-printed
			      // JSON, with 24 items per page. Example: on the first page "page" is "1".
			      Map<String, String> map = new HashMap<String, String>();
			      map.put("page", page+"");
			      map.put("pageSize", "24");
			      map.put("channel", "2016ayapp-sl");
			      String json = JSON.toJSONString(map,true);
			      params2.addBodyParameter("data", json);
			      x.http().post(params2, new Callback.CommonCallback<String>(){

					@Override
					public void onSuccess(String result) {
						if (getActivity() == null) {
							return;
						}
						JSONObject object = JSON.parseObject(result);
						String news = object.getString("news");
						String totalCount = object.getString("totalCount");
						// The page is cached only when totalCount is non-blank. Its key is added
						// to CacheList once, and the new size is stored each time a key is added.
						if (totalCount != null && totalCount.trim().length() > 0) {
							Utils.saveJsonInfoByChannel(getActivity(), "quick_news" + page, news);
							
							if(!CacheList.contains("quick_news" + page)){
							CacheList.add("quick_news" + page);
							Utils.saveJsonInfoByChannel(getActivity(), "quick_news_size", CacheList.size() + "");
							}
						}
						// The fresh page replaces list2 entirely. Message 5 then rebuilds the
						// adapter around it.
						list2 = JSON.parseArray(news, Item.class);

						List<Item> cacheNewsList = new ArrayList<Item>();
						int size = 0;
						String cacheListSize = Utils.getJsonInfoByChannel(
								getActivity(), "quick_news_size");
						if (cacheListSize != null
								&& cacheListSize.trim().length() > 0) {
							size = Integer.parseInt(cacheListSize);
						} else {
							size = Integer.parseInt("1");
						}
						// Reads back every cached page, including the one saved just above, into
						// one list; pages that are missing or fail to parse to a list are skipped.
						for (int i = 1; i <= size; i++) {

							List<Item> mList = JSON.parseArray(
									Utils.getJsonInfoByChannel(getActivity(),
											"quick_news" + i), Item.class);
							if (mList != null) {
								cacheNewsList.addAll(mList);
							}
						}
						// num counts the items in list2 that are not in the cached pages as read
						// back here; it is shown in the update tip.
						int num = 0;
						for (int i = 0; i < list2.size(); i++) {
							if (!cacheNewsList.contains(list2.get(i))) {
								num++;
							}
						}

						// When list2 has items and its first item differs from the first cached
						// one, or nothing is cached, the refresh time is stored and the tip shows
						// how many items were updated; otherwise the up-to-date label is shown.
						if (!list2.isEmpty() && (cacheNewsList.isEmpty() || !list2.get(0).equals(cacheNewsList.get(0)))) {
							SimpleDateFormat formatter = new SimpleDateFormat(
									"yyyy年MM月dd日   HH:mm:ss");
							Date curDate = new Date();
							String str = formatter.format(curDate);
							Utils.saveJsonInfoByChannel(getActivity(),
									"quick_lastrefreshtime", str);

							updateTips.setVisibility(View.VISIBLE);
							updateNewest.setVisibility(View.GONE);
							updateTips.setText("更新了" + num + "条");
						} else {
							updateTips.setVisibility(View.GONE);
							updateNewest.setVisibility(View.VISIBLE);
						}
						updataeLayShowHint();
						mPullDownView.notifyDidMore();
						// Sent after the tip is set, so the list rebuild in case 5 follows the tip
						// change.
						handler1.sendEmptyMessage(5);

					}

					@Override
					public void onError(Throwable throwable, boolean arg1) {
						mPullDownView.RefreshComplete();		
					}

					@Override
					public void onCancelled(CancelledException arg0) {
						
					}

					@Override
					public void onFinished() {
						
					}});
				
			   
			   
	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Header rows come through with id -1 from the header-wrapping adapter and are ignored.
		// Otherwise the id is taken as the index into list2.
		if (id < 0) {
			return;
		}
		// Local to this method, separate from the ticker's index field.
		int index = (int)id;
		Item news = list2.get(index);
		
		String zwUrl = news.getUrl();
		zwUrl = RequestByHttpGet.getFullUrl(zwUrl, MyApp.preZwUrl, null);
		String zwType = news.getType(); 
		String ticonUrl = news.getTIcon();
		
		// Runs after zwUrl and the type have been read from the clicked item. The branches below
		// that call news.getUrl() therefore get its toUrl.
		for (int i = 0; i < list2.size(); i++) {
			list2.get(i).setUrl(list2.get(i).getToUrl());
		}
		// Routes by type. "zw" opens the content view (or the video flow) with the whole list and
		// the index; "list", "block" and "spzb" each open their own activity with the item's URL;
		// any other type opens the image view with the full URL.
		if ("zw".equals(zwType)) {
			intent.putExtra("newslist", (Serializable) list2);
			intent.putExtra("index", index);
			if (list2.get(index).getVideoUrl() != null && list2.get(index).getVideoUrl().trim().length() > 0) {
				VideoDialog();
			} else {
				// Both branches open the same activity. The first also sets the special flag when
				// the icon ends in special.png or redian.png, or the URL contains wap.shtml.
				if (ticonUrl.endsWith("special.png") || zwUrl.contains("wap.shtml") || ticonUrl.endsWith("redian.png")) {
					MyApp.isSpecialInZw = true;
					intent.setClass(getActivity(), ContentActivity_40.class);
					startActivity(intent);
				} else {
					intent.setClass(getActivity(), ContentActivity_40.class);
					startActivity(intent);
				}
			}
		} else if ("list".equals(zwType)) {
			intent.putExtra("topicUrl", news.getUrl());
			intent.setClass(getActivity(), TopicListActivity.class);
			startActivity(intent);
		} else if ("block".equals(zwType)) {
			intent.putExtra("url", news.getUrl());
			intent.putExtra("title", news.getTitle());
			intent.setClass(getActivity(), SpecialListActivity.class);
			startActivity(intent);
		}else if("spzb".equals(zwType)){
			intent.putExtra("liveId", news.getUrl());
			intent.setClass(getActivity(),LiveContentActivity.class);
			startActivity(intent);
		}else{
			intent.putExtra("zwUrl", zwUrl);
			intent.setClass(getActivity(), ImgContentActivity.class);
			startActivity(intent);
		}
	}
	
	public void VideoDialog() {
		MyApp.isNewsToContentVideo = true;
		int netType = Utils.getNetWorkType(getActivity());
		// With network type 4 or 0, or once the prompt has already been shown, the video starts at
		// once. Otherwise the prompt appears first.
		if (netType == 4 || netType == 0 || !MyApp.isShowVideoDialog) {
			intent.setClass(getActivity(), ClickVideoIntentAnotherActivity.class);
			startActivity(intent);
		} else {
			// The flag is cleared before the dialog shows, so later taps skip the prompt even if
			// this one is cancelled.
			MyApp.isShowVideoDialog = false;
			dialog = new CustomDialog(getActivity(), 280, 280, R.layout.reg_dialog, R.style.Theme_dialog);
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.gravity = Gravity.CENTER;
			dialogWindow.setAttributes(lp);
			dialog.show();
			TextView tv_reg = (TextView) dialog.findViewById(R.id.tv_reg_dialog_num);
			tv_reg.setVisibility(View.GONE);
			TextView tv_reg_dialog_title = (TextView) dialog.findViewById(R.id.tv_reg_dialog_title);
			tv_reg_dialog_title.setText("流量提示");
			TextView tv_reg_dialog_content = (TextView) dialog.findViewById(R.id.tv_reg_dialog_content);
			tv_reg_dialog_content.setText("未连接wifi网络，在线播放会消耗您的手机流量。");
			TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_button_reg_cancel);
			tv_cancel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			tv_reg = (TextView) dialog.findViewById(R.id.tv_button_reg_confirm);
			tv_reg.setText("播放");
			tv_reg.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// The confirm button launches the shared intent with the extras the caller put
					// on it before calling this method.
					intent.setClass(getActivity(), ClickVideoIntentAnotherActivity.class);
					startActivity(intent);
				}
			});
		}
	}


	@Override
	public void onRefresh() {
		// A refresh restarts paging at page 1 and re-sends all three requests. Without a
		// connection it just stops the spinner and shows the toast.
		page = 1;

		if (Utils.checkInternetConnect(getActivity())) {
			function();
		} else {

			mPullDownView.RefreshComplete();
			// 弹窗提示“没有网络连接”
			showTextToast(getString(R.string.errorNetMsg));
		}
		
	}





	@Override
	public void onMore() {
		if (Utils.checkInternetConnect(getActivity())) {
			// page is raised before the request, and reqPage keeps the number this request asked
			// for. The response is then cached under that page even if page changes in the
			// meantime.
			page=page+1;
			final int reqPage = page;
			mPullDownView.setShowFooter();;
			//热点新闻 更多
		      final RequestParams params2=new RequestParams("http://ku.m.mediasite.example/olyApp/newslist.json");						      
		      Map<String, String> map = new HashMap<String, String>();
		      map.put("page", String.valueOf(page));
		      map.put("pageSize", "24");
		      map.put("channel", "2016ayapp-sl");
		      String json = JSON.toJSONString(map,true);
		      params2.addBodyParameter("data", json);
		      x.http().post(params2, new Callback.CommonCallback<String>(){
				@Override
				public void onSuccess(String result) {
					if (getActivity() == null) {
						return;
					}
					JSONObject object = JSON.parseObject(result);
					String news = object.getString("news");
					String totalCount = object.getString("totalCount");
					// Unlike the first-page fetch, a totalCount of "0" is also not cached.
					if (totalCount != null && totalCount.trim().length() > 0&& !totalCount.equals("0")) {
						Utils.saveJsonInfoByChannel(getActivity(),"quick_news"+reqPage, news);
						if(!CacheList.contains("quick_news"+reqPage)){
						CacheList.add("quick_news"+reqPage); 
						Utils.saveJsonInfoByChannel(getActivity(),"quick_news_size", CacheList.size()+"");
						}
					}
					List<Item> listMore =JSON.parseArray(news, Item.class);
					for (int i = 0; i < listMore.size(); i++) {
						listMore.get(i).setmType(listMore.get(i).getM_type());
						listMore.get(i).setTicon(listMore.get(i).getT_icon());
					}
					mPullDownView.notifyDidMore();
					Message msg = handler1.obtainMessage(ON_MORE);
					msg.obj = listMore;
					msg.sendToTarget();
				}

				@Override
				public void onError(Throwable arg0, boolean arg1) {
					// On failure page is stepped back only if no later request has moved it on.
					// Example: page 2 asks for 3, fails, and page returns to 2.
					if (page == reqPage) {
						page = page - 1;
					}
					mPullDownView.notifyDidMore();
					
				}

				@Override
				public void onCancelled(CancelledException arg0) {
					
				}

				@Override
				public void onFinished() {
					
				}});
		      
		} else {
			// Without a connection page is left unchanged, and only the loading footer is reset.
			mPullDownView.notifyDidMore();
			// 弹窗提示“没有网络连接”
			showTextToast(getString(R.string.errorNetMsg));
		}
		
		
	}


	/**
	 * Gives a practically endless banner by reporting Integer.MAX_VALUE pages and mapping each
	 * position to a page view modulo the banner count. Example: with 3 banners, position 7 shows
	 * view 1.
	 */
	public class BannerPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public View instantiateItem(View container, int position) {
			int length = pagerDatas.size();
			// The same few views serve every position. A view still attached from an earlier
			// position is first removed from its parent, because a view can have only one parent.
			if (pagerDatas.get(position % length).getParent() == null) {
				((AyChildViewPager) container).addView(pagerDatas.get(position % length));
			} else {
				((AyChildViewPager) pagerDatas.get(position % length).getParent()).removeView(pagerDatas.get(position % length));
				((AyChildViewPager) container).addView(pagerDatas.get(position % length));
			}

			return pagerDatas.get(position % length);
		}

		/**
		 * Pages are not removed here; instantiateItem detaches a view when its position comes
		 * round again.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		}
	}

	

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}


	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		
	}


	@Override
	public void onPageSelected(int position) {
		// Maps the endless position back to a banner index, which lights its dot and is used by
		// the banner's single-touch handler. Example: position 5 with 2 banners gives 1.
		viewPosition = position % listLunbo.size();
		initPoints(viewPosition);
	}

}
