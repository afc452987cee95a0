/*
 * Shows a live-broadcast list: a header holding a search button, a channel grid, a rotating
 * preview marquee and a focus-picture carousel, above a paged RecyclerView. On first load,
 * initCache tries cached JSON for the header and the list, stored under keys built from language
 * and channel. If both are present and parse, it shows them and starts an automatic
 * pull-to-refresh; otherwise it fetches from the network. Both refresh paths request header data
 * first, then the 15-item first page only after the header succeeds. Paging then continues in
 * loadMoreData with pages of 20 from pageCount 2, and the header sections share the list fields
 * filled by initTopData.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.api.CallBack;
import com.api.entity.LiveListEntity;
import com.api.entity.ScrollPreLiveEntity;
import com.api.entity.TopChannelLiveEntity;
import com.api.entity.TopOfZbEntity;
import com.api.entity.XinWenTopsLunBoBean;
import com.api.exception.ApiException;
import com.api.service.GetLiveListApi;
import com.api.service.GetTopOfZbApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.activity.LiveChannelListActivity;
import com.calbedor.bj.zxs.activity.LivePreviewListActivity;
import com.calbedor.bj.zxs.activity.NewsSearchActivity;
import com.calbedor.bj.zxs.adapter.NewsLiveListAdapter;
import com.calbedor.bj.zxs.adapter.TopGridAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseLazyFragment;
import com.calbedor.bj.zxs.db.NetCacheManager;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.view.HeadlinesViewZb;
import com.calbedor.bj.zxs.view.LoadMoreFooter;
import com.calbedor.bj.zxs.view.RefreshHeader;
import com.calbedor.bj.zxs.view.UPMarqueeView;
import com.calbedor.bj.zxs.view.skeleton.Skeleton;
import com.calbedor.bj.zxs.view.skeleton.SkeletonScreen;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the BaseLazyFragment hooks initData, reGetData, onPrepare and refreshAsTextFontChange,
 * and uses the activity and language fields and the setHasData and setIsLoading calls from the
 * base class.
 */
@SuppressWarnings("all")
public class NewsLiveListFragment extends BaseLazyFragment {
    /**
     * Must carry a "channel" argument before attach, or getString runs on a null Bundle.
     */
    private Bundle mBundle;
    private RecyclerView recyclerView;
    private SkeletonScreen skeletonScreen;
    //操作tip
    private TextView m_refesh_result;
    private SmartRefreshLayout refreshLayout;
    //顶部各布局
    private View rootView;
    private RelativeLayout topSearch;
    private GridView topChannels;
    private LinearLayout zb_top_yg_lay;//预告
    private ImageView topPreLiveImg;//预告图片
    private LinearLayout topZbLay;
    private HeadlinesViewZb topPic;
    private UPMarqueeView topPreLive;//上下轮播
    private View topDivider;//分割线
    //adapter
    private TopGridAdapter topGridAdapter;
    private NewsLiveListAdapter adapter;
    /**
     * This same instance is handed to TopGridAdapter, so initTopData refills it in place rather
     * than reassigning it, or the grid would keep showing stale channels.
     */
    private List<TopChannelLiveEntity> listChannels = new ArrayList<TopChannelLiveEntity>();;
    /**
     * Replaced as a whole by initTopData; setView reads it to build the marquee items.
     */
    private List<ScrollPreLiveEntity> listPreLive = new ArrayList<ScrollPreLiveEntity>();;
    /**
     * Marquee item views, rebuilt by setView and handed to topPreLive.
     */
    private List<View> views = new ArrayList<View>();
    /**
     * In the shown code the channel only appears in the cache keys; the list requests themselves
     * pass empty strings.
     */
    private String channel;
    /**
     * Number of old/new id matches found in refresh, read later by the delayed tip runnable.
     */
    private int beforeSize;
    /**
     * Next page number for loadMoreData; it is reset to 2 whenever page 1 has just been loaded.
     */
    private int pageCount;

    @Nullable
    @Override
    public View onCreate(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The adapter must exist before initView, which sets its footer and binds it to the
        // skeleton. initListener runs last because it uses views found by initView and initHeader.
        rootView = inflater.inflate(R.layout.fragment_news_live, container, false);
        adapter = new NewsLiveListAdapter(activity, null);
        initLanguage();
        initView();
        initListener();
        return rootView;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mBundle = getArguments();
        // The channel is needed before initData builds the cache keys.
        channel = mBundle.getString("channel");
    }
    @Override
    protected void initData() {
        initCache();
    }
    public void initView() {
        m_refesh_result = rootView.findViewById(R.id.xw_refesh);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Halves the pull distance relative to the finger movement.
        refreshLayout.setDragRate(0.5f);
        // Paging is done by the adapter's load-more, not SmartRefreshLayout's. The adapter's
        // load-more also stays off until a first page has come from the network.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new RefreshHeader(activity));
        adapter.setLoadMoreView(new LoadMoreFooter());
        adapter.setEnableLoadMore(false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // Shows 10 placeholder rows of item_skeleton_news in place of the real adapter until
        // skeletonScreen.hide() is called after data arrives.
        skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(adapter)
                .shimmer(false)
                .angle(20)
                .frozen(false)
                .duration(2000)
                .count(10)
                .load(R.layout.item_skeleton_news)
                .show();
        initHeader();
    }
    private void initHeader() {
        // Inflated without a parent and added as an adapter header. Adapter data positions
        // therefore exclude it, while RecyclerView positions include it.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_top_zb, null);
        zb_top_yg_lay = view.findViewById(R.id.zb_top_yg_lay);
        topSearch = view.findViewById(R.id.zb_search_btn);

        topPic = view.findViewById(R.id.zb_top_pic);
        ViewGroup.LayoutParams layoutParams = topPic.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth();
        // The carousel takes full width with a 16:5 aspect ratio. For example, 1080 px wide gives
        // 1080*5/16 = 337 px tall, since integer division drops the .5.
        layoutParams.height = ScreenUtil.getScreenWidth()*5/16;
        topPic.setLayoutParams(layoutParams);

        topChannels = view.findViewById(R.id.zb_top_channel);
        topZbLay = view.findViewById(R.id.top_zb);
        topPreLive = view.findViewById(R.id.zb_top_yg);
        topPreLiveImg = view.findViewById(R.id.zb_top_yg_img);
        // Called once topPreLiveImg is found; the method's null check covers calls made before the
        // header exists.
        refreshLanguageSensitiveView();
        topDivider = view.findViewById(R.id.zb_top_divider);
        adapter.addHeaderView(view);
        topGridAdapter = new TopGridAdapter(listChannels, activity);
        topChannels.setAdapter(topGridAdapter);
    }

    private void refreshLanguageSensitiveView() {
        if (topPreLiveImg != null) {
            // The "chs" language gets the simplified-text image; every other value gets the
            // alternate one.
            if ("chs".equals(language)) {
                topPreLiveImg.setImageResource(R.drawable.zhiboyugao);
            } else {
                topPreLiveImg.setImageResource(R.drawable.zhiboyugao_f);
            }
        }
    }

    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh(refreshlayout);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData();
            }
        }, recyclerView);
        topSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索
                Intent intent = new Intent(activity, NewsSearchActivity.class);
                activity.startActivity(intent);
            }
        });

        topPreLive.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                //设置预告跳转
                Intent intent = new Intent(activity, LivePreviewListActivity.class);
                // The title is in simplified script only when mTextFont equals JIAN; any other
                // value gets the traditional title.
                if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                    intent.putExtra("title", "直播预告");
                } else {
                    intent.putExtra("title", "直播預告");
                }
                intent.putExtra("channel", "");
                // With an empty channel and topic, status "yg" asks the list screen for previews
                // across all channels.
                intent.putExtra("status", "yg");
                intent.putExtra("zbtopic", "");
                startActivity(intent);
            }
        });
        topChannels.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes listChannels directly, because the grid adapter is built on
                // that same list.
                TopChannelLiveEntity tce = listChannels.get(position);
                //设置频道跳转
                Intent intent = new Intent(activity, LiveChannelListActivity.class);
                // Name is used for the simplified font and Fname for any other font.
                if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                    intent.putExtra("title", tce.getName());
                } else {
                    intent.putExtra("title", tce.getFname());
                }
                intent.putExtra("channel", tce.getCname());
                intent.putExtra("status", "");
                intent.putExtra("zbtopic", "");
                startActivity(intent);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position here counts only data items, so no header offset is needed to read
                // getData().
                LiveListEntity item = (LiveListEntity) adapter.getData().get(position);
                // "zb" and "zbdlf" open the live screen, "item_placehold" opens nothing, and every
                // other classify opens a topic list using liveTopicId.
                if ("zb".equals(item.classify)||"zbdlf".equals(item.classify)) {
                    Intent intent = new Intent(activity, LiveActivity.class);
                    intent.putExtra("id", item.id);
                    intent.putExtra("picture", item.picture);
                    intent.putExtra("title", item.title);
                    intent.putExtra("pubtime", item.pubtime);
                    intent.putExtra("source", "");
                    intent.putExtra("live_status", item.status);
                    intent.putExtra("classify", item.classify);
                    startActivity(intent);
                } else if("item_placehold".equals(item.classify)){

                }else {
                    //设置专题跳转
                    Intent intent = new Intent(activity, LiveChannelListActivity.class);
                    intent.putExtra("channel", "");
                    intent.putExtra("status", "");
                    intent.putExtra("title",item.title);
                    intent.putExtra("zbtopic",item.liveTopicId);
                    intent.putExtra("isZbList", true);
                    startActivity(intent);
                }
                //增加阅读记录
                if (!StringUtil.isNull(item.getId())) {
                    ReadRecordUtil.addRecord(item.getId());
                    adapter.notifyItemChanged(position+adapter.getHeaderLayoutCount());
                }
            }
        });
    }

    /**
     * Appends pageCount's page of 20. pageCount only advances on success, so a retry after a
     * failure asks for the same page again. Error code 6 is treated as the end of the list, and
     * any other error marks a failure and shows a tip.
     */
    private void loadMoreData() {
        new GetLiveListApi(activity).getLiveList(pageCount, 20, "", "", "", language,
                new CallBack<List<LiveListEntity>>() {
                    @Override
                    public void onSuccess(List<LiveListEntity> liveListEntity) {
                        adapter.addData(liveListEntity);
                        pageCount++;
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 6) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreFail();
                            NetUtil.noNetTips(m_refesh_result, activity, e);
                        }
                    }
                });
    }

    private void refresh(RefreshLayout refreshlayout) {
        // Start time used below so the result tip appears no sooner than 1000 ms after the refresh
        // began.
        long refreshTime = System.currentTimeMillis();
        GetTopOfZbApi api = new GetTopOfZbApi(activity);
        // These keys match those read by initCache, so a refreshed response lines up with what
        // later loads look up.
        api.setCacheEnabled(true).setCacheKey("getLiveTop" + language + channel);
        api.getTopOfZb(language, new CallBack<TopOfZbEntity>() {
            @Override
            public void onSuccess(TopOfZbEntity topOfZbEntity) {
                //初始化顶部信息
                initTopData(topOfZbEntity);
                // The list is requested only once header data succeeds; a header error ends the
                // refresh without touching the list.
                final GetLiveListApi api = new GetLiveListApi(activity);
                api.setCacheEnabled(true).setCacheKey("getLiveList" + language + channel);
                api.getLiveList(1, 15, "", "", "", language,
                        new CallBack<List<LiveListEntity>>() {

                            @Override
                            public void onSuccess(List<LiveListEntity> newsEntity) {
                                // The first network page allows paging, including after a cache
                                // load that had turned it off.
                                adapter.setEnableLoadMore(true);
                                setHasData(true);
                                setIsLoading(false);
                                skeletonScreen.hide();

                                // Counts every pair where a new id equals an old id, so old
                                // [a,b,c] and new [b,c,d,e] give beforeSize 2 and nSize 4. Each
                                // new item needs a non-null id for equals.
                                beforeSize = 0;
                                int mSize = adapter.getData().size();
                                int nSize = newsEntity.size();
                                for (int m = 0; m < mSize; m++) {
                                    for (int n = 0; n < nSize; n++) {
                                        if (newsEntity.get(n).id.equals(adapter.getData().get(m).id)) {
                                            beforeSize++;
                                        }
                                    }
                                }
                                // Counting has to happen before setNewData replaces the old data
                                // it compares against.
                                adapter.setNewData(newsEntity);
                                // The delay tops up the elapsed time to one second: a 300 ms
                                // elapsed time waits 700 ms, and 1500 ms clamps to 0.
                                m_refesh_result.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The refresh header is closed only when the tip shows, so
                                        // it stays up for at least the one-second minimum.
                                        refreshlayout.finishRefresh(0);
                                        if (beforeSize < nSize) {
                                            m_refesh_result.setVisibility(View.VISIBLE);
                                            if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                                                // With the numbers above, 4 - 2 = 2 new items are
                                                // reported. The text is set only for the JIAN or FAN
                                                // font values.
                                                m_refesh_result.setText(activity.getResources().getString(R.string.j_updated_the) + (nSize - beforeSize) + activity.getResources().getString(R.string.j_new_content));
                                            } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
                                                m_refesh_result.setText(activity.getResources().getString(R.string.f_updated_the) + (nSize - beforeSize) + activity.getResources().getString(R.string.f_new_content));
                                            }
                                            Utils.alphaAnimation(m_refesh_result, 0);
                                        } else {
                                            m_refesh_result.setVisibility(View.VISIBLE);
                                            m_refesh_result.setText("已是最新");
                                            Utils.alphaAnimation(m_refesh_result, 0);
                                        }
                                    }
                                }, Math.max(0, 1000 - (int) (System.currentTimeMillis() - refreshTime)));
                                // The next load-more request asks for page 2.
                                pageCount = 2;
                            }

                            @Override
                            public void onError(ApiException e) {
                                refreshlayout.finishRefresh();
                                NetUtil.noNetTips(m_refesh_result, activity, e);
                                setIsLoading(false);
                            }
                        });
            }

            @Override
            public void onError(ApiException e) {
                refreshlayout.finishRefresh();
                NetUtil.noNetTips(m_refesh_result, activity, e);
                setIsLoading(false);
            }
        });
    }
    @Override
    protected void reGetData() {
        initNoCacheData();
    }

    /**
     * Same header-then-list chain as refresh, but it neither drives refreshLayout nor computes the
     * update tip.
     */
    private void initNoCacheData() {
        GetTopOfZbApi api = new GetTopOfZbApi(activity);
        api.setCacheEnabled(true).setCacheKey("getLiveTop" + language + channel);
        api.getTopOfZb(language, new CallBack<TopOfZbEntity>() {
            @Override
            public void onSuccess(TopOfZbEntity topOfZbEntity) {
                //初始化顶部信息
                initTopData(topOfZbEntity);

                final GetLiveListApi api = new GetLiveListApi(activity);
                api.setCacheEnabled(true).setCacheKey("getLiveList" + language + channel);
                api.getLiveList(1, 15, "", "", "", language,
                        new CallBack<List<LiveListEntity>>() {

                            @Override
                            public void onSuccess(List<LiveListEntity> newsEntity) {
                                adapter.setEnableLoadMore(true);
                                skeletonScreen.hide();
                                adapter.setNewData(newsEntity);
                                pageCount = 2;
                                setIsLoading(false);
                                setHasData(true);
                            }
                            @Override
                            public void onError(ApiException e) {
                                NetUtil.noNetTips(m_refesh_result, activity, e);
                                setIsLoading(false);
                            }
                        });
            }

            @Override
            public void onError(ApiException e) {
                NetUtil.noNetTips(m_refesh_result, activity, e);
                setIsLoading(false);
            }
        });
    }
    /**
     * Both cached JSON strings must be non-empty and both must parse; if either fails,
     * initNoCacheData loads from the network instead.
     */
    private void initCache() {
        String topData = NetCacheManager.getInstance().getNewsFromDB("getLiveTop" + language + channel).getJson();
        if (topData != null && !"".equals(topData)) {
            String listData = NetCacheManager.getInstance().getNewsFromDB("getLiveList" + language + channel).getJson();
            if (listData != null && !"".equals(listData)) {
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<TopOfZbEntity>() {
                    }.getType();
                    TopOfZbEntity topOfZbEntityNet = gson.fromJson(topData,type);
                    Gson gson1 = new Gson();
                    Type type1 = new TypeToken<List<LiveListEntity>>() {
                    }.getType();
                    List<LiveListEntity> newsEntity =  gson1.fromJson(listData,type1);
                    //初始化顶部信息
                    initTopData(topOfZbEntityNet);

                    skeletonScreen.hide();
                    adapter.setNewData(newsEntity);
                    // The cached content stays visible while autoRefresh fires the refresh
                    // listener to fetch fresh data.
                    refreshLayout.autoRefresh();
                    setHasData(true);
                    setIsLoading(false);
                    // Paging stays off while cached data is shown, since pageCount has not been
                    // set from a real first page; refresh's success turns it back on.
                    adapter.setEnableLoadMore(false);
                } catch (Exception e) {
                    initNoCacheData();
                }
            } else {
                initNoCacheData();
            }

        } else {
            initNoCacheData();
        }
    }


    private void initTopData(TopOfZbEntity topOfZbEntity) {
        //频道设置
        listChannels.clear();
        listChannels.addAll(topOfZbEntity.getChannels());
        // One column per channel puts all channels on a single row, e.g. 4 channels give 4
        // columns.
        if (listChannels != null && listChannels.size() == 0) {
            topChannels.setVisibility(View.GONE);
        } else {
            topChannels.setVisibility(View.VISIBLE);
            topChannels.setNumColumns(listChannels.size());
        }
        //预告设置
        listPreLive = topOfZbEntity.getPreLive();
        // Only an empty preview list hides the section.
        if (listPreLive != null && listPreLive.size() == 0) {
            zb_top_yg_lay.setVisibility(View.GONE);
        } else {
            zb_top_yg_lay.setVisibility(View.VISIBLE);
        }
        //设置焦点图
        List<XinWenTopsLunBoBean> listPic = topOfZbEntity.getNewsTruns();
        // Only an empty picture list hides the carousel; otherwise its data is reloaded.
        if (listPic != null && listPic.size() == 0) {
            topPic.setVisibility(View.GONE);
        } else {
            topPic.setVisibility(View.VISIBLE);
            topPic.initData(listPic);
        }
        topGridAdapter.notifyDataSetChanged();
        //预告轮播
        setView();
        topPreLive.setViews(views);
        // The divider is hidden only when all three header sections are hidden.
        if (topChannels.getVisibility() == View.GONE&&topPic.getVisibility()==View.GONE&&zb_top_yg_lay.getVisibility()==View.GONE) {
            topDivider.setVisibility(View.GONE);
        } else {
            topDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置轮播View
     */
    private void setView() {
        // Cleared first so repeated header loads don't stack old items; each preview gets its
        // title and a relative publish time.
        views.clear();
        for (int i = 0; i < listPreLive.size(); i++) {
            final ScrollPreLiveEntity sple = listPreLive.get(i);
            final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.prelive_item, null);
            TextView tvOne = (TextView) linearLayout.findViewById(R.id.prelive_text);
            TextView tvOneFont = (TextView) linearLayout.findViewById(R.id.prelive_time);
            tvOne.setText(sple.getTitle());
            tvOneFont.setText(TimeUtil.formatRelativeDateTime(sple.getPubtime(), true));
            views.add(linearLayout);
        }
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // Scrolls back to the top before pulling fresh data, so the refresh header and tip are in
        // view.
        recyclerView.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }
    @Override
    public void refreshAsTextFontChange() {
        super.refreshAsTextFontChange();
        // Reloads the language first, because the image choice and the cache keys in initCache
        // both depend on it. The skeleton is shown again until the reload's data arrives.
        initLanguage();
        refreshLanguageSensitiveView();
        skeletonScreen.show();
        initCache();
    }

}
