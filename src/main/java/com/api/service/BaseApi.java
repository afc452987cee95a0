/*
 * Base class for the API wrappers. Each instance holds the RetrofitService and per-request options
 * (caching, cache key and loading visibility), which are set through chainable setters. subscribe
 * is the common path: it runs a BaseEntity observable on io, unwraps it through ResultFilter and
 * hands the value to the CallBack on the main thread. If caching is on, it then stores the value's
 * JSON in NetCacheManager under the cache key, and it turns any failure into an ApiException for
 * onError. loadCache reads such an entry back, and processEntity flattens grouped feed entities
 * into a flat item list.
 */
package com.api.service;

import android.annotation.SuppressLint;
import android.content.Context;

import com.api.CacheCallback;
import com.api.CallBack;
import com.api.HttpCallback;
import com.api.ResultFilter;
import com.api.entity.BaseEntity;
import com.api.entity.NetCacheEntity;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.exception.HttpTimeException;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.calbedor.bj.zxs.db.NetCacheManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.annotation.Nullable;

/**
 * BaseApi，封装基本方法
 */
@NBSInstrumented
public abstract class BaseApi {
    public RetrofitService service;
    /** The same service, under the names some wrappers use. */
    protected RetrofitService apiService;
    protected RetrofitService mRetrofitService;
    protected Context context;
    /**
     * Off by default; when on, subscribe saves each successful result under cacheKey.
     */
    private boolean cacheEnabled = false;
    private boolean autoRefresh = true;
    /**
     * Null until setCacheKey; subscribe reads it when a result arrives, not when subscribe is
     * called.
     */
    private String cacheKey;
    private boolean loadVisible = true;

    public BaseApi(Context context) {
        // Each wrapper takes its service from RetrofitHelper.getInstance() when it is constructed.
        service = RetrofitHelper.getInstance().getService();
        apiService = service;
        mRetrofitService = service;
        this.context = context;
    }

    /**
     * The setters return this so they can chain, e.g. new
     * X(ctx).setCacheEnabled(true).setCacheKey(k).
     */
    public BaseApi setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    /** Whether the caller shows a loading state while this request runs. */
    public BaseApi setLoadVisiable(boolean loadVisible) {
        this.loadVisible = loadVisible;
        return this;
    }

    public boolean isLoadVisible() {
        return loadVisible;
    }

    public BaseApi setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    /**
     * callBack may be null: the request still runs and caching still happens, but the result and
     * any error are dropped.
     */
    @SuppressLint("CheckResult")
    protected <T> void subscribe(Observable<BaseEntity<T>> ob, @Nullable CallBack callBack) {
        Observable observable = ob;
        // Binding to DESTROY disposes the chain when the activity is destroyed, so no callback
        // runs after that. Any other context gets no lifecycle binding and runs to completion.
        if (context instanceof RxAppCompatActivity) {
            observable = observable.compose(((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
        }
        // The upstream call runs on io and is disposed on io, which keeps network work off the
        // main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new ResultFilter())
                .observeOn(AndroidSchedulers.mainThread())
                .map((Function<T, Object>) t -> {
                    // onSuccess runs before the cache step. If it throws, the map fails, caching
                    // is skipped and the error consumer below calls onError instead.
                    if (callBack != null) {
                        callBack.onSuccess(t);
                    }
                    return t;
                })
                .observeOn(Schedulers.io())
                .map((Function<T, Object>) t -> {
                    // This step runs back on io after the callback. The object serialized is the
                    // same one onSuccess received, so any changes the callback made to it are what
                    // gets cached.
                    if (isCacheEnabled()) {
                        Gson gson = new Gson();
                        NetCacheManager.getInstance().saveCache(
                                new NetCacheEntity(getCacheKey(),
                                        0L, gson.toJson(t)));
                    }

                    // The empty consumer discards this value; only the side effects above matter.
                    return 0;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Functions.emptyConsumer(), new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) {
                        if (callBack == null) return;
                        // ApiExceptions pass through unchanged and any other throwable goes
                        // through FactoryException.toApiException, so callers only ever receive
                        // ApiException.
                        if (throwable instanceof ApiException) {
                            ApiException apiException =
                                    (ApiException) throwable;
                            callBack.onError(apiException);
                        } else {
                            callBack.onError(FactoryException.toApiException(throwable));
                        }
                    }
                });

    }

    /**
     * subscribe for the wrappers that take an HttpCallback: the same filtering, threading and
     * error conversion.
     */
    protected <T> void request(Observable<BaseEntity<T>> ob, @Nullable final HttpCallback<T> callback) {
        // A null HttpCallback becomes a null CallBack, which subscribe runs without delivering
        // anything.
        subscribe(ob, callback == null ? null : new CallBack<T>() {
            @Override
            public void onSuccess(T t) {
                callback.onSuccess(t);
            }

            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Reads what subscribe cached under key (the JSON of the filtered value) as a clazz, off the
     * main thread: the callback gets it (onSuccess) or an error with code 6 when nothing usable is
     * cached, and then onStart, where callers start the network request.
     */
    @SuppressLint("CheckResult")
    protected <T> void loadCache(final CacheCallback<T> callback, final Class<T> clazz, final String key) {
        // fromCallable defers the lookup until subscription, which subscribeOn places on io.
        Observable.fromCallable(() -> {
            NetCacheEntity cache = NetCacheManager.getInstance().getCache(key);
            String json = cache == null ? null : cache.getJson();
            T value = json == null ? null : new Gson().fromJson(json, clazz);
            // Throwing is required here because RxJava 2 rejects null values. A missing entry,
            // null JSON and a null parse result all end at this branch.
            if (value == null) {
                throw new ApiException(new HttpTimeException(HttpTimeException.NO_DATA), FactoryException.NO_DATA, "");
            }
            return value;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    callback.onSuccess(value);
                    callback.onStart();
                }, throwable -> {
                    // Other failures, such as a Gson syntax error or a failing cache read, are
                    // wrapped with the same NO_DATA code, so callers handle every unusable cache
                    // the same way.
                    callback.onError(throwable instanceof ApiException ? (ApiException) throwable
                            : new ApiException(throwable, FactoryException.NO_DATA, ""));
                    callback.onStart();
                });
    }

    /**
     * Passes a null search text, so entities that reach the fallthrough branches get a null
     * searchTxt.
     */
    protected void processEntity(List<NewsListEntity> itemList, NewsListEntity entity) {
        processEntity(itemList, entity, null);
    }

    /**
     * Appends one server entity to itemList, expanding zydlf and rddlf groups into display items
     * chosen by dlfType. The originals are mutated in place, since classify, showType and
     * searchTxt are set on them. Example: a zydlf entity with dlfType general and three children
     * appends five items: the header, the three children and the footer.
     */
    protected void processEntity(List<NewsListEntity> itemList, NewsListEntity entity, @Nullable String searchText) {
        // A zydlf entity whose dlfType is neither general nor transverse appends nothing.
        if ("zydlf".equals(entity.getClassify())) {
            if ("general".equals(entity.getDlfType())) {//判断接口返回的类型确认是不是通用型
                NewsListEntity titleEntity = new NewsListEntity();
                titleEntity.setClassify("dlfheader");
                titleEntity.setDlfTitle(entity.getDlfTitle());
                titleEntity.setPubtime(entity.getPubtime());
                titleEntity.setDlfLogo(entity.getDlfLogo());
                titleEntity.setDlfLogoTxt(entity.getDlfLogoTxt());
                titleEntity.setDlfTitleImg(entity.getDlfTitleImg());
                titleEntity.setDlfTitleImgRatio(entity.getDlfTitleImgRatio());
                titleEntity.setDlfShowTitle(entity.getDlfShowTitle());
                titleEntity.setId(entity.getId());
                // The header records how many children follow; a null dlfList counts as 0, and no
                // children are then added below.
                titleEntity.setDlfItemCount(entity.getDlfList() == null ? 0 : entity.getDlfList().size());
                itemList.add(titleEntity);//dlfTitle

                List<NewsListEntity> zyDlfList = entity.getDlfList();
                // The children are added as the same objects, after those classified zy are given
                // showType mVZy.
                if (zyDlfList != null && zyDlfList.size() > 0) {
                    for (int k = 0, size = zyDlfList.size(); k < size; k++) {
                        NewsListEntity zy = zyDlfList.get(k);
                        if ("zy".equals(zy.getClassify())) {
                            zy.setShowType("mVZy");
                        }
                    }
                    itemList.addAll(zyDlfList);//dlfList
                }

                NewsListEntity bottomEntity = new NewsListEntity();
                bottomEntity.setClassify("dlffooter");
                bottomEntity.setId(entity.getId());
                bottomEntity.setTitle(entity.getTitle());
                bottomEntity.setDlfLinkHotNewsTopic(entity.getDlfLinkHotNewsTopic());
                bottomEntity.setDlfLinkType(entity.getDlfLinkType());
                bottomEntity.setDlfLinkTopic(entity.getDlfLinkTopic());
                bottomEntity.setDlfLinkSearch(entity.getDlfLinkSearch());
                bottomEntity.setDlfLinkChannel(entity.getDlfLinkChannel());
                bottomEntity.setDlfShowMore(entity.getDlfShowMore());
                bottomEntity.setDlfTitle(entity.getDlfTitle());
                itemList.add(bottomEntity);//dlffooter
            } else if ("transverse".equals(entity.getDlfType())) {//判断接口返回的类型确认是不是横版轮播型
                // A transverse group becomes one horizontalList item that holds the child list
                // itself, so the children are not added individually.
                NewsListEntity dlfListEnity = new NewsListEntity();
                List<NewsListEntity> dlfListList = entity.getDlfList();
                dlfListEnity.setPubtime(entity.getPubtime());
                dlfListEnity.setDlfLogo(entity.getDlfLogo());
                dlfListEnity.setDlfLogoTxt(entity.getDlfLogoTxt());
                dlfListEnity.setDlfHorizontalList(dlfListList);
                dlfListEnity.setClassify("horizontalList");
                dlfListEnity.setId(entity.getId());
                dlfListEnity.setTitle(entity.getTitle());
                dlfListEnity.setDlfTitle(entity.getDlfTitle());
                dlfListEnity.setDlfShowMore(entity.getDlfShowMore());
                itemList.add(dlfListEnity);//horizontalList
            }
        } else if ("rddlf".equals(entity.getClassify())) {
            // Same header, children and footer layout as the zydlf general case, but this header
            // also copies the link fields.
            if ("general".equals(entity.getDlfType())) {//判断接口返回的类型确认是不是通用型
                NewsListEntity titleEntity = new NewsListEntity();
                titleEntity.setClassify("dlfheader");
                titleEntity.setDlfTitle(entity.getDlfTitle());
                titleEntity.setPubtime(entity.getPubtime());
                titleEntity.setDlfLogo(entity.getDlfLogo());
                titleEntity.setDlfLogoTxt(entity.getDlfLogoTxt());
                titleEntity.setDlfTitleImg(entity.getDlfTitleImg());
                titleEntity.setDlfTitleImgRatio(entity.getDlfTitleImgRatio());
                titleEntity.setDlfShowTitle(entity.getDlfShowTitle());
                titleEntity.setDlfLinkType(entity.getDlfLinkType());
                titleEntity.setDlfLinkChannel(entity.getDlfLinkChannel());
                titleEntity.setDlfLinkSearch(entity.getDlfLinkSearch());
                titleEntity.setDlfLinkTopic(entity.getDlfLinkTopic());
                titleEntity.setId(entity.getId());
                titleEntity.setDlfLinkHotNewsTopic(entity.getDlfLinkHotNewsTopic());
                titleEntity.setDlfItemCount(entity.getDlfList() == null ? 0 : entity.getDlfList().size());
                itemList.add(titleEntity);//dlfTitle

                List<NewsListEntity> zyDlfList = entity.getDlfList();
                if (zyDlfList != null && zyDlfList.size() > 0) {
                    for (int k = 0, size = zyDlfList.size(); k < size; k++) {
                        NewsListEntity zy = zyDlfList.get(k);
                        if ("zy".equals(zy.getClassify())) {
                            zy.setShowType("mVZy");
                        }
                    }
                    itemList.addAll(zyDlfList);//dlfList
                }

                NewsListEntity bottomEntity = new NewsListEntity();
                bottomEntity.setClassify("dlffooter");
                bottomEntity.setId(entity.getId());
                bottomEntity.setTitle(entity.getTitle());
                bottomEntity.setDlfLinkHotNewsTopic(entity.getDlfLinkHotNewsTopic());
                bottomEntity.setDlfLinkType(entity.getDlfLinkType());
                bottomEntity.setDlfLinkChannel(entity.getDlfLinkChannel());
                bottomEntity.setDlfLinkSearch(entity.getDlfLinkSearch());
                bottomEntity.setDlfLinkTopic(entity.getDlfLinkTopic());
                bottomEntity.setDlfShowMore(entity.getDlfShowMore());
                bottomEntity.setDlfTitle(entity.getDlfTitle());
                itemList.add(bottomEntity);//dlffooter
            } else if ("transverse".equals(entity.getDlfType())) {//判断接口返回的类型确认是不是横版轮播型
                NewsListEntity dlfListEnity = new NewsListEntity();
                List<NewsListEntity> dlfListList = entity.getDlfList();
                dlfListEnity.setPubtime(entity.getPubtime());
                dlfListEnity.setDlfLogo(entity.getDlfLogo());
                dlfListEnity.setDlfLogoTxt(entity.getDlfLogoTxt());
                dlfListEnity.setDlfLinkType(entity.getDlfLinkType());
                dlfListEnity.setDlfLinkChannel(entity.getDlfLinkChannel());
                dlfListEnity.setDlfLinkSearch(entity.getDlfLinkSearch());
                dlfListEnity.setDlfLinkTopic(entity.getDlfLinkTopic());
                dlfListEnity.setDlfHorizontalList(dlfListList);
                dlfListEnity.setClassify("horizontalList");
                dlfListEnity.setId(entity.getId());
                dlfListEnity.setDlfLinkHotNewsTopic(entity.getDlfLinkHotNewsTopic());
                dlfListEnity.setTitle(entity.getTitle());
                dlfListEnity.setDlfTitle(entity.getDlfTitle());
                dlfListEnity.setDlfBgImg(entity.getDlfBgImg());
                dlfListEnity.setDlfTitleImg(entity.getDlfTitleImg());
                dlfListEnity.setDlfTitleImgRatio(entity.getDlfTitleImgRatio());
                dlfListEnity.setDlfShowTitle(entity.getDlfShowTitle());
                dlfListEnity.setDlfShowMore(entity.getDlfShowMore());
                itemList.add(dlfListEnity);
            } else if ("lbPic".equals(entity.getDlfType())) {//判断接口返回的类型确认是不是轮播组图
                entity.setClassify("lbPic");
                itemList.add(entity);
            } else if ("bigLbPic".equals(entity.getDlfType())) {//判断接口返回的类型确认是不是专题组图
                entity.setClassify("bigLbPic");
                itemList.add(entity);
            } else if ("videoFourTimes".equals(entity.getDlfType())) {//判断接口返回的类型确认是不是轮视频四连拍
                entity.setClassify("videoFourTimes");
                itemList.add(entity);
            } else if ("titlecard".equals(entity.getDlfType())) {//判断接口返回的类型确认是不是标题卡片类型
                entity.setClassify("hotnewszy");
                itemList.add(entity);
            } else {
                entity.setSearchTxt(searchText);
                itemList.add(entity);
            }
        } else {
            entity.setSearchTxt(searchText);
            itemList.add(entity);
        }
    }
}
