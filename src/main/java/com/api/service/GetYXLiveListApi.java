/*
 * Fetches the live news list for a sub-channel and reads a stored copy back from the network
 * cache. fetchYxLiveList sets a cache key from urlFormat when caching is on, turns code into a
 * short prefix and passes the service call and callback to subscribe. loadCachedYxLiveList formats
 * the same key from code, cname and languageCode, parses the stored JSON with Gson and reports an
 * empty entry or any exception as NO_DATA.
 */
package com.api.service;

import android.content.Context;
import android.text.TextUtils;

import com.api.CallBack;
import com.api.entity.LiveListEntity;
import com.api.exception.ApiException;
import com.api.exception.HttpTimeException;
import com.api.exception.FactoryException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.db.NetCacheManager;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 具体列表 直播新闻
 */

@NBSInstrumented
public class GetYXLiveListApi extends BaseApi {
    /**
     * Same layout as the picture list key apart from pvSign=zb, so live and picture entries for
     * one channel are stored under different keys.
     */
    private String urlFormat = "getSublevelNewsList?pvSign=zb&dtp=1&code=%1$s&cname=%2$s&language=%3$s";

    public GetYXLiveListApi(Context context) {
        super(context);
    }

    public void fetchYxLiveList(int dtp, String code, String cname, String languageCode,
                                CallBack<List<LiveListEntity>> callBack){
        // No key is set unless caching is already on for this instance.
        if( isCacheEnabled() ){
            setCacheKey( String.format(urlFormat, code, cname, languageCode) );
        }
        // difang, qiaox, cnsproduct and huamei map to prefixes; anything else, null included,
        // sends an empty prefix.
        String prevPvSign = "";
        if("difang".equals(code)){
            prevPvSign = "df";
        }else if("qiaox".equals(code)){
            prevPvSign = "qx";
        }else if("cnsproduct".equals(code)){
            prevPvSign = "zxcp";
        }else if("huamei".equals(code)){
            prevPvSign = "hm";
        }
        subscribe(service.getSublevelLiveList(cname, prevPvSign, dtp, languageCode), callBack);
    }

    /**
     * 读取缓存
     */
    public void loadCachedYxLiveList(String code, String cname, String languageCode,
                                     CallBack<List<LiveListEntity>> calllBack ){
        try {
            String response = NetCacheManager.getInstance().getByKey(String.format(urlFormat, code, cname, languageCode)).getJson();
            if(TextUtils.isEmpty(response)){
                calllBack.onError(new ApiException(new HttpTimeException(HttpTimeException.NO_DATA),FactoryException.NO_DATA, ""));
            }else{
                Gson gson = new Gson();
                Type listType = new TypeToken<List<LiveListEntity>>() {}.getType();
                // Parsed with a TypeToken so each element is a LiveListEntity.
                List<LiveListEntity> liveListEntities  = (List<LiveListEntity>) (!(gson instanceof Gson) ? gson.fromJson(response, listType)
                        : NBSGsonInstrumentation.fromJson((Gson) gson, response, listType));
                calllBack.onSuccess(liveListEntities);
            }
        } catch (Exception e) {
            // Covers failures such as a null cache entry or unparsable JSON, which reach the
            // caller as NO_DATA.
            calllBack.onError(new ApiException(e,FactoryException.NO_DATA,""));
        }
    }
}
