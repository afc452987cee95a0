package com.calbedor.bj.zxs.app;

import com.api.ApiConfig;

/**
 * App-wide constants: request URLs of the older xUtils screens, language, theme and live-status
 * codes, points settings and a few run-time flags and user values.
 * <p>
 * URLs are built from ApiConfig's bases when this class is first loaded, so AppApplication
 * points ApiConfig at the backend before anything reads them. List URLs already hold a '?'
 * because callers append "&language=..." and "&cname=...".
 */
public class AppConstant {

    private static final String DW = ApiConfig.dwBaseUrlMutable;
    private static final String USER = ApiConfig.appUserApiUrlMutable;

    // ---- language and font codes (AppApplication.textFont / mTextFont / language) ----
    public static final String JIAN = "jian";
    public static final String FAN = "fan";
    public static final String THEME_JIAN = JIAN;
    public static final String THEME_FAN = FAN;
    public static final String FONT_SIMPLIFIED = JIAN;
    public static final String FONT_TRADITIONAL = FAN;
    public static final String LANGUAGE_SIMPLIFIED = JIAN;
    public static final String LANGUAGE_TRADITIONAL = FAN;
    public static final String LANGUAGE_DEFAULT = JIAN;
    public static final String DEFAULT_LANGUAGE = JIAN;
    public static final String LANGUAGE_J = JIAN;
    public static final String LANGUAGE_F = FAN;
    public static final String LANG_SIMPLIFIED = JIAN;
    public static final String LANG_TRADITIONAL = FAN;
    public static final String SIMPLIFIED_CHINESE = JIAN;

    /** The app type whose lists can be read aloud (AppApplication.appType). */
    public static final String SPEAK_APP_TYPE = "cns";

    // ---- live status codes ----
    public static final String LANG_YG = "yg";
    public static final String LANG_JS = "js";
    public static final String CYDAREX_CHANNEL = "cydarex";
    public static final String LIVE_STATUS_PREVIEW = LANG_YG;
    public static final String LIVE_STATUS_NOTICE = LANG_YG;
    public static final String STATUS_PREVIEW = LANG_YG;
    public static final String LIVE_STATUS_LIVE = CYDAREX_CHANNEL;
    public static final String LIVE_STATUS_LIVING = CYDAREX_CHANNEL;
    public static final String LIVE_STATUS_END = LANG_JS;
    public static final String LIVE_STATUS_REPLAY = "hf";
    public static final String LIVE_STATUS_REVIEW = LIVE_STATUS_REPLAY;
    /** Room status of a message that is no longer pinned. */
    public static final String STATUS_CANCEL_TOP = "0";


    /** Newspaper section types shown without a running number. */
    public static final String firstUnprefixedNewsType = "daoyu";
    public static final String secondUnprefixedNewsType = "bianzhe";

    // ---- article text sizes (ChangeTextSizeManager) ----
    public static final float WORD_SIZE_SMALLEST = 0.8f;
    public static final float WORD_SIZE_SMALL = 0.9f;
    public static final float WORD_SIZE_MIDDLE = 1.0f;
    public static final float WORD_SIZE_LARGE = 1.15f;
    public static final float WORD_SIZE_LARGEST = 1.3f;

    // ---- points ----
    public static final int PLAY_VIDEO_POINTS_TIME = 60;
    public static final int PLAY_LIVE_POINTS_TIME = 60;
    public static final int PLAY_MUSIC_POINTS_TIME = 60;
    public static final int PLAY_VIDEO_CREDIT_SECONDS = PLAY_VIDEO_POINTS_TIME;
    public static final int WATCH_LIVE_CREDIT_SECONDS = PLAY_LIVE_POINTS_TIME;
    public static final int LISTEN_CREDIT_SECONDS = PLAY_MUSIC_POINTS_TIME;
    public static boolean SHOW_POINTS_TOAST = true;
    public static boolean FIRST_LIVE_POINTS_TOAST = true;
    public static boolean FIRST_VIDEO_POINTS_TOAST = true;
    /** Task conditions from the points centre config. */
    public static int PAGE_SIZE_10 = 10;
    public static int PAGE_SIZE_20 = 20;
    public static int TIMEOUT_30 = 30;

    // ---- run-time flags ----
    /** No-image mode (setting is_no_img_mode). */
    public static boolean FLAG_AI = false;
    public static boolean FLAG_AK = true;
    public static boolean FLAG_AQ = false;
    public static boolean SHOW_POP_PICTURE = true;
    /** Set once the user closes the floating activity entrance. */
    public static boolean floatingEntranceClosed = false;

    // ---- user values, set at login and from the update box ----
    public static String ACCOUNT_NAME = "";
    public static String ACCOUNT_TOKEN = "";
    public static String userId = "";
    public static String deviceId = "";
    public static String USER_ID = "";
    public static String USER_NAME = "";
    public static String USER_TOKEN = "";
    public static String USER_EXTRA_1 = "";
    public static String USER_EXTRA_2 = "";
    public static String USER_EXTRA_3 = "";
    public static String USER_EXTRA_4 = "";
    public static String USER_EXTRA_5 = "";
    public static final String USER_CENTER_SOURCE = "app";

    // ---- URL fragments ----
    public static String LANGUAGE_PARAM = "&language=chs";
    public static String DEVICE_QUERY = "?device=android";
    public static final String LIST_PARAM = "android";
    public static final String DETAIL_DTP = "6";
    public static final String ZXS_ADD_NEW_PARAMS2 = "&device=android";

    // ---- user centre ----
    public static final String GETUSER = USER + "getUser";
    public static final String CHECK_USER = USER + "checkUser";
    public static final String GET_CHECKCODE = USER + "getCheckCode";
    public static final String VERIFYCHECKCODE = USER + "verifyCheckCode";
    public static final String BINDPHONE = USER + "bindPhone";
    public static final String CHANGEPASSWORD = USER + "changePassword";
    public static final String FORGETPASSWORD = USER + "forgetPassword";
    public static final String USER_REGISTER = USER + "register";

    // ---- news (older screens) ----
    public static final String ZXS_NEWS_CHANNEL_URL = DW + "news/getChannel.json";
    public static final String ZXS_NEWS_AREA_CHANNEL_URL = DW + "news/getAreaChannel.json";
    public static final String ZXS_NEWS_HUAMEI_CHANNEL_URL = DW + "news/getHuameiChannel.json";
    public static final String ZXS_NEWS_QIAOXIANG_CHANNEL_URL = DW + "news/getQiaoxiangChannel.json";
    public static final String ZXS_CITY_LIDT_URL = DW + "news/getCityList.json";
    public static final String ZXS_AD_URL = DW + "news/getAd.json";
    public static final String ZXS_NEWS_YAOWEN_LIST_URL = DW + "news/getNewsList.json?channel=yw";
    public static final String ZXS_AREA_NEWS_LIST_URL = DW + "news/getAreaNewsList.json?pageSize=20";
    public static final String ZXS_NEWS_HUAMEI_LIST_URL = DW + "news/getHuameiNewsList.json?pageSize=20";
    public static final String ZXS_IMG_LIST_URL = DW + "news/getPicList.json?pageSize=20";
    public static final String ZXS_VIDEO_LIST_URL = DW + "news/getVideoList.json?pageSize=20";
    public static final String ZXS_ZB_LIST_URL = DW + "news/getLiveList.json?pageSize=20";
    public static final String ZXS_ZB_LIST_URL2 = DW + "news/getLiveList.json?pageSize=20";
    public static final String ZXS_YINGXIANG_PIC_VIDEO_URL = DW + "news/getPvChannel.json?pageSize=20";
    public static final String ZXS_YINGXIANG_PIC_VIDEO_URL2 = DW + "news/getPvChannel.json?pageSize=20";
    public static final String ZXS_IMG_ZHANDIAN_LIST_URL = DW + "news/getSitePicList.json?pageSize=20";
    public static final String ZXS_ZT_DETAIL_URL = DW + "news/getTopic.json?pageSize=20";
    public static final String ZXS_ZHUANTI_MORE_URL = DW + "news/getTopicMore.json?pageSize=20";
    public static final String ZXS_NEWS_LIST_URL = DW + "news/getNewsList.json?pageSize=20";
    public static final String ZXS_NEWS_HOT_SEARCH_LIST = DW + "news/getHotSearch.json?pageSize=10";
    public static final String NEWS_TOPLUNBO_URL = DW + "news/getTopNews.json?pageSize=5";
    public static final String PV_CHANNEL_URL = DW + "news/getPvChannel.json?pageSize=20";
    public static final String SUBLEVEL_NEWS_LIST_URL = DW + "news/getSublevelNewsList.json?pageSize=20";
    public static final String ZXS_COLLECTION_URL = DW + "news/setCollect.json";
    public static final String ZXS_COLLECTION_setCollectMult_URL = DW + "news/setCollectMult.json";
    public static final String ZXS_MYCOLLECTION_LIST = DW + "news/getCollectList.json?pubDate=";
    public static final String ZXS_QIANG_URL = DW + "newsapp/getQiang";

    // ---- pages (comment topics, sharing) ----
    public static final String NEWS_CONTENT_URL = DW + "newsContent?dtp=" + DETAIL_DTP;
    public static final String NEWS_PICTURE_URL = DW + "newsPicture?dtp=" + DETAIL_DTP;
    public static final String NEWS_LIVE_URL = DW + "newsLive?";
    public static final String ZXS_PIC_DETAIL_URL = DW + "newsPicture";
    public static final String Global_shoot_info_web_URL = DW + "globalShoot.html";
    public static final String SHARE_IMAGE_URL = DW + "resource/img/logo.png";
}
