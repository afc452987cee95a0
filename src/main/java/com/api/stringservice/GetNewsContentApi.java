/*
 * Loads a news article's detail as a raw JSON string and turns it into a NewsContentEntity, plus a
 * combined list of extension and related news, for a single callback. Both getNewsContent
 * overloads run their request through execute and branch on msgcode: 0 goes to parseSuccessData, 1
 * becomes a NO_DATA error and any other value becomes a SERVER_ERROR. The nine-argument overload
 * also uses NewsContentCacheManager. On subscribe it may serve a cached response. After a fresh
 * response with msgcode 0, it saves the raw string. The constructor switches off the base class's
 * Retrofit caching, so this manual cache is the only cache in play.
 */
package com.api.stringservice;

import android.content.Context;
import android.text.TextUtils;

import com.api.entity.AdEntity;
import com.api.entity.DataPics;
import com.api.entity.NewsContentEntity;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.api.exception.HttpTimeException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.db.NewsContentCacheManager;
import com.calbedor.bj.zxs.utils.NetUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 获取新闻详情Api
 */
@NBSInstrumented
public class GetNewsContentApi extends BaseStringApi {

    private String mCacheUrl = "newsContent/id=%1$s/freshTime=%2$s/topAd=%3$s/bottomAd=%4$s/dtp=6";

    public GetNewsContentApi(Context mContext) {
        super(mContext);
        //不需要retrofit缓存
        setCacheEnabled(false);
    }


    /**
     * Uncached fetch. It sends the id, the language code, a constant 1, the type argument and 6,
     * then applies the same msgcode rules as the cached overload.
     */
    public void getNewsContent(String newsId, String type, String tp, final getNewsContentCallBack callBack) {
        execute(mRetrofitService.getNewsContent(newsId, AppConstant.JIAN.equals(AppApplication.mTextFont) ? "chs" : "cht",1, type,6), new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                try {
                    JSONObject mJsonObject = NBSJSONObjectInstrumentation.init(s);
                    int result = mJsonObject.getInt("msgcode");
                    if (result == 0) {
                        parseSuccessData(mJsonObject, callBack);
                    } else if (result == 1) {
                        callBack.onError(toApiException(new HttpTimeException(HttpTimeException.NO_DATA)));
                    } else {
                        callBack.onError(toApiException(new HttpTimeException(HttpTimeException.SERVER_ERROR)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onError(toApiException(e));
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                callBack.onError(toApiException(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     *
     * @param tp 新闻内容请求类型
     * @param id 新闻ID
     * @param freshTime 新闻内容更新时间
     * @param classify 新闻类型(图集/专题等...)
     * @param cacheUrl 缓存地址
     * @param cacheFreshTime 新闻缓存内容更新时
     * @param AdTop 顶广
     * @param AdBottom 底广
     * @param callBack 回调
     */
    public void getNewsContent(final int tp, String id, final String freshTime, final String classify, final String cacheUrl, final String cacheFreshTime, final String AdTop, final String AdBottom, final getNewsContentCallBack callBack) {
        // Gallery items ("pic") use getNewsPicture with a constant 2 and ignore tp. Every other
        // classify uses getNewsContent with tp and 6.
        Observable<String> observable = null;
        if ("pic".equals(classify)) {
            //图集
            observable = mRetrofitService.getNewsPicture(id, AppConstant.JIAN.equals(AppApplication.mTextFont) ? "chs" : "cht",2, freshTime);
        } else {
            //常规情况
            observable = mRetrofitService.getNewsContent(id, AppConstant.JIAN.equals(AppApplication.mTextFont) ? "chs" : "cht",tp, freshTime,6);
        }
        execute(observable, new Observer<String>() {
            // The cache lookup runs in onSubscribe, before any network result arrives. It is
            // skipped for "sp" items and whenever cacheFreshTime is empty, and in those cases only
            // the network response is used.
            @Override
            public void onSubscribe(Disposable d) {
                //如果是专题，直接接口请求
                if ("sp".equals(classify)) return;
                //自做缓存起始时间为空，不进行缓存
                if (TextUtils.isEmpty(cacheFreshTime)) return;
                String resultCache = "";
                // When getNetworkState is non-zero and the item is not a gallery, the lookup also
                // matches the two ad strings, with null treated as "". Otherwise it matches only
                // the cache url and freshness time.
                if (NetUtil.getNetworkState(AppApplication.getApp()) != 0 && !"pic".equals(classify)) {
                    //该缓存项由缓存地址、更新时间、顶广和底广来区分
                    resultCache = NewsContentCacheManager.getInstance().getCacheData(cacheUrl,cacheFreshTime,AdTop==null?"":AdTop,AdBottom==null?"":AdBottom);
                }else {
                    //该缓存项仅由缓存地址和更新时间来区分
                    resultCache = NewsContentCacheManager.getInstance().getCacheData(cacheUrl,cacheFreshTime);
                }
                // An empty string means a cache miss, and the network response is handled in
                // onNext as usual.
                if (!TextUtils.isEmpty(resultCache)) {
                    // This class saves only responses whose msgcode was 0, so the cached string is
                    // parsed here without checking msgcode.
                    try {
                        final JSONObject mJsonObject = NBSJSONObjectInstrumentation.init(resultCache);
                        parseSuccessData(mJsonObject, callBack);
                        onComplete();
                        // After the cached copy is delivered, the subscription is disposed, so the
                        // callback should not also get the network result.
                        d.dispose();
                    } catch (JSONException e) {
                        // A cached entry that fails to parse is only logged. Dispose is skipped,
                        // so the network response still arrives.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNext(String s) {
                try {
                    final JSONObject mJsonObject = NBSJSONObjectInstrumentation.init(s);
                    int result = mJsonObject.getInt("msgcode");
                    if (result == 0) {
                        // parseSuccessData has already called callBack.onSuccess by this point.
                        // The returned entity is used only to read the ad fresh times for the
                        // cache key.
                        NewsContentEntity contentEntity = parseSuccessData(mJsonObject, callBack);
                        // An ad fresh time stays "" when the ad, or its time, is absent from the
                        // response.
                        String topAdTime = "";
                        if(null!=contentEntity.getTopAd() && null !=contentEntity.getTopAd().getFreshTime()){
                             topAdTime = contentEntity.getTopAd().getFreshTime();
                        }
                        String bottomAdTime = "";
                        if(null!=contentEntity.getBottomAd() && null !=contentEntity.getBottomAd().getFreshTime()){
                             bottomAdTime = contentEntity.getBottomAd().getFreshTime();
                        }
                        // The save conditions match the lookup conditions: a cache url, a
                        // freshness time and a non-"sp" item. The entry is stored under the ad
                        // times from this response, so a later lookup that passes ad strings hits
                        // only when they equal these.
                        if (!TextUtils.isEmpty(cacheUrl) && !TextUtils.isEmpty(cacheFreshTime) && !"sp".equals(classify)) {
                            NewsContentCacheManager.getInstance().saveData(cacheUrl, cacheFreshTime,topAdTime,bottomAdTime, s);
                        }
                    } else if (result == 1) {
                        callBack.onError(toApiException(new HttpTimeException(HttpTimeException.NO_DATA)));
                    } else {
                        callBack.onError(toApiException(new HttpTimeException(HttpTimeException.SERVER_ERROR)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onError(toApiException(e));

                }
            }

            // Transport and conversion failures are logged and converted the same way as parse
            // failures.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                callBack.onError(toApiException(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds the entity from the nested "data" object, builds the extension and related lists from
     * the top-level object, calls callBack.onSuccess once, and returns the entity. pubtime and
     * title are required: getString throws JSONException when they are missing, so the method
     * aborts before any callback. The caller's catch then reports the error.
     */
    private NewsContentEntity parseSuccessData(JSONObject obj, getNewsContentCallBack callBack) throws JSONException {

        StringBuilder extendId = new StringBuilder();
        NewsContentEntity mNewsContentEntity = new NewsContentEntity();
        // "data" is read as a string and parsed again, so it must hold a JSON object text.
        JSONObject dataObject = NBSJSONObjectInstrumentation.init(obj.getString("data"));
        mNewsContentEntity.setPubtime(dataObject.getString("pubtime"));
        mNewsContentEntity.setTitle(dataObject.getString("title"));
        // Optional fields are set only when present, and absent ones keep the entity's defaults.
        if (dataObject.has("hmName")) {
            mNewsContentEntity.setHmName(dataObject.getString("hmName"));
        }
        if (dataObject.has("source")) {
            mNewsContentEntity.setSource(dataObject.getString("source"));
        }
        if (dataObject.has("content")) {
            mNewsContentEntity.setContent(dataObject.getString("content"));
        }
        if (dataObject.has("isCollect")) {
            mNewsContentEntity.setIsCollect(dataObject.getString("isCollect"));
        }
        if (dataObject.has("keyword")) {
            mNewsContentEntity.setKeyword(dataObject.getString("keyword"));
        }
        if (dataObject.has("video")) {
            mNewsContentEntity.setVideo(dataObject.getString("video"));
        }
        if (dataObject.has("picture")) {
            mNewsContentEntity.setPicture(dataObject.getString("picture"));
        }
        if (dataObject.has("collectTtl")) {
            mNewsContentEntity.setCollectTtl(dataObject.getString("collectTtl"));
        }
        if (dataObject.has("collectPic")) {
            mNewsContentEntity.setCollectPic(dataObject.getString("collectPic"));
        }
        if (dataObject.has("shareUrl")) {
            mNewsContentEntity.setShareUrl(dataObject.getString("shareUrl"));
        }
        if (dataObject.has("sharePicUrl")) {
            mNewsContentEntity.setSharePicUrl(dataObject.getString("sharePicUrl"));
        }
        if (dataObject.has("sharePic")) {
            mNewsContentEntity.setSharePic(dataObject.getString("sharePic"));
        }
        if (dataObject.has("cmid")) {
            mNewsContentEntity.setCmid(dataObject.getString("cmid"));
        }
        if (dataObject.has("cmtp")) {
            mNewsContentEntity.setCmtp(dataObject.getString("cmtp"));
        }
        if (dataObject.has("exid")) {
            mNewsContentEntity.setExid(dataObject.getString("exid"));
        }
        if (dataObject.has("expicture")) {
            mNewsContentEntity.setExpicture(dataObject.getString("expicture"));
        }
        if (dataObject.has("exclassify")) {
            mNewsContentEntity.setExclassify(dataObject.getString("exclassify"));
        }
        if (dataObject.has("qiang")) {
            // qiang is read with getInt, which throws JSONException when the value is not numeric.
            mNewsContentEntity.setQiang(dataObject.getInt("qiang"));
        }
        if (dataObject.has("isaq")) {
            mNewsContentEntity.setIsaq(dataObject.getString("isaq"));
        }

        if (dataObject.has("topicId")) {
            mNewsContentEntity.setTopicId(dataObject.getString("topicId"));
        }
        if (dataObject.has("topicName")) {
            mNewsContentEntity.setTopicName(dataObject.getString("topicName"));
        }
        if (dataObject.has("ysname")) {
            mNewsContentEntity.setYsname(dataObject.getString("ysname"));
        }
        if (dataObject.has("contentNoTag")) {
            mNewsContentEntity.setContentNoTag(dataObject.getString("contentNoTag"));

        }
        //解析内容页广告
        if (dataObject.has("topAd")) {
            String topAdJson = dataObject.getString("topAd");
            // An empty or "{}" topAd leaves the top ad null. onNext checks for that case before
            // reading the ad's fresh time.
            if (!TextUtils.isEmpty(topAdJson)&& !"{}".equals(topAdJson)) {
                Gson gson = new Gson();
                String topAdJson1 = dataObject.getString("topAd");

                AdEntity entity1;

                if (!(gson instanceof Gson)) {
                    entity1 = gson.fromJson(topAdJson1, AdEntity.class);
                } else {
                    entity1 = NBSGsonInstrumentation.fromJson(gson, topAdJson1, AdEntity.class);
                }

                mNewsContentEntity.setTopAd(entity1);
            }
        }
        if (dataObject.has("bottomAd")) {
            String bottomAdJson = dataObject.getString("bottomAd");
            // The bottom ad follows the same empty and "{}" rule as the top ad.
            if (!TextUtils.isEmpty(bottomAdJson)&& !"{}".equals(bottomAdJson)) {
                Gson gson = new Gson();
                String bottomAdJson1 = dataObject.getString("bottomAd");

                AdEntity entity2;

                if (!(gson instanceof Gson)) {
                    entity2 = gson.fromJson(bottomAdJson1, AdEntity.class);
                } else {
                    entity2 = NBSGsonInstrumentation.fromJson(gson, bottomAdJson1, AdEntity.class);
                }
                mNewsContentEntity.setBottomAd(entity2);
            }
        }

        // getString throws JSONException when dataPics is absent, which fails the whole parse. An
        // empty string skips the picture list and leaves dataPics unset.
        if (null != dataObject.getString("dataPics") && !"".equals(dataObject.getString("dataPics"))) {
            // A non-empty dataPics value must be a JSON array, or getJSONArray throws.
            JSONArray datePicsArray = dataObject.getJSONArray("dataPics");
            List<DataPics> mPicsList = new ArrayList<DataPics>();
            JSONObject picObj;
            DataPics dataPics;
            for (int i = 0; i < datePicsArray.length(); i++) {
                picObj = (JSONObject) datePicsArray.get(i);
                dataPics = new DataPics();
                // alt, paging and src are required in every picture element, while titlePic and
                // picCount are optional.
                dataPics.setAlt(picObj.getString("alt"));
                dataPics.setPaging(picObj.getString("paging"));
                dataPics.setSrc(picObj.getString("src"));
                if (picObj.has("titlePic")) {
                    dataPics.setTitlePic(picObj.getString("titlePic"));
                }
                if (picObj.has("picCount")) {
                    dataPics.setPicCount(picObj.getString("picCount"));
                }
                mPicsList.add(dataPics);
            }
            mNewsContentEntity.setDataPics(mPicsList);
        }
        // Both lists start empty and are replaced by Gson's result only when their key exists.
        // Gson may return null, so the null checks below guard against it.
        List<NewsListEntity> mNewsContentList = new ArrayList<>();
        if (obj.has("dataRlvc")) {
            // dataRlvc and dataExtend are read from the top-level object, not from "data".
            String Json = obj.getString("dataRlvc");
            Gson gson = new Gson();
            Type getResultType = new TypeToken<List<NewsListEntity>>() {}.getType();

            List<NewsListEntity> resultBeans;

            if (!(gson instanceof Gson)) {
                resultBeans = gson.fromJson(Json, getResultType);
            } else {
                resultBeans = NBSGsonInstrumentation.fromJson(gson, Json, getResultType);
            }

            mNewsContentList = resultBeans;
        }

        List<NewsListEntity> mExtendList = new ArrayList<>();
        if (obj.has("dataExtend")) {

            String Json = obj.getString("dataExtend");

            Gson gson = new Gson();
            Type getResultType = new TypeToken<List<NewsListEntity>>() {}.getType();

            List<NewsListEntity> resultBeans;

            if (!(gson instanceof Gson)) {
                resultBeans = gson.fromJson(Json, getResultType);
            } else {
                resultBeans = NBSGsonInstrumentation.fromJson(gson, Json, getResultType);
            }

            mExtendList = resultBeans;
        }
        // mAll holds a header entry with classify "extend_news" followed by the extension items,
        // then a header entry with classify "related_news" followed by the related items. A
        // missing or empty list adds no header. For example, 2 extension and 3 related items give
        // 7 entries.
        List<NewsListEntity> mAll = new ArrayList<>();
        NewsListEntity entry;
        if (null != mExtendList && mExtendList.size() > 0) {
            entry = new NewsListEntity();
            entry.setClassify("extend_news");
            // extendId collects ids from both lists, extension items first, using the same "pic"
            // prefix and comma rule as the list APIs.
            for (int i = 0; i < mExtendList.size(); i++) {
                if ("pic".equals(mExtendList.get(i).getClassify())) {
                    extendId.append("pic");
                }
                extendId.append(mExtendList.get(i).getId()).append(",");
            }
            mAll.add(entry);
            mAll.addAll(mExtendList);
        }
        if (null != mNewsContentList && mNewsContentList.size() > 0) {
            entry = new NewsListEntity();
            entry.setClassify("related_news");
            if (!TextUtils.isEmpty(mNewsContentEntity.getYsname())) {
                // The related header takes ysname as its title only when ysname is non-empty.
                entry.setTitle(mNewsContentEntity.getYsname());
            }

            for (int i = 0; i < mNewsContentList.size(); i++) {
                if ("pic".equals(mNewsContentList.get(i).getClassify())) {
                    extendId.append("pic");
                }
                extendId.append(mNewsContentList.get(i).getId()).append(",");

            }

            mAll.add(entry);
            mAll.addAll(mNewsContentList);
        }
        // The trailing comma is trimmed. For example, extension ids 5 and pic 7 plus related id 9
        // give "5,pic7,9". mList is the related list alone, without headers.
        callBack.onSuccess(mAll, mNewsContentList, mNewsContentEntity, extendId.length() > 1 ? extendId.substring(0, extendId.length() - 1) : "");
        return mNewsContentEntity;
    }


    public interface getNewsContentCallBack {

        void onSuccess(List<NewsListEntity> mAll, List<NewsListEntity> mList, NewsContentEntity entity, String extendId);

        void onError(ApiException e);
    }
}
