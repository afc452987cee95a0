/*
 * Fetches one page of a subscribed topic's news list. The cached variant first replays a stored
 * page-1 response and then requests fresh data. Page 1 is the only page for which BaseApi caching
 * is enabled and a cache key is set; the key is built from the topic id and the current language.
 * getConcernDetailWithCache relies on loadCache calling onStart to trigger getConcernDetail, so
 * cache and network results both reach the same HttpCallbackWithCache.
 */
package com.api.service;

import android.content.Context;

import com.api.CacheCallback;
import com.api.HttpCallback;
import com.api.HttpCallbackWithCache;
import com.api.entity.ConcernDetailNewsListResponse;
import com.api.exception.ApiException;
import com.calbedor.bj.zxs.utils.LocaleUtils;

/**
 * GetConcernDetailesApi
 * @Description:订阅话题详情接口
 */
public class GetConcernDetailesApi extends BaseApi {

    private String tag = "GetConcernDetailesApi";
    private String cacheKeyFormat = "concernDetail_cnsmedia/%1$s?language=%2$s";

    public GetConcernDetailesApi(Context context) {
        super(context);
    }

    /**
     * 获取订阅话题详情
     *
     * @param page     页码
     * @param id       话题ID
     * @param callback 回调
     */
    public void getConcernDetail(final int page, String id, final HttpCallback<ConcernDetailNewsListResponse> callback) {
        String language = LocaleUtils.getLanguage();
        // The cache flag is set on every call, so a later page request does not keep page 1's
        // setting.
        if (page == 1) {
            setCacheEnabled(true);
        } else {
            setCacheEnabled(false);
        }
        // The wrapper forwards both outcomes unchanged to the caller's callback.
        request(apiService.getConcernDetail(id, page, language), new HttpCallback<ConcernDetailNewsListResponse>() {
            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(ConcernDetailNewsListResponse concernDetailNewsListResponse) {
                callback.onSuccess(concernDetailNewsListResponse);
            }
        });
    }

    /**
     * 获取订阅话题详情(带缓存)
     *
     * @param page     页码
     * @param id       话题ID
     * @param callback 回调
     */
    public void getConcernDetailWithCache(final int page, final String id, final HttpCallbackWithCache<ConcernDetailNewsListResponse> callback) {
        if (page == 1) {
            String language = LocaleUtils.getLanguage();
            // For id "42" and language "en", the key is "concernDetail_cnsmedia/42?language=en".
            // For later pages the key is not reset, so getCacheKey below returns whatever was last
            // set.
            String key = String.format(cacheKeyFormat, id, language);
            setCacheKey(key);
        }
        // Cached data goes to onCache for page 1 only. The network request starts from onStart and reports to the
        // same callback.
        loadCache(new CacheCallback<ConcernDetailNewsListResponse>() {
            @Override
            public void onSuccess(ConcernDetailNewsListResponse cacheEntity) {
                if (page == 1) {
                    callback.onCache(cacheEntity);
                }
            }

            @Override
            public void onStart() {
                getConcernDetail(page, id, new HttpCallback<ConcernDetailNewsListResponse>() {
                    @Override
                    public void onError(ApiException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(ConcernDetailNewsListResponse concernDetailNewsListResponse) {
                        callback.onSuccess(concernDetailNewsListResponse);
                    }
                });
            }
        }, ConcernDetailNewsListResponse.class, getCacheKey());
    }

}
