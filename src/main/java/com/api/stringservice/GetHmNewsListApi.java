/*
 * Loads news for a category and language, either from the network or from the NetCacheManager
 * store, and turns the JSON into a list for a GetHmNewsListCallBack. requestNewsList fetches one
 * page; when caching is on, it first stores the raw JSON under a key built from language and
 * category. loadNewsList reads that stored JSON back on the io scheduler. Both successful paths
 * end in parseNewsList.
 */
package com.api.stringservice;

import android.annotation.SuppressLint;
import android.content.Context;

import com.api.entity.HmNewListTopEntity;
import com.api.entity.HmNewsListResponse;
import com.api.entity.NetCacheEntity;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.api.exception.HttpTimeException;
import com.calbedor.bj.zxs.db.NetCacheManager;
import com.calbedor.bj.zxs.utils.GsonUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表接口
 */

public class GetHmNewsListApi extends BaseStringApi {

    /**
     * Cache key template with language and category in the first two slots; writer and reader both
     * put 8 in the third. For language en and category world the key is
     * getOsMedia?language=en&cname=world&dtp=8.
     */
    private static String cacheKeyFormat = "getOsMedia?language=%1$s&cname=%2$s&dtp=%3$d";
    public GetHmNewsListApi(Context context) {
        this(context, false);
    }

    public GetHmNewsListApi(Context context, boolean cacheEnabled){
        super(context);
        this.setCacheEnabled(cacheEnabled);
    }

    /**
     * originList holds items the caller already shows, and items equal to one of them are dropped
     * from the reported page. The page is requested with the fixed pageSize of 15 that getOsMedia
     * sends.
     */
    public void requestNewsList(int pageIndex, String classify, String language, List<NewsListEntity> originList, GetHmNewsListCallBack callBack) {
        execute(service.getOsMedia(classify, pageIndex, language),
                new Observer<String>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callBack.onFailure(toApiException(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    public void handleResult(String s) {
                        String json = s;
                        if(getCacheEnabled()) {
                            // The key leaves out pageIndex, so every page of one category and
                            // language is saved under the same key.
                            NetCacheManager.getInstance().saveCache(new NetCacheEntity(String.format(cacheKeyFormat, language, classify, 8), 0L, json));
                        }
                        parseNewsList(json, originList, callBack);
                    }
                });

    }

    /**
     * Declared to throw so it can run inside map; any exception raised here reaches the subscribe
     * error consumer instead of the caller.
     */
    private static String fetchCachedNewsJson(String language, String classify, Integer dtp) throws Exception{
        String cacheKey = String.format(cacheKeyFormat, language,classify, 8);
        return NetCacheManager.getInstance().getCache(cacheKey).getJson();
    }

    @SuppressLint("CheckResult")
    public void loadNewsList(String classify, String language, GetHmNewsListCallBack callBack) {
        // The single item only starts the chain: the cache read runs on io, and parsing and
        // callbacks run on the main thread. The Disposable is not kept, and unlike execute the
        // chain is not bound to an activity lifecycle.
        Observable.just(1)
                .observeOn(Schedulers.io())
                // 从本地缓存读取新闻列表
                .map(dtp -> fetchCachedNewsJson(language, classify, dtp))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<String>) eleJson -> onCachedNewsLoaded(callBack, eleJson),
                        (Consumer<Throwable>) error -> onNewsLoadError(callBack, error));
    }

    private void onCachedNewsLoaded(GetHmNewsListCallBack callBack, String eleNewsList) throws Exception {
        // A null originList means the whole cached list is reported with nothing filtered out.
        parseNewsList(eleNewsList, null, callBack);
    }

    private void onNewsLoadError(GetHmNewsListCallBack callBack, Throwable error) throws Exception {
        // The original error is discarded, so every cache failure reaches the caller as NO_DATA.
        callBack.onFailure(toApiException(new HttpTimeException(HttpTimeException.NO_DATA)));
    }

    private void parseNewsList(String s, List<NewsListEntity> originList, GetHmNewsListCallBack callBack) {
        HmNewsListResponse response = GsonUtils.fromJson(s, HmNewsListResponse.class);
        List<NewsListEntity> newsList = new ArrayList<>();
        // A null data field or an empty news list both count as no data, and onSuccess is then not
        // called.
        if (response.data == null || ((HmNewListTopEntity)response.data).getNewsList().isEmpty()) {
            callBack.onFailure(toApiException(new HttpTimeException(HttpTimeException.NO_DATA)));
        }else{
            if(originList!=null && originList.size()>0){
                for(NewsListEntity entity : ((HmNewListTopEntity)response.data).getNewsList()){
                    // contains relies on NewsListEntity equality; if every fetched item is already
                    // shown, onSuccess still fires, with an empty list.
                    if(!originList.contains(entity)){
                        newsList.add(entity);
                    }
                }
            }else{
                newsList.addAll(((HmNewListTopEntity)response.data).getNewsList());
            }
            callBack.onSuccess(newsList, response.data);
        }
    }

    public interface GetHmNewsListCallBack{
        void onSuccess(List<NewsListEntity> newsList, HmNewListTopEntity topEntity);
        void onFailure(ApiException error);
    }
}
