/*
 * Provides the list of video channels, either fresh from the server or from local storage.
 * fetchVideoList turns response caching off, fetches the channels and replaces the stored set
 * through VideoChannelManager. It then forwards them to an optional callback. loadVideoListAsync
 * reads the stored channels on an io thread and delivers them on the main thread, treating a null
 * or empty result as a NO_DATA error.
 */
package com.api.service;

import android.annotation.SuppressLint;
import android.content.Context;

import com.api.CallBack;
import com.api.entity.VideoChannelEntity;
import com.api.exception.ApiException;
import com.api.exception.HttpTimeException;
import com.api.exception.FactoryException;
import com.calbedor.bj.zxs.db.VideoChannelManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GetVideoListApi extends BaseApi {

    public GetVideoListApi(Context context) {
        super(context);
    }

    /**
     * 每次都从网络获取视频节目列表  缓存并返回
     */
    public void fetchVideoList(final CallBack<List<VideoChannelEntity>> callBack){
        // Caching is disabled on this instance before each fetch and stays off for later calls on
        // the same object.
        setCacheEnabled(false);
        subscribe(this.service.getVideoChannels(), new CallBack<List<VideoChannelEntity>>() {
            @Override
            public void onSuccess(List<VideoChannelEntity> videoChannelEntities) {
                // The stored list is replaced before the callback runs, so a callback that reloads
                // channels sees the new set.
                VideoChannelManager.getInstance().replaceAll(videoChannelEntities);
                // callBack may be null; the stored list is refreshed either way.
                if( callBack != null ){
                    callBack.onSuccess(videoChannelEntities);
                }
            }

            @Override
            public void onError(ApiException e) {
                if( callBack != null ){
                    callBack.onError(e);
                }
            }
        });
    }

    /**
     * 加载缓存好的视频节目列表api
     */
    @SuppressLint("CheckResult")
    public void loadVideoListAsync(final CallBack<ArrayList<VideoChannelEntity>> callBack){
        Observable.just(0).observeOn(Schedulers.io()).map(new Function<Integer, ArrayList<VideoChannelEntity>>() {
            @Override
            public ArrayList<VideoChannelEntity> apply(Integer integer) throws Exception {
                // The cast requires loadChannels to return an ArrayList; any other List would
                // raise ClassCastException, which reaches the error consumer.
                ArrayList<VideoChannelEntity> videoChannelEntities = (ArrayList<VideoChannelEntity>) VideoChannelManager.getInstance().loadChannels();
                // Null and empty are both turned into an error, so the caller never receives an
                // empty list.
                if( videoChannelEntities == null || videoChannelEntities.size() <=0 ){
                    throw new HttpTimeException(HttpTimeException.NO_DATA);
                }
                return videoChannelEntities;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<VideoChannelEntity>>() {
            @Override
            public void accept(ArrayList<VideoChannelEntity> videoChannelEntities) throws Exception {
                callBack.onSuccess(videoChannelEntities);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                notifyError(callBack, throwable);
            }
        });
    }

    /**
     * Wraps the throwable as a NO_DATA ApiException; unlike in fetchVideoList, callBack must not
     * be null here.
     */
    private static void notifyError(CallBack callBack,Throwable throwable) throws Exception {
        callBack.onError(new ApiException(throwable, FactoryException.NO_DATA, ""));
    }
}
