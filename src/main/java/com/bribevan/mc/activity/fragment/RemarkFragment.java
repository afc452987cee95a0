/*
 * Shows a news list in a pull-down list view, filled first from a JSON string cached on the device
 * and then from a paged POST request. On creation it loads the cache and, if online, fetches page
 * 1; a pull refresh repeats that fetch, and "more" requests the next page. The cache loader and
 * both network callbacks hand results to one main-thread Handler. That Handler either rebuilds the
 * adapter from the shared list2 field (message 1) or appends new items to it (WHAT_DID_MORE).
 * Tapping a row picks a target activity by the item's type and starts it, sometimes after a
 * data-usage dialog for video items.
 */
package com.bribevan.mc.activity.fragment;

import android.content.Intent;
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bribevan.mc.activity.ClickVideoIntentAnotherActivity;
import com.bribevan.mc.activity.ContentActivity_40;
import com.bribevan.mc.activity.ImgContentActivity;
import com.bribevan.mc.activity.PullDownView;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.SpecialListActivity;
import com.bribevan.mc.activity.TopicListActivity;
import com.bribevan.mc.activity.viewer.widget.CustomDialog;
import com.bribevan.mc.activity.viewer.widget.PullDownProgressBar;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Item;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RemarkFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, PullDownView.OnPullDownListener {
	/**
	 * Replaced with a new instance on every message 1; the WHAT_DID_MORE branch calls it, so a
	 * full load must have happened first.
	 */
	CommonNewsAdapter adapter;
	private ListView listView;
	private PullDownView mPullDownView;
	private static final int WHAT_DID_MORE = 2;
	private TextView updateNewest;
	private TextView updateTips;
	private CustomDialog dialog;
	/**
	 * Shared by cache load, refresh, paging and clicks; a load replaces it wholesale, while paging
	 * grows it in place.
	 */
	private List<Item> list2 = new ArrayList<Item>();
	/**
	 * Page number last requested by onMore; onRefresh resets it to 1.
	 */
	private int page = 1;
   /**
    * Set on every Handler message to first visible row + 1, and used to restore the scroll
    * position after a page is appended.
    */
   private int listPosition; 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.star_fragment, container, false);
		PullDownProgressBar.setImageView(R.drawable.refresh2);
		mPullDownView = (PullDownView) view.findViewById(R.id.star_list);
		updateNewest = (TextView) view.findViewById(R.id.ay_update_newest);
		updateTips = (TextView) view.findViewById(R.id.ay_update_tips);
		// This field, myApp and updataeLayShowHint are not declared here, so they come from
		// BaseFragment.
		ay_update_lay = (LinearLayout) view.findViewById(R.id.ay_update_lay);
		listView = mPullDownView.getListView();
		listView.setOnItemClickListener(this);
		mPullDownView.setOnPullDownListener(this);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			int firstVisibleItem = 0;
			int visibleItemCount = 0;
			int position = -1;

			@Override
			public void onScrollStateChanged(AbsListView arg0, int arg1) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				if (this.firstVisibleItem != firstVisibleItem) {
					this.firstVisibleItem = firstVisibleItem;
				}
				if (this.visibleItemCount != visibleItemCount) {
					this.visibleItemCount = visibleItemCount;
				}
			}

		});
		
		// Both branches load the cache first, so a list appears at once; when online, page 1 is
		// also requested and its success replaces the cached list.
		if (Utils.checkInternetConnect(getActivity())) {
			
			
			getCache();
			function();
		} else {
			getCache();
		}

		return view;
	}

	/**
	 * Reads the JSON saved under "remark_news1"; on null or blank text list2 is left as is and no
	 * message is sent, so the list stays empty until a fetch succeeds.
	 */
	private void getCache() {
		String jsonInfoByChannel = Utils.getJsonInfoByChannel(getActivity(),
				"remark_news1");
		if (jsonInfoByChannel != null && jsonInfoByChannel.trim().length() > 0) {
			list2 = JSON.parseArray(jsonInfoByChannel, Item.class);
			mUIHandler.sendEmptyMessage(1);
		}
	}

	/**
	 * Requests page 1 with 24 items; onSuccess compares the reply with the old cache before
	 * overwriting it, so the count shown covers only items added since the last save.
	 */
	void function() {
		RequestParams params = new RequestParams("http://api.news.example/olyApp/newslist.json");
		Map<String, String> cacheMap = new HashMap<String, String>();
		cacheMap.put("page", "1");
		cacheMap.put("pageSize", "24");
		cacheMap.put("channel", "2016ayapp-dp");
		String jsonString = JSON.toJSONString(cacheMap, true);
		params.addBodyParameter("data", jsonString);
		// Only this request sets a 10-second connect timeout; onMore's request does not.
		params.setConnectTimeout(10 * 1000);
		x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				// The fragment may be detached by the time the reply arrives; returning early
				// avoids using a null context for the cache calls and views.
				if (getActivity() == null) {
					return;
				}
				String string = JSON.parseObject(result).getString("news");
				int updateNum = 0;
				String cacheString = Utils.getJsonInfoByChannel(
						getActivity(), "remark_news1");
				list2 = JSON.parseArray(string, Item.class);
				if(cacheString!=null&&cacheString.trim().length()>0){
					List<Item> cacheList = JSON.parseArray(cacheString,
							Item.class);
					// Counts fetched items not found in the cached list, using Item's equals via
					// contains; e.g. cache A,B,C and reply D,A,B gives updateNum 1, so the tip
					// shows a count of 1.
					for (int i = 0; i < list2.size(); i++) {
						if (!cacheList.contains(list2.get(i)))
							updateNum++;
					}
					// With nothing new, the "newest" label is shown instead of a count.
					if(updateNum==0){
						updateNewest.setVisibility(View.VISIBLE);
						updateTips.setVisibility(View.GONE);
					}else{
						updateNewest.setVisibility(View.GONE);
						updateTips.setVisibility(View.VISIBLE);
						updateTips.setText("更新了"+updateNum+"条");
					}
				}else{
					// Without a cache there is nothing to compare with, so no count is shown.
					updateNewest.setVisibility(View.VISIBLE);
					updateTips.setVisibility(View.GONE);
				}
				
				// The raw news array becomes both the next comparison base and what getCache loads
				// on the next start.
				Utils.saveJsonInfoByChannel(getActivity(),
						"remark_news1", string);
				mUIHandler.sendEmptyMessage(1);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Only connect or socket timeouts show a toast; other errors are just logged, and
				// onFinished still ends the refresh animation.
				Log.e("========", "onError" + ex.getMessage());
				if (ex instanceof HttpException) { // 网络错误
					HttpException httpEx = (HttpException) ex;
					int responseCode = httpEx.getCode();
					String responseMsg = httpEx.getMessage();
					String errorResult = httpEx.getResult();
				} else if (ex instanceof ConnectTimeoutException
						|| ex instanceof SocketTimeoutException) {
					Toast.makeText(getActivity(), "网络异常，请求超时！",
							Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
			}

			@Override
			public void onFinished() {
				// Runs after both success and error, so the pull header always stops spinning.
				mPullDownView.RefreshComplete();
			}
		});
	}

	// 1: list reloaded, WHAT_DID_MORE: next page appended
	private Handler mUIHandler = new Handler() {
		// Every message first broadcasts the refresh action and records listPosition, then the
		// switch chooses between reload and append.
		public void handleMessage(Message msg) {
			if (getActivity() != null) {
				Intent remarkIntent = new Intent();
				remarkIntent.setAction("com.bribevan.mc.refreshbroadcast");
				getActivity().sendBroadcast(remarkIntent);
			if (mPullDownView != null) {
				// E.g. first visible row 5 gives listPosition 6, which setSelectionFromTop uses
				// after an append.
				listPosition=listView.getFirstVisiblePosition()+1;
			}
			switch (msg.what) {
			case 1:
				// Copies m_type into mType for each item, the same step onMore applies to each new
				// page, so cached and refreshed items carry it too.
				for (int i = 0; i < list2.size(); i++) {
					list2.get(i).setmType(list2.get(i).getM_type());
				}
					adapter = new CommonNewsAdapter(getActivity(), list2, null,
							null, myApp,false,false);
					listView.setAdapter(adapter);
					updataeLayShowHint();
					mPullDownView.setShowFooter();
					mPullDownView.mFooterImageView.setVisibility(View.VISIBLE);
					mPullDownView.mFooterLoadingViewRound
					.setVisibility(View.GONE);
					mPullDownView.setShowHeader();
		
					adapter.notifyDataSetChanged();
					mPullDownView.RefreshComplete();
					// A first page under 10 items turns off fetch-more and shows the end text with
					// both footer indicators hidden; 8 items stop paging, while 24 leave it on.
					if(list2.size()<10){
						mPullDownView.mIsFetchMoreing = false;
						mPullDownView.mFooterTextView.setText("已显示全部内容");
						mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
						mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
					
					}
					break;
			case WHAT_DID_MORE:
				@SuppressWarnings("unchecked")
				List<Item> addList = (List<Item>) msg.obj;
				if (addList != null && addList.size() != 0) {
					// A page is appended only when its first item's code is empty; any other code
					// there is treated as the end of the list.
					if("".equals(addList.get(0).getCode())){					
						for (int i = 0; i < addList.size(); i++) {
							// Items already present are skipped, so overlapping pages add no
							// duplicate rows.
							if (!list2.contains(addList.get(i)))
								list2.add(addList.get(i));
						}
						adapter.setNewList(list2);
						adapter.notifyDataSetChanged();
						// Keeps the view at the row seen before the append instead of jumping.
						listView.setSelectionFromTop(listPosition, 0);
					}else{
						mPullDownView.mIsFetchMoreing = false;
						mPullDownView.mFooterTextView.setText("已显示全部内容");
						mPullDownView.mFooterLoadingViewRound
								.setVisibility(View.INVISIBLE);
						mPullDownView.mFooterImageView
								.setVisibility(View.INVISIBLE);
					}

				} else {
					// A null or empty page also ends paging, the same way as a non-empty code.
					mPullDownView.mIsFetchMoreing = false;
					mPullDownView.mFooterTextView.setText("已显示全部内容");
					mPullDownView.mFooterLoadingViewRound
							.setVisibility(View.INVISIBLE);
					mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
				}
				break;
			default:
				break;
			}
			}
		};
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Rows whose title matches these two markers do nothing; the title check reads position-1,
		// while the item below is taken from id.
		if("精选".equals(list2.get(position-1).getTitle())||list2.get(position-1).getTitle().startsWith("特供")){
			
		}else{
		int indexInt = (int) id;
		Item currentNews = this.list2.get(indexInt);
		String splashUrl = currentNews.getUrl();
		// The URL and title view are stored in static MyApp fields before the URLs are rewritten
		// below.
		MyApp.readedNewsUrl = splashUrl;
		MyApp.tvReadedTitle = (TextView) view.findViewById(R.id.title);
		String type = currentNews.getType();
		// The full URL is used for the wap.shtml check and passed to ImgContentActivity.
		splashUrl = RequestByHttpGet.getFullUrl(splashUrl, MyApp.preZwUrl,
				null);
		final Intent intent = new Intent();
		// Overwrites every item's url with its toUrl in the shared list, so the "list" and "block"
		// branches below pass the toUrl value.
		for (int i = 0; i < this.list2.size(); i++) {
			this.list2.get(i).setUrl(this.list2.get(i).getToUrl());
		}
		if ("zw".equals(type)) {
			// The whole list and the index are sent, so the content screen knows the item's place
			// in the list.
			intent.putExtra("newslist", (Serializable) this.list2);
			intent.putExtra("index", indexInt);
			if (list2.get(indexInt).getVideoUrl() != null
					&& !list2.get(position-1).getVideoUrl().equals("")) {
				MyApp.isNewsToContentVideo = true;
				int currentNetType = Utils.getNetWorkType(getActivity());
				// On any network type other than 4 or 0 the dialog is shown once, since the flag
				// is cleared; later taps go straight to the video screen.
				if (currentNetType != 4 && currentNetType != 0
						&& MyApp.isShowVideoDialog) {
					MyApp.isShowVideoDialog=false;
					dialog = new CustomDialog(getActivity(), 280, 280,
							R.layout.reg_dialog, R.style.Theme_dialog);
					Window dialogWindow = dialog.getWindow();
					WindowManager.LayoutParams lp = dialogWindow.getAttributes();
					lp.gravity = Gravity.CENTER;
					dialogWindow.setAttributes(lp);
					dialog.show();
					TextView tv_num = (TextView) dialog
							.findViewById(R.id.tv_reg_dialog_num);
					tv_num.setVisibility(View.GONE);
					TextView tv_title = (TextView) dialog
							.findViewById(R.id.tv_reg_dialog_title);
					tv_title.setText("流量提示");
					TextView tv_content = (TextView) dialog
							.findViewById(R.id.tv_reg_dialog_content);
					tv_content.setText("未连接wifi网络，在线播放会消耗您的手机流量。");
					TextView tv_cancel = (TextView) dialog
							.findViewById(R.id.tv_button_reg_cancel);
					tv_cancel.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							dialog.dismiss();
						}
					});

					TextView tv_confirm = (TextView) dialog
							.findViewById(R.id.tv_button_reg_confirm);
					tv_confirm.setText("播放");
					tv_confirm.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							dialog.dismiss();
							intent.setClass(getActivity(),
									ClickVideoIntentAnotherActivity.class);
							startActivity(intent);
						}
					});
					// Skips startActivity here; only the confirm button starts the video screen.
					return;
				} else {
					intent.setClass(getActivity(),
							ClickVideoIntentAnotherActivity.class);
				}
			} else {
				// An icon ending in special.png or a wap.shtml URL sets isSpecialInZw before the
				// content screen opens.
				if (list2.get(indexInt).getTIcon().endsWith("special.png")
						|| splashUrl.contains("wap.shtml")) {
					MyApp.isSpecialInZw = true;
				}
				intent.setClass(getActivity(),ContentActivity_40.class);
			}
		} else {
			// Other types: "list" opens the topic list, "block" the special list, and anything
			// else the image content screen with the full URL.
			if ("list".equals(type)) {
				intent.putExtra("topicUrl", currentNews.getUrl());
				intent.setClass(getActivity(), TopicListActivity.class);
			} else if ("block".equals(type)) {
				intent.putExtra("url", currentNews.getUrl());
				intent.putExtra("title", currentNews.getTitle());
				intent.setClass(getActivity(), SpecialListActivity.class);
			} else {
				intent.putExtra("zwUrl", splashUrl);
				intent.setClass(getActivity(), ImgContentActivity.class);
			}
		}
		startActivity(intent);
		}                                                                            
	}

	@Override
	public void onRefresh() {
		Log.e("onRefresh被执行", "onRefresh被执行");
		boolean hasNetwork = false;
		// If the fragment is not attached or there is no network, nothing is requested and this
		// method does not end the refresh.
		if (isAdded()) {
			hasNetwork = Utils.checkInternetConnect(getActivity());
		}
		if (hasNetwork) {
			page = 1;
			// Scrolls to the top before page 1 replaces the list.
			listView.setSelection(0);
			function();
		}
		
	}

	@Override
	public void onMore() {
		Log.e("onMore被执行", "onMore被执行");
			boolean hasNetwork = Utils
					.checkInternetConnect(getActivity());
			if (hasNetwork) {
				// page is raised before the request is sent and is lowered again on error.
				page++;
				// Same body as page 1 apart from the page number; the reply is not written to the
				// cache.
				RequestParams params = new RequestParams("http://api.news.example/olyApp/newslist.json");
				Map<String, String> cacheMap = new HashMap<String, String>();
				cacheMap.put("page", String.valueOf(page));
				cacheMap.put("pageSize", "24");
				cacheMap.put("channel", "2016ayapp-dp");
				String jsonString = JSON.toJSONString(cacheMap, true);
				params.addBodyParameter("data", jsonString);
				x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
					private List<Item> list3;

					@Override
					public void onSuccess(String result) {
						String news = JSON.parseObject(result).getString("news");
						list3 = JSON.parseArray(news,Item.class);
						for (int i = 0; i < list3.size(); i++) {
							list3.get(i).setmType(list3.get(i).getM_type());
						}
						// Tells the pull view the fetch is done before the Handler appends the
						// items.
						mPullDownView.notifyDidMore();
						Message msg = mUIHandler
								.obtainMessage(WHAT_DID_MORE);
						msg.obj = list3;
						msg.sendToTarget();
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						Log.e("========", "onError" + ex.getMessage());
						// Keeps page at least 1; e.g. a failed request for page 3 drops it to 2,
						// so the next onMore asks for page 3 again.
						if (page > 1) {
							page--;
						}
						mPullDownView.notifyDidMore();
					}

					@Override
					public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

					}

					@Override
					public void onFinished() {
						
					}
				});
			} 
			
	}
}
