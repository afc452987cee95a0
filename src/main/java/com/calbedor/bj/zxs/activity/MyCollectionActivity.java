/*
 * Shows the user's saved news items in a list and lets them open or remove each one. On every
 * resume the list is rebuilt: from the local collect store when not logged in or when the stored
 * user id is empty, otherwise from a server request. Both load paths filter items by the current
 * text-font setting and an "ft" marker in the id, then either bind a fresh MyCollectionAdapter
 * over the shared showNewsList or show the placeholder. The title bar's more-text toggles the
 * adapter's isShow flag, which reveals per-row delete buttons that call cancle_collect; it removes
 * the item locally or on the server and redraws through updateActivity.
 */
package com.calbedor.bj.zxs.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import com.api.entity.Collect4Show;
import com.api.entity.Collect4Upload;
import com.api.entity.MyCollectionBean;
import com.bribevan.mc.activity.R;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.db.CollectDataManager;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.listener.ResponseContentCallBack;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.view.GenericTitle;
import com.calbedor.bj.zxs.view.HeadListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 收藏的列表界面
 */
@NBSInstrumented
public class MyCollectionActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    public NBSTraceUnit _nbs_trace;
    private ListView mPullRefreshListView;
    /**
     * Read once in onCreate, so a login change made while this activity lives only takes effect
     * after it is created again.
     */
    private boolean isLogin;
    private String userid;
    private MyCollectionAdapter mAdapter;
    public static int nowSize;
    /**
     * The list actually displayed. Both load paths clear and refill it, every adapter built here
     * wraps this same object, and cancle_collect removes entries from it in place.
     */
    private ArrayList<MyCollectionBean> showNewsList = new ArrayList<MyCollectionBean>();
    private LinearLayout placehold;
    private GenericTitle mHeadbar;
    /**
     * Built once in onCreate from the collection-list address plus an optional language query
     * suffix.
     */
    private String url;
    private ProgressBar progressbar;

    /**
     * Holds the Collect4Show records from the last load: the local store's list when logged out,
     * or one record per server row (filtered or not) when logged in.
     */
    private List<Collect4Show> collectBeanWithoutLogins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before any setup and is closed by the exitMethod call at the end of
        // onCreate, so the two calls must stay paired.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setStatusBarStyle(1);
        addContentLayout(R.layout.xinwen_fragment_sp);
        mHeadbar = (GenericTitle) findViewById(R.id.head_bar);
        // Toggles edit mode: the flag lives on the current adapter and the label switches between
        // finish and edit to match.
        mHeadbar.setMoreTextAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // mAdapter is assigned later in onCreate, before any click can arrive, and is only
                // ever replaced afterwards, never cleared.
                if (!mAdapter.isShow) {
                    mAdapter.isShow = true;
                    mHeadbar.setMoreTextContext(getResources().getString(R.string.finish));
                } else {

                    mAdapter.isShow = false;
                    mHeadbar.setMoreTextContext(getResources().getString(R.string.favorite_btn_edit));
                }

                // Redraws the rows so getView re-reads isShow and shows or hides every delete
                // button.
                mAdapter.notifyDataSetChanged();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        placehold = (LinearLayout) findViewById(R.id.placehold);

        // Accumulates only the language query parameter. With JIAN the url ends in
        // "&language=chs", with FAN in "&language=cht"; with any other font value the url carries
        // no language parameter.
        String mPubDate = "";
        if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
            mPubDate += "&language=chs";
        } else if (AppConstant.FAN.equals(AppApplication.mTextFont)){
            mPubDate += "&language=cht";
        }
        url = AppConstant.ZXS_MYCOLLECTION_LIST + mPubDate;

        userid = SharePreferences.getUserId(this, "");
        isLogin = (Boolean) SharePreferences.getIsLoginApp(this, "isLogin", false);

        mPullRefreshListView = (ListView) findViewById(R.id.xw_pull_list);
        // An adapter is bound at once so the list view is never without one; each load path later
        // replaces it.
        mAdapter = new MyCollectionAdapter(this, showNewsList);
        mPullRefreshListView.setAdapter(mAdapter);
        mPullRefreshListView.setOnItemClickListener(this);
        NBSTraceEngine.exitMethod();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Edit mode is switched off on every return to the screen, so a reloaded list never shows
        // delete buttons left on from before.
        mAdapter.isShow = false;
        mHeadbar.setMoreTextContext(getResources().getString(R.string.favorite_btn_edit));
        // The choice uses the isLogin value captured at creation; initDatas still falls back to
        // local data when the user id is empty.
        if (isLogin) {
            initDatas();
        } else {
            initDataWithoutLogin();
        }

        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 获取未登录状态下的收藏数据
     */
    private void initDataWithoutLogin() {
        // Clearing first keeps repeated resumes from adding the same items twice.
        showNewsList.clear();
        List<Collect4Show> allData = CollectDataManager.getInstance().getAllData();
        // A null or empty local store skips straight to the placeholder.
        if (allData != null && allData.size() > 0) {
            collectBeanWithoutLogins = allData;
            int mSize = collectBeanWithoutLogins.size();
            for (int i = 0; i < mSize; i++) {
                // 判断与当前语言环境是否一致
                Collect4Show itemData = collectBeanWithoutLogins.get(i);
                MyCollectionBean bean = new MyCollectionBean();
                // Empty or null fields become "", so the id checks below never call contains on
                // null.
                bean.setClassify(TextUtils.isEmpty(itemData.getClassify()) ? "" : itemData.getClassify());
                bean.setId(TextUtils.isEmpty(itemData.getId()) ? "" : itemData.getId());
                bean.setTitle(TextUtils.isEmpty(itemData.getTitle()) ? "" : itemData.getTitle());
                bean.setPicture(TextUtils.isEmpty(itemData.getPicture()) ? "" : itemData.getPicture());
                bean.setPubtime(TextUtils.isEmpty(itemData.getPubtime()) ? "" : itemData.getPubtime());
                bean.setSource(TextUtils.isEmpty(itemData.getSource()) ? "" : itemData.getSource());
                bean.setIsLink(TextUtils.isEmpty(itemData.getIsLinked()) ? "" : itemData.getIsLinked());
                // Local records carry no current time, so the field is set empty.
                bean.setCurtime("");
                String language = itemData.getLanguage();
                // An item is kept when its stored language equals the current font; otherwise JIAN
                // keeps only ids without "ft" and FAN keeps only ids containing "ft". For example,
                // under JIAN with no stored language, id "abc" is kept and "ftabc" is dropped.
                // Under any other font value nothing is added.
                if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                    if (!TextUtils.isEmpty(language) && AppApplication.mTextFont.equals(language)) {
                        showNewsList.add(bean);
                    } else {
                        if (!bean.getId().contains("ft")) {
                            showNewsList.add(bean);
                        }
                    }
                } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
                    if (!TextUtils.isEmpty(language) && AppApplication.mTextFont.equals(language)) {
                        showNewsList.add(bean);
                    } else {
                        if (bean.getId().contains("ft")) {
                            showNewsList.add(bean);
                        }
                    }
                }

            }
        }
        // An empty result shows the placeholder and hides the list; otherwise a new adapter, which
        // starts with isShow false, is bound to the same list.
        if (showNewsList.size() == 0) {
            placehold.setVisibility(View.VISIBLE);
            mPullRefreshListView.setVisibility(View.GONE);

        } else {
            placehold.setVisibility(View.GONE);
            mPullRefreshListView.setVisibility(View.VISIBLE);
            mAdapter = new MyCollectionAdapter(MyCollectionActivity.this, showNewsList);
            mPullRefreshListView.setAdapter(mAdapter);
        }
    }

    /**
     * Loads the logged-in user's collections from the server in one request for up to 20 rows,
     * rebuilds showNewsList from the reply, and updates the placeholder or the list.
     */
    private void initDatas() {
        // Without a stored user id nothing can be requested, so the local store is used instead.
        if (userid == null || "".equals(userid)) {
            initDataWithoutLogin();
            return;
        }
        showNewsList.clear();
        // Starts a fresh record list that is filled from the server rows below.
        collectBeanWithoutLogins = new ArrayList<Collect4Show>();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user", userid);
        params.addBodyParameter("pageSize", "20");
        params.addBodyParameter("dtp", "1");
        XutilsRequestUtil.requestParamsData(params, url, new ResponseContentCallBack() {

            @Override
            public void getResponseContent(String response) throws Exception {
                // Only msgcode "-1" counts as a rejection here; any other value, including a reply
                // without a data array, is treated as success.
                JSONObject json = NBSJSONObjectInstrumentation.init(response);
                String msgcode = json.getString("msgcode");
                if (!"-1".equals(msgcode)) {
                    if (json.has("data")) {
                        JSONArray data = json.getJSONArray("data");
                        // Each row fills a display bean and a Collect4Show. classify, id, title,
                        // picture and isLink are read with getString, which throws when a key is
                        // missing, while source, pubtime and curtime are only set when present.
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jobj = (JSONObject) data.get(i);
                            MyCollectionBean bean = new MyCollectionBean();
                            Collect4Show collect = new Collect4Show();// 构造本地存储数据类型
                            Collect4Upload collect4Upload = new Collect4Upload();// 构造上传数据类型
                            bean.setClassify(jobj.getString("classify"));
                            collect.setClassify(jobj.getString("classify"));
                            collect4Upload.setClassify(jobj.getString("classify"));

                            bean.setId(jobj.getString("id"));
                            collect.setId(jobj.getString("id"));
                            collect4Upload.setId(jobj.getString("id"));

                            bean.setTitle(jobj.getString("title"));
                            collect.setTitle(jobj.getString("title"));

                            bean.setPicture(jobj.getString("picture"));
                            collect.setPicture(jobj.getString("picture"));

                            // The user field is kept only on the display bean.
                            bean.setUser(jobj.getString("user"));

                            bean.setIsLink(jobj.getString("isLink"));
                            collect.setIsLinked(jobj.getString("isLink"));

                            if (jobj.has("source")) {
                                bean.setSource(jobj.getString("source"));
                                collect.setSource(jobj.getString("source"));
                            }

                            if (jobj.has("pubtime")) {
                                bean.setPubtime(jobj.getString("pubtime"));
                                collect.setPubtime(jobj.getString("pubtime"));
                            }

                            if (jobj.has("curtime")) {
                                bean.setCurtime(jobj.getString("curtime"));
                                collect4Upload.setCurtime(jobj.getString("curtime"));
                            }

                            // Server rows are filtered by the "ft" marker alone, with no language
                            // field: JIAN keeps ids without it and FAN keeps ids containing it.
                            // Under any other font value nothing is shown.
                            if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                                if (!bean.getId().contains("ft")) {
                                    showNewsList.add(bean);
                                }
                            } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
                                if (bean.getId().contains("ft")) {
                                    showNewsList.add(bean);
                                }
                            }
                            // The record is kept for every row, whether or not the filter above
                            // showed it.
                            collectBeanWithoutLogins.add(collect);
                        }
                    }
                    // After filtering, an empty list shows the placeholder; otherwise a fresh
                    // adapter with isShow false is bound to the same list. Both font branches do
                    // this the same way.
                    if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                        if (showNewsList.size() == 0) {
                            placehold.setVisibility(View.VISIBLE);
                            mPullRefreshListView.setVisibility(View.GONE);

                        } else {

                            placehold.setVisibility(View.GONE);
                            mPullRefreshListView.setVisibility(View.VISIBLE);
                            mAdapter = new MyCollectionAdapter(MyCollectionActivity.this, showNewsList);
                            mPullRefreshListView.setAdapter(mAdapter);
                        }
                    } else {
                        if (showNewsList.size() == 0) {
                            placehold.setVisibility(View.VISIBLE);
                            mPullRefreshListView.setVisibility(View.GONE);

                        } else {

                            placehold.setVisibility(View.GONE);
                            mPullRefreshListView.setVisibility(View.VISIBLE);
                            mAdapter = new MyCollectionAdapter(MyCollectionActivity.this, showNewsList);
                            mPullRefreshListView.setAdapter(mAdapter);
                        }
                    }
                } else {
                    // A rejected request shows only the placeholder, with no toast.
                    placehold.setVisibility(View.VISIBLE);
                    mPullRefreshListView.setVisibility(View.GONE);

                }

            }

            @Override
            public void getFailContent(String ex) {
                // On a network failure showNewsList has already been cleared, so the placeholder
                // replaces the old rows and a toast reports the failure.
                placehold.setVisibility(View.VISIBLE);
                mPullRefreshListView.setVisibility(View.GONE);
                ToastUtils.showMessage("网络异常,获取收藏失败");
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every return path below calls onItemClickExit so that it pairs with this entry call.
        NBSActionInstrumentation.onItemClickEnter(view, position, this);

        // Guards against a click arriving while the list is empty.
        if (showNewsList == null || showNewsList.size() <= 0) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        // The click position is used directly as an index into showNewsList, which matches the
        // rows because the adapter wraps this same list.
        MyCollectionBean that = showNewsList.get(position);
        if (that == null) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        String classify = that.getClassify();
        if ("zw".equals(classify) || "pic".equals(classify) || "sp".equals(classify) || "zwsp".equals(classify)) {// 纯文本、图片、视频跳转到详情页面

            // Every detail target gets the id plus the fields it reads, and most also get
            // "collect" set to "collectactivity" to mark where the request came from.
            Intent intent = new Intent(activity, NewsZwDetailsActivity.class);

            intent.putExtra("id", that.getId());
            intent.putExtra("picture", that.getPicture());
            intent.putExtra("title", that.getTitle());
            intent.putExtra("classify", classify);
            intent.putExtra("collect", "collectactivity");
            intent.putExtra("source", that.getSource());
            // Ids containing "hm" also ask the detail screen for its isToHaveHmTop behaviour.
            if (that.getId().contains("hm")) {
                intent.putExtra("isToHaveHmTop", true);
            }

            startActivity(intent);

        } else if ("zb".equals(classify)) {// 跳转到直播界面

            Intent intent = new Intent(activity, LiveActivity.class);
            intent.putExtra("id", that.getId());
            intent.putExtra("pubtime", that.getPubtime());
            // The live screen gets an empty source rather than the saved one.
            intent.putExtra("source", "");
            startActivity(intent);

        } else if ("zt".equals(classify)) {// 跳转专题新闻

            Intent intent = new Intent(activity, XinWenZTDetailsActivity.class);
            intent.putExtra("id", that.getId());
            intent.putExtra("picture", that.getPicture());
            intent.putExtra("title", that.getTitle());
            intent.putExtra("isLinked", that.getIsLink());
            intent.putExtra("collect", "collectactivity");// 从收藏页跳转到详情页的标记
            startActivity(intent);

        } else if ("zy".equals(classify)) { // 跳转专题新闻

            Intent intent = new Intent(activity, XinWenDetailsZhuanTiActivity.class);
            intent.putExtra("id", that.getId());
            intent.putExtra("picture", that.getPicture());
            intent.putExtra("title", that.getTitle());
            intent.putExtra("classify", that.getClassify());
            intent.putExtra("type", "zy");
            intent.putExtra("collect", "collectactivity");
            startActivity(intent);

        } else if ("tp".equals(classify)) { // 投票新闻

            // No screen is opened for this type; only a long toast is shown.
            Toast.makeText(activity, "投票新闻", Toast.LENGTH_LONG).show();

        } else if ("hm".equals(classify)) { // 华媒新闻

            // As with the vote type, only a toast is shown.
            Toast.makeText(activity, "华媒新闻", Toast.LENGTH_LONG).show();

        } else if ("ad".equals(classify) || "ad-app".equals(classify) || "ad-wap".equals(classify)) { // 广告新闻

            // Ad items open in the app only when the link contains "chinanews". Any other link is
            // handed to the system through ACTION_VIEW. A null or empty link does nothing.
            String isLinked = that.getIsLink();
            if (!TextUtils.isEmpty(isLinked)) {
                if (isLinked.contains("chinanews")) {
                    Intent intent = new Intent(MyCollectionActivity.this, XinWenZTDetailsActivity.class);
                    intent.putExtra("isLinked", isLinked);
                    intent.putExtra("type", "ad");
                    intent.putExtra("id", that.getId());
                    intent.putExtra("picture", that.getPicture());
                    intent.putExtra("title", that.getTitle());
                    intent.putExtra("classify", "ad");
                    intent.putExtra("collect", "collectactivity");
                    startActivity(intent);
                } else {
                    // The saved link string itself becomes the URI handed to the system.
                    Uri uri = Uri.parse(that.getIsLink());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }

        }
        // A classify value that matches none of the branches does nothing beyond closing the
        // instrumentation bracket.
        NBSActionInstrumentation.onItemClickExit();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        v.getId();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Shows the placeholder for a null or empty list, otherwise binds a new adapter over the list
     * given. A new adapter starts with isShow false, so edit mode ends after each successful
     * removal, which agrees with the label reset at the start of cancle_collect.
     */
    public void updateActivity(ArrayList<MyCollectionBean> showNewsList) {
        if (showNewsList == null || showNewsList.size() == 0) {

            placehold.setVisibility(View.VISIBLE);
            mPullRefreshListView.setVisibility(View.GONE);
        } else {
            placehold.setVisibility(View.GONE);
            mPullRefreshListView.setVisibility(View.VISIBLE);
            mAdapter = new MyCollectionAdapter(this, showNewsList);
            mPullRefreshListView.setAdapter(mAdapter);
        }
    }

    /**
     * 取消收藏的网络请求
     */
    private void cancle_collect(final String id, final String classify, final String picture, final String titile, final String pubtime, final String source) {
        // The label returns to edit as soon as a removal starts; the failure paths set it back to
        // finish because the delete buttons stay visible.
        mHeadbar.setMoreTextContext(getResources().getString(R.string.favorite_btn_edit));
        // The user id is read again from preferences rather than taken from the field, and it
        // alone decides between a local and a server removal.
        String mUser = SharePreferences.getUserId(activity, "");

        if (mUser == null || "".equals(mUser)) {//若未登录，本地数据直接删除。
            CollectDataManager.getInstance().deleteByKey(id);
            // Removing through the iterator avoids a ConcurrentModificationException, and it drops
            // every entry with this id, duplicates included.
            Iterator<MyCollectionBean> iterator = showNewsList.iterator();
            while (iterator.hasNext()) {
                MyCollectionBean myCollectionBean = iterator.next();
                if (id.equals(myCollectionBean.getId())) {
                    iterator.remove();
                }
            }
            updateActivity(showNewsList);
            // Hides the progress bar that the row's delete click showed.
            progressbar.setVisibility(View.GONE);
            // 取消收藏成功
            if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                // A toast appears only when the font is JIAN or FAN.
                ToastUtils.showMessageRes(R.string.j_cancel_collection_success);
            } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
                ToastUtils.showMessageRes(R.string.f_cancel_collection_success);
            }
            return;
        }

        // The server removal sends the user, the id, the classify and isCollect set to "N".
        RequestParams params = new RequestParams();
        params.addBodyParameter("user", mUser);
        params.addBodyParameter("id", id);
        params.addBodyParameter("isCollect", "N");
        params.addBodyParameter("classify", classify);
        XutilsRequestUtil.requestParamsData(params, AppConstant.ZXS_COLLECTION_URL, new ResponseContentCallBack() {

            @Override
            public void getResponseContent(String response) throws Exception {
                JSONObject json = NBSJSONObjectInstrumentation.init(response);
                // Here only msgcode "0" counts as success, unlike the load path, which rejects
                // only "-1". A reply of "1", for example, goes to the failure branch.
                if ("0".equals(json.getString("msgcode"))) {
                    Iterator<MyCollectionBean> it = showNewsList.iterator();
                    while (it.hasNext()) {
                        MyCollectionBean newsData = it.next();
                        if (id.equals(newsData.getId())) {
                            it.remove();
                        }
                    }
                    updateActivity(showNewsList);
                    progressbar.setVisibility(View.GONE);
                    // 取消收藏成功
                    if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                        ToastUtils.showMessageRes(R.string.j_cancel_collection_success);
                    } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
                        ToastUtils.showMessageRes(R.string.f_cancel_collection_success);
                    }
                    // The local record is deleted only after the server confirms, so a failed
                    // request leaves both copies in place.
                    CollectDataManager.getInstance().deleteByKey(id);
                } else {
                    // 取消收藏失败
                    progressbar.setVisibility(View.GONE);
                    // The edit mode is still on after a failure, so the label goes back to finish
                    // to match the visible delete buttons.
                    mHeadbar.setMoreTextContext(getResources().getString(R.string.finish));
                    if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                        ToastUtils.showMessageRes(R.string.j_cancel_collection_fail);
                    } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
                        ToastUtils.showMessageRes(R.string.f_cancel_collection_fail);
                    }
                }
            }

            @Override
            public void getFailContent(String ex) {
                // A network failure is handled the same way as a rejected reply.
                progressbar.setVisibility(View.GONE);
                mHeadbar.setMoreTextContext(getResources().getString(R.string.finish));
                if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                    ToastUtils.showMessageRes(R.string.j_cancel_collection_fail);
                } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
                    ToastUtils.showMessageRes(R.string.f_cancel_collection_fail);
                }
            }
        });

    }

    /**
     * Binds MyCollectionBean rows to one recycled row layout, always in its left-image form, and
     * adds a delete button whose visibility follows isShow. It also carries section-index and
     * scroll hooks for use with a HeadListView.
     */
    class MyCollectionAdapter extends BaseAdapter implements SectionIndexer, AbsListView.OnScrollListener {

        /**
         * Holds the holder of the row most recently bound; getView sets it on each call before
         * use.
         */
        ViewHolder holder;
        LayoutInflater inflater = null;
        Activity activity;
        /**
         * The list given to the constructor; this activity always passes its own showNewsList, so
         * removals made elsewhere appear here after a redraw or when a new adapter is bound.
         */
        private ArrayList<MyCollectionBean> showNewsList;
        /**
         * Edit-mode flag read by getView to show or hide each row's delete button.
         */
        public boolean isShow = false;
        /**
         * When true, onScroll offsets the header position by one. It stays false unless
         * setCityChannel is called.
         */
        public boolean isCityChannel = false;
        /**
         * Start positions of the sections in ascending order, as the binary search in
         * getSectionForPosition requires.
         */
        private List<Integer> mPositions;
        /**
         * Set by onScroll in city-channel mode to record whether the first row is at the top.
         */
        public boolean isfirst = true;

        public void setCityChannel(boolean isCityChannel) {
            this.isCityChannel = isCityChannel;
        }

        public MyCollectionAdapter(Activity activity, ArrayList<MyCollectionBean> showNewsList) {
            this.activity = activity;
            this.showNewsList = showNewsList;
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return showNewsList == null ? 0 : showNewsList.size();
        }

        @Override
        public MyCollectionBean getItem(int position) {

            // Returns null on an empty list instead of indexing into it.
            if (showNewsList == null || showNewsList.size() == 0) {
                return null;
            }
            return showNewsList.get(position);
        }

        @Override
        public long getItemId(int arg0) {
            // The row position doubles as the item id.
            return arg0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated and its children looked up only when there is no view to
            // recycle; recycled rows get their cached holder back from the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.xinwen_item_list_sh, null);
                holder = new ViewHolder();

                holder.item_left_layout = (LinearLayout) convertView.findViewById(R.id.item_left_image_layout);
                holder.left_title = (TextView) convertView.findViewById(R.id.left_title);
                holder.left_source = (TextView) convertView.findViewById(R.id.left_source);
                holder.left_comment_count = (TextView) convertView.findViewById(R.id.left_comment_count);
                holder.left_image = (ImageView) convertView.findViewById(R.id.left_image);
                holder.left_time = (TextView) convertView.findViewById(R.id.left_time);
                holder.left_titleStyle = (ImageView) convertView.findViewById(R.id.left_titleStyle);
                holder.left_videoplay = (ImageView) convertView.findViewById(R.id.button_play);
                holder.left_zhibo = (ImageView) convertView.findViewById(R.id.left_zhibo);
                holder.collection_delete = (Button) convertView.findViewById(R.id.collect_delete);

                holder.left_picCount = (TextView) convertView.findViewById(R.id.left_picCount);
                holder.item_images_layout = (LinearLayout) convertView.findViewById(R.id.item_images_layout);
                holder.images_title = (TextView) convertView.findViewById(R.id.images_title);
                holder.images_source = (TextView) convertView.findViewById(R.id.images_source);
                holder.images_comment_count = (TextView) convertView.findViewById(R.id.images_comment_count);
                holder.item_image_0 = (ImageView) convertView.findViewById(R.id.item_image_0);
                holder.item_image_1 = (ImageView) convertView.findViewById(R.id.item_image_1);
                holder.item_image_2 = (ImageView) convertView.findViewById(R.id.item_image_2);
                holder.images_time = (TextView) convertView.findViewById(R.id.images_time);
                holder.images_titleStyle = (ImageView) convertView.findViewById(R.id.images_titleStylr);

                holder.item_two_images_layout = (LinearLayout) convertView.findViewById(R.id.item_two_images_layout);
                holder.two_images_title = (TextView) convertView.findViewById(R.id.two_images_title);
                holder.two_images_source = (TextView) convertView.findViewById(R.id.two_images_source);
                holder.two_images_comment_count = (TextView) convertView.findViewById(R.id.two_images_comment_count);
                holder.two_item_image_0 = (ImageView) convertView.findViewById(R.id.two_item_image_0);
                holder.two_item_image_1 = (ImageView) convertView.findViewById(R.id.two_item_image_1);
                holder.two_images_time = (TextView) convertView.findViewById(R.id.two_images_time);
                holder.two_images_titleStyle = (ImageView) convertView.findViewById(R.id.two_images_titlestyle);

                holder.item_large_layout = (LinearLayout) convertView.findViewById(R.id.item_large_image_layout);
                holder.large_title = (TextView) convertView.findViewById(R.id.large_title);
                holder.large_source = (TextView) convertView.findViewById(R.id.large_source);
                holder.large_comment_count = (TextView) convertView.findViewById(R.id.large_comment_count);
                holder.large_image = (ImageView) convertView.findViewById(R.id.large_image);
                holder.large_time = (TextView) convertView.findViewById(R.id.large_time);
                holder.large_titleStyle = (ImageView) convertView.findViewById(R.id.large_titleStylr);

                holder.large_picCount = (TextView) convertView.findViewById(R.id.picCount);
                holder.large_zhibo = (ImageView) convertView.findViewById(R.id.large_zhibo);
                holder.large_button_play = (ImageView) convertView.findViewById(R.id.large_button_play);

                holder.item_text_layout = (LinearLayout) convertView.findViewById(R.id.item_text_layout);
                holder.text_title = (TextView) convertView.findViewById(R.id.text_title);
                holder.text_source = (TextView) convertView.findViewById(R.id.text_source);
                holder.text_comment_count = (TextView) convertView.findViewById(R.id.text_comment_count);
                holder.text_desc = (TextView) convertView.findViewById(R.id.text_desc);
                holder.text_time = (TextView) convertView.findViewById(R.id.text_time);
                holder.text_titleStyle = (ImageView) convertView.findViewById(R.id.text_source_titlestyle);

                holder.toupiao_lin = (LinearLayout) convertView.findViewById(R.id.toupiao_lin);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Everything the delete listener needs is captured as final values from this
            // position's bean.
            final MyCollectionBean news = getItem(position);
            final String showType = news.getClassify();
            final String id = news.getId();

            // The delete button follows isShow, which the title bar toggles before calling
            // notifyDataSetChanged.
            if (isShow) {
                holder.collection_delete.setVisibility(View.VISIBLE);
            } else {
                holder.collection_delete.setVisibility(View.GONE);
            }

            // A new listener is set on every bind because recycled rows would otherwise keep the
            // id of the row they showed before.
            holder.collection_delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The progress bar is shown before the removal starts, and cancle_collect
                    // hides it on each outcome.
                    progressbar.setVisibility(View.VISIBLE);
                    cancle_collect(id, showType, news.getPicture(), news.getTitle(), news.getPubtime(), news.getSource());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // Every row is forced into the left-image layout, and the image-group, two-image,
            // large and text layouts are hidden whatever the classify.
            holder.item_text_layout.setVisibility(View.GONE);
            holder.item_text_layout.setVisibility(View.GONE);
            holder.item_left_layout.setVisibility(View.VISIBLE);
            // 组图
            holder.item_images_layout.setVisibility(View.GONE);
            // 两张图
            holder.item_two_images_layout.setVisibility(View.GONE);

            holder.item_large_layout.setVisibility(View.GONE);
            holder.left_videoplay.setVisibility(View.GONE);

            // 直播
            if ("zb".equals(showType)) {
                holder.left_zhibo.setVisibility(View.VISIBLE);
            } else {
                holder.left_zhibo.setVisibility(View.GONE);
            }

            // 视频
            if ("sp".equals(showType)) {
                holder.left_videoplay.setVisibility(View.VISIBLE);
            } else {
                holder.left_videoplay.setVisibility(View.GONE);
            }

            holder.toupiao_lin.setVisibility(View.GONE);

            // The comment count is always blank and the source starts hidden until it is checked
            // below.
            holder.left_title.setText(news.getTitle());
            holder.left_source.setVisibility(View.GONE);
            holder.left_comment_count.setText("");
            // The source appears only when it is non-null, non-empty and not the literal string
            // "null"; three trailing spaces separate it from the time.
            if (news.getSource() != null && !"".equals(news.getSource()) && !"null".equals(news.getSource())) {
                holder.left_source.setVisibility(View.VISIBLE);
                holder.left_source.setText(news.getSource() + "   ");
            } else {
                holder.left_source.setVisibility(View.GONE);
            }
            String time = news.getPubtime();
            // The publish time gets the same three checks and is formatted by TimeUtil.getTime
            // before display.
            if (time != null && !"".equals(time) && !"null".equals(time)) {
                String pubtime = TimeUtil.getTime(news.getPubtime());
                holder.left_time.setText(pubtime);
                holder.left_time.setVisibility(View.VISIBLE);
            } else {
                holder.left_time.setVisibility(View.GONE);
            }

            String picture = news.getPicture();
            if (picture != null && !"".equals(picture) && !"null".equals(picture)) {
                // Loads the picture with a placeholder drawable; with no usable picture the image
                // view is hidden.
                GlideHelper.loadImageWithPlaceholder(activity, news.getPicture(), R.drawable.placehold3_2, holder.left_image);
                holder.left_image.setVisibility(View.VISIBLE);
            } else {
                holder.left_image.setVisibility(View.GONE);
            }

            // The title-style icon is always hidden in this list.
            holder.left_titleStyle.setVisibility(View.GONE);

            return convertView;

        }

        /**
         * Caches every child of the row layout, looked up once at inflation. getView fills only
         * the left-image group and the delete button, and otherwise just toggles the layout and
         * vote containers.
         */
        private class ViewHolder {
            LinearLayout item_left_layout;// 左图、右图、文本layout
            TextView left_title;
            TextView left_source;
            TextView left_comment_count;
            ImageView left_image;
            TextView left_time;
            ImageView left_titleStyle;
            ImageView left_videoplay;
            ImageView left_zhibo;
            Button collection_delete;

            TextView left_picCount;

            LinearLayout item_images_layout;
            TextView images_title;
            TextView images_source;
            TextView images_comment_count;
            ImageView item_image_0;
            ImageView item_image_1;
            ImageView item_image_2;
            TextView images_time;
            ImageView images_titleStyle;

            LinearLayout item_two_images_layout;
            TextView two_images_title;
            TextView two_images_source;
            TextView two_images_comment_count;
            ImageView two_item_image_0;
            ImageView two_item_image_1;
            TextView two_images_time;
            ImageView two_images_titleStyle;

            LinearLayout item_large_layout;
            TextView large_title;
            TextView large_source;
            TextView large_comment_count;
            ImageView large_image;
            TextView large_time;
            ImageView large_titleStyle;

            TextView large_picCount;
            ImageView large_zhibo;
            ImageView large_button_play;

            LinearLayout item_text_layout;
            TextView text_title;
            TextView text_source;
            TextView text_comment_count;
            TextView text_desc;
            TextView text_time;
            ImageView text_titleStyle;

            LinearLayout toupiao_lin;

        }

        @Override
        public Object[] getSections() {
            // No section labels are provided.
            return null;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            // Header setup runs only for a HeadListView. In city-channel mode it passes
            // firstVisibleItem - 1, so a first visible item of 3 configures header position 2, and
            // 0 gives -1.
            if (view instanceof HeadListView) {
                // Logs the first visible position on every scroll callback.
                Log.d("first", "first:" + view.getFirstVisiblePosition());
                if (isCityChannel) {
                    if (view.getFirstVisiblePosition() == 0) {
                        isfirst = true;
                    } else {
                        isfirst = false;
                    }
                    ((HeadListView) view).configureHeaderView(firstVisibleItem - 1);
                } else {
                    ((HeadListView) view).configureHeaderView(firstVisibleItem);
                }

            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public int getPositionForSection(int sectionIndex) {

            // A section index outside the range of mPositions returns -1.
            if (sectionIndex < 0 || sectionIndex >= mPositions.size()) {
                return -1;
            }
            return mPositions.get(sectionIndex);
        }

        @Override
        public int getSectionForPosition(int position) {
            // Positions outside 0 to getCount() - 1 return -1.
            if (position < 0 || position >= getCount()) {
                return -1;
            }

            // toArray yields Integer objects, so the search compares them by natural order.
            int index = Arrays.binarySearch(mPositions.toArray(), position);

            // An exact match gives its own index. Otherwise binarySearch returns -(insertion
            // point) - 1, so -index - 2 is the section just before the insertion point. With
            // mPositions [0, 5, 9] and position 7, the search returns -3 and the result is 1, the
            // section that starts at 5.
            return index >= 0 ? index : -index - 2;
        }

    }

    /**
     * The lifecycle overrides from here on report each event to the performance agent and then
     * defer to the superclass. onPause only calls super, and none of them change screen state.
     */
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
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
