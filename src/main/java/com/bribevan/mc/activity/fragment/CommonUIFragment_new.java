/*
 * Shows one channel's list, described by the Item passed in the arguments, inside a PullDownView
 * that the host activity owns. Worker threads build page URLs with RequestByHttpGet and post the
 * results to mUIHandler, which checks them, picks an adapter by channel title and updates the
 * footer and header. For each title, the value from getRequestHeader is stored under
 * "<title>_lastModified" in SharedPreferences, and comparing it decides whether a request may use
 * the cached copy; successful loads also stamp "<title>_expiredTime". The calls run in a set
 * order: onCreate reads the arguments, onCreateView inflates and builds the image options, and
 * onActivityCreated sets myApp, calls init and then binds or loads. After that, pull-down
 * (onRefresh) resets page to 1, pull-up (onMore) advances it, and onItemClick opens an activity
 * chosen by the tapped item's type.
 */
package com.bribevan.mc.activity.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.ClickVideoIntentAnotherActivity;
import com.bribevan.mc.activity.ContentActivity_40;
import com.bribevan.mc.activity.ImgContentActivity;
import com.bribevan.mc.activity.LiveAdapter;
import com.bribevan.mc.activity.LiveContentActivity;
import com.bribevan.mc.activity.NewPlayActivity;
import com.bribevan.mc.activity.PullDownView;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.SpecialListActivity;
import com.bribevan.mc.activity.TopicListActivity;
import com.bribevan.mc.activity.viewer.widget.CustomDialog;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.utils.FileUtil;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.AdItem;
import com.bribevan.mc.xmlparser.Block;
import com.bribevan.mc.xmlparser.Item;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as both the pull-down/more listener and the row click listener. The list fields are written
 * by the main thread and read by worker threads, and only mUIHandler swaps the adapters.
 */
@SuppressLint({ "ValidFragment", "NewApi" }) 
public class CommonUIFragment_new extends BaseFragment implements PullDownView.OnPullDownListener, AdapterView.OnItemClickListener{

	// These are the what codes that mUIHandler switches on. 0 to 3 serve plain item channels and 4
	// to 7 are the same stages for block channels (initial load, refresh, more, no network). 8
	// carries the update check posted by onClickRefresh.
	private static final int 		WHAT_DID_LOAD_DATA				=	0;
	private static final int 		WHAT_DID_REFRESH 				= 	1;
	private static final int 		WHAT_DID_MORE 					= 	2;
	private static final int 		WHAT_DID_NOT_CONNECT 			= 	3;
	protected static final int 		WHAT_DID_LOAD_SPECIAL			= 	4;
	protected static final int 		WHAT_DID_REFRESH_SPECIAL		= 	5;
	protected static final int 		WHAT_DID_MORE_SPECIAL			= 	6;
	protected static final int 		WHAT_DID_NOT_CONNECT_SPECIAL	= 	7;
	protected static final int 		WHAT_DID_ISUPDATE				= 	8;
	
	
	
	// Set as the ListView's empty view in init. Its background follows night mode here and in
	// onHiddenChanged.
	private   ImageView emptyView;
	// Descriptor of this channel taken from the arguments. Its title picks the adapter, the URL
	// rule and the message type almost everywhere below.
	public 	  Item 			item;
	// Read only by hasTopPic. With the value "1" that both of these fields start with, its mode
	// tests pass.
	private   String 		picMode 		= 	"1";
	private	  String 		imgLoadMode 	= 	"1";
	// Id of the PullDownView. init looks it up in the host activity, not in this fragment's own
	// view.
	private   int			viewId;
	// When this stays 0, onCreateView inflates nothing and returns null.
	private   int 			layoutId 		= 	0;
	public    ListView 		mListView;
	private   LiveAdapter	mLiveAdapter;
	private   MyListVideoAdapter 	mVideoAdapter;
	private   MyAdapter				mPicAdapter;
	// Rows of a non-block channel. Loads and refreshes replace it whole, more-loading appends to
	// it, and onItemClick indexes it by the row id.
	public 	  List<Item>  	newsList		=	null;
	// Rows of the 精选 and 特供 block channels. It is kept only when the first block's code is empty.
	public	  List<Block> 	specialList		= 	null;
	private   List<Item>    topicList 		= 	null;     // 焦点图List
	
	// The last fetched list, held here until its first code is checked. It is copied into newsList
	// only on success.
	public 	  List<Item>    tempNewsList 	= 	null;
	private   List<Item>    tempTopicList 	= 	null;
	// Set by the handler to first visible position + 1 before each message, and used after an
	// append to scroll back.
	private   int 			pyl 			= 	0;     	  // list列表位置记录
	long lastTime = 0L;
	
	
	private   ProgressDialog 	 progressDialog;
	// Shared singleton loader. MyAdapter uses it with options.
	protected ImageLoader 		 imageLoader 	= ImageLoader.getInstance();
	// Built in onCreateView. It is null until that runs, so adapters created earlier would load
	// without stubs.
	private   DisplayImageOptions options;
	
	// Adapter for block channels. Several handler cases call it without a null check, so it must
	// be bound before those run.
	private   SpecialChannelAdapter  sAdapter;
	private   CommonNewsAdapter     mAdapter;

	// Page number that goes into every URL as "_<page>.xml". Refreshes set it to 1 and onMore
	// increments it before fetching.
	private   int 			page 			= 	1;
	// Opened in onCreateView as "cns_app". It holds the per-title "_lastModified" and
	// "_expiredTime" keys.
	private SharedPreferences    sp 			= 	null;
	// Created lazily on first write and then reused. Every write path ends with a synchronous
	// commit.
	private SharedPreferences.Editor editor = null;
	
	private String  lastModified   			= "";  // 对本地已缓存的request-header缓存值
	private String  serverLastModified 		= "";  // 每次启动时初始化从服务器获取当前request-header值
	private String  channelExpiredTimeKey;         // 相对应栏目的过期时间键
	private String  channelLastModifiedKey;        // 相对应栏目的最后修改时间键
	
	private CustomDialog dialog;          // 视屏播放非wifi网络弹出框
	private boolean isAutoPlayVideo = false;
	private boolean isWifi = true;
	
	
	// Banner that hideMsg shows and fades out when a refresh brought a changed header.
	private TextView showMsg;
	private Animation rotateLeft;
	protected List<AdItem> AdList;
	// The ad picked for this channel in onActivityCreated, or MyApp.defaultAD. It is handed to
	// every CommonNewsAdapter.
	private AdItem advertisment = null;
	// Optional button that opens NewPlayActivity. isOlympicBtnShow sets its listener and
	// visibility.
	private ImageView olympic_buttom;
	
	// Reads layoutId, viewId and item from the arguments, so the fragment must be created with an
	// arguments bundle, because it is dereferenced without a check.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Not retained, so a configuration change builds a fresh instance and every list field
		// starts empty again.
		setRetainInstance(false);
		Bundle bundle = getArguments();
		layoutId = bundle.getInt("layoutId");
		viewId = bundle.getInt("viewId");
		item = (Item) bundle.getSerializable("item");
		
		// Sets the host window's pixel format to translucent, which affects the whole activity,
		// not just this fragment.
		getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = null;
		// Everything below needs the inflated view. With layoutId 0 the fragment has no view and
		// no image options.
		if (layoutId != 0) {
			rootView = inflater.inflate(layoutId, container, false);
			// Block-style titles get 15 px of top and bottom padding. Titles starting with 特供
			// already include 特供0.
			if ("精选".equals(item.getTitle()) || item.getTitle().startsWith("特供") || "精选0".equals(item.getTitle()) || "特供0".equals(item.getTitle())) {
				rootView.setPadding(0, 15, 0, 15);
			}
			
			emptyView = (ImageView) rootView.findViewById(R.id.showEmptyList);
			olympic_buttom = (ImageView) rootView.findViewById(R.id.olympic_buttom1);
			isOlympicBtnShow();
			if (MyApp.nightMode) {
				emptyView.setBackgroundResource(R.drawable.re_get_content_bg2_night);
			}
			showMsg = (TextView) rootView.findViewById(R.id.showMsg);
			// MODE_MULTI_PROCESS makes this handle re-read the file when other processes write the
			// same preferences.
			sp = getActivity().getSharedPreferences("cns_app", Context.MODE_MULTI_PROCESS);
			DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder(); 
			// Item types "pic" and "sp" use the large default picture, or its night variant, for
			// the stub, empty and failed states. All other types use the small stub.
			if ("pic".equals(item.getType()) || "sp".equals(item.getType())) {
				int defaultImg = R.drawable.default_pic_0;
				if(MyApp.nightMode) {
					 defaultImg = R.drawable.default_pic_0_night;
				}
				builder.showStubImage(defaultImg)
			    .showImageForEmptyUri(defaultImg)
			    .showImageOnFail(defaultImg);
			} else {
				builder.showStubImage(R.drawable.ic_stub_item)          // 设置图片下载期间显示的图片  
			    .showImageForEmptyUri(R.drawable.ic_stub_item)  // 设置Uri为空或是错误的时候显示的图片  
			    .showImageOnFail(R.drawable.ic_stub_item); // 图片下载或解码错误时显示的图片  
			}
			  
			// Exactly one cache is requested. Disc caching is used when FileUtil reports an SD
			// card, and memory caching otherwise.
			if (FileUtil.HAS_SD_CARD) {
				builder.cacheOnDisc();// 设置下载的图片是否缓存在SD卡中  
			} else {
				builder.cacheInMemory();// 设置下载的图片是否缓存在内存中
			}
		     
			options = builder.build();// 构建完成
			
		}
		return rootView;
	}
	
	// Always attaches the click listener. Visibility changes only for the 首页 channel: VISIBLE when
	// myApp.isString is "yes" and GONE when it is "no". Any other title or value leaves the
	// layout's own visibility.
	public void isOlympicBtnShow() {
		if(olympic_buttom != null) {
			olympic_buttom.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startActivity(new Intent(getActivity(), NewPlayActivity.class));
					// Called right after startActivity so that the enter animation applies to this
					// transition.
					getActivity().overridePendingTransition(R.anim.tran_next_in, 0);
				}
			});
			if("首页".equals(item.getTitle()) && "yes".equals(myApp.isString)) {
				olympic_buttom.setVisibility(View.VISIBLE);
			} else if ("首页".equals(item.getTitle()) && "no".equals(myApp.isString)) {
				olympic_buttom.setVisibility(View.GONE);
			}
			
		}
		
	}
	// myApp must be set before init and before any adapter is built, because CommonNewsAdapter and
	// the ad lookup read it.
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		myApp = (MyApp) getActivity().getApplication();
		
		init();
		
		// The loop has no break, so the last ad whose channel matches the code
		// (case-insensitively) wins. Example: entries with channels "news" and "NEWS" and item
		// code "news" select the second entry. A blank code matches nothing.
		if (myApp.cacheAdList != null && myApp.cacheAdList.size() > 0) {
			for (int i = 0; i < myApp.cacheAdList.size(); i++) {
				if (item.getCode() != null && item.getCode().trim().length() > 0 && item.getCode().equalsIgnoreCase(myApp.cacheAdList.get(i).getChannal())){
					advertisment = myApp.cacheAdList.get(i);
				}
			}
		}

		if(advertisment == null) {
			advertisment = MyApp.defaultAD;
		}
		
		// Block channels get one immediate request with the cache flag true before falling back to
		// the threaded loader.
		if ("精选".equals(item.getTitle()) || item.getTitle().startsWith("特供")) {
			if (specialList == null || specialList.size() == 0) {
				
				String requestUrl;
				// 精选 builds spreUrl + newslist + "_" + page + ".xml". For example newslist "jx" on
				// page 1 gives spreUrl followed by "jx_1.xml". 特供 uses newslist as a full path and
				// only appends ".xml" when it is missing.
				if ("精选".equals(item.getTitle())) {
					requestUrl = new StringBuilder().append(MyApp.spreUrl)
							.append(item.getNewslist()).append("_").append(page).append(".xml").toString();
				} else {
					requestUrl = item.getNewslist();
					if(!requestUrl.endsWith(".xml")) {
						requestUrl = new StringBuilder().append(requestUrl).append(".xml").toString();
					}
				}
				
				specialList = RequestByHttpGet.doGetBlockList(requestUrl, true);
			}
		
			// An empty or null result falls back to loadData, which retries on a worker thread and
			// posts WHAT_DID_LOAD_SPECIAL.
			if (specialList == null || specialList.size() == 0) {
				loadData();
			} else {
				sAdapter = new SpecialChannelAdapter(getActivity(), sp, specialList, null, myApp);
				mListView.setAdapter(sAdapter);
				mPullDownView.enableAutoFetchMore(true, 1);
				mPullDownView.setShowFooter();
				mPullDownView.setShowHeader();
				sAdapter.notifyDataSetChanged();
			}
		} else {
			// Lists that are already filled are rebound to fresh adapters instead of fetched
			// again. Only empty lists trigger loadData.
			if (newsList == null || newsList.size() == 0) {
				Log.e("MyLog", "--------------lif (newsList == null || newsList.size() == 0) ");
				loadData();
			} else {
				// Adapter choice by title: 视频 gets MyListVideoAdapter, 图片 gets MyAdapter, 直播 gets
				// LiveAdapter, and every other title gets CommonNewsAdapter.
				if ("视频".equals(item.getTitle())) {
						mVideoAdapter = new MyListVideoAdapter(newsList, getActivity(), sp, imageLoader, options);
						mListView.setAdapter(mVideoAdapter);
						mPullDownView.enableAutoFetchMore(true, 1);
						mPullDownView.setShowFooter();
						mPullDownView.mFooterImageView.setVisibility(View.VISIBLE);
						mPullDownView.mFooterLoadingViewRound.setVisibility(View.GONE);
						mPullDownView.setShowHeader();
						mVideoAdapter.notifyDataSetChanged();
				} else if ("图片".equals(item.getTitle())) {
					mPicAdapter = new MyAdapter(getActivity(), newsList);
					mListView.setAdapter(mPicAdapter);
					mPullDownView.enableAutoFetchMore(true, 1);
					mPullDownView.setShowFooter();
					mPullDownView.mFooterImageView.setVisibility(View.VISIBLE);
					mPullDownView.mFooterLoadingViewRound.setVisibility(View.GONE);
					mPullDownView.setShowHeader();
					mPicAdapter.notifyDataSetChanged();
				} else if ("直播".equals(item.getTitle())) {
					mLiveAdapter = new LiveAdapter(newsList, getActivity());
					mListView.setAdapter(mLiveAdapter);
					// The live channel is the only one bound here with automatic fetch-more
					// disabled.
					mPullDownView.enableAutoFetchMore(false, 1);
					mPullDownView.setShowFooter();
					mPullDownView.mFooterImageView.setVisibility(View.VISIBLE);
					mPullDownView.mFooterLoadingViewRound.setVisibility(View.GONE);
					mPullDownView.setShowHeader();
					mLiveAdapter.notifyDataSetChanged();
				} else {
					// The topic list goes to the adapter only when hasTopPic confirms it has a
					// picture. Otherwise null is passed and no header pictures are shown.
					if (hasTopPic()) { 
						mAdapter = new CommonNewsAdapter(getActivity(), newsList, topicList, advertisment, myApp, "首页".equals(item.getTitle()), true);
					} else {   
						mAdapter = new CommonNewsAdapter(getActivity(), newsList, null, advertisment, myApp, "首页".equals(item.getTitle()), true);
					}
					mListView.setAdapter(mAdapter);
					mPullDownView.enableAutoFetchMore(true, 1);
					mPullDownView.setShowFooter();
					mPullDownView.mFooterImageView.setVisibility(View.VISIBLE);
					mPullDownView.mFooterLoadingViewRound.setVisibility(View.GONE);
					mPullDownView.setShowHeader();
					mAdapter.notifyDataSetChanged();
				}
			}
		}
	}
	
	// onItemClick disables the list on every tap. Re-enabling it here lets taps work again once
	// the user returns from the opened activity.
	@Override
	public void onResume(){
		super.onResume();
		mListView.setEnabled(true);
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	private void reloadRead() {
		if (newsList == null || newsList.size() == 0) {
		} else {
			if ("视频".equals(item.getTitle())) {
				mVideoAdapter.setNewList(newsList);
				mVideoAdapter.notifyDataSetChanged();
			} else if ("图片".equals(item.getTitle())) {
				mPicAdapter.setNewList(newsList);
				mPicAdapter.notifyDataSetChanged();
			} else {
				mAdapter.setNewList(newsList);
				mAdapter.notifyDataSetChanged();
			}
		}
		if(specialList == null || specialList.size() <= 0){
			
		}else{
			sAdapter.setBlockList(specialList);
			sAdapter.notifyDataSetChanged();
		}
	}

	// Must run after the host activity's layout contains viewId, because the view is looked up
	// there. It sets mPullDownView and mListView, which nearly every other method uses without a
	// null check.
	private void init() {
		mPullDownView = (PullDownView) getActivity().findViewById(viewId);
		
		mPullDownView.setOnPullDownListener(this);
		mListView = mPullDownView.getListView();
		// emptyView is null when onCreateView inflated nothing, and then no empty view is set.
		if (emptyView != null) {
			mListView.setEmptyView(emptyView);
		}
		
		mListView.setOnItemClickListener(this);
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			int firstVisibleItem = 0;
			int visibleItemCount = 0;
			int position = -1;
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				if (this.firstVisibleItem != firstVisibleItem) {
					this.firstVisibleItem = firstVisibleItem;
				}
				if (this.visibleItemCount != visibleItemCount) {
					this.visibleItemCount = visibleItemCount;
				}
				
			}
		});
	}

	// Only proceeds when the channel descriptor exists. Otherwise it shows a non-cancellable
	// alert.
	private void loadData() {
		if(item != null) {
		    initNewsList();
	    } else {
		    showDialog("初始化数据失败！");
		}
	}
	
	private List<String> channel;
	private void initNewsList2() {
		if(Utils.checkInternetConnect(getActivity())) {
			if (item != null) {
				channel = new ArrayList<String>();
					new Thread(new getNews()).start();
			} else {
				showDialog("初始化数据失败！");
			}
		} else {
			getnewsError(false);
		}
	}
	
	// Checks the network on the calling thread and then does all HTTP work on a new thread.
	// Results reach the main thread only through mUIHandler messages.
	private void initNewsList(){
		boolean b = Utils.checkInternetConnect(getActivity());
		if (b) {
			if (item != null) {
				
				new Thread (){
					public void run() {
						// getFullUrl combines newslist with spreUrl and the "_<page>.xml" suffix.
						// page is read here, on the worker, when the thread runs.
						String requestUrl = RequestByHttpGet.getFullUrl(item.getNewslist(), MyApp.spreUrl, ("_" + page + ".xml"));
						List<Item> topicList = new ArrayList<Item>();
						if ("true".equals(item.getIstopic())) {
							topicList = RequestByHttpGet.doGetTopicList(RequestByHttpGet.getFullUrl(item.getTopic(), MyApp.spreUrl, null));
							// A topic list holding exactly one entry without an image is emptied.
							// Example: [topic with img ""] becomes [], so later checks treat the
							// channel as having no topics.
							if (topicList != null && topicList.size() == 1 && (topicList.get(0).getImg() == null || topicList.get(0).getImg().trim().length() == 0)) {
								topicList.clear();
							}
						}
						
						// Both header values are written to the shared fields, so hideMsg and the
						// handler later compare exactly these values.
						serverLastModified = RequestByHttpGet.getRequestHeader(requestUrl);
						channelLastModifiedKey = new StringBuilder().append(item.getTitle()).append("_lastModified").toString();
						lastModified = sp.getString(channelLastModifiedKey, "");
						
						boolean useCase = true;
						// An empty server header falls back to the stored one. Example: stored "X"
						// and server "" make serverLastModified "X", so the check below matches
						// and the cache is used. With nothing stored, both stay "" and the cache
						// is skipped.
						if(serverLastModified == null || "".equals(serverLastModified)) {
							serverLastModified = lastModified;
						}
						if (lastModified.trim().length() != 0 && lastModified.equals(serverLastModified)) {
							useCase = true;
						} else {
							useCase = false;
						}
						boolean fetched;
						if(item.getTitle().startsWith("特供") || item.getTitle().startsWith("精选")) {
							List<Block> blockList = RequestByHttpGet.doGetBlockList(requestUrl, useCase);
							// An empty list or an empty first code counts as a good fetch. A
							// non-empty first code is the error that the handler later passes to
							// Utils.checkCode.
							fetched = blockList.size() == 0 || "".equals(blockList.get(0).getCode());
							Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_SPECIAL);
							// An extra Block carrying the topic list is appended after the fetched
							// blocks, so one message carries both.
							Block block = new Block();
							block.setTopicList(topicList);
							if (blockList != null) {
								blockList.add(block);
							}
							msg.obj = blockList;
							msg.sendToTarget();
						} else{
							List<Item> newsList = RequestByHttpGet.doGetNewsList(requestUrl, useCase);
							fetched = newsList != null && (newsList.size() == 0 || "".equals(newsList.get(0).getCode()));
							Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA);
							// The payload is a pair: index 0 holds the topics and index 1 holds
							// the items. The WHAT_DID_LOAD_DATA case reads them in that order.
							List<List<Item>> list = new ArrayList<List<Item>>();
							list.add(topicList);
							list.add(newsList);
							msg.obj = list;
							msg.sendToTarget();
						}
						// A changed header is stored after a fetch without an error code. A second
						// load with the same header then uses the cache.
						if (!useCase && fetched && serverLastModified.trim().length() > 0) {
							if (editor == null) {
								editor = sp.edit();
							}
							editor.putString(new StringBuilder().append(item.getTitle()).append("_lastModified").toString(), serverLastModified);
							editor.commit();
						}
					}
				}.start();
			} else {
				showDialog("初始化数据失败！");
			}
		} else {
			// Without a network connection, the matching no-connection message is posted (it
			// resets the footer and header) and a toast is shown.
			if(item.getTitle().startsWith("特供") || item.getTitle().startsWith("精选")) {
				Message msg = mUIHandler.obtainMessage(WHAT_DID_NOT_CONNECT_SPECIAL);
				msg.sendToTarget();
				Toast.makeText(getActivity(), getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
			} else {
				Message msg = mUIHandler.obtainMessage(WHAT_DID_NOT_CONNECT);
				msg.sendToTarget();
				Toast.makeText(getActivity(), getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	// Threaded loader variant. The first run for a title in channel records the title, uses the
	// cache and sets arg1 to 1, so the handler then starts an update check. Later runs use the
	// cache only when the stored and server headers match.
	class getNews implements Runnable {
		private String operation = "";
		public getNews() {
		}
		public getNews(String operation) {
			this.operation = operation;
		}
		@Override
		public void run() {
			boolean refresh = false;
			serverLastModified = RequestByHttpGet.getRequestHeader(RequestByHttpGet.getFullUrl(item.getNewslist(), MyApp.spreUrl, ("_" + page + ".xml")));
			lastModified = sp.getString(new StringBuilder().append(item.getTitle()).append("_lastModified").toString(), "");
			boolean useCase = true;
			if(serverLastModified == null || "".equals(serverLastModified)) {
				serverLastModified = lastModified;
			}
			if (!channel.contains(item.getTitle())) {
				useCase = true;
				Log.d("fragment", item.getTitle());
				channel.add(item.getTitle());
				refresh = true;
			} else {
				if(lastModified.trim().length() != 0 && lastModified.equals(serverLastModified)) {
					useCase = true;
				} else {
					useCase = false;
				}
			}
			
			// The "refresh" operation closes the pull-down header before the list request starts.
			if (operation != null && "refresh".equals(operation)) {
				mPullDownView.RefreshComplete();
			}
			
			String tempUrl = RequestByHttpGet.getFullUrl(item.getNewslist(), MyApp.spreUrl, ("_" + page + ".xml"));
			boolean fetched;
			if (item.getTitle().startsWith("精选") || item.getTitle().startsWith("特供")) {
				List<Block> specialList = RequestByHttpGet.doGetBlockList(tempUrl, useCase);
				fetched = specialList.size() == 0 || "".equals(specialList.get(0).getCode());
				Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_SPECIAL);
				msg.arg1 = refresh ? 1 : 0;
				msg.obj = specialList;
				msg.sendToTarget();
			} else {
				Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA);
				List<List<Item>> list1 = new ArrayList<List<Item>>();
				List<Item> newsList = RequestByHttpGet.doGetNewsList(tempUrl, useCase);
				fetched = newsList != null && (newsList.size() == 0 || "".equals(newsList.get(0).getCode()));
				list1.add(newsList);
				msg.obj = list1;
				msg.sendToTarget();
			}
			// The changed header is stored only after a fetch without an error code.
			if (!useCase && fetched && serverLastModified.trim().length() > 0) {
				if (editor == null) {
					editor = sp.edit();
				}
				editor.putString(new StringBuilder().append(item.getTitle()).append("_lastModified").toString(),
						serverLastModified);
				editor.commit();
			}
		}
	}
	
	// Handler() binds to the looper of the thread that constructs the fragment. Every worker posts
	// here, so all list and view changes run on that thread.
	private Handler mUIHandler = new Handler(){

		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			// Results that arrive after the fragment is detached are dropped here.
			if (getActivity() == null) {
				return;
			}
			// Adapters are created lazily from the current lists so that every case below can call
			// them. Cases that replace the lists build fresh adapters anyway.
			if(mAdapter == null) {
				if (hasTopPic()) {
					mAdapter = new CommonNewsAdapter(getActivity(), newsList, topicList, advertisment, myApp, "首页".equals(item.getTitle()), true);
				} else {
					mAdapter = new CommonNewsAdapter(getActivity(), newsList, null, advertisment, myApp, "首页".equals(item.getTitle()), true);
				}
			}
			
			if("视频".equals(item.getTitle()) && mVideoAdapter == null) {
				mVideoAdapter = new MyListVideoAdapter(new ArrayList<Item>(), getActivity(), sp, imageLoader, options);
			}
			if("图片".equals(item.getTitle()) && mPicAdapter == null) {
				mPicAdapter = new MyAdapter(getActivity(), newsList);
			}
			// Recovers mPullDownView and mListView if a message arrives before init has run.
			if (mPullDownView == null) {
				init();
			}
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			if(mListView != null) {
				// Example: when row 7 is first visible, pyl becomes 8. After an append,
				// setSelectionFromTop(pyl, 0) puts row 8 at the top.
				pyl = mListView.getFirstVisiblePosition() + 1;
			}
			
			switch (msg.what) {
			case WHAT_DID_ISUPDATE :
				Bundle b = msg.getData();
				// A flagged refresh reloads at once. Otherwise non-automatic checks show the
				// refreshing header before the reload starts.
				if(b.getBoolean("refresh")) {
					onRefresh();
				} else {
					if(!b.getBoolean("isAuto")) {
						showProgressHeader(true);
						onRefresh();
					}
				}
				break;
			case WHAT_DID_LOAD_DATA : // 首次初始化加载
				if(msg.obj != null) {
					// The worker always sends a two-element list, so the casts and get(0)/get(1)
					// below rely on that shape.
					List<List<Item>> initList = (List<List<Item>>) msg.obj;
					Log.e("MyLog", "---------initList ====== ==========" + initList + "---------item.getTitle()==" + item.getTitle());
					if (initList != null) {
						tempTopicList = initList.get(0);
						tempNewsList = initList.get(1);
						// New items are accepted only when the first item's code is empty. Topics
						// are replaced only under the same rule on their own first entry, so a
						// failed topic request keeps the previous topics.
						if (tempNewsList != null && tempNewsList.size() > 0 && "".equals(tempNewsList.get(0).getCode())) {
							if (tempTopicList != null && tempTopicList.size() > 0 && "".equals(tempTopicList.get(0).getCode())) {
								topicList = tempTopicList;
							}
							newsList = tempNewsList;
							
							if ("视频".equals(item.getTitle())) {
									mVideoAdapter = new MyListVideoAdapter(newsList, getActivity(), sp, imageLoader, options);
									mListView.setAdapter(mVideoAdapter);
									mPullDownView.enableAutoFetchMore(false, 1);
									mPullDownView.setShowFooter();
									mPullDownView.mFooterImageView.setVisibility(View.VISIBLE);
									mPullDownView.mFooterLoadingViewRound.setVisibility(View.GONE);
									mPullDownView.setShowHeader();
									mVideoAdapter.notifyDataSetChanged();
							} else if ("图片".equals(item.getTitle())) {
								mPicAdapter = new MyAdapter(getActivity(), newsList);
								mListView.setAdapter(mPicAdapter);
								mPullDownView.enableAutoFetchMore(false, 1);
								mPullDownView.setShowFooter();
								mPullDownView.mFooterImageView.setVisibility(View.VISIBLE);
								mPullDownView.mFooterLoadingViewRound.setVisibility(View.GONE);
								mPullDownView.setShowHeader();
								mPicAdapter.notifyDataSetChanged();
							} else if("直播".equals(item.getTitle())) {
								Log.e("MyLog", "-------------newsList.size===" + newsList.size());
								mLiveAdapter = new LiveAdapter(newsList, getActivity());
								mListView.setAdapter(mLiveAdapter);
								mPullDownView.enableAutoFetchMore(false, 1);
								mPullDownView.setShowFooter();
								mPullDownView.mFooterImageView.setVisibility(View.VISIBLE);
								mPullDownView.mFooterLoadingViewRound.setVisibility(View.GONE);
								mPullDownView.setShowHeader();
								mLiveAdapter.notifyDataSetChanged();
							} else {
								if (hasTopPic()) {
									mAdapter = new CommonNewsAdapter(getActivity(), newsList, topicList, advertisment, myApp, "首页".equals(item.getTitle()), true);
								} else {
									mAdapter = new CommonNewsAdapter(getActivity(), newsList, null, advertisment, myApp, "首页".equals(item.getTitle()), true);
								}
								mListView.setAdapter(mAdapter);
								mPullDownView.setShowFooter();
								mPullDownView.mFooterImageView.setVisibility(View.VISIBLE);
								mPullDownView.mFooterLoadingViewRound.setVisibility(View.GONE);
								mPullDownView.setShowHeader();
								mAdapter.notifyDataSetChanged();
							}
							
							// Records the time of this successful load in epoch milliseconds under
							// "<title>_expiredTime".
							channelExpiredTimeKey = new StringBuilder().append(item.getTitle()).append("_expiredTime").toString();
							if(editor == null) {
								editor = sp.edit();
							}
    						editor.putLong(channelExpiredTimeKey, System.currentTimeMillis());
    						editor.commit();
						} else if(tempNewsList != null){
							// On a rejected load, a non-empty list shows the message
							// Utils.checkCode returns for its first code, and an empty list shows
							// the generic network message.
							Toast.makeText(getActivity(), tempNewsList.size() > 0 ? Utils.checkCode(tempNewsList.get(0).getCode()) : "网络连接异常,请稍后再试!", Toast.LENGTH_SHORT).show();
						}
					} else {
						if ("视频".equals(item.getTitle())) {
							mListView.setAdapter(mVideoAdapter);
							mPullDownView.enableAutoFetchMore(false, 1);
							mPullDownView.setHideFooter();
							mPullDownView.setHideHeader();
							mVideoAdapter.notifyDataSetChanged();
						} else if ("图片".equals(item.getTitle())) {
							mListView.setAdapter(mPicAdapter);
							mPullDownView.enableAutoFetchMore(false, 1);
							mPullDownView.setHideFooter();
							mPullDownView.setHideHeader();
							mPicAdapter.notifyDataSetChanged();
						} else if ("直播".equals(item.getTitle())) {
							mListView.setAdapter(mLiveAdapter);
							mPullDownView.enableAutoFetchMore(false, 1);
							mPullDownView.setHideFooter();
							mPullDownView.setHideHeader();
							mLiveAdapter.notifyDataSetChanged();
						}else {
							mListView.setAdapter(mAdapter);
							mPullDownView.enableAutoFetchMore(false, 1);
							mPullDownView.setHideFooter();
							mPullDownView.setHideHeader();
							mAdapter.notifyDataSetChanged();
						}
					}
				}
				break;
			// Same acceptance rule as the initial load, but every accepted refresh builds a new
			// adapter and scrolls the pull view back.
			case WHAT_DID_REFRESH :
			{
				List<List<Item>> refreshList = (List<List<Item>>) msg.obj;
				if (refreshList != null) {
					tempTopicList = refreshList.get(0);
					tempNewsList = refreshList.get(1);
					if (tempNewsList != null && tempNewsList.size() > 0 && "".equals(tempNewsList.get(0).getCode())) {
						if (tempTopicList != null && tempTopicList.size() > 0 && "".equals(tempTopicList.get(0).getCode())) {
							topicList = tempTopicList;
						}
						newsList = tempNewsList;
						if ("视频".equals(item.getTitle())) {
							mVideoAdapter = new MyListVideoAdapter(newsList, getActivity(), sp, imageLoader, options);
							mListView.setAdapter(mVideoAdapter);
							mVideoAdapter.setNewList(newsList);
							// View.setTop exists only from API 11. The check keeps older devices
							// from calling it.
							if (Build.VERSION.SDK_INT > 10) {
								mPullDownView.setTop(0);
							}
							mPullDownView.setShowFooter();
							mPullDownView.mFooterImageView.setVisibility(View.VISIBLE);
							mPullDownView.mFooterLoadingViewRound.setVisibility(View.GONE);
							mPullDownView.setShowHeader();
							mVideoAdapter.notifyDataSetChanged();
						} else if ("图片".equals(item.getTitle())) {
							mPicAdapter = new MyAdapter(getActivity(), newsList);
							mListView.setAdapter(mPicAdapter);
							mPicAdapter.setNewList(newsList);
							if (Build.VERSION.SDK_INT > 10) {
								mPullDownView.setTop(0);
							}
							mPullDownView.setShowFooter();
							mPullDownView.mFooterImageView.setVisibility(View.VISIBLE);
							mPullDownView.mFooterLoadingViewRound.setVisibility(View.GONE);
							mPullDownView.setShowHeader();
							mPicAdapter.notifyDataSetChanged();
						} else if("直播".equals(item.getTitle())) {
							mLiveAdapter = new LiveAdapter(newsList, getActivity());
							mListView.setAdapter(mLiveAdapter);
							mLiveAdapter.setNewList(newsList);
							if (Build.VERSION.SDK_INT > 10) {
								mPullDownView.setTop(0);
							}
							mPullDownView.setShowFooter();
							mPullDownView.mFooterImageView.setVisibility(View.VISIBLE);
							mPullDownView.mFooterLoadingViewRound.setVisibility(View.GONE);
							mPullDownView.setShowHeader();
							mLiveAdapter.notifyDataSetChanged();
						} else {
							if (hasTopPic()) {
								mAdapter = new CommonNewsAdapter(getActivity(), newsList, topicList, advertisment, myApp, "首页".equals(item.getTitle()), true);
							} else {
								mAdapter = new CommonNewsAdapter(getActivity(), newsList, null, advertisment, myApp, "首页".equals(item.getTitle()), true);
							}
							mListView.setAdapter(mAdapter);
							mAdapter.setNewList(newsList);
							if (Build.VERSION.SDK_INT > 10) {
								mPullDownView.setTop(0);
							}
							mPullDownView.setShowFooter();
							mPullDownView.mFooterImageView.setVisibility(View.VISIBLE);
							mPullDownView.mFooterLoadingViewRound.setVisibility(View.GONE);
							mPullDownView.setShowHeader();
							mAdapter.notifyDataSetChanged();
						}
						
						channelExpiredTimeKey = new StringBuilder().append(item.getTitle()).append("_expiredTime").toString();
						if(editor == null) {
							editor = sp.edit();
						}
						editor.putLong(channelExpiredTimeKey, System.currentTimeMillis());
						
						// arg2 0 means this refresh bypassed the cache, so the fetched header
						// becomes the stored one for the next comparison.
						if(msg.arg2 == 0) {
							editor.putString(new StringBuilder().append(item.getTitle()).append("_lastModified").toString(), serverLastModified);
						}
						editor.commit();
						// Runs after the commit. It compares the lastModified field, as read
						// before the fetch, with the new server value to decide whether to show
						// the banner.
						hideMsg();
					} else if(tempNewsList != null && tempNewsList.size() > 0){
						Toast.makeText(getActivity(), Utils.checkCode(tempNewsList.get(0).getCode()), Toast.LENGTH_SHORT).show();
					}
				}
				break;
			}
			case WHAT_DID_LOAD_SPECIAL : // 首次初始化加载
				if(msg.obj != null) {
					List<Block> tempBlockList = (List<Block>) msg.obj;
					if (tempBlockList != null) {
						// The last element may be the topic Block that the loader appended, but
						// acceptance looks only at the first block's code.
						if (tempBlockList != null && tempBlockList.size() > 0 && "".equals(tempBlockList.get(0).getCode())) {
							specialList = tempBlockList;
							sAdapter = new SpecialChannelAdapter(getActivity(), sp, tempBlockList, null, myApp);
							mListView.setAdapter(sAdapter);
							mPullDownView.enableAutoFetchMore(true, 1);
							mPullDownView.setShowFooter();
							mPullDownView.setShowHeader();
							sAdapter.notifyDataSetChanged();
							
							channelExpiredTimeKey = new StringBuilder().append(item.getTitle()).append("_expiredTime").toString();
							if(editor == null) {
								editor = sp.edit();
							}
    						editor.putLong(channelExpiredTimeKey, System.currentTimeMillis());
    						editor.commit();
						} else if(tempBlockList != null && tempBlockList.size() > 0){
							Toast.makeText(getActivity(), Utils.checkCode(tempBlockList.get(0).getCode()), Toast.LENGTH_SHORT).show();
						}
					} else {
							mListView.setAdapter(sAdapter);
							mPullDownView.enableAutoFetchMore(false, 1);
							mPullDownView.setHideFooter();
							mPullDownView.setHideHeader();
							sAdapter.notifyDataSetChanged();
					}
				}
				// arg1 1 comes from getNews after the first load of a title from cache. The fresh
				// data on screen is then followed by an update check.
				if (msg.arg1 == 1) {
					onClickRefresh();
					Log.d("fragment", item.getTitle() + "refresh");
				}
				break;
			case WHAT_DID_REFRESH_SPECIAL : // 下拉刷新
			{
				Log.d("fragment", item.getTitle() + "下拉刷新");
				List<Block> refreshBlockList = (List<Block>) msg.obj;
				if (refreshBlockList != null) {
					// An accepted refresh replaces specialList whole, stamps the expiry time and
					// stores the header when arg2 is 0, just like the item refresh.
					if (refreshBlockList != null && refreshBlockList.size() > 0 && "".equals(refreshBlockList.get(0).getCode())) {
						specialList = refreshBlockList;
						sAdapter = new SpecialChannelAdapter(getActivity(), sp, specialList, null, myApp);
						mListView.setAdapter(sAdapter);
						sAdapter.setBlockList(specialList);
						if (Build.VERSION.SDK_INT > 10) {
							mPullDownView.setTop(0);
						}
						mPullDownView.setShowFooter();
						mPullDownView.setShowHeader();
						mAdapter.notifyDataSetChanged();
						
						channelExpiredTimeKey = new StringBuilder().append(item.getTitle()).append("_expiredTime").toString();
						if(editor == null) {
							editor = sp.edit();
						}
						editor.putLong(channelExpiredTimeKey, System.currentTimeMillis());
						if(msg.arg2 == 0) {
							editor.putString(new StringBuilder().append(item.getTitle()).append("_lastModified").toString(), serverLastModified);
						}
						editor.commit();
						hideMsg();
					}else if(refreshBlockList != null&& refreshBlockList.size() > 0){
						Toast.makeText(getActivity(), Utils.checkCode(refreshBlockList.get(0).getCode()), Toast.LENGTH_SHORT).show();
					}
				}
			}
				break;
			case WHAT_DID_MORE :
			{
				List<Item> addList = (List<Item>) msg.obj;
				// A null or empty page, or one whose first code is non-empty, ends paging.
				// Fetching stops and the footer shows 已显示全部内容 with its icons hidden.
				if (addList == null || addList.size() == 0) {
					mPullDownView.mIsFetchMoreing = false;
					mPullDownView.mFooterTextView.setText("已显示全部内容");
					mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
					mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
				} else {
					if ("".equals(addList.get(0).getCode())) {
						// Items already present (by equals) are skipped. Example: when page 2
						// returns [a, b] and a is already listed, only b is appended.
						for (int i = 0; i < addList.size(); i++) {
							if (!newsList.contains(addList.get(i))) {
								newsList.add(addList.get(i));
							}
							
						}
						if ("视频".equals(item.getTitle())) {
							mVideoAdapter.setNewList(newsList);
							mVideoAdapter.notifyDataSetChanged();
						} else if ("图片".equals(item.getTitle())) {
							mPicAdapter.setNewList(newsList);
							mPicAdapter.notifyDataSetChanged();
						} else if ("直播".equals(item.getTitle())) {
							mLiveAdapter.setNewList(newsList);
							mLiveAdapter.notifyDataSetChanged();
						}else {
							mAdapter.setNewList(newsList);
							mAdapter.notifyDataSetChanged();
						}
						// Restores the position recorded in pyl, since setNewList plus notify may
						// move the list.
						mListView.setSelectionFromTop(pyl, 0);
					} else {
						mPullDownView.mIsFetchMoreing = false;
						mPullDownView.mFooterTextView.setText("已显示全部内容");
						mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
						mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
					}
				}
				break;
			}
			case WHAT_DID_MORE_SPECIAL :
			{
				List<Block> addList = (List<Block>) msg.obj;
				if (addList == null || addList.size() == 0) {
					mPullDownView.mIsFetchMoreing = false;
					mPullDownView.mFooterTextView.setText("已显示全部内容");
					mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
					mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
				} else {
					if ("".equals(addList.get(0).getCode())) {
						// Blocks are appended without a duplicate check, unlike items.
						specialList.addAll(addList);
						sAdapter.setBlockList(specialList);
						sAdapter.notifyDataSetChanged();
						mListView.setSelectionFromTop(pyl, 0);
					} else {
						mPullDownView.mIsFetchMoreing = false;
						mPullDownView.mFooterTextView.setText("已显示全部内容");
						mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
						mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
					}
				}
				break;
			}
			case WHAT_DID_NOT_CONNECT_SPECIAL : // 无网络
				// Rebinds the current block adapter and hides the footer and header, so a failed
				// load leaves whatever was shown before.
				mListView.setAdapter(sAdapter);
				mPullDownView.enableAutoFetchMore(false, 1);
				mPullDownView.setHideFooter();
				mPullDownView.setHideHeader();
				mAdapter.notifyDataSetChanged();
				break;
			case WHAT_DID_NOT_CONNECT : // 无网络
				// Ends the footer's loading state for plain channels.
				mPullDownView.notifyDidMore();
				if (!"视频".equals(item.getTitle()) && !"图片".equals(item.getTitle()) && "直播".equals(item.getTitle())) {
				}
				break;
			default :
				break;
			}
		}
		
	};
	
	// Builds a modal alert with a single confirm button and no cancel via back.
	private void showDialog(String msg) {
		new AlertDialog.Builder(getActivity()).setTitle("信息提示").setMessage(msg)
				.setPositiveButton("确定", null).setCancelable(false)
				.show();
	}
	
	// Returns true only when the item's istopic is "true", the topic list is non-empty, picMode is
	// "1", imgLoadMode is "1" or is "3" on Wi-Fi, and the first topic has a non-blank img. Any
	// other case returns false.
	public boolean hasTopPic() {
		boolean hasTopPic = false;
		
		if ( (item != null && topicList != null) &&
				("true".equals(item.getIstopic()) && topicList.size() != 0 && "1".equals(picMode))) {
			if (("1".equals(imgLoadMode)) || ("3".equals(imgLoadMode) && Utils.isWifiConnected(getActivity())) && topicList.size() != 0) {
				if(topicList.get(0).getImg() != null && topicList.get(0).getImg().trim().length() > 0) {
					hasTopPic = true;
				} else {
					hasTopPic = false;
				}
			}
		}
		return hasTopPic;
	}
	
	// Parses "yyyy-MM-dd HH:mm:ss" and takes whole minutes since then. Example: 25 minutes ago
	// gives "25分钟前 ", and under 1 minute gives "1分钟内 ". From 60 minutes on, the result is 今日 or 昨日
	// plus HH:mm, or else MM-dd HH:mm. Text that does not parse returns "".
	public static String timeCompare(String time_news) {
		String retime = "";
		Date d = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 格式化时间格式
		DateFormat df = new SimpleDateFormat("MM-dd HH:mm");
		DateFormat df2 = new SimpleDateFormat("HH:mm");

		Date begin;
		try {
			begin = sdf.parse(time_news);
			// Integer division drops partial minutes, so 59 min 59 s still counts as 59 and stays
			// on the relative branch.
			long minute1 = (d.getTime() - begin.getTime()) / 1000 / 60; // 分钟
			if (minute1 < 60) {
				if (minute1 == 0) {
					retime = "1分钟内 ";
				} else {
					retime = minute1 + "分钟前 ";
				}
			} else {
				if (isToday(begin)) {
					retime = "今日 " + df2.format(begin);
				} else if (isYesterday(begin)) {
					retime = "昨日 " + df2.format(begin);
				} else {
					retime = df.format(begin);
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return retime;
	}
	// 判断是否是昨天
	public static boolean isYesterday(Date date) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DATE, c.get(Calendar.DATE) - 1);
		Date today = c.getTime();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(today).equals(format.format(date));
	}

	// 判断是否是今天
	public static boolean isToday(Date date) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DATE, c.get(Calendar.DATE));
		Date today = c.getTime();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(today).equals(format.format(date));
	}

	/**
	 * 进入应用点刷新检查后台文件是否已更新的接口
	 */
	public void onClickRefresh() {
		onClickRefresh(false);
	}
	// Worker thread that fetches the current header for the page URL and stores both header values
	// in the shared fields. It then posts WHAT_DID_ISUPDATE with the refresh and isAuto flags in a
	// Bundle, and the handler decides whether to reload and whether to show the refreshing header
	// first.
	public void onClickRefresh(boolean isAuto) {
		new Thread(new Runnable() {
			public void run() {
				boolean isRefresh = true;
				if (item != null) {
					serverLastModified = RequestByHttpGet.getRequestHeader(RequestByHttpGet.getFullUrl(item.getNewslist(), MyApp.spreUrl, ("_" + page + ".xml")));
					channelLastModifiedKey = new StringBuilder().append(item.getTitle()).append("_lastModified").toString();
					lastModified = sp.getString(channelLastModifiedKey, "");
					
					if(serverLastModified == null || "".equals(serverLastModified)) {
						serverLastModified = lastModified;
					}
					if("".equals(lastModified)) {
						isRefresh = true;
					} else if(lastModified.equals(serverLastModified)) {
						isRefresh = true;
					} else {
						isRefresh = true;
					}
					Message msg = mUIHandler.obtainMessage(WHAT_DID_ISUPDATE);
					Bundle b = new Bundle();
					b.putBoolean("refresh", isRefresh);
					b.putBoolean("isAuto", isAuto);
					msg.setData(b);
					msg.sendToTarget();
				}
			}
		}).start();
	}
	
	// Refresh path built on getNews: it resets to page 1 and scrolls to the top on the calling
	// thread, or reports the missing network through getnewsError.
	public void onRefresh2() {
		Log.e("MyLog", "--------------onRefresh2()");
		boolean b = false;
		// isAdded guards getActivity, which is null once the fragment is detached. A detached
		// fragment is then treated as offline.
		if(isAdded()) {
			b = Utils.checkInternetConnect(getActivity());
		}
		if(b) {
			page = 1;
			mListView.setSelection(0);
			new Thread(new getNews("refresh")).start();
		} else {
			getnewsError(true);
		}
	}

	// Pull-down callback. It first restores the footer text, which a previous "end of content"
	// state may have replaced, then resets page to 1 and scrolls to the top before the worker
	// reads page.
	@Override
	public void onRefresh() {
		Log.e("MyLog", "--------------onRefresh()--------");
		mPullDownView.mFooterTextView.setText("上拉加载更多");
		boolean b = false;
		if(isAdded()) {
			b = Utils.checkInternetConnect(getActivity());
		}
		if(b) {
			page = 1;
			mListView.setSelection(0);
		 
			new Thread() {
				public void run() {
					String requestUrl = RequestByHttpGet.getFullUrl(item.getNewslist(), MyApp.spreUrl, "_" + page + ".xml");
					Log.e("MyLog", "url" + requestUrl );
					boolean useCache = false;
					List<Item> topicList = new ArrayList<Item>();
					// Topics are fetched and trimmed the same way as in initNewsList, so a single
					// image-less topic is dropped here too.
					if ("true".equals(item.getIstopic())) {
						topicList = RequestByHttpGet.doGetTopicList(RequestByHttpGet.getFullUrl(item.getTopic(), MyApp.spreUrl, null));
						if (topicList != null && topicList.size() == 1 && (topicList.get(0).getImg() == null || topicList.get(0).getImg().trim().length() == 0)) {
							topicList.clear();
						}
					}
					List<Item> newsList = null;
					List<Block> blockList = null;
					serverLastModified = RequestByHttpGet.getRequestHeader(requestUrl);
					lastModified = sp.getString(new StringBuilder().append(item.getTitle()).append("_lastModified").toString(), "");
					Log.e("MyLog", "serverLastModified" + serverLastModified + "lastModified" + lastModified);
					if(serverLastModified == null || "".equals(serverLastModified)) {
						serverLastModified = lastModified;
					}
					if(lastModified.trim().length() == 0 || !lastModified.equals(serverLastModified)) {
						useCache = false;
					}
					
					if(item.getTitle().startsWith("特供") || item.getTitle().startsWith("精选")) {
						blockList = RequestByHttpGet.doGetBlockList(requestUrl, useCache);
					} else {
						newsList = RequestByHttpGet.doGetNewsList(requestUrl, useCache);
					}
						mPullDownView.RefreshComplete();
					// 精选, 精选0 and titles starting with 特供 post the block message with a Block
					// holding the topics appended. All other titles post the item pair, with
					// topics at index 0.
					if (!"精选".equals(item.getTitle()) && !item.getTitle().startsWith("特供") && !"精选0".equals(item.getTitle())) {
						Message msg = mUIHandler.obtainMessage(WHAT_DID_REFRESH);
						List<List<Item>> list = new ArrayList<List<Item>>();
						list.add(topicList);
						list.add(newsList);
						msg.obj = list;
						// arg2 tells the handler whether this refresh used the cache. Only 0 makes
						// the handler store the fetched header.
						msg.arg2 = useCache ? 1 : 0;
						msg.sendToTarget();
					} else {
						Message msg = mUIHandler.obtainMessage(WHAT_DID_REFRESH_SPECIAL);
						Block block = new Block();
						block.setTopicList(topicList);
						if (blockList != null) {
							blockList.add(block);
						}
						msg.obj = blockList;
						msg.arg2 = useCache ? 1 : 0;
						msg.sendToTarget();
					}
				}
			}.start();
		} else {
			// Offline refresh also resets page and closes the header. The toast is shown only
			// while the fragment is still attached.
			if("精选".equals(item.getTitle()) || item.getTitle().startsWith("特供") || "精选0".equals(item.getTitle())) {
				page = 1;
				mPullDownView.RefreshComplete();
				Message msg = mUIHandler.obtainMessage(WHAT_DID_NOT_CONNECT_SPECIAL);
				msg.sendToTarget();
				if(isAdded()) {
					Toast.makeText(getActivity(), getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
				}
			} else {
				page = 1;
				mPullDownView.RefreshComplete();
				Message msg = mUIHandler.obtainMessage(WHAT_DID_NOT_CONNECT);
				msg.sendToTarget();
				if(isAdded()) {
					Toast.makeText(getActivity(), getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	
	@Override
	public void onMore() {
		boolean b = Utils.checkInternetConnect(getActivity());
		if(b) {
			// page is incremented on the main thread and copied into morePage, so the worker
			// requests the intended page even if a refresh resets page in the meantime.
			page++;   // 加载下一页
			final int morePage = page;
			mPullDownView.setShowFooter();
			new Thread() {
				public void run() {
					String requestUrl = RequestByHttpGet.getFullUrl(item.getNewslist(), MyApp.spreUrl, ("_" + morePage + ".xml"));
					Log.d("MyLog", "" + requestUrl);
					// Both block branches request without cache and post WHAT_DID_MORE_SPECIAL.
					// Plain channels post WHAT_DID_MORE with the raw item list.
					if("精选".equals(item.getTitle())) {
						List<Block> blockList = RequestByHttpGet.doGetBlockList(requestUrl, false);
						// The footer's loading state ends before the message is posted, whatever
						// the result.
						mPullDownView.notifyDidMore();
						Message msg = mUIHandler.obtainMessage(WHAT_DID_MORE_SPECIAL);
						msg.obj = blockList;
						msg.sendToTarget();
					} else if (item.getTitle().startsWith("特供") || "精选0".equals(item.getTitle())) {
						List<Block> blockList = RequestByHttpGet.doGetBlockList(requestUrl, false);
						mPullDownView.notifyDidMore();
						Message msg = mUIHandler.obtainMessage(WHAT_DID_MORE_SPECIAL);
						msg.obj = blockList;
						msg.sendToTarget();
					} else {
						List<Item> list = RequestByHttpGet.doGetNewsList(requestUrl, false);
						mPullDownView.notifyDidMore();
						Message msg = mUIHandler.obtainMessage(WHAT_DID_MORE);
						msg.obj = list;
						msg.sendToTarget();
					}
				}
			}.start();
		} else {
			mPullDownView.notifyDidMore();
			if("精选".equals(item.getTitle()) || item.getTitle().startsWith("特供") || "精选0".equals(item.getTitle())) {
				Message msg = mUIHandler.obtainMessage(WHAT_DID_NOT_CONNECT_SPECIAL);
				msg.sendToTarget();
			} else {
				Message msg = mUIHandler.obtainMessage(WHAT_DID_NOT_CONNECT);
				msg.sendToTarget();
			}
			Toast.makeText(getActivity(), getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
		}
	}
	
	// Does nothing when the server header is empty. When nothing was stored, or the stored header
	// differs, the banner fades out over 3 s. Setting lastModified to the server value afterwards
	// keeps a repeat call with the same header from showing it again.
	private void hideMsg(){
		if("".equals(serverLastModified)) {
			return;
		}
		if ("".equals(lastModified) || !lastModified.equals(serverLastModified)) {
			showMsg.setVisibility(View.VISIBLE);
			  AlphaAnimation alp = new AlphaAnimation(1, 0);
	 		  alp.setDuration(3000);
	 		  showMsg.setAnimation(alp);
	 		  alp.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
					
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					// The view is hidden once the fade ends, since the animation alone leaves it
					// VISIBLE.
					showMsg.setVisibility(View.INVISIBLE);
				}
			 });
		}
		lastModified = serverLastModified;
		
	}
	
	// Row adapter for the 图片 channel: a title plus one full-width picture in a 16:9 box, with rows
	// recycled through ViewHolder tags.
	class MyAdapter extends BaseAdapter {
		
		LayoutInflater mInflater;
		List<Item> list;
		Context context;
		boolean flag = true;
		private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
		public MyAdapter(Context context, List<Item> list) {
			this.list = list;
			this.context = context;
			mInflater = LayoutInflater.from(context);
		}
		
		/**
		 * Only swaps the reference. Callers must call notifyDataSetChanged afterwards.
		 */
		public void setNewList(List<Item> newList) {
			this.list = newList;
		}
		
		public int getCount() {
			return this.list != null ? this.list.size() : 0;
		}

		public Object getItem(int location) {
			return this.list != null ? this.list.get(location) : null;
		}

		public long getItemId(int position) {
			return position;
		}
		
		public View getView(int position, View convertView, ViewGroup parent) {
			
			final ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.list_pic_item_new, null);
				holder.title = (TextView) convertView.findViewById(R.id.title);
				holder.rl_pic_layout = (RelativeLayout) convertView.findViewById(R.id.rl_list_pic_item_layout);
				holder.newsPic = (ImageView) convertView.findViewById(R.id.newsPic);
				// The size is computed once when a row is inflated. Recycled rows keep the layout
				// params they already have.
				holder.laParams = (android.widget.RelativeLayout.LayoutParams) holder.newsPic.getLayoutParams();
				holder.laParams = resetListPicSize(holder.laParams);
				holder.newsPic.setLayoutParams(holder.laParams);
				holder.newsPic.setScaleType(ImageView.ScaleType.FIT_XY);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.title.setText(list.get(position).getTitle());
			// Uses the fragment's options and a shared fade-in listener, so only the first load of
			// each URL animates.
			imageLoader.displayImage(list.get(position).getImg(), holder.newsPic,options,animateFirstListener);
			
			// Colours are set on every bind because a recycled row may have been bound under the
			// other mode.
			if(MyApp.nightMode){
				holder.title.setTextColor(getResources().getColor(R.color.newstitle_nightMode));
				holder.rl_pic_layout.setBackgroundColor(getResources().getColor(R.color.nightModeBackground));
				convertView.setBackgroundColor(Color.parseColor("#202020"));
			} else{
				holder.title.setTextColor(getResources().getColor(R.color.newstitle));
				holder.rl_pic_layout.setBackgroundColor(getResources().getColor(R.color.white));
				convertView.setBackgroundColor(Color.parseColor("#e4e4e4"));
			}
			return convertView;
			
		}
	}
	// Holder cached in each row's tag. MyAdapter fills title, newsPic, laParams and rl_pic_layout.
	class ViewHolder {
		private TextView title;
		private ImageView newsPic;
		private ImageView videoIcon;
		private ImageView videoIconsmall;
		private TextView content;
		private TextView pubtime;
		private TextView duration;
		private TextView pageView;
		private RelativeLayout news_item_layout;
		private RelativeLayout justRelease_layout;
		private RelativeLayout.LayoutParams laParams;
		private RelativeLayout rl_pic_layout;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Disabled before any checks so that repeated taps cannot open the next screen twice.
		// onResume enables the list again.
		mListView.setEnabled(false);
		// Block channels are not handled here, and a negative id comes from a header or footer
		// row, so both return early.
		if(("精选".equals(item.getTitle()) || item.getTitle().startsWith("特供") || id < 0) == true) {
			return;
		}
		
		// The row id is used as an index into newsList, so the bound adapter's ids must match
		// positions in newsList.
		int index = (int) id;
		final Item news = newsList.get(index);
		String zwUrl = news.getUrl();                                       // 文章URL
		// The read URL and title view go into MyApp statics, where other screens can see what was
		// opened last.
		MyApp.readedNewsUrl = zwUrl;
		MyApp.tvReadedTitle = (TextView) view.findViewById(R.id.title);
		String zwType = news.getType();
		String ticonUrl = news.getTIcon();
		zwUrl = RequestByHttpGet.getFullUrl(zwUrl, MyApp.preZwUrl, null);
		Intent intent=new Intent();
		if ("zw".equals(zwType)) { // 对应内容类型为普通文章
			intent.putExtra("newslist", (Serializable)newsList);
			intent.putExtra("index", index);
			// A zw article with a non-blank video URL opens a player. Icons ending in rio2016.png
			// go to NewPlayActivity. Otherwise network types 4 and 0, or a dialog that was already
			// shown, open the video screen directly, and anything else shows the data-usage dialog
			// first.
			if(!(newsList.get(index).getVideoUrl() == null) && newsList.get(index).getVideoUrl().trim().length() > 0){
				if (ticonUrl != null && ticonUrl.trim().length() > 0 && ticonUrl.endsWith("rio2016.png")) {
					intent.setClass(getActivity(), NewPlayActivity.class);
					startActivity(intent);
				}else{
					MyApp.isNewsToContentVideo = true;
					int type = Utils.getNetWorkType(getActivity()); 
					if(type == 4 || type == 0 || !MyApp.isShowVideoDialog){
						intent.setClass(getActivity(), ClickVideoIntentAnotherActivity.class);
						startActivity(intent);
					}else {
						// The flag is cleared before the dialog shows, so later taps go straight
						// to playback while it stays false.
						MyApp.isShowVideoDialog = false;
						dialog = new CustomDialog(getActivity(), 280, 280, R.layout.reg_dialog,R.style.Theme_dialog);
			    		Window dialogWindow = dialog.getWindow();
			    		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			    		lp.gravity = Gravity.CENTER;
			    		dialogWindow.setAttributes(lp);
			    		dialog.show();
			    		TextView tv_num = (TextView)dialog.findViewById(R.id.tv_reg_dialog_num);
			    		tv_num.setVisibility(View.GONE);
			    		TextView tv_title = (TextView)dialog.findViewById(R.id.tv_reg_dialog_title);
			    		tv_title.setText("流量提示");
			    		TextView tv_content = (TextView)dialog.findViewById(R.id.tv_reg_dialog_content);
			    		tv_content.setText("未连接wifi网络，在线播放会消耗您的手机流量。");
			    		TextView tv_cancel = (TextView)dialog.findViewById(R.id.tv_button_reg_cancel);
			    		tv_cancel.setOnClickListener(new View.OnClickListener() {
			    			@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
			    		});
			    		TextView tv_confirm = (TextView)dialog.findViewById(R.id.tv_button_reg_confirm);
			    		tv_confirm.setText("播放");
			    		tv_confirm.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								// The intent already carries the list and index. Only the target
								// class is set when the user confirms.
								intent.setClass(getActivity(), ClickVideoIntentAnotherActivity.class);
								startActivity(intent);
							}
						});
					}
				}
			}else if( (ticonUrl != null && ticonUrl.endsWith("special.png")) || zwUrl.contains("wap.shtml") || (ticonUrl != null && ticonUrl.endsWith("redian.png"))){
				MyApp.isSpecialInZw = true;
				intent.setClass(getActivity(), ContentActivity_40.class);
	    		startActivity(intent);
			}else if(ticonUrl != null && ticonUrl.endsWith("rio2016.png")){
				intent.setClass(getActivity(), NewPlayActivity.class);
				startActivity(intent);
			}else{
				intent.setClass(getActivity(), ContentActivity_40.class);
	    		startActivity(intent);
			}
		} else if("list".equals(zwType)) { // 对应内容类型为专题
			intent.putExtra("topicUrl", news.getUrl());
			intent.setClass(getActivity(), TopicListActivity.class);
			startActivity(intent);
		} else if("block".equals(zwType)) {
			intent.putExtra("url", news.getUrl());
			intent.putExtra("title", news.getTitle());
			intent.setClass(getActivity(), SpecialListActivity.class);
			startActivity(intent);
		}else if("spzb".equals(zwType)) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("news", news);
			intent.putExtras(bundle);
			intent.setClass(getActivity(), LiveContentActivity.class);
			startActivity(intent);
		}  else { // 对应内容类型为图集
			intent.putExtra("zwUrl", zwUrl);
			intent.setClass(getActivity(), ImgContentActivity.class);
			startActivity(intent);
		}
	}
	
	// Pushes the current lists into the existing adapters without fetching. The adapter for this
	// title must already exist.
	public void reloadData() {
		if (specialList != null && specialList.size() != 0) {
			sAdapter.setBlockList(specialList);
			sAdapter.notifyDataSetChanged();
		}
		if (newsList != null && newsList.size() != 0) {
			if ("视频".equals(item.getTitle())) {
				mVideoAdapter.setNewList(newsList);
				mVideoAdapter.notifyDataSetChanged();
			} else if ("图片".equals(item.getTitle())) {
				mPicAdapter.setNewList(newsList);
				mPicAdapter.notifyDataSetChanged();
			} else if ("直播".equals(item.getTitle())) {
				mLiveAdapter.setNewList(newsList);
				mLiveAdapter.notifyDataSetChanged();
			} else {
				mAdapter.setNewList(newsList);
				mAdapter.notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * 重设视屏和图片博客列表图片尺寸比例
	 */
	public RelativeLayout.LayoutParams resetListPicSize(RelativeLayout.LayoutParams laParams) {
		laParams.width = (int)MyApp.screenWith;
		laParams.height = (int)(MyApp.screenWith * 9) / 16;
		return laParams;
	}
	/**
	 * 重设视屏和图片博客列表图片尺寸比例
	 */
	public RelativeLayout.LayoutParams resetListVideoPicSize(RelativeLayout.LayoutParams laParams) {
		int density = Double.valueOf(MyApp.screenWith * 422 / 480.0).intValue();
		laParams.width = density;
		laParams.height = density * 2 / 3;
		return laParams;
	}
	
	// Spinner dialog whose cancel does nothing extra. The handler dismisses it at the start of
	// every message.
	private void showProgressDialog(String msg) {
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(msg);
		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});
		progressDialog.show();
	}
	
	// With true, forces the list header into its refreshing look (full padding, round progress,
	// 正在刷新...). false changes nothing.
	void showProgressHeader(boolean isShowHeader) {
		if (mPullDownView == null) init();
		if(isShowHeader) {
			mPullDownView.mListView.headView.setPadding(0, 0, 0, 0);
			mPullDownView.mListView.lastUpdatedTextView.setVisibility(View.GONE);
			mPullDownView.mListView.arrowImageView.setVisibility(View.GONE);
			mPullDownView.mListView.progressBarRound.setVisibility(View.VISIBLE);
			mPullDownView.mListView.tipsTextview.setText("正在刷新...");
		}
	}
	
	// The static, synchronized list is shared by every listener in the process. Each URI fades in
	// over 500 ms only on its first successful load, and the list grows by one entry per distinct
	// URI.
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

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
		
	// Removes all whitespace, including tabs and line breaks. Example: "a b\n" becomes "ab". Null
	// input returns "".
	private String replaceBlank(String text) {
		String dest = "";
		if (text != null) {
			Pattern p = Pattern.compile("\\s*|\t|\r|\n");
			Matcher m = p.matcher(text);
			dest = m.replaceAll("");
		}
		return dest;
	}

	// Shared offline path. A refresh also resets page and closes the header. The no-connection
	// message matches the channel kind, and a refresh shows the toast only while the fragment is
	// attached.
	private void getnewsError(boolean isRefresh) {
		if(isRefresh) {
			page = 1;
			mPullDownView.RefreshComplete();
		}
		Message msg = null;
		if ("精选".equals(item.getTitle()) || item.getTitle().startsWith("特供") || "精选0".equals(item.getTitle())) {
			msg = mUIHandler.obtainMessage(WHAT_DID_NOT_CONNECT_SPECIAL);
		} else {
			msg = mUIHandler.obtainMessage(WHAT_DID_NOT_CONNECT);
		}
		msg.sendToTarget();
		if(!isRefresh || isAdded()) {
			Toast.makeText(getActivity(), getString(R.string.errorNetMsg),
					Toast.LENGTH_SHORT).show();
		}
	}
	
	

	// Night mode may have changed while the fragment was hidden, so showing it again reapplies the
	// pull view, empty view and root colours.
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			if (mPullDownView != null) {
				mPullDownView.nightMode(MyApp.nightMode);
			}
			if(MyApp.nightMode){
				emptyView.setBackgroundResource(R.drawable.re_get_content_bg2_night);
				getView().setBackgroundColor(Color.parseColor("#202020"));
			} else {
				emptyView.setBackgroundResource(R.drawable.re_get_content_bg2);
				getView().setBackgroundColor(Color.parseColor("#f8f8f8"));
			}
		}
	}
	
}
