/*
 * Fetches a page of picture list entries through BaseApi.subscribe and reads the last cached list
 * back from NetCacheManager. loadCachedImageList reads the entry under pictureListKey, the key
 * that fetchImageList sets as the cache key when caching is enabled.
 */
package com.api.service;

import android.content.Context;
import android.text.TextUtils;

import com.api.CallBack;
import com.api.entity.NetCacheEntity;
import com.api.entity.YXVideoListEntity;
import com.api.exception.ApiException;
import com.api.exception.HttpTimeException;
import com.api.exception.FactoryException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.db.NetCacheManager;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 图片列表接口
 */
@NBSInstrumented
public class GetEcnsImageListApi extends BaseApi {
    private String pictureListKey = "ecns_picture_list";

    public GetEcnsImageListApi(Context context) {
        super(context);
    }

    public void fetchImageList(int pageNum, CallBack<List<YXVideoListEntity>> callBack) {
        //设置本地缓存
        if (isCacheEnabled()) {
            // The key contains no format specifiers, so String.format returns it as written and
            // every page uses the same cache key.
            setCacheKey(String.format(this.pictureListKey));
        }
        subscribe(service.getEcnsPictureList(pageNum), new CallBack<List<YXVideoListEntity>>() {
            @Override
            public void onSuccess(List<YXVideoListEntity> entityList) {
                // The inner callback passes success and error through unchanged.
                callBack.onSuccess(entityList);
            }

            @Override
            public void onError(ApiException throwable) {
                callBack.onError(throwable);
            }
        });
    }

    public void loadCachedImageList(CallBack<List<YXVideoListEntity>> callBack) {
        // Any exception while reading or parsing, including one from a null cache entry, is caught
        // and reported as an ApiException with FactoryException.NO_DATA, so the caller always gets
        // a callback rather than a thrown exception.
        try {
            NetCacheEntity netCacheEntity = NetCacheManager.getInstance().get(pictureListKey);
            String json = netCacheEntity.getJson();
            // A null or empty JSON string is reported as no data, with HttpTimeException(NO_DATA)
            // as the cause.
            if (TextUtils.isEmpty(json)) {
                callBack.onError(new ApiException(new HttpTimeException(HttpTimeException.NO_DATA), FactoryException.NO_DATA, ""));
            } else {
                Gson gson = new Gson();

                Type type = new TypeToken<List<YXVideoListEntity>>() {
                }.getType();
                callBack.onSuccess(gson.fromJson(json, type));
            }
        } catch (Exception e) {
            callBack.onError(new ApiException(e, FactoryException.NO_DATA, ""));
        }
    }
}
