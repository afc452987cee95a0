/*
 * Shows a pull-to-refresh news list. On creation it renders any cached JSON stored under
 * "feature_news1" and, if online, posts a request for page 1. Cache reads and responses flow
 * through the handler: message 1 rebuilds the adapter from the whole list, and ON_MORE appends a
 * fetched page. The page field is shared between the pull callbacks and the request callback:
 * onRefresh resets it to 1, onMore increments it before requesting, and onError rolls back a
 * failed later page. Tapping a row routes to a content activity chosen by the item's type, with a
 * data-usage prompt before some video plays.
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
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FeatureFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, PullDownView.OnPullDownListener {
	private PullDownView mPullDownView;

	private CommonNewsAdapter mAdapter;

	/**
	 * Handler code for an appended page; code 1 is a full reload of list.
	 */
	private static final int ON_MORE = 2;
	private TextView updateNewest, updateTips;
	/**
	 * Items shown in the list. Cache reads and page 1 replace it wholesale, ON_MORE appends to it,
	 * and onItemClick reads it.
	 */
	private List<Item> list = new ArrayList<Item>();
	
	/**
	 * 1-based page number of the last page requested.
	 */
	private int page = 1;
	private ListView listView;

	private CustomDialog dialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.feature_fragment, container,
				false);
		mPullDownView = (PullDownView) view.findViewById(R.id.feature_list);
		updateNewest = (TextView) view.findViewById(R.id.ay_update_newest);
		updateTips = (TextView) view.findViewById(R.id.ay_update_tips);
		ay_update_lay = (LinearLayout) view.findViewById(R.id.ay_update_lay);
		PullDownProgressBar.setImageView(R.drawable.refresh2);
		listView = mPullDownView.getListView();
		listView.setOnItemClickListener(this);
		mPullDownView.setOnPullDownListener(this);
		// getCache runs in both branches so cached items show at once; the request is sent only
		// when online.
		if (Utils.checkInternetConnect(getActivity())) {
			getCache();
			function();
		} else {
			getCache();
		}
		return view;
	}

	/**
	 * Parses the cached JSON into list and posts message 1. With no cache and no connection it
	 * shows an error toast; with no cache but a connection it does nothing, leaving the list to
	 * the request.
	 */
	private void getCache() {
		String jsonInfoByChannel = Utils.getJsonInfoByChannel(getActivity(), "feature_news1");
		if (jsonInfoByChannel != null && jsonInfoByChannel.trim().length() > 0) {
			list = JSON.parseArray(jsonInfoByChannel, Item.class);
			handler.sendEmptyMessage(1);
		} else if (!Utils.checkInternetConnect(getActivity())) {
			showTextToast(getString(R.string.errorNetMsg));
		}
	}
	
	/**
	 * Posts the request asynchronously. The body is a single "data" parameter holding JSON with
	 * page, pageSize 24 and the channel, and the connect timeout is 10 seconds.
	 */
	void function(){
		RequestParams params = new RequestParams("http://api.example/olyApp/newslist.json");
		Map<String, String> map = new HashMap<String, String>();
		map.put("page", page+"");
		// Captures the page at send time, because onRefresh or onMore can change page before this
		// callback runs; both onSuccess and onError use reqPage to tell which page the response
		// belongs to.
		final int reqPage = page;
		map.put("pageSize", "24");
		map.put("channel", "2016ayapp-hx");
		String json = JSON.toJSONString(map, true);
		params.addBodyParameter("data", json);
		params.setConnectTimeout(10*1000);
		x.http().post(params, new Callback.CommonCallback<String>() {
			
			@Override
			public void onSuccess(String result) {
				// A detached fragment has no activity, so the result is dropped.
				if (getActivity() == null) {
					return;
				}
				
				Log.e("11111111", "onSuccess---------");
				String newsData = JSON.parseObject(result).getString("news");
				int updateNum = 0;
				// Same as reqPage != 1. Later pages go to the handler as ON_MORE and never touch the
				// cache or the update hint.
				if(!"1".equals(reqPage+"")){
					List<Item> listMore = JSON.parseArray(newsData, Item.class);
					for (int i = 0; i < listMore.size(); i++) {
						// Copies m_type into mType for each item, as the handler does for message
						// 1.
						listMore.get(i).setmType(listMore.get(i).getM_type());
					}
					// Ends the footer loading state before the new items are handed to the
					// handler.
					mPullDownView.notifyDidMore();
					Message msg = handler.obtainMessage(ON_MORE);
					msg.obj = listMore;
					msg.sendToTarget();
				}else{
					// Read before the save below overwrites it, so the comparison is against the
					// previous snapshot.
					String cacheString = Utils.getJsonInfoByChannel(
							getActivity(), "feature_news1");
					list = JSON.parseArray(newsData, Item.class);
					if (cacheString != null && cacheString.trim().length() > 0) {
						List<Item> cacheList = JSON.parseArray(cacheString,Item.class);
						// Counts fresh items not contained in the cached list, using Item
						// equality. Example: cache A,B,C and new list B,C,D,E give updateNum 2, so
						// the tip reads "更新了2条".
						for (int i = 0; i < list.size(); i++) {
							if (!cacheList.contains(list.get(i))) {
								updateNum++;
							}
						}
						if (updateNum == 0) {
							updateNewest.setVisibility(View.VISIBLE);
							updateTips.setVisibility(View.GONE);
						} else {
							updateNewest.setVisibility(View.GONE);
							updateTips.setVisibility(View.VISIBLE);
							updateTips.setText("更新了" + updateNum + "条");
						}
					}else{
						updateNewest.setVisibility(View.VISIBLE);
						updateTips.setVisibility(View.GONE);
					}
					// Only page 1 is ever saved, so the cache holds just the first page.
					Utils.saveJsonInfoByChannel(getActivity(),
							"feature_news1", newsData);
					handler.sendEmptyMessage(1);
			     }
			  }
		
			@Override
			public void onFinished() {
				// Runs after either success or error, so the refresh header is cleared in both
				// cases.
				mPullDownView.RefreshComplete();
			}
			
			@Override
			public void onError(Throwable throwable, boolean arg1) {
				// Rolls back only if page still equals reqPage. Example: page 3 fails while page
				// is still 3, so page becomes 2 and the next onMore asks for 3 again. If a refresh
				// has meanwhile reset page to 1, it is left alone.
				if (reqPage > 1 && page == reqPage) {
					page = reqPage - 1;
				}
				 if (throwable instanceof HttpException) { 
                     HttpException httpEx = (HttpException) throwable;
                     int responseCode = httpEx.getCode();
                     String responseMsg = httpEx.getMessage();
                     String errorResult = httpEx.getResult();
                 } else { 
                	 // Only timeouts produce a toast; other errors end silently.
                	 if(throwable instanceof ConnectTimeoutException || throwable instanceof SocketTimeoutException){
                		 Toast.makeText(getActivity(), "网络异常，请求超时！", Toast.LENGTH_SHORT).show();
                	 }
                 }
			}
			
			@Override
			public void onCancelled(Callback.CancelledException arg0) {
			}
		});
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows whose item title is "精选" or starts with "特供" open nothing; this check looks the
		// item up at position - 1.
		if (!"精选".equals(list.get(position - 1).getTitle())
				&& !list.get(position - 1).getTitle().startsWith("特供")) {
			// The row id, cast to int, is the index of the item opened.
			int index = (int) id;
			Item news = list.get(index);
			String zwUrl = news.getUrl();
			String zwType = news.getType();
			zwUrl = RequestByHttpGet.getFullUrl(zwUrl, MyApp.preZwUrl,
					null);
			Intent intent = new Intent();
			// Replaces every item's url with its toUrl in the shared list, so the list passed on
			// and any later click see these urls; zwUrl was taken before this loop.
			for (int i = 0; i < list.size(); i++) {
				list.get(i).setUrl(list.get(i).getToUrl());
			}
			if ("zw".equals(zwType)) {
				// For "zw" items the whole list and the tapped index are passed on.
				intent.putExtra("newslist",(Serializable) list);
				intent.putExtra("index", index);
				if(list.get(index).getVideoUrl() != null && !list.get(position - 1).getVideoUrl().equals("")){
					MyApp.isNewsToContentVideo = true;
					int netType = Utils.getNetWorkType(getActivity());
					// Net types 4 and 0 skip the prompt. isShowVideoDialog is cleared before the
					// dialog shows, so the prompt appears once and later taps go straight to the
					// video.
					if(netType != 4 && netType != 0 && MyApp.isShowVideoDialog){
						MyApp.isShowVideoDialog = false;
						dialog = new CustomDialog(getActivity(), 280,280 ,R.layout.reg_dialog, R.style.Theme_dialog);
						Window dialogWindow = dialog.getWindow();
						WindowManager.LayoutParams lp = dialogWindow.getAttributes();
						lp.gravity = Gravity.CENTER;

						dialogWindow.setAttributes(lp);
						dialog.show();
						TextView tv_num = (TextView) dialog.findViewById(R.id.tv_reg_dialog_num);
						tv_num.setVisibility(View.GONE);
						TextView tv_title = (TextView) dialog.findViewById(R.id.tv_reg_dialog_title);
						tv_title.setText("流量提示");

						TextView tv_content = (TextView) dialog.findViewById(R.id.tv_reg_dialog_content);
						tv_content.setText("未连接wifi网络，在线播放会消耗您的手机流量。");
						TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_button_reg_cancel);
						tv_cancel.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_button_reg_confirm);
						tv_confirm.setText("播放");
						// Only confirm launches the video activity; cancel just dismisses, and
						// nothing opens.
						tv_confirm.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								intent.setClass(getActivity(),ClickVideoIntentAnotherActivity.class);
								startActivity(intent);
							}
						});
						// the video is opened from the confirm button
						return;
					}else{
						intent.setClass(getActivity(),ClickVideoIntentAnotherActivity.class);	
					}
				}else{
					// A special.png icon or a wap.shtml url sets MyApp.isSpecialInZw before
					// ContentActivity_40 opens.
					if(list.get(index).getTIcon().endsWith("special.png") || zwUrl.contains("wap.shtml")){
						MyApp.isSpecialInZw = true;
					}
					intent.setClass(getActivity(), ContentActivity_40.class);
				}
			} else if ("list".equals(zwType)) {
				// news.getUrl() now returns the toUrl value set in the loop above.
				intent.putExtra("topicUrl", news.getUrl());
				intent.setClass(getActivity(), TopicListActivity.class);
			} else if ("block".equals(zwType)) {
				intent.putExtra("url", news.getUrl());
				intent.putExtra("title", news.getTitle());
				intent.setClass(getActivity(), SpecialListActivity.class);
			} else {
				// Other types open ImgContentActivity with the full url built from MyApp.preZwUrl.
				intent.putExtra("zwUrl", zwUrl);
				intent.setClass(getActivity(), ImgContentActivity.class);
			}
			startActivity(intent);
		}
	}

	@Override
	public void onRefresh() {
			// Reset before the online check, so an offline refresh also returns paging to page 1.
			page = 1;
			if (Utils.checkInternetConnect(getActivity())) {
				function();
			} else {
				mPullDownView.RefreshComplete();
				showTextToast(getString(R.string.errorNetMsg));
			};
	}

	@Override
	public void onMore() {
		if (Utils.checkInternetConnect(getActivity())) {
			// page is advanced before the request is sent and is rolled back in onError if the
			// request fails.
			page++;
			mPullDownView.setShowFooter();
			function();
		} else {
			// Offline, the footer loading state ends and page is left unchanged.
			mPullDownView.notifyDidMore();
			showTextToast(getString(R.string.errorNetMsg));
		}
	}

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				for (int i = 0; i < list.size(); i++) {
					list.get(i).setmType(list.get(i).getM_type());
				}
				// Message 1 builds a new adapter over list on each reload instead of updating the
				// old one.
				mAdapter = new CommonNewsAdapter(getActivity(), list, null,null, myApp, false, false);
				listView.setAdapter(mAdapter);
				updataeLayShowHint();
				mPullDownView.setShowFooter();
				mPullDownView.mFooterImageView.setVisibility(View.VISIBLE);
				mPullDownView.mFooterLoadingViewRound.setVisibility(View.GONE);
				mPullDownView.setShowHeader();
				mAdapter.notifyDataSetChanged();
				mPullDownView.RefreshComplete();
				// Fewer than 10 items ends paging: fetch-more is turned off and the footer shows
				// "已显示全部内容".
				if (list.size() < 10) {
					mPullDownView.mIsFetchMoreing = false;
					mPullDownView.mFooterTextView.setText("已显示全部内容");
					mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
					mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
				}
				break;

			case ON_MORE:
				List<Item> addList = (List<Item>) msg.obj;
				if (addList != null && addList.size() != 0) {
					// An empty code on the first item marks a normal page; its items not already
					// in list (by equality) are appended. A non-empty code or an empty page ends
					// paging the same way as a short reload.
					if("".equals(addList.get(0).getCode())){
						for (int i = 0; i < addList.size(); i++) {
							if(!list.contains(addList.get(i))){
								list.add(addList.get(i));
							}
							
						}
						mAdapter.setNewList(list);
						mAdapter.notifyDataSetChanged();
					}else{
						mPullDownView.mIsFetchMoreing = false;
						mPullDownView.mFooterTextView.setText("已显示全部内容");
						mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
						mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
					}
				}else {// 没有更多数据
					mPullDownView.mIsFetchMoreing = false;
					mPullDownView.mFooterTextView.setText("已显示全部内容");
					mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
					mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
				}
			default:
				break;
			}
		}

	};

}
