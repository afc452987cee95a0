/*
 * Loads the second-floor news list, merges ad items into it and keeps a copy in NetCacheManager
 * for later reads. getSecondFloor marks the ads, merges them and reports an empty result as
 * NO_DATA. Otherwise it saves the whole entity as JSON and returns the merged list.
 * getSecondFloorFromCache reads that entry back through BaseApi.loadCache under the same static
 * key.
 */
package com.api.service;

import android.content.Context;

import com.api.CacheCallback;
import com.api.HttpCallback;
import com.api.entity.NetCacheEntity;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.google.gson.Gson;
import com.calbedor.bj.zxs.db.NetCacheManager;
import com.calbedor.bj.zxs.utils.AdDataDealUtil;
import com.calbedor.bj.zxs.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * GetSecondFloorApi
 * @Description:二楼特供接口类
 */
public class GetSecondFloorApi extends BaseApi {
    /**
     * Computed once when the class initializes, so the language suffix is the one active at that
     * moment; both the save and the cache read use it.
     */
    public static final String cacheKey = "CACHE_SECOND_FLOOR_LIST_second_floor_" + LocaleUtils.getLanguage();

    public GetSecondFloorApi(Context mContext) {
        super(mContext);
        // BaseApi's cache flag is off here; this class writes its own cache entry in
        // getSecondFloor instead.
        setCacheEnabled(false);
    }

    /**
     * 合并Ad广告和DlfList列表
     * @param dlfList
     * @param adList
     */
    private void mergeAdList(List<NewsListEntity> dlfList, List<NewsListEntity> adList) {
        // With no ads the list is left alone. With an empty content list the ads are appended in
        // their given order. Otherwise AdDataDealUtil reorders consecutive ads and inserts them
        // into dlfList in place, so the caller must pass the list it will return.
        if (adList != null && !adList.isEmpty()) {
            if (dlfList == null || dlfList.isEmpty()) {
                if (dlfList == null) {
                    dlfList = new ArrayList<>();
                }
                dlfList.addAll(adList);
            } else {
                AdDataDealUtil.reverseConsecutiveAds("secondFloor", adList);
                AdDataDealUtil.insertAds("secondFloor", 1, null, dlfList, adList);
            }
        }
    }

    /**
     * 获取二楼特供(缓存)
     * @param callback
     */
    public void getSecondFloorFromCache(final HttpCallback<List<NewsListEntity>> callback) {
        loadCache(new CacheCallback<NewsListEntity>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                callback.onError(e);
            }

            @Override
            public void onSuccess(NewsListEntity entity) {
                super.onSuccess(entity);
                // A missing entity or an empty dlfList is reported as NO_DATA rather than as an
                // empty success.
                if (entity == null || entity.getDlfList() == null || entity.getDlfList().size() <= 0) {
                    callback.onError(new ApiException(FactoryException.NO_DATA,""));
                } else {
                    callback.onSuccess(entity.getDlfList());
                }
            }
        }, NewsListEntity.class, cacheKey);

    }

    /**
     * 获取二楼特供
     */
    public void getSecondFloor(final HttpCallback<List<NewsListEntity>> callback) {
        request(apiService.getSecondFloor(LocaleUtils.getLanguage()), new HttpCallback<NewsListEntity>() {

            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(NewsListEntity entity) {
                if (entity != null) {
                    List<NewsListEntity> adList = entity.getAdList();
                    if (adList != null) {
                        for (NewsListEntity item : adList) {
                            // Ads are flagged before merging so they stay distinguishable once
                            // mixed into dlfList.
                            item.setAd(true);
                        }
                    }
                    List<NewsListEntity> dlfList = entity.getDlfList();
                    // A null dlfList is replaced and stored on the entity, so the merged ads end
                    // up in the entity cached below.
                    if (dlfList == null) {
                        dlfList = new ArrayList<>();
                        entity.setDlfList(dlfList);
                    }
                    mergeAdList(dlfList, adList);
                    if (dlfList == null || dlfList.isEmpty()) {
                        callback.onError(new ApiException(FactoryException.NO_DATA, ""));
                        return;
                    }
                    // Saved only after a non-empty merge; the cached JSON already includes the ads
                    // merged into dlfList.
                    NetCacheManager.getInstance().saveCache(new NetCacheEntity(cacheKey, 0L, new Gson().toJson(entity)));
                    callback.onSuccess(dlfList);
                } else {
                    callback.onError(new ApiException(FactoryException.NO_DATA, ""));
                }
            }
        });
    }

}
