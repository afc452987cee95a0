/*
 * Shows a paged, pull-to-refresh list of video items for one column, with inline playback, sharing
 * and a link to each item's source. The column's name, cname and code come from the fragment
 * arguments in onAttach and feed setUrl, which builds baseUrl. loadFromCache then derives
 * requestUrl from baseUrl, and requestUrl is also the cache key for the first-page network
 * requests. On the first lazy load a cached list is shown and an automatic refresh follows; with
 * no cache, page one is fetched instead. Playback is released on pause, on refresh and when the
 * playing row scrolls off screen.
 */
package com.calbedor.bj.zxs.fragment.ecns;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.api.CallBack;
import com.api.entity.VidListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetEcnsVideoListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.adapter.NewsVideoListAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseLazyFragment;
import com.calbedor.bj.zxs.db.NetCacheManager;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.fragment.VideoFragment;
import com.calbedor.bj.zxs.listener.ShareCallback;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;
import com.calbedor.bj.zxs.view.LoadMoreFooter;
import com.calbedor.bj.zxs.view.RefreshHeader;
import com.calbedor.bj.zxs.view.ShareDialog;
import com.calbedor.bj.zxs.view.skeleton.Skeleton;
import com.calbedor.bj.zxs.view.skeleton.SkeletonScreen;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 视频
 */
@NBSInstrumented
public class EcnsVideoListFragment extends BaseLazyFragment implements ShareCallback {

    private ImageView backButton;
    private RelativeLayout headTopLayout;
    /**
     * Next page to request on load-more; set to 2 after any first-page success and incremented
     * after each successful extra page.
     */
    private int pageIndex;//分页页码
    /**
     * Full first-page URL built in loadFromCache and used as the cache key by fetchFromNetwork and
     * refreshList, so it stays empty until loadFromCache has run.
     */
    private String requestUrl = "";
    /**
     * Holds the endpoint, language and cname prefix built by setBaseUrl, to which loadFromCache
     * appends the paging and column parameters.
     */
    private String baseUrl;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private TextView tipView;
    private NewsVideoListAdapter adapter;
    /**
     * Number of items in the latest refresh result that were not already listed; the delayed tip
     * in refreshList reads it.
     */
    private int newItemCount;
    private SmartRefreshLayout refreshLayout;
    private SkeletonScreen skeletonScreen;
    protected ShareDialog shareDialog;
    private String channelName = "";
    private String columnCode = "";
    private String columnCname = "";
    private View rootView;

    /**
     * Reads the column arguments before any view exists, because setUrl and loadFromCache depend
     * on them; the creator must supply the bundle, as EcnsYingxiangFragment.createFragments does.
     */
    @Override
    public void onAttach(Activity hostActivity) {
        super.onAttach(hostActivity);
        Bundle arg = getArguments();
        this.channelName = arg.getString("name");
        this.columnCname = arg.getString("cname");
        this.columnCode = arg.getString("code");
        // 中国新闻周刊 cname zgxwzk
        if("zgxwzk".equals(this.columnCname)){
            // The cname is remapped here, before setUrl runs, so every URL built for this column
            // carries the replacement value.
            this.columnCname = "zhoukan";
        }
        // This registration is paired with the unregister in onDestroy, so onTextFontChanged is
        // delivered only between attach and destroy.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View yxView = inflater.inflate(R.layout.yx_video_fragment, container, false);
        rootView = yxView;
        updateLanguageCode();
        headTopLayout = (RelativeLayout) yxView.findViewById(R.id.head_top);
        backButton = (ImageView) yxView.findViewById(R.id.cnw_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                getActivity().finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The back button, which finishes the host activity, is hidden only when this channel's
        // name equals the home entity's name and is shown for every other channel.
        if (!channelName.equals(SubscribeDataManager.getInstance().getHomeEntity().getName())) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }
        recyclerView = (RecyclerView) yxView.findViewById(R.id.lv_yx_video);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        tipView = (TextView) yxView.findViewById(R.id.xw_refesh);
        // The adapter starts with no data; the skeleton shows ten placeholder rows until hide() is
        // called by the cache path or by a successful request.
        adapter = new NewsVideoListAdapter(null);
        skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(adapter)
                .shimmer(false)
                .angle(20)//设置阴影条的倾斜角度
                .frozen(false)
                .duration(2000).count(10)
                .load(R.layout.item_skeleton_news)
                .show();
        refreshLayout = (SmartRefreshLayout) yxView.findViewById(R.id.refreshLayout);
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setRefreshHeader(new RefreshHeader(activity));
        adapter.setLoadMoreView(new LoadMoreFooter());
        applyStatusBarMargin(headTopLayout);
        // Listeners and the URL are set up last because setBaseUrl changes headTopLayout's
        // visibility and the listeners use refreshLayout, adapter and recyclerView, all found
        // above.
        this.initListeners();
        this.setUrl();
        return yxView;
    }
    private void initListeners(){
        // A pull-down reloads page one through refreshList; the autoRefresh calls in loadFromCache
        // and onPrepare also end up here.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList(refreshLayout);
            }
        });
       // Load-more requests the page held in pageIndex through onPullUpRefresh.
       adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                onPullUpRefresh();
            }
        }, recyclerView);
       adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter bseAdapter, View view, int pos) {
                // A null item at the clicked position ends handling with no action.
                VidListEntity subItemEntity=(VidListEntity)bseAdapter.getItem(pos) ;
                if(subItemEntity == null){
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_more:
                        VidListEntity entity = subItemEntity;
                        // A nonzero playPosition shares the element at that index of the item's
                        // nested list; for example playPosition 2 shares getList().get(2), while 0
                        // shares the row itself.
                        if (entity.getPlayPosition() != 0) {
                            entity = subItemEntity.getList().get(entity.getPlayPosition());
                        }
                        shareDialog = new ShareDialog.ShareBuilder(activity)
                                .setCallback(EcnsVideoListFragment.this)
                                .setTitle(entity.getTitle())
                                .setText(getResources().getString(R.string.come_from_zxsapp))
                                .setImageUrl(entity.getSharePic())
                                .setUrl(entity.getShareUrl())
                                .setType(0)
                                .build();
                        // The same builder feeds three actions: show2 opens the dialog here, while
                        // the wechat and weibo cases below share directly, the wechat one with
                        // empty text.
                        shareDialog.show2();
                        break;
                    // 视频分享-微信
                    case R.id.video_share_weixin:
                        VidListEntity entityWX = subItemEntity;

                        if (entityWX.getPlayPosition() != 0) {
                            entityWX = subItemEntity.getList().get(entityWX.getPlayPosition());
                        }
                        shareDialog = new ShareDialog.ShareBuilder(activity)
                                .setCallback(EcnsVideoListFragment.this)
                                .setTitle(entityWX.getTitle())
                                .setText("")
                                .setImageUrl(entityWX.getSharePic())
                                .setUrl(entityWX.getShareUrl())
                                .setType(0)
                                .build();
                        shareDialog.shareToWechat();
                        break;
                    // 视频分享-微博
                    case R.id.video_share_weibo:
                        VidListEntity entityWB = subItemEntity;

                        if (entityWB.getPlayPosition() != 0) {
                            entityWB = subItemEntity.getList().get(entityWB.getPlayPosition());
                        }
                        shareDialog = new ShareDialog.ShareBuilder(activity)
                                .setCallback(EcnsVideoListFragment.this)
                                .setTitle(entityWB.getTitle())
                                .setText(getResources().getString(R.string.come_from_zxsapp))
                                .setImageUrl(entityWB.getSharePic())
                                .setUrl(entityWB.getShareUrl())
                                .setType(0)
                                .build();
                        shareDialog.shareToWeibo();
                        break;
                    case R.id.mFrom:
                        VidListEntity entitySub = subItemEntity;
                        //来源点击
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).notifyFragmentsOfType(VideoFragment.class,entitySub.getCname());
                        }
                        break;
                }
            }
       });
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JZVideoPlayerStandard jzvd = view.findViewById(R.id.jc_video);
                // When a row leaves the window and its player holds the source that is currently
                // playing, all playback is released, except when the current player's
                // currentScreen is 2.
                if (jzvd != null && JZUtils.dataSourceObjectsContainsUri(jzvd.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer currentJzvd = JZVideoPlayerManager.getCurrentJzvd();
                    if (currentJzvd != null && currentJzvd.currentScreen != 2) {
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });
    }


    private void setUrl(){
        // Simplified text selects "chs" and any other font "cht"; with simplified text this yields
        // "&language=chs".
        String langCode = "&language="+(AppConstant.THEME_JIAN.equals(AppApplication.textFont)?"chs":"cht");
        setBaseUrl(channelName,columnCname,langCode);
    }
    
    /**
     * Chooses the endpoint and header visibility by channel name. "main" uses PV_CHANNEL_URL and
     * hides the header, 中国新闻周刊 uses SUBLEVEL_NEWS_LIST_URL and shows it, and any other name uses
     * SUBLEVEL_NEWS_LIST_URL with the header hidden. For example, "main" with cname "x" and
     * simplified text gives PV_CHANNEL_URL + "&language=chs&cname=x".
     */
    private void setBaseUrl(String channelName, String cname, String langCode){
        if("main".equals(channelName)){
            headTopLayout.setVisibility(View.GONE);
            this.baseUrl = AppConstant.PV_CHANNEL_URL + langCode + "&cname=" + cname;
        }else if("中国新闻周刊".equals(channelName)){
            headTopLayout.setVisibility(View.VISIBLE);
            this.baseUrl = AppConstant.SUBLEVEL_NEWS_LIST_URL + langCode + "&cname=" + cname;
        }else{
            headTopLayout.setVisibility(View.GONE);
            this.baseUrl = AppConstant.SUBLEVEL_NEWS_LIST_URL + langCode + "&cname=" + cname;
        }
    }

    @Override
    public void lazyLoad() {
        loadFromCache();
    }

    @Override
    protected void lazyUnload() {
         // When the base class calls lazyUnload, page one is requested from the network again.
         fetchFromNetwork();
    }

    private void loadFromCache() {
        // The cname parameter appears twice, once from setBaseUrl and once here. requestUrl must
        // be set here before fetchFromNetwork or refreshList run, since both use it as their cache
        // key.
        this.requestUrl = this.baseUrl + "&dtp=1&pageIndex=1&pvSign=sp&cname=" + this.columnCname + "&code=" + this.columnCode;
        String docsJson = NetCacheManager.getInstance().getCache(this.requestUrl).getJson();
        // A null or empty cache goes straight to the network and leaves the skeleton showing until
        // that request succeeds.
        if (docsJson== null || "".equals(docsJson)) {
            //请求接口数据
            fetchFromNetwork();
            return;
        }
        // Showing cached data sets dispatch-ready to false, whereas a successful fetchFromNetwork
        // sets it to true.
        setBlocked(true);
        setDispatchReady(false);
        //加载缓存列表--填充数据
        Type listType = new TypeToken<List<VidListEntity>>(){}.getType();
        List<VidListEntity> list = (List<VidListEntity>) NBSGsonInstrumentation.fromJson(new Gson(), docsJson, listType);
        skeletonScreen.hide();
        adapter.setNewData(list);
        // autoRefresh runs refreshList, which replaces the cached list with fresh data; load-more
        // is switched off for the cached list.
        refreshLayout.autoRefresh();
        adapter.setEnableLoadMore(false);
    }

    private void fetchFromNetwork() {
        GetEcnsVideoListApi api = new GetEcnsVideoListApi(activity);
        // The response is cached under requestUrl, the same key loadFromCache reads on the next
        // lazy load.
        api.setCacheEnabled(true).setCacheKey(requestUrl);
        api.getEcnsVideoList(1, new CallBack<List<VidListEntity>>() {
            @Override
            public void onSuccess(List<VidListEntity> result) {
                setBlocked(true);
                setDispatchReady(true);
                skeletonScreen.hide();
                adapter.setNewData(result);
                // After page one, load-more starts from page 2.
                pageIndex = 2;
            }
            @Override
            public void onError(ApiException e) {
                // On failure the list and skeleton are left as they are, and the error is shown in
                // the tip view.
                setDispatchReady(false);
                NetUtil.showError(tipView,activity,e);
            }
        });
    }

    public void refreshList(RefreshLayout refreshLayout) {
        // Any playing video is stopped before the list is replaced.
        JZVideoPlayer.releaseAllVideos();
        final long t1 = System.currentTimeMillis();//记录请求接口开始时间
        GetEcnsVideoListApi api = new GetEcnsVideoListApi(activity);
        api.setCacheEnabled(true).setCacheKey(requestUrl);
        api.getEcnsVideoList(1, new CallBack<List<VidListEntity>>() {
            @Override
            public void onSuccess(List<VidListEntity> result) {
                skeletonScreen.hide();
                setBlocked(true);
                setDispatchReady(false);
                newItemCount = 0;
                List<VidListEntity> temp = adapter.getData();
                // A result item counts as new when the current data does not contain it by equals;
                // 10 returned items of which 7 are already listed give newItemCount 3.
                for(int i = 0;i< result.size();i++){
                    if(!temp.contains(result.get(i))){
                        newItemCount++;
                    }
                }
                adapter.setNewData(result);
                tipView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh(0);
                        NetUtil.showRefreshCount(tipView,activity,newItemCount);
                    }
                }, Math.max(0, 1000 - (int) (System.currentTimeMillis() - t1)));
                pageIndex = 2;
            }
            @Override
            public void onError(ApiException e) {
                setDispatchReady(false);
                // On error the refresh animation closes at once and the existing list is kept.
                refreshLayout.finishRefresh();
                NetUtil.showError(tipView,activity,e);
            }
        });
    }
    /**
     * 上拉加载更多
     */
    private void onPullUpRefresh(){
        GetEcnsVideoListApi api = new GetEcnsVideoListApi(activity);
        // Extra pages are not cached, unlike page one.
        api.setCacheEnabled(false);
        api.getEcnsVideoList(pageIndex, new CallBack<List<VidListEntity>>() {
            @Override
            public void onSuccess(List<VidListEntity> result) {
                adapter.addData(result);
                // pageIndex advances only on success, so a failed page is requested again on the
                // next load-more.
                pageIndex++;
                adapter.loadMoreComplete();
            }
            @Override
            public void onError(ApiException e) {
                // A NO_DATA error marks the end of the list with no message; any other error marks
                // load-more as failed and shows the error.
                if(e.getCode() == FactoryException.NO_DATA){
                    adapter.loadMoreEnd();
                }else{
                    adapter.loadMoreFail();
                    NetUtil.showError(tipView,activity,e);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the fragment pauses.
        JZVideoPlayer.releaseAllVideos();
    }


    @Subscribe
    public void onTextFontChanged(ChangeTextFont textFont) {
        // 只刷新中国新闻周刊
        if("中国新闻周刊".equals(channelName) && headTopLayout != null){
            updateLanguageCode();

            if(recyclerView != null && adapter != null){
                // The list adapter is set directly on the recycler view again before the reload.
                recyclerView.setAdapter(adapter);
            }
            // The URL is rebuilt for the new language, and the list is reloaded through the
            // cache-first path.
            setUrl();
            lazyLoad();
        }
    }
    @Override
    public void onShareStart(String s) {
    }

    @Override
    public void onShareSuccess(String s) {

    }

    @Override
    public void onShareError(String s) {

    }

    @Override
    public void onShareCancel(String s) {

    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // Scrolls to the top and triggers a refresh only after the view has been created; before
        // that only the base method runs.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }
}
