/*
 * Shows one channel's news items in a list that can be pulled down to reload and pulled up to load
 * more, fed from a JSON feed whose URL comes from the fragment arguments. On attach it first
 * fetches a small text resource whose URL is built from the feed URL and keeps it as refreshTime.
 * It then runs initDatas, which compares that value with the time stored beside a cached copy of
 * the feed in the local database. That comparison picks between a fresh download and parsing the
 * cached JSON; either way the entries go into newsList, which the adapter shows. Pull-down
 * replaces newsList with the feed again, pull-up appends a further page chosen by count, and both
 * pull handlers act only once initDatas has created mAdapter.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.R;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.calbedor.bj.zxs.adapter.XinWenListDetailsAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.bean.XinWenListViewBean;
import com.calbedor.bj.zxs.bean.XinWenNewsSaveBean;
import com.calbedor.bj.zxs.dao.NewsManage;
import com.calbedor.bj.zxs.utils.CallBackResponseContent;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastFactory;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class XinWenListFragment extends BaseFragment {
	private PullToRefreshListView mPullRefreshListView;
	private XinWenListDetailsAdapter mAdapter;
	private AlphaAnimation myAnimation_Alpha;
	/**
	 * Stays null until initDatas runs; the pull handlers reach code that calls newsList.size()
	 * only when mAdapter is non-null, and mAdapter is created in initDatas together with this
	 * list.
	 */
	private ArrayList<XinWenListViewBean> newsList = null;
	/**
	 * Page number put into the pull-up URL. It starts at 1, grows by one after each pull-up that
	 * adds entries, and goes back to 1 on every pull-down.
	 */
	private int count = 1;// 刷新加载更多
	/**
	 * Size of newsList taken just before a pull-up request; compared with nowSize afterwards to
	 * tell whether the page added anything.
	 */
	private int lastSize;
	/**
	 * Static, so every instance of this fragment shares it; written after each pull-up response.
	 */
	public static int nowSize;
	public static final int SET_NEWSLIST = 0;
	private ArrayList<String> docidList;
	private ArrayList<String> commentNums;
	private NewsManage mNewsManage;
	/**
	 * Cached row for the channel URL; when its url, time and json are all null, initDatas treats
	 * the channel as never downloaded.
	 */
	private XinWenNewsSaveBean newsSaveBean = null;
	/**
	 * Text returned by requestTime. It is saved with the cached JSON and compared with the saved
	 * value to decide whether the cache is still current; it keeps its initial value when that
	 * request fails.
	 */
	private String refreshTime = "";
	private String murl;
	/**
	 * Status line below the list that reports how a pull-down ended; hidden again on every resume.
	 */
	private TextView m_refesh_result;
	private String uid;
	private String token;

	/**
	 * Loads the user id and token used by getCommentNum, gets the database manager and the channel
	 * URL, then starts requestTime. murl must be set before requestTime, because that method
	 * builds its URL from murl, and initDatas is started only from its callbacks.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		uid = SharePreferences.getUserId(activity, "userId").toString();
		token = SharePreferences.getToken(activity, "token").toString();

		// 数据库
		mNewsManage = NewsManage.getManage(AppApplication.getApp()
				.getSQLHelper());
		// 获取传递过来的当前频道url
		Bundle bundle = getArguments();
		// Without arguments the URL is a single space, so the replace calls in requestTime and
		// getAddMoreDatas leave it unchanged.
		murl = bundle != null ? bundle.getString("channel_url") : " ";
		// 请求最新刷新时间
		requestTime();
	}

	/**
	 * Builds the list view, sets the indicator labels and attaches the click and pull listeners.
	 * initDatas, started from the requestTime callback, later sets the adapter on the list view
	 * assigned here.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.xinwen_list_fragment, container,
				false);
		mPullRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.xw_pull_list);
		m_refesh_result = (TextView) view.findViewById(R.id.xw_refesh);
		// 设置可以上拉和下拉
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		// 初始化标识信息
		initIndicaters();
		// 设置单条数据点击监听
		mPullRefreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					// A tap only reports enter and exit to the tracing engine; no other action is
					// taken for the clicked row.
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						NBSEventTraceEngine.onItemClickEnter(view, position, this);
						NBSEventTraceEngine.onItemClickExit();
					}
				});

		// 设置刷新加载数据监听
		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					// Stamps the header with the current time as HH:mm:ss, for example
					// "最后更新:14:05:09". It then starts getRefreshDatas and resets count so the next
					// pull-up begins again at page 1. The indicator is closed after 1000 ms
					// whatever happens, and getRefreshDatas schedules its own close as well.
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// 刷新数据
						SimpleDateFormat sDateFormat = new SimpleDateFormat(
								"HH:mm:ss");
						String date = sDateFormat.format(new java.util.Date());
						// 刷新控制台的显示
						mPullRefreshListView.getLoadingLayoutProxy()
								.setLastUpdatedLabel("最后更新:" + date);
						// mAdapter is null until the first load finishes, so a pull before that
						// only shows the indicator for one second.
						if (mAdapter != null) {
							getRefreshDatas();
							// 设置count为1
							count = 1;
							mAdapter.notifyDataSetChanged();
						}
						// 使用postDelayed在1秒后停止刷新
						mPullRefreshListView.postDelayed(new Runnable() {

							@Override
							public void run() {
								// 停止刷新动作
								mPullRefreshListView.onRefreshComplete();
							}
						}, 1000);
					}

					// With an adapter, getAddMoreDatas closes the indicator from its own
					// callbacks; before the first load there is nothing to extend, so the
					// indicator is closed after 100 ms.
					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {

						if (mAdapter != null) {
							getAddMoreDatas();
						} else {
							mPullRefreshListView.postDelayed(new Runnable() {

								@Override
								public void run() {
									// 停止刷新动作
									mPullRefreshListView.onRefreshComplete();
								}
							}, 100);
						}
					}
				});
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Clears any earlier refresh message so it does not reappear when the user comes back to
		// this fragment.
		m_refesh_result.setVisibility(View.GONE);
	}

	// 初始化标识信息
	private void initIndicaters() {
		// 获取刷新时间
		SimpleDateFormat sDateFormat = new SimpleDateFormat("HH:mm:ss");
		String date = sDateFormat.format(new java.util.Date());
		// The proxy with no arguments applies the label to both the header and the footer; the
		// next two proxies then set labels for the header only and for the footer only.
		mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(
				"上次刷新时间" + date);

		ILoadingLayout startLabels = mPullRefreshListView
				.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在加载...");// 刷新时
		startLabels.setReleaseLabel("松开刷新数据");// 下来达到一定距离时，显示的提示

		ILoadingLayout endLabels = mPullRefreshListView
				.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("加载更多");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在加载...");// 刷新时
		endLabels.setReleaseLabel("松开载入更多");// 上拉达到一定距离时，显示的提示
		// Removes the spinner image from the footer, so pull-up shows text only.
		endLabels.setLoadingDrawable(null);
	}

	// 请求数据
	private void initDatas(final String url) throws Exception {

		// 实例化newsList实例属性
		newsList = new ArrayList<XinWenListViewBean>();
		// 初始化docid列表
		docidList = new ArrayList<>();
		// 判断数据库中是否有新闻
		newsSaveBean = mNewsManage.getNewsFromDB(url);
		// 判断是第一次获取数据还是从数据库中获取数据
		if (newsSaveBean.getUrl() == null && newsSaveBean.getTime() == null
				&& newsSaveBean.getJson() == null) {
			// 调用Xutills发送请求
			XutilsRequestUtil.requestParamsData(url,
					new CallBackResponseContent() {
						// Runs when the first download for this channel returns. Each entry of
						// list_datas becomes one bean; getString throws JSONException for any
						// missing key, which aborts the loop, so only topicName is optional.
						@Override
						public void getResponseContent(String jsonData)
								throws Exception {
							// 转成一个JSONObject对象
							JSONObject jsonObject = NBSJSONObjectInstrumentation.init(jsonData);
							// 获取list_datas
							JSONArray jsonArray = jsonObject
									.getJSONArray("list_datas");
							for (int i = 0; i < jsonArray.length(); i++) {
								// 把JSONArray的对象赋给JSONObject
								JSONObject jsonObject1 = (JSONObject) jsonArray
										.get(i);
								// 给XinWenListViewBean传递JSON数据
								XinWenListViewBean xinWenListViewBean = new XinWenListViewBean();
								// 存储评论数量的Arraylist
								ArrayList<String> commentCount = new ArrayList<>();

								xinWenListViewBean.setAppPic3(jsonObject1
										.getString("appPic3"));
								xinWenListViewBean.setClassify(jsonObject1
										.getString("classify"));
								xinWenListViewBean.setAppPic2(jsonObject1
										.getString("appPic2"));
								xinWenListViewBean.setAppPic1(jsonObject1
										.getString("appPic1"));
								xinWenListViewBean.setId(jsonObject1
										.getString("id"));
								xinWenListViewBean.setTitle(jsonObject1
										.getString("title"));
								xinWenListViewBean.setTopicColumn(jsonObject1
										.getString("topicColumn"));
								xinWenListViewBean.setPubtime(jsonObject1
										.getString("pubtime"));
								xinWenListViewBean.setShowType(jsonObject1
										.getString("showType"));
								if (jsonObject1.has("topicName")) {
									xinWenListViewBean.setTopicName(jsonObject1
											.getString("topicName"));
								}
								xinWenListViewBean.setTitleStyle(jsonObject1
										.getString("titleStyle"));
								xinWenListViewBean.setSource(jsonObject1
										.getString("source"));
								xinWenListViewBean.setReadCount(jsonObject1
										.getString("readCount"));
								xinWenListViewBean.setPicture(jsonObject1
										.getString("picture"));
								// 把jsonObject里的数据赋成一个JavaBean对象存入ArrayList
								newsList.add(xinWenListViewBean);
							}
							// Tells the adapter that newsList has been filled, so the rows appear
							// after the download finishes.
							mAdapter.notifyDataSetChanged();

							// 把请求到的数据保存到数据库
							newsSaveBean = new XinWenNewsSaveBean();
							// Stores the URL, the current refreshTime and the raw JSON. On a later
							// initDatas, if the text from requestTime still equals this stored
							// time, the cached JSON is parsed and no download is made.
							newsSaveBean.setUrl(url);
							newsSaveBean.setTime(refreshTime);
							newsSaveBean.setJson(jsonData);
							// 存到数据库
							mNewsManage.saveNewsToDB(newsSaveBean);
						}

						// A failed first download is only logged; newsList stays empty and the
						// list shows no rows.
						@Override
						public void getFailContent(String failData) {
							Log.e("ERROR：", "请求数据不成功");
						}
					});
		} else {
			// 判断最新刷新时间并且请求数据
			if (!refreshTime.equals(newsSaveBean.getTime())) {
				// A cached copy exists but its stored time differs from refreshTime, so the feed
				// is downloaded again and the existing row is updated in place instead of a new
				// one being saved.
				XutilsRequestUtil.requestParamsData(url,
						new CallBackResponseContent() {
							@Override
							public void getResponseContent(String jsonData)
									throws Exception {
								// 转成一个JSONObject对象
								JSONObject jsonObject = NBSJSONObjectInstrumentation.init(jsonData);
								// 获取list_datas
								JSONArray jsonArray = jsonObject
										.getJSONArray("list_datas");
								for (int i = 0; i < jsonArray.length(); i++) {
									// 把JSONArray的对象赋给JSONObject
									JSONObject jsonObject1 = (JSONObject) jsonArray
											.get(i);
									// 给XinWenListViewBean传递JSON数据
									XinWenListViewBean xinWenListViewBean = new XinWenListViewBean();
									// 存储评论数量的Arraylist
									ArrayList<String> commentCount = new ArrayList<>();

									xinWenListViewBean
											.setAppPic3(jsonObject1
													.getString("appPic3"));
									xinWenListViewBean.setClassify(jsonObject1
											.getString("classify"));
									xinWenListViewBean
											.setAppPic2(jsonObject1
													.getString("appPic2"));
									xinWenListViewBean
											.setAppPic1(jsonObject1
													.getString("appPic1"));
									xinWenListViewBean.setId(jsonObject1
											.getString("id"));
									xinWenListViewBean.setTitle(jsonObject1
											.getString("title"));
									xinWenListViewBean
											.setTopicColumn(jsonObject1
													.getString("topicColumn"));
									xinWenListViewBean.setPubtime(jsonObject1
											.getString("pubtime"));
									xinWenListViewBean.setShowType(jsonObject1
											.getString("showType"));
									if (jsonObject1.has("topicName")) {
										xinWenListViewBean
												.setTopicName(jsonObject1
														.getString("topicName"));
									}
									xinWenListViewBean
											.setTitleStyle(jsonObject1
													.getString("titleStyle"));
									xinWenListViewBean.setSource(jsonObject1
											.getString("source"));
									xinWenListViewBean
											.setReadCount(jsonObject1
													.getString("readCount"));
									xinWenListViewBean.setPicture(jsonObject1
											.getString("picture"));
									// 把jsonObject里的数据赋成一个JavaBean对象存入ArrayList
									newsList.add(xinWenListViewBean);
								}

								// After refilling newsList, the row for this URL gets the new time
								// and JSON so the next comparison is made against them.
								mAdapter.notifyDataSetChanged();
								// 更新数据
								mNewsManage.updateNewsData(url, refreshTime,
										jsonData);
							}

							@Override
							public void getFailContent(String failData) {
								Log.e("ERROR：", "请求数据不成功");
							}
						});
			} else {
				// Stored time matches refreshTime: the cached JSON is parsed at once on this
				// thread, so newsList is complete before the adapter is created just below.
				JSONObject jsonDB = NBSJSONObjectInstrumentation.init(newsSaveBean.getJson());
				// 获取list_datas
				JSONArray jsonArray = jsonDB.getJSONArray("list_datas");
				for (int i = 0; i < jsonArray.length(); i++) {
					// 把JSONArray的对象赋给JSONObject
					JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
					// 给XinWenListViewBean传递JSON数据
					XinWenListViewBean xinWenListViewBean = new XinWenListViewBean();
					// 存储评论数量的Arraylist
					ArrayList<String> commentCount = new ArrayList<>();

					xinWenListViewBean
							.setAppPic3(jsonObject1.getString("appPic3"));
					xinWenListViewBean.setClassify(jsonObject1
							.getString("classify"));
					xinWenListViewBean
							.setAppPic2(jsonObject1.getString("appPic2"));
					xinWenListViewBean
							.setAppPic1(jsonObject1.getString("appPic1"));
					xinWenListViewBean.setId(jsonObject1.getString("id"));
					xinWenListViewBean.setTitle(jsonObject1.getString("title"));
					xinWenListViewBean.setTopicColumn(jsonObject1
							.getString("topicColumn"));
					xinWenListViewBean
							.setPubtime(jsonObject1.getString("pubtime"));
					xinWenListViewBean.setShowType(jsonObject1
							.getString("showType"));
					if (jsonObject1.has("topicName")) {
						xinWenListViewBean.setTopicName(jsonObject1
								.getString("topicName"));
					}
					xinWenListViewBean
							.setTitleStyle(jsonObject1.getString("titleStyle"));
					xinWenListViewBean.setSource(jsonObject1.getString("source"));
					xinWenListViewBean.setReadCount(jsonObject1
							.getString("readCount"));
					xinWenListViewBean.setPicture(jsonObject1
							.getString("picture"));
					// 把jsonObject里的数据赋成一个JavaBean对象存入ArrayList
					newsList.add(xinWenListViewBean);
				}
			}
		}
		// 创建适配器
		mAdapter = new XinWenListDetailsAdapter(getActivity(), newsList);
		// 添加适配器
		mPullRefreshListView.setAdapter(mAdapter);
	}

	// 获取评论数量
	private void getCommentNum(ArrayList<String> docids) {
		// Starts a fresh list on every call, dropping any earlier counts.
		commentNums = new ArrayList<>();
		// ArrayList.toString gives "[a, b]", so removing the brackets leaves a comma-and-space
		// separated string; for ids "12" and "34" the parameter becomes "12, 34".
		String docid_new = docids.toString().replace("[", "").replace("]", "");
		RequestParams pComment = new RequestParams();
		// The user id and token read in onAttach are sent with the ids as form body parameters.
		pComment.addBodyParameter("uid", uid);
		pComment.addBodyParameter("token", token);
		pComment.addBodyParameter("docids", docid_new);
		XutilsRequestUtil.requestParamsData(pComment,
				"http://comment.example/app.php?s=/Comment/listCount/",
				new CallBackResponseContent() {

					@Override
					public void getResponseContent(String jsonData)
							throws Exception {
						JSONObject json = NBSJSONObjectInstrumentation.init(jsonData);
						// 判断请求结果
						if (json.getString("result").equals("true")) {
						} else {
							ToastFactory.getToast(activity, "获取失败");
						}
					}

					@Override
					public void getFailContent(String failData) {

					}
				});
	}

	// 下拉
	private void getRefreshDatas() {
		// Size before the request, captured as a final local so the callback can report how many
		// entries the reload changed.
		final int news_size_old = newsList.size();
		// 初始化docid列表
		docidList = new ArrayList<>();
		// 调用Xutills发送请求
		XutilsRequestUtil.requestParamsData(murl,
				new CallBackResponseContent() {
					@Override
					public void getResponseContent(String jsonData)
							throws Exception {
						// 转成一个JSONObject对象
						JSONObject jsonObject = NBSJSONObjectInstrumentation.init(jsonData);
						// 获取list_datas
						JSONArray jsonArray = jsonObject
								.getJSONArray("list_datas");
						// An empty list_datas keeps the current entries on screen; the sizes then
						// match and the user sees the up-to-date message.
						if (jsonArray.length() != 0) {
							// The list is cleared and rebuilt, so after a non-empty response it
							// holds exactly the entries just downloaded.
							if (newsList != null) {
								newsList.clear();
							}
							for (int i = 0; i < jsonArray.length(); i++) {
								// 把JSONArray的对象赋给JSONObject
								JSONObject jsonObject1 = (JSONObject) jsonArray
										.get(i);
								// 给XinWenListViewBean传递JSON数据
								XinWenListViewBean xinWenListViewBean = new XinWenListViewBean();
								// 存储评论数量的Arraylist
								ArrayList<String> commentCount = new ArrayList<>();

								xinWenListViewBean
										.setAppPic3(jsonObject1
												.getString("appPic3"));
								xinWenListViewBean.setClassify(jsonObject1
										.getString("classify"));
								xinWenListViewBean.setAppPic2(jsonObject1
										.getString("appPic2"));
								xinWenListViewBean.setAppPic1(jsonObject1
										.getString("appPic1"));

								xinWenListViewBean.setId(jsonObject1
										.getString("id"));

								xinWenListViewBean.setTitle(jsonObject1
										.getString("title"));
								xinWenListViewBean
										.setTopicColumn(jsonObject1
												.getString("topicColumn"));
								xinWenListViewBean.setPubtime(jsonObject1
										.getString("pubtime"));
								xinWenListViewBean.setShowType(jsonObject1
										.getString("showType"));
								if (jsonObject1.has("topicName")) {
									xinWenListViewBean.setTopicName(jsonObject1
											.getString("topicName"));
								}
								xinWenListViewBean.setTitleStyle(jsonObject1
										.getString("titleStyle"));

								xinWenListViewBean.setSource(jsonObject1
										.getString("source"));
								xinWenListViewBean.setReadCount(jsonObject1
										.getString("readCount"));
								xinWenListViewBean.setPicture(jsonObject1
										.getString("picture"));
								// 把jsonObject里的数据赋成一个JavaBean对象存入ArrayList
								newsList.add(xinWenListViewBean);
							}
							mAdapter.notifyDataSetChanged();
						}

						// 判断刷新不一样时动画这显示更新条数
						final int news_size_now = newsList.size();
						// Compares the list size before and after. For example 20 entries before
						// and 25 after shows "更新了5条新内容"; the same count, even with different
						// entries, counts as no change.
						if (news_size_now != news_size_old) {

							// Waits one second so the indicator and the message appear after the
							// listener's own one-second close.
							mPullRefreshListView.postDelayed(new Runnable() {

								@Override
								public void run() {
									mPullRefreshListView.onRefreshComplete();
									m_refesh_result.setVisibility(View.VISIBLE);
									m_refesh_result.setText("更新了"
											+ (news_size_now - news_size_old)
											+ "条新内容");

								}
							}, 1000);
						} else {
							mPullRefreshListView.postDelayed(new Runnable() {

								@Override
								public void run() {
									mPullRefreshListView.onRefreshComplete();
									m_refesh_result
											.setVisibility(View.VISIBLE);
									// Same size: reports that the list is already current and then
									// fades the message through Utils.alphaAnimation.
									m_refesh_result.setText("已是最新");
									Utils.alphaAnimation(m_refesh_result, 0);
								}
							}, 1000);

						}

					}

					@Override
					public void getFailContent(String failData) {
						// On a failed request the old entries stay and, after one second, a
						// network error message is shown and faded.
						mPullRefreshListView.postDelayed(new Runnable() {

							@Override
							public void run() {
								mPullRefreshListView.onRefreshComplete();
								m_refesh_result.setVisibility(View.VISIBLE);
								m_refesh_result.setText("无法连接到网络，请检查网路设置");
								Utils.alphaAnimation(m_refesh_result, 0);
							}
						}, 1000);
					}
				});
	}

	// 上拉
	private void getAddMoreDatas() {
		// 将当前列表的条数传给lastSize进行比较
		lastSize = newsList.size();
		// Page URL is the feed URL with "documents" replaced; with count 2, ".../documents.json"
		// becomes ".../next_2.json". If murl has no "documents", the first page is fetched again.
		String addurl = murl.replace("documents", "next_" + count);
		// 调用Xutills发送请求
		XutilsRequestUtil.requestParamsData(addurl,
				new CallBackResponseContent() {
					@Override
					public void getResponseContent(String jsonData)
							throws Exception {
						// 转成一个JSONObject对象
						JSONObject jsonObject = NBSJSONObjectInstrumentation.init(jsonData);
						// 获取list_datas
						JSONArray jsonArray = jsonObject
								.getJSONArray("list_datas");
						// Entries of the page are appended after the existing ones instead of
						// replacing them.
						for (int i = 0; i < jsonArray.length(); i++) {
							// 把JSONArray的对象赋给JSONObject
							JSONObject jsonObject1 = (JSONObject) jsonArray
									.get(i);
							// 给XinWenListViewBean传递JSON数据
							XinWenListViewBean xinWenListViewBean = new XinWenListViewBean();
							// 存储评论数量的Arraylist
							ArrayList<String> commentCount = new ArrayList<>();
							xinWenListViewBean.setAppPic3(jsonObject1
									.getString("appPic3"));
							xinWenListViewBean.setClassify(jsonObject1
									.getString("classify"));
							xinWenListViewBean.setAppPic2(jsonObject1
									.getString("appPic2"));
							xinWenListViewBean.setAppPic1(jsonObject1
									.getString("appPic1"));
							xinWenListViewBean.setId(jsonObject1
									.getString("id"));
							xinWenListViewBean.setTitle(jsonObject1
									.getString("title"));
							xinWenListViewBean.setTopicColumn(jsonObject1
									.getString("topicColumn"));
							xinWenListViewBean.setPubtime(jsonObject1
									.getString("pubtime"));
							xinWenListViewBean.setShowType(jsonObject1
									.getString("showType"));
							if (jsonObject1.has("topicName")) {
								xinWenListViewBean.setTopicName(jsonObject1
										.getString("topicName"));
							}
							xinWenListViewBean.setTitleStyle(jsonObject1
									.getString("titleStyle"));
							xinWenListViewBean.setSource(jsonObject1
									.getString("source"));
							xinWenListViewBean.setReadCount(jsonObject1
									.getString("readCount"));
							xinWenListViewBean.setPicture(jsonObject1
									.getString("picture"));
							// 把jsonObject里的数据赋成一个JavaBean对象存入ArrayList
							newsList.add(xinWenListViewBean);
						}
						// 记录增加属性后的条数
						nowSize = newsList.size();
						// 数据有增加
						if (nowSize > lastSize) {
							// 数据适配器发生变化
							mAdapter.notifyDataSetChanged();
							// count advances only when the page added entries, so a page that
							// returned nothing is asked for again on the next pull-up.
							count++;
							// 刷新完成延迟1秒关闭
							mPullRefreshListView.postDelayed(new Runnable() {

								@Override
								public void run() {
									// 停止刷新动作
									mPullRefreshListView.onRefreshComplete();
								}
							}, 1000);
							// 数据没增加需要屏幕提示没有数据
						} else {
							// No growth means no further pages; a short toast appears and the
							// indicator is closed after 100 ms.
							Toast.makeText(activity, "没有更多了",
									Toast.LENGTH_SHORT).show();
							// 刷新完成短暂延迟后关闭
							mPullRefreshListView.postDelayed(new Runnable() {

								@Override
								public void run() {
									// 停止刷新动作
									mPullRefreshListView.onRefreshComplete();
								}
							}, 100);
						}
					}

					@Override
					public void getFailContent(String failData) {
						// A failed page request is logged and shown to the user with the same
						// no-more message as an empty page.
						Log.e("ERROR：", "请求数据不成功");
						Toast.makeText(activity, "没有更多了",
								Toast.LENGTH_SHORT).show();
						mPullRefreshListView.postDelayed(new Runnable() {

							@Override
							public void run() {
								// 停止刷新动作
								mPullRefreshListView.onRefreshComplete();
							}
						}, 100);
					}
				});
	}

	// 请求最新刷新时间
	private void requestTime() {
		// The time resource sits beside the feed; ".../documents.json" becomes ".../lmt.txt".
		String timeUrl = murl.replace("documents.json", "lmt.txt");
		XutilsRequestUtil.requestParamsData(timeUrl,
				new CallBackResponseContent() {
					@Override
					public void getResponseContent(String time)
							throws Exception {
						// The response text becomes refreshTime before initDatas runs, because
						// initDatas compares it with the cached time and stores it with new data.
						if (time != null) {
							refreshTime = time.toString();
							// 为数据赋值
							try {
								// Exceptions from initDatas, such as a JSON error while parsing
								// the cached copy, are printed and otherwise ignored, leaving the
								// list without an adapter.
								initDatas(murl);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void getFailContent(String failData) {
						// Without the time the list is still loaded: initDatas runs with
						// refreshTime unchanged, so the cache comparison uses that initial value.
						try {
							initDatas(murl);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}
}
