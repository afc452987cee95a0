/*
 * Shows the comments for one article through the comment SDK, which finds the topic by the Intent
 * extras "id" and "url". getCommentsList loads the first page of 10, stores topicId, replaces
 * listData and calls initView. initView then binds an adapter or shows the placeholder, and sets
 * the click listener on the comment entry field. Pull-to-refresh reloads that first page.
 * Load-more asks the SDK for page count+1 of topicId and appends the results. Tapping the entry
 * field opens PingLunDialog, and after a comment is submitted up to 30 comments are reloaded and
 * count is recomputed. listData is the single list that every adapter wraps, so changing it and
 * calling notifyDataSetChanged updates the screen.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicCommentsResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.view.CircularImage;
import com.calbedor.bj.zxs.view.PingLunDialog;
import com.calbedor.bj.zxs.view.RefreshFooterSecond;
import com.calbedor.bj.zxs.view.RefreshHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

@NBSInstrumented
public class XinWenPingLunActivity extends BaseActivity {
	public NBSTraceUnit _nbs_trace;
	/**
	 * Each row map has the keys id, nickname, time, content, ip_location and user_icon, filled by
	 * getListItemData. MyAdapter keeps this same list object, not a copy.
	 */
	private List<HashMap<String, Object>> listData = new ArrayList<HashMap<String, Object>>();
	private ImageView onback;
	/**
	 * Set from every successful SDK response and read by load-more and by the comment dialog; it
	 * is 0 until the first response arrives.
	 */
	private long topicId;
	private ListView pull_list_comments;
	private CyanSdk sdk;
	private TextView edt_pinglun;
	MyAdapter adapter;
	private String uid;
	private TextView detail_title;
	private LinearLayout placeHold_lin;
	private SmartRefreshLayout mRefreshLayout;
	private PingLunDialog mPingLunDialog;
	/**
	 * Minute-precision time string. The adapter passes it on to TimeUtil.formatRelativeDateTime.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
	private String docId = "";
	private String docUrl = "";
	/**
	 * Number of 10-comment pages now in listData. After the first load it is 1, so the next
	 * load-more requests page 2.
	 */
	private int count=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.xinwen_pinglun_activity);
		setStatusBarStyle(1);
		placeHold_lin = (LinearLayout) findViewById(R.id.placehold);
		detail_title = (TextView) findViewById(R.id.detail_title);
		ImageView detail_setting = (ImageView) findViewById(R.id.detail_setting);
		detail_setting.setVisibility(View.INVISIBLE);
		edt_pinglun = (TextView) findViewById(R.id.edt_pinglun);
		// Title and hint text are chosen by the simplified or traditional font setting; if neither
		// constant matches, the layout's own text stays.
		if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
			detail_title.setText(getResources().getString(R.string.j_pinglun));
			edt_pinglun.setText("  " + getResources().getString(R.string.j_give_you_two_sentences) + "               ");
		} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
			detail_title.setText(getResources().getString(R.string.f_pinglun));
			edt_pinglun.setText("  " + getResources().getString(R.string.f_give_you_two_sentences) + "               ");
		}
		sdk = CyanSdk.getInstance(activity);
		uid = SharePreferences.getUserId(activity, "");
		Intent intent = getIntent();
		docId = intent.getStringExtra("id");
		docUrl = intent.getStringExtra("url");
		Log.e("id+url", docId + "  " + docUrl);
		onback = (ImageView) findViewById(R.id.onback);
		onback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout_comments);
		RefreshHeader header = new RefreshHeader(activity);
		RefreshFooterSecond footer = new RefreshFooterSecond(activity);
		mRefreshLayout.setRefreshHeader(header);
		mRefreshLayout.setRefreshFooter(footer);
		mRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
		pull_list_comments = (ListView) findViewById(R.id.pull_list_comments);
		initListener();
		// count is still 0 here, so this is the first load.
		getCommentsList(count);
		NBSTraceEngine.exitMethod();
	}

	private void initListener() {
		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshlayout) {
				getRefreshDatas();

			}
		});
		mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				getAddMoreDatas();
			}
		});
	}

	private void getAddMoreDatas() {
		// Asks for 10 comments on page count+1. With count at 2, page 3 is requested.
		sdk.getTopicComments(topicId, 10, count+1, "", "", 0, 0, new CyanRequestListener<TopicCommentsResp>() {
			@Override
			public void onRequestSucceeded(TopicCommentsResp resp) {
				topicId = resp.topic_id;
				if (resp.comments != null && resp.comments.size()>0) {
					mRefreshLayout.finishLoadMore(1000);
					// count rises only when a page returns comments, so after an empty or failed
					// page the next pull asks for the same page number again.
					count+=1;
					for (Comment comment : resp.comments) {
						listData.add(getListItemData(comment));
					}
					adapter.notifyDataSetChanged();
				} else {
					// Turns load-more off until getCommentsList calls setNoMoreData(false) on a
					// later successful load.
					mRefreshLayout.finishLoadMoreWithNoMoreData();
					Toast.makeText(XinWenPingLunActivity.this, "没有更多评论", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onRequestFailed(CyanException e) {
				mRefreshLayout.finishLoadMore(1000);
				Toast.makeText(XinWenPingLunActivity.this, "获取更多评论失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void getRefreshDatas() {
		// The list is cleared and count reset once the first page arrives, so a refresh does not
		// append duplicates. A successful first page then sets count back to 1.
		getCommentsList(0);
	}

	// 获取评论列表(互动)
	private void getCommentsList(int page) {
		// Always requests page 1 with 10 comments per page.
		sdk.loadTopic(docId, docUrl, "", "", 10, 1, "", "", 0, 0, new CyanRequestListener<TopicLoadResp>() {
			@Override
			public void onRequestSucceeded(TopicLoadResp resp) {
				// Turns load-more back on in case an earlier load-more marked the list as having
				// no more data.
				mRefreshLayout.setNoMoreData(false);
				mRefreshLayout.finishRefresh();
				topicId = resp.topic_id;
				listData.clear();
				// count is reset here and set to 1 only when this first page has comments.
				count=0;
				if (resp.comments != null && resp.comments.size()>0) {
					count+=1;
					for (Comment comment : resp.comments) {
						listData.add(getListItemData(comment));
					}
				} else {
					Toast.makeText(XinWenPingLunActivity.this, "没有更多评论", Toast.LENGTH_SHORT).show();

				}
				// Runs after every successful load, rebuilding the adapter over listData or
				// showing the placeholder when the list is empty.
				initView();
			}

			@Override
			public void onRequestFailed(CyanException e) {
				mRefreshLayout.finishRefresh();
				// Even on failure, initView shows whatever listData holds, which is the
				// placeholder when it is empty.
				initView();
			}
		});
	}

	/**
	 * 封装listView 元素
	 */
	private HashMap<String, Object> getListItemData(Comment comment) {
		HashMap<String, Object> item = new HashMap<String, Object>();
		item.put("id", comment.comment_id);
		item.put("nickname", comment.passport.nickname);
		// create_time is formatted with sdf to minute precision; MyAdapter later turns this string
		// into relative time.
		item.put("time", sdf.format(new Date(comment.create_time)));
		item.put("content", comment.content);
		item.put("ip_location", comment.ip_location);
		// comment.passport is dereferenced for both nickname and img_url, so it must be non-null.
		item.put("user_icon", comment.passport.img_url);
		return item;
	}

	private void initView() {
		edt_pinglun.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				mPingLunDialog = new PingLunDialog(activity, new PingLunDialog.PriorityListener() {

					@Override
					public void onCommentSubmitted() {
						// After posting, this reloads up to 30 comments from page 1 and replaces
						// listData. count is set to the pages of 10 this covers.
						sdk.loadTopic(docId, docUrl, "", "", 30, 1, "", "", 0, 0,
								new CyanRequestListener<TopicLoadResp>() {
									@Override
									public void onRequestSucceeded(TopicLoadResp resp) {
										topicId = resp.topic_id;
										if (resp.comments != null) {
											listData.clear();
											for (Comment comment : resp.comments) {
												listData.add(getListItemData(comment));
											}
											// Rounds up to whole pages of 10, so 23 comments give
											// (23+9)/10 = 3 and the next load-more requests page
											// 4.
											count = (resp.comments.size() + 9) / 10;
										}
										// The adapter is null when the last load came back empty.
										// Then initView builds it and hides the placeholder.
										if (adapter != null) {
											adapter.notifyDataSetChanged();
										} else {
											initView();
										}
									}

									@Override
									public void onRequestFailed(CyanException e) {
									}

								});
					}
				}, "6", docId, topicId);
				mPingLunDialog.showDialog();
				mPingLunDialog.showSoftInput();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		// listData is created with the field and never reassigned, so in practice only its size
		// decides between the list and the placeholder.
		if (listData != null && listData.size() != 0) {
			pull_list_comments.setVisibility(View.VISIBLE);
			placeHold_lin.setVisibility(View.GONE);
			// A new adapter is created on every call, and each one wraps the same listData.
			adapter = new MyAdapter(activity, listData);
			pull_list_comments.setAdapter(adapter);
		} else {
			pull_list_comments.setVisibility(View.GONE);
			placeHold_lin.setVisibility(View.VISIBLE);
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The dialog exists only if the entry field was tapped at least once.
		if (mPingLunDialog != null) {
			mPingLunDialog.dismissDialog();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		NBSAppInstrumentation.onPostCreateEvent(getClass().getName());
		super.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onPostResume() {
		NBSAppInstrumentation.onPostResumeEvent(getClass().getName());
		super.onPostResume();
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}

	/**
	 * Renders listData rows. getItem returns null, so row values are read straight from data by
	 * position.
	 */
	public class MyAdapter extends BaseAdapter {
		Context context;
		private LayoutInflater mInflater;
		List<HashMap<String, Object>> data;

		public MyAdapter(Context context, List<HashMap<String, Object>> list) {
			this.context = context;
			mInflater = LayoutInflater.from(context);
			this.data = list;
		}

		@Override
		public int getCount() {
			return data == null ? 0 : data.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {

			// Only nickname is checked for null; user_icon, ip_location, time and content are
			// turned into strings directly and must be present.
			HashMap<String, Object> item = data.get(position);
			ViewHolder holder = null;
			// A recycled row keeps its ViewHolder in its tag, so findViewById runs only when a row
			// is inflated for the first time.
			if (view == null) {
				holder = new ViewHolder();
				view = mInflater.inflate(R.layout.xinwen_detail_list_item, null);
				holder.user_icon = (com.calbedor.bj.zxs.view.CircularImage) view.findViewById(R.id.user_icon);
				holder.user_name = (TextView) view.findViewById(R.id.user_name);
				holder.address = (TextView) view.findViewById(R.id.address);
				holder.creat_time = (TextView) view.findViewById(R.id.creat_time);
				holder.desc = (TextView) view.findViewById(R.id.desc);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			GlideHelper.loadImageWithPlaceholder(context, item.get("user_icon").toString(), R.drawable.minehead, holder.user_icon);
			if (item.get("nickname") != null) {
				String name = item.get("nickname").toString();
				holder.user_name.setText(StringUtil.replaceEmoji(name));
			}

			holder.address.setText(item.get("ip_location").toString());
			// The stored "yyyy-MM-dd HH:mm" string is passed to TimeUtil for relative display.
			holder.creat_time.setText(TimeUtil.formatRelativeDateTime(item.get("time").toString(), false));
			String src = item.get("content").toString();
			holder.desc.setText(StringUtil.replaceEmoji(src));
			return view;
		}

		public final class ViewHolder {
			public com.calbedor.bj.zxs.view.CircularImage user_icon;
			public TextView user_name;
			public TextView desc;
			public TextView creat_time;
			public TextView address;

		}

	}
}
