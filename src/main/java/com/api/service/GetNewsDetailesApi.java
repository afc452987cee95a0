/*
 * Loads everything a news detail screen needs and hands each part to a GetNewsDetailCallback on
 * the main thread. The content is taken from a local cache when one is present; otherwise it is
 * fetched and then written to that cache. Once the content is known, its event detail is fetched
 * separately. Read count, video sets (only for classify "sp"), ad, editor picks and recommended
 * news are requested alongside, and each falls back to an empty entity on failure. concatEager
 * runs all of these together, and onNext dispatches each result by its type.
 */
package com.api.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.api.ResultFilter;
import com.api.entity.ContentAdEntity;
import com.api.entity.ContentReadCountEntity;
import com.api.entity.NewsContentEntity;
import com.api.entity.NewsEventEntity;
import com.api.entity.NewsListEntity;
import com.api.entity.VideoSetEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.db.NewsContentCacheManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class GetNewsDetailesApi extends BaseApi {
    /**
     * Format for the content cache key. The cache read and the cache write below both fill it with
     * id, classify and language in that order, so the two must stay identical for a saved entry to
     * be found.
     */
    private String newsContentUrlFormat="newsContent?dtp=7&id=%1$sd&classify=%2$s&language=%3$s";
    public GetNewsDetailesApi(Context context) {
        super(context);
    }

    /**
     * One method per kind of result. onError3 is reached only when the main chain fails.
     * onNewsEventLoaded comes from a separate request, so its timing is not tied to the others.
     */
    public interface GetNewsDetailCallback{
        void onNewsContentLoaded(NewsContentEntity contentEntity);
        void onVideoListLoaded(@Nullable List<VideoSetEntity> distinctVideoSets);
        void onEditorPicksLoaded(@Nullable List<NewsListEntity> distinctPicks);
        void onRecommondLoaded(@Nullable List<NewsListEntity> distinctNews);
        void onError3(ApiException e);
        void onAdLoaded(ContentAdEntity contentAdEntity);
        void onReadCountLoaded(ContentReadCountEntity contentReadCountEntity);
        void onNewsEventLoaded(NewsEventEntity newsEventEntity);
    }

    @SuppressLint("CheckResult")
    public void getNewsDetail(String id, String tagId, String classify, String language, String url, GetNewsDetailCallback callback){
        // The order of additions sets the delivery order: content first, then read count, the
        // optional video list, ad, editor picks and recommended news.
        List<Observable<?>> observables = new ArrayList<>();
        // Cache lookup on the io scheduler. It emits a parsed entity without completing, or it
        // completes empty when there is no cached JSON, when parsing yields null or when parsing
        // throws. An empty completion is what lets concat move on to the network request.
        Observable<NewsContentEntity> newsContentObservable = Observable.create((ObservableOnSubscribe<NewsContentEntity>) emitter -> {
            NewsContentCacheManager indanceManager = NewsContentCacheManager.getInstance();
            String key = String.format(newsContentUrlFormat, id, classify, language);//自定义key
            String json = indanceManager.getCache(key, url); //先从缓存中取
            //缓存不为空就加载缓存数据
            if (!TextUtils.isEmpty(json)){
                try{
                    NewsContentEntity content = (NewsContentEntity) NBSGsonInstrumentation.fromJson(new Gson(), json, NewsContentEntity.class);
                    if (content != null){
                        emitter.onNext(content);
                    } else{
                        emitter.onComplete();
                    }
                } catch (Exception e){
                    emitter.onComplete();
                }
            } else {
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());

        Observable contentEntityObservable ;
        // "pictures" and "pic" use the picture endpoint, and every other classify uses the plain
        // news endpoint. Both are typed raw, so the stream below carries Object.
        if ("pictures".equals(classify) || "pic".equals(classify)){
            contentEntityObservable = service.getPictureContent(id, language);
        } else {
            contentEntityObservable = service.getNewsContent(id, language);
        }
        // concat subscribes to this only after the cache observable completes empty. When the
        // cache emits, firstElement takes that value and this request is never made, so a cached
        // article is not refreshed in this call.
        Observable networkObservable = contentEntityObservable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new ResultFilter())
                .map(new Function<Object, Object>() {
                    //缓存数据
                    @Override
                    public Object apply(Object o) throws Exception {
                        NewsContentCacheManager indanceManager = NewsContentCacheManager.getInstance();
                        //自定义key，这里缓存的key参数很重要，后面会用它得到缓存
                        String key = String.format(newsContentUrlFormat, id, classify, language);
                        // The filtered reply is serialised with Gson and saved before it is passed
                        // on, so a later call with the same id, classify and language finds it
                        // under the same key.
                        indanceManager.saveCache(key, url, NBSGsonInstrumentation.toJson(new Gson(), o));
                        return o;
                    }
                });
        //先缓存后网络，取第一个结果
        observables.add(Observable.concat(newsContentObservable, networkObservable)
                .firstElement()
                .doOnSuccess(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        // Runs once, for whichever content won, cache or network. The event
                        // request is its own subscription, outside concatEager and not bound to
                        // the activity. Its errors go to an empty handler, so a failure there only
                        // means onNewsEventLoaded is never called.
                        String eventId = ((NewsContentEntity) obj).getEventId();
                        service.getEventDetail(eventId, language)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .map(new ResultFilter())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<NewsEventEntity>() {
                                    @Override
                                    public void accept(NewsEventEntity entity) throws Exception {
                                        if (callback != null){
                                            callback.onNewsEventLoaded(entity);
                                        }
                                    }
                                }, throwable -> {
                                });
                    }
                })
                .toObservable());
        // A failed count becomes an empty ContentReadCountEntity, so onReadCountLoaded is still
        // called and the chain does not end.
        observables.add(service.getReadCount(id, classify, language)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .map(new ResultFilter()).onErrorResumeNext((Function) throwable -> Observable.just(new ContentReadCountEntity())));

        // With classify "sp" the list holds six sources. For any other classify it holds five, and
        // onVideoListLoaded is never called.
        if ("sp".equals(classify)){
            observables.add(service.getVideoSetList(id, language)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .map(new ResultFilter())
                    .map(videoSetEntities -> {
                        // Wrapping the list in VideoListEntity gives it a type onNext can
                        // recognise. On failure the empty wrapper makes onVideoListLoaded receive
                        // null.
                        VideoListEntity videoList = new VideoListEntity();
                        videoList.setVideoSets((List<VideoSetEntity>) videoSetEntities);
                        return videoList;
                    }).onErrorResumeNext((Function) throwable -> Observable.just(new VideoListEntity())));
        }
        observables.add(service.getContentAd(language)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .map(new ResultFilter())
        .onErrorResumeNext((Function) throwable -> Observable.just(new ContentAdEntity())));
        /** 编辑推荐 */
        observables.add(service.getEditorPickNews(language, 1)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new ResultFilter())
        .map(new Function<List<NewsListEntity>, EditorPicksEntity>() {
            @Override
            public EditorPicksEntity apply(List<NewsListEntity> newsInfos) throws Exception {
                // Editor picks and recommended news are both List<NewsListEntity>, so only these
                // wrapper types let onNext tell them apart. A failure yields an empty wrapper, and
                // onEditorPicksLoaded then receives null.
                EditorPicksEntity entity = new EditorPicksEntity();
                entity.setPicks(newsInfos);
                return entity;
            }
        }).onErrorResumeNext((Function) throwable -> Observable.just(new EditorPicksEntity())));

        /** 相关推荐 */
        observables.add(service.getRecommendedNews(id, classify, language, AppConstant.ACCOUNT_NAME)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new ResultFilter())
                .map(new Function<List<NewsListEntity>, RecommondListEntity>() {
                    // The fallback wrapper has no list, so a failed request calls
                    // onRecommondLoaded with null.
                    @Override
                    public RecommondListEntity apply(List<NewsListEntity> newsInfos) throws Exception {
                        RecommondListEntity entity = new RecommondListEntity();
                        entity.setNewsList(newsInfos);
                        return entity;
                    }
                }).onErrorResumeNext((Function) throwable -> Observable.just(new RecommondListEntity())));

        // context must be an RxAppCompatActivity, or the cast throws. The chain is tied to that
        // activity's DESTROY event. The requests run side by side, but their results are handed on
        // in list order: the callbacks after the content read the content entity.
        Observable.concatEager(observables)
                .compose( ((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY) )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if (callback != null) {
                            // Callbacks are chosen by runtime type, and the three wrappers are
                            // unwrapped here, so callbacks get plain lists. A null callback drops
                            // every result without error.
                            if (o instanceof NewsContentEntity) {
                                callback.onNewsContentLoaded((NewsContentEntity) o);
                            } else if (o instanceof ContentAdEntity) {
                                callback.onAdLoaded((ContentAdEntity) o);
                            } else if (o instanceof EditorPicksEntity) {
                                callback.onEditorPicksLoaded( ((EditorPicksEntity) o).getPicks());
                            } else if (o instanceof RecommondListEntity) {
                                callback.onRecommondLoaded( ((RecommondListEntity) o).getNewsList());
                            } else if (o instanceof ContentReadCountEntity) {
                                callback.onReadCountLoaded((ContentReadCountEntity) o);

                            } else if (o instanceof VideoListEntity) {
                                callback.onVideoListLoaded( ((VideoListEntity) o).getVideoSets());

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback == null){
                            return;
                        }
                        // Every source other than the content carries a fallback, so errors
                        // reaching here come from the content part. Any other Throwable is
                        // converted by FactoryException, so onError3 always receives an
                        // ApiException.
                        if (e instanceof ApiException) {
                            callback.onError3((ApiException) e);
                        } else {
                            callback.onError3(FactoryException.toApiException(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Private wrapper that gives the video list a distinct type for the instanceof dispatch. A
     * fallback instance leaves videoSets null.
     */
    private class VideoListEntity {
        private List<VideoSetEntity> videoSets;

        public List<VideoSetEntity> getVideoSets() {
            return videoSets;
        }

        public void setVideoSets(List<VideoSetEntity> videoSets) {
            this.videoSets = videoSets;
        }
    }

    /**
     * Wraps recommended news so it can be told apart from editor picks, which share the same list
     * type.
     */
    private class RecommondListEntity{
        private List<NewsListEntity> newsList;

        public List<NewsListEntity> getNewsList() {
            return newsList;
        }

        public void setNewsList(List<NewsListEntity> newsList) {
            this.newsList = newsList;
        }
    }

    /**
     * Wraps editor picks for the same reason. An empty instance yields null picks.
     */
    private class EditorPicksEntity{
        private List<NewsListEntity> picks;

        public List<NewsListEntity> getPicks() {
            return picks;
        }

        public void setPicks(List<NewsListEntity> picks) {
            this.picks = picks;
        }
    }
}
