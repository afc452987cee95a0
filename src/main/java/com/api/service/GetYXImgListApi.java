/*
 * Fetches the picture news list for a sub-channel and reads a stored copy back from the network
 * cache. fetchYxImgList sets a cache key from urlFormat when caching is on, maps code to a short
 * prefix and hands the service call and callback to subscribe. loadCachedYxImgList rebuilds the
 * same key from code, cname and languageCode, parses the stored JSON with Gson and reports empty
 * data or any exception as NO_DATA.
 */
package com.api.service;

import android.content.Context;
import android.text.TextUtils;

import com.api.CallBack;
import com.api.entity.YXVideoListEntity;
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
 * 具体列表 图片新闻
 */

@NBSInstrumented
public class GetYXImgListApi extends BaseApi{

    /**
     * Example: code "qiaox", cname "c1", language "x" give "...code=qiaox&cname=c1&language=x";
     * fetch and cache read format the same three values, so their keys match.
     */
    private String urlFormat = "getSublevelNewsList?pvSign=tp&dtp=1&code=%1$s&cname=%2$s&language=%3$s";

    public GetYXImgListApi(Context context) {
        super(context);
    }

    public void fetchYxImgList(int dtp, String code, String cname, String languageCode,
                               CallBack<List<YXVideoListEntity>> callBack){
        // The key is set only if caching was already enabled on this instance.
        if( isCacheEnabled() ){
            setCacheKey( String.format(urlFormat, code, cname, languageCode) );
        }
        // Codes other than the four listed leave the prefix empty; calling equals on the literal
        // also copes with a null code.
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
        subscribe(service.getSublevelVideoList(cname, prevPvSign, dtp, languageCode), callBack);
    }

    /**
     * 读取缓存
     */
    public void loadCachedYxImgList(String code, String cname, String languageCode,
                                    CallBack<List<YXVideoListEntity>> calllBack ){
        try {
            String response = NetCacheManager.getInstance().getByKey(String.format(urlFormat, code, cname, languageCode)).getJson();
            if(TextUtils.isEmpty(response)){
                calllBack.onError(new ApiException(new HttpTimeException(HttpTimeException.NO_DATA),FactoryException.NO_DATA, ""));
            }else{
                Gson gson = new Gson();
                Type listType = new TypeToken<List<YXVideoListEntity>>() {}.getType();
                // The TypeToken keeps the element type, so the list holds YXVideoListEntity
                // objects.
                List<YXVideoListEntity> vidListEntities  = (List<YXVideoListEntity>) (!(gson instanceof Gson) ? gson.fromJson(response, listType)
                        : NBSGsonInstrumentation.fromJson((Gson) gson, response, listType));
                calllBack.onSuccess(vidListEntities);
            }
        } catch (Exception e) {
            // Null cache entries or malformed JSON end here as a NO_DATA error instead of an
            // exception.
            calllBack.onError(new ApiException(e,FactoryException.NO_DATA,""));
        }
    }
}
