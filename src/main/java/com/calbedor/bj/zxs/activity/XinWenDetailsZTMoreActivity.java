/*
 * Shows one topic's news list in a pull-to-refresh list view, loaded 20 items at a time from a
 * single endpoint using the topic id, news type and exid taken from the launching intent. The
 * first load and a pull-down refresh both request the first page and rebuild the shared itemBeans
 * list. A pull-up asks for the next page number, appends the results, and removes duplicates.
 * Every item's read flag is taken from a comma-joined "isReading" preference string, which is
 * checked again on each resume. The adapter wraps itemBeans directly, so each path changes that
 * list and then notifies the adapter.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.api.entity.XinWenZhuanTiListItemBean;
import com.bribevan.mc.activity.R;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.adapter.XinWenZT_MoreListAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.listener.ResponseContentCallBack;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 专题更多，新闻库
 * */
@NBSInstrumented
public class XinWenDetailsZTMoreActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Trace handle for the NBS instrumentation agent; it is not read anywhere in this class.
     */
    public NBSTraceUnit _nbs_trace;
    private ImageView mBack;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Endpoint URL built in onCreate from two AppConstant parts. The initial load, refresh and
     * pull-up all post to it.
     */
    private String url;
    /*
    * 默认每次加载20个item
    * */


    private XinWenZT_MoreListAdapter mAdapter;
    /**
     * Backing list shared by the adapter and all three loaders; it is cleared and refilled in
     * place and never replaced, so the adapter keeps seeing its contents.
     */
    private ArrayList<XinWenZhuanTiListItemBean> itemBeans = new ArrayList<XinWenZhuanTiListItemBean>();
    private String id;
    private String newsType;
    private String exid;
    private String name;
    private ImageView zt_share;
    private String shareUrl;
    private String shareImg;
    private String shareTitle;
    /**
     * Page counter for pull-up paging, starting at 1 for the first page. A pull-up requests count
     * + 1 and advances count only when the list actually grew.
     */
    private int count = 1;
    /**
     * Static, so its value is shared by every instance of this activity; only the pull-up success
     * path writes it, after deduplication.
     */
    public static int nowSize;
    /**
     * List size taken just before a pull-up response is appended, compared with nowSize to tell
     * whether the page added anything.
     */
    private int lastSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts the agent trace for onCreate; the matching exitMethod call is the last statement,
        // so both must stay at the ends of the method.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_ztmore);
        setStatusBarStyle(2);
        // All three request methods read url, so it must be set before initData runs at the end of
        // onCreate.
        url = AppConstant.ZXS_ZHUANTI_MORE_URL + AppConstant.ZXS_ADD_NEW_PARAMS2;
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        newsType = intent.getStringExtra("newsType");
        exid = intent.getStringExtra("exid");
        name = intent.getStringExtra("name");
        shareUrl = intent.getStringExtra("shareUrl");
        shareImg = intent.getStringExtra("shareImg");
        shareTitle = intent.getStringExtra("shareTitle");
        TextView zt_title = (TextView) findViewById(R.id.zt_title);
        zt_title.setText(name);
        mBack = (ImageView) findViewById(R.id.mBack);
        mBack.setOnClickListener(this);
        zt_share = (ImageView) findViewById(R.id.zt_share);
        zt_share.setOnClickListener(this);
        // The share button is hidden when the title equals the "all news" string in either the j_
        // or the f_ resource set, and shown otherwise.
        if (getString(R.string.j_all_news).equals(name) || getString(R.string.f_all_news).equals(name)) {
            zt_share.setVisibility(View.GONE);
        } else {
            zt_share.setVisibility(View.VISIBLE);
        }
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.xw_pull_list);
        // BOTH enables the pull-down header, which triggers onPullDownToRefresh, and the pull-up
        // footer, which triggers onPullUpToRefresh.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        initIndicaters();
        // mAdapter is still null at this point. The list gets its real adapter when the first
        // successful response arrives, and every notifyDataSetChanged call is guarded for that
        // reason.
        mPullRefreshListView.setAdapter(mAdapter);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Updates the header's last-updated time on each pull-down. The label prefix here
                // is fixed and does not follow the j_/f_ choice that initIndicaters makes.
                String label = new SimpleDateFormat("HH:mm:ss").format(new Date());
                mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新:" + label);
                // The refresh request is asynchronous. count is reset right after the request is
                // sent, so the next pull-up asks for page 2 again. The notify below only shows the
                // old contents, because the new data has not arrived yet.
                getRefreshDatas();
                count = 1;
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                // Hides the refresh header after one second whether or not the request has
                // finished; getRefreshDatas never calls onRefreshComplete itself.
                mPullRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullRefreshListView.onRefreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The footer stays visible until one of the callbacks in getAddMoreDatas posts
                // onRefreshComplete, which each of its result branches does.
                getAddMoreDatas();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        initData();
        NBSTraceEngine.exitMethod();
    }

    /**
     * Fetches the next page and appends it to itemBeans. Example: after a first load of 20 items
     * count is 1, so pageIndex 2 is requested. If 20 new items arrive the size goes from 20 to 40
     * and count becomes 2, so the next pull asks for page 3.
     */
    private void getAddMoreDatas() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", id);
        params.addBodyParameter("newstype", newsType);
        params.addBodyParameter("exid", exid);
        params.addBodyParameter("pageSize", "20");
        params.addBodyParameter("pageIndex", (count + 1) + "");
        XutilsRequestUtil.requestParamsData(params, url, new ResponseContentCallBack() {
            @Override
            public void getResponseContent(String json) throws Exception {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
                // Only msgcode "-1" counts as a failure here. Any other value, including a missing
                // data array, goes to the append branch. If mTextFont is neither JIAN nor FAN, no
                // toast is shown.
                if ("-1".equals(jsonObject.getString("msgcode"))) {
                    if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                        ToastUtils.showMessageRes(R.string.j_network_anomalies);
                    } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
                        ToastUtils.showMessageRes(R.string.f_network_anomalies);
                    }
                    // A zero delay posts the footer reset to the view's message queue instead of
                    // calling it inside this callback.
                    mPullRefreshListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPullRefreshListView.onRefreshComplete();
                        }
                    }, 0);
                } else {
                    // Taken before anything is appended, so the later size comparison counts only
                    // items that survive deduplication.
                    lastSize = itemBeans.size();
                    if (jsonObject.has("data")) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            XinWenZhuanTiListItemBean itemBean = new XinWenZhuanTiListItemBean();
                            JSONObject dataJson = data.getJSONObject(i);
                            // Each field is copied only when its key is present, so absent keys
                            // leave the bean's defaults. The same copy block is repeated in
                            // getRefreshDatas and initData, so a new field has to be added in all
                            // three.
                            if (dataJson.has("appPic3")) {
                                itemBean.setAppPic3(dataJson.getString("appPic3"));
                            }
                            if (dataJson.has("classify")) {
                                itemBean.setClassify(dataJson.getString("classify"));
                            }
                            if (dataJson.has("isLink")) {
                                itemBean.setIsLink(dataJson.getString("isLink"));
                            }
                            if (dataJson.has("appPic2")) {
                                itemBean.setAppPic2(dataJson.getString("appPic2"));
                            }
                            if (dataJson.has("picCount")) {
                                itemBean.setPicCount(dataJson.getString("picCount"));
                            }
                            if (dataJson.has("appPic1")) {
                                itemBean.setAppPic1(dataJson.getString("appPic1"));
                            }
                            if (dataJson.has("source")) {
                                itemBean.setSource(dataJson.getString("source"));
                            }
                            if (dataJson.has("video")) {
                                itemBean.setVideo(dataJson.getString("video"));
                            }
                            if (dataJson.has("title")) {
                                itemBean.setTitle(dataJson.getString("title"));
                            }
                            if (dataJson.has("readCount")) {
                                itemBean.setReadCount(dataJson.getString("readCount"));
                            }
                            if (dataJson.has("picture")) {
                                itemBean.setPicture(dataJson.getString("picture"));
                            }
                            if (dataJson.has("isLive")) {
                                itemBean.setIsLive(dataJson.getString("isLive"));
                            }
                            if (dataJson.has("topicColumn")) {
                                itemBean.setTopicColumn(dataJson.getString("topicColumn"));
                            }
                            if (dataJson.has("pubtime")) {
                                itemBean.setPubtime(dataJson.getString("pubtime"));
                            }
                            if (dataJson.has("topicName")) {
                                itemBean.setTopicName(dataJson.getString("topicName"));
                            }
                            if (dataJson.has("titleStyle")) {
                                itemBean.setTitleStyle(dataJson.getString("titleStyle"));
                            }
                            if (dataJson.has("id")) {
                                itemBean.setId(dataJson.getString("id"));
                            }
                            if (dataJson.has("showType")) {
                                itemBean.setShowType(dataJson.getString("showType"));
                            }
                            // The preference is read again for every item. An item counts as read
                            // when the stored string contains its classify followed by its id, as
                            // a plain substring.
                            String spRecord = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                            if (spRecord.contains(itemBean.getClassify() + itemBean.getId())) {
                                itemBean.setIsReading(true);
                            } else {
                                itemBean.setIsReading(false);
                            }
                            itemBeans.add(itemBean);
                        }
                    }
                    // no duplicated elements
                    LinkedHashSet<XinWenZhuanTiListItemBean> h = new LinkedHashSet<XinWenZhuanTiListItemBean>(itemBeans);
                    // LinkedHashSet keeps the first occurrence of each element in insertion order
                    // and drops later ones that the bean's equals and hashCode treat as equal.
                    // Older items therefore keep their positions, and repeats from the new page
                    // are removed.
                    List<XinWenZhuanTiListItemBean> newList = new ArrayList<XinWenZhuanTiListItemBean>();
                    newList.addAll(h);
                    itemBeans.clear();
                    itemBeans.addAll(newList);
                    // A page that is empty, or made up only of items already in the list, leaves
                    // nowSize equal to lastSize.
                    nowSize = itemBeans.size();
                    if (nowSize > lastSize) {
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        // count advances only on real growth; otherwise it stays put, and the next
                        // pull-up requests the same page again.
                        count += 1;
                        mPullRefreshListView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mPullRefreshListView.onRefreshComplete();
                            }
                        }, 0);
                    } else {
                        // Shown when the page added nothing after deduplication. The footer is
                        // still reset below so the list does not stay in the loading state.
                        Toast.makeText(XinWenDetailsZTMoreActivity.this, "没有更多文章", Toast.LENGTH_SHORT).show();
                        mPullRefreshListView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mPullRefreshListView.onRefreshComplete();
                            }
                        }, 0);
                    }
                }
            }

            @Override
            public void getFailContent(String error) {
                // On a transport failure count and itemBeans are left unchanged, so pulling up
                // again retries the same page.
                Toast.makeText(XinWenDetailsZTMoreActivity.this, "网络连接异常,请检查网络设置", Toast.LENGTH_SHORT).show();
                mPullRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullRefreshListView.onRefreshComplete();
                    }
                }, 0);
            }
        });
    }

    /**
     * Reloads the first page (no pageIndex is sent) and replaces the list contents. Unlike the
     * other two loaders it does not check msgcode. getJSONArray throws if "data" is absent, and
     * the throws clause on getResponseContent passes that exception on.
     */
    private void getRefreshDatas() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", id);
        params.addBodyParameter("newstype", newsType);
        params.addBodyParameter("exid", exid);
        params.addBodyParameter("pageSize", "20");
        XutilsRequestUtil.requestParamsData(params, url, new ResponseContentCallBack() {
            @Override
            public void getResponseContent(String json) throws Exception {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
                JSONArray data = jsonObject.getJSONArray("data");
                // An empty data array leaves the current list as it is, so the refresh never
                // blanks a list that is already shown.
                if (data.length() > 0) {
                    if (itemBeans != null) {
                        // itemBeans is initialised at its declaration and never assigned null in
                        // this class, so this branch always clears the list.
                        itemBeans.clear();
                    }
                    for (int i = 0; i < data.length(); i++) {
                        XinWenZhuanTiListItemBean itemBean = new XinWenZhuanTiListItemBean();
                        JSONObject dataJson = data.getJSONObject(i);
                        if (dataJson.has("appPic3")) {
                            itemBean.setAppPic3(dataJson.getString("appPic3"));
                        }
                        if (dataJson.has("classify")) {
                            itemBean.setClassify(dataJson.getString("classify"));
                        }
                        if (dataJson.has("isLink")) {
                            itemBean.setIsLink(dataJson.getString("isLink"));
                        }
                        if (dataJson.has("appPic2")) {
                            itemBean.setAppPic2(dataJson.getString("appPic2"));
                        }
                        if (dataJson.has("picCount")) {
                            itemBean.setPicCount(dataJson.getString("picCount"));
                        }
                        if (dataJson.has("appPic1")) {
                            itemBean.setAppPic1(dataJson.getString("appPic1"));
                        }
                        if (dataJson.has("source")) {
                            itemBean.setSource(dataJson.getString("source"));
                        }
                        if (dataJson.has("video")) {
                            itemBean.setVideo(dataJson.getString("video"));
                        }
                        if (dataJson.has("title")) {
                            itemBean.setTitle(dataJson.getString("title"));
                        }
                        if (dataJson.has("readCount")) {
                            itemBean.setReadCount(dataJson.getString("readCount"));
                        }
                        if (dataJson.has("picture")) {
                            itemBean.setPicture(dataJson.getString("picture"));
                        }
                        if (dataJson.has("isLive")) {
                            itemBean.setIsLive(dataJson.getString("isLive"));
                        }
                        if (dataJson.has("topicColumn")) {
                            itemBean.setTopicColumn(dataJson.getString("topicColumn"));
                        }
                        if (dataJson.has("pubtime")) {
                            itemBean.setPubtime(dataJson.getString("pubtime"));
                        }
                        if (dataJson.has("topicName")) {
                            itemBean.setTopicName(dataJson.getString("topicName"));
                        }
                        if (dataJson.has("titleStyle")) {
                            itemBean.setTitleStyle(dataJson.getString("titleStyle"));
                        }
                        if (dataJson.has("id")) {
                            itemBean.setId(dataJson.getString("id"));
                        }
                        if (dataJson.has("showType")) {
                            itemBean.setShowType(dataJson.getString("showType"));
                        }
                        String spRecord = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                        if (spRecord.contains(itemBean.getClassify() + itemBean.getId())) {
                            itemBean.setIsReading(true);
                        } else {
                            itemBean.setIsReading(false);
                        }
                        itemBeans.add(itemBean);
                    }
                    // If initData failed and no adapter exists yet, the first refresh that returns
                    // data creates and attaches one over the same itemBeans list.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter = new XinWenZT_MoreListAdapter(XinWenDetailsZTMoreActivity.this, itemBeans, "");
                        mPullRefreshListView.setAdapter(mAdapter);
                    }
                }
            }

            @Override
            public void getFailContent(String error) {
                Toast.makeText(XinWenDetailsZTMoreActivity.this, "网络连接异常,请检查网络设置", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Runs once from onCreate and requests the first page. Items are appended only when msgcode is
     * exactly "0", and that is also the only case in which the adapter is created and attached.
     */
    private void initData() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", id);
        params.addBodyParameter("newstype", newsType);
        params.addBodyParameter("exid", exid);
        // No pageIndex is sent, matching getRefreshDatas. This first page is the one that count =
        // 1 stands for.
        params.addBodyParameter("pageSize", "20");
        XutilsRequestUtil.requestParamsData(params, url, new ResponseContentCallBack() {
            @Override
            public void getResponseContent(String json) throws Exception {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
                // The check here is stricter than in getAddMoreDatas, which rejects only "-1". Any
                // other code shows the failure toast below and creates no adapter.
                if ("0".equals(jsonObject.getString("msgcode"))) {
                    JSONArray data = jsonObject.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        XinWenZhuanTiListItemBean itemBean = new XinWenZhuanTiListItemBean();
                        JSONObject dataJson = data.getJSONObject(i);

                        if (dataJson.has("appPic3")) {
                            itemBean.setAppPic3(dataJson.getString("appPic3"));
                        }
                        if (dataJson.has("classify")) {
                            itemBean.setClassify(dataJson.getString("classify"));
                        }

                        if (dataJson.has("isLink")) {
                            itemBean.setIsLink(dataJson.getString("isLink"));
                        }

                        if (dataJson.has("appPic2")) {
                            itemBean.setAppPic2(dataJson.getString("appPic2"));
                        }
                        if (dataJson.has("picCount")) {
                            itemBean.setPicCount(dataJson.getString("picCount"));
                        }
                        if (dataJson.has("appPic1")) {
                            itemBean.setAppPic1(dataJson.getString("appPic1"));
                        }
                        if (dataJson.has("source")) {
                            itemBean.setSource(dataJson.getString("source"));
                        }
                        if (dataJson.has("video")) {
                            itemBean.setVideo(dataJson.getString("video"));
                        }
                        if (dataJson.has("title")) {
                            itemBean.setTitle(dataJson.getString("title"));
                        }
                        if (dataJson.has("readCount")) {
                            itemBean.setReadCount(dataJson.getString("readCount"));
                        }
                        if (dataJson.has("picture")) {
                            itemBean.setPicture(dataJson.getString("picture"));
                        }
                        if (dataJson.has("isLive")) {
                            itemBean.setIsLive(dataJson.getString("isLive"));
                        }
                        if (dataJson.has("topicColumn")) {
                            itemBean.setTopicColumn(dataJson.getString("topicColumn"));
                        }
                        if (dataJson.has("pubtime")) {
                            itemBean.setPubtime(dataJson.getString("pubtime"));
                        }
                        if (dataJson.has("topicName")) {
                            itemBean.setTopicName(dataJson.getString("topicName"));
                        }
                        if (dataJson.has("titleStyle")) {
                            itemBean.setTitleStyle(dataJson.getString("titleStyle"));
                        }
                        if (dataJson.has("id")) {
                            itemBean.setId(dataJson.getString("id"));
                        }
                        if (dataJson.has("showType")) {
                            itemBean.setShowType(dataJson.getString("showType"));
                        }
                        String spRecord = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                        if (spRecord.contains(itemBean.getClassify() + itemBean.getId())) {
                            itemBean.setIsReading(true);
                        } else {
                            itemBean.setIsReading(false);
                        }
                        itemBeans.add(itemBean);
                    }
                    // The adapter is created here, or by a refresh if this load failed, and it
                    // wraps itemBeans itself. Later refresh and pull-up calls mutate that list and only need
                    // notifyDataSetChanged.
                    mAdapter = new XinWenZT_MoreListAdapter(XinWenDetailsZTMoreActivity.this, itemBeans, "");
                    mPullRefreshListView.setAdapter(mAdapter);
                } else {
                    // With no adapter attached, the list stays empty until a pull-down refresh
                    // returns data.
                    Toast.makeText(XinWenDetailsZTMoreActivity.this, "网络请求失败,请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void getFailContent(String error) {
                Toast.makeText(XinWenDetailsZTMoreActivity.this, "网络连接异常,请检查网络设置", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets the pull-down header and pull-up footer labels from the j_ or f_ string set, depending
     * on AppApplication.mTextFont. If the value matches neither, the library's default labels stay
     * in place.
     */
    private void initIndicaters() {
        String label = new SimpleDateFormat("HH:mm:ss").format(new Date());
        if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
            mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.j_last_update) + label);

            // The (true, false) proxy addresses only the pull-down header, and the (false, true)
            // proxy below addresses only the pull-up footer, so each gets its own wording.
            ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
            startLabels.setPullLabel(activity.getResources().getString(R.string.j_drop_down_refresh));// 刚下拉时，显示的提示
            startLabels.setRefreshingLabel(activity.getResources().getString(R.string.j_being_loaded));// 刷新时
            startLabels.setReleaseLabel(activity.getResources().getString(R.string.j_release_to_refresh));// 下拉达到一定距离时，显示的提示

            ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
            endLabels.setPullLabel(activity.getResources().getString(R.string.j_pull_up_and_get_more));// 刚上拉时，显示的提示
            endLabels.setRefreshingLabel(activity.getResources().getString(R.string.j_loading_more));// 加载时
            endLabels.setReleaseLabel(activity.getResources().getString(R.string.j_let_go_of_load_more));// 上拉达到一定距离时，显示的提示
        } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
            mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.f_last_update) + label);

            ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
            startLabels.setPullLabel(activity.getResources().getString(R.string.f_drop_down_refresh));// 刚下拉时，显示的提示
            startLabels.setRefreshingLabel(activity.getResources().getString(R.string.f_being_loaded));// 刷新时
            startLabels.setReleaseLabel(activity.getResources().getString(R.string.f_release_to_refresh));// 下拉达到一定距离时，显示的提示

            ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
            endLabels.setPullLabel(activity.getResources().getString(R.string.f_pull_up_and_get_more));// 刚上拉时，显示的提示
            endLabels.setRefreshingLabel(activity.getResources().getString(R.string.f_loading_more));// 加载时
            endLabels.setReleaseLabel(activity.getResources().getString(R.string.f_let_go_of_load_more));// 上拉达到一定距离时，显示的提示
        }
    }

    @Override
    public void onClick(View v) {
        // Entry and exit hooks for click tracing; the exit call sits after the switch so that it
        // runs for every view id.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.zt_share:
                // A missing or empty share image or URL is replaced with a default and written
                // back to the field, so later shares reuse that default.
                if (shareImg == null || "".equals(shareImg)) {
                    shareImg = "http://img.news.example/resource/img/logo.png";
                }
                String shareTypeContent;
                // Any mTextFont other than JIAN falls through to the f_ text, unlike
                // initIndicaters, which sets nothing for an unknown value.
                if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                    shareTypeContent = getString(R.string.j_come_from_zxsapp);
                } else {
                    shareTypeContent = getString(R.string.f_come_from_zxsapp);
                }
                if (shareUrl == null || "".equals(shareUrl)) {
                    shareUrl = "http://www.news.example/m/apps/?isPage=1&target=_blank";
                }
                // shareBuilder and shareDialog are not declared in this class, so they come from
                // BaseActivity. The title joins the intent's shareTitle and the topic name with a
                // hyphen.
                shareDialog = shareBuilder.setType(0)
                        .setUrl(shareUrl)
                        .setImageUrl(shareImg)
                        .setTitle(shareTitle + "-" + name)
                        .setText(shareTypeContent)
                        .build();
                shareDialog.show2();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        //设置已读状态
        String spRecord = (String) SharePreferences.getUserInfo(XinWenDetailsZTMoreActivity.this, "isReading", "");
        // Appends this topic as "zy" + id followed by a comma on every resume, whether or not the
        // same entry is already stored, so the string grows each time the screen comes back.
        SharePreferences.putUserInfo(XinWenDetailsZTMoreActivity.this, "isReading", spRecord + "zy" + id + ",");
        if (itemBeans != null) {
            for (int i = 0; i < itemBeans.size(); i++) {
                XinWenZhuanTiListItemBean itemBean = itemBeans.get(i);
                // Re-marks every loaded item, so articles opened from this list and recorded in
                // the preference show as read on return without a reload.
                if (spRecord.contains(itemBean.getClassify() + itemBean.getId())) {
                    itemBean.setIsReading(true);
                } else {
                    itemBean.setIsReading(false);
                }
            }
        }
        // The adapter is null until a load succeeds, so an early resume only updates the flags in
        // the list.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Agent lifecycle hook placed before the superclass call; the overrides below follow the
        // same pattern around their super calls.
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
    protected void onStart() {
        // Reports start and stop to the agent's application state monitor before each superclass
        // lifecycle call.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
