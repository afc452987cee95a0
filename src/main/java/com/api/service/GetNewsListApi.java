/*
 * Fetches news lists for channels, local areas, search and followed media, and sends the follow
 * and unfollow requests. Most methods pass a service request to BaseApi.subscribe. Where a list
 * comes back, it is filtered in place before the caller's callback: items already in a
 * caller-supplied list, or with no classify, are dropped, and each item kept goes through
 * processEntity. List methods register cache keys built from the URL formats, and
 * fetchListByChannel and fetchListWithZq read saved lists back from NetCacheManager under the same
 * strings. fetchMergedNews combines two requests itself and saves both results.
 */
package com.api.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.api.CallBack;
import com.api.ResultFilter;
import com.api.entity.BaseEntity;
import com.api.entity.ConCernEntity;
import com.api.entity.ConcernGroupEntity;
import com.api.entity.NetCacheEntity;
import com.api.entity.NewsListEntity;
import com.api.entity.SearchListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.exception.HttpTimeException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.db.NetCacheManager;
import com.calbedor.bj.zxs.utils.GBK_utf8;
import com.calbedor.bj.zxs.utils.LocaleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class GetNewsListApi extends BaseApi {
    /**
     * 正常list
     */
    public static final int defaultType = 0;

    /**
     * These three formats are used as cache keys, not as request URLs. The code that writes a key
     * and the code that reads it back fill the format with the same arguments in the same order.
     */
    private String newsListUrlFormat = "getNewsList?language=%1$s&channel=%2$s&cname=%3$s&dtp=16";
    private String topicsListUrlFormat = "getTopicsList?language=%1$s&channel=%2$s&cname=%3$s";
    private String newsListWithZqUrlFormat = "getNewsList?language=%1$s&channel=%2$s&cname=%3$s&zqName=%4$s&dtp=16";

    public GetNewsListApi(Context context) {
        super(context);
    }

    public void fetchChannelNews(int page, String cname, String channel, String cacheKey, List<NewsListEntity> topNews, CallBack<List<NewsListEntity>> callBack){
        if (isCacheEnabled()){
            setCacheKey(buildListUrl(cname, channel, cacheKey));
        }
        Observable<BaseEntity<List<NewsListEntity>>> observable;
        // cacheKey picks the endpoint: "zy" the topic list, "editor" editor picks, "subChannel"
        // the sub-channel list. Anything else goes to the general news list, with cacheKey as its
        // first argument.
        if ("zy".equals(cacheKey)) {
            observable = service.getTopicList(page, channel);
        } else if ("editor".equals(cacheKey)){
            observable = service.getEditorPickNews(channel, page);
        } else if ("subChannel".equals(cacheKey)){
            observable = service.getSubChannelNewsList(cname, channel, page);
        } else {
            observable = service.getNewsList(cacheKey, page, channel, AppConstant.ACCOUNT_NAME);
        }
        subscribe(observable, new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> newsListEntities) {
                // For cname "chuangyi-yt" or "dxw-xmp", every item kept gets show type "yt". Other
                // channels keep the show type they came with.
                boolean isChuangyiMode = "chuangyi-yt".equals(cname) || "dxw-xmp".equals(cname);
                filterWithShowType(newsListEntities, topNews, isChuangyiMode);
                callBack.onSuccess(newsListEntities);
            }

            @Override
            public void onError(ApiException error) {
                callBack.onError(error);
            }
        });
    }

    /**
     * 扩展方法，同时获取频道列表和创意列表
     */
    @SuppressLint("CheckResult")
    public void fetchMergedNews(String channel, String cname, String cacheKey, CallBack<List<Object>> callBack){
        // The key is set whether or not caching is enabled, because the channel branch saves its
        // own result under getCacheKey() below.
        setCacheKey(buildListUrl(channel, cname, cacheKey));
        Observable<List<NewsListEntity>> channelObservable = service.getNewsList(cacheKey, 1, cname, "")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())

                .map(new ResultFilter())
                .map(new Function<List<NewsListEntity>, List<NewsListEntity>>() {
                    @Override
                    public List<NewsListEntity> apply(List<NewsListEntity> newsListEntities) throws Exception {
                        // Passing null leaves only the no-classify check, since there is no list
                        // of items already shown to exclude.
                        filterClassified(newsListEntities, null);
                        return newsListEntities;
                    }
                })
                .map(new Function<List<NewsListEntity>, List<NewsListEntity>>() {
                    @Override
                    public List<NewsListEntity> apply(List<NewsListEntity> newsListEntities) throws Exception {
                        Gson gson = new Gson();
                        // The filtered list is saved, so the cache holds what the screen showed.
                        // fetchFromCache reads such an entry by key alone.
                        NetCacheEntity netCacheEntity = new NetCacheEntity(getCacheKey(), 0L, NBSGsonInstrumentation.toJson(gson, newsListEntities));
                        NetCacheManager.getInstance().saveCache(netCacheEntity);
                        return newsListEntities;
                    }
                });

        // The creative request falls back to an empty list, so only a failure of the channel
        // request reaches the error callback. Its result is saved under the fixed key
        // "chuangyi_channel".
        Observable<List<NewsListEntity>> chuangyiObservable = service.getCreativeNewsList(cacheKey, cname)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new ResultFilter())
                .map(new Function<List<NewsListEntity>, List<NewsListEntity>>() {
                    @Override
                    public List<NewsListEntity> apply(List<NewsListEntity> newsListEntities) throws Exception {
                        Gson gson = new Gson();
                        NetCacheEntity netCacheEntity = new NetCacheEntity("chuangyi_channel", 0L, NBSGsonInstrumentation.toJson(gson, newsListEntities));
                        NetCacheManager.getInstance().saveCache(netCacheEntity);
                        return newsListEntities;
                    }
                }).onErrorResumeNext((Function) throwable -> Observable.just( new ArrayList<>()));


        // zip waits for both requests and pairs them: index 0 holds the filtered channel list and
        // index 1 the creative list, so callers must cast by position.
        Observable.zip(channelObservable, chuangyiObservable, (List<NewsListEntity> newsListEntities, List<NewsListEntity> newsEntities) -> {
                    List<Object> mergedList = new ArrayList<>();
                    mergedList.add(newsListEntities);
                    mergedList.add(newsEntities);
                    return mergedList;
                })
                .compose( ((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY) )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (List<Object> result) -> {
                            callBack.onSuccess(result);
                        },
                        (Throwable throwable) -> {
                            // Throwables that are not ApiException are converted by
                            // FactoryException, so onError always receives an ApiException.
                            if (throwable instanceof ApiException) {
                                callBack.onError((ApiException) throwable);
                            } else {
                                callBack.onError(FactoryException.toApiException(throwable));
                            }
                        });
    }

    public void fetchTopNews(int pageNum, String channel, String cacheKey, List<NewsListEntity> topNews, CallBack<List<NewsListEntity>> callBack){
        Observable<BaseEntity<List<NewsListEntity>>> observable = service.getUserNewsList(channel, cacheKey, AppConstant.ACCOUNT_NAME);
        subscribe(observable, new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> newsListEntities) {
                // filterTop removes pinned items from every page but the first, so they show only
                // on page 1.
                filterTop(pageNum, newsListEntities, topNews);
                callBack.onSuccess(newsListEntities);
            }

            @Override
            public void onError(ApiException error) {
                callBack.onError(error);
            }
        });
    }



    public void fetchLocalNews(int pageNum, String cname, String channel, String cacheKey, String zqName, String cacheType, List<NewsListEntity> topNews, CallBack<List<NewsListEntity>> callBack){
        // The cname and zqName feed the cache key. The converted cacheType chooses the list type.
        String convert = GBK_utf8.hanZiUtf8(cacheType);
        // Example: a converted value "difang" requests type "df", "qiaox" requests "qx", and
        // anything else falls back to "zxcp".
        if (isCacheEnabled()){
            // fetchListWithZq builds this same string from the same four arguments, which is how
            // it reads this list back.
            setCacheKey(String.format(newsListWithZqUrlFormat, channel, cname, cacheKey, zqName));
        }
        String newType = "zxcp";
        if ("qiaox".equals(convert)){
            newType = "qx";
        } else if ("difang".equals(convert)){
            newType = "df";
        }
        Observable<BaseEntity<List<NewsListEntity>>> observable = service.getAreaNewsList(zqName, cacheKey, pageNum, newType, channel);
        subscribe(observable, new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> newsListEntities) {
                filterClassified(newsListEntities, topNews);
                callBack.onSuccess(newsListEntities);
            }

            @Override
            public void onError(ApiException error) {
                callBack.onError(error);
            }
        });
    }

    public String buildListUrl(String cname, String channel, String cacheKey){
        // For this one cname the key is empty, and fetchListByChannel applies the same rule.
        if ("推荐".equals(cname)){
            return "";
        }
        // "zy" uses the topics format, matching the endpoint fetchChannelNews chooses for it.
        // Every other cacheKey uses the news-list format.
        return "zy".equals(cacheKey)
                ? String.format(topicsListUrlFormat, channel, cname, cacheKey)
                : String.format(newsListUrlFormat, channel, cname, cacheKey);
    }

    public void fetchListByChannel(String cname, String channel, String cacheKey, CallBack<List<NewsListEntity>> callBack) {
        // String.format ignores surplus arguments, so the extra 8 leaves the result equal to
        // buildListUrl(cname, channel, cacheKey), the key fetchChannelNews registers.
        String url = "推荐".equals(cname)
                ? ""
                : "zy".equals(cacheKey)
                ? String.format(topicsListUrlFormat, channel, cname, cacheKey, 8)
                : String.format(newsListUrlFormat, channel, cname,cacheKey);
        fetchFromCache(callBack, url);
    }

    public void fetchListWithZq(String cname, String channel, String cacheKey, String zqName, CallBack<List<NewsListEntity>> callBack) {
        String url = String.format(newsListWithZqUrlFormat, channel, cname, cacheKey,zqName);
        fetchFromCache(callBack, url);
    }


    @SuppressLint("CheckResult")
    private void fetchFromCache(CallBack<List<NewsListEntity>> callBack, String cacheKey) {
        // just(0) only serves as a trigger so the lookup runs on the io scheduler; the 0 itself is
        // never read.
        Observable.just(0)
                .observeOn(Schedulers.io())
                .map(new Function<Integer, List<NewsListEntity>>() {
                    @Override
                    public List<NewsListEntity> apply(Integer integer) throws Exception {
                        List<NewsListEntity> convert = null;
                        NetCacheEntity caCheEntity = NetCacheManager.getInstance().getCache(cacheKey);
                        // A null or empty JSON string throws NO_DATA, so a missing entry reaches
                        // the error branch instead of arriving as an empty list.
                        String json = caCheEntity.getJson();
                        //缓存为空就直接抛出异常
                        if (TextUtils.isEmpty(json)) {
                            //抛出异常
                            throw new HttpTimeException(HttpTimeException.NO_DATA);
                        } else {
                            Type type = new TypeToken<List<NewsListEntity>>() {
                            }.getType();
                            convert = (List<NewsListEntity>) NBSGsonInstrumentation.fromJson(new Gson(), json, type);
                        }
                        return convert;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        //成功
                        (Consumer<List<NewsListEntity>>) newsListEntities -> {
                            callBack.onSuccess(newsListEntities);
                        },
                        //失败
                        (Consumer<Throwable>) throwable -> {
                            // Every failure, including a Gson parse error, is reported with code
                            // FactoryException.NO_DATA and an empty message.
                            callBack.onError(new ApiException(throwable, FactoryException.NO_DATA, ""));
                        });
    }

    /**
     * 置顶
     */
    private void filterTop(int pageNum, List<NewsListEntity> t, List<NewsListEntity> topNews){
        // Copying first lets the loop read the old contents while t, the list object the caller
        // later receives, is emptied and rebuilt.
        List<NewsListEntity> subjectListEntities = new ArrayList<>();
        subjectListEntities.addAll(t);
        t.clear();
        for (NewsListEntity news : subjectListEntities) {
            // Example: on pageNum 2 an item with top "yes" is dropped, and on pageNum 1 it is
            // kept. An item with null classify, or one found in topNews through equals, is dropped
            // on every page.
            if ((topNews != null && topNews.contains(news)) || news.getClassify() == null) {
                continue;
            }
            String isTop = news.getTop();
            if ("yes".equals(isTop) && pageNum != 1) {
                continue;
            }
            processEntity(t, news);
        }
    }

    /**
     * 过滤掉已有置顶项和无分类的数据
     */
    private void filterClassified(List<NewsListEntity> t, List<NewsListEntity> topNews){
        filterWithShowType(t, topNews, false);
    }

    /**
     * Shared filter behind filterClassified and fetchChannelNews. Example: if t holds a (classify
     * null), b (also in topNews) and c, only c reaches processEntity, and with isShowType set it
     * first gets show type "yt".
     */
    private void filterWithShowType(List<NewsListEntity> t, List<NewsListEntity> topNews, boolean isShowType) {
        List<NewsListEntity> subjectListEntities = new ArrayList<>();
        subjectListEntities.addAll(t);
        t.clear();
        for (NewsListEntity news : subjectListEntities) {
            if ((topNews != null && topNews.contains(news)) || news.getClassify() == null) {
                continue;
            }
            if (isShowType) {
                //部分展示
                news.setShowType("yt");
            }
            processEntity(t, news);
        }
    }

    /**
     * Search results as one list: items already in dealNewList or without a classify are left
     * out. An empty page is reported through onError.
     */
    public void getSearchList(int pageIndex, int searchType, String language, String keyword, List<NewsListEntity> dealNewList, CallBack<List<NewsListEntity>> callBack) {
        // searchType is sent as its decimal string.
        subscribe(service.searchNews(pageIndex, String.valueOf(searchType), language, keyword), new CallBack<SearchListEntity<NewsListEntity>>() {
            @Override
            public void onSuccess(SearchListEntity<NewsListEntity> entity) {
                List<NewsListEntity> list = entity.getList();
                // Null and empty pages both go to onError as NO_DATA. A page emptied only by the
                // filter still goes to onSuccess, as an empty list.
                if (list == null || list.isEmpty()) {
                    callBack.onError(FactoryException.toApiException(new HttpTimeException(HttpTimeException.NO_DATA)));
                    return;
                }
                filterClassified(list, dealNewList);
                callBack.onSuccess(list);
            }

            @Override
            public void onError(ApiException error) {
                callBack.onError(error);
            }
        });
    }

    /** One page of a dlf's mixed list, with the dlf's share data. */
    public void getMixedDlfList(int pageIndex, String language, String dlfId, CallBack<com.api.entity.MixedDlfListEntity> callBack) {
        subscribe(service.getMixedDlfList(dlfId, language, pageIndex), callBack);
    }

    /** 关注分组 */
    public void getConcernGroupList(CallBack<List<ConcernGroupEntity>> callBack) {
        // The concern methods from here on hand the caller's callback straight to subscribe, so
        // their replies arrive without filtering.
        subscribe(service.getConcernGroupList(LocaleUtils.getLanguage()), callBack);
    }

    /** 分组下的号 */
    public void getGroupConcernList(String groupCode, CallBack<List<ConCernEntity>> callBack) {
        // The three getConcernList calls differ only in which of the first two arguments is
        // filled: the group code, neither, or the user id.
        subscribe(service.getConcernList(groupCode, "", LocaleUtils.getLanguage()), callBack);
    }

    /** 默认推荐的号 */
    public void getDefaultConcernList(String language, CallBack<List<ConCernEntity>> callBack) {
        // Only the default list registers a cache key, and it depends on the language alone.
        if (isCacheEnabled()) {
            setCacheKey("concern_list?language=" + language);
        }
        subscribe(service.getConcernList("", "", language), callBack);
    }

    /** 用户已关注的号 */
    public void getConcernList(String userId, CallBack<List<ConCernEntity>> callBack) {
        subscribe(service.getConcernList("", userId, LocaleUtils.getLanguage()), callBack);
    }

    /** Whether the saved account follows the media with this unique id. */
    public void getConcernStatus(String mediaUnique, CallBack<Boolean> callBack) {
        subscribe(service.getConcernStatus(mediaUnique, AppConstant.ACCOUNT_NAME), callBack);
    }

    public void addConcern(String userId, ConCernEntity entity, CallBack<String> callBack) {
        // Follow and unfollow share postConcern and send only the entity's media unique id, with
        // "Y" here and "N" in cancelConcern.
        subscribe(service.postConcern(entity.getCnsMediaUnique(), userId, "Y"), callBack);
    }

    public void cancelConcern(String userId, ConCernEntity entity, CallBack<String> callBack) {
        subscribe(service.postConcern(entity.getCnsMediaUnique(), userId, "N"), callBack);
    }

    /** Sends the local follows; the reply is every follow the server holds for the user. */
    public void syncConcernList(String userId, List<ConCernEntity> list, CallBack<List<ConCernEntity>> callBack) {
        // The whole list is sent as one Gson JSON string.
        subscribe(service.postConcernMulti(userId, NBSGsonInstrumentation.toJson(new Gson(), list)), callBack);
    }

    /** First page of news from the followed media. */
    public void getConcernNewsList(String channelCode, String language, String channelType, CallBack<List<NewsListEntity>> callBack) {
        // Asks with no media ids, head type 0 and no last id.
        subscribe(service.getConcernNewsList(channelCode, channelType, language, "", 0, ""), callBack);
    }

    /**
     * News of the media in mediaUniqueIds (comma separated). dragType 1 asks for the first page;
     * any other continues after the last item of itemList, and items already there are left out.
     */
    public void getConcernNewsPage(int headType, int dragType, String channelCode, String channelType, String mediaUniqueIds,
                                   List<NewsListEntity> itemList, CallBack<List<NewsListEntity>> callBack) {
        if (isCacheEnabled()) {
            setCacheKey("concern_news_list?channel=" + channelCode + "&uniques=" + mediaUniqueIds);
        }
        // Example: with itemList a, b, c and dragType 2 the last id is c's id. dragType 1, a null
        // list or an empty list gives "".
        String lastId = dragType == 1 || itemList == null || itemList.isEmpty() ? "" : itemList.get(itemList.size() - 1).getId();
        subscribe(service.getConcernNewsList(channelCode, channelType, LocaleUtils.getLanguage(), mediaUniqueIds, headType, lastId), new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> list) {
                // Items already in itemList are dropped, so a page that overlaps what is shown
                // adds only new items.
                filterClassified(list, itemList);
                callBack.onSuccess(list);
            }

            @Override
            public void onError(ApiException error) {
                callBack.onError(error);
            }
        });
    }
}
