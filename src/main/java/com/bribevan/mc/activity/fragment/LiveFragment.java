/*
 * Shows a list of live events from one fixed JSON resource, cached under the "live_news1" channel,
 * with no paging. On creation it renders the cache and then fetches if online. On success it
 * compares the fresh entries with the cache to show an "updated N" hint, overwrites the cache and
 * posts message 1. The handler for that message rebuilds a LiveAdapter over the list field and at
 * once marks the footer "all shown", and onMore only repeats that end state. Tapping a row sends
 * the Live at that index to LiveContentActivity as a serializable extra.
 */
package com.bribevan.mc.activity.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bribevan.mc.activity.LiveContentActivity;
import com.bribevan.mc.activity.PullDownView;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.viewer.widget.PullDownProgressBar;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.bean.Live;
import com.bribevan.mc.utils.Utils;

import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class LiveFragment extends BaseFragment implements
		PullDownView.OnPullDownListener, AdapterView.OnItemClickListener {

	private ListView listView;
	private LiveAdapter adapter;
	private PullDownView mPullDownView;
	private TextView updateNewest, updateTips;
	/**
	 * Shared by the callbacks that replace it, the adapter (which reads this field on every call)
	 * and onItemClick.
	 */
	private List<Live> list = new ArrayList<Live>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.live_fragment, container, false);

		mPullDownView = (PullDownView) view.findViewById(R.id.ay_live_lv);
		updateNewest = (TextView) view.findViewById(R.id.ay_update_newest);
		updateTips = (TextView) view.findViewById(R.id.ay_update_tips);
		ay_update_lay = (LinearLayout) view.findViewById(R.id.ay_update_lay);
		PullDownProgressBar.setImageView(R.drawable.refresh2);
		listView = mPullDownView.getListView();
		listView.setOnItemClickListener(this);
		mPullDownView.setOnPullDownListener(this);

		// The cache is shown first so the list has content while the request runs; offline, only
		// the cache is shown.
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
				"live_news1");
		// With an empty or blank cache nothing is rendered until a fetch succeeds.
		if (null != cacheString && cacheString.trim().length() > 0) {
			list = JSON.parseArray(cacheString, Live.class);
			handler.sendEmptyMessage(1);
		}
	}

	private void getData() {
		RequestParams params = new RequestParams("http://www.news.example/ay/fabu/2016-06-22/947.json");
		// A plain GET with no parameters; each refresh fetches the same resource.
		x.http().get(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException arg0) {

			}

			@Override
			public void onError(Throwable arg0, boolean arg1) {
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
				// Runs after both success and error, so the refresh animation always stops.
				mPullDownView.RefreshComplete();
			}

			@Override
			public void onSuccess(String arg0) {
				// A detached fragment has no activity for the cache calls below, so the result is
				// dropped.
				if (getActivity() == null) {
					return;
				}

				JSONObject ob = JSON.parseObject(arg0);
				String live = ob.getString("live");
				int count = 0;

				String cacheString = Utils.getJsonInfoByChannel(
						getActivity(), "live_news1");
				// The fresh entries replace the list field before they are compared with the old
				// cache.
				list = JSON.parseArray(live, Live.class);
				if (null != cacheString && cacheString.trim().length() > 0) {

					List<Live> list1 = JSON
							.parseArray(cacheString, Live.class);
					// Counts fresh entries not contained in the cached list, using Live.equals;
					// zero shows the "newest" hint, otherwise "更新了N条".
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

				// The cache is overwritten after the comparison, so the next fetch is measured
				// against these entries.
				Utils.saveJsonInfoByChannel(getActivity(), "live_news1",
						live);
				handler.sendEmptyMessage(1);
			}
		});
	}

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:

				// A new adapter is made each time; it reads the list field directly, so no list is
				// passed in.
				adapter = new LiveAdapter();
				listView.setAdapter(adapter);

				updataeLayShowHint();
				mPullDownView.setShowFooter();
				mPullDownView.mFooterImageView.setVisibility(View.VISIBLE);
				mPullDownView.mFooterLoadingViewRound.setVisibility(View.GONE);

				mPullDownView.setShowHeader();
				adapter.notifyDataSetChanged();
				mPullDownView.RefreshComplete();

				// There is no paging, so the footer is put into its finished state right after the
				// list is shown.
				mPullDownView.mIsFetchMoreing = false;
				mPullDownView.mFooterTextView.setText("已显示全部内容");
				mPullDownView.mFooterLoadingViewRound
						.setVisibility(View.INVISIBLE);
				mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);

				break;
			default:
				break;
			}

		}

	};

	@Override
	public void onRefresh() {
		// Refresh refetches the same resource; offline, it only stops the animation and shows a
		// toast.
		if (Utils.checkInternetConnect(getActivity())) {
			getData();
		} else {

			mPullDownView.RefreshComplete();
			showTextToast(getString(R.string.errorNetMsg));
		}
	}

	@Override
	public void onMore() {

		// Loading more never fetches; it only keeps the footer in its "all shown" state.
		mPullDownView.mIsFetchMoreing = false;
		mPullDownView.mFooterTextView.setText("已显示全部内容");
		mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
		mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
	}

	class LiveAdapter extends BaseAdapter {

		@Override
		public int getCount() {

			// Reads the outer list field on each call, so replacing that field takes effect once
			// the adapter is notified.
			return list.size();
		}

		@Override
		public Live getItem(int position) {

			return list.get(position);
		}

		@Override
		public long getItemId(int position) {

			// onItemClick indexes the list with this id, which stays the adapter position even
			// when the list view puts header rows before the items.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;
			// Inflates a row only when none is recycled, caching its child views in the tag so
			// reused rows skip findViewById.
			if (convertView == null) {

				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.live_fragment_item, null);
				holder = new ViewHolder();

				holder.live_item_lay = (LinearLayout) convertView
						.findViewById(R.id.live_item_lay);
				holder.live_title = (TextView) convertView
						.findViewById(R.id.live_title);
				holder.live_time = (TextView) convertView
						.findViewById(R.id.live_time);
				holder.live_state = (ImageView) convertView
						.findViewById(R.id.live_state);
				holder.live_icon = (ImageView) convertView
						.findViewById(R.id.live_icon);
				holder.live_img = (ImageView) convertView
						.findViewById(R.id.live_img);

				convertView.setTag(holder);
			} else {

				holder = (ViewHolder) convertView.getTag();

			}
			Live live = getItem(position);
			holder.live_title.setText(live.getTitle());
			holder.live_time.setText(Utils.IsToday(live.getDate()));
			// "cydarex" shows the live icon, "js" shows the review icon, and any other state shows
			// the begin icon.
			if (live.getState().equals("cydarex")) {
				holder.live_state.setImageResource(R.drawable.video_live);
			} else if (live.getState().equals("js")) {
				holder.live_state.setImageResource(R.drawable.video_review);
			} else {
				holder.live_state.setImageResource(R.drawable.video_begin);
			}

			// The extra icon appears only when the entry has a non-empty sp_adr value.
			if (TextUtils.isEmpty(live.getSp_adr())) {

				holder.live_icon.setVisibility(View.GONE);
			} else {

				holder.live_icon.setVisibility(View.VISIBLE);
			}
			// Colours are set on every bind because a recycled row may still carry the other
			// mode's colours.
			if (MyApp.nightMode) {

				holder.live_title.setTextColor(getActivity().getResources()
						.getColor(R.color.newstitle_nightMode));
				holder.live_time.setTextColor(getActivity().getResources()
						.getColor(R.color.newstitle_nightMode));
				holder.live_item_lay.setBackgroundColor(getActivity()
						.getResources().getColor(
								R.color.news_list_item_background));
			} else {

				holder.live_title.setTextColor(getActivity().getResources()
						.getColor(R.color.newstitle));
				holder.live_time.setTextColor(Color.parseColor("#959595"));
				holder.live_item_lay.setBackgroundColor(getActivity()
						.getResources().getColor(R.color.white));
			}

			// The banner fills the screen width at a 16:5 ratio; e.g. a width of 1080 gives 1080 *
			// 5 / 16 = 337 after integer division.
			ViewGroup.LayoutParams params = holder.live_img.getLayoutParams();
			params.width = MyApp.screenWith;
			params.height = params.width * 5 / 16;
			holder.live_img.setLayoutParams(params);

			// The banner image URL is taken from the entry's tag field.
			String url = live.getTag();
			if (MyApp.nightMode) {
			}

			// The placeholder drawable shows while loading and on failure; FIT_XY stretches the
			// image to the fixed box.
			ImageOptions imageOptions = new ImageOptions.Builder()
					.setIgnoreGif(false)
					.setImageScaleType(ImageView.ScaleType.FIT_XY)
					.setFailureDrawableId(R.drawable.zb_bg_n)
					.setLoadingDrawableId(R.drawable.zb_bg_n).build();
			// Binding again on a recycled row replaces whatever image that row showed before.
			x.image().bind(holder.live_img, url, imageOptions);

			return convertView;
		}

	}

	/**
	 * Holds one row's child views so getView can reuse them through the row's tag.
	 */
	class ViewHolder {

		private LinearLayout live_item_lay;
		private TextView live_title, live_time;
		private ImageView live_state, live_icon, live_img;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// The clicked row's id is cast to an index, so the extra is the entry the adapter showed
		// in that row.
		bundle.putSerializable("live", list.get((int) id));
		intent.putExtras(bundle);
		intent.setClass(getActivity(), LiveContentActivity.class);
		startActivity(intent);
	}

	/**
	 * 将yyyy-MM-dd HH:mm:ss格式的时间转换为yyyy-M-d
	 */
	public static String timeCompare2(String time_news) {
		// Reformats the input without zero padding, e.g. "2016-06-22 09:05:00" becomes
		// "2016-6-22"; input that fails to parse prints a stack trace and returns an empty string.
		String retime = "";
		Date date = new Date();
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		DateFormat df4 = new SimpleDateFormat("yyyy-M-d");
		try {
			Date begin = df.parse(time_news);

			retime = df4.format(begin);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return retime;
	}
}
