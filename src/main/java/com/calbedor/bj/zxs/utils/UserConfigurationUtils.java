/*
 * Stores user settings and flags in the ACache store named userData. Booleans, ints and longs are
 * written as their String.valueOf text, string lists as JSON array text and objects as
 * Serializable, and each getter parses the text back or falls back to the caller's default. Every
 * accessor rebinds the shared static cache to the userData store before use, so calls need no
 * set-up order even after clearCache has pointed it at another store. The String constants are the
 * keys callers pass in.
 */
package com.calbedor.bj.zxs.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

@NBSInstrumented
public class UserConfigurationUtils {

    public static final String READING_DATA = "reading_data";//阅读
    public static final String LANGUAGE = "language";//语言
    public static final String OPERATION_DATA = "operation_data";//操作
    public static final String DIFANG_DY_DATA = "difang_dy_data";//本地订阅
    public static final String HUAMEI_DY_DATA = "huamei_dy_data";//华媒订阅
    public static final String QIAOXIANG_DY_DATA = "qiaoxiang_dy_data";//侨乡订阅
    public static final String PRODUCT_DY_DATA = "cnsproduct_dy_data";//产品订阅
    public static final String ENGLISH_PRODUCT_DY_DATA = "ecnsproduct_dy_data";//英文版产品
    public static final String DIFANG_TOTAL_DATA = "difang_total_data";//地方总数
    public static final String HUAMEI_TOTAL_DATA = "huamei_total_data";//华媒总数
    public static final String QIAOXIANG_TOTAL_DATA = "qiaoxiang_total_data";//侨乡总数
    public static final String PRODUCT_TOTAL_DATA = "cnsproduct_total_data";//产品订阅总数
    public static final String ENGLISH_PRODUCT_TOTAL_DATA = "ecnsproduct_total_data";//英文版产品订阅总数

    public static final String FIRST_IN_SEARCH_ACTIVITY = "first_in_search_activity";//首次进入搜索页面
    public static final String FIRST_IN_ATLAS = "first_in_atals";//首次进入图集
    public static final String FIRST_IN_MAIN_ACTIVITY = "first_in_main_activity";//首次进入主页
    public static final String IS_NEED_SHOW_NOTICE = "is_need_show_notice";//是否需要显示提示
    public static final String NET_NOTICE_DEAL_SHOW = "net_notice_deal_show";//是否显示流量提示
    public static final String NET_NOTICE_DEAL_SHOW_FROM_NET_CHANGE = "net_notice_deal_show_from_net_change";
    public static final String FIRST_TIP_ZW_SETTING_BTN = "first_tip_zw_setting_btn";
    public static final String FIRST_TIP_ZW_SPEECH_BTN = "first_tip_zw_speech_btn";
    public static final String FIRST_TIP_ZW_FONT_DIALOG = "first_tip_zw_font_dialog";
    public static final String LOCATION_LAT = "location_lat";
    public static final String LOCATION_LON = "location_lon";

    public static final String WIFI_AUTOPLAY = "wifi_autoplay";
    public static final String DOUBLE_CLICK_EXIT = "double_click_exit";
    public static final String IS_DEVELOP_MODE = "is_develop_mode";
    public static final String IS_YW_PUSH_MODE = "is_yw_push_mode";
    public static final String IS_NIGHT_NO_DISTURB_MODE = "is_night_no_disturb_mode";
    public static final String AREAS_PUSH_LIST = "areas_push_list";
    public static final String ALL_JPUSH_TAGS = "all_jpush_tags";
    public static final String LONG_TIME = "long_time";
    public static final String IS_FIRST_LOGIN = "is_first_login";
    public static final String IS_NO_IMG_MODE = "is_no_img_mode";
    public static final String LOCAL_ZD_CLOSE_TIME = "local_zd_close_time";
    public static final String IS_UPDATE_MY_SUBSCRIBE_DB = "is_update_my_subscribe_db";
    public static final String LAST_LOGIN_TYPE = "last_login_type";

    public static final String DW_REALM = "dw_realm";
    public static final String USER_REALM = "user_realm";
    public static final String ZD_SIZE = "zd_size";

    private static final String USER_DATA = "userData";
    private static SharedPreferences preferences;
    private static ACache cache;

    /**
     * Reassigns the one static cache field, so the last call decides which store the next cache
     * operation uses; every helper below calls it right before touching cache.
     */
    private static void initCache(Context context, String databaseName) {
        cache = ACache.get(context, databaseName);
    }

    //布尔值类型的存取
    public static void putBoolean(Context ctx, String key, boolean value) {
        initCache(ctx, USER_DATA);
        cache.put(key, String.valueOf(value));
    }

    public static boolean getBoolean(Context ctx, String key, boolean defaultValue) {
        initCache(ctx, USER_DATA);
        String str = cache.getAsString(key);
        // A missing or empty entry returns defaultValue; any other text parses with
        // Boolean.valueOf, so only "true" in any letter case gives true.
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        return Boolean.valueOf(str);
    }

    //int值的存取
    public static void putInt(Context ctx, String key, int value) {
        initCache(ctx, USER_DATA);
        cache.put(key, String.valueOf(value));
    }

    public static int getInt(Context ctx, String key, int defaultValue) {
        initCache(ctx, USER_DATA);
        String str = cache.getAsString(key);
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        // Text that is not a valid int, such as "12a" or a value above Integer.MAX_VALUE, throws
        // NumberFormatException here rather than returning defaultValue.
        return Integer.valueOf(str);
    }

    //long 类型的存取
    public static void putLong(Context ctx, String key, long value) {
        initCache(ctx, USER_DATA);
        cache.put(key, String.valueOf(value));
    }

    public static long getLong(Context ctx, String key, long defaultValue) {
        initCache(ctx, USER_DATA);
        String str = cache.getAsString(key);
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        // Same parsing rule as getInt, with the long range.
        return Long.valueOf(str);
    }

    //基本字符串数据的存取操作
    //字符串类型的存取
    public static void putString(Context mContext, String key, String value) {
        initCache(mContext, USER_DATA);
        // Storing an empty string makes getString return its defaultValue later, since the getter
        // treats empty like missing.
        cache.put(key, value);
    }

    public static String getString(Context mContext, String key, String defaultValue) {
        initCache(mContext, USER_DATA);
        String str = cache.getAsString(key);
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        return str;
    }

    public static void putStringList(Context mContext, String key, List<String> value) {
        initCache(mContext, USER_DATA);
        JSONArray mJsonArray = new JSONArray();
        for (int i = 0; i < value.size(); i++) {
            mJsonArray.put(value.get(i));
        }
        // The stored form is JSON array text in list order, e.g. ["a","b"], which getStringList
        // parses back with new JSONArray.
        cache.put(key, NBSJSONArrayInstrumentation.toString(mJsonArray));
    }

    /**
     * Never returns null: missing or empty text gives an empty list, text that fails to parse is
     * logged and also gives an empty list, and array elements that are not strings, such as
     * numbers, are dropped.
     */
    public static List<String> getStringList(Context mContext, String key) {

        List<String> strings = new ArrayList<>();
        initCache(mContext, USER_DATA);
        try {
            String str = cache.getAsString(key);
            if (TextUtils.isEmpty(str)) {
                return strings;
            }
            JSONArray mJsonArray = new JSONArray(str);
            for (int i = 0; i < mJsonArray.length(); i++) {
                Object object = mJsonArray.get(i);
                if (object instanceof String) {
                    strings.add((String) object);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return strings;
    }

    public static void appendToList(Context mContext, String key, String value) {
        // Reads, appends and rewrites the whole list, so duplicates are kept: stored ["a"] plus
        // "a" becomes ["a","a"].
        List<String> stringList = getStringList(mContext, key);
        if (stringList != null) {
            stringList.add(value);
        }
        putStringList(mContext, key, stringList);
    }

    public static void clearAll(Context mContext) {
        // Wipes every key in the userData store, including all the settings keys above.
        initCache(mContext, USER_DATA);
        cache.clear();
    }
    public static void clearCache(Context mContext,String key) {
        // The argument names a store, not an entry: it wipes every entry in the ACache store of
        // that name, and cache stays bound to it until the next accessor rebinds userData.
        initCache(mContext, key);
        cache.clear();
    }
    public static void putSerializable(Context context, String key, Serializable obj) {
        initCache(context, USER_DATA);
        cache.put(key, obj);
    }

    public static Object getSerializable(Context context, String key, Serializable defaultValue) {
        initCache(context, USER_DATA);
        Object object = cache.getAsObject(key);
        // A missing entry gives defaultValue; the caller casts the returned Object to the stored
        // type.
        return object == null ? defaultValue : object;
    }
}
