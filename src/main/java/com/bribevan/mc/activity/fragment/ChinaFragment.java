/*
 * Shows a paged news list under a header image. The list is filled first from a JSON copy cached
 * under "china_news1", then from an HTTP POST that asks for nine items per page. Cache loads and
 * network callbacks pass their results to the handler. The handler builds a new adapter for the
 * first page (message 1) or appends a later page (ON_MORE). The page field is shared state: a
 * refresh resets it to 1, load-more raises it before the request, and a failed request lowers it
 * again.
 */
package com.bribevan.mc.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bribevan.mc.activity.ContentActivity_40;
import com.bribevan.mc.activity.PullDownView;
import com.bribevan.mc.activity.R;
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

public class ChinaFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, PullDownView.OnPullDownListener {
	private CommonNewsAdapter mAdapter;
	private PullDownView mPullDownView;
	/**
	 * Backing data for the adapter. A cache load or a first-page response replaces it whole, and
	 * ON_MORE appends to it.
	 */
	private List<Item> list = new ArrayList<Item>();
	/**
	 * 1-based number of the page the next getData call requests.
	 */
	private int page = 1;
	private int cacheNum;
	private static final int ON_MORE = 2;
	private View chinaTopView;
	private ImageView topImgImg;
	private ListView listView;
	private TextView updateNewest;
	private TextView updateTips;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ay_china, null);

		mPullDownView = (PullDownView) view.findViewById(R.id.ay_china_lv);
		updateNewest = (TextView) view.findViewById(R.id.ay_update_newest);
		updateTips = (TextView) view.findViewById(R.id.ay_update_tips);
		ay_update_lay = (LinearLayout) view.findViewById(R.id.ay_update_lay);

		PullDownProgressBar.setImageView(R.drawable.refresh2);
		listView = mPullDownView.getListView();
		mPullDownView.setOnPullDownListener(this);
		mPullDownView.setLastTime("china_lastrefreshtime");
		// Inflated against listView without attaching, so the list's layout params apply; the view
		// is then added as a header row.
		chinaTopView = LayoutInflater.from(getActivity()).inflate(
				R.layout.ay_china_top, listView, false);
		listView.addHeaderView(chinaTopView);
		initView();

		// The cache is read in both branches so stored items show at once; when online, getData
		// then replaces them with fresh first-page data.
		boolean isNetConnect = Utils.checkInternetConnect(getActivity());
		if (isNetConnect) {
			getCache();
			getData();
		} else {
			getCache();

		}

		return view;
	}

	/**
	 * Parses the cached JSON into list and posts message 1 to display it. If the cache is empty,
	 * the error toast appears only when offline, because an online start fetches data anyway.
	 */
	private void getCache() {
		String jsonInfoByChannel = Utils.getJsonInfoByChannel(getActivity(),
				"china_news1");
		if (jsonInfoByChannel == null || jsonInfoByChannel.trim().length() <= 0) {
			if (!Utils.checkInternetConnect(getActivity())) {
				showTextToast(getString(R.string.errorNetMsg));
			}
		} else {
			list = JSON.parseArray(jsonInfoByChannel, Item.class);
			handler.sendEmptyMessage(1);
		}
	}

	private void initView() {
		topImgImg = (ImageView) chinaTopView.findViewById(R.id.ay_china_topImg);
		ViewGroup.LayoutParams layoutParams = topImgImg.getLayoutParams();
		// Full screen width at a 4:1 ratio, e.g. 1080 px wide gives a height of 270 px.
		layoutParams.width = MyApp.screenWith;
		layoutParams.height = layoutParams.width / 4;
		topImgImg.setLayoutParams(layoutParams);
		listView.setOnItemClickListener(this);
	}

	/**
	 * Created with the no-argument constructor, so messages run on the thread that created the
	 * fragment; network callbacks post their results here.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				for (int i = 0; i < list.size(); i++) {
					// Copies each item's m_type value into mType before the adapter is built from
					// the list.
					list.get(i).setmType(list.get(i).getM_type());
				}
				mAdapter = new CommonNewsAdapter(getActivity(), list, null,
						null, myApp, false, false);

				listView.setAdapter(mAdapter);
				updataeLayShowHint();
				mPullDownView.setShowFooter();
				mPullDownView.mFooterImageView.setVisibility(View.VISIBLE);
				mPullDownView.mFooterLoadingViewRound
						.setVisibility(View.GONE);
				mPullDownView.setShowHeader();
				mAdapter.notifyDataSetChanged();
				mPullDownView.RefreshComplete();
				// Fewer than 9 items means there is nothing more to load, so the footer switches
				// to the end state.
				if (list.size() < 9){
					mPullDownView.mIsFetchMoreing = false;
					mPullDownView.mFooterTextView.setText("已显示全部内容");
					mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
					mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
				}
				break;

			case ON_MORE:

				// A later page parsed in onSuccess, with mType already set.
				List<Item> addList = (List<Item>) msg.obj;
				if (addList == null || addList.size() == 0) {
					mPullDownView.mIsFetchMoreing = false;
					mPullDownView.mFooterTextView.setText("已显示全部内容");
					mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
					mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
				} else {

					// The page is appended only when its first item's code equals the empty
					// string. Any other code is treated like an empty page and ends paging.
					if ("".equals(addList.get(0).getCode())) {
						for (int i = 0; i < addList.size(); i++) {

							// contains uses Item equality, so items already shown, for example
							// from an overlapping page, are not added twice.
							if (!list.contains(addList.get(i))) {
								list.add(addList.get(i));
							}

						}
						mAdapter.setNewList(list);
						mAdapter.notifyDataSetChanged();

					} else {
						mPullDownView.mIsFetchMoreing = false;
						mPullDownView.mFooterTextView.setText("已显示全部内容");
						mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
						mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
					}
				}
				break;
			}

		}

	};

	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row id, not the position, is used as the index into list, since position also counts
		// the header row. An id of -1 marks a row with no item.
		int pos = (int) id;
		if (pos != -1) {

			Item item = list.get(pos);
			String url = item.getUrl();
			MyApp.readedNewsUrl = url;
			MyApp.tvReadedTitle = (TextView) view.findViewById(R.id.title);
			String type = item.getType();

			RequestByHttpGet.getFullUrl(url, MyApp.preZwUrl, null);
			Intent intent = new Intent();
			// Every item's url is overwritten with its toUrl before the list is passed on, and the
			// list in memory keeps these values afterwards.
			for (int i = 0; i < list.size(); i++) {
				list.get(i).setUrl(list.get(i).getToUrl());
			}
			// Only items of type "zw" open the content screen, which receives the whole list and
			// the tapped index.
			if ("zw".equals(type)) {

				intent.putExtra("newslist", (Serializable) list);
				intent.putExtra("index", pos);
				intent.setClass(getActivity(), ContentActivity_40.class);
				startActivity(intent);
			}
		}
	}

	@Override
	public void onRefresh() {
		// A refresh always reloads from the first page.
		page = 1;

		boolean isNetConnect = Utils.checkInternetConnect(getActivity());
		if (isNetConnect) {
			getData();

		} else {
			// Ends the pull animation even though no request was made.
			mPullDownView.RefreshComplete();
			showTextToast(getString(R.string.errorNetMsg));
		}
	}

	@Override
	public void onMore() {
		boolean isNetConnect = Utils.checkInternetConnect(getActivity());
		if (isNetConnect) {
			// Raised before the request; onError lowers it again if the request fails.
			page++;
			mPullDownView.setShowFooter();
			getData();
		} else {
			// Resets the footer's loading state, since no request will finish it.
			mPullDownView.notifyDidMore();
			showTextToast(getString(R.string.errorNetMsg));
		}
	}

	private void getData() {
		RequestParams params = new RequestParams("http://ku.m.news.example/olyApp/newslist.json");

		Map<String, String> map = new HashMap<String, String>();
		// Captured now, so the callback branches on the page actually requested even if page
		// changes before the response arrives.
		final int reqPage = page;
		map.put("page", page + "");
		map.put("pageSize", "9");
		map.put("channel", "2016ayapp-zgd");
		// The whole map is sent as one JSON string in the single "data" body field.
		String jsonString = JSON.toJSONString(map, true);
		params.addBodyParameter("data", jsonString);
		params.setConnectTimeout(10000);
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException arg0) {
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Undoes the increment from onMore so the next load-more asks for the same page
				// again. Page 1 is never lowered.
				if (page > 1) {
					page--;
					mPullDownView.notifyDidMore();
				}
				if (ex instanceof HttpException) { // 网络错误
					HttpException httpEx = (HttpException) ex;
					int errorCode = httpEx.getCode();
					String errorMsg = httpEx.getMessage();
					String result = httpEx.getResult();
				} else if (ex instanceof ConnectTimeoutException
						|| ex instanceof SocketTimeoutException) {

					Toast.makeText(getActivity(),
							"网络异常，请求超时！",
							Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFinished() {
				// Runs after both success and error, so the pull header always stops.
				mPullDownView.RefreshComplete();
			}

			@Override
			public void onSuccess(String result) {
				// Drops the response if the fragment is no longer attached to an activity.
				if (getActivity() == null) {
					return;
				}
				JSONObject parseObject = JSON.parseObject(result);
				String count = parseObject
						.getString("totalCount");
				String news = parseObject
						.getString("news");
				// Any page other than 1 takes the append path through ON_MORE.
				if (!"1".equals(String.valueOf(reqPage))) {

					List<Item> parseArray = JSON.parseArray(news, Item.class);
					for (int i = 0; i < parseArray.size(); i++) {
						parseArray.get(i).setmType(
								parseArray.get(i).getM_type());

					}
					mPullDownView.notifyDidMore();
					Message message = handler.obtainMessage(ON_MORE);
					message.obj = parseArray;
					message.sendToTarget();
				} else {

					// The old cache is read before it is overwritten below, so it can be compared
					// with the new data.
					String cashiString = Utils.getJsonInfoByChannel(
							getActivity(), "china_news1");
					list = JSON.parseArray(news, Item.class);
					int tmp = 0;
					if (cashiString != null && cashiString.trim().length() > 0) {
						List<Item> parseArray2 = JSON.parseArray(cashiString,
								Item.class);
						// Counts fetched items that are missing from the cached copy. For example,
						// 9 fetched items with 2 not in the cache show "更新了2条"; a count of 0 shows
						// the up-to-date label instead.
						for (int i = 0; i < list.size(); i++) {
							if (!parseArray2.contains(list.get(i))) {
								tmp++;
							}
						}
						if (tmp == 0) {
							updateNewest.setVisibility(View.VISIBLE);
							updateTips.setVisibility(View.GONE);

						} else {
							updateNewest.setVisibility(View.GONE);
							updateTips.setVisibility(View.VISIBLE);
							updateTips.setText("更新了" + tmp + "条");
						}
					} else {
						updateNewest.setVisibility(View.VISIBLE);
						updateTips.setVisibility(View.GONE);
					}

					// Stores the raw news JSON, so the next getCache shows this page before the
					// network responds.
					Utils.saveJsonInfoByChannel(getActivity(),
							"china_news1", news);
					handler.sendEmptyMessage(1);

				}
			}

		});
	}

}
