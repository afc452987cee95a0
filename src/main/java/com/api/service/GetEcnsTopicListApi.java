/*
 * Loads the topic list either from the server with BaseApi caching or from that cache alone.
 * loadTopicList turns caching on under "ecns_topic_list" and requests the given page. loadTopics
 * reads that same entry on the io scheduler, parses it with Gson and calls back on the main
 * thread. Missing entries and parse errors reach the callback as a NO_DATA ApiException.
 */
package com.api.service;

import android.content.Context;
import android.text.TextUtils;

import com.api.CallBack;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.api.exception.HttpTimeException;
import com.api.exception.FactoryException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calbedor.bj.zxs.db.NetCacheManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

public class GetEcnsTopicListApi extends BaseApi {
    private String cacheKey4 = "ecns_topic_list";

    public GetEcnsTopicListApi(Context context) {
        super(context);
    }

    public void loadTopicList(int page, final CallBack<List<NewsListEntity>> callBack) {
        // The key ignores page, so all pages share one cache entry, and loadTopics returns
        // whatever is stored under it.
        setCacheEnabled(true)
                .setCacheKey(String.format(cacheKey4));
        subscribe(service.getEcnsTopicList(page), new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> newsListEntities) {
                callBack.onSuccess(newsListEntities);
            }

            @Override
            public void onError(ApiException ex) {
                callBack.onError(ex);
            }
        });
    }

    public void loadTopics(final CallBack<List<NewsListEntity>> callBack) {
        // The 0 only triggers the chain so that the cache read happens on the io scheduler.
        Observable.just(0)
                .observeOn(Schedulers.io())
                .map(state -> readTopicCache(state))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<List>) list -> callBack.onSuccess(list),
                        (Consumer<Throwable>) throwable -> notifyError(callBack, throwable));
    }

    private List readTopicCache(Integer state) throws Exception {
        String jsonStr = NetCacheManager.getInstance().getCache(String.format(cacheKey4)).getJson();

        // An empty or missing JSON string is treated as no data rather than as an empty list.
        if (TextUtils.isEmpty(jsonStr)) {
            throw new HttpTimeException(HttpTimeException.NO_DATA);
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<NewsListEntity>>(){}.getType();

        return gson.fromJson(jsonStr, type);
    }

    /**
     * Any failure in loadTopics, including a malformed entry, is reported with code NO_DATA.
     */
    private static void notifyError(CallBack<List<NewsListEntity>> callBack, Throwable throwable) throws Exception {
        callBack.onError(new ApiException(throwable, FactoryException.NO_DATA, ""));
    }
}
