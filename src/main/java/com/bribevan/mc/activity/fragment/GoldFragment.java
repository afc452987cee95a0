/*
 * Shows a paged list of picture and video items in a pull-to-refresh list, backed by a JSON cache
 * stored under the "pic_news1" channel. On creation it renders the cache first and then, if
 * online, posts a request for the current page. A page-1 result replaces the list and rewrites the
 * cache, while later pages are appended. Network callbacks hand results to the handler with
 * message what 1 (rebuild the adapter from the list field) or ON_MORE (append a page). onRefresh
 * resets page to 1, onMore increments it before requesting, and onError rolls a failed later page
 * back.
 */
package com.bribevan.mc.activity.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bribevan.mc.activity.PullDownView;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.viewer.widget.PullDownProgressBar;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Item;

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

public class GoldFragment extends BaseFragment implements PullDownView.OnPullDownListener {

	private ListView listView;
	private PullDownView mPullDownView;
	private PicVideoAdapter adapter;
	private TextView updateNewest, updateTips;
	private List<Item> list = new ArrayList<Item>();
	/**
	 * 1-based page number of the latest request: onMore raises it before sending, onRefresh resets
	 * it to 1, and a failed later page lowers it again.
	 */
	private int page = 1;
	/**
	 * Message code for appending one fetched page; code 1 rebuilds the whole list from the list
	 * field.
	 */
	private static final int ON_MORE = 2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ay_pic, null);
		mPullDownView = (PullDownView) view.findViewById(R.id.ay_pic_lv);
		updateNewest = (TextView) view.findViewById(R.id.ay_update_newest);
		updateTips = (TextView) view.findViewById(R.id.ay_update_tips);
		ay_update_lay = (LinearLayout) view.findViewById(R.id.ay_update_lay);
		PullDownProgressBar.setImageView(R.drawable.refresh2);
		mPullDownView.setOnPullDownListener(this);

		listView = mPullDownView.getListView();
		// The cache is rendered before the request so the list has content while it runs; offline,
		// only the cache is shown.
		if (Utils.checkInternetConnect(getActivity())) {
			getCache();
			getData();
		} else {
			getCache();
		}
		return view;
	}

	/**
	 * 加载本地缓存
	 */
	private void getCache() {

		String cacheString = Utils.getJsonInfoByChannel(getActivity(),
				"pic_news1");
		// An empty or blank cache leaves the list unchanged and posts no message, so no adapter
		// exists until a fetch succeeds.
		if (null != cacheString && cacheString.trim().length() > 0) {
			list = JSON.parseArray(cacheString, Item.class);
			handler.sendEmptyMessage(1);
		}
	}

	@SuppressWarnings({ "unchecked" })
	private void getData() {

		RequestParams params = new RequestParams("http://ku.m.news.example/olyApp/ayyxlist.json");
		// Captures the page at send time, so the callbacks can tell whether a refresh or another
		// load-more changed page while this request was running.
		final int reqPage = page;
		Map<String, String> mmap = new HashMap<String, String>();
		mmap.put("page", reqPage + "");
		mmap.put("pageSize", "10");
		mmap.put("channel", "aytp");
		// The request body is a single "data" form field holding pretty-printed JSON with page,
		// pageSize and channel as string values.
		String data = JSON.toJSONString(mmap, true);
		params.addBodyParameter("data", data);
		params.setConnectTimeout(1000 * 10);

		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException arg0) {

			}

			@Override
			public void onError(Throwable arg0, boolean arg1) {
				// Rolls back only for a later page that no other request has replaced; e.g. page 3
				// fails while page is still 3, so page becomes 2 and the next load-more asks for
				// page 3 again.
				if (reqPage > 1 && page == reqPage) {
					page--;
					mPullDownView.notifyDidMore();
				}
				// Only connect and socket timeouts produce a toast; other failures are silent.
				if (arg0 instanceof HttpException) { // 网络错误
					HttpException httpEx = (HttpException) arg0;
					int responseCode = httpEx.getCode();
					String responseMsg = httpEx.getMessage();
					String errorResult = httpEx.getResult();
				} else { // 其他错误
					if (arg0 instanceof ConnectTimeoutException
							|| arg0 instanceof SocketTimeoutException) {
						Toast.makeText(getActivity(), "网络异常，请求超时！",
								Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onFinished() {
				// Runs after both success and error, so the header refresh animation always stops.
				mPullDownView.RefreshComplete();
			}

			@Override
			public void onSuccess(String arg0) {
				// A detached fragment has no activity for the cache calls below, so the result is
				// dropped.
				if (getActivity() == null) {
					return;
				}
				Log.e("0000000", arg0);
				JSONObject ob = JSON.parseObject(arg0);
				String totalCount = ob.getString("totalCount");
				String newss = ob.getString("news");
				int count = 0;

				if (reqPage != 1) {
					// A refresh reset page to 1 after this load-more was sent, so its page is
					// discarded.
					if (page == 1) {
						mPullDownView.notifyDidMore();
						return;
					}
					List<Item> lis = JSON.parseArray(newss, Item.class);
					for (int i = 0; i < lis.size(); i++) {
						// Copies the m_type and toUrl values into mType and url, the same
						// normalisation case 1 applies to the whole list.
						lis.get(i).setmType(lis.get(i).getM_type());
						lis.get(i).setUrl(lis.get(i).getToUrl());
					}
					mPullDownView.notifyDidMore();
					// The page travels as msg.obj; the list field is only changed by the handler
					// when it merges the page.
					Message msg = handler.obtainMessage(ON_MORE);
					msg.obj = lis;
					msg.sendToTarget();
					return;
				}

				String cacheString = Utils.getJsonInfoByChannel(
						getActivity(), "pic_news1");
				// A page-1 result replaces the list before it is compared with the old cache.
				list = JSON.parseArray(newss, Item.class);
				if (null != cacheString && cacheString.trim().length() > 0) {

					List<Item> list1 = JSON.parseArray(cacheString, Item.class);
					// Counts fresh items not contained in the cached list, using Item.equals; e.g.
					// 10 fresh items with 7 already cached shows "更新了3条".
					for (int i = 0; i < list.size(); i++) {
						if (!list1.contains(list.get(i))) {

							count++;
						}
					}
					if (count == 0) {
						updateNewest.setVisibility(View.VISIBLE);
						updateTips.setVisibility(View.GONE);
					} else {
						updateNewest.setVisibility(View.GONE);
						updateTips.setVisibility(View.VISIBLE);
						updateTips.setText("更新了" + count + "条");
					}
				} else {
					updateNewest.setVisibility(View.VISIBLE);
					updateTips.setVisibility(View.GONE);
				}

				// The cache is overwritten only after the comparison, so the next refresh is
				// compared against this page.
				Utils.saveJsonInfoByChannel(getActivity(), "pic_news1",
						newss);
				handler.sendEmptyMessage(1);
			}
		});
	}

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Builds a new adapter over the list field on every refresh, after normalising
				// each item.
				for (int i = 0; i < list.size(); i++) {
					list.get(i).setUrl(list.get(i).getToUrl());
					list.get(i).setmType(list.get(i).getM_type());
				}

				adapter = new PicVideoAdapter(getActivity(), list, false, null, myApp);
				listView.setAdapter(adapter);
				updataeLayShowHint();
				mPullDownView.setShowFooter();
				mPullDownView.mFooterImageView.setVisibility(View.VISIBLE);
				mPullDownView.mFooterLoadingViewRound.setVisibility(View.GONE);

				mPullDownView.setShowHeader();
				adapter.notifyDataSetChanged();
				mPullDownView.RefreshComplete();

				break;

			case ON_MORE:
				// This local list shadows the field, which is reached below as
				// GoldFragment.this.list.
				List<Item> list = (List<Item>) msg.obj;
				// An empty page ends paging: the loading flag is cleared, the footer shows "all
				// shown" and its indicators are hidden.
				if (null == list || list.size() == 0) {
					mPullDownView.mIsFetchMoreing = false;
					mPullDownView.mFooterTextView.setText("已显示全部内容");
					mPullDownView.mFooterLoadingViewRound
							.setVisibility(View.INVISIBLE);
					mPullDownView.mFooterImageView
							.setVisibility(View.INVISIBLE);
					return;
				}

				// A first item whose code is not the empty string, including a null code, is also
				// treated as the end of the list.
				if (!"".equals(list.get(0).getCode())) {
					mPullDownView.mIsFetchMoreing = false;
					mPullDownView.mFooterTextView.setText("已显示全部内容");
					mPullDownView.mFooterLoadingViewRound
							.setVisibility(View.INVISIBLE);
					mPullDownView.mFooterImageView
							.setVisibility(View.INVISIBLE);
					return;
				}

				for (int i = 0; i < list.size(); i++) {
					// Items already present by Item.equals are skipped, so overlapping pages add
					// no duplicates.
					if (!GoldFragment.this.list.contains(list.get(i))) {
						GoldFragment.this.list.add(list.get(i));
					}
				}
				adapter.setNewList(GoldFragment.this.list);
				adapter.notifyDataSetChanged();
				break;

			default:
				break;
			}
		}
	};

	@Override
	public void onRefresh() {

		// A refresh always restarts from page 1; offline, it only stops the animation and shows a
		// toast.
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
			// The page is raised only when a request will actually be sent; offline, it stays
			// unchanged.
			page++;
			mPullDownView.setShowFooter();
			getData();
		} else {

			mPullDownView.notifyDidMore();
			showTextToast(getString(R.string.errorNetMsg));
		}
	}
}
