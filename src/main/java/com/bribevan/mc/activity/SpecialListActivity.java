/*
 * Shows a paged list of blocks for one channel, read from an XML address built from the intent's
 * "url" extra and a page number. Loads run on worker threads. Each compares the server's header
 * value with the one saved under title + "_lastModified" to choose the cached or the fresh copy,
 * then posts the list to mUIHandler, which rebuilds or extends the adapter on the main thread.
 * Pull-to-refresh goes back to page 1, and pull-for-more fetches the next page and appends it.
 * Without network, the cache file (or nothing) is shown with a toast. lastModified and
 * serverLastModified are shared by the threads, the handler and hideMsg.
 */
package com.bribevan.mc.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.fragment.SpecialChannelAdapter;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttp;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.utils.FileCacheUtil;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Block;

import java.io.File;
import java.text.ParseException;
import java.util.List;

public class SpecialListActivity extends BaseActivity implements PullDownView.OnPullDownListener{

	private ImageButton returnBtn;
	private ListView listView;
	private String requestUrl;
	private SpecialChannelAdapter myAdapter;
	private ImageView emptyView;
	private SharedPreferences sp = null;
	private SharedPreferences.Editor editor = null;
	private String channelLastModifiedKey;
	private String channelExpiredTimeKey;
	private String lastModified = "";
	private String serverLastModified = "";
	private TextView showMsg;
	/**
	 * Row to scroll back to after a page is appended: the first visible position plus one,
	 * recorded each time mUIHandler handles a message.
	 */
	private int pyl = 0;
	public List<Block> specialList = null;  //定义全局的区块数据
	private String title = "";
	public PullDownView mPullDownView;
	
	private String url = null;   //区块网络地址
	/**
	 * Only onMore advances this, before its request; onRefresh sets it back to 1, so the next
	 * onMore asks for page 2.
	 */
	private int page = 1;     //请求页码
	
	/**
	 * Message codes switched on in mUIHandler; a NO_CONNECT message may carry a parsed cached list
	 * or null.
	 */
	protected static final int NO_CONNECT = 0x01;
	protected static final int LOAD_SPECIAL = 0x02;
	protected static final int MORE_SPECIAL = 0x03;
	protected static final int REFRESH_SPECIAL = 0x04;
	private boolean resumeRefreshFlag = false;//记录onResume()时是否开启自动刷新
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.special_model_test);
		//获取跳转界面传过来的请求url
		requestUrl = getIntent().getStringExtra("url");
		if(requestUrl.startsWith("http")){
			url = requestUrl + "_" + page + ".xml";   
		}else{
			url = MyApp.spreUrl + requestUrl + "_" + page + ".xml";   
		}
		title = getIntent().getStringExtra("title");
		returnBtn = (ImageButton) findViewById(R.id.ib_model_test_returnBtn);
		returnBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		emptyView = (ImageView) findViewById(R.id.showEmptyList_special);
		if(MyApp.nightMode){
			emptyView.setBackgroundResource(R.drawable.re_get_content_bg2_night);
		}
		showMsg = (TextView) findViewById(R.id.showMsg);
		//得到SharedPreferences对象，Mode_mulit_process表示支持多进程
		sp = getSharedPreferences("cns_app", MODE_MULTI_PROCESS);
		//初始化控件
		init();
		//加载数据
		getModelData();
	}
	
	/**
	 * 网络请求数据方法
	 */
	private void getModelData(){
		// With network, the header check and fetch run off the main thread; without it, the cached
		// copy of the page 1 address is parsed right here.
		boolean hasNetwork = Utils.checkInternetConnect(getApplicationContext());  //判断是否有网
		//如果有网就请求网络数据，否则获取缓存文件内容
		if(hasNetwork){
			new Thread(){
				public void run() {
					//获取服务区lastModified
					serverLastModified = RequestByHttpGet.getRequestHeader(url);
					// 取出本地区块的lastModified
					channelLastModifiedKey = title + "_lastModified";
					// Read on the worker thread; it is empty when nothing was ever stored for this
					// title.
					lastModified = sp.getString(channelLastModifiedKey, "");// 取值
					// When the header request gives nothing, the saved value is used instead, so a
					// stored value leads straight to the cache path below.
					if (serverLastModified == null || "".equals(serverLastModified)) {
						serverLastModified = lastModified;
					}
					// The cached copy is read (true) only when a value was stored and it equals
					// the server's. E.g. stored "A" and server "A" read the cache; server "B"
					// fetches from the network and, if that succeeds, saves "B".
					List<Block> blockList;
					/* 有缓存的时候*/
					if (lastModified.trim().length() != 0 && lastModified.equals(serverLastModified)) {
						// 先加载本地缓存数据显示给用户
						blockList = RequestByHttpGet.doGetBlockList(url, true);
					} else {
						// 先加载网络数据显示给用户
						blockList = RequestByHttpGet.doGetBlockList(url, false);
						// 写入本地
						if (blockList != null && (blockList.size() == 0 || "".equals(blockList.get(0).getCode()))
								&& serverLastModified.trim().length() > 0) {
							if (editor == null)
								editor = sp.edit();
							// The new header is saved after the network fetch, and only when
							// that fetch returned a list without an error code.
							channelLastModifiedKey = title + "_lastModified";
							editor.putString(channelLastModifiedKey, serverLastModified);
							editor.commit();
						}
					}
					// The list, which may be null, is handed to the main thread because only that
					// thread may touch the views.
					Message msg = mUIHandler.obtainMessage(LOAD_SPECIAL);
					msg.obj = blockList;
					msg.sendToTarget();
				};
			}.start();
		}else{
			Message msg = mUIHandler.obtainMessage(NO_CONNECT);
			// If the file is missing, empty or fails to parse, msg.obj stays null and the handler
			// just rebinds the current adapter with paging switched off.
			File f = FileCacheUtil.getCacheFile(url);
			if(f != null && f.length() > 0){
				try {
					//解析缓存文件
					msg.obj = RequestByHttp.getParseService(f.getName()).parseBlocks(f);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			msg.sendToTarget();
			Toast.makeText(this, getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
		}
		
	}
	
	/**
	 * 初始化控件
	 */
	private void init(){
		mPullDownView = (PullDownView) findViewById(R.id.pull_down_view_speciallist);
		// Registers this activity for the pull view's onRefresh and onMore callbacks.
		mPullDownView.setOnPullDownListener(this);
		
		listView = mPullDownView.getListView();
		if((emptyView != null)){
			// The image shows whenever the adapter has no rows.
			listView.setEmptyView(emptyView);
		}
	}
	
	@Override
	public void onRefresh() {
		boolean hasNetwork = Utils.checkInternetConnect(getApplicationContext());  //判断是否有网
		if(hasNetwork){
			// Refresh scrolls to the top and restarts paging, so the list it gets replaces
			// everything shown.
			page = 1;
			listView.setSelection(0);
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					//获取服务区lastModified
					serverLastModified = RequestByHttpGet.getRequestHeader(url);
					// Unlike the first load, a missing header becomes "" rather than the saved
					// value, so the cache is read only when the server's value equals lastModified
					// as set by the first load or by hideMsg.
					if (serverLastModified == null) {
						serverLastModified = "";
					}
					List<Block> blockList;
					if (lastModified.trim().length() != 0 && lastModified.equals(serverLastModified)) {
						// 先加载缓存数据显示给用户
						blockList = RequestByHttpGet.doGetBlockList(url, true);
					} else {
						// 先加载网络数据显示给用户
						blockList = RequestByHttpGet.doGetBlockList(url, false);
						// 写入本地
						if ((blockList.size() == 0 || "".equals(blockList.get(0).getCode()))
								&& serverLastModified.trim().length() > 0) {
							if (editor == null)
								editor = sp.edit();
							channelLastModifiedKey = title + "_lastModified";
							editor.putString(channelLastModifiedKey, serverLastModified);
							editor.commit();
						}
					}
					// The pull view is told the refresh is done before the list is posted for
					// display.
					mPullDownView.RefreshComplete();
					Message msg = mUIHandler.obtainMessage(REFRESH_SPECIAL);
					msg.obj = blockList;
					msg.sendToTarget();
				}
			}).start();
		}else{
			page = 1;
			mPullDownView.RefreshComplete();
			Message msg = mUIHandler.obtainMessage(NO_CONNECT);
			msg.sendToTarget();
			Toast.makeText(this, getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onMore() {
		boolean hasNetwork = Utils.checkInternetConnect(getApplicationContext());  //判断是否有网
		if(hasNetwork){
			// morePage keeps this page number for the thread, so later changes to page don't alter
			// the address it requests.
			page ++;
			final int morePage = page;
			mPullDownView.setShowFooter();
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					// Same address rule as in onCreate, e.g. page 3 requests requestUrl +
					// "_3.xml"; extra pages are always fetched from the network, never the cache.
					List<Block> blockList = RequestByHttpGet.doGetBlockList((requestUrl.startsWith("http") ? "" : MyApp.spreUrl) + requestUrl + "_" + morePage + ".xml", false);
					mPullDownView.notifyDidMore();
					Message msg = mUIHandler.obtainMessage(MORE_SPECIAL);
					msg.obj = blockList;
					msg.sendToTarget();
				}
			}).start();
		}else{
			// Offline, the footer is stopped and NO_CONNECT, sent without a list, only rebinds the
			// adapter already shown.
			mPullDownView.notifyDidMore();
			Message msg = mUIHandler.obtainMessage(NO_CONNECT);
			msg.sendToTarget();
			Toast.makeText(this, getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
		}
	}
	
	Handler myHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			stopProgressDialog();
			List<Block> info = (List<Block>) msg.obj;
			if(info != null){
				if(info.get(0).getCode() != null && "500".equals(info.get(0).getCode()) || "501".equals(info.get(0).getCode())){
					Toast.makeText(getApplicationContext(), info.get(0).getCode(), Toast.LENGTH_SHORT).show();
				}else{
					listView.setAdapter(myAdapter);
					if(info.size() > 2){
						mPullDownView.enableAutoFetchMore(true, 1);
						mPullDownView.setShowFooter();
					}else{
						mPullDownView.enableAutoFetchMore(false, 1);
						mPullDownView.setHideFooter();
					}
					mPullDownView.enableAutoFetchMore(false, 1);
					mPullDownView.setHideFooter();
					myAdapter.notifyDataSetChanged();
				}
			}
		}
	};
	
	/**
	 * Every result, from the worker threads or the offline branches, ends up here on the main
	 * thread. The adapter and pull view are created on demand first, so any message can be handled
	 * whatever came before it.
	 */
	private Handler mUIHandler = new Handler(){

		@SuppressLint("NewApi")
		@Override
		public void handleMessage(Message msg) {
			if(null == myAdapter){
				myAdapter = new SpecialChannelAdapter(SpecialListActivity.this, sp, specialList, null, myApp);
			}
			if(mPullDownView == null){
				init();
			}
			if((progressDialog != null) && progressDialog.isShowing()){
				progressDialog.dismiss();
			}
			//加载数据的时候让ListView在原来的位置显示
			if(listView != null){
				pyl = listView.getFirstVisiblePosition() + 1;
			}
			switch (msg.what) {
			case NO_CONNECT:
				// Offline, the list is replaced only if the cache parsed into one; paging, footer
				// and header are turned off.
				if(msg.obj != null){
					specialList = (List<Block>) msg.obj;
					myAdapter = new SpecialChannelAdapter(SpecialListActivity.this, sp, specialList, null, myApp);
				}
				listView.setAdapter(myAdapter);
				mPullDownView.enableAutoFetchMore(false, 1);
				mPullDownView.setHideFooter();
				mPullDownView.setHideHeader();
				myAdapter.notifyDataSetChanged();
				break;
			case LOAD_SPECIAL:
				if(msg.obj != null){
					List<Block> blockList = (List<Block>) msg.obj;
					// An empty code on the first block means success, and an empty list is
					// accepted too; any other code is turned into a toast text by Utils.checkCode.
					if(blockList.size() == 0 || "".equals(blockList.get(0).getCode())){
						specialList = blockList;
						myAdapter = new SpecialChannelAdapter(SpecialListActivity.this, sp, specialList, null, myApp);
						listView.setAdapter(myAdapter);
						// More than two blocks turn on auto-fetch and the footer, e.g. 3 blocks
						// show the footer while 2 hide it.
						if(blockList.size() > 2){
							mPullDownView.enableAutoFetchMore(true, 1);
							mPullDownView.setShowFooter();
						}else{
							mPullDownView.enableAutoFetchMore(false, 1);
							mPullDownView.setHideFooter();
						}
						mPullDownView.setShowHeader();
						myAdapter.notifyDataSetChanged();
						//写入本地刷新时间
						channelExpiredTimeKey = title + "_expiredTime";
						if(editor == null) editor = sp.edit();
						// The current time is stored under title + "_expiredTime" after each
						// successful load or refresh.
						editor.putLong(channelExpiredTimeKey, System.currentTimeMillis());
						editor.commit();
					}else{
						if(blockList != null){
							Toast.makeText(getApplicationContext(), Utils.checkCode(blockList.get(0).getCode()), Toast.LENGTH_SHORT).show();
						}
					}
				}else{
					// With no list at all, the current adapter stays and paging is switched off.
					listView.setAdapter(myAdapter);
					mPullDownView.enableAutoFetchMore(false, 1);
					mPullDownView.setHideFooter();
					mPullDownView.setHideHeader();
					myAdapter.notifyDataSetChanged();
				}
				break;
			case MORE_SPECIAL:
				List<Block> blockList = (List<Block>) msg.obj; //取出后台发送过来的数据
				// A null or empty page, or one whose first block has an error code, ends paging:
				// the footer says all content is shown and its spinner and image are hidden.
				if(blockList == null || blockList.size() == 0){
					mPullDownView.mIsFetchMoreing = false;
					mPullDownView.mFooterTextView.setText("已显示全部内容");
					mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
					mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
				}else{
					if("".equals(blockList.get(0).getCode())){
						// The page is appended to the shared list, and the view returns to pyl,
						// e.g. first visible row 10 gives setSelectionFromTop(11, 0).
						specialList.addAll(blockList); //添加到集合里去
						myAdapter.setBlockList(specialList);
						myAdapter.notifyDataSetChanged();
						listView.setSelectionFromTop(pyl, 0);
					}else{
						mPullDownView.mIsFetchMoreing = false;
						mPullDownView.mFooterTextView.setText("已显示全部内容");
						mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
						mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
					}
				}
				break;
			case REFRESH_SPECIAL:
				List<Block> refreshBlockList = (List<Block>) msg.obj;
				if(refreshBlockList != null){
					// Refresh swaps in a new adapter over the fresh list instead of appending.
					specialList = refreshBlockList;
					myAdapter = new SpecialChannelAdapter(SpecialListActivity.this, sp, specialList, null, myApp);
					listView.setAdapter(myAdapter);
					myAdapter.setBlockList(specialList);  //设置集合数据
					// setTop is only called on SDK versions above 10.
					if(Build.VERSION.SDK_INT > 10){
						mPullDownView.setTop(0);
					}
					if(specialList.size() > 2){
						mPullDownView.setShowFooter();
					}
					mPullDownView.setShowHeader();
					myAdapter.notifyDataSetChanged();
					// 记录缓存过期时间
					channelExpiredTimeKey = title + "_expiredTime";
					if(editor == null) editor = sp.edit();
					editor.putLong(channelExpiredTimeKey, System.currentTimeMillis());
					editor.commit();
					// Runs after the header is shown, so hideMsg compares the new server value
					// with the old lastModified.
					hideMsg();
				}else{
					if(refreshBlockList != null){
						Toast.makeText(getApplicationContext(), Utils.checkCode(refreshBlockList.get(0).getCode()), Toast.LENGTH_SHORT).show();
					}
				}
				break;
			default:
				break;
			}
			
		};
	};
	
	/**
	 * 显示刷新头部,true时显示
	 */
	private void showProgressHeader(boolean isShowHeader) {
		// Opens the refresh header by hand, with zero padding, a visible spinner and the
		// refreshing text; false does nothing.
		if (mPullDownView == null)
			init();
		if (isShowHeader == true) {
			mPullDownView.mListView.headView.setPadding(0, 0, 0, 0);
			mPullDownView.mListView.progressBar.setVisibility(View.VISIBLE);
			mPullDownView.mListView.tipsTextview.setText("正在刷新...");
		}
	}
	
	/**
	 * 刷新列表数据
	 */
	public void reloadData() {
		// Rebinds the current list to the existing adapter, and does nothing when the list is null
		// or empty.
		if (specialList != null && specialList.size() != 0) {
			myAdapter.setBlockList(specialList);
			myAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 渐隐效果
	 */
	private void hideMsg() {
		// When the server value is set and differs from lastModified, showMsg fades from full to
		// no opacity over 3000 ms and is then hidden. lastModified then takes the server value, so
		// an unchanged later refresh shows no message.
		if (!"".equals(serverLastModified)) {
			if (!"".equals(lastModified) && lastModified.equals(serverLastModified)) {
				
			} else {
				showMsg.setVisibility(View.VISIBLE);
				AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
				animation.setDuration(3000);
				showMsg.setAnimation(animation);
				animation.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						showMsg.setVisibility(View.INVISIBLE);
					}
				});
			}
			lastModified = serverLastModified;
		}
	}
	
	protected void onResume(){
		super.onResume();
		// After any pause, coming back runs one refresh and clears the flag.
		if(resumeRefreshFlag == true){
			onRefresh();
			resumeRefreshFlag = false;
		}
	}
	
	protected void onPause(){
		super.onPause();
		resumeRefreshFlag = true;
	}

}
