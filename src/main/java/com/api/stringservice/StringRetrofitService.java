/*
 * Declares the HTTP endpoints behind the string APIs as Retrofit methods, each returning an
 * Observable of the raw response body. Relative paths resolve against the base URL set in
 * StringRetrofitHelper, while methods with a full URL bypass it; those are the requests the
 * helper's backend interceptor may redirect. @Path arguments fill path segments, @Query and
 * @QueryMap add to the URL, and @FormUrlEncoded methods send @Field and @FieldMap values as a form
 * body.
 */
package com.api.stringservice;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Package-private, so classes in this package get it through StringRetrofitHelper.getService.
 */
interface StringRetrofitService {

    /**
     * 查询天气
     */
    @GET("https://restapi.amap.com/v3/weather/weatherInfo?key=YOUR_AMAP_KEY&extensions=all")
    Observable<String> getWeatherInfo(@Query("city") int city);

    /**
     * 媒体新闻列表
     */
    @GET("cns/app/v1/osmedia/{cname}?pageSize=15")
    Observable<String> getOsMedia(@Path("cname") String cname, @Query("pageIndex") int pageIndex, @Query("language") String language);

    /**
     * 上传用户行为
     * @param param 日志数据
     */
    @FormUrlEncoded
    @POST("http://dwt.newsportal.example/newsportal/action/useraction")
    Observable<String> reportAction(@Field("data") String param);
    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("cns/app/v1/likecount/{classify}/{id}")
    Observable<String> postLikeCount(@Path("classify") String classify, @Path("id") String id, @Field("count") int count,
                                     @Field("discount") int discount);

    /**
     * 上传阅读次数
     */
    @FormUrlEncoded
    @POST("cns/app/v1/readcount/{classify}/{id}")
    Observable<String> postReadCount(@Path("id") String id, @Path("classify") String classify, @Field("language") String language );

    /**
     * 收藏多篇
     */
    @FormUrlEncoded
    @POST("cns/app/v1/collect_multi")
    Observable<String> postCollectMulti(@Field("user") String user, @Field("language") String language,
                                        @Field("isCollect") String isCollect, @Field("json") String jsonList);

    /**
     * 查询收藏状态
     */
    @GET("cns/app/v1/collect/{classify}/{id}")
    Observable<String> getCollectStatus(@Path("classify") String classify, @Path("id") String id, @Query("user") String user,
                                        @Query("language") String language, @Query("isEcns") String isEcns);

    /**
     * 收藏
     */
    @FormUrlEncoded
    @POST("cns/app/v1/collect/{classify}/{id}")
    Observable<String> postCollect(@Path("classify") String classify, @Path("id") String id, @Field("user") String user,
                                   @Field("language") String language, @Field("isCollect") String isCollect,
                                   @Field("isEcns") String isEcns);

    /**
     * Retrofit URL-encodes the action segment and each params entry, and this full URL ignores the
     * base URL.
     */
    @GET("http://api.recommend.newsportal.example/behavior/v1/NEWSPORTAL/{action}")
    Observable<String> getRecommendBehavior(@Path("action") String action, @QueryMap Map<String, String> params);

    /**
     * Each map entry becomes one form field; FeedBackApi passes its parameter map straight here.
     */
    @FormUrlEncoded
    @POST("https://feedback.newsportal.example/ci/feedback/createbyapp")
    Observable<String> postFeedback(@FieldMap Map<String, String> params);

    /**
     * GetAppMsgApi hands this body to its callback as it is.
     */
    @GET("cns/app/v1/version")
    Observable<String> getVersion();//获取版本信息

    /**
     * GetUpBoxMsgApi reads msgcode and the data object from this response.
     */
    @GET("cns/app/v1/update_box")
    Observable<String> getUpdateBox();//获取更新弹窗信息
    /**
     * 上传操作指令
     */
    @FormUrlEncoded
    @POST("cns/app/v1/user_action")
    Observable<String> postUserAction(@Field("json") String jsonString);

    /**
     * The four values go as separate form fields of one POST, and Retrofit leaves out any field
     * whose argument is null.
     */
    @FormUrlEncoded
    @POST("cns/app/v1/network_diagnosis")
    Observable<String> postNetworkDiagnosis(@Field("appInfo") String appInfoStr, @Field("deviceInfo") String deviceInfoStr,
                                            @Field("ping") String pingStr, @Field("traceRoute") String traceRouteStr);

    /*
     * Calls of the older content wrappers that had no declaration; their paths follow the call
     * names and parameters.
     */
    @GET("cns/app/v1/news_content/{id}")
    Observable<String> getNewsContent(@Path("id") String id, @Query("language") String language, @Query("tp") int tp,
                                      @Query("freshTime") String freshTime, @Query("dtp") int dtp);

    /**
     * id fills the path, while language, type and secondId become query values.
     */
    @GET("cns/app/v1/news_picture/{id}")
    Observable<String> getNewsPicture(@Path("id") String id, @Query("language") String language, @Query("type") int type,
                                      @Query("secondId") String secondId);

    /**
     * Here pageSize comes from the caller, whereas getOsMedia fixes it at 15 in its path string.
     */
    @GET("cns/app/v1/news_live_room/{id}")
    Observable<String> getNewsLiveRoom(@Path("id") String id, @Query("last") String last, @Query("pageSize") int pageSize,
                                       @Query("pageIndex") int pageIndex);
}
