/*
 * Loads the "chuangyi" channel's news list for a list fragment through GetNewsListApi, along three
 * paths: first load, paging and pull-to-refresh. The first load uses a cached merged request that
 * returns the news list together with a sub-channel list. Refresh fetches the news list and reads
 * the sub-channel list from the local net cache. On both paths, when sub-channels exist, one extra
 * entry classified "sub_channel_list" holding them is inserted at the first sub-channel's order.
 * The channel values are set in onAttach, so they are in place before any fetch runs.
 */
package com.calbedor.bj.zxs.fragment.news;

import android.app.Activity;
import android.text.TextUtils;

import com.api.CallBack;
import com.api.entity.NewsListEntity;
import com.api.entity.NewsSubChannelEntity;
import com.api.exception.ApiException;
import com.api.service.GetNewsListApi;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.calbedor.bj.zxs.base.BaseListFragment;
import com.calbedor.bj.zxs.db.NetCacheManager;

import java.lang.reflect.Type;
import java.util.List;

public class CreativeFragment extends BaseListFragment {
    /**
     * Passed as an empty string to every request this fragment makes.
     */
    private String channelType;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        bindListeners();
    }

    private void bindListeners() {
        // Inherited field that names the channel in all three requests.
        channel = "chuangyi";
        channelType = "";
    }



    @Override
    protected void fetchMoreData(GetDataCallBack callBack, int order, List<NewsListEntity> list) {
        GetNewsListApi request = new GetNewsListApi(activity);
        // Paging requests skip the cache, while fetchData turns it on for the first load.
        request.setCacheEnabled(false);
        request.fetchChannelNews(order, channelType, languageCode, channel, list, new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }
        });
    }

    @Override
    protected void fetchData(GetDataCallBack callBack) {
        GetNewsListApi request = new GetNewsListApi(activity);
        request.setCacheEnabled(true);
        request.fetchMergedNews(channelType, languageCode, channel, new CallBack<List<Object>>() {
            @Override
            public void onSuccess(List<Object> data) {
                // The merged result holds the news list at index 0 and the sub-channel list at
                // index 1, and the caller gets the news list before the sub-channel entry is
                // inserted.
                callBack.onSuccess((List<NewsListEntity>) (data.get(0)));
                List<NewsSubChannelEntity> mainEntityList = (List<NewsSubChannelEntity>) data.get(1);
                // An empty sub-channel list adds no extra entry.
                if (mainEntityList.size() >0) {
                    NewsListEntity subEntity = new NewsListEntity();
                    subEntity.setSubChannelEntityList(mainEntityList);
                    subEntity.setClassify("sub_channel_list");
                    // The order of the first sub-channel decides where the extra entry goes; an
                    // order of 3, for example, is passed as the position 3.
                    insertEntity((List<NewsListEntity>) (data.get(0)),mainEntityList.get(0).getOrder(),subEntity);
                }
            }

            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }
        });
    }

    @Override
    public void fetchRefreshData(final GetDataCallBack callBack) {
        GetNewsListApi request = new GetNewsListApi(activity);
        request.fetchListByChannel(channelType, languageCode, channel, new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> data) {
                callBack.onSuccess(data);
                try {
                    // Sub-channels come from the cache key "chuangyi_channel" instead of the
                    // network, so refresh shows whatever list was cached last.
                    String result = NetCacheManager.getInstance().getCache("chuangyi_channel").getJson();
                    if (!TextUtils.isEmpty(result)) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<NewsSubChannelEntity>>(){}.getType();
                        List<NewsSubChannelEntity> mainEntityList = (List<NewsSubChannelEntity>) (!(gson instanceof Gson)
                                ? gson.fromJson(result, type)
                                : NBSGsonInstrumentation.fromJson(gson, result, type));
                        if (mainEntityList.size() >0) {
                            NewsListEntity subEntity = new NewsListEntity();
                            subEntity.setSubChannelEntityList(mainEntityList);
                            subEntity.setClassify("sub_channel_list");
                            insertEntity(data,mainEntityList.get(0).getOrder(),subEntity);
                        }
                    }
                }catch (Exception ex) {
                    // a missing or malformed cached sub channel list is ignored
                }
            }

            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }
        });
    }



    @Override
    public int getListType() {
        return 1;
    }

    @Override
    public void onViewsInitialized() {

    }
}
