/*
 * Shows a paged list of picture and video news items, where page n comes from urlPreffix + n +
 * ".xml". Worker threads download pages and post the results as messages to mHandler, which runs
 * on the main thread. The handler rebuilds or extends the adapter and sets PullDownView's header
 * and footer. Refresh and first load choose between cache and network by comparing a stamp stored
 * in SharedPreferences with the value from RequestByHttpGet.getRequestHeader. Fetching more
 * appends only unseen items. An inline video is stopped when it scrolls out of view, when the
 * fragment is hidden, or when it pauses outside full screen.
 */
package com.bribevan.mc.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.AMainActivity_new;
import com.bribevan.mc.activity.ASearchActivity;
import com.bribevan.mc.activity.PullDownView;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Item;

import java.util.List;

public class PicVideoNewsFragment extends BaseFragment implements PullDownView.OnPullDownListener{
	/**
	 * The "what" codes for mHandler messages. The handler takes no action for NO_CONNECT, so
	 * posting it leaves the list as it is.
	 */
	private static final int LOAD_DATA = 0;
	private static final int ON_REFRESH = 1;
	private static final int ON_MORE = 2;
	private static final int NO_CONNECT = 3;
	private PicVideoAdapter mAdapter;
	private ImageView news_search;
	private ListView mListView;
	private TextView tv;
	private ImageView emptyView;
	private MyApp myApp;
	private RelativeLayout layout;
	private String zwUrl = "";
	/**
	 * 用来标记频道缓存上次的更新时间
	 */
	private String channelLastModifiedKey;
	/**
	 * 用来记录频道缓存的刷新时间
	 */
	private String channelExpiredTimeKey;
	
	/**
	 * The stored stamp and the server stamp. Worker threads write them, and the handler and
	 * hideMsg read them on the main thread.
	 */
	private String lastModified = "";
	private String serverLastModified = "";
	/**
	 * First visible position plus one, captured at the start of every handler message. ON_MORE
	 * scrolls back to it after appending.
	 */
	private int pyl = 0;
	private SharedPreferences sp = null;
	private SharedPreferences.Editor editor = null;
	
	/**
	 * Current page. Refresh resets it to 1, and onMore increments it before requesting, so it
	 * names the last page requested.
	 */
	private int page = 1;
	private boolean isAutoPlayVideo = false;
	private boolean isWifi = true;
	private TextView showMsg;
	private List<Item> newsList =null;
	/**
	 * Page URLs are built as prefix + page + ".xml"; page 3, for example, requests newslist_3.xml.
	 */
	private String urlPreffix="http://feeds.example/forapp/cl4/video/newslist_";
	
	

	public PicVideoNewsFragment(){
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment instance survives configuration changes, so newsList and page are kept.
		// onActivityCreated then reuses a non-empty newsList instead of reloading.
		setRetainInstance(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.pic_video_layout, container, false);
		myApp = (MyApp)getActivity().getApplication();
		layout = (RelativeLayout)view.findViewById(R.id.picvideo_layout);
		emptyView = (ImageView)view.findViewById(R.id.showEmptyList);
		mPullDownView = (PullDownView)view.findViewById(R.id.newslist);
		news_search = (ImageView)view.findViewById(R.id.news_search);
		news_search.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(),ASearchActivity.class));
			}
		});
		if (MyApp.nightMode) {
			layout.setBackgroundColor(getResources().getColor(R.color.night_mode_background));
			emptyView.setBackgroundResource(R.drawable.re_get_content_bg2_night);
		}
		showMsg = (TextView) view.findViewById(R.id.showMsg);
		// Holds the "pic_video_fragment_lastModified" stamp that decides cache use.
		sp = getActivity().getSharedPreferences("cns_app", Context.MODE_MULTI_PROCESS);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// A fresh or empty list reads page 1 with the cache allowed, on the calling thread, before
		// anything is shown.
		if(newsList == null || newsList.size() == 0){
			newsList = RequestByHttpGet.doGetNewsList(urlPreffix+page+".xml",true);
		}
		System.out.println("newsList==="+(newsList == null ? 0 : newsList.size())+"newsList===="+newsList);
		// This must run before setAdapter, because initPullDown is what assigns mListView.
		initPullDown();
		if(newsList != null && newsList.size() != 0){
			mAdapter = new PicVideoAdapter(getActivity(), newsList, false, null, myApp);
			mListView.setAdapter(mAdapter);
			mPullDownView.enableAutoFetchMore(true, 1);
			mPullDownView.setShowFooter();
			mPullDownView.mFooterImageView.setVisibility(View.VISIBLE);
			mPullDownView.mFooterLoadingViewRound.setVisibility(View.GONE);
			mPullDownView.setShowHeader();
			mAdapter.notifyDataSetChanged();
		} else{
			// Nothing was obtained, so a background fetch is tried, with the cache decided by the
			// stamp comparison.
			initNewsList();
		}
		
	}
	
	private void initNewsList(){
		boolean b = Utils.checkInternetConnect(getActivity());
		if(b){
			Thread t = new Thread(){
				public void run(){					
					//下载信息
					String requestUrl = urlPreffix+page+".xml";
					serverLastModified = RequestByHttpGet.getRequestHeader(requestUrl);
					lastModified = sp.getString("pic_video_fragment_lastModified", "");
					// A blank server stamp falls back to the stored one. With a stored "X" and a
					// blank header, both become "X" and the cache is used. With nothing stored, a
					// download is still forced.
					if(serverLastModified == null || "".equals(serverLastModified)){
						serverLastModified = lastModified;
					}
					boolean useCache = true;
					// The cache is used only when a stored stamp exists and matches the server's.
					// A blank stored stamp always forces a fresh download.
					// The handler saves the new stamp after a fetch without an error code.
					if(lastModified.trim().length() == 0 || !lastModified.equals(serverLastModified)){
						useCache = false;
					}
					// This local list shadows the field. Only the handler assigns the field, so
					// all list changes stay on the main thread.
					List<Item> newsList = RequestByHttpGet.doGetNewsList(requestUrl,useCache);
					Message msg = mHandler.obtainMessage(LOAD_DATA, newsList);
					msg.sendToTarget();
				}
			};
			t.start();
		} else{
			Message msg = mHandler.obtainMessage(NO_CONNECT);
			msg.sendToTarget();
			Toast.makeText(getActivity(), getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
		}
	}
	
	
	
	
	
	/**
	 * Wires this fragment as the pull listener, takes the ListView from PullDownView, and installs
	 * the empty view and the scroll and touch listeners.
	 */
	private void initPullDown(){
		mPullDownView.setOnPullDownListener(this);
		mListView = mPullDownView.getListView();
		if(emptyView != null)
			mListView.setEmptyView(emptyView);
		
		mListView.setOnScrollListener(new AbsListView.OnScrollListener(){
			
			int firstVisibleItem = 0;
			int visibleItemCount = 0;
			int position = -1;
			boolean isVideo = false;
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			
			@Override
			public void onScroll(final AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// 正在播放的视频滑出可见范围时停止播放
				if(firstVisibleItem > MyApp.currentPlayID + 1 || MyApp.currentPlayID > firstVisibleItem+visibleItemCount){
					dealVideoCache();
				}
				
				if(this.firstVisibleItem != firstVisibleItem){
					this.firstVisibleItem = firstVisibleItem;
				}
				
				if(this.visibleItemCount != visibleItemCount){
					this.visibleItemCount = visibleItemCount;
				}
				
				
			}
		});
		// On a press or release while the host's comment panel is open, this closes the panel and
		// the keyboard and consumes the event, so the touch does not reach the list.
		mListView.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {				
				boolean handled = false;
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_UP:
					// The cast requires the host to be AMainActivity_new; any other activity
					// throws ClassCastException here.
					AMainActivity_new activity = (AMainActivity_new) getActivity();
		
					if(activity.commentLayout.getVisibility() == View.VISIBLE){
						activity.commentLayout.setVisibility(View.GONE);
							InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
							handled = true;
					}
					break;
				}
				return handled;
			}
			
		});
	}
	
	
	/**
	 * Also called from onHiddenChanged. The isAdded check avoids calling getActivity while
	 * detached, and a detached fragment takes the offline branch.
	 */
	@Override
	public void onRefresh() {
		final boolean b;
		if(isAdded()){
			b = Utils.checkInternetConnect(getActivity());
		} else{
			b =false;
		}
		
		if(b){			
			page = 1;
			mListView.setSelection(0);
			new Thread(new Runnable(){

				@Override
				public void run() {
					boolean useCache = true;				
					String requestUrl = urlPreffix+page+".xml";
					serverLastModified = RequestByHttpGet.getRequestHeader(requestUrl);	
					lastModified = sp.getString("pic_video_fragment_lastModified", "");
					if(serverLastModified == null || "".equals(serverLastModified)){
						serverLastModified = lastModified;
					}
					if(lastModified.trim().length() == 0 || !lastModified.equals(serverLastModified)){
						useCache = false;
					}
					List<Item> newsList = RequestByHttpGet.doGetNewsList(requestUrl,useCache);
					mPullDownView.RefreshComplete();
					Message msg = mHandler.obtainMessage(ON_REFRESH);
					msg.obj = newsList;
					// arg2 reports whether the cache was used, 1 or 0. The handler saves the
					// server stamp only for 0, that is, for a real download.
					msg.arg2 = useCache?1:0;
					msg.sendToTarget();
				}
				
			}).start();
		}else{
			page = 1;
			mPullDownView.RefreshComplete();
			Message msg = mHandler.obtainMessage(NO_CONNECT);
			msg.sendToTarget();
			if(isAdded()){
				Toast.makeText(getActivity(), getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Requests the next page and appends it through ON_MORE.
	 */
	@Override
	public void onMore() {
		final boolean b = Utils.checkInternetConnect(getActivity());
		if(b){
			page++;
			// The thread copies the page number, so a later refresh resetting page to 1 cannot
			// change which URL this request uses.
			final int requestPage = page;
			mPullDownView.setShowFooter();
			new Thread (new Runnable(){

				@Override
				public void run() {
					//获得更多的
					String requestUrl = urlPreffix+requestPage+".xml";
					List<Item> list = RequestByHttpGet.doGetNewsList(requestUrl);							
					mPullDownView.notifyDidMore();
					Message msg = mHandler.obtainMessage(ON_MORE);
					msg.obj = list;
					msg.sendToTarget();
				}
				
			}).start();
		} else {
			mPullDownView.notifyDidMore();
			Message msg = mHandler.obtainMessage(NO_CONNECT);
			msg.sendToTarget();
			Toast.makeText(getActivity(), getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();

		}
	}
	
	/**
	 * Created with the no-argument constructor while the fragment is constructed, so it is bound
	 * to the main thread's Looper. Every UI change from worker results happens here.
	 */
	@SuppressWarnings("unchecked")
	@SuppressLint("NewApi")
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {// 刷新数据，通过handler更新主线程UI
			if (mListView != null) pyl = mListView.getFirstVisiblePosition()+1;
				List<Item> addList;
					switch (msg.what) {
						case LOAD_DATA:
							// A non-null result replaces the list and the adapter, turns on auto
							// fetch-more one item before the end, and shows the footer icon
							// without its spinner.
							if(msg.obj != null){
								newsList = (List<Item>) msg.obj;
									mAdapter = new PicVideoAdapter(getActivity(),newsList, false, null, myApp);
									mListView.setAdapter(mAdapter);
									mPullDownView.enableAutoFetchMore(true, 1);
									mPullDownView.setShowFooter();
									mPullDownView.mFooterImageView.setVisibility(View.VISIBLE);
									mPullDownView.mFooterLoadingViewRound.setVisibility(View.GONE);
									mPullDownView.setShowHeader();
									mAdapter.notifyDataSetChanged();
									
									if(editor == null){
										editor = sp.edit();
									}
									// An empty code on the first item is treated as a normal
									// result, while ON_REFRESH passes a non-empty code to
									// Utils.checkCode for a message. The stamp is saved only for
									// an empty list or an empty code.
									if(newsList.size() == 0 || "".equals(newsList.get(0).getCode()))
										editor.putString("pic_video_fragment_lastModified", serverLastModified);
									editor.commit();
									
							}else{
								
								// A failed first load re-sets the current adapter, which may be
								// null. AdapterView then shows the empty view. Fetch-more, header
								// and footer are all turned off.
								mListView.setAdapter(mAdapter);	
								mPullDownView.enableAutoFetchMore(false, 1);
								mPullDownView.setHideFooter();
								mPullDownView.setHideHeader();
								if(mAdapter != null){
									mAdapter.notifyDataSetChanged();
								}
							}
							break;
						case ON_REFRESH:
							List<Item> oList = (List<Item>) msg.obj;
								// Only a non-empty list whose first code is empty replaces the
								// content. An empty list changes nothing, and an error code only
								// shows a toast.
								if((oList != null)){
									if(oList != null && oList.size() > 0 && "".equals(oList.get(0).getCode())){
										newsList = oList;
										mAdapter = new PicVideoAdapter(getActivity(),newsList, false, null, myApp);
										mListView.setAdapter(mAdapter);
										mAdapter.setNewList(newsList);
										// View.setTop exists from API 11, hence the SDK check and
										// the NewApi suppression.
										if(Build.VERSION.SDK_INT>10){
											mPullDownView.setTop(0);
										}
										mPullDownView.setShowFooter();
										mPullDownView.setShowHeader();
										mAdapter.notifyDataSetChanged();
										if(editor == null){
											editor = sp.edit();
										}
										// Records when this channel was last refreshed, under
										// channelExpiredTimeKey.
										editor.putLong(channelExpiredTimeKey, System.currentTimeMillis());										
										if(msg.arg2 == 0)//未使用缓存时才保存新的更新时间
											editor.putString("pic_video_fragment_lastModified", serverLastModified);
										editor.commit();
										
										hideMsg();
									}else{
										if(oList.size() > 0){
											Toast.makeText(getActivity(), Utils.checkCode(oList.get(0).getCode()), Toast.LENGTH_SHORT).show();
										}
									}											
								}
							break;
						case ON_MORE:
							addList = (List<Item>) msg.obj;
								// A null or empty page, or one whose first item has a code, is
								// taken as the end. Fetching stops and the footer reads "已显示全部内容"
								// with both icons hidden.
								if(addList == null || addList.size() == 0){
									mPullDownView.mIsFetchMoreing = false;
									mPullDownView.mFooterTextView.setText("已显示全部内容");
									mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
									mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
								}else{
									if(!"".equals(addList.get(0).getCode())){
										mPullDownView.mIsFetchMoreing = false;
										mPullDownView.mFooterTextView.setText("已显示全部内容");
										mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
										mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
									}else{
										// Items already present by List.contains, that is, by
										// Item's equals, are skipped, so overlapping pages add no
										// duplicates.
										for(int i=0;i<addList.size();i++){
											if(!newsList.contains(addList.get(i))){
												newsList.add(addList.get(i));
											}
										}
										mAdapter.setNewList(newsList);
										mAdapter.notifyDataSetChanged();
										// Example: if row 9 was first visible, pyl is 10 and the
										// list scrolls to row 10 at the top.
										mListView.setSelectionFromTop(pyl, 0);
									}
								}
							break;
						case NO_CONNECT:
							break;
					}
		}};
	
		/**
		 * Requires an adapter to exist; it is null until the first successful load.
		 */
		public void reloadData() {
			mAdapter.setNewList(newsList);
			mAdapter.notifyDataSetChanged();
		}
		
		/**
		 * With true, this opens the refresh header by zeroing its padding, shows the spinner and
		 * sets the text "正在刷新...". With false, it does nothing.
		 */
		void showProgressHeader(boolean isShowHeader){
			if(mPullDownView == null){
				initPullDown();
			}
			if(isShowHeader){
				mPullDownView.mListView.headView.setPadding(0, 0, 0, 0);
				mPullDownView.mListView.progressBar.setVisibility(View.VISIBLE);
				mPullDownView.mListView.tipsTextview.setText("正在刷新...");
			}
		}
		
		/**获取新闻列表失败，通知界面隐藏图标，刷新状态恢复**/
		private void getnewsError(boolean isRefresh){
			// On a refresh, this resets the page and ends the refresh state as onRefresh does when
			// offline. Only the refresh path checks isAdded before showing the toast.
			if(isRefresh){
				page = 1;
				mPullDownView.RefreshComplete();		
			}
			
			Message msg = mHandler.obtainMessage(NO_CONNECT);
			msg.sendToTarget();
			if(isRefresh){
				if(isAdded()){
					Toast.makeText(getActivity(), getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
				}
			} else{
				Toast.makeText(getActivity(), getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
			}			
		}
		
		/**
		 * Shows showMsg and fades it out over 3000 ms whenever a non-blank server stamp differs
		 * from lastModified. It then adopts the server stamp, so the same stamp shows the banner
		 * only once. Example: stored "" and server "X" show the banner, and lastModified becomes
		 * "X".
		 */
		private void hideMsg(){
			if(!"".equals(serverLastModified)){
				if("".equals(lastModified) || !lastModified.equals(serverLastModified)){
						showMsg.setVisibility(View.VISIBLE);
						AlphaAnimation alp = new AlphaAnimation(1.0f, 0.0f);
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
								showMsg.setVisibility(View.INVISIBLE);
						}});
				}
				lastModified = serverLastModified;
			}
		}
		
		
		@Override
		public void onHiddenChanged(boolean hidden) {
			// When hidden, any playing video is stopped. When shown, the fragment refreshes if
			// Utils.load returns null, blank, or "YesAutorefresh" in any case; any other value
			// skips the refresh.
			super.onHiddenChanged(hidden);
			if (hidden) {
				dealVideoCache();
			} else {
				String isRefresh = Utils.load(getActivity());
					if(isRefresh != null && isRefresh.trim().length() > 0){
						if("YesAutorefresh".equalsIgnoreCase(isRefresh)){
							onRefresh();
						}
					}else{
						onRefresh();
					}
					
				if(mAdapter != null){
					mAdapter.setNewList(newsList);
					mAdapter.notifyDataSetChanged();
				}
				emptyView.setBackgroundResource(MyApp.nightMode ? R.drawable.re_get_content_bg2_night : R.drawable.re_get_content_bg2);
				
			}
			// The night-mode background is applied both when hiding and when showing.
			if (MyApp.nightMode) {
				layout.setBackgroundColor(getResources().getColor(R.color.night_mode_background));
				emptyView.setBackgroundResource(R.drawable.re_get_content_bg2_night);
			} else {
				layout.setBackgroundColor(getResources().getColor(R.color.img_news_divide_area));
			}
		}
		
		/**
		 * Stops the adapter's inline video and restores its thumbnail and play icon. Open bottom
		 * controls are toggled closed through showOrHide. Clearing videoItem makes later calls do
		 * nothing until another video starts.
		 */
		private void dealVideoCache(){
			if (mAdapter != null && mAdapter.videoItem != null) {
				mAdapter.videoItem.mVideo.stopPlayback();
				mAdapter.videoItem.progressBar.setVisibility(View.GONE);
				mAdapter.videoItem.newsPic.setVisibility(View.VISIBLE);
				mAdapter.videoItem.videoIcion.setVisibility(View.VISIBLE);
				if(mAdapter.videoItem.mBottomView.getVisibility() == View.VISIBLE){
					mAdapter.videoItem.showOrHide();					
				}
				mAdapter.videoItem = null;
			}
		}
		
		
		@Override
		public void onResume() {
			super.onResume();
			// Coming back from full-screen playback (fScreen) resets the inline player. Clearing
			// fScreen makes this run once per return.
			if(mAdapter != null && mAdapter.videoItem != null){
				if(mAdapter.fScreen){
					mAdapter.videoItem.mVideo.stopPlayback();
					mAdapter.fScreen = false;
					mAdapter.videoItem.newsPic.setVisibility(View.VISIBLE);
					mAdapter.videoItem.videoIcion.setVisibility(View.VISIBLE);
					if(mAdapter.videoItem.mBottomView.getVisibility() == View.VISIBLE){
						mAdapter.videoItem.showOrHide();					
					}
					mAdapter.videoItem = null;
				}
			}
		}
		
		@Override
		public void onPause() {
			super.onPause();
			MyApp.isPause = true;
			// Playback is kept only when fScreen is set; any other pause stops the inline video.
			if(mAdapter != null && mAdapter.fScreen){ // 转到横屏界面播放
			} else{
				dealVideoCache();	
			}
			
		}
}
