/*
 * Shows a local site's home news list on top of BaseListFragment by supplying its three fetch
 * paths and a header area. fetchData loads page 1 with caching, may insert a weather view as the
 * first header, and requests banner items whose pager header is added once; weatherLoaded and
 * headerAdded track what already sits in the adapter's headers. Arguments are copied into the base
 * fields in onAttach, so channel and columnId are set there for the requests. The fragment also
 * listens on EventBus for floating-entrance events and shows or hides luckyLayout.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.api.CallBack;
import com.api.entity.ActivityEntranceEntity;
import com.api.entity.NewsListEntity;
import com.api.entity.WeatherEntity;
import com.api.entity.XinWenTopsLunBoBean;
import com.api.exception.ApiException;
import com.api.service.GetAreaNewListApi;
import com.api.service.GetNewsTopApi;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.adapter.SiteHomeHeaderAdapter;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseListFragment;
import com.calbedor.bj.zxs.dao.WeatherEntityDao;
import com.calbedor.bj.zxs.db.DaoManager;
import com.calbedor.bj.zxs.event.NotifyActivityEntranceEvent;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;
import com.calbedor.bj.zxs.utils.WeatherAreaCodeUtil;
import com.calbedor.bj.zxs.view.LoopViewPager;
import com.calbedor.bj.zxs.view.ScaleTransformer;
import com.calbedor.bj.zxs.view.ZDWeaherView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地方站点首页新闻列表
 */

public class DfHomeListFragment extends BaseListFragment {

    /**
     * Inflated in onViewsInitialized from layout_header_site. It holds bannerPager and is added as
     * an adapter header only while headerAdded is false.
     */
    private View headerView;

    private LoopViewPager bannerPager;
    /**
     * Taken from the "name" argument; used to look up the weather area code and passed to the
     * banner adapter.
     */
    private String areaName;

    /**
     * Once weather is shown it is not loaded again for this instance. Skipping early leaves it
     * false, so the next fetchData tries again.
     */
    private boolean weatherLoaded = false;
    /**
     * True while headerView sits among the adapter headers; reset when the weather view replaces
     * all headers or when the banner request fails.
     */
    private boolean headerAdded = false;

    /**
     * 下拉刷新
     *
     * @param callBack
     */
    @Override
    public void fetchRefreshData(final GetDataCallBack callBack) {

        // Refresh uses fetchAreaNewList, with no page number or current list, and forwards the
        // result unchanged to the base callback.
        GetAreaNewListApi apiModel = new GetAreaNewListApi(activity);
        apiModel.fetchAreaNewList(channel, languageCode, columnId, new CallBack<List<NewsListEntity>>() {

            @Override
            public void onSuccess(List<NewsListEntity> results) {
                callBack.onSuccess(results);
            }

            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }
        });

    }

    /**
     * 加载更多
     *
     * @param callBack
     * @param currPage
     */
    @Override
    protected void fetchMoreData(final GetDataCallBack callBack, int currPage, List<NewsListEntity> listData) {
        GetAreaNewListApi apiModel = new GetAreaNewListApi(activity);
        // Caching is off for later pages; currPage and the current listData are passed to the API
        // along with channel, language and column.
        apiModel.setCacheEnabled(false);
        apiModel.fetchAreaNewListPaged(currPage, channel, languageCode, columnId, listData, new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> results) {
                callBack.onSuccess(results);
            }

            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }
        });
    }

    @Override
    protected void fetchData(final GetDataCallBack callBack) {
        // 加载新闻列表
        GetAreaNewListApi areaNewListApi = new GetAreaNewListApi(activity);
        // The first page may come from the cache, unlike pages fetched by fetchMoreData.
        areaNewListApi.setCacheEnabled(true);
        areaNewListApi.fetchAreaNewListPaged(1, channel, languageCode, columnId, null, new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> results) {
                callBack.onSuccess(results);
            }

            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }
        });

        // 加载天气
        weather:
        if (!weatherLoaded && SubscribeDataManager.getInstance().isWeatherShown(channel)) {
            WeatherAreaCodeUtil.WeatherAreaCodeEntity weatherAreaCode = WeatherAreaCodeUtil.findByProvince(areaName);
            if (weatherAreaCode == null)   // 无天气数据
                break weather;
            ZDWeaherView zDWeaherView = new ZDWeaherView(activity);
            if (NetUtil.getNetworkType(activity) == 0) {  // 无网络
                // The offline path reads the cached weather row for this area code from the local
                // database; unique() yields at most one row.
                WeatherEntity weatherEntity = DaoManager.getInstance().getSession().getWeatherEntityDao().queryBuilder().where(WeatherEntityDao.Properties.adcode.eq(weatherAreaCode.getCode())).unique();
                if (weatherEntity == null) {    // 缓存未命中
                    break weather;
                }
                zDWeaherView.bindWeather(weatherEntity,weatherAreaCode.getCityName());
            } else {    // 请求网络天气数据
                // When online, the view fetches its own data for the area code.
                zDWeaherView.loadWeather(weatherAreaCode);
            }
            // All headers are removed so the weather view becomes the first one; headerAdded is
            // reset so the banner callback adds headerView again after it.
            adapter.removeAllHeaderView();
            headerAdded = false;
            adapter.addHeaderView(zDWeaherView);
            weatherLoaded = true;
        }

        // 加载头部数据
        GetNewsTopApi getNewsTopApi = new GetNewsTopApi(activity);
        getNewsTopApi.fetchByCategory(columnId, channel, languageCode, new CallBack<List<XinWenTopsLunBoBean>>() {
            @Override
            public void onSuccess(List<XinWenTopsLunBoBean> xinWenTopsLunBoBeans) {
                // With zero or one banner item, looping is switched off: one item gives false and
                // three items give true.
                if (xinWenTopsLunBoBeans.size() <= 1)
                    bannerPager.setBoundaryLooping(false);
                else
                    bannerPager.setBoundaryLooping(true);
                // Each load gives the pager a new SiteHomeHeaderAdapter, while headerView itself
                // is inserted only once.
                bannerPager.setAdapter(new SiteHomeHeaderAdapter(xinWenTopsLunBoBeans, activity, areaName, fromSection));
                if (!headerAdded) {
                    adapter.addHeaderView(headerView);
                    headerAdded = true;
                }
            }

            @Override
            public void onError(ApiException e) {
                // On a banner failure, the headers are cleared only if ours was added, and the
                // flag is reset so the next success adds it again.
                if (headerAdded) {
                    clearHeaderViews();
                    headerAdded = false;
                }
            }
        });
    }

    /**
     * 分栏类型
     *
     * @return
     */
    @Override
    public int getListType() {
        return 2;
    }


    @Override
    public void onAttach(Activity activity) {
        // Registers for events as soon as it is attached, paired with the unregister in onDestroy,
        // and then copies the arguments into fields.
        super.onAttach(activity);
        EventBus.getDefault().register(this);
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewsInitialized() {
        // Builds the banner header, whose pager keeps 3 pages on each side off screen and scales
        // pages with ScaleTransformer; the header enters the list only when banner data arrives.
        headerView = LayoutInflater.from(activity).inflate(R.layout.layout_header_site,null,false);
        // getting views from header view
        bannerPager = headerView.findViewById(R.id.viewpager);
        bannerPager.setOffscreenPageLimit(3);
        bannerPager.setPageTransformer(true, new ScaleTransformer());
        loadFloatingEntrance();
    }

    private void bindListeners() {
        // Reads the arguments: "channel" goes to listId, "channel_cname" to channel, "name" to
        // both areaName and fromPage, and "code" to columnId.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.listId = bundle.getString("channel");
            this.channel = bundle.getString("channel_cname");
            // The channel name "zgxwzk" is sent to the APIs as "zhoukan"; every fetch uses the
            // rewritten value.
            if ("zgxwzk".equals(channel)) {
                channel = "zhoukan";
            }
            this.areaName = bundle.getString("name");
            this.fromSection = bundle.getString("titleFname");
            this.fromPage = bundle.getString("name");
            this.columnId = bundle.getString("code");
        }
    }

    /**
     * 处理活动入口事件
     * @param event 活动入口事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityEntranceEvent(NotifyActivityEntranceEvent event){
        // Delivered on the main thread, so the views can be changed here directly.
        ActivityEntranceEntity entranceEntity = event.getEntrance();
        // The floating entrance is shown only when the event carries floating data and floatingEntranceClosed is
        // false. Otherwise floatingBean is cleared so no old entrance is kept.
        if(entranceEntity != null && entranceEntity.getFloating() != null && !AppConstant.floatingEntranceClosed){
            GlideHelper.loadImageNoCache(activity,entranceEntity.getFloating().getPicture(), R.drawable.placeholder_default_float,luckyDrawButton);
            luckyLayout.setVisibility(View.VISIBLE);
            floatingBean = entranceEntity.getFloating();
        }else{  // 非正常情况下隐藏
            floatingBean = null;
            luckyLayout.setVisibility(View.GONE);
        }
    }

}
