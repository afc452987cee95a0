/*
 * Loads a paged picture news list from the network and can read the stored list back from
 * NetCacheManager. Both paths use the URL string formatted with the language as the cache key.
 * getPicList sets that key only when caching is enabled, before the inherited subscribe runs.
 */
package com.api.service;

import android.content.Context;
import android.text.TextUtils;

import com.api.CallBack;
import com.api.entity.ImgListEntity;
import com.api.exception.ApiException;
import com.api.exception.HttpTimeException;
import com.api.exception.FactoryException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calbedor.bj.zxs.db.NetCacheManager;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 图片新闻列表
 */

public class GetPicListApi extends BaseApi {
    /**
     * Only the language fills this format, so every page of one language shares a single cache
     * key.
     */
    private String picListUrlFormat = "app/v1/picture_list?language=%s";

    public GetPicListApi(Context context) {
        super(context);
    }

    public void getPicList(String language,int page,CallBack<List<ImgListEntity>> callBack){
        if (isCacheEnabled()) {
            // The key has to be set before subscribe is called so that it applies to this request.
            setCacheKey(String.format(picListUrlFormat, language));
        }
        subscribe(service.getPictureList(language, page),callBack);
    }

    public void getPicListFromCache(String language,CallBack<List<ImgListEntity>> callBack){
        try {
            String json = NetCacheManager.getInstance().getCache(String.format(picListUrlFormat, language)).getJson();
            // A null or empty cached JSON is reported as a NO_DATA error rather than as an empty
            // list.
            if (TextUtils.isEmpty(json)){
                callBack.onError(new ApiException(new HttpTimeException(HttpTimeException.NO_DATA),FactoryException.NO_DATA,""));
            }else{
                Gson gson = new Gson();
                Type type = new TypeToken<List<ImgListEntity> >(){}.getType();
                List<ImgListEntity> pics = gson.fromJson(json, type);
                callBack.onSuccess(pics);
            }
        }catch (Exception e) {
            // Exceptions from reading or parsing are also reported as NO_DATA.
            callBack.onError(new ApiException(e, FactoryException.NO_DATA,""));
        }
    }
}
