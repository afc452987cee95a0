/*
 * Loads a live item's detail. The read count, the like count and the live news are requested
 * together, and each result goes to a GetLiveDetailCallback on the main thread. The two counts
 * fall back to empty entities on failure, so only the live-news request can end the chain through
 * onError4. The chain stops when the activity behind context is destroyed.
 */
package com.api.service;

import android.content.Context;

import com.api.ResultFilter;
import com.api.entity.ContentReadCountEntity;
import com.api.entity.GetQiangEntity;
import com.api.entity.NewsLiveEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GetNewsLiveApi extends BaseApi {
    public GetNewsLiveApi(Context context) {
        super(context);
        // Caching is turned off in the constructor, before any request is made.
        setCacheEnabled(false);
    }

    public void fetchLiveDetail(String newsId, String classify, String language, GetLiveDetailCallback callback){
        List<Observable<?>> observables = new ArrayList<>();
        // Both count requests send the fixed classify "zb".
        Observable<ContentReadCountEntity> readCountEntityObservable = service.getReadCount(newsId, "zb", language)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new ResultFilter())
                .onErrorResumeNext((Function) throwable -> {
                    return Observable.just(new ContentReadCountEntity());
                });
        observables.add(readCountEntityObservable);
        Observable<GetQiangEntity> getQiangEntityObservable = service.getLikeCount(newsId, "zb")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new ResultFilter())
                .onErrorResumeNext((Function) throwable -> Observable.just(new GetQiangEntity()));
        observables.add(getQiangEntityObservable);
        // This request has no fallback. When it fails, merge passes the error on and cancels any
        // count request still running.
        Observable<NewsLiveEntity> liveEntityObservable = service.getLiveNews(newsId, language)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new ResultFilter());
        observables.add(liveEntityObservable);

        // merge emits in arrival order, so the three callbacks can come in any order. context must
        // be an RxAppCompatActivity for the lifecycle cast to succeed.
        Observable.merge(observables)
                .compose( ((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY) )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Results are dispatched by runtime type. With a null callback they are
                        // dropped without error.
                        if (callback != null) {
                            if (o instanceof ContentReadCountEntity) {
                                callback.onReadCountLoaded((ContentReadCountEntity) o);
                            } else if (o instanceof NewsLiveEntity) {
                                callback.onNewsLiveLoaded((NewsLiveEntity) o);
                            } else if (o instanceof GetQiangEntity) {
                                callback.onQiangLoaded((GetQiangEntity) o);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback == null){
                            return;
                        }
                        // Any other Throwable is converted by FactoryException, so onError4 always
                        // receives an ApiException.
                        if (e instanceof ApiException) {
                            callback.onError4((ApiException) e);
                        } else {
                            callback.onError4(FactoryException.toApiException(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Receives fetchLiveDetail's results on the main thread. The read-count and like-count methods
     * may get empty entities when those requests failed.
     */
    public interface GetLiveDetailCallback{
        void onNewsLiveLoaded(NewsLiveEntity newsVideoEntity);
        void onQiangLoaded(GetQiangEntity getQiangEntity);
        void onReadCountLoaded(ContentReadCountEntity contentReadCountEntity);
        void onError4(ApiException e);
    }
}
