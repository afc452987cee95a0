/*
 * Shows a pull-to-refresh list of video items, first from JSON cached under "video_news1" and then
 * from paged POST requests of 18 items. Network callbacks parse the response's "news" array and
 * post either message 1, which rebuilds the adapter from a new list, or ON_MORE, which appends a
 * later page. Page 1 replaces the list, rewrites the cache and shows how many items the cache
 * lacked. onMore raises the shared page counter, and replies for a page that is no longer current
 * are dropped. Tapping an item opens a player screen with the whole list, after a data-usage
 * dialog that is shown once while a global flag allows it.
 */
package com.bribevan.mc.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import com.alibaba.fastjson.JSONObject;
import com.bribevan.mc.activity.AyVideoAdapter;
import com.bribevan.mc.activity.ClickVideoIntentAnotherActivity;
import com.bribevan.mc.activity.PullDownView;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.viewer.widget.CustomDialog;
import com.bribevan.mc.activity.viewer.widget.PullDownProgressBar;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Item;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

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

public class VideoFragment extends BaseFragment implements PullDownView.OnPullDownListener,
		AdapterView.OnItemClickListener {

	/**
	 * Handler message code for an appended page; code 1, written literally, means the whole list
	 * was replaced.
	 */
	private static final int ON_MORE = 2;
	private AyVideoAdapter mAdapter;
	/**
	 * Replaced by cache reads and page-1 responses, extended in place by later pages, and passed
	 * in full to the player screen.
	 */
	private List<Item> list = new ArrayList<Item>();
	/**
	 * Next page to request, where 1 means a refresh; raised by onMore, reset by onRefresh and
	 * rolled back by onError.
	 */
	private int page = 1;
	private PullDownView mPullDownView;
	private ListView listView;
	private CustomDialog dialog;
	private TextView updateNewest;
	private TextView updateTips;

	private SharedPreferences sp = null;
	private SharedPreferences.Editor editor = null;
	private DisplayImageOptions options;

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Bound to the looper of the thread that builds the fragment; network results reach list and
	 * the adapter only through its messages.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Before the adapter is built, each item takes mType from m_type, url from toUrl
				// and wapurl from shareUrl; appended pages get the same copies in onSuccess.
				for (int i = 0; i < list.size(); i++) {
					list.get(i).setmType(list.get(i).getM_type());
					list.get(i).setUrl(list.get(i).getToUrl());
					list.get(i).setWapurl(list.get(i).getShareUrl());
				}
				// A new adapter is needed because list is a new object after every parse.
				mAdapter = new AyVideoAdapter(getActivity(), list);
				listView.setAdapter(mAdapter);
				updataeLayShowHint();
				mPullDownView.setShowFooter();
				mPullDownView.mFooterImageView.setVisibility(View.VISIBLE);
				mPullDownView.mFooterLoadingViewRound.setVisibility(View.GONE);
				mPullDownView.setShowHeader();
				mAdapter.notifyDataSetChanged();
				mPullDownView.RefreshComplete();
				break;
			case ON_MORE:
				List<Item> moreList = (List<Item>) msg.obj;
				// An empty page ends loading and the footer reads "all content shown".
				if (moreList == null || moreList.size() == 0) {
					mPullDownView.mIsFetchMoreing = false;
					mPullDownView.mFooterTextView.setText("已显示全部内容");
					mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
					mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
				} else if ("".equals(moreList.get(0).getCode())) {
					for (int i = 0; i < moreList.size(); i++) {
						if (!list.contains(moreList.get(i))) {
							list.add(moreList.get(i));
						}
					}
					mAdapter.notifyDataSetChanged();
				} else {
					mPullDownView.mIsFetchMoreing = false;
					mPullDownView.mFooterTextView.setText("已显示全部内容");
					mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
					mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ay_video, null);
		mPullDownView = (PullDownView) view.findViewById(R.id.ay_video_lv);
		mPullDownView.setBackgroundColor(Color.TRANSPARENT);
		updateNewest = (TextView) view.findViewById(R.id.ay_update_newest);
		updateTips = (TextView) view.findViewById(R.id.ay_update_tips);
		ay_update_lay = (LinearLayout) view.findViewById(R.id.ay_update_lay);
		PullDownProgressBar.setImageView(R.drawable.refresh2);
		mPullDownView.setOnPullDownListener(this);
		listView = mPullDownView.getListView();
		listView.setOnItemClickListener(this);

		// The cache is shown in both branches so the list has content at once; only a connection
		// triggers a fresh request.
		if (Utils.checkInternetConnect(getActivity())) {
			getCache();
			getData();
		} else {
			getCache();
		}
		sp = getActivity().getSharedPreferences("cns_app",Activity.MODE_MULTI_PROCESS);
		return view;
	}

	private void getCache() {
		String ayVideoNews = Utils.getJsonInfoByChannel(getActivity(), "video_news1");
		if (ayVideoNews != null && ayVideoNews.trim().length() > 0) {
			list = JSON.parseArray(ayVideoNews, Item.class);
			handler.sendEmptyMessage(1);
		} else {
			// With no usable cache and no connection the list stays empty, so the user is told the
			// network is unavailable; with a connection getData fills it instead.
			if (!Utils.checkInternetConnect(getActivity())) {
				showTextToast(getString(R.string.errorNetMsg));
			}
		}
	}

	/**
	 * Posts one page request with the parameters as a pretty-printed JSON string in body field
	 * "data" and a 10 second connect timeout.
	 */
	private void getData() {

		RequestParams params = new RequestParams("http://news.example/olyApp/newslist.json");
		Map<String, String> map = new HashMap<String, String>();
		map.put("page", page + "");
		map.put("pageSize", "18");
		map.put("channel", "2016ayapp-sp");
		String json = JSON.toJSONString(map, true);
		params.addBodyParameter("data", json);
		params.setConnectTimeout(10 * 1000);
		// Captured so the callbacks can tell which page they answer after onRefresh or onMore has
		// changed page.
		final int reqPage = page;
		x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException arg0) {

			}

			@Override
			public void onError(Throwable throwable, boolean arg1) {
				// Rolls back only if no newer request moved the counter: a failed page 4 with page
				// still 4 sets page to 3; page 1 is never rolled back.
				if (reqPage > 1 && page == reqPage) {
					page = reqPage - 1;
				}
				if (throwable instanceof HttpException) { // 网络错误
					HttpException httpEx = (HttpException) throwable;
					int responseCode = httpEx.getCode();
					String msg = httpEx.getMessage();
					String result = httpEx.getResult();
				} else if (throwable instanceof ConnectTimeoutException
						|| throwable instanceof SocketTimeoutException) {
					// Only timeouts produce a message to the user; other errors are silent.
					Toast.makeText(getActivity(), "网络异常，请求超时！", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFinished() {
				// Runs after both success and error, so the refresh indicator always stops.
				mPullDownView.RefreshComplete();
			}

			@Override
			public void onSuccess(String arg0) {
				// The fragment may be detached when the reply arrives; without a host activity the
				// cache calls below cannot run.
				if (getActivity() == null) {
					return;
				}
				Log.e("WWWWWWWWWWWW", arg0);
				JSONObject parseObject = JSON.parseObject(arg0);
				parseObject.getString("totalCount");
				String news = parseObject.getString("news");
				int updateNum = 0;
				// A page-1 reply. Example: if 18 items arrive and 15 are in the old cache by
				// equality, updateNum is 3 and the tip reports 3 updated items; with no cache the
				// "newest" label shows.
				if ("1".equals(reqPage + "")) {
					// Read before the cache is overwritten below, or the comparison would be
					// against the new data.
					String ayVideoNews = Utils.getJsonInfoByChannel(getActivity(), "video_news1");
					list = JSON.parseArray(news, Item.class);
					if (ayVideoNews != null
							&& ayVideoNews.trim().length() > 0) {
						List<Item> oldNews = JSON.parseArray(ayVideoNews,
								Item.class);
						for (int i = 0; i < list.size(); i++) {
							if (!oldNews.contains(list.get(i))) {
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
					} else {
						updateNewest.setVisibility(View.VISIBLE);
						updateTips.setVisibility(View.GONE);
					}
					Utils.saveJsonInfoByChannel(getActivity(), "video_news1", news);
					handler.sendEmptyMessage(1);
				} else {
					// Drops a later-page reply once page has moved, e.g. when onRefresh reset it
					// to 1 while page 4 was loading; the "more" state is still ended.
					if (page != reqPage) {
						mPullDownView.notifyDidMore();
						return;
					}
					List<Item> moreList = JSON.parseArray(news, Item.class);
					for (int i = 0; i < moreList.size(); i++) {
						moreList.get(i).setmType(moreList.get(i).getM_type());
						moreList.get(i).setUrl(moreList.get(i).getToUrl());
						moreList.get(i).setWapurl(moreList.get(i).getShareUrl());
					}
					// Ends the "loading more" state before the items are appended on the handler.
					mPullDownView.notifyDidMore();
					Message msg = handler.obtainMessage(ON_MORE);
					msg.obj = moreList;
					msg.sendToTarget();
				}
			}
		});
	}

	@Override
	public void onRefresh() {
		// Reset before the connection check, so the next onMore continues from page 2 even if this
		// refresh did not run.
		page = 1;
		if (Utils.checkInternetConnect(getActivity())) {
			getData();
		} else {
			mPullDownView.RefreshComplete();
			showTextToast(getString(R.string.errorNetMsg));
		}
	}

	@Override
	public void onMore() {
		if (Utils.checkInternetConnect(getActivity())) {
			// Raised before the request so getData asks for the new page; onError restores it on
			// failure.
			page = page + 1;
			mPullDownView.setShowFooter();
			getData();
		} else {
			// Without a connection the "more" state ends at once and page stays unchanged.
			mPullDownView.notifyDidMore();
			showTextToast(getString(R.string.errorNetMsg));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.putExtra("newslist", (Serializable) list);
		// The adapter's row id, not the position, is passed as the index into the list.
		intent.putExtra("index", (int) id);
		intent.setClass(getActivity(), ClickVideoIntentAnotherActivity.class);
		int netWorkType = Utils.getNetWorkType(getActivity());
		//判断网络是否为wifi
		if (netWorkType != 4 && netWorkType != 0 && MyApp.isShowVideoDialog) {
			MyApp.isShowVideoDialog = false;
			// Reuses a 280 by 280 dialog layout centered in the window, hiding its count field and
			// replacing its title and text.
			dialog = new CustomDialog(getActivity(), 280, 280, R.layout.reg_dialog, R.style.Theme_dialog);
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
			// Cancel only dismisses, while confirm also starts the player with the intent prepared
			// above.
			tv_confirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					getActivity().startActivity(intent);
				}
			});
		} else {
			getActivity().startActivity(intent);
		}
	}
}
