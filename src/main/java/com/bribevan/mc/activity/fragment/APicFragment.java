/*
 * Shows a pull-down list of picture news read page by page from a remote XML feed, with a search
 * button that opens the search screen. On activity creation it first calls the list fetch on the
 * calling thread with its cache flag set, and falls back to initNewsList when that gives nothing.
 * Background threads in initNewsList, onRefresh and onMore post their results to mHandler, which
 * builds or extends the adapter and updates shared preferences. The page field is shared by these
 * paths: refresh resets it to 1, and onMore raises it before building its URL. A header value
 * stored under "pic_video_fragment_lastModified" is compared with the server's value to decide
 * whether the cache flag is passed.
 */
package com.bribevan.mc.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.AMainActivity_new;
import com.bribevan.mc.activity.ASearchActivity;
import com.bribevan.mc.activity.PullDownView;
import com.bribevan.mc.activity.PullDownView.OnPullDownListener;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Item;

import java.util.List;

/**
 * 图片新闻
 */
public class APicFragment extends BaseFragment implements OnPullDownListener {

	private static final int LOAD_DATA = 0;
	private static final int ON_REFRESH = 1;
	private static final int ON_MORE = 2;
	private static final int NO_CONNECT = 3;
	private MyApp myApp;
	private ImageView emptyView;
	private PicVideoAdapter mAdapter;
	private ListView mListView;
	private RelativeLayout layout;	
	/**
	 * Holds the stored header value, read from preferences in the background threads and compared
	 * in hideMsg with the latest server value.
	 */
	private String lastModified = "";
	/**
	 * Written by the background threads and read later by the handler when it saves the value, so
	 * it carries state across threads.
	 */
	private String serverLastModified = "";
	/**
	 * Recomputed at the start of every handled message and used by ON_MORE to restore the scroll
	 * position after rows are appended.
	 */
	private int visiblePosition = 0;
	private SharedPreferences sp = null;
	private Editor editor = null;	
	private int page = 1;
	private boolean isWifi = true;
	private List<Item> newsList = null;	
	/**
	 * Page URLs are this prefix plus the page number plus ".xml", so page 3 ends in
	 * "newslist_3.xml".
	 */
	private String urlPreffix = "http://ku.m.chinanews.com/forapp/cl4/picture/newslist_";
	private ImageView news_search;
	private TextView showMsg;
	private String channelExpiredTimeKey;
	private String channelLastModifiedKey;
	private TextView tv;
	private String zwUrl="";
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Keeps fields such as newsList and page when the hosting activity is recreated.
		setRetainInstance(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.pic_video_layout,container,false);
		myApp = (MyApp) getActivity().getApplication();		
		layout = (RelativeLayout) view.findViewById(R.id.picvideo_layout);
		emptyView = (ImageView) view.findViewById(R.id.showEmptyList);
		mPullDownView = (PullDownView) view.findViewById(R.id.newslist);
		news_search = (ImageView) view.findViewById(R.id.news_search);
		news_search.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(),ASearchActivity.class));
			}
		});
		if(MyApp.nightMode){
			layout.setBackgroundColor(getResources().getColor(R.color.night_mode_background));
			emptyView.setBackgroundResource(R.drawable.re_get_content_bg2_night);
		}
		showMsg = (TextView) view.findViewById(R.id.showMsg);
		sp = getActivity().getSharedPreferences("cns_app", Context.MODE_MULTI_PROCESS);
		return view;
	}	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A non-empty result is shown directly; a null or empty one sends the work to
		// initNewsList.
		newsList = RequestByHttpGet.doGetNewsList(urlPreffix+page+".xml",true);
		// Must run before mListView is used below, because it assigns mListView from the pull-down
		// view.
		initPullDown();
		if(newsList != null && newsList.size() != 0){				
			mAdapter = new PicVideoAdapter(getActivity(), newsList,false,null,myApp);
			mListView.setAdapter(mAdapter);
			mPullDownView.enableAutoFetchMore(true, 1);			
			mPullDownView.setShowFooter();
			mPullDownView.mFooterImageView.setVisibility(View.VISIBLE);
			mPullDownView.mFooterLoadingViewRound.setVisibility(View.GONE);
			mPullDownView.setShowHeader();		
			mAdapter.notifyDataSetChanged();	
		}else{
			initNewsList();				
		}
	}
	
	private void initNewsList(){
		boolean isChecked = Utils.checkInternetConnect(getActivity());
		if(isChecked){
			new Thread(){
				public void run() {
					boolean useCache = true;
					String requestUrl = urlPreffix+page+".xml";			
					serverLastModified = RequestByHttpGet.getRequestHeader(requestUrl);
					lastModified = sp.getString("pic_video_fragment_lastModified", "");
					// With no server value, the stored value is reused, so a non-empty stored
					// value compares equal and the cache flag is passed.
					if (serverLastModified == null || "".equals(serverLastModified)) {							
						serverLastModified = lastModified;
					}
					// The cache is used only when a stored value exists and equals the server's
					// value. Otherwise the list is fetched fresh, and the handler saves the new
					// value after a fetch without an error code.
					if (lastModified.trim().length() != 0 && lastModified.equals(serverLastModified)) {
						useCache = true;
					} else {
						useCache = false;
					}					
					List<Item> newsList = RequestByHttpGet.doGetNewsList(requestUrl,useCache);
					// The list is handed to mHandler so that adapter and view changes happen in
					// handleMessage rather than on this thread.
					Message msg = mHandler.obtainMessage(LOAD_DATA, newsList);
					msg.sendToTarget();
				}
			}.start();			
		}else{
			Message msg = mHandler.obtainMessage(NO_CONNECT);
			msg.sendToTarget();
			Toast.makeText(getActivity(),getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
		}	
	}
	
	private void initPullDown(){
		mPullDownView.setOnPullDownListener(this);
		mListView = mPullDownView.getListView();	
		if(emptyView != null){
			mListView.setEmptyView(emptyView);
		}
		mListView.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean flag = false;
				// ACTION_MASK strips the pointer-index bits, so multi-touch variants of the same
				// action still match the cases.
				switch(event.getAction() & MotionEvent.ACTION_MASK){
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_UP:
					// While the comment layout is open, a down or up touch on the list closes it
					// and hides the keyboard, and returning true consumes that touch.
					AMainActivity_new amain = (AMainActivity_new) getActivity();
					if(amain.commentLayout.getVisibility() == View.VISIBLE){
						amain.commentLayout.setVisibility(View.GONE);
						InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
						flag = true;
					}
					break;
				
				}
				
				return flag;
			}
		});
		
	}
	
	@Override
	public void onRefresh() {
		boolean isChecked = false;
		// onRefresh is also called from onHiddenChanged; when the fragment is not added, isChecked
		// stays false and the offline branch runs without a toast.
		if(isAdded()){
			isChecked = Utils.checkInternetConnect(getActivity());
		}		
		if(isChecked){
			page = 1;
			mListView.setSelection(0);
			new Thread(new Runnable(){
				public void run(){					
					String requestUrl = urlPreffix+page+".xml";
					boolean useCache = true;
					
					serverLastModified = RequestByHttpGet.getRequestHeader(requestUrl);
					lastModified = sp.getString("pic_video_fragment_lastModified", "");
					if (serverLastModified == null || "".equals(serverLastModified)) {
					
						serverLastModified = lastModified;
					}
					// Same rule as initNewsList: stored "A" with an empty server value gives
					// server "A", so the cache flag is true; stored "A" with server "B" fetches
					// fresh.
					if (lastModified.trim().length() != 0) {
						if (lastModified.equals(serverLastModified)) {
							useCache = true;
						} else{
							useCache = false;
						}
					} else {
						useCache = false;
					}
					
					List<Item> list = RequestByHttpGet.doGetNewsList(requestUrl,useCache); 					
					mPullDownView.RefreshComplete();		
					Message msg = mHandler.obtainMessage(ON_REFRESH);
					msg.obj = list;
					// Tells the handler whether the cache flag was used; the header value is saved
					// only when arg2 is 0.
					msg.arg2 = useCache ? 1 : 0;
					msg.sendToTarget();
				}
			}).start();
		}else{
			page = 1;
			mPullDownView.RefreshComplete();
			Message msg = mHandler.obtainMessage(NO_CONNECT);
			msg.sendToTarget();
			if(isAdded()){
				Toast.makeText(getActivity(),getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
			}
		}
		
	}
	
	@Override
	public void onMore() {
		boolean isChecked = Utils.checkInternetConnect(getActivity());
		if(isChecked){
			// Incremented before the URL is built. With page 2, the request goes to the prefix
			// plus "2.xml".
			page++;
			final String requestUrl = urlPreffix+page+".xml";
			mPullDownView.setShowFooter();
			new Thread(new Runnable(){
				public void run(){
					// Uses the overload without a cache flag, so this call makes no freshness
					// check.
					List<Item> list = RequestByHttpGet.doGetNewsList(requestUrl);
					mPullDownView.notifyDidMore();
					Message msg = mHandler.obtainMessage(ON_MORE);
					msg.obj = list;
					msg.sendToTarget();
				}				
			}).start();
		}else{
			mPullDownView.notifyDidMore();
			Message msg = mHandler.obtainMessage(NO_CONNECT);
			msg.sendToTarget();
			Toast.makeText(getActivity(),getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
		}		
	}
	
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler(){
		@SuppressLint("NewApi")
		public void handleMessage(Message msg) {
			if(mListView != null){
				// The +1 means that, when the first visible row is 4, ON_MORE scrolls to row 5
				// after appending.
				visiblePosition = mListView.getFirstVisiblePosition()+1;
			}
			switch(msg.what){
			case LOAD_DATA:
				if(msg.obj != null){
					newsList = (List<Item>) msg.obj;
					mAdapter = new PicVideoAdapter(getActivity(), newsList,false,null,myApp);			
					mListView.setAdapter(mAdapter);
					mPullDownView.enableAutoFetchMore(true, 1);
					mPullDownView.setShowFooter();
					mPullDownView.mFooterImageView.setVisibility(View.VISIBLE);
					mPullDownView.mFooterLoadingViewRound.setVisibility(View.GONE);
					mPullDownView.setShowHeader();		
					mAdapter.notifyDataSetChanged();	
					if (editor == null) {								
						editor = sp.edit();
					}
					// The header value is saved only for an empty list or when the first item's
					// code is empty, which every branch here treats as success; commit runs in
					// both cases.
					if (newsList.size() == 0 || "".equals(newsList.get(0).getCode()))
						editor.putString("pic_video_fragment_lastModified", serverLastModified);
					editor.commit();
				}else{
					// A null result reattaches the existing adapter, which may be null, and turns
					// off auto fetch, the header and the footer, so the empty view can show.
					mListView.setAdapter(mAdapter);
					mPullDownView.enableAutoFetchMore(false, 1);
					mPullDownView.setHideFooter();
					mPullDownView.setHideHeader();			
					if(mAdapter != null){
						mAdapter.notifyDataSetChanged();
					}
				}			
				break;
			case ON_MORE:
				List<Item> addList = (List<Item>) msg.obj;
				if(addList != null && addList.size() != 0){
					// A non-empty code on the first item, or an empty or null list, ends paging
					// and sets the footer to text saying all content is shown.
					if("".equals(addList.get(0).getCode())){
						for(int i=0; i<addList.size(); i++){
							// Skips items already present, by Item.equals, so overlapping pages
							// add no duplicates.
							if(!newsList.contains(addList.get(i))){						
								newsList.add(addList.get(i));
							}
						}
						mAdapter.setNewList(newsList);		
						mAdapter.notifyDataSetChanged();
						
						mListView.setSelectionFromTop(visiblePosition,0);
					}else{
						mPullDownView.mIsFetchMoreing = false;
						mPullDownView.mFooterTextView.setText("已显示全部内容");
						mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
						mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
					}
				}else{
					mPullDownView.mIsFetchMoreing = false;
					mPullDownView.mFooterTextView.setText("已显示全部内容");
					mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
					mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
				}			
				break;
			case ON_REFRESH:
				List<Item> list = (List<Item>) msg.obj;				
				if(list != null){
					// Replaces the list only when it is non-empty and its first code is empty;
					// otherwise the first item's code is shown as a toast through Utils.checkCode,
					// and a null or empty list changes nothing.
					if(list != null && list.size() > 0 && "".equals(list.get(0).getCode())){
						newsList = list;
						mAdapter = new PicVideoAdapter(getActivity(), newsList,false,null,myApp);
						mListView.setAdapter(mAdapter);
						mAdapter.setNewList(newsList);
						// View.setTop is available only from API level 11, so older devices skip
						// resetting the pull-down view's top.
						if(android.os.Build.VERSION.SDK_INT > 10){
							mPullDownView.setTop(0);
						}
						mPullDownView.setShowFooter();						
						mPullDownView.setShowHeader();			
						mAdapter.notifyDataSetChanged();
						if (editor == null) {								
							editor = sp.edit();
						}
						// Records the time of this successful refresh under channelExpiredTimeKey.
						editor.putLong(channelExpiredTimeKey, System.currentTimeMillis());
						if (msg.arg2 == 0) {// 不从缓存加载,更新serverLastModified
							editor.putString("pic_video_fragment_lastModified", serverLastModified);
						}
						editor.commit();						
						// Must follow the save above; it compares the fragment's lastModified with
						// serverLastModified before making them equal.
						hideMsg();	
					}else{
						if(list != null && list.size() > 0){
							Toast.makeText(getActivity(),Utils.checkCode(list.get(0).getCode()),Toast.LENGTH_SHORT).show();						
						}	
					}
				}
			// ON_REFRESH falls through to here, which only breaks.
			default:				
				break;
			} 	
		}
	};	

	/**
	 * Rebinds the existing adapter to the current list without fetching; mAdapter must already
	 * exist.
	 */
	public void reloadData() {
		mAdapter.setNewList(newsList);
		mAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Only a true flag changes anything: it clears the header's padding so the header is visible,
	 * shows its progress bar and sets its text to the refreshing message.
	 */
	void showProgressHeader(boolean flag){
		if(mPullDownView == null){
			initPullDown();
		}
		if(flag){
			mPullDownView.mListView.headView.setPadding(0, 0, 0, 0);
			mPullDownView.mListView.progressBar.setVisibility(View.VISIBLE);
			mPullDownView.mListView.tipsTextview.setText("正在刷新...");
		}
	}
		
	/**
	 * A true flag marks an error on the refresh path, which resets page and ends the refresh; the
	 * toast is shown when the flag is false, or when it is true and the fragment is added.
	 */
	private void getnewsError(boolean flag){
		if(flag){
			page = 1;
			mPullDownView.RefreshComplete();
		}
		Message msg = mHandler.obtainMessage(NO_CONNECT);
		msg.sendToTarget();
		if(!flag || flag && isAdded()){				
			Toast.makeText(getActivity(),getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * When the server value is non-empty and differs from lastModified, or lastModified is empty,
	 * showMsg appears and fades out over 3000 ms, then is hidden in onAnimationEnd.
	 */
	private void hideMsg(){
		if(!"".equals(serverLastModified)){
			if("".equals(lastModified) || !lastModified.equals(serverLastModified)){
				showMsg.setVisibility(View.VISIBLE);
				AlphaAnimation alp = new AlphaAnimation(1.0F,0.0F);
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
					}
				});
			}
			// Adopting the server value means a later refresh with the same value shows no
			// message.
			lastModified = serverLastModified;
		}
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if(!hidden){
			// A refresh runs when the loaded value is null, blank or "YesAutorefresh" in any
			// letter case; any other non-empty value skips it.
			String arg = Utils.load(getActivity());
			if(arg != null && arg.trim().length() >0){
				if("YesAutorefresh".equalsIgnoreCase(arg)){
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
		// Applied whether the fragment is being hidden or shown, so the background follows the
		// current night-mode setting.
		if(MyApp.nightMode){
			layout.setBackgroundColor(getResources().getColor(R.color.night_mode_background));
			emptyView.setBackgroundResource(R.drawable.re_get_content_bg2_night);
		}else{
			layout.setBackgroundColor(getResources().getColor(R.color.img_news_divide_area));
		}
	}
}
