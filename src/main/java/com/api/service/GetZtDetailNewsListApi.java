/*
 * Loads a special topic's detail either from the server or from the network cache. fetchZtDetail
 * passes the service call straight to subscribe without setting a cache key. loadCachedZtDetail
 * formats specialTopicUrl with id, language and specialKey, reads the JSON stored under that key
 * and parses it into one NewsSpecialDataEntity.
 */
package com.api.service;

import android.content.Context;
import android.text.TextUtils;

import com.api.CallBack;
import com.api.entity.NewsSpecialDataEntity;
import com.api.exception.ApiException;
import com.api.exception.HttpTimeException;
import com.api.exception.FactoryException;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.db.NetCacheManager;

/**
 * 专题详情新闻
 */

@NBSInstrumented
public class GetZtDetailNewsListApi extends BaseApi {
    /**
     * The three %s slots take id, language and channel in that order; loadCachedZtDetail passes
     * specialKey as the channel.
     */
    public static final String specialTopicUrl = "specialTopic?id=%s&language=%s&channel=%s";

    public GetZtDetailNewsListApi(Context context){
        super(context);
    }

    public void fetchZtDetail(String id, String language, String specialKey, final CallBack<NewsSpecialDataEntity> callBack){
        subscribe(service.getTopicDetail(id, language, specialKey), callBack);
    }

    /**
     * 读取缓存
     */
    public void loadCachedZtDetail(String id, String language, String specialKey, CallBack<NewsSpecialDataEntity> calllBack ){
        try {
            String response = NetCacheManager.getInstance().getByKey(String.format(specialTopicUrl, id, language, specialKey)).getJson();
            if(TextUtils.isEmpty(response)){
                calllBack.onError(new ApiException(new HttpTimeException(HttpTimeException.NO_DATA), FactoryException.NO_DATA,""));
            }else{
                Gson gson = new Gson();
                // A single object is parsed, so a class literal is enough and no TypeToken is
                // needed.
                NewsSpecialDataEntity newsSpecialDataEntity = (NewsSpecialDataEntity) (!(gson instanceof Gson)
                        ? gson.fromJson(response, NewsSpecialDataEntity.class)
                        : NBSGsonInstrumentation.fromJson((Gson) gson, response, NewsSpecialDataEntity.class));
                calllBack.onSuccess(newsSpecialDataEntity);
            }
        } catch (Exception e) {
            // An exception such as a null cache entry or bad JSON is reported as NO_DATA, like the
            // empty case.
            calllBack.onError(new ApiException(e,FactoryException.NO_DATA,""));
        }
    }
}
