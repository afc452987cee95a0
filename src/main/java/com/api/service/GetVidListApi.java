/*
 * Fetches a video channel's list from the server and can read a stored copy back from the network
 * cache. fetchVidList sets a cache key built from urlFormat when caching is enabled and
 * subscribes. It then removes from the result every item also present in the caller's headline
 * list before passing it on. loadCachedVidList reads the JSON stored under the same kind of key
 * synchronously, parses it with Gson, and reports empty data or any failure as a NO_DATA
 * ApiException.
 */
package com.api.service;

import android.content.Context;
import android.text.TextUtils;

import com.api.CallBack;
import com.api.entity.VidListEntity;
import com.api.exception.ApiException;
import com.api.exception.HttpTimeException;
import com.api.exception.FactoryException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.db.NetCacheManager;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

/**
 * 获取视频频道视频列表
 */

@NBSInstrumented
public class GetVidListApi extends BaseApi{

    /**
     * %1$s is the channel and %2$s the language; loadCachedVidList fills them with type and
     * access_code, so those must carry the channel and language used when fetching for the keys to
     * match.
     */
    private String urlFormat = "getVidList?dtp=1&channel=%1$s&language=%2$s";

    public GetVidListApi(Context context) {
        super(context);
    }

    public void fetchVidList(int newsType, final String channel, String language, final List<VidListEntity> heEntities, final CallBack<List<VidListEntity>> callBack){
        // The key is set only when caching is already on; this method never turns caching on.
        if( isCacheEnabled() ){
            setCacheKey( String.format(urlFormat, channel, language) );
        }
        subscribe(this.service.getVideoList(channel, newsType, language), new CallBack<List<VidListEntity>>() {
            @Override
            public void onSuccess(List<VidListEntity> newsEntities) {
                //除去头条
                if( heEntities != null && heEntities.size() > 0 ){
                    // Iterator.remove deletes matches in place without a
                    // ConcurrentModificationException; contains relies on VidListEntity's equals.
                    // Example: result [A,B,C] with headlines [B] becomes [A,C].
                    Iterator<VidListEntity> iterator = newsEntities.iterator();
                    while ( iterator.hasNext() ){
                        VidListEntity temp = iterator.next();
                        if( heEntities.contains(temp) ){
                            iterator.remove();
                        }
                    }
                }
                callBack.onSuccess(newsEntities);
            }

            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }
        });
    }

    /**
     * 加载缓存好的视频节目列表api
     */
    public void loadCachedVidList(String type, String access_code, CallBack<List<VidListEntity>> calllBack ){
        try {
            String response = NetCacheManager.getInstance().getByKey(String.format(urlFormat, type, access_code)).getJson();
            if(TextUtils.isEmpty(response)){
                calllBack.onError(new ApiException(new HttpTimeException(HttpTimeException.NO_DATA),FactoryException.NO_DATA, ""));
            }else{
                Gson gson = new Gson();
                Type listType = new TypeToken<List<VidListEntity>>() {}.getType();
                List<VidListEntity> vidListEntities  = (List<VidListEntity>) (!(gson instanceof Gson) ? gson.fromJson(response, listType)
                        : NBSGsonInstrumentation.fromJson((Gson) gson, response, listType));
                calllBack.onSuccess(vidListEntities);
            }
        } catch (Exception e) {
            // Any exception, for example from a null cache entry or malformed JSON, is reported as
            // NO_DATA instead of propagating to the caller.
            calllBack.onError(new ApiException(e,FactoryException.NO_DATA,""));
        }
    }
}
