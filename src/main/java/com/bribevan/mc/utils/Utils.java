package com.bribevan.mc.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import android.app.Activity;

import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.xmlparser.LoginInfo;
import com.bribevan.mc.xmlparser.UserInfo;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

/** Helpers of the older screens: network state, checks of user input, settings and sizes. */
public class Utils {

    private static final String PREFS = "cns_app";

    // ---- network ----

    public static boolean checkInternetConnect(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** 0 no network, 1 2G, 2 3G, 3 4G or other mobile, 4 Wi-Fi. */
    public static int getNetWorkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 4;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 1;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 2;
            default:
                return 3;
        }
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** The message of a failed request's code: 500 the server refused, 501 the network failed. */
    public static String checkCode(String code) {
        if ("500".equals(code)) {
            return "服务器连接失败，请稍后再试";
        }
        if ("501".equals(code)) {
            return "网络连接失败，请检查网络设置";
        }
        return "数据加载失败，请稍后再试";
    }

    /**
     * The parameters every user-centre request carries: app, device, version and channel, and the
     * logged-in user's id and session.
     */
    public static HashMap<String, String> getCommonParam(MyApp myApp) {
        HashMap<String, String> para = new HashMap<String, String>();
        para.put("appname", MyApp.APP_CODE);
        para.put("driveid", MyApp.APP_HWID == null ? "" : MyApp.APP_HWID);
        para.put("version", String.valueOf(MyApp.APP_VERSION_CODE));
        para.put("channel", MyApp.APP_CHANNEL == null ? "" : MyApp.APP_CHANNEL);
        LoginInfo info = MyApp.loginInfo;
        UserInfo user = info == null ? null : info.getUserInfo();
        if (user != null) {
            para.put("loginid", user.getLoginId());
            para.put("sessionid", user.getSessionId());
            para.put("access_token", user.getAccessToken());
        }
        return para;
    }

    // ---- checks of user input ----

    public static boolean checkEmail(String text) {
        return text != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", text.trim());
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean checkTelPhoneNum(String text) {
        return text != null && Pattern.matches("^1\\d{10}$", text.trim());
    }

    /** A nickname of 2 to 16 Chinese characters, letters, digits or underscores. */
    public static boolean checkNickname(String text) {
        return text != null && Pattern.matches("^[\\u4e00-\\u9fa5\\w]{2,16}$", text.trim());
    }

    public static boolean isNumeric(String text) {
        return text != null && text.length() > 0 && Pattern.matches("\\d+", text);
    }

    // ---- text ----

    /** The text without its leading blanks (ASCII and full-width). */
    public static String startTrim(String text) {
        if (text == null) {
            return "";
        }
        int i = 0;
        while (i < text.length() && (Character.isWhitespace(text.charAt(i)) || text.charAt(i) == '\u3000'
                || text.charAt(i) == '\u00a0')) {
            i++;
        }
        return text.substring(i);
    }

    /** A yyyy-MM-dd HH:mm:ss time as MM-dd HH:mm; other text as it is. */
    public static String getDate(String time) {
        if (time == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /** A yyyy-MM-dd HH:mm:ss time as HH:mm when it is today, else as MM-dd. */
    public static String IsToday(String time) {
        if (time == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
            return new SimpleDateFormat(today.equals(day) ? "HH:mm" : "MM-dd", Locale.CHINA).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * An article's video: {content with its video tags sized to the screen width, the first video's
     * src, unused, unused}. Some devices (i9100) can't play inline, so there the video tags give
     * way to a link of the video.
     */
    public static String[] processImg(String content, int screenWidth, boolean noInlineVideo) {
        String[] result = new String[4];
        java.util.regex.Matcher src = Pattern.compile("<video[^>]*?src=(\"[^\"]*\"|'[^']*'|[^\\s>]+)",
                Pattern.CASE_INSENSITIVE).matcher(content);
        result[1] = src.find() ? src.group(1).replace("'", "\"") : "";
        if (noInlineVideo) {
            result[0] = content.replaceAll("(?is)<video.*?</video>",
                    java.util.regex.Matcher.quoteReplacement("<a href=" + result[1] + ">播放视频</a>"));
        } else {
            result[0] = content.replaceAll("(?i)<video", "<video width=\"" + screenWidth + "\"");
        }
        return result;
    }

    /** The picture's height for the ratio height:width, on its width or else the screen's. */
    public static android.widget.RelativeLayout.LayoutParams resetListPicSize(
            android.widget.RelativeLayout.LayoutParams params, int height, int width, int screenWidth) {
        int w = params.width > 0 ? params.width : screenWidth;
        params.height = w * height / width;
        return params;
    }

    public static String getNowDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** The article page's font class of the size setting (小, 中, 大, 特大). */
    public static String getFontSize(String size) {
        if ("小".equals(size)) {
            return "small";
        }
        if ("中".equals(size)) {
            return "middle";
        }
        if ("特大".equals(size)) {
            return "xlarge";
        }
        return "large";
    }

    /** The label of the image loading setting: 1 always, 2 never, 3 on Wi-Fi only. */
    public static String getImgLoadMode(String mode) {
        if ("2".equals(mode)) {
            return "无图模式";
        }
        if ("3".equals(mode)) {
            return "仅WiFi下显示图片";
        }
        return "显示图片";
    }

    /** The link's target query parameter ("blank", "top"), "self" when it has none. */
    public static String processUrl(String url) {
        if (url != null) {
            try {
                String target = Uri.parse(url).getQueryParameter("target");
                if (target != null && target.length() > 0) {
                    return target;
                }
            } catch (Exception e) {
                // not a hierarchical URI: no target
            }
        }
        return "self";
    }

    public static String getMimeType(String path) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(path);
        String type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase(Locale.ROOT));
        return type == null ? "application/octet-stream" : type;
    }

    // ---- settings ----

    /** Saves the automatic refresh setting ("YesAutorefresh" or "NoAutorefresh"). */
    public static void save(String value, Context context) {
        prefs(context).edit().putString("autoRefresh", value).apply();
    }

    public static String load(Context context) {
        return prefs(context).getString("autoRefresh", "");
    }

    /** The JSON of a channel's last loaded list. */
    public static String getJsonInfoByChannel(Context context, String channel) {
        return prefs(context).getString("json_" + channel, "");
    }

    public static void saveJsonInfoByChannel(Context context, String channel, String json) {
        prefs(context).edit().putString("json_" + channel, json).apply();
    }

    /** Whether the main screen is the sliding-menu one (setting "useSlidingMenu", off by default). */
    public static boolean useSlidingMenu(Context context) {
        return prefs(context).getBoolean("useSlidingMenu", false);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ---- sizes and drawing ----

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidthInPx(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getHeightInPx(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /** Sets the compound drawables (resource ids, 0 for none) of the text view. */
    public static void setDrawable4TextView(Context context, TextView view, int left, int top, int right, int bottom) {
        view.setCompoundDrawablesWithIntrinsicBounds(drawable(context, left), drawable(context, top),
                drawable(context, right), drawable(context, bottom));
    }

    private static Drawable drawable(Context context, int id) {
        return id == 0 ? null : context.getResources().getDrawable(id);
    }

    /** Downloads the image at url; null when it fails. name only labels the log. */
    public static Bitmap getImageBitMap(String url, String name) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream in = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
                conn.disconnect();
            }
        } catch (Exception e) {
            System.out.println("image " + name + " failed: " + e);
            return null;
        }
    }
}
