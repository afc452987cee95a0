/*
 * Loads the subscribed news list together with a separate dlf entity, combines the two and caches
 * each one, and can serve the cached copies later. fetchMergedDyList zips two requests. The dlf
 * entity is filtered against the subscribed channels from SubscribeDataManager, cached, and
 * replaced by an empty NewsListEntity on any error. The news list keeps only entries with a
 * classify and is cached. insertDlfEntry then places the dlf entity in the list. Cache keys come
 * from the two format fields filled with the current language, and loadCachedDyList and
 * loadCachedDlf read them back through NetCacheManager and Gson.
 */
package com.api.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.api.CallBack;
import com.api.ResultFilter;
import com.api.entity.NetCacheEntity;
import com.api.entity.NewsListEntity;
import com.api.entity.SubscribeEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.exception.HttpTimeException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.calbedor.bj.zxs.db.NetCacheManager;
import com.calbedor.bj.zxs.utils.LocaleUtils;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class GetDyListApi extends BaseApi {
    //本地缓存
    private String subscribeNewsListUrl = "getSubscribeNewsList?dtp=12&language=%s";
    /**
     * Cache key template for the dlf entity; %1$s takes the language, or the docid in
     * cacheNewsEntity.
     */
    private String dlfInSubscribeUrl = "getDlfInSubscribe?dtp=0&language=%1$s";

    public GetDyListApi(Context context) {
        super(context);
    }

    /**
     * 合并DlfList
     *
     * @param cns_slide  头条滚动习惯编码
     * @param cns_column 原cns_column栏目专栏分类
     * @param collection 原和合集该在一起的标识（单选）
     * @param specify    指定栏目（多选）
     * @param classify   栏目分类（多选）
     */
    public void fetchMergedDyList(String[] specify, String[] collection, String[] cns_slide, String[] cns_column,
                                  String[] classify, CallBack<List<NewsListEntity>> callBack) {

        // The language is read once, so both requests and both cache keys use the same value. The
        // context is cast to RxAppCompatActivity without a check, so any other context throws
        // ClassCastException when the zip is built.
        String language = LocaleUtils.getLanguage();
        //加载读瞪瞪
        Observable<NewsListEntity> dlfObservable = service.getSiteDlf(language)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new ResultFilter<NewsListEntity>())
                .map(GetDyListApi::filterDlfList)
                .map(newsListEntity -> cacheDlfEntity(language,newsListEntity))
                .onErrorResumeNext(GetDyListApi::fallbackEntity)
                ;

        //加载订阅新闻列表
        Observable<List<NewsListEntity>> newsListObservable = service.getDyNewsList(1, "20", specify, collection, cns_slide, cns_column, classify,language)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new ResultFilter<List<NewsListEntity>>())
                .map(this::deduplicateList)
                .map(newsListEntity -> cacheNewsList(language, newsListEntity));

        //把读瞪瞪加入到新闻列表中
        Observable.zip(dlfObservable,newsListObservable,GetDyListApi::insertDlfEntry)
                .compose(((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<NewsListEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<NewsListEntity> newsListEntities) {
                        // zip calls this only after both requests have produced a value. Since the
                        // dlf branch recovers from its errors, only a failure in the news list
                        // request, its filter or its caching reaches onError.
                        deliver(newsListEntities);
                    }

                    public void deliver(List<NewsListEntity> newsListEntities){
                        callBack.onSuccess(newsListEntities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With no callback, errors are dropped.
                        if (callBack == null) return;
                        if (e instanceof ApiException){
                            callBack.onError((ApiException) e);
                        } else {
                            callBack.onError(FactoryException.toApiException(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Tags the entity with classify "zddlf" and keeps only dlf items whose cname matches no
     * subscribed channel, in their original order. For example, items a, b, c with b subscribed
     * leave a, c. With no subscriptions, or a null or empty dlf list, only the classify changes.
     * If every item is already subscribed, it throws HttpTimeException(NO_DATA), which
     * onErrorResumeNext in fetchMergedDyList turns into the fallback entity.
     */
    private static NewsListEntity filterDlfList(NewsListEntity dlfEntity) throws Exception {
        dlfEntity.setClassify("zddlf");
        List<SubscribeEntity> subscribedEntities = SubscribeDataManager.getInstance().getSubscribedList();
        int entityCount = subscribedEntities.size();
        if (entityCount > 0) {
            List<NewsListEntity> dlfList= dlfEntity.getDlfList();
            if (dlfList == null || dlfList.size() <= 0) {//没有可用的读瞪瞪
            } else {
                int dlfCount = dlfList.size();
                List<NewsListEntity> unSubscribedDlfList = new ArrayList<>();
                for (int i = 0; i < dlfCount ; i++){
                    NewsListEntity dlfItemEntity = dlfList.get(i);
                    String cname = dlfItemEntity.getCname();
                    boolean isUnsubscribed = true;
                    for (int j=0; j < entityCount; j ++){
                        SubscribeEntity subscribedEntity = subscribedEntities.get(j);
                        if(cname.equals(subscribedEntity.getCname())) {//已订阅
                            isUnsubscribed = false;
                            break;
                        }
                    }
                    if (isUnsubscribed) {//未订阅
                        unSubscribedDlfList.add(dlfItemEntity);
                    }
                }
                if (unSubscribedDlfList.size() <= 0){
                    throw new HttpTimeException(HttpTimeException.NO_DATA);
                }
                dlfEntity.setDlfList(unSubscribedDlfList);
            }
            return dlfEntity;
        } else {//没有订阅
            return dlfEntity;
        }
    }

    /**
     * Saves the filtered entity as JSON under the dlf key for this language. It runs only after
     * filtering succeeds, and the fallback is added after this step, so a fallback entity is not
     * cached here.
     */
    private NewsListEntity cacheDlfEntity(String language,NewsListEntity entity){
        //本地缓存
        NetCacheManager.getInstance().save(new NetCacheEntity(String.format(dlfInSubscribeUrl, language),0L,new Gson().toJson(entity)));
        return entity;
    }

    /**
     * Used by onErrorResumeNext, so any failure in the dlf chain yields one empty NewsListEntity
     * and the zip can still emit.
     */
    private static ObservableSource fallbackEntity(Throwable throwable){
        return Observable.just(new NewsListEntity());
    }

    /**
     * The second list is empty, so nothing is skipped as a duplicate; see dedupeNewsList for what
     * is dropped.
     */
    private List deduplicateList(List<NewsListEntity> resultList) throws Exception {
        List<NewsListEntity> tempList = new ArrayList<>();
        return dedupeNewsList(resultList, tempList);
    }

    /**
     * Caches the filtered page before zip runs, so the stored list does not include the dlf
     * entity; loadCachedDyList adds it back from its own cache entry.
     */
    private List cacheNewsList(String language, List newsListEntity){
        //本地缓存
        NetCacheManager.getInstance().save(new NetCacheEntity(String.format(subscribeNewsListUrl, language),0L,new Gson().toJson(newsListEntity)));
        return newsListEntity;
    }

    /**
     * Inserts the dlf entity only when its classify is non-empty, which filterDlfList guarantees
     * by setting "zddlf". With more than five news items it goes to index 5: 20 items become 21
     * with the dlf entity sixth. With five or fewer it is appended. The news list is changed in
     * place and returned.
     */
    private static List<NewsListEntity> insertDlfEntry(NewsListEntity dlfEntity, List<NewsListEntity> newsListEntities) {
        if (!TextUtils.isEmpty(dlfEntity.getClassify())) {
            if (newsListEntities.size() > 5) {
                newsListEntities.add(5, dlfEntity);
            } else {
                newsListEntities.add(dlfEntity);
            }
        }
        return newsListEntities;
    }

    /**
     * Uses the same dlf request and subscription filter as fetchMergedDyList, but passes docid as
     * the request argument and has no fallback. A fully subscribed list therefore reaches the
     * callback as an error, and nothing binds this chain to an activity lifecycle.
     */
    @SuppressLint("CheckResult")
    public void loadNewsDetail(String docid, CallBack<NewsListEntity> callBack) {
        service.getSiteDlf(docid)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new ResultFilter<NewsListEntity>())
                .map(GetDyListApi::filterDlfEntity)
                .map(newsListEntity -> cacheNewsEntity(docid,newsListEntity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::onSuccess, throwable -> dispatchNewsError(callBack,throwable));
    }

    //检查是否有订阅的读瞪瞪信息，如果有，过滤掉
    private static NewsListEntity filterDlfEntity(NewsListEntity dlfEntity) throws Exception {
        dlfEntity.setClassify("zddlf");
        List<SubscribeEntity> subscribedEntities = SubscribeDataManager.getInstance().getSubscribedList();
        int entityCount = subscribedEntities.size();

        if (entityCount > 0) {//有订阅
            List<NewsListEntity> dlfList = dlfEntity.getDlfList();
            if (dlfList == null || dlfList.size() <= 0) {//没有可用的读瞪瞪
            } else {
                int dlfCount = dlfList.size();

                List<NewsListEntity> unSubscribedDlfList = new ArrayList<>();
                unSubscribedDlfList.addAll(dlfList);

                for (int i = 0; i < dlfCount; i++) {
                    for (int j = 0; j < entityCount; j++) {
                        if (dlfList.get(i).getCname().equals(subscribedEntities.get(j).getCname())) {//已经订阅了
                            unSubscribedDlfList.remove(dlfList.get(i));
                        }
                    }
                }

                if (unSubscribedDlfList.size() <= 0) {
                    throw new HttpTimeException(HttpTimeException.NO_DATA);
                }
                dlfEntity.setDlfList(unSubscribedDlfList);
            }
            return dlfEntity;
        } else {//没有订阅
            return dlfEntity;
        }
    }

    /**
     * Stores the entity under the dlf key template filled with docid instead of a language.
     */
    private NewsListEntity cacheNewsEntity(String docid, NewsListEntity newsListEntity){
        //本地缓存
        NetCacheManager.getInstance().save(new NetCacheEntity(String.format(dlfInSubscribeUrl, docid),0L,new Gson().toJson(newsListEntity)));
        return newsListEntity;
    }

    private static void dispatchNewsError(CallBack callBack, Throwable throwable) throws Exception {
        if (throwable instanceof ApiException){
            callBack.onError((ApiException) throwable);
        } else {
            callBack.onError(FactoryException.toApiException(throwable));
        }
    }

    /**
     * The context must be an RxAppCompatActivity, or the cast throws ClassCastException. Pages
     * fetched here are not cached. They go through the same classify filter as page 1.
     */
    @SuppressLint("CheckResult")
    public void fetchNewsListPage(int pageNumber,String[] specify, String[] collection, String[] cns_slide,
                                  String[] cns_column,String[] classify, CallBack<List<NewsListEntity>> callBack) {
        // The language is read at call time, so each page follows the locale current when it is
        // requested.
        String language = LocaleUtils.getLanguage();
        /**
         *
         * @param pageNumber  页数
         * @param rowCount    每页多少数据
         * @param specify     指定栏目（多选）
         * @param collection  原和合集该在一起的标识（单选）
         * @param cns_slide   头条滚动习惯编码
         * @param cns_column  原cns_column栏目专栏分类
         * @param classify    栏目分类（多选）
         */
        service.getDyNewsList(pageNumber, "20", specify, collection, cns_slide, cns_column, classify,language)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY))
                .map(new ResultFilter<List<NewsListEntity>>())
                .map(this::normalizeList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback-> callBack.onSuccess(callback), throwable -> dispatchListError(callBack,throwable));
    }

    /**
     * Passes an empty exclusion list, so dedupeNewsList only drops entries whose classify is null
     * or empty.
     */
    private List normalizeList(List<NewsListEntity> resultList) throws Exception {
        List<NewsListEntity> tempList = new ArrayList<>();
        return dedupeNewsList(resultList, tempList);
    }

    private static void dispatchListError(CallBack callBack, Throwable throwable) throws Exception {
        if (throwable instanceof ApiException){
            callBack.onError((ApiException) throwable);
        } else {
            callBack.onError(FactoryException.toApiException(throwable));
        }
    }

    @SuppressLint("CheckResult")
    public void loadCachedDyList(CallBack<List<NewsListEntity>> callBack){
        String language = LocaleUtils.getLanguage();
        // just(0) only starts the chain on the io thread; its value is ignored. The news list
        // cache is required: if it is missing or its JSON is empty, HttpTimeException(NO_DATA)
        // reaches the callback through FactoryException. The dlf cache is optional.
        Observable.just(0)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Function<Integer, List<NewsListEntity>>() {
                    @Override
                    public List<NewsListEntity> apply(Integer integer) throws Exception {
                       NetCacheEntity cacheEntity = NetCacheManager.getInstance().get(String.format(subscribeNewsListUrl,language));
                        if(cacheEntity == null ||  StringUtil.isEmpty(cacheEntity.getJson())) {
                            throw new HttpTimeException(HttpTimeException.NO_DATA);
                        } else {
                            String json = cacheEntity.getJson();
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<NewsListEntity>>() {
                            }.getType();
                            List<NewsListEntity> newsList = gson.fromJson(json, type);
                            return newsList;
                        }
                    }
                }).map(new Function<List<NewsListEntity>, List<NewsListEntity>>() {
            @Override
            public List<NewsListEntity> apply(List<NewsListEntity> newsListEntities) throws Exception {
                NetCacheEntity cacheEntity = NetCacheManager.getInstance().get(String.format(dlfInSubscribeUrl,language));
                if(cacheEntity == null || StringUtil.isEmpty(cacheEntity.getJson())) {
                } else {
                    String json = cacheEntity.getJson();
                    Gson gson = new Gson();
                    NewsListEntity listEntity = gson.fromJson(json, NewsListEntity.class);
                    // The cached dlf entity goes in by the same index-5 rule as insertDlfEntry,
                    // but without its classify check; with no dlf cache the list is returned as it
                    // is.
                    if (newsListEntities.size() > 5) {
                        newsListEntities.add(5, listEntity);
                    } else {
                        newsListEntities.add(listEntity);
                    }
                }
                return newsListEntities;
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsListEntities-> dispatchList(callBack,newsListEntities), throwable-> dispatchCacheError(callBack,throwable));
    }

    private static void dispatchList(CallBack callBack,  List news) throws Exception {
        callBack.onSuccess(news);
    }

    private static void dispatchCacheError(CallBack callBack,Throwable throwable) throws Exception {
        if (throwable instanceof ApiException){
            callBack.onError((ApiException) throwable);
        } else {
            callBack.onError(FactoryException.toApiException(throwable));
        }
    }

    /**
     * Runs synchronously on the calling thread, unlike loadCachedDyList. A missing entry or empty
     * JSON is reported as an ApiException wrapping HttpTimeException(NO_DATA).
     */
    public void loadCachedDlf(CallBack<NewsListEntity> callBack) {
        String language = LocaleUtils.getLanguage();
        NetCacheEntity cacheEntity = NetCacheManager.getInstance().get(String.format(dlfInSubscribeUrl,language));
        if(cacheEntity == null || StringUtil.isEmpty(cacheEntity.getJson())) {
            callBack.onError(new ApiException(new HttpTimeException(HttpTimeException.NO_DATA)));
        } else {
            String json = cacheEntity.getJson();
            Gson gson = new Gson();
            NewsListEntity listEntity = gson.fromJson(json, NewsListEntity.class);
            callBack.onSuccess(listEntity);
        }
    }

    /**
     * Refills resultList in place and returns the same instance. Entries found in
     * newsListEntities, or with a null or empty classify, are dropped. The rest keep their
     * original order.
     */
    private List<NewsListEntity> dedupeNewsList(List<NewsListEntity> resultList, List<NewsListEntity> newsListEntities) {
        ArrayList<NewsListEntity> tempList = new ArrayList<>();
        tempList.addAll(resultList);
        resultList.clear();
        for (NewsListEntity dlfEntity : tempList) {
            if (newsListEntities!=null && newsListEntities.contains(dlfEntity)) continue;

            // Example: entries with classify "a", null, "" and "b" leave only the first and the
            // last.
            if (dlfEntity.getClassify() != null) {
                if (!TextUtils.isEmpty(dlfEntity.getClassify())) {
                    resultList.add(dlfEntity);
                }
            }
        }
        return resultList;
    }

    public interface GetDyListCallback {
        void onDlfLoaded(@Nullable NewsListEntity dlfEntity);

        void onNewsListLoaded(@Nullable List<NewsListEntity> newsListEntities);

        void onError(ApiException throwable);
    }
}
