/*
 * Supplies a BaseListFragment with news for one channel: onAttach reads the channel arguments,
 * page 1 is fetched with caching, later pages without it, and a refresh uses a separate channel
 * call. After page 1 or a refresh, a sub-channel row may be inserted into the same entity list at
 * the order given by the first sub-channel.
 */
package com.calbedor.bj.zxs.fragment.news;

import android.app.Activity;
import android.os.Bundle;

import com.api.CallBack;
import com.api.entity.NewsListEntity;
import com.api.entity.NewsSubChannelEntity;
import com.api.exception.ApiException;
import com.api.service.GetNewsListApi;
import com.api.service.GetSubChannelListApi;
import com.calbedor.bj.zxs.base.BaseListFragment;

import java.util.List;

/**
 * 其他模块
 */

public class NewsOtherListFragment extends BaseListFragment {
    private String channelName;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        bindListeners();
    }

    @Override
    public void onViewsInitialized() {

    }

    /**
     * A missing argument defaults to an empty string, and auto-refresh defaults to true. The
     * argument "channel" fills channelName and "cname" fills channel, and the value zgxwzk is
     * mapped to zhoukan before any request uses it.
     */
    private void bindListeners() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            channelName = arguments.getString("channel", "");
            channel = arguments.getString("cname", "");
            refreshOnLoad = arguments.getBoolean("isAutoRefresh", true);
            if ("zgxwzk".equals(channel)) {
                channel = "zhoukan";
            }
        }
    }


    /**
     * Later pages skip the cache, and the results already loaded are passed along with the page
     * index.
     */
    @Override
    protected void fetchMoreData(final GetDataCallBack callBack, int fetchIndex, List<NewsListEntity> resultList) {
        GetNewsListApi api = new GetNewsListApi(activity);
        api.setCacheEnabled(false);
        api.fetchChannelNews(fetchIndex, channelName, languageCode, channel, resultList, new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> entities) {
                callBack.onSuccess(entities);
            }

            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }
        });
    }

    @Override
    protected void fetchData(final GetDataCallBack callBack) {
        GetNewsListApi api = new GetNewsListApi(activity);
        api.setCacheEnabled(true);
        // Page 1 passes null in place of the results list that later pages pass.
        api.fetchChannelNews(1, channelName, languageCode, channel, null, new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(final List<NewsListEntity> entities) {
                // The same entities list goes to the sub-channel loader and to the callback, so an
                // insertion made when the sub-channels arrive lands in the delivered list.
                loadSubChannels(entities);
                callBack.onSuccess(entities);
            }

            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }
        });
    }

    /**
     * A single synthetic entry with classify sub_channel_list carries every sub-channel. It is
     * inserted at the first sub-channel's order, and only when the list is non-empty. Errors are
     * ignored, and any success scrolls the list to the top.
     */
    private void loadSubChannels(final List<NewsListEntity> entities) {
        GetSubChannelListApi subChannelListApi = new GetSubChannelListApi(activity);
        subChannelListApi.setCacheEnabled(true);
        subChannelListApi.getSubChannelList(channel, new CallBack<List<NewsSubChannelEntity>>() {
            @Override
            public void onSuccess(List<NewsSubChannelEntity> subChannelEntities) {
                if (subChannelEntities.size() > 0) {
                    NewsListEntity entity = new NewsListEntity();
                    entity.setSubChannelEntityList(subChannelEntities);
                    entity.setClassify("sub_channel_list");
                    insertEntity(entities, subChannelEntities.get(0).getOrder(), entity);
                }
                scrollToTop();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void fetchRefreshData(final GetDataCallBack callBack) {
        GetNewsListApi api = new GetNewsListApi(activity);
        api.fetchListByChannel(channelName, languageCode, channel, new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(final List<NewsListEntity> entities) {
                callBack.onSuccess(entities);
                GetSubChannelListApi subChannelListApi = new GetSubChannelListApi(activity);
                // A refresh reads the cached sub-channel list and does not scroll to the top.
                subChannelListApi.getSubChannelListCache(channel, new CallBack<List<NewsSubChannelEntity>>() {
                    @Override
                    public void onSuccess(List<NewsSubChannelEntity> subChannelEntities) {
                        if(subChannelEntities.size()>0){
                            NewsListEntity entity = new NewsListEntity();
                            entity.setSubChannelEntityList(subChannelEntities);
                            entity.setClassify("sub_channel_list");
                            insertEntity(entities, subChannelEntities.get(0).getOrder(), entity);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
            }

            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }
        });
    }

    /**
     * The sub-channel channel uses list type 9; every other channel uses 1.
     */
    @Override
    public int getListType() {
        if("subChannel".equals(channel)){
            return 9;
        }
        return 1;
    }
}
