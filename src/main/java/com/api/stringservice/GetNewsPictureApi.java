/*
 * Loads one picture article through the Retrofit service and turns its JSON into a
 * NewsContentEntity plus a flat list of related and extended items. getNewsPicture subscribes
 * through execute; when a time is given, onSubscribe first tries NewsContentCacheManager and, on a
 * usable cached copy, parses it and disposes the request. Otherwise onNext checks msgcode, parses
 * the response and saves it to the cache under CacheUrl and time. parseSuccessData does all
 * parsing and reports through GetNewsPicCallback.onSuccess, while every failure path reaches the
 * callback's onError as an ApiException.
 */
package com.api.stringservice;

import android.content.Context;
import android.text.TextUtils;

import com.api.entity.DataPics;
import com.api.entity.NewsContentEntity;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.api.exception.HttpTimeException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.db.NewsContentCacheManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetNewsPictureApi extends BaseStringApi {


    public GetNewsPictureApi(Context context) {
        super(context);
        // The base class cache is turned off; caching for this request goes through
        // NewsContentCacheManager, keyed by CacheUrl and time.
        setCacheEnabled(false);
    }

    /**
     * articleID and secondID go to the service, and CacheUrl and time only key the local cache. A
     * cache hit calls back with success during subscription, before any network data arrives.
     */
    public void getNewsPicture(final String articleID, final String secondID
            , final String CacheUrl, final String time, final GetNewsPicCallback callBack) {
        // The current text font setting and the constant 1 are sent along with the two ids.
        Observable<String> responses = mRetrofitService.getNewsPicture(articleID,AppApplication.mTextFont,1,secondID);
        execute(responses, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                String cacheData = null;
                // A null time means the cache is neither read here nor written in onNext, so every
                // call goes to the network.
                if (time != null){
                    cacheData = NewsContentCacheManager.getInstance().getCacheData(CacheUrl, time);
                }
                // On a hit the cached JSON is parsed and the subscription disposed, so a later
                // onNext cannot deliver a second success. If the cached text is not valid JSON,
                // the stack trace is printed and the network request goes on as if there were no
                // cache.
                if (!TextUtils.isEmpty(cacheData)) {//判断本地缓存
                    try {
                        JSONObject jsonObject = new JSONObject(cacheData);
                        parseSuccessData(jsonObject, callBack);
                        onComplete();//调用onnext前结束请求避免重复更新
                        d.dispose();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNext(String mNews) {
                try {
                    JSONObject jsonObject = new JSONObject(mNews);
                    // A missing msgcode throws JSONException, which the catch below reports
                    // through onError.
                    int message_code = jsonObject.getInt("msgcode");
                    if (message_code == 0) {//接口成功回调
                        parseSuccessData(jsonObject, callBack);
                        // The raw string is saved only after parseSuccessData has finished without
                        // throwing, so a response that fails to parse is never cached.
                        if (time != null){
                            NewsContentCacheManager.getInstance().saveData(CacheUrl, time
                                    , null, null, mNews);
                        }
                    } else if (message_code == 1) {//服务端返回error类型的错误
                        // msgcode 1 maps to NO_DATA; any code other than 0 or 1 maps to
                        // SERVER_ERROR below.
                        callBack.onError(toApiException(new HttpTimeException(HttpTimeException.NO_DATA)));
                    } else {//返回参数错误
                        callBack.onError(toApiException(new HttpTimeException(HttpTimeException.SERVER_ERROR)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onError(toApiException(e));
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(toApiException(e));
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * The entities list holds a marker item classified "related_news" followed by the dataRlvc
     * items, then an "extend_news" marker followed by the dataExtend items. A marker is added only
     * when its list is non-empty. The cmids string lists every id followed by a comma, with "pic"
     * in front of items classified "pic". For example, related items {id 5, pic} and {id 7, other}
     * give "pic5,7,".
     */
    private NewsContentEntity parseSuccessData
            (JSONObject jsonObject, GetNewsPicCallback callBack) throws JSONException {
        StringBuilder cmidsBuilder = new StringBuilder();
        List<NewsListEntity> alatedList = new ArrayList<>();
        if (jsonObject.has("dataRlvc")) {
            String newsStrs = jsonObject.getString("dataRlvc");
            Gson gson = new Gson();
            java.lang.reflect.Type type =
                    new TypeToken<List<NewsListEntity>>() {
                    }.getType();
            // Gson can return null here, for instance when the value is JSON null, which the null
            // checks below allow for.
            alatedList = gson.fromJson(newsStrs, type);
        }
        List<NewsListEntity> extendList = new ArrayList<>();
        if (jsonObject.has("dataExtend")) {
            String newsStrs = jsonObject.getString("dataExtend");
            Gson gson = new Gson();
            java.lang.reflect.Type type =
                    new TypeToken<List<NewsListEntity>>() {
                    }.getType();
            extendList = gson.fromJson(newsStrs, type);
        }

        List<NewsListEntity> entities = new ArrayList<>();

        if (alatedList != null && alatedList.size() > 0) {
            NewsListEntity newsbean = new NewsListEntity();
            newsbean.setClassify("related_news");
            entities.add(newsbean);
            entities.addAll(alatedList);
            for (int i = 0; i < alatedList.size(); i++) {
                if ("pic".equals(alatedList.get(i).getClassify())) {
                    cmidsBuilder.append("pic");
                }
                cmidsBuilder.append(alatedList.get(i).getId());
                cmidsBuilder.append(",");
            }
        }
        if (extendList != null && extendList.size() > 0) {
            NewsListEntity newsbean = new NewsListEntity();
            newsbean.setClassify("extend_news");
            entities.add(newsbean);
            entities.addAll(extendList);
            for (int i = 0; i < extendList.size(); i++) {
                if ("pic".equals(extendList.get(i).getClassify())) {
                    cmidsBuilder.append("pic");
                }
                cmidsBuilder.append(extendList.get(i).getId());
                cmidsBuilder.append(",");
            }
        }


        NewsContentEntity singleNewsBean = new NewsContentEntity();
        // The keys data, pubtime, title, source, shareUrl, sharePicUrl, cmid and cmtp are
        // required, because getString throws JSONException when they are missing and parsing stops
        // before onSuccess. The other fields are read only when has() finds them.
        JSONObject dataObject = new JSONObject(jsonObject.getString("data"));
        singleNewsBean.setPubtime(dataObject.getString("pubtime"));
        singleNewsBean.setTitle(dataObject.getString("title"));

        if (dataObject.has("hmName")) {
            singleNewsBean.setHmName(dataObject.getString("hmName"));
        }

        singleNewsBean.setSource(dataObject.getString("source"));

        if (dataObject.has("content")) {
            singleNewsBean.setContent(dataObject.getString("content"));
        }

        if (dataObject.has("isCollect")) {
            singleNewsBean.setIsCollect(dataObject.getString("isCollect"));
        }

        if (dataObject.has("keyword")) {
            singleNewsBean.setKeyword(dataObject.getString("keyword"));
        }

        if (dataObject.has("video")) {
            singleNewsBean.setVideo(dataObject.getString("video"));
        }

        if (dataObject.has("picture")) {
            singleNewsBean.setPicture(dataObject.getString("picture"));
        }

        if (dataObject.has("collectTtl")) {
            singleNewsBean.setCollectTtl(dataObject.getString("collectTtl"));
        }

        if (dataObject.has("collectPic")) {
            singleNewsBean.setCollectPic(dataObject.getString("collectPic"));
        }

        singleNewsBean.setShareUrl(dataObject.getString("shareUrl"));
        singleNewsBean.setSharePicUrl(dataObject.getString("sharePicUrl"));
        singleNewsBean.setCmid(dataObject.getString("cmid"));
        singleNewsBean.setCmtp(dataObject.getString("cmtp"));

        if (dataObject.has("exid")) {
            singleNewsBean.setExid(dataObject.getString("exid"));
        }

        if (dataObject.has("expicture")) {
            singleNewsBean.setExpicture(dataObject.getString("expicture"));
        }

        if (dataObject.has("exclassify")) {
            singleNewsBean.setExclassify(dataObject.getString("exclassify"));
        }

        if (dataObject.has("qiang")) {
            // qiang is read as an int, unlike the other fields, so a non-numeric value throws
            // JSONException.
            singleNewsBean.setQiang(dataObject.getInt("qiang"));
        }

        if (dataObject.has("isaq")) {
            singleNewsBean.setIsaq(dataObject.getString("isaq"));
        }

        if (dataObject.has("topicId")) {
            singleNewsBean.setTopicId(dataObject.getString("topicId"));
        }

        if (dataObject.has("topicName")) {
            singleNewsBean.setTopicName(dataObject.getString("topicName"));
        }

        if (dataObject.has("ysname")) {
            singleNewsBean.setYsname(dataObject.getString("ysname"));
        }

        // dataPics must be present. An empty string skips the pictures; any other value must be an
        // array of objects, each carrying alt, paging, src and picCount.
        if (dataObject.getString("dataPics") != null
                && !"".equals(dataObject.getString("dataPics"))) {
            JSONArray jsonArray = dataObject.getJSONArray("dataPics");
            List<DataPics> dataPicsList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jObject = (JSONObject) jsonArray.get(i);
                DataPics picsBean = new DataPics();
                picsBean.setAlt(jObject.getString("alt"));
                picsBean.setPaging(jObject.getString("paging"));
                picsBean.setSrc(jObject.getString("src"));
                picsBean.setPicCount(jObject.getString("picCount"));
                dataPicsList.add(picsBean);
            }
            singleNewsBean.setDataPics(dataPicsList);
        }

        // The callback gets the same entity that is returned, together with the entities list and
        // the cmids string built above.
        callBack.onSuccess(entities, singleNewsBean, cmidsBuilder.toString());
        return singleNewsBean;
    }


    /**
     * onSuccess receives the flat list with its section markers, the parsed article and the
     * comma-terminated id string. onError receives network, JSON and msgcode failures, all
     * converted by toApiException.
     */
    public interface GetNewsPicCallback {

        void onSuccess(List<NewsListEntity> entities
                , NewsContentEntity singleNewsBean, String cmids);

        void onError(ApiException e);
    }
}
