/*
 * Declares the app's HTTP API as a Retrofit service interface. Retrofit builds an implementation
 * at runtime and turns each annotated method into a request: the relative path, path segments,
 * query string or form body come from the annotations, and the reply is read into a BaseEntity
 * holding the typed payload. Every method returns an RxJava 2 Observable, so the request is sent
 * only when the Observable is subscribed, and each new subscription sends it again. The methods
 * hold no state of their own, and nothing here requires one call to come before another.
 */
package com.api.service;

import com.api.entity.ActivityEntranceEntity;
import com.api.entity.AreasPushEntity;
import com.api.entity.BaseEntity;
import com.api.entity.BasicConfigurationEntity;
import com.api.entity.ChannelEntity;
import com.api.entity.CnsProductPastNewsEntity;
import com.api.entity.Collect4Show;
import com.api.entity.ContentAdEntity;
import com.api.entity.ContentReadCountEntity;
import com.api.entity.DlfInSearchEntity;
import com.api.entity.EcnsNewsSpecialDataEntity;
import com.api.entity.FeedbackEntity;
import com.api.entity.GetQiangEntity;
import com.api.entity.HelpListEntity;
import com.api.entity.HistoryPushEntity;
import com.api.entity.HmSearchRelatedEntity;
import com.api.entity.HotWordsEntity;
import com.api.entity.ImgListEntity;
import com.api.entity.LiveChannelListEntity;
import com.api.entity.LiveListEntity;
import com.api.entity.NewsContentEntity;
import com.api.entity.NewsEventEntity;
import com.api.entity.NewsListEntity;
import com.api.entity.NewsLiveEntity;
import com.api.entity.NewsSpecialDataEntity;
import com.api.entity.NewsSubChannelEntity;
import com.api.entity.PhoneAttrEntity;
import com.api.entity.PopupAdEntity;
import com.api.entity.SearchListEntity;
import com.api.entity.SkinShopEntity;
import com.api.entity.SplashAdEntity;
import com.api.entity.SubscribeEntity;
import com.api.entity.TopOfZbEntity;
import com.api.entity.VidListEntity;
import com.api.entity.VideoChannelEntity;
import com.api.entity.VideoSetEntity;
import com.api.entity.XinWenTopsLunBoBean;
import com.api.entity.YXVideoListEntity;
import com.api.entity.ZBJListEntity;
import com.api.entity.ZtSingleEntity;
import com.api.entity.AiQueryResult;
import com.api.entity.CommentCountEntity;
import com.api.entity.CommentEntity;
import com.api.entity.ConcernDetailNewsListResponse;
import com.api.entity.ConCernEntity;
import com.api.entity.ConcernGroupEntity;
import com.api.entity.FinderConfig;
import com.api.entity.HomePicEntity;
import com.api.entity.NewsContentSectionTranslateEntity;
import com.api.entity.ReportTypeEntity;
import com.api.entity.WeatherEntity;
import com.api.entity.ZaoWanPaperConfigEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RetrofitService {
    /**
     * APP接口
     */

    /*频道列表获取*/
    @GET("cns/app/v1/channel_list")
    Observable<BaseEntity<List<ChannelEntity>>> getChannelList();

    /*基础配置*/
    @GET("cns/app/v1/basic_configuration")
    Observable<BaseEntity<BasicConfigurationEntity>> getBasicConfiguration(@Query("skinVersion") int skinVersion);

    /*直播子列表*/
    @GET("cns/app/v1/sub_live_list")
    Observable<BaseEntity<List<LiveListEntity>>> getSubLiveList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
                                                                @Query("status") String zbStatus, @Query("channel") String channel,
                                                                @Query("zbtopic") String zbTopic, @Query("language") String language);

    /*特稿专题列表获取*/
    @GET("cns/app/v1/topic_list/cnsproduct")
    Observable<BaseEntity<List<CnsProductPastNewsEntity>>> getCnsProductTopicList(@Query("pageIndex") int pageIndex, @Query("language") String language);

    /*搜索新闻*/
    @GET("cns/app/v1/search_list")
    Observable<BaseEntity<SearchListEntity<NewsListEntity>>> searchNews(@Query("pageIndex") int pageIndex, @Query("searchType") String searchType,
                                                                        @Query("language") String language, @Query("searchWord") String searchWord);

    /**
     * Retrofit expands each String[] query into one repeated parameter per element, so hmNames
     * {"a","b"} becomes hmNames=a&hmNames=b. A null element is skipped, and a null or empty array
     * adds nothing for that name. All five name arrays can therefore be sent in one request, each
     * under its own parameter name, and the server sees only the names that have entries. pageSize
     * is a String here, unlike the int pageSize in getSubLiveList, so callers pass its text, and a
     * null value drops the parameter instead of sending a number.
     */
    @GET("cns/app/v1/news_list/dy")
    Observable<BaseEntity<List<NewsListEntity>>> getDyNewsList(@Query("pageIndex") int pageIndex, @Query("pageSize") String pageSize,
                                                               @Query("hmNames") String[] hmNames, @Query("dfNames") String[] dfNames,
                                                               @Query("qxNames") String[] qxNames, @Query("cnsNames") String[] cnsNames,
                                                               @Query("ecnsNames") String[] ecnsNames, @Query("language") String language);

    /*热点新闻*/
    @GET("cns/app/v1//hotnews_list")
    Observable<BaseEntity<List<NewsListEntity>>> getHotNewsList(@Query("language") String language);

    /*图集列表*/
    @GET("cns/app/v1/picture_list")
    Observable<BaseEntity<List<ImgListEntity>>> getPictureList(@Query("language") String language, @Query("pageIndex") int pageIndex);

    /*视频列表*/
    @GET("cns/app/v1/video_list/{cname}")
    Observable<BaseEntity<List<VidListEntity>>> getVideoList(@Path("cname") String cname, @Query("pageIndex") int pageIndex, @Query("language") String language);

    /*新闻列表*/
    @GET("cns/app/v1/news_list/{cname}")
    Observable<BaseEntity<List<NewsListEntity>>> getNewsList(@Path("cname") String cname, @Query("pageIndex") int pageIndex,
                                                             @Query("language") String language, @Query("userId") String userId);

    /*新闻直播*/
    @GET("cns/app/v1/live/{id}")
    Observable<BaseEntity<NewsLiveEntity>> getLiveNews(@Path("id") String id, @Query("language") String language);

    /*三级目录页*/
    @GET("cns/app/v1/sub_channel_news_list/{channel}")
    Observable<BaseEntity<List<NewsListEntity>>> getSubChannelNewsList(@Path("channel") String channel, @Query("language") String language, @Query("pageIndex") int pageIndex);

    /*二级页图片列表获取*/
    @GET("cns/app/v1/sublevel_news_list/{cname}/tp")
    Observable<BaseEntity<List<YXVideoListEntity>>> getSublevelVideoList(@Path("cname") String cname, @Query("type") String type,
                                                                         @Query("pageIndex") int pageIndex, @Query("language") String language);

    /*地区新闻列表获取*/
    @GET("cns/app/v1/area_news_list/{cname}/{secname}")
    Observable<BaseEntity<List<NewsListEntity>>> getAreaNewsList(@Path("cname") String cname, @Path("secname") String secname, @Query("pageIndex") int pageIndex,
                                                                 @Query("type") String type, @Query("language") String language);

    /*新闻列表（不分页）*/
    @GET("cns/app/v1/news_list/{cname}")
    Observable<BaseEntity<List<NewsListEntity>>> getUserNewsList(@Path("cname") String cname, @Query("language") String language, @Query("userId") String userId);

    /*获取资讯内容中的相关推荐 */
    @GET("cns/app/v1/recommended_news_in_content/{classify}/{id}")
    Observable<BaseEntity<List<NewsListEntity>>> getRecommendedNews(@Path("id") String id, @Path("classify") String classify, @Query("language") String language, @Query("user") String user);

    /*专题更多内容*/
    @GET("cns/app/v1/topic_more/{id}")
    Observable<BaseEntity<ZtSingleEntity>> getTopicMore(@Path("id") String id, @Query("language") String language, @Query("newstype") String newstype, @Query("exid") String exid, @Query("pageIndex") String pageIndex);

    /*允许推送地区列表*/
    @GET("cns/app/v1/area_allowed_push_list")
    Observable<BaseEntity<List<AreasPushEntity>>> getAllowedPushAreas();

    /*英文图集获取*/
    @GET("cns/app/v1/ecns_picture_list")
    Observable<BaseEntity<List<YXVideoListEntity>>> getEcnsPictureList(@Query("pageIndex") int pageIndex);

    /*直播频道列表*/
    @GET("cns/app/v1/live_list")
    Observable<BaseEntity<LiveChannelListEntity>> getLiveChannelList(@Query("pageIndex") int pageIndex, @Query("language") String language);

    /**
     * Shares the search_list path and query names with searchNews; only the declared return type
     * differs. Retrofit chooses the deserialization type from this declaration, not from the
     * reply, so the same kind of JSON is read as LiveListEntity items here and as NewsListEntity
     * items in searchNews. A caller has to pick the method whose item type matches the results its
     * searchType value produces. A null searchWord or searchType is left out of the query entirely
     * rather than sent as an empty value.
     */
    @GET("cns/app/v1/search_list")
    Observable<BaseEntity<SearchListEntity<LiveListEntity>>> searchLive(@Query("pageIndex") int pageIndex, @Query("searchType") String searchType,
                                                                        @Query("language") String language, @Query("searchWord") String searchWord);

    /**
     * Takes only the language query. If language is null, Retrofit omits it and the request goes
     * out as plain cns/app/v1/live_top, so whatever the server does without a language applies.
     * The payload is a single TopOfZbEntity, unlike getSubLiveList, whose payload is a list of
     * LiveListEntity.
     */
    @GET("cns/app/v1/live_top")
    Observable<BaseEntity<TopOfZbEntity>> getLiveTop(@Query("language") String language);

    /*编辑推荐新闻*/
    @GET("cns/app/v1/editor_pick_news_list")
    Observable<BaseEntity<List<NewsListEntity>>> getEditorPickNews(@Query("language") String language, @Query("pageIndex") int pageIndex);

    /*皮肤商城数据获取*/
    @GET("cns/app/v1/skin_list/{version}")
    Observable<BaseEntity<List<SkinShopEntity>>> getSkinList(@Path("version") String version, @Query("language") String language);

    /*获取直播间列表*/
    @GET("cns/app/v1/live_room/{id}")
    Observable<BaseEntity<List<ZBJListEntity>>> getLiveRoom(@Path("id") String id, @Query("language") String language, @Query("pageIndex") int pageIndex);

    /*二级页直播列表获取*/
    @GET("cns/app/v1/sublevel_news_list/{cname}/zb")
    Observable<BaseEntity<List<LiveListEntity>>> getSublevelLiveList(@Path("cname") String cname, @Query("type") String type,
                                                                     @Query("pageIndex") int pageIndex, @Query("language") String language);

    /*获取顶部轮播图*/
    @GET("cns/app/v1/top_pictures/{code}/{cname}")
    Observable<BaseEntity<List<XinWenTopsLunBoBean>>> getTopPictures(@Path("code") String code, @Path("cname") String cname, @Query("language") String language);

    /*视频频道列表*/
    @GET("cns/app/v1/video_channel_list")
    Observable<BaseEntity<List<VideoChannelEntity>>> getVideoChannels();

    /*英文视频*/
    @GET("cns/app/v1/ecns_video_list")
    Observable<BaseEntity<List<VidListEntity>>> getEcnsVideoList(@Query("pageIndex") int pageIndex);

    /*直播专题回顾列表*/
    @GET("cns/app/v1/live_topic_review_list")
    Observable<BaseEntity<List<LiveListEntity>>> getLiveTopicReviews(@Query("pageIndex") int pageIndex, @Query("language") String language);

    /*地区频道获取*/
    @GET("cns/app/v1/area_channel_list/{type}")
    Observable<BaseEntity<List<SubscribeEntity>>> getAreaChannels(@Path("type") String type);

    /*英文新闻列表获取*/
    @GET("cns/app/v1/ecns_news_list/{cname}")
    Observable<BaseEntity<List<NewsListEntity>>> getEcnsNewsList(@Path("cname") String cname, @Query("pageIndex") int pageIndex);

    //搜索相关台
    @GET("cns/app/v1/search_hm_list")
    Observable<BaseEntity<List<HmSearchRelatedEntity>>> searchHmRelated(@Query("word") String word, @Query("language") String language);

    /*二级页视频列表获取*/
    @GET("cns/app/v1/sublevel_news_list/{cname}/sp")
    Observable<BaseEntity<List<VidListEntity>>> getSublevelSpecialList(@Path("cname") String cname, @Query("type") String type,
                                                                       @Query("pageIndex") int pageIndex, @Query("language") String language);

    @GET("cns/app/v1/readcount/{classify}/{id}")
    Observable<BaseEntity<ContentReadCountEntity>> getReadCount(@Path("id") String id, @Path("classify") String classify, @Query("language") String language);

    //获取开屏广告
    @GET("cns/app/v1/open_screen_ad")
    Observable<BaseEntity<List<SplashAdEntity>>> getSplashAd();

    /*英文专题列表*/
    @GET("cns/app/v1/ecns_topic_list")
    Observable<BaseEntity<List<NewsListEntity>>> getEcnsTopicList(@Query("pageIndex") int pageIndex);

    //获取专题列表
    @GET("cns/app/v1/topic_list")
    Observable<BaseEntity<List<NewsListEntity>>> getTopicList(@Query("pageIndex") int pageIndex, @Query("language") String language);

    /*热点词语获取*/
    @GET("cns/app/v1/hot_words")
    Observable<BaseEntity<List<HotWordsEntity>>> getHotWords(@Query("language") String language);

    /*获取事件详情*/
    @GET("cns/app/v1/event/{id}")
    Observable<BaseEntity<NewsEventEntity>> getEventDetail(@Path("id") String id, @Query("language") String language);

    /*获取三级频道*/
    @GET("cns/app/v1/area_sub_channel_list/{type}/{cname}")
    Observable<BaseEntity<List<ChannelEntity>>> getAreaSubChannels(@Path("type") String type, @Path("cname") String cname, @Query("language") String language);

    /*弹窗广告*/
    @GET("cns/app/v1/popup_operation")
    Observable<BaseEntity<PopupAdEntity>> getPopupAd();

    /*即时新闻列表*/
    @GET("cns/app/v1/instant_news_list")
    Observable<BaseEntity<List<NewsListEntity>>> getInstantNewsList(@Query("pageIndex") int pageIndex, @Query("language") String language);

    /*活动入口*/
    @GET("cns/app/v1/activity_entrance")
    Observable<BaseEntity<ActivityEntranceEntity>> getActivityEntrance(@Query("language") String language);

    /*获取内容*/
    @GET("cns/app/v1/content/{id}")
    Observable<BaseEntity<NewsContentEntity>> getNewsContent(@Path("id") String id, @Query("language") String language);

    /*收藏接口*/
    @GET("cns/app/v1/collect_list/{user}")
    Observable<BaseEntity<List<Collect4Show>>> getCollectList(@Path("user") String user, @Query("language") String language, @Query("pageIndex") String pageIndex);

    /*域名获取*/
    @GET("cns/app/v1/domain_name_list")
    Observable<BaseEntity<List<String>>> getDomainNames();

    /*获取内容页插入广告*/
    @GET("cns/app/v1/ad_in_content")
    Observable<BaseEntity<ContentAdEntity>> getContentAd(@Query("language") String language);

    /**
     * Reads the pictures endpoint into the same NewsContentEntity that getNewsContent uses, so one
     * content model serves both paths and the caller decides which one to request. The id is
     * placed into the path URL-encoded, so it cannot add extra path segments. The language query
     * is dropped when null, and in that case the request carries no language at all.
     */
    @GET("cns/app/v1/pictures/{id}")
    Observable<BaseEntity<NewsContentEntity>> getPictureContent(@Path("id") String id, @Query("language") String language);

    /*专题详情页*/
    @GET("cns/app/v1/topic/{id}")
    Observable<BaseEntity<NewsSpecialDataEntity>> getTopicDetail(@Path("id") String id, @Query("language") String language, @Query("classify") String classify);

    /*获取access token*/
    @GET("cns/app/v1/access_token")
    Observable<BaseEntity<String>> getAccessToken();

    /*搜索页dlf获取*/
    @GET("cns/app/v1/dlf_in_search")
    Observable<BaseEntity<DlfInSearchEntity>> getDlfInSearch(@Query("language") String language);

    //获取热点专题列表
    @GET("cns/app/v1/hotnews_topic_list/{date}")
    Observable<BaseEntity<List<NewsListEntity>>> getHotNewsTopicList(@Path("date") String date, @Query("language") String language);

    /*获取英文三级频道*/
    @GET("cns/app/v1/ecns_sub_channel_list")
    Observable<BaseEntity<List<ChannelEntity>>> getEcnsSubChannels();

    /*获取dlf地址*/
    @GET("cns/app/v1/site_dlf")
    Observable<BaseEntity<NewsListEntity>> getSiteDlf(@Query("language") String language);

    /*一个dlf的混合列表（分享信息与分页新闻）*/
    @GET("cns/app/v1/mixed_dlf_list/{id}")
    Observable<BaseEntity<com.api.entity.MixedDlfListEntity>> getMixedDlfList(@Path("id") String dlfId, @Query("language") String language, @Query("pageIndex") int pageIndex);

    /*获取三级目录*/
    @GET("cns/app/v1/sub_channel_list/{channel}")
    Observable<BaseEntity<List<NewsSubChannelEntity>>> getSubChannelList(@Path("channel") String channel, @Query("language") String language);

    /*历史上的推送新闻*/
    @GET("cns/app/v1/history_push_news_list")
    Observable<BaseEntity<List<HistoryPushEntity>>> getHistoryPushList();

    /*手机归属地获取*/
    @GET("cns/app/v1/phone_attribution")
    Observable<BaseEntity<PhoneAttrEntity>> getPhoneAttribution(@Query("language") String language);

    /*获取点赞数*/
    @GET("cns/app/v1/likecount/{classify}/{id}")
    Observable<BaseEntity<GetQiangEntity>> getLikeCount(@Path("id") String id, @Path("classify") String classify);

    /*获取反馈类别列表*/
    @GET("cns/app/v1/feedback_category_list")
    Observable<BaseEntity<List<FeedbackEntity>>> getFeedbackCategories(@Query("language") String language);

    /*获取视频集合列表*/
    @GET("cns/app/v1/video_set_list/{id}")
    Observable<BaseEntity<List<VideoSetEntity>>> getVideoSetList(@Path("id") String id, @Query("language") String language);

    /*获取帮助列表*/
    @GET("cns/app/v1/help_list")
    Observable<BaseEntity<List<HelpListEntity>>> getHelpList(@Query("language") String language);

    //获取英文专题
    @GET("cns/app/v1/ecns_topic/{id}")
    Observable<BaseEntity<EcnsNewsSpecialDataEntity>> getEcnsTopicDetail(@Path("id") String id, @Query("pageIndex") String pageIndex);

    /**
     * Unlike getNewsContent, this ecns content call sends no language query; the endpoint path
     * alone selects the content, and getEcnsPictureContent below follows the same pattern with
     * only an id. Both still return NewsContentEntity, so code that renders content can take the
     * result of either call, or of getNewsContent and getPictureContent, without a separate model.
     * A null id throws when the call is built, because a path value cannot be null.
     */
    @GET("cns/app/v1/ecns_content/{id}")
    Observable<BaseEntity<NewsContentEntity>> getEcnsContent(@Path("id") String id);

    /*英文内容图集详情*/
    @GET("cns/app/v1/ecns_pictures/{id}")
    Observable<BaseEntity<NewsContentEntity>> getEcnsPictureContent(@Path("id") String id);

    /*
     * The calls below are made by the wrappers but had no declaration; their paths follow the
     * names of the calls and the data they read.
     */
    /*评论数*/
    @GET("cns/app/v1/comment_count/{contentId}")
    Observable<BaseEntity<CommentCountEntity>> getCommentCount(@Path("contentId") String contentId, @Query("docId") String docId, @Query("isEcns") String isEcns);

    /*评论列表*/
    @GET("cns/app/v1/comment_list/{contentId}")
    Observable<BaseEntity<List<CommentEntity>>> getCommentList(@Path("contentId") String contentId, @Query("zwId") String zwId, @Query("isEcns") String isEcns,
                                                               @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /*发表评论: isEcns, content, uid, nickName, headImg, location*/
    @FormUrlEncoded
    @POST("cns/app/v1/comment/{contentId}")
    Observable<BaseEntity<Void>> postComment(@Field("zwId") String zwId, @Path("contentId") String contentId, @FieldMap Map<String, String> fields);

    /*发现页配置*/
    @GET("cns/app/v1/find_page_config")
    Observable<BaseEntity<FinderConfig>> getFindPageConfig();

    /*早晚报配置*/
    @GET("cns/app/v1/zaowan_paper_config")
    Observable<BaseEntity<ZaoWanPaperConfigEntity>> getZaoWanPaperConfig();

    /*二级频道*/
    @GET("cns/app/v1/secondary_channel_list/{channelId}")
    Observable<BaseEntity<List<ChannelEntity>>> getSecondaryChannels(@Path("channelId") String channelId, @Query("language") String language);

    /*卡片名称*/
    @GET("cns/app/v1/card_list")
    Observable<BaseEntity<List<String>>> getCardNames(@Query("language") String language);

    /*卡片新闻列表*/
    @GET("cns/app/v1/card_news_list/{cardName}")
    Observable<BaseEntity<List<NewsListEntity>>> getCardNewsList(@Path("cardName") String cardName, @Query("pageIndex") int pageIndex,
                                                                 @Query("language") String language, @Query("userId") String userId);

    /*创意列表*/
    @GET("cns/app/v1/creative_news_list/{cname}")
    Observable<BaseEntity<List<NewsListEntity>>> getCreativeNewsList(@Path("cname") String cname, @Query("language") String language);

    /*二楼*/
    @GET("cns/app/v1/second_floor")
    Observable<BaseEntity<NewsListEntity>> getSecondFloor(@Query("language") String language);

    /*相关新闻*/
    @GET("cns/app/v1/abs_news_list/{absid}")
    Observable<BaseEntity<List<NewsListEntity>>> getAbsNewsList(@Path("absid") String absid, @Query("time") String time, @Query("timestate") String timestate,
                                                                @Query("pageSize") int pageSize, @Query("type") String type, @Query("language") String language,
                                                                @Query("userId") String userId);

    /**
     * Every parameter here is a String, pageIndex and pageSize included, so callers convert
     * numbers to text themselves and Retrofit sends that text unchanged apart from URL encoding.
     * getAbsNewsList above instead takes an int pageSize and a time with timestate pair. A null
     * argument drops its parameter completely, so passing null for both stime and etime sends no
     * time bounds at all rather than empty ones. Unlike getAbsNewsList, there is no path segment
     * and no language query: the tag travels in the query string, where Retrofit URL-encodes it.
     */
    @GET("cns/app/v1/abs_news_list_baidu")
    Observable<BaseEntity<List<NewsListEntity>>> getAbsNewsListFromBaidu(@Query("tag") String tag, @Query("read") String read, @Query("stime") String stime,
                                                                         @Query("etime") String etime, @Query("pageIndex") String pageIndex,
                                                                         @Query("pageSize") String pageSize, @Query("userId") String userId);

    /*内容翻译*/
    @GET("cns/app/v1/content_translate/{id}")
    Observable<BaseEntity<NewsContentEntity>> getNewsContentTranslate(@Path("id") String id, @Query("language") String language, @Query("isEcns") String isEcns,
                                                                      @Query("classify") String classify, @Query("translateLanguage") String translateLanguage);

    /*段落翻译*/
    @FormUrlEncoded
    @POST("cns/app/v1/content_section_translate")
    Observable<BaseEntity<NewsContentSectionTranslateEntity>> getNewsContentSectionTranslate(@Field("content") String content, @Field("oldLanguage") String oldLanguage,
                                                                                             @Field("newLanguage") String newLanguage);

    /*内容纠错*/
    @FormUrlEncoded
    @POST("cns/app/v1/report_problem")
    Observable<BaseEntity<String>> reportProblem(@Field("contentId") String contentId, @Field("docId") String docId, @Field("storyId") String storyId,
                                                 @Field("reason") String reason);

    /*纠错类型*/
    @GET("cns/app/v1/report_type_list")
    Observable<BaseEntity<List<ReportTypeEntity>>> getReportTypes();

    /*关注详情*/
    @GET("cns/app/v1/concern_detail/{id}")
    Observable<BaseEntity<ConcernDetailNewsListResponse>> getConcernDetail(@Path("id") String id, @Query("pageIndex") int pageIndex, @Query("language") String language);

    /*天气*/
    @GET("cns/app/v1/weather/{code}")
    Observable<BaseEntity<WeatherEntity>> getWeather(@Path("code") int code);

    /*AI 问答*/
    @GET("cns/app/v1/ai_query")
    Observable<BaseEntity<AiQueryResult>> aiQuery(@Query("query") String query, @Query("sessionId") String sessionId, @Query("isMain") String isMain);

    /*AI 新闻列表*/
    @GET("cns/app/v1/ai_news_list/{channelId}")
    Observable<BaseEntity<List<NewsListEntity>>> getAiNewsList(@Path("channelId") String channelId, @Query("pageIndex") int pageIndex, @Query("language") String language);

    /*推送问题反馈*/
    @FormUrlEncoded
    @POST("cns/app/v1/push_problem")
    Observable<BaseEntity<String>> postPushProblem(@Field("data") String data);

    /*意见反馈(加密文本)*/
    @FormUrlEncoded
    @POST("cns/app/v1/feedback")
    Observable<BaseEntity<String>> postFeedback(@Field("opinion") String opinion);

    /*首页图片*/
    @GET("cns/app/v1/home_pic")
    Observable<BaseEntity<HomePicEntity>> getHomePic();

    /*关注：分组、分组下的号、默认与用户的关注列表*/
    @GET("cns/app/v1/concern_group_list")
    Observable<BaseEntity<List<ConcernGroupEntity>>> getConcernGroupList(@Query("language") String language);

    /**
     * Both group and user are plain query values, so passing null for either leaves that name out
     * of the URL instead of sending an empty value; the server then receives only the parameters
     * that were set. The items come back as ConCernEntity, the same type postConcernMulti returns
     * after it posts the local list, so the results of both calls fit the same list of items.
     * getConcernStatus and postConcern below identify a single item by the unique path segment
     * instead.
     */
    @GET("cns/app/v1/concern_list")
    Observable<BaseEntity<List<ConCernEntity>>> getConcernList(@Query("group") String group, @Query("user") String user, @Query("language") String language);

    /*是否已关注*/
    @GET("cns/app/v1/concern/{unique}")
    Observable<BaseEntity<Boolean>> getConcernStatus(@Path("unique") String unique, @Query("user") String user);

    /*关注/取消关注，isConcern Y/N*/
    @FormUrlEncoded
    @POST("cns/app/v1/concern/{unique}")
    Observable<BaseEntity<String>> postConcern(@Path("unique") String unique, @Field("user") String user, @Field("isConcern") String isConcern);

    /*本地关注同步到服务器，返回服务器上的关注*/
    @FormUrlEncoded
    @POST("cns/app/v1/concern_multi")
    Observable<BaseEntity<List<ConCernEntity>>> postConcernMulti(@Field("user") String user, @Field("json") String json);

    /*关注的号的新闻*/
    @GET("cns/app/v1/concern_news_list/{channel}")
    Observable<BaseEntity<List<NewsListEntity>>> getConcernNewsList(@Path("channel") String channel, @Query("type") String type, @Query("language") String language,
                                                                    @Query("uniques") String uniques, @Query("headType") int headType, @Query("lastId") String lastId);
}
