/*
 * Fetches the top carousel news, either from the network by channel or from a local JSON cache.
 * fetchByCategory maps the category to a channel code and hands the request to the inherited
 * subscribe. The constructor turns caching off for that request. loadFromCache builds its cache
 * key from the raw category, cname and language, and parses the stored JSON with Gson.
 */
package com.api.service;

import android.content.Context;

import com.api.CallBack;
import com.api.entity.XinWenTopsLunBoBean;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calbedor.bj.zxs.db.NetCacheManager;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 顶部轮播新闻
 */

public class GetNewsTopApi extends BaseApi{
    private String newsTopUrlFormat = "newsTruns?channel=%1$s&cname=%2$s&language=%3$s";

    public GetNewsTopApi(Context context){
        super(context);
        setCacheEnabled(false);
    }
    public void fetchByCategory(String category,String cname,String language,final CallBack<List<XinWenTopsLunBoBean>> callBack){
        String channel;
        // Category "qiaox" maps to "qx" and "difang" to "df". Anything else, including a null
        // category, falls through to "zxcp"; comparing on the literal keeps null from throwing.
        if ("qiaox".equals(category)) {
            channel = "qx";
        }else if ("difang".equals(category)){
            channel = "df";
        }else{
            channel = "zxcp";
        }
        subscribe(service.getTopPictures(channel, cname, language),callBack);
    }

    public void loadFromCache(String category, String cname,String language, CallBack<List<XinWenTopsLunBoBean>> callBack) {
        String key = String.format(newsTopUrlFormat,category ,cname ,language);

        try{
            String json = NetCacheManager.getInstance().getCache(key).getJson();
            // When the cached JSON is null or empty, neither onSuccess nor onError is called.
            if(json != null && !"".equals(json)){
                Gson gson = new Gson();
                Type type = new TypeToken<List<XinWenTopsLunBoBean>>(){}.getType();
                callBack.onSuccess(gson.fromJson(json, type));
            }
        }catch (Exception e) {
            // Any exception while reading or parsing the cache reaches the caller as a NO_DATA
            // ApiException.
            callBack.onError(new ApiException(e, FactoryException.NO_DATA,""));
        }
    }
}
