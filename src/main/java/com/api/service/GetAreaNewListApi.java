/*
 * Loads area news lists, either from the network page by page or from the cache alone. Both paths
 * build the same cache key from a template filled with language and cname, so fetchAreaNewList
 * reads what fetchAreaNewListPaged stored. refillExcluding regroups a paged response in place
 * before the callback sees it. Because subscribe later caches that same list object, the cache
 * holds the regrouped items.
 */
package com.api.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.api.CallBack;
import com.api.entity.BaseEntity;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.api.exception.HttpTimeException;
import com.api.exception.FactoryException;
import com.google.gson.reflect.TypeToken;
import com.calbedor.bj.zxs.db.NetCacheManager;
import com.calbedor.bj.zxs.utils.GsonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取地区看点热点列表
 */

public class GetAreaNewListApi extends BaseApi {

    /**
     * Key example: language zh and cname X give getAreaNewList?language=zh&cname=X&dtp=16. The
     * page number is not part of the key, so every page overwrites one entry.
     */
    private String listUrlTemplate = "getAreaNewList?language=%1$s&cname=%2$s&dtp=16";
    private String qiaoxUrlTemplate = "getQiaoxNewList?language=%1$s&cname=%2$s&dtp=%3$d";

    public GetAreaNewListApi(Context context) {
        super(context);
    }

    public void fetchAreaNewListPaged(int page, final String cname, final String language, final String code, final List<NewsListEntity> itemList, final CallBack<List<NewsListEntity>> callback) {

        // Caching is off by default, so the caller must enable it first for the key to be set and
        // the result saved.
        if (isCacheEnabled()) {
            String cacheKey = "qiaox".equals(code) ? String.format(qiaoxUrlTemplate, language, cname, 8) :
                    String.format(listUrlTemplate, language, cname);
            setCacheKey(cacheKey);
        }

        Observable<BaseEntity<List<NewsListEntity>>> ob = null;

        if ("qiaox".equals(code)) {
            ob = service.getAreaNewsList(cname, "home", page, "qx", language);
        } else {
            // Code qiaox requests channel qx, difang requests df, and any other code, null
            // included, requests zxcp.
            String channelid = "difang".equals(code) ? "df" : "zxcp";
            ob = service.getAreaNewsList(cname, "home", page, channelid, language);
        }

        subscribe(ob,
                new CallBack<List<NewsListEntity>>() {

                    @Override
                    public void onSuccess(List<NewsListEntity> list) {
                        refillExcluding(list, itemList);
                        callback.onSuccess(list);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onError(e);
                    }
                });
    }

    public void fetchAreaNewList(final String cname, final String language, final String code, final CallBack<List<NewsListEntity>> callback) {

        String cacheKey = "qiaox".equals(code) ? String.format(qiaoxUrlTemplate, language, cname, 8) :
                String.format(listUrlTemplate, language, cname);
        // Cache only: no network request is made here.
        loadFromCache(callback, cacheKey);
    }

    @SuppressLint("CheckResult")
    private void loadFromCache(final CallBack<List<NewsListEntity>> callback, final String cacheKey) {
        // just(1) only triggers the chain; the lookup itself runs on io.
        Observable.just(1)
                .observeOn(Schedulers.io())
                .map(new Function<Integer, String>() {
                    @Override
                    public String apply(Integer integer) throws Exception {
                        // If getJson returns null, RxJava 2 rejects the null map result. That
                        // error, like any lookup failure, becomes a NO_DATA ApiException below.
                        return NetCacheManager.getInstance().getCache(cacheKey).getJson();
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        loadCachedNews(callback, (String) o);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onError(new ApiException(throwable, FactoryException.NO_DATA, ""));
                    }

                });
    }

    private void loadCachedNews(CallBack<List<NewsListEntity>> callback, String json) throws Exception {
        // A parse exception thrown here is routed by RxJava to the error consumer, which reports
        // NO_DATA.
        if (TextUtils.isEmpty(json)) {
            callback.onError(new ApiException(new HttpTimeException(HttpTimeException.NO_DATA), FactoryException.NO_DATA, ""));
        } else {
            List<NewsListEntity> itemList = (List<NewsListEntity>) GsonUtils.fromJsonType(json, new TypeToken<List<NewsListEntity>>() {
            }.getType());
            callback.onSuccess(itemList);
        }
    }

    /**
     * Rebuilds dbitem in place: it copies the entries, clears the list and re-adds each entry
     * through processEntity. Entries contained (by equals) in excluding and entries with a null
     * classify are skipped. Example: [A, G, C] with A excluded and G a general group of two gives
     * [header, child, child, footer, C].
     */
    private void refillExcluding(List<NewsListEntity> dbitem, List<NewsListEntity> excluding) {
        //重新组装地区的itemList
        List<NewsListEntity> tempItem = new ArrayList<>();
        tempItem.addAll(dbitem);
        dbitem.clear();
        for (NewsListEntity entity : tempItem) {
            //跳过已有的和classify为空的数据
            boolean needIgnore = false;
            if ((excluding != null && excluding.contains(entity)) || entity.getClassify() == null) {
                needIgnore = true;
            } else {
                needIgnore = false;
            }
            if (!needIgnore) {
                processEntity(dbitem, entity);
            }
        }
    }


}
