/*
 * Builds the search home screen from four independent requests: hot words, the dlf block, the "tj"
 * user news list and hot news. The four are merged into one stream. Each list result is wrapped in
 * a private holder class so onNext can tell the sources apart by type. Each source swaps an error
 * for an empty result, so one failing request still yields a callback for that part. Results reach
 * the callback on the main thread in completion order, and the chain is bound to the activity's
 * DESTROY event.
 */
package com.api.service;

import android.content.Context;

import androidx.annotation.Nullable;

import com.api.ResultFilter;
import com.api.entity.DlfInSearchEntity;
import com.api.entity.HotWordsEntity;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.utils.LocaleUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GetSearchHomeListApi extends BaseApi {
    public GetSearchHomeListApi(Context context) {
        super(context);
    }

    /**
     * The context must be an RxAppCompatActivity because of the cast below.
     */
    public void loadSearchHome(final GetSearchHomeCallback callback){
        String lang = LocaleUtils.getLanguage();
        List<Observable<?>> list = new ArrayList<>();
        // Raw Observable types and Function casts let the four sources emit different types into
        // one merged stream.
        Observable hotWordsObservable = service.getHotWords(lang)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new ResultFilter())
                .map(o -> wrapHotWords(o))
                .onErrorResumeNext((Function) this::emptyHotWords);
        Observable dlfInSearchObservable = service.getDlfInSearch(lang)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new ResultFilter())
                .onErrorResumeNext((Function) GetSearchHomeListApi::emptyDlfInSearch);
        Observable tjListObservable = service.getUserNewsList("tj",lang,AppConstant.LIST_PARAM)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new ResultFilter())
                .map(o -> wrapTjList(o))
                .onErrorResumeNext((Function) this::emptyTjList);
        Observable hotNewsListObservable = service.getHotNewsList(lang)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new ResultFilter())
                .map(o -> wrapHotNews(o))
                .onErrorResumeNext((Function) GetSearchHomeListApi::cacheResult);
        list.add(hotWordsObservable);
        list.add(dlfInSearchObservable);
        list.add(tjListObservable);
        list.add(hotNewsListObservable);
        // merge subscribes to all four sources at once, so emissions follow network completion
        // rather than list order.
        Observable.merge(list)
                .compose(((RxAppCompatActivity)context).bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        if (callback != null) {
                            // Dispatch is by runtime type. A hot words, tj or hot news holder from
                            // a fallback carries null items, which the @Nullable parameters allow.
                            if (o instanceof DlfInSearchEntity) {
                                callback.onDlfInSearch((DlfInSearchEntity) o);
                            } else if (o instanceof SearchHotWordsEntity) {
                                callback.onHotWords(((SearchHotWordsEntity) o).getItems());
                            } else if (o instanceof SearchTjListEntity) {
                                callback.onTjList(((SearchTjListEntity) o).getItems());
                            } else if (o instanceof HotNewsListEntity) {
                                callback.onHotNews(((HotNewsListEntity) o).getItems());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public interface GetSearchHomeCallback {

        void onError(ApiException ex);

        void onHotWords(@Nullable List<HotWordsEntity> list);

        void onTjList(@Nullable List<NewsListEntity> list);

        void onHotNews(@Nullable List<NewsListEntity> list);

        void onDlfInSearch(DlfInSearchEntity dlfInSearchEntity);
    }

    /**
     * Marks the hot news list so onNext can route it to onHotNews.
     */
    private static class HotNewsListEntity {
        private List<NewsListEntity> items;

        public List<NewsListEntity> getItems() {
            return items;
        }

        public void setItems(List<NewsListEntity> items) {
            this.items = items;
        }
    }

    private Object wrapHotNews(Object o) throws Exception {
        HotNewsListEntity entity = new HotNewsListEntity();
        // This is an unchecked cast that relies on ResultFilter emitting a List of news entries
        // for this request.
        entity.setItems((List<NewsListEntity>) o);

        return entity;
    }

    /**
     * The holder is left with null items, so onHotNews receives null.
     */
    private static Object cacheResult(Object o) throws Exception {
        // Returning an Observable here replaces the failed source with a single emission followed
        // by completion.
        return Observable.just(new HotNewsListEntity());
    }

    private class SearchTjListEntity {
        private List<NewsListEntity> items;

        public List<NewsListEntity> getItems() {
            return items;
        }

        public void setItems(List<NewsListEntity> items) {
            this.items = items;
        }
    }

    private Object wrapTjList(Object o) throws Exception {
        SearchTjListEntity tjListEntity = new SearchTjListEntity();
        // This is an unchecked cast that relies on ResultFilter emitting a List of news entries
        // for the tj request.
        tjListEntity.setItems((List<NewsListEntity>) o);

        return tjListEntity;
    }

    private Object emptyTjList(Object o) throws Exception {
        // The fallback holder has null items, so onTjList receives null when the tj request fails.
        return Observable.just(new SearchTjListEntity());
    }

    private static Object emptyDlfInSearch(Object o) throws Exception{
        return Observable.just(new DlfInSearchEntity());
    }

    private class SearchHotWordsEntity {
        private List<HotWordsEntity> items;

        public List<HotWordsEntity> getItems() {
            return items;
        }

        public void setItems(List<HotWordsEntity> items) {
            this.items = items;
        }
    }

    private Object wrapHotWords(Object o) throws Exception {
        SearchHotWordsEntity hotWordsEntity = new SearchHotWordsEntity();
        // This is an unchecked cast that relies on ResultFilter emitting a List of hot words.
        hotWordsEntity.setItems((List<HotWordsEntity>) o);

        return hotWordsEntity;
    }

    private Object emptyHotWords(Object o) throws Exception {
        return Observable.just(new SearchHotWordsEntity());
    }
}
