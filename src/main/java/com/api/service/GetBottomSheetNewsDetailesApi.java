/*
 * Loads a news article's detail and its read count in parallel and delivers each to a three-method
 * listener on the main thread. The detail comes first from NewsContentCacheManager, under a key
 * built from contentUrlTemplate. Only on a cache miss does it come from the network, and that
 * result is written back under the same key. The read count always comes from the network, and a
 * failure is replaced by an empty entity. The subscription is bound to the hosting activity and
 * ends on its DESTROY event. The nested entity classes each hold one list for a response shape.
 */
package com.api.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.api.ResultFilter;
import com.api.entity.CommentEntity;
import com.api.entity.ContentReadCountEntity;
import com.api.entity.NewsContentEntity;
import com.api.entity.NewsListEntity;
import com.api.entity.VideoSetEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.calbedor.bj.zxs.db.NewsContentCacheManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * GetBottomSheetNewsDetailesApi
 * @Description:新闻详情底部展示相关新闻接口类
 */
public class GetBottomSheetNewsDetailesApi extends BaseApi {
    /**
     * Positional format used for both the cache read and the cache write: 1 is newsId, 2 classify,
     * 3 language, and 4 is "yes" or "no" from isOffsetDocument. Both sites pass the same four
     * values, so a saved entry is found again.
     */
    private String contentUrlTemplate = "newsContent?dtp=7&id=%1$sd&classify=%2$s&language=%3$s&isEcns=%4$s";

    public GetBottomSheetNewsDetailesApi(Context mContext) {
        super(mContext);
    }

    /**
     * 加载完毕后交回的信息
     */
    public interface GetNewsDetailCallback {
        /**
         * 出现异常
         * @param apiException 异常
         */
        void onError2(ApiException apiException);

        /**
         * 新闻详情加载完成
         */
        void onContentLoaded(NewsContentEntity newsDetail);

        /**
         * 阅读数加载完成
         */
        void onReadCountLoaded(ContentReadCountEntity readCount);
    }

    /**
     * 读取新闻详情及阅读数，详情优先取缓存
     * @param newsId 新闻Id
     * @param isOffsetDocument 对应 isEcns 参数
     * @param classify 分类
     * @param language 语言
     * @param cacheTag 缓存标记
     * @param listener 回调
     */
    @SuppressLint("CheckResult")
    public void loadNewsDetail(final String newsId, boolean isOffsetDocument, String classify, final String language, final String cacheTag, final GetNewsDetailCallback listener) {
        // Collects the two independent streams that are merged below; the element type is left
        // open because they emit different entities.
        List<ObservableSource<?>> sources = new ArrayList<>();
        Observable<NewsContentEntity> contentObservable = Observable.create(new ObservableOnSubscribe<NewsContentEntity>() {
            @Override
            public void subscribe(ObservableEmitter<NewsContentEntity> emitter) throws Exception {
                // Reads the cache on an io thread, set by the subscribeOn at the concat below.
                String jsonStr = NewsContentCacheManager.getInstance().getCache(String.format(GetBottomSheetNewsDetailesApi.this.contentUrlTemplate, newsId, classify, language, isOffsetDocument ? "yes" : "no"), cacheTag);
                if (!TextUtils.isEmpty(jsonStr)) {
                    try {
                        NewsContentEntity cacheData = new Gson().fromJson(jsonStr, NewsContentEntity.class);
                        // An empty or unparsable cache entry completes without emitting, which
                        // lets the concat below fall through to the network. A parsed entry is
                        // emitted without completing, and firstElement ends the stream after it.
                        if (cacheData == null) {
                            emitter.onComplete();
                        } else {
                            emitter.onNext(cacheData);
                        }
                    } catch (Exception e) {
                        emitter.onComplete();
                    }
                } else {
                    emitter.onComplete();
                }
            }
        });
        // Picks one of four endpoints. A classify of "pictures" or "pic" selects the picture
        // endpoints, and any other value the news endpoints. isOffsetDocument selects the Ecns
        // variant, which takes no language.
        Observable<NewsContentEntity> netContentObservable = ("pictures".equals(classify) || "pic".equals(classify)
                ? (isOffsetDocument ? apiService.getEcnsPictureContent(newsId) : apiService.getPictureContent(newsId, language))
                : (isOffsetDocument ? apiService.getEcnsContent(newsId) : apiService.getNewsContent(newsId, language)))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new ResultFilter<NewsContentEntity>())
                .map(new Function<NewsContentEntity, NewsContentEntity>() {
                    @Override
                    public NewsContentEntity apply(NewsContentEntity newsContentEntity) throws Exception {
                        // Runs only for values that ResultFilter lets through. It stores the
                        // entity as Gson JSON under the same key the cache read uses, then passes
                        // it on unchanged.
                        NewsContentCacheManager.getInstance().saveCache(String.format(GetBottomSheetNewsDetailesApi.this.contentUrlTemplate, newsId, classify, language, isOffsetDocument ? "yes" : "no"), cacheTag, new Gson().toJson(newsContentEntity));
                        return newsContentEntity;
                    }
                });
        // concat subscribes to the network only after the cache stream completes empty.
        // firstElement takes whichever emits first, so a cache hit never triggers a request. A
        // network error here reaches onError.
        sources.add(Observable.concat(contentObservable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()), netContentObservable).firstElement().toObservable());
        // The read count uses the same endpoint for every classify and ignores isOffsetDocument.
        Observable<ContentReadCountEntity> readCountObservable = this.apiService.getReadCount(newsId, classify, language)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new ResultFilter<ContentReadCountEntity>())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ContentReadCountEntity>>() {
                    @Override
                    public ObservableSource<ContentReadCountEntity> apply(Throwable throwable) throws Exception {
                        // A failed read count becomes an empty ContentReadCountEntity, so it never
                        // fails the merge and the listener still gets onReadCountLoaded.
                        return Observable.just(new ContentReadCountEntity());
                    }
                });
        sources.add(readCountObservable);
        // context must be an RxAppCompatActivity, or this cast throws a ClassCastException. The
        // chain is tied to the activity's DESTROY event.
        Observable.merge(sources).compose(((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // Items arrive in whichever order the two sources finish, so dispatch is by
                    // runtime type rather than by position.
                    @Override
                    public void onNext(Object o) {
                        if (listener != null) {
                            if (o instanceof NewsContentEntity) {
                                listener.onContentLoaded((NewsContentEntity) o);
                            } else if (o instanceof ContentReadCountEntity) {
                                listener.onReadCountLoaded((ContentReadCountEntity) o);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            // Errors that are not already an ApiException are converted with
                            // FactoryException.toApiException, so the listener sees a single error
                            // type.
                            if (e instanceof ApiException) {
                                listener.onError2((ApiException) e);
                            } else {
                                listener.onError2(FactoryException.toApiException(e));
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * 返回数据类：推荐新闻列表
     */
    private class RecommondListEntity {
        private List<NewsListEntity> recommendList;

        public List<NewsListEntity> getRecommendList() {
            return recommendList;
        }

        public void setRecommendList(List<NewsListEntity> recommendList) {
            this.recommendList = recommendList;
        }
    }

    /**
     * 返回数据类：视频列表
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
     * 返回数据类：编辑精选列表
     */
    private class EditorPicksEntity {
        private List<NewsListEntity> editorPicks;

        public List<NewsListEntity> getEditorPicks() {
            return editorPicks;
        }

        public void setEditorPicks(List<NewsListEntity> editorPicks) {
            this.editorPicks = editorPicks;
        }
    }

    /**
     * 返回数据类：评论列表
     */
    private class CommentListEntity {
        private List<CommentEntity> comments;

        public List<CommentEntity> getComments() {
            return comments;
        }

        public void setComments(List<CommentEntity> comments) {
            this.comments = comments;
        }
    }

}
