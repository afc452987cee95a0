/*
 * Gathers everything an article detail screen needs and delivers it piece by piece to a
 * GetNewsDetailCallback. getNewsDetail builds a list of observables: article content (cache first,
 * then network), read count, a video set for "sp" items, an ad, editor picks and recommendations.
 * concatEager runs them together but emits in list order, and onNext routes each value to a
 * callback method by its runtime type. When content arrives, a separate event request starts and
 * reports through onNewsEvent. Every secondary request turns its error into an empty placeholder
 * entity, so only a content failure reaches onError2.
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
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.db.NewsContentCacheManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("CheckResult")
public class GetEcnsNewsDetailApi extends BaseApi {

  /**
   * Group name given to NewsContentCacheManager on both read and write, so loadFromCache finds
   * what saveToCache stored under the same contentCacheKey.
   */
  private String cacheKey2 = "getEcnsNewsDetail";

    public GetEcnsNewsDetailApi(Context context) {
        super(context);
    }

    /**
     * dId feeds the content, read-count, video-set and recommendation requests, and docID feeds
     * the event, read-count, video-set, ad and editor-pick requests. type picks the picture
     * endpoint for "pictures" or "pic" and adds the video set only for "sp".
     */
    public void getNewsDetail(final String dId, String type, final String docID, String contentCacheKey, final GetNewsDetailCallback callback) {

    List<Observable<?>> datasources = new ArrayList<>();
    // concat subscribes to the network only after the cache source completes. On a cache hit,
    // firstElement takes the cached entity and no content request is made. On a miss, the network
    // result passes through ResultFilter and is written to the cache before it is emitted. The
    // content path has no error fallback, so its failure ends the merged stream.
    Observable<Object> cacheInfo =
            Observable.concat(Observable.create((ObservableOnSubscribe<Object>) emitter -> loadFromCache(contentCacheKey, emitter))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io()),
                    ("pictures".equals(type) || "pic".equals(type) ?
                            service.getEcnsPictureContent(dId) :
                            service.getEcnsContent(dId))
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .map(new ResultFilter<NewsContentEntity>())
                            .map(value -> saveToCache(contentCacheKey, value)))
                    .firstElement()
                    .doOnSuccess((Consumer<Object>) o -> {
                      // Both concat sources yield a NewsContentEntity, which makes this cast hold.
                      // The event request is subscribed on its own, outside the DESTROY binding
                      // below, and its errors are ignored, so onNewsEvent may come after any other
                      // callback or not at all.
                      String eventTopic = ((NewsContentEntity) o).getEventId();
                      service.getEventDetail(eventTopic, docID)
                              .subscribeOn(Schedulers.io())
                              .unsubscribeOn(Schedulers.io())
                              .map(new ResultFilter<NewsEventEntity>())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe((Consumer<NewsEventEntity>) value -> notifyEvent(callback, value), (Throwable th) -> { });
                        })
                    .toObservable();
    datasources.add(cacheInfo);

    // A failed read count becomes an empty ContentReadCountEntity, so onReadCount still fires and
    // the merged stream goes on.
    Observable<ContentReadCountEntity> readCount =
            service.getReadCount(dId, type, docID)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .map(new ResultFilter<ContentReadCountEntity>())
                    .onErrorResumeNext((Throwable th) -> fallbackReadCount(th));
    datasources.add(readCount);

    // For any type other than "sp", no video-set request is made and onVideoList is never called.
    if ("sp".equals(type)) {
      Observable<VideoListEntity> videoList = service.getVideoSetList(dId, docID)
              .subscribeOn(Schedulers.io())
              .unsubscribeOn(Schedulers.io())
              .map(new ResultFilter<>())
              .map(value -> toVideoList(value))
              .onErrorResumeNext((Throwable th) -> fallbackVideoList(th));
      datasources.add(videoList);
    }


    // A failed ad request yields an empty ContentAdEntity, which still reaches onAd.
    Observable<ContentAdEntity> ad =
            service.getContentAd(docID)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .map(new ResultFilter<ContentAdEntity>())
                    .onErrorResumeNext((Throwable th) -> fallbackAd(th));
    datasources.add(ad);


    // Editor picks are always asked for page 1. The list is wrapped in EditorPicksEntity so onNext
    // can tell it apart from recommendations, which are also a List<NewsListEntity>.
    Observable<EditorPicksEntity> editorPick =
            service.getEditorPickNews(docID, 1)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .map(new ResultFilter<>())
                    .map(value -> toEditorPicks(value))
                    .onErrorResumeNext((Throwable th) -> fallbackEditorPicks(th));
      datasources.add(editorPick);

    // Recommendations also send AppConstant.ACCOUNT_NAME, and on failure an empty wrapper with a
    // null list is emitted.
    Observable<RecommondListEntity> recommendList =
        service.getRecommendedNews(dId, type, docID, AppConstant.ACCOUNT_NAME)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .map(new ResultFilter<>())
            .map(value -> toRecommendList(value))
            .onErrorResumeNext((Throwable th) -> fallbackRecommend(th));

    datasources.add(recommendList);


    // context must be an RxAppCompatActivity or this cast throws. The activity's DESTROY event is
    // passed in here. The requests run side by side; results come in list order, content first.
    Observable.concatEager(datasources)
            .compose(((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Object>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onNext(Object value) {
                // With a null callback, values are dropped, but every request still runs and the
                // content cache is still written.
                if (callback == null) {
                  return;
                }

                // The checks can come in any order because each emitted type is distinct. Fallback
                // wrappers carry null lists, which is why the list callbacks are marked @Nullable.
                if (value instanceof ContentAdEntity) {
                  callback.onAd((ContentAdEntity) value);
                } else if (value instanceof NewsContentEntity) {
                  callback.onNewsContent((NewsContentEntity) value);
                } else if (value instanceof EditorPicksEntity) {
                  callback.onEditorPicks(((EditorPicksEntity) value).getItems());
                } else if (value instanceof RecommondListEntity) {
                  callback.onRecommendList(((RecommondListEntity) value).getItems());
                } else if (value instanceof ContentReadCountEntity) {
                  callback.onReadCount((ContentReadCountEntity) value);
                } else if (value instanceof VideoListEntity) {
                  callback.onVideoList(((VideoListEntity) value).getVideos());
                }
              }

              @Override
              public void onError(Throwable e) {
                if (callback == null) return;

                // Errors that are not already ApiException are converted by FactoryException, so
                // the callback only ever sees ApiException.
                if (e instanceof ApiException) {
                  callback.onError2((ApiException) e);
                } else {
                  callback.onError2(FactoryException.toApiException(e));
                }
              }

              @Override
              public void onComplete() {
              }
            });
  }

  /**
   * Receives the pieces of a detail page. All calls except onNewsEvent arrive on the main thread
   * in request-list order. onNewsEvent comes from a separate request after content and may
   * interleave with the others.
   */
  public interface GetNewsDetailCallback {
    void onNewsContent(NewsContentEntity newsContent);

    void onError2(ApiException e);

    void onAd(ContentAdEntity ad);

    void onVideoList(@Nullable List<VideoSetEntity> items);

    void onEditorPicks(@Nullable List<NewsListEntity> items);

    void onReadCount(ContentReadCountEntity readCount);

    void onNewsEvent(NewsEventEntity entity);

    void onRecommendList(@Nullable List<NewsListEntity> items);
  }

  /**
   * Emits the cached entity only if the stored string is non-empty and parses to a non-null
   * object. Every other case, including a parse exception, ends in emitter.onComplete(), so a
   * corrupt entry never throws out of here.
   */
  private void loadFromCache(String cacheKey, ObservableEmitter<Object> emitter) throws Exception {
    // Runs on the io scheduler set on the cache source. Because no onComplete follows a hit, the
    // downstream firstElement is what ends this source.
    String cacheStr = NewsContentCacheManager.getInstance().getCache(cacheKey2, cacheKey);
    if (!TextUtils.isEmpty(cacheStr)) {
      try {
        NewsContentEntity cache = new Gson().fromJson(cacheStr, NewsContentEntity.class);
        if (cache != null) {
          emitter.onNext(cache);
        } else {
          emitter.onComplete();
        }
      } catch (Exception e) {
        emitter.onComplete();
      }
    } else {
      emitter.onComplete();
    }
  }

  /**
   * Stores the Gson JSON under the same group and key that loadFromCache reads, then returns the
   * value unchanged so the map passes it on.
   */
  private Object saveToCache(String cacheKey, Object value) throws Exception {
    NewsContentCacheManager.getInstance().putCache(cacheKey2, cacheKey, new Gson().toJson(value));
    return value;
  }

  private static ObservableSource fallbackReadCount(Throwable th) throws Exception {
    return Observable.just(new ContentReadCountEntity());
  }

  /**
   * Wrapping the list gives it a runtime type of its own, which onNext dispatches on.
   */
  private VideoListEntity toVideoList(List<VideoSetEntity> value)
      throws Exception {
    VideoListEntity entity = new VideoListEntity();
    entity.setVideos(value);
    return entity;
  }

  private ObservableSource fallbackVideoList(Throwable th) throws Exception {
    return Observable.just(new VideoListEntity());
  }

  private static ObservableSource fallbackAd(Throwable th) throws Exception {
    return Observable.just(new ContentAdEntity());
  }

  /**
   * Same wrapping as toVideoList, so editor picks are not mistaken for recommendations in onNext.
   */
  private EditorPicksEntity toEditorPicks(List<NewsListEntity> value)
      throws Exception {
    EditorPicksEntity entity = new EditorPicksEntity();
    entity.setItems(value);
    return entity;
  }

  private ObservableSource fallbackEditorPicks(Throwable th) throws Exception {
    return Observable.just(new EditorPicksEntity());
  }

  private RecommondListEntity toRecommendList(List<NewsListEntity> value)
      throws Exception {
    RecommondListEntity entity = new RecommondListEntity();
    entity.setItems(value);
    return entity;
  }

  private ObservableSource fallbackRecommend(Throwable th) throws Exception {
    return Observable.just(new RecommondListEntity());
  }

  /**
   * Holder types below exist only so that lists of the same element type can be told apart by
   * instanceof.
   */
  private class VideoListEntity {
    private List<VideoSetEntity> videos;

    public List<VideoSetEntity> getVideos() {
      return videos;
    }

    public void setVideos(List<VideoSetEntity> videos) {
      this.videos = videos;
    }
  }

  private class EditorPicksEntity {
    private List<NewsListEntity> items;

    public List<NewsListEntity> getItems() {
      return items;
    }

    public void setItems(List<NewsListEntity> items) {
      this.items = items;
    }
  }

  private class RecommondListEntity {
    private List<NewsListEntity> items;

    public List<NewsListEntity> getItems() {
      return items;
    }

    public void setItems(List<NewsListEntity> items) {
      this.items = items;
    }
  }

  private static void notifyEvent(GetNewsDetailCallback callback, NewsEventEntity value)
      throws Exception {
    if (callback != null) callback.onNewsEvent(value);
  }
}
