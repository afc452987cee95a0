/*
 * Loads the child channel list for a parent channel, from the stored network cache when offline
 * and from the server otherwise. loadSublevelNames builds one key from urlFormat. Offline, it
 * reads the JSON stored under that key on an io thread, parses it with Gson and delivers the list
 * on the main thread. Online, it enables caching and sets the cache key to that same string before
 * subscribing. Both paths report through the caller's CallBack, with offline failures wrapped by
 * notifyError.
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
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.db.NetCacheManager;
import com.calbedor.bj.zxs.utils.LocaleUtils;
import com.calbedor.bj.zxs.utils.NetUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

/**
 * access_code： access_code
 * name: 名称
 * type: 类型
 */

@NBSInstrumented
public class GetSublevelNamesApi extends BaseApi{

    /**
     * Key template: %1$s takes access_code, %2$s takes type and %3$d the int name. Example:
     * access_code "a", type "difang", name 2 give "getSublevelNames?name=a&code=difang&2".
     */
    private String urlFormat = "getSublevelNames?name=%1$s&code=%2$s&%3$d";

    public GetSublevelNamesApi(Context context) {
        super(context);
    }

    //添加一些参数，键的制造（其中name， type， 是唯一值）， 同时如果进行了缓存，缓存的key也是这些东西
    @SuppressLint("CheckResult")
    public void loadSublevelNames(final String access_code, final String type, final int name, final CallBack<List<ChannelEntity>> back){
        //键
        final String channelKey = String.format(urlFormat, access_code, type, name);

        //无网络时读取缓存
        if( NetUtil.getNetworkType(context) == 0 ){
            // Observable.just(0) only starts the chain; the read and parse run on an io thread
            // after observeOn(Schedulers.io()).
            Observable.just(0).observeOn(Schedulers.io()).map(new Function<Integer, List<ChannelEntity>>() {
                @Override
                public List<ChannelEntity> apply(Integer integer) throws Exception {
                    // If getByKey returns null, the NullPointerException is routed by RxJava to
                    // the error consumer below, like any other exception thrown in map.
                    String response = NetCacheManager.getInstance().getByKey(channelKey).getJson();
                    if(TextUtils.isEmpty(response)){
                        // Empty JSON becomes an error, so the caller gets onError rather than an
                        // empty list.
                        throw new HttpTimeException(HttpTimeException.NO_DATA);
                    }
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic List<ChannelEntity> type,
                    // which a plain class literal would lose.
                    Type listType = new TypeToken<List<ChannelEntity>>(){}.getType();
                    // gson is a Gson here, so the instrumentation branch is the one taken; both
                    // branches parse the same JSON into the list type.
                    return (List<ChannelEntity>) (!(gson instanceof Gson) ? gson.fromJson(response, listType)
                            : NBSGsonInstrumentation.fromJson((Gson) gson, response, listType));
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<ChannelEntity>>() {
                @Override
                public void accept(List<ChannelEntity> news_channels) throws Exception {
                    back.onSuccess(news_channels);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Runs on the main thread, as the success consumer does.
                    notifyError(back, throwable);
                }
            });
        }else{
            // The online key is the same string the offline branch reads.
            setCacheEnabled(true).setCacheKey(channelKey);

            String typePrefix = "";

            // Maps type to the prefix sent to the service; any other type leaves the prefix empty.
            // A null type would throw here, because a switch on a String calls hashCode.
            switch (type){
                case "cnsproduct":
                    typePrefix = "zxcp";
                    break;
                case "difang":
                    typePrefix = "df";
                    break;
                case "qiaox":
                    typePrefix = "qx";
                    break;
            }
            // The language comes from LocaleUtils, not from a parameter, and results are passed to
            // the caller unchanged.
            subscribe(this.service.getAreaSubChannels(typePrefix, access_code, LocaleUtils.getLanguage()), new CallBack<List<ChannelEntity>>() {
                @Override
                public void onSuccess(List<ChannelEntity> channels) {
                    back.onSuccess(channels);
                }

                @Override
                public void onError(ApiException e) {
                    back.onError(e);
                }
            });
        }
    }

    /**
     * Wraps any throwable as a NO_DATA ApiException with an empty message.
     */
    private static void notifyError(CallBack back, Throwable throwable) throws Exception {
        back.onError(new ApiException(throwable, FactoryException.NO_DATA,""));
    }
}
