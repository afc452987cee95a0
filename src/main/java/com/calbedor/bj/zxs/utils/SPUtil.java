/*
 * Persists app settings and small values through ACache under string keys. Every accessor first
 * calls init, which reassigns the static aCache from ACache.get using the name "userData";
 * clearAllSP uses a name the caller gives. Booleans, ints and longs are stored as String.valueOf
 * text and parsed back on read, string lists as JSON array text, and Serializable values as
 * objects. Getters return the caller's default when the stored value is missing, or empty for text
 * values.
 */
package com.calbedor.bj.zxs.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * @describe 使用ACache缓存
 */
public class SPUtil {
    public static final String FIRST_IN_MAIN_ACTIVITY = "first_in_main_activity";
    public static final String FIRST_IN_NEWS_ATALS = "first_in_atals";
    public static final String FIRST_IN_NEWS_LIVE = "first_in_news_live";
    public static final String FIRST_IN_NEWS_FRAGMENT = "first_in_news_fragment";
    public static final String FIRST_IN_USER_FRAGMENT = "first_in_user_fragment_theme";
    public static final  String IS_DEVELOP_MODE = "is_develop_mode";
    public static final  String IS_YW_PUSH_MODE = "is_yw_push_mode";
    public static final  String IS_NIGHT_NO_DISTURB_MODE = "is_night_no_disturb_mode";
    public static final  String OPERATION_DATA = "operation_data";
    public static final  String READING_DATA = "reading_data";
    public static final  String APP_OLD_VERSION = "app_old_version";

    /**
     * Keys for the subscribed list of each group, written and read by DYUtil.
     */
    public static final  String HUMEI_DY_DATA = "huamei_dy_data";
    public static final  String CNSPRODUCT_DY_DATA = "cnsproduct_dy_data";
    public static final  String QIAOXIANG_DY_DATA = "qiaoxiang_dy_data";
    public static final  String DIFANG_DY_DATA = "difang_dy_data";

    /**
     * Keys for the total list of each group, also used by DYUtil.
     */
    public static final  String QIAOXIANG_TOTAL_DATA = "qiaoxiang_total_data";
    public static final  String DIFANG_TOTAL_DATA = "difang_total_data";
    public static final  String HUMEI_TOTAL_DATA = "huamei_total_data";
    public static final  String CNSPRODUCT_TOTAL_DATA = "cnsproduct_total_data";
    public static final  String DOUBLE_CLICK_EXIT = "double_click_exit";
    public static final  String AREAS_PUSH_LIST = "areas_push_list";
    public static final  String ALL_JPUSH_TAGS = "all_jpush_tags";
    public static  final String WIFI_AUTOPLAY = "wifi_autoplay";
    public static final  String LOCATION_LON = "location_lon";
    public static final  String LOCATION_LAT = "location_lat";
    public static final  String HISTORY_LONG_TIME = "long_time";
    public static final  String LANGUAGE = "language";
    /**
     * Cache name that init receives from every method except clearAllSP.
     */
    private static final String spName="userData";
    private static SharedPreferences sp;
    /**
     * Static handle that each init call reassigns, so it refers to whichever cache the most recent
     * call opened.
     */
    private static ACache aCache;

    /**
     * Each public method calls this before touching aCache. The spName parameter shadows the
     * static field of the same name.
     */
    private static void init(Context context,String spName) {
        aCache= ACache.get(context,spName);
    }

    /**
     * 通过文件的方式将布尔值写入到缓存
     */
    public static void putBoolean(Context context, String key, boolean value) {
        init(context,spName);
        aCache.put(key, String.valueOf(value));
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        init(context,spName);
        String s = aCache.getAsString(key);
        // Missing or empty text gives def. Otherwise Boolean.valueOf returns true only for "true"
        // in any letter case, so any other stored text reads as false.
        if(TextUtils.isEmpty(s)){
            return def;
        }
        return Boolean.valueOf(s);
    }

    /**
     * 通过文件的方式将整型值写入到缓存
     */
    public static void putInt(Context context, String key, int value) {
        init(context,spName);
        aCache.put(key, String.valueOf(value));
    }

    public static int getInt(Context context, String key, int def) {
        init(context,spName);
        String s = aCache.getAsString(key);
        if(TextUtils.isEmpty(s)){
            return def;
        }
        // Text that is not a valid int makes Integer.valueOf throw NumberFormatException here
        // instead of returning def.
        return Integer.valueOf(s);
    }

    /**
     * 通过文件的方式将长整型值写入到缓存
     */
    public static void putLong(Context context, String key, long value) {
        init(context,spName);
        aCache.put(key,String.valueOf(value));
    }

    public static long getLong(Context context, String key, long def) {
        init(context,spName);
        String s=aCache.getAsString(key);
        if(TextUtils.isEmpty(s)){
            return def;
        }
        return Long.valueOf(s);
    }


    /**
     * 通过文件的方式将字符串值写入到缓存
     */
    public static void putString(Context context, String key, String value) {
        init(context,spName);
        aCache.put(key, value);
    }

    public static String getString(Context context, String key, String def) {
        init(context,spName);
        String s=aCache.getAsString(key);
        // A stored empty string cannot be told apart from a missing key, since both return def.
        if(TextUtils.isEmpty(s)){
            return def;
        }
        return s;
    }


    /**
     * 通过文件的方式将List<String>写入到缓存
     */
    public static void putList(Context context, String key, List<String> value) {
        // Each element goes into a JSONArray, so for example ["a","b"] is stored as the text
        // ["a","b"]. A null list throws on size().
        init(context,spName);
        JSONArray mJsonArray = new JSONArray();
        for (int i = 0; i < value.size(); i++) {
            mJsonArray.put(value.get(i));
        }

        aCache.put(key, mJsonArray.toString());
    }

    public static List<String> getList(Context context, String key) {
        // The result is never null: nothing stored, or text that is not valid JSON, both give an
        // empty list. Elements that are not strings, such as numbers, are skipped.
        List<String> dataList = new ArrayList<>();
        init(context,spName);
        try {
            String s=aCache.getAsString(key);
            if(TextUtils.isEmpty(s)){
                return dataList;
            }
            JSONArray jsonArray = new JSONArray(s);
            for (int i = 0; i < jsonArray.length(); i++) {
                Object obj = jsonArray.get(i);
                if (obj instanceof String) {
                    dataList.add((String) jsonArray.get(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return dataList;
    }

    /**
     * 增加缓存列表中的字符串
     */
    public static void addListData(Context context, String key, String value) {
        // Reads the whole list, appends one value and writes the whole list back. Duplicates are
        // not filtered, so adding the same value twice stores it twice.
        List<String> list = getList(context, key);
        if (list != null) {
            list.add(value);
        }
        putList(context, key, list);
    }

    /**
     * 清空所有数据
     */
    public static void clearAll(Context context) {
        init(context,spName);
        // Clears the cache opened under the default "userData" name.
        aCache.clear();
    }

    /**
     * 清空指定缓存中的所有数据
     */
    public static void clearAllSP(Context context,String spName) {
        // Opens the named cache instead of the default one. aCache keeps pointing at it until the
        // next call reopens "userData".
        init(context,spName);
        aCache.clear();
    }

    public static void putSerializable(Context context, String key, Serializable   value) {
        init(context,spName);
        aCache.put(key,  value);
    }

    public static Object getSerializable(Context context, String key,Serializable def) {
        init(context,spName);
        // A missing object gives def. The return type is Object, so callers must cast the result
        // to the type they stored.
        Object object=aCache.getAsObject(key);
        if(object==null){
            return def;
        }
        return object;
    }
}
