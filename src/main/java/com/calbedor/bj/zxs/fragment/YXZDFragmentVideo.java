/*
 * Shows a paginated, pull-to-refresh list of playable video items, filling it first from a cached
 * JSON response and then from the network. Channel values come from the fragment arguments when
 * the "name" argument is non-empty, and otherwise from values saved in shared preferences; that
 * same choice drives the request URL, the POST body fields and the cache key. onCreateView builds
 * the URL and posts noNetCache, which either renders the cached page and then calls
 * getRefreshDatas, or falls back to initDatas. Pull-down runs getRefreshDatas and pull-up runs
 * getAddMoreDatas; all three parse the "data" array into mList, which the inner adapter reads
 * directly. Page-one responses are written back to the cache.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.exploreexpress.umeng.UmengSharePopupwindow;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.calbedor.bj.zxs.activity.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.bean.XinWenNewsSaveBean;
import com.calbedor.bj.zxs.bean.YXVideoListBean;
import com.calbedor.bj.zxs.dao.ImgNewsManage;
import com.calbedor.bj.zxs.event.GetCacheSizeEvent;
import com.calbedor.bj.zxs.nightmode.SkinnableActivity;
import com.calbedor.bj.zxs.nightmode.SkinnableBaseActivity;
import com.calbedor.bj.zxs.utils.CallBackResponseContent;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.ToastFactory;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/***
 * 影像视频的视频Fragment
 */
@NBSInstrumented
public class YXZDFragmentVideo extends BaseFragment implements UMShareListener, SkinnableActivity.RefreshViewListener {
    /**
     * Root view inflated in onCreateView; refreshView also hands it to the activity for
     * re-skinning.
     */
    private View view;
    public PullToRefreshListView listView;
    /**
     * Built once in onCreateView from the language suffix and a cname value; it is both the
     * request address and the prefix of every cache key.
     */
    private String url;
    /**
     * Backing list shared by every loader and by MyAdapter, which reads it on each call. It must
     * be non-null before an adapter is attached. noNetCache and initDatas replace it,
     * getRefreshDatas clears and refills it, and getAddMoreDatas appends to it.
     */
    private List<YXVideoListBean> mList;
    public MyAdapter adapter;
    /**
     * Index of the last page loaded. Pull-up asks for count + 1 and increments this only when the
     * list actually grew; pull-down resets it to 1.
     */
    private int count = 1;
    /**
     * Fixed value passed as the time field on every cache save and update; nothing shown here
     * changes it.
     */
    private String refreshTime = "1212121212";
    /**
     * List size after the de-duplication step in getAddMoreDatas. It is static, so all instances
     * share it.
     */
    public static int nowSize;
    private AppApplication app;
    private UmengSharePopupwindow uShare;
    private String shouye;
    private String fname;
    private String picture;
    private String cname;
    private String code;
    private String isCity;
    private String isHuaMei;
    private String isQiangXiang;
    private String is_shouye;
    private ImgNewsManage mImgNewsManage;
    private XinWenNewsSaveBean saveBean;
    private String uid;
    private String token;
    //频道管理中的本地存储的字段
    private String sp_shouye;
    private String sp_fname;
    private String sp_code;
    private String sp_cname;
    private String sp_picture;
    private String sp_isCity;
    private String sp_isHuaMei;
    private String sp_isQiangXiang;
    /**
     * Script preference. "jian" selects the "&language=chs" suffix and the j_ strings, and "fan"
     * selects the f_ strings. Any other value still gets the "cht" suffix, but then no refresh
     * labels or banner text are set.
     */
    private String textfont;
    /**
     * Banner that reports a refresh outcome. It is hidden in onResume and before a pull-up, shown
     * by the refresh callbacks, and faded by Utils.alphaAnimation.
     */
    private TextView m_refesh_result;
    /**
     * Shows the loading animation during the first load. On a failed load it switches to the
     * iv_no_net image, and after initDatas fails it also acts as a tap-to-retry button.
     */
    public ImageView ivNowLoading;
    private ListView topList;
    private AlphaAnimation myAnimation_Alpha;
    /**
     * Set true by refreshView and reset by any scroll. While it is true, getView reloads
     * thumbnails even for rows whose player setUp would not trigger a load.
     */
    private boolean isDayNightChange = false;
    AnimationDrawable animationDrawable;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        uid = SharePreferences.getUserId(activity, "userId").toString();
        token = SharePreferences.getToken(activity, "token").toString();
        mImgNewsManage = ImgNewsManage.getManage(AppApplication.getApp().getSQLHelper());
        app = AppApplication.getApp();
        uShare = new UmengSharePopupwindow(getActivity());
        uShare.setUMShareListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.yx_video_fragment, null);

        Bundle bundle = getArguments();
        shouye = bundle.getString("name");
        fname = bundle.getString("fname");
        picture = bundle.getString("picture");
        cname = bundle.getString("cname");
        code = bundle.getString("code");
        isCity = bundle.getString("isCity");
        isHuaMei = bundle.getString("isHuamei");
        isQiangXiang = bundle.getString("isQiaoXiang");
        is_shouye = bundle.getString("is_shouye");

        //获取频道管理中主页的本地存储的字段
        sp_shouye = (String) SharePreferences.getUserInfo(activity, "shouye_name", "main");
        sp_fname = (String) SharePreferences.getUserInfo(activity, "shouye_fname", "main");
        sp_cname = (String) SharePreferences.getUserInfo(activity, "shouye_cname", "");
        sp_code = (String) SharePreferences.getUserInfo(activity, "shouye_code", "");
        sp_picture = (String) SharePreferences.getUserInfo(activity, "shouye_picture", "");
        sp_isCity = (String) SharePreferences.getUserInfo(activity, "shouye_isCity", "no");
        sp_isHuaMei = (String) SharePreferences.getUserInfo(activity, "shouye_isHuaMei", "no");
        sp_isQiangXiang = (String) SharePreferences.getUserInfo(activity, "shouye_isQiaoXiang", "no");

        textfont = (String) SharePreferences.getUserInfo(activity, "textfont", "jian");
        final String language;
        // Only the exact value "jian" gives "chs"; every other textfont value, including "fan",
        // gives "cht".
        if ("jian".equals(textfont)) {
            language = "&language=chs";
        } else {
            language = "&language=cht";
        }
        // The argument name wins when it is non-empty; otherwise the saved name decides. For
        // example, name "main" with cname "x" and textfont "jian" gives
        // ZXS_YINGXIANG_PIC_VIDEO_URL + "&language=chs&cname=x". Any other name uses
        // ZXS_IMG_ZHANDIAN_LIST_URL. A null cname is concatenated as the text "null".
        if (shouye != null && !"".equals(shouye)) {
            if ("main".equals(shouye)) {
                url =  AppConstant.ZXS_YINGXIANG_PIC_VIDEO_URL + language + "&cname=" + cname;
            } else {
                url =  AppConstant.ZXS_IMG_ZHANDIAN_LIST_URL + language + "&cname=" + cname;
            }
        } else {
            if ("main".equals(sp_shouye)) {
                url =  AppConstant.ZXS_YINGXIANG_PIC_VIDEO_URL + language + "&cname=" + sp_cname;
            } else {
                url =  AppConstant.ZXS_IMG_ZHANDIAN_LIST_URL + language + "&cname=" + sp_cname;
            }
        }
        listView = (PullToRefreshListView) view.findViewById(R.id.lv_yx_video);
        topList = listView.getRefreshableView();
        topList.setHeaderDividersEnabled(false);
        // Must run after textfont and listView are assigned, because the labels depend on both.
        initIndicaters();
        m_refesh_result = (TextView) view.findViewById(R.id.xw_refesh);
        adapter = new MyAdapter(getActivity());
        // BOTH enables the header (pull-down refresh) and the footer (pull-up load more) that
        // initRefresh listens to.
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        initRefresh();
        // The returned network state is not used here; onResume checks it again before retrying.
        NetUtil.getNetworkState(activity);
        ivNowLoading = (ImageView) view.findViewById(R.id.iv_now_loading);
        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.loading_gif);
        // setBackground exists only from API 16; older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < 16) {
            ivNowLoading.setBackgroundDrawable(animationDrawable);
        } else {
            ivNowLoading.setBackground(animationDrawable);
        }
        if (animationDrawable != null && !animationDrawable.isRunning()) {
            animationDrawable.start();
        }
        ivNowLoading.setVisibility(View.VISIBLE);

        // Any scroll clears the skin-change flag. After a day/night switch, forced thumbnail
        // reloads therefore apply only to rows bound before the user scrolls.
        listView.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i2, int i3) {
                isDayNightChange = false;
            }
        });
        handler = new Handler();
        // Even with zero delay the runnable is queued on the main looper. noNetCache therefore
        // runs after onCreateView has returned the view, not inside it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                noNetCache();
            }
        }, 0);
        return view;
    }

    private Handler handler;

    @Override
    public void onResume() {
        super.onResume();
        m_refesh_result.setVisibility(View.GONE);
        if (mList != null) {
            String isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
            for (int i = 0; i < mList.size(); i++) {
                YXVideoListBean bean = mList.get(i);
                // This is a plain substring test on the stored string. For example, if it holds
                // "sp123", an item with id "12" is also treated as read.
                if (isReading.contains("sp" + bean.getId())) {
                    bean.setIsReading(true);
                } else {
                    bean.setIsReading(false);
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // A state of 0 skips the automatic retry, so the no-network image stays until the user
        // taps it.
        if (NetUtil.getNetworkState(getActivity()) == 0) {
            return;
        }
        if (!animationDrawable.isRunning() && ivNowLoading.isShown()) {
            ivNowLoading.performClick();
        }
    }

    /**
     * 获取缓存中展示
     */
    private void noNetCache() {
        mList = new ArrayList<>();
        // The cache key is url + "&pageSize=20&pageIndex=1&pvSign=sp", with "&cname=...&code=..."
        // appended for channels other than "main". Every loader rebuilds this key with the same
        // branch, so the strings must stay identical for reads and writes to hit the same entry.
        if (shouye != null && !"".equals(shouye)) {
            if (!"main".equals(shouye))
                saveBean = mImgNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=sp" + "&cname=" + cname + "&code=" + code);
            else
                saveBean = mImgNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=sp");
        } else {
            if (!"main".equals(sp_shouye))
                saveBean = mImgNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=sp" + "&cname=" + sp_cname + "&code=" + sp_code);
            else
                saveBean = mImgNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=sp");
        }
        // getJson may be null or empty; both cases go to the network-only initDatas path.
        String videoJson = saveBean.getJson();
        try {
            if (videoJson != null && !TextUtils.isEmpty(videoJson)) {
                JSONObject obj = NBSJSONObjectInstrumentation.init(videoJson);
                // getJSONArray and each getString throw if a key is missing. The catch below then
                // ends the method, keeping whatever rows were already added.
                JSONArray array = obj.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    YXVideoListBean entity = new YXVideoListBean();
                    JSONObject o = (JSONObject) array.get(i);
                    entity.setPubtime(o.getString("pubtime"));
                    entity.setPvSign(o.getString("pvSign"));
                    entity.setId(o.getString("id"));
                    entity.setVideo(o.getString("video"));
                    entity.setTitle(o.getString("title"));
                    entity.setReadCount(o.getString("readCount"));
                    entity.setImg(o.getString("img"));
                    entity.setShareUrl(o.getString("shareUrl"));
                    String isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                    if (isReading.contains("sp" + entity.getId())) {
                        entity.setIsReading(true);
                    } else {
                        entity.setIsReading(false);
                    }
                    mList.add(entity);
                }

                // The cached rows are shown before the network refresh starts, so the loader is
                // hidden here rather than in getRefreshDatas.
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                ivNowLoading.setVisibility(View.GONE);

                adapter = new MyAdapter(getActivity());
                listView.setAdapter(adapter);
                // Fetches page one and compares it with the cached ids to report how many items
                // are new.
                getRefreshDatas();
            } else {
                initDatas();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 定义指示器
     **/
    private void initIndicaters() {

        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        String str = format.format(new Date());
        if ("jian".equals(textfont)) {
            listView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.j_last_update) + str);
            // (true, false) addresses only the pull-down header; (false, true) below addresses
            // only the pull-up footer.
            ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
            startLabels.setPullLabel(activity.getResources().getString(R.string.j_drop_down_refresh));// 刚下拉时，显示的提示
            startLabels.setRefreshingLabel(activity.getResources().getString(R.string.j_being_loaded));// 刷新时
            startLabels.setReleaseLabel(activity.getResources().getString(R.string.j_release_to_refresh));// 下来达到一定距离时，显示的提示

            ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
            endLabels.setPullLabel(activity.getResources().getString(R.string.j_pull_up_and_get_more));// 刚下拉时，显示的提示
            endLabels.setRefreshingLabel(activity.getResources().getString(R.string.j_loading_more));// 刷新时
            endLabels.setReleaseLabel(activity.getResources().getString(R.string.j_let_go_of_load_more));// 下来达到一定距离时，显示的提示
        } else if ("fan".equals(textfont)) {
            listView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.f_last_update) + str);
            ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
            startLabels.setPullLabel(activity.getResources().getString(R.string.f_drop_down_refresh));// 刚下拉时，显示的提示
            startLabels.setRefreshingLabel(activity.getResources().getString(R.string.f_being_loaded));// 刷新时
            startLabels.setReleaseLabel(activity.getResources().getString(R.string.f_release_to_refresh));// 下来达到一定距离时，显示的提示

            ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
            endLabels.setPullLabel(activity.getResources().getString(R.string.f_pull_up_and_get_more));// 刚下拉时，显示的提示
            endLabels.setRefreshingLabel(activity.getResources().getString(R.string.f_loading_more));// 刷新时
            endLabels.setReleaseLabel(activity.getResources().getString(R.string.f_let_go_of_load_more));// 下来达到一定距离时，显示的提示
        }
    }

    /**
     * Registers both refresh directions. Each closes its indicator on a timer that does not wait
     * for the network reply. The reply callbacks also close it, so onRefreshComplete may run
     * twice.
     */
    private void initRefresh() {
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新...
                SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                String str = format.format(new Date());
                // Updates the "last updated" label to the time of this pull before the request
                // goes out.
                if ("jian".equals(textfont)) {
                    listView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.j_last_update) + str);
                } else if ("fan".equals(textfont)) {
                    listView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.f_last_update) + str);
                }
                getRefreshDatas();
                // Resetting after the request has started is harmless, because getRefreshDatas
                // always asks for page 1. The next pull-up then asks for page 2.
                count = 1;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Fixed one-second close, so the indicator stops even if the request is still
                // pending.
                listView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // 更新数据 更新完后调用该方法结束刷新
                        listView.onRefreshComplete();
                    }
                }, 1000);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉加载更多
                getAddMoreDatas();
                // Hides any leftover refresh banner so it does not overlap the load-more footer.
                m_refesh_result.setVisibility(View.GONE);
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 更新数据 更新完后调用该方法结束刷新
                        listView.onRefreshComplete();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 获取网络请求，展示中新网影像频道的视频列表
     */
    private void initDatas() {
        if (shouye != null && !"".equals(shouye)) {
            if (!"main".equals(shouye))
                saveBean = mImgNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=sp" + "&cname=" + cname + "&code=" + code);
            else
                saveBean = mImgNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=sp");
        } else {
            if (!"main".equals(sp_shouye))
                saveBean = mImgNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=sp" + "&cname=" + sp_cname + "&code=" + sp_code);
            else
                saveBean = mImgNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=sp");
        }
        // The network page size is 15, while the cache key text says 20. The key is only a lookup
        // string and does not affect the request.
        RequestParams params = new RequestParams();
        params.addBodyParameter("pageIndex", "1");
        params.addBodyParameter("pageSize", "15");
        params.addBodyParameter("pvSign", "sp");
        // The "main" channel sends only pageIndex, pageSize and pvSign. Other channels add code,
        // name and cname from the same source that chose the URL.
        if (shouye != null && !"".equals(shouye)) {
            if (!"main".equals(shouye)) {
                params.addBodyParameter("code", code);
                params.addBodyParameter("name", shouye);
                params.addBodyParameter("cname", cname);
            }
        } else {
            if (!"main".equals(sp_shouye)) {
                params.addBodyParameter("code", sp_code);
                params.addBodyParameter("name", sp_shouye);
                params.addBodyParameter("cname", sp_cname);
            }
        }
        //请求网络
        XutilsRequestUtil.requestParamsData(params, url, new CallBackResponseContent() {

            @Override
            public void getResponseContent(String result) throws Exception {
                // This list starts fresh, so the earlier empty list from noNetCache is discarded
                // along with the adapter bound to it.
                mList = new ArrayList<YXVideoListBean>();
                JSONObject obj = NBSJSONObjectInstrumentation.init(result);
                JSONArray array = obj.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    YXVideoListBean entity = new YXVideoListBean();
                    JSONObject o = (JSONObject) array.get(i);
                    entity.setPubtime(o.getString("pubtime"));
                    entity.setPvSign(o.getString("pvSign"));
                    entity.setId(o.getString("id"));
                    entity.setVideo(o.getString("video"));
                    entity.setTitle(o.getString("title"));
                    entity.setReadCount(o.getString("readCount"));
                    entity.setImg(o.getString("img"));
                    entity.setShareUrl(o.getString("shareUrl"));
                    String isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                    if (isReading.contains("sp" + entity.getId())) {
                        entity.setIsReading(true);
                    } else {
                        entity.setIsReading(false);
                    }
                    mList.add(entity);
                }
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                ivNowLoading.setVisibility(View.GONE);
                adapter = new MyAdapter(getActivity());
                listView.setAdapter(adapter);

                // Any null field in the cached bean means there is no usable row, so a new bean
                // with the cache key is inserted. Otherwise the existing row under the same key is
                // overwritten with this response.
                if (saveBean.getUrl() == null || saveBean.getTime() == null || saveBean.getJson() == null) {
                    saveBean = new XinWenNewsSaveBean();
                    if (shouye != null && !"".equals(shouye)) {
                        if (!"main".equals(shouye))
                            saveBean.setUrl(url + "&pageSize=20&pageIndex=1&pvSign=sp" + "&cname=" + cname + "&code=" + code);
                        else
                            saveBean.setUrl(url + "&pageSize=20&pageIndex=1&pvSign=sp");
                    } else {
                        if (!"main".equals(sp_shouye))
                            saveBean.setUrl(url + "&pageSize=20&pageIndex=1&pvSign=sp" + "&cname=" + sp_cname + "&code=" + sp_code);
                        else
                            saveBean.setUrl(url + "&pageSize=20&pageIndex=1&pvSign=sp");
                    }
                    saveBean.setTime(refreshTime);
                    saveBean.setJson(result);
                    mImgNewsManage.saveNewsToDB(saveBean);
                } else {
                    if (shouye != null && !"".equals(shouye)) {
                        if (!"main".equals(shouye))
                            mImgNewsManage.updateNewsData(result, refreshTime, url + "&pageSize=20&pageIndex=1&pvSign=sp" + "&cname=" + cname + "&code=" + code);
                        else
                            mImgNewsManage.updateNewsData(result, refreshTime, url + "&pageSize=20&pageIndex=1&pvSign=sp");
                    } else {
                        if (!"main".equals(sp_shouye))
                            mImgNewsManage.updateNewsData(result, refreshTime, url + "&pageSize=20&pageIndex=1&pvSign=sp" + "&cname=" + sp_cname + "&code=" + sp_code);
                        else
                            mImgNewsManage.updateNewsData(result, refreshTime, url + "&pageSize=20&pageIndex=1&pvSign=sp");
                    }
                }
                EventBus.getDefault().post(new GetCacheSizeEvent(null));
            }

            @Override
            public void getFailContent(String result) {
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                ivNowLoading.setVisibility(View.GONE);
                ivNowLoading.setBackgroundResource(R.drawable.iv_no_net);
                ivNowLoading.setVisibility(View.VISIBLE);
                // This listener stays on the image after later loads. onResume's performClick
                // relies on it to retry automatically once the network is back.
                ivNowLoading.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        if (Build.VERSION.SDK_INT < 16) {
                            ivNowLoading.setBackgroundDrawable(animationDrawable);
                        } else {
                            ivNowLoading.setBackground(animationDrawable);
                        }
                        animationDrawable.start();
                        getRefreshDatas();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // Attaches the adapter created in onCreateView, which reads the empty list set by
                // noNetCache, so the list shows no rows.
                listView.setAdapter(adapter);
            }
        });
    }

    /**
     * 获取网络请求刷新 展示中新网影像频道的视频列表
     */
    private void getRefreshDatas() {
        JCVideoPlayer.releaseAllVideos();
        if (shouye != null && !"".equals(shouye)) {
            if (!"main".equals(shouye))
                saveBean = mImgNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=sp" + "&cname=" + cname + "&code=" + code);
            else
                saveBean = mImgNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=sp");
        } else {
            if (!"main".equals(sp_shouye)) {
                saveBean = mImgNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=sp" + "&cname=" + sp_cname + "&code=" + sp_code);
            } else {
                saveBean = mImgNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=sp");
            }
        }
        if (mList != null)
            news_size_old = mList.size();

        // The body must match initDatas so both fetch the same page and produce comparable ids.
        RequestParams params = new RequestParams();
        params.addBodyParameter("pageIndex", "1");
        params.addBodyParameter("pageSize", "15");
        params.addBodyParameter("pvSign", "sp");
        if (shouye != null && !"".equals(shouye)) {
            if (!"main".equals(shouye)) {
                params.addBodyParameter("code", code);
                params.addBodyParameter("name", shouye);
                params.addBodyParameter("cname", cname);
            }
        } else {
            if (!"main".equals(sp_shouye)) {
                params.addBodyParameter("code", sp_code);
                params.addBodyParameter("name", sp_shouye);
                params.addBodyParameter("cname", sp_cname);
            }
        }
        //请求网络
        XutilsRequestUtil.requestParamsData(params, url, new CallBackResponseContent() {

            @Override
            public void getResponseContent(String result) throws Exception {
                JSONObject obj = NBSJSONObjectInstrumentation.init(result);
                JSONArray array = obj.getJSONArray("data");
                // An empty reply leaves the current rows, the banner and the cache unchanged; only
                // the event at the end is posted.
                if (array.length() == 0) {
                    //没有可读新闻

                } else {
                    //清空当前列表数据
                    mList.clear();
                    docidList = new ArrayList<String>();
                    for (int i = 0; i < array.length(); i++) {
                        YXVideoListBean entity = new YXVideoListBean();
                        JSONObject o = (JSONObject) array.get(i);
                        entity.setPubtime(o.getString("pubtime"));
                        entity.setPvSign(o.getString("pvSign"));
                        entity.setId(o.getString("id"));
                        docidList.add(o.getString("id"));
                        entity.setVideo(o.getString("video"));
                        entity.setTitle(o.getString("title"));
                        entity.setReadCount(o.getString("readCount"));
                        entity.setImg(o.getString("img"));
                        entity.setShareUrl(o.getString("shareUrl"));
                        String isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                        if (isReading.contains("sp" + entity.getId())) {
                            entity.setIsReading(true);
                        } else {
                            entity.setIsReading(false);
                        }
                        mList.add(entity);
                    }

                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    ivNowLoading.setVisibility(View.GONE);
                    adapter = new MyAdapter(getActivity());
                    listView.setAdapter(adapter);

                    if (docidList == null || docidList.size() == 0) {
                        listView.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                listView.onRefreshComplete();
                                m_refesh_result.setVisibility(View.VISIBLE);
                                if ("jian".equals(textfont)) {
                                    m_refesh_result.setText(activity.getResources().getString(R.string.j_unable_to_connect_to_network));
                                } else if ("fan".equals(textfont)) {
                                    m_refesh_result.setText(activity.getResources().getString(R.string.f_unable_to_connect_to_network));
                                }

                                Utils.alphaAnimation(m_refesh_result, 0);
                            }
                        }, 1000);
                    } else {
                        // Collects the ids from the cached page so the reply can be diffed against
                        // what the user already saw.
                        Set<String> noNet_beans = new HashSet<>();
                        if (shouye != null && !"".equals(shouye)) {
                            if (!"main".equals(shouye)) {
                                saveBean = mImgNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=sp" + "&cname=" + cname + "&code=" + code);
                            } else {
                                saveBean = mImgNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=sp");
                            }
                        } else {
                            if (!"main".equals(sp_shouye)) {
                                saveBean = mImgNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=sp" + "&cname=" + sp_cname + "&code=" + sp_code);
                            } else {
                                saveBean = mImgNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=sp");
                            }
                        }
                        // Without cached JSON there is no diff: no banner appears and the cache is
                        // not written here. Only the pull-down timer closes the indicator.
                        String videoJson = saveBean.getJson();
                        if (videoJson != null) {
                            try {
                                JSONObject obj_noNet = NBSJSONObjectInstrumentation.init(videoJson);
                                JSONArray array_noNet = obj_noNet.getJSONArray("data");
                                for (int j = 0; j < array_noNet.length(); j++) {
                                    JSONObject o = (JSONObject) array_noNet.get(j);
                                    noNet_beans.add(o.getString("id"));
                                }
                                if (noNet_beans == null || noNet_beans.size() == 0) {

                                } else {
                                    // Each reply id missing from the cache adds one to beforeSize.
                                    // For example, cached ids a, b, c and reply ids a, b, d, e
                                    // give beforeSize 2, and the banner reports 2.
                                    for (String docId : docidList) {
                                        if (!noNet_beans.contains(docId)) {
                                            beforeSize++;
                                        }
                                    }
                                    // The delayed runnable reads beforeSize a second later and
                                    // then resets it to 0, so the count must not be reset before
                                    // that.
                                    if (beforeSize != 0) {
                                        listView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                listView.onRefreshComplete();
                                                m_refesh_result.setVisibility(View.VISIBLE);
                                                if ("jian".equals(textfont)) {
                                                    m_refesh_result.setText(activity.getResources().getString(R.string.j_updated_the) + beforeSize + activity.getResources().getString(R.string.j_new_content));
                                                } else if ("fan".equals(textfont)) {
                                                    m_refesh_result.setText(activity.getResources().getString(R.string.f_updated_the) + beforeSize + activity.getResources().getString(R.string.f_new_content));
                                                }
                                                Utils.alphaAnimation(m_refesh_result, 0);
                                                beforeSize = 0;
                                            }
                                        }, 1000);

                                        // Same insert-or-update rule as initDatas. It runs only
                                        // when new ids were found, so an unchanged page never
                                        // rewrites the cache.
                                        if (saveBean.getUrl() == null || saveBean.getTime() == null || saveBean.getJson() == null) {
                                            saveBean = new XinWenNewsSaveBean();
                                            if (shouye != null && !"".equals(shouye)) {
                                                if (!"main".equals(shouye))
                                                    saveBean.setUrl(url + "&pageSize=20&pageIndex=1&pvSign=sp" + "&cname=" + cname + "&code=" + code);
                                                else
                                                    saveBean.setUrl(url + "&pageSize=20&pageIndex=1&pvSign=sp");
                                            } else {
                                                if (!"main".equals(sp_shouye))
                                                    saveBean.setUrl(url + "&pageSize=20&pageIndex=1&pvSign=sp" + "&cname=" + sp_cname + "&code=" + sp_code);
                                                else
                                                    saveBean.setUrl(url + "&pageSize=20&pageIndex=1&pvSign=sp");
                                            }
                                            saveBean.setTime(refreshTime);
                                            saveBean.setJson(result);
                                            mImgNewsManage.saveNewsToDB(saveBean);
                                        } else {
                                            if (shouye != null && !"".equals(shouye)) {
                                                if (!"main".equals(shouye))
                                                    mImgNewsManage.updateNewsData(result, refreshTime, url + "&pageSize=20&pageIndex=1&pvSign=sp" + "&cname=" + cname + "&code=" + code);
                                                else
                                                    mImgNewsManage.updateNewsData(result, refreshTime, url + "&pageSize=20&pageIndex=1&pvSign=sp");
                                            } else {
                                                if (!"main".equals(sp_shouye))
                                                    mImgNewsManage.updateNewsData(result, refreshTime, url + "&pageSize=20&pageIndex=1&pvSign=sp" + "&cname=" + sp_cname + "&code=" + sp_code);
                                                else
                                                    mImgNewsManage.updateNewsData(result, refreshTime, url + "&pageSize=20&pageIndex=1&pvSign=sp");
                                            }
                                        }
                                    } else {
                                        // No new ids: the banner shows a fixed "已是最新" text
                                        // regardless of textfont, and the cache keeps its old
                                        // response.
                                        listView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                listView.onRefreshComplete();
                                                m_refesh_result.setVisibility(View.VISIBLE);
                                                m_refesh_result.setText("已是最新");
                                                Utils.alphaAnimation(m_refesh_result, 0);
                                            }
                                        }, 1000);
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                EventBus.getDefault().post(new GetCacheSizeEvent(null));
            }

            @Override
            public void getFailContent(String result) {
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                        m_refesh_result.setVisibility(View.VISIBLE);
                        if ("jian".equals(textfont)) {
                            m_refesh_result.setText(activity.getResources().getString(R.string.j_unable_to_connect_to_network));
                        } else if ("fan".equals(textfont)) {
                            m_refesh_result.setText(activity.getResources().getString(R.string.f_unable_to_connect_to_network));
                        }

                        Utils.alphaAnimation(m_refesh_result, 0);
                    }
                }, 1000);

                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }

                if (mList == null || mList.isEmpty()) {
                    ivNowLoading.setBackgroundResource(R.drawable.iv_no_net);
                    ivNowLoading.setVisibility(View.VISIBLE);
                } else {
                    ivNowLoading.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 上拉刷新获取网络请求 展示中新网影像频道的视频列表
     */
    private void getAddMoreDatas() {
        if (mList != null)
            lastSize = mList.size();
        RequestParams params = new RequestParams();
        // Sent as text, e.g. count 3 gives "4".
        params.addBodyParameter("pageIndex", (count + 1) + "");
        params.addBodyParameter("pageSize", "15");
        params.addBodyParameter("pvSign", "sp");
        if (shouye != null && !"".equals(shouye)) {
            if (!"main".equals(shouye)) {
                params.addBodyParameter("code", code);
                params.addBodyParameter("name", shouye);
                params.addBodyParameter("cname", cname);
            }
        } else {
            if (!"main".equals(sp_shouye)) {
                params.addBodyParameter("code", sp_code);
                params.addBodyParameter("name", sp_shouye);
                params.addBodyParameter("cname", sp_cname);
            }
        }
        //请求网络
        XutilsRequestUtil.requestParamsData(params, url, new CallBackResponseContent() {

            @Override
            public void getResponseContent(String result) throws Exception {
                JSONObject obj = NBSJSONObjectInstrumentation.init(result);
                // msgcode "-1" is treated as a server-side failure: a toast, no list change, and
                // the footer is closed at once.
                if ("-1".equals(obj.getString("msgcode"))) {
                    if ("jian".equals(textfont)) {
                        ToastFactory.getToast(activity, activity.getResources().getString(R.string.j_network_anomalies)).show();
                    } else if ("fan".equals(textfont)) {
                        ToastFactory.getToast(activity, activity.getResources().getString(R.string.f_network_anomalies)).show();
                    }

                    listView.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // 更新数据 更新完后调用该方法结束刷新
                            listView.onRefreshComplete();
                        }
                    }, 0);
                } else {
                    JSONArray array = obj.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        YXVideoListBean entity = new YXVideoListBean();
                        JSONObject o = (JSONObject) array.get(i);
                        entity.setPubtime(o.getString("pubtime"));
                        entity.setPvSign(o.getString("pvSign"));
                        entity.setId(o.getString("id"));
                        entity.setVideo(o.getString("video"));
                        entity.setTitle(o.getString("title"));
                        entity.setReadCount(o.getString("readCount"));
                        entity.setImg(o.getString("img"));
                        entity.setShareUrl(o.getString("shareUrl"));
                        String isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                        if (isReading.contains("sp" + entity.getId())) {
                            entity.setIsReading(true);
                        } else {
                            entity.setIsReading(false);
                        }
                        mList.add(entity);
                    }

                    // The LinkedHashSet keeps first-seen order and removes only the items that
                    // YXVideoListBean's own equality treats as equal. If a whole page repeats
                    // earlier items, nowSize does not exceed lastSize and the "no more" branch
                    // runs.
                    Set<YXVideoListBean> set = new LinkedHashSet<YXVideoListBean>();
                    set.addAll(mList);
                    List<YXVideoListBean> list2 = new ArrayList<YXVideoListBean>();
                    list2.addAll(set);
                    mList.clear();
                    mList.addAll(list2);
                    nowSize = mList.size();
                    // Only growth counts as a loaded page. A repeated or empty page leaves count
                    // unchanged, so the next pull-up asks for the same page again.
                    if (nowSize > lastSize) {
                        adapter.notifyDataSetChanged();
                        count++;
                        listView.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                // 更新数据 更新完后调用该方法结束刷新
                                listView.onRefreshComplete();
                            }
                        }, 0);
                    } else {
                        // This toast text is fixed and does not follow textfont.
                        Toast.makeText(activity, "没有更多文章", Toast.LENGTH_SHORT).show();
                        listView.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                // 更新数据 更新完后调用该方法结束刷新
                                listView.onRefreshComplete();
                            }
                        }, 0);
                    }
                }
            }

            @Override
            public void getFailContent(String result) {
                Log.e("ERROR：", result);
                Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
                listView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // 更新数据 更新完后调用该方法结束刷新
                        listView.onRefreshComplete();
                    }
                }, 0);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    //友盟分享相关
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastFactory.getToast(getActivity(), "分享成功").show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastFactory.getToast(getActivity(), "分享失败").show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastFactory.getToast(getActivity(), "分享取消").show();
    }

    @Override
    public void refreshView() {
        if (getActivity() instanceof SkinnableActivity) {
            isDayNightChange = true;
            ((SkinnableActivity) getActivity()).refreshSpecificView(view);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    //展示中新网影像频道中的视频ListView的适配器
    class MyAdapter extends BaseAdapter {
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across list changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // New rows are inflated once and sized to the shared large-image dimensions. Recycled
            // rows reuse the holder stored in the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_yx_video_new, null);
                viewHolder.jcVideoPlayer = (JCVideoPlayerStandard) convertView.findViewById(R.id.jc_video);
                viewHolder.yxVideoTitle = (TextView) convertView.findViewById(R.id.yingxiang_video_title);
                viewHolder.yxPubTime = (TextView) convertView.findViewById(R.id.yingxiang_video_time);
                viewHolder.yxVideoShare = (ImageView) convertView.findViewById(R.id.yingxiang_video_share);
                ViewGroup.LayoutParams large_image_param = viewHolder.jcVideoPlayer.getLayoutParams();
                large_image_param.width = SkinnableBaseActivity.large_image_width;
                large_image_param.height = SkinnableBaseActivity.large_image_height;
                viewHolder.jcVideoPlayer.setLayoutParams(large_image_param);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.yxVideoTitle.setText(mList.get(position).getTitle());
            // Read items use the zxs_fragment_item_time color. Unread titles are white in night
            // mode and black otherwise, so the color is reset on every bind of a recycled row.
            if (mList.get(position).isReading()) {
                viewHolder.yxVideoTitle.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
            } else {
                if (AppApplication.getApp().isNightMode()) {
                    viewHolder.yxVideoTitle.setTextColor(Color.WHITE);
                } else {
                    viewHolder.yxVideoTitle.setTextColor(Color.BLACK);
                }
            }
            // Opens NewsZwDetailsActivity with the item's id, image, title and classify "sp". The
            // "main" channel passes a fixed literal for both title names; other channels pass the
            // channel name and fname from the same source that chose the URL.
            viewHolder.yxVideoTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Intent intent = new Intent(activity, NewsZwDetailsActivity.class);
                    intent.putExtra("id", mList.get(position).getId());
                    intent.putExtra("picture", mList.get(position).getImg());
                    intent.putExtra("title", mList.get(position).getTitle());
                    intent.putExtra("classify", "sp");
                    if (shouye != null && !"".equals(shouye)) {
                        if ("main".equals(shouye)) {
                            intent.putExtra("titlename", "中新网");
                            intent.putExtra("titleFname", "中新网");
                        } else {
                            intent.putExtra("titlename", shouye);
                            intent.putExtra("titleFname", fname);
                        }
                    } else {
                        if ("main".equals(sp_shouye)) {
                            intent.putExtra("titlename", "中新网");
                            intent.putExtra("titleFname", "中新网");
                        } else {
                            intent.putExtra("titlename", sp_shouye);
                            intent.putExtra("titleFname", sp_fname);
                        }
                    }
                    startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            final ViewHolder holder = viewHolder;
            // The completion hook only logs when the bottom progress bar reads 0; it does not
            // change any state.
            viewHolder.jcVideoPlayer.setonCompleteListener(new JCVideoPlayerStandard.OnCompleteListener() {
                @Override
                public void complete() {
                    if (holder.jcVideoPlayer.bottomProgressBar.getProgress() == 0) {
                        Log.e("12345", "12345");
                    }
                }
            });
            // Same navigation as the title, but it also records the item with the application's
            // read-tracking call before starting the activity.
            viewHolder.jcVideoPlayer.thumbImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Intent intent = new Intent(activity, NewsZwDetailsActivity.class);

                    app.insertIsReading("影像视频" + mList.get(position).getId());
                    intent.putExtra("id", mList.get(position).getId());
                    intent.putExtra("picture", mList.get(position).getImg());
                    intent.putExtra("title", mList.get(position).getTitle());
                    intent.putExtra("classify", "sp");
                    if (shouye != null && !"".equals(shouye)) {
                        if ("main".equals(shouye)) {
                            intent.putExtra("titlename", "中新网");
                            intent.putExtra("titleFname", "中新网");
                        } else {
                            intent.putExtra("titlename", shouye);
                            intent.putExtra("titleFname", fname);
                        }
                    } else {
                        if ("main".equals(sp_shouye)) {
                            intent.putExtra("titlename", "中新网");
                            intent.putExtra("titleFname", "中新网");
                        } else {
                            intent.putExtra("titlename", sp_shouye);
                            intent.putExtra("titleFname", sp_fname);
                        }
                    }
                    startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            String pubTime = mList.get(position).getPubtime();
            // The publish time is hidden when it is null, empty or the literal text "null".
            // Otherwise TimeUtil formats it for display.
            if (pubTime != null && !"".equals(pubTime) && !"null".equals(pubTime)) {
                String curTime = TimeUtil.getTime(pubTime);
                viewHolder.yxPubTime.setText(curTime);
                viewHolder.yxPubTime.setVisibility(View.VISIBLE);
            } else {
                viewHolder.yxPubTime.setVisibility(View.GONE);
            }

            // Keeps only the part before the first "|". For example, "a.mp4|b.mp4" plays "a.mp4".
            // This local url hides the fragment's url field inside getView.
            String url = mList.get(position).getVideo();
            if (url.contains("|")) {
                int index = url.indexOf("|");
                url = url.substring(0, index);
            }
            boolean isFirst = viewHolder.jcVideoPlayer.setUp(url, 1, "");
            String imgUrl = mList.get(position).getImg();
            // The thumbnail is requested only when setUp returns true or a skin change is pending.
            // Otherwise the recycled row keeps the image already in its thumbImageView.
            if (isFirst || isDayNightChange) {
                Glide.with(context)
                        .load(imgUrl)
                        .placeholder(R.drawable.placehold16_9)
                        .into(viewHolder.jcVideoPlayer.thumbImageView);
            }

            // Fills the share popup with a fixed title, the item's title, image and share URL,
            // then shows it at the bottom. A freshly inflated layout, never attached to the
            // window, supplies the anchor view passed to showAtLocation.
            viewHolder.yxVideoShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    uShare.initShareParam("中新网客户端", mList.get(position).getTitle(), mList.get(position).getImg(), mList.get(position).getShareUrl());
                    uShare.showPopupwindow();
                    View rootView = LayoutInflater.from(context).inflate(R.layout.xinwen_activity_news_detailes, null);// 这里是获取主布局的id
                    uShare.showAtLocation((View) rootView.findViewById(R.id.relate_news_detail_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);// 必须要：根据父容器进行展示
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            return convertView;
        }

        /**
         * Holds the row's views so recycled rows skip findViewById.
         */
        class ViewHolder {
            TextView yxVideoTitle;
            JCVideoPlayerStandard jcVideoPlayer;
            ImageView yxVideoShare;
            TextView yxPubTime;
        }
    }

    /**
     * mList size before a pull-up, compared with nowSize to decide whether a page was really
     * added.
     */
    private int lastSize;
    /**
     * Number of reply ids absent from the cached page in the latest refresh. The delayed banner
     * runnable shows it and then resets it to 0.
     */
    int beforeSize = 0;
    int news_size_old;
    /**
     * Ids from the latest non-empty page-one reply, in reply order; they are diffed against the
     * cached ids.
     */
    private ArrayList<String> docidList;
}
