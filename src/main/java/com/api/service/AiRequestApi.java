/*
 * Thin wrapper for two AI-section calls: an AI question sent with a session id and an isMain flag,
 * and a paged news list for a channel and language. Each call hands the service observable and the
 * caller's callback to BaseApi.request.
 */
package com.api.service;

import android.content.Context;

import com.api.HttpCallback;
import com.api.entity.AiQueryResult;
import com.api.entity.NewsListEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * AiRequestApi
 * @Description:AI问答相关接口类
 */
public class AiRequestApi extends BaseApi {

    public AiRequestApi(Context mContext) {
        super(mContext);
    }

    /**
     * sessionId and isMain pass through unchanged; nothing here checks or creates them.
     */
    public void requestAiQuery(String query,String sessionId, String isMain, @NotNull HttpCallback<AiQueryResult> callback) {
        request(apiService.aiQuery(query,sessionId, isMain), callback);
    }
    public void loadNewsList(String channelId,int page,String language, @NotNull HttpCallback<List<NewsListEntity>> callback) {
        request(apiService.getAiNewsList(channelId,page,language), callback);
    }

}
