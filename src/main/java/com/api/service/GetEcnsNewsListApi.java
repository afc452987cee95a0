/*
 * Loads a channel's news list in two ways that share one cache key,
 * "get_ecns_news_list?cname=<cname>". loadChannelNews turns on BaseApi caching under that key and
 * requests from the server. loadNewsList reads that entry offline, parses it with Gson on the io
 * scheduler and calls back on the main thread. In the offline path, a missing entry and a parse
 * failure both reach the callback as a NO_DATA ApiException.
 */
package com.api.service;

import android.content.Context;
import android.text.TextUtils;

import com.api.CallBack;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.api.exception.HttpTimeException;
import com.api.exception.FactoryException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calbedor.bj.zxs.db.NetCacheManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

public class GetEcnsNewsListApi extends BaseApi {

  /**
   * For example, a cname of "world" gives the key "get_ecns_news_list?cname=world".
   */
  private String urlPattern = "get_ecns_news_list?cname=%s";

  public GetEcnsNewsListApi(Context context) {
    super(context);
  }

  public void loadChannelNews(int channelId, String cname, final CallBack<List<NewsListEntity>> callBack) {
    // The key is built from cname only, so two channelId values with the same cname share one
    // cache entry.
    setCacheEnabled(true)
        .setCacheKey(String.format(urlPattern, cname));

    subscribe(service.getEcnsNewsList(cname, channelId), new CallBack<List<NewsListEntity>>() {
      @Override
      public void onSuccess(List<NewsListEntity> newsListEntities) {
        callBack.onSuccess(newsListEntities);
      }

      @Override
      public void onError(ApiException ex) {
        callBack.onError(ex);
      }
    });
  }

  public void loadNewsList(String cname, final CallBack<List<NewsListEntity>> callBack) {
    // The constant 0 is just a trigger that moves the cache read onto the io scheduler;
    // readNewsListCache ignores it.
    Observable.just(0)
            .observeOn(Schedulers.io())
            .map(state -> readNewsListCache(cname, state))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((Consumer<List>) list -> callBack.onSuccess(list),
                    (Consumer<Throwable>) throwable -> notifyError(callBack, throwable));
  }

  private List readNewsListCache(String cname, Integer state) throws Exception {
    String jsonStr = NetCacheManager.getInstance().getCache(String.format(urlPattern, cname)).getJson();

    // A null or empty entry throws, which sends the pipeline to notifyError instead of onSuccess.
    if (TextUtils.isEmpty(jsonStr)) {
      throw new HttpTimeException(HttpTimeException.NO_DATA);
    }
    Gson gson = new Gson();
    Type type = new TypeToken<List<NewsListEntity>>(){}.getType();
    return gson.fromJson(jsonStr, type);
  }

  /**
   * Every offline failure, whatever its cause, is reported with code FactoryException.NO_DATA and
   * an empty message.
   */
  private static void notifyError(CallBack<List<NewsListEntity>> callBack, Throwable throwable) throws Exception {
    callBack.onError(new ApiException(throwable, FactoryException.NO_DATA, ""));
  }
}
