/*
 * Fetches the activity entrance, broadcasts it on EventBus and can reload a cached copy. The
 * constructor turns caching on under one fixed key, so subscribe saves each successful response's
 * JSON there. A NO_DATA error deletes that entry and posts a null event so listeners can clear the
 * entrance.
 */
package com.api.service;

import android.content.Context;
import android.text.TextUtils;

import com.api.CallBack;
import com.api.entity.ActivityEntranceEntity;
import com.api.exception.ApiException;
import com.api.exception.HttpTimeException;
import com.api.exception.FactoryException;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.db.NetCacheManager;
import com.calbedor.bj.zxs.event.NotifyActivityEntranceEvent;
import com.calbedor.bj.zxs.utils.LocaleUtils;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class GetActivityEntranceApi extends BaseApi {

    private String entranceCacheKey = "getActivityEntrance";

    public GetActivityEntranceApi(Context context) {
        super(context);
        setCacheEnabled(true);
        setCacheKey(entranceCacheKey);
    }

    public void fetchEntrance(final CallBack<ActivityEntranceEntity> callBack) {
        // The request uses the current language from LocaleUtils, and the event is posted before
        // the optional callback runs.
        subscribe(service.getActivityEntrance(LocaleUtils.getLanguage()), new CallBack<ActivityEntranceEntity>() {
            @Override
            public void onSuccess(ActivityEntranceEntity activityEntranceEntity) {
                EventBus.getDefault()
                                .post(new NotifyActivityEntranceEvent(activityEntranceEntity));
                if (callBack != null) {
                    callBack.onSuccess(activityEntranceEntity);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == FactoryException.NO_DATA) {
                    //删除缓存
                    NetCacheManager.getInstance().deleteCache(entranceCacheKey);
                    EventBus.getDefault().post(new NotifyActivityEntranceEvent(null));
                }

                if (callBack != null) {
                    callBack.onError(e);
                }
            }
        });
    }

    public void loadCachedEntrance(CallBack<ActivityEntranceEntity> callback) {
        try {
            // Runs synchronously on the caller's thread. Any exception from the lookup or from
            // Gson parsing lands in the catch and becomes a NO_DATA error, as does an exception
            // thrown by callback.onSuccess.
            String json = NetCacheManager.getInstance().getCache(entranceCacheKey).getJson();
            // Null or empty JSON counts as no data.
            if (TextUtils.isEmpty(json)) {
                callback.onError(new ApiException(new HttpTimeException(HttpTimeException.NO_DATA), FactoryException.NO_DATA, ""));
            } else {
                Gson gson = new Gson();
                ActivityEntranceEntity newsListEntity = gson.fromJson(json, ActivityEntranceEntity.class);
                callback.onSuccess(newsListEntity);
            }
        } catch (Exception e) {
            callback.onError(new ApiException(e, FactoryException.NO_DATA, ""));
        }
    }

}
