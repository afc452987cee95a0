/*
 * Loads the sub-channel list from the server or from cache, depending on network state. When
 * NetUtil reports type 0, the cached JSON under "getEcnsSubChannel" is read and parsed on the io
 * scheduler and delivered on the main thread. For any other type, the server request runs through
 * BaseApi with caching turned on under the same key, so online results feed later offline reads.
 * In the offline path, an empty entry or a parse failure reaches the callback as a NO_DATA
 * ApiException.
 */
package com.api.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.api.CallBack;
import com.api.entity.ChannelEntity;
import com.api.exception.ApiException;
import com.api.exception.HttpTimeException;
import com.api.exception.FactoryException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calbedor.bj.zxs.db.NetCacheManager;
import com.calbedor.bj.zxs.utils.NetUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

@SuppressLint("CheckResult")
public class GetEcnsSubChannelListApi extends BaseApi {

    private String cacheKey3 = "getEcnsSubChannel";

    public GetEcnsSubChannelListApi(Context context) {
        super(context);
    }

    public void loadSubChannels(final CallBack<List<ChannelEntity>> callBack) {
        // The pattern has no format specifiers, so the key equals cacheKey3 unchanged.
        String cacheKey = String.format(cacheKey3);

        final int networkType = NetUtil.getNetworkType(context);
        // Only 0 takes the cache-only branch, and no network request is tried in that case. Every
        // other value goes to the server.
        if (networkType == 0) {
            Observable.just(0)
                    .observeOn(Schedulers.io())
                    .map(state -> readSubChannelCache(cacheKey, state))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer<List>) list -> callBack.onSuccess(list),
                            (Consumer<Throwable>) throwable -> notifyError(callBack, throwable));
        } else {
            // Caching is set on this instance before subscribe, under the key readSubChannelCache
            // reads.
            setCacheEnabled(true)
                    .setCacheKey(cacheKey);
            subscribe(service.getEcnsSubChannels(), new CallBack<List<ChannelEntity>>() {
                @Override
                public void onSuccess(List<ChannelEntity> channelEntities) {
                    callBack.onSuccess(channelEntities);
                }

                @Override
                public void onError(ApiException ex) {
                    callBack.onError(ex);
                }
            });
        }
    }

    private List readSubChannelCache(String cacheKey, Integer state) throws Exception {
        String jsonStr = NetCacheManager.getInstance().getCache(cacheKey).getJson();

        // A null or empty entry throws HttpTimeException.NO_DATA, which notifyError then wraps.
        if (TextUtils.isEmpty(jsonStr)) {
            throw new HttpTimeException(HttpTimeException.NO_DATA);
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<ChannelEntity>>(){}.getType();

        return gson.fromJson(jsonStr, type);
    }

    /**
     * Wraps any failure in the offline path, including a Gson error, as FactoryException.NO_DATA
     * with an empty message.
     */
    private static void notifyError(CallBack<List<ChannelEntity>> callBack, Throwable throwable) throws Exception {
        callBack.onError(new ApiException(throwable, FactoryException.NO_DATA, ""));
    }
}
