package com.bribevan.mc.application;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.widget.TextView;

import com.api.ApiConfig;
import com.bribevan.mc.bean.EventBean;
import com.bribevan.mc.xmlparser.AdItem;
import com.bribevan.mc.xmlparser.Item;
import com.bribevan.mc.xmlparser.LoginInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Application state of the older screens: request URLs, the logged-in user, caches and run-time
 * flags. Every member is static, so the screens read it as MyApp.x or through their myApp
 * instance alike.
 * <p>
 * URLs are built from ApiConfig's bases when this class is first loaded (news from
 * dwBaseUrlMutable, the user centre from appUserApiUrlMutable), so the app's setting points them
 * at the backend before anything reads them.
 */
public class MyApp extends Application {

    private static final String DW = ApiConfig.dwBaseUrlMutable;
    private static final String USER = ApiConfig.appUserApiUrlMutable;
    private static final String FORAPP = DW + "forapp/";

    // ---- news and content URLs ----
    /** Prefix of relative article links. */
    public static String preZwUrl = DW;
    /** Prefix of relative list (newslist) paths. */
    public static String spreUrl = FORAPP;
    /** Prefix of relative image paths. */
    public static String preUrl = DW;
    public static String channelUrl = FORAPP + "channel.xml";
    public static String searchUrl = FORAPP + "search.jsp";
    public static String commentUrl = FORAPP + "api/comment.jsp";
    public static String commentListUrl = FORAPP + "api/comment-list.jsp";
    public static String versionUrl = FORAPP + "version.xml";
    public static String textAdUrl = FORAPP + "ad/text.xml";
    public static String picAdUrl = FORAPP + "ad/pic.xml";
    public static String firstAdUrl = FORAPP + "ad/first.xml";
    public static String newsListAdUrl = FORAPP + "ad/newslist.xml";
    public static String statisticsUrl = FORAPP + "api/statistics.jsp";
    public static String APP_STATISTICS_URL = FORAPP + "api/appstatistics.jsp";
    public static String fbUrl = FORAPP + "api/feedback.jsp";
    public static String ShareAppUrl = FORAPP + "share.html";
    public static String ShareAppPic = FORAPP + "share.png";

    // ---- user centre URLs ----
    public static String findkeyUrl = USER + "findkey";
    public static String getCodeUrl = USER + "getcheckcode";
    public static String checkCodeUrl = USER + "checkcode";
    public static String checkUserUrl = USER + "login";
    public static String checkPhoneUrl = USER + "checkphone";
    public static String checkEmailUrl = USER + "checkemail";
    public static String regUrl = USER + "register";
    public static String editUserUrl = USER + "edituser";
    public static String changePwdUrl = USER + "changepwd";
    public static String uploadImgUrl = USER + "uploadimg";
    public static String logOutUrl = USER + "logout";
    public static String otherLoginUrl = USER + "otherlogin";
    public static String getUserUrl = USER + "getuser";
    public static String getMsgUrl = USER + "getmsg";
    public static String getMsgUrl_New = USER + "getmsgnew";
    public static String getUserMsgUrl_New = USER + "getusermsgnew";

    // ---- app identity (set at start by the first screen) ----
    public static String APP_CODE = "cns";
    public static String APP_CHANNEL;
    public static String APP_HWID;
    public static int APP_VERSION_CODE;
    /** File name of the cached channel list. */
    public static String CHANNEL_LIST = "channel.xml";
    /** DES key of the user-centre requests, fetched from findkeyUrl. */
    public static String desKey;

    // ---- user ----
    public static LoginInfo loginInfo;
    public static boolean updatedLoginInfo;
    public static String userName;
    public static Map<String, Long> getCodeTimeStamp = new HashMap<String, Long>();
    public static HashMap<String, String> regParamMap;
    public static Activity cacheActivity;
    public static List<Activity> cacheStepList;
    public static String lastActivityName;

    // ---- screen and display ----
    public static int screenWith;
    public static int screenHeight;
    public static boolean nightMode;
    public static boolean nightModeChanged;
    public static boolean loadPicMode = true;
    public static boolean imgLoadModeUpdate;
    public static Typeface msyh;
    public static int netWorkType = -1;
    public static boolean isWiFi;

    // ---- lists and caches ----
    public static List<Item> channelList;
    public static List<Item> zwList;
    public static List<AdItem> cacheAdList;
    public static List<AdItem> textAdList;
    public static List<AdItem> picAdList;
    public static AdItem defaultAD;
    public static List<EventBean> eventListCache;
    public static List<String> pushHistory = new ArrayList<String>();
    /** A channel's list is refreshed on a visit once it is this old (ms). */
    public static long newsRefreshTime = 10 * 60 * 1000;
    public static String readedNewsUrl;
    public static TextView tvReadedTitle;

    // ---- flags ----
    public static String isString;
    public static boolean isAppFirstRun;
    public static boolean isOpen;
    public static boolean clicking;
    public static long lastClickTime;
    public static boolean isAyPic;
    public static boolean isAyRefresh;
    public static boolean isAyVideoComment;
    public static boolean isPinShare;
    public static int isSaishiRun;
    public static int readed;
    public static boolean isDetailActivityBack;
    public static boolean isSearchContent;
    public static boolean isSpecialInZw;
    public static boolean isNewsToContentVideo;
    public static boolean isShowVideoDialog = true;
    public static boolean isVideoAutoPlay = true;
    public static boolean isVideoChennalFirstLoad = true;
    public static boolean isCurrentPageVideo;
    public static boolean isPause;
    public static int currentPlayID = -1;
}
