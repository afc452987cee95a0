/*
 * Stores and reads app settings and account data in Android SharedPreferences files, with a file
 * name and a key chosen for each value. Every typed accessor goes through getValue or putValue,
 * which choose the getter or putter from the runtime class of the default or stored value: String,
 * Integer, Boolean, Float or Long. Most account fields share the user_info file, while the token,
 * token sign, head image, nickname, detail position and exit flag each have a file of their own.
 * saveToken and saveUserId also copy the value into static AppConstant fields, so the in-memory
 * copy changes along with the stored one. Thin named wrappers near the end map onto literal keys
 * in user_info or onto the accessors above.
 */
package com.calbedor.bj.zxs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * <p>
 * 本地数据
 */
public class SharePreferences {
    //是否已绑定新浪
    public static final String bindSinaFlag = "isBindSina";
    //是否为第三方登录
    public static final String thirdLoginFlag = "isThirdLogin";
    //是否已登录
    public static final String loginFlag = "isLogin";
    //当前已登录的账户类型
    public static final String currentLoginType = "current_login_type";
    //广告链接
    public static final String adUrl = "adurl";
    /**
     * adClassify and adTitle hold the same text as the literal keys used by setAdClassify and
     * setAdTitle below, so either form names one entry in user_info.
     */
    public static final String adClassify = "adclassify";
    public static final String adTitle = "adtitle";
    //广告专题链接
    public static final String adZtLink = "ad_zt_link";
    /**
     * Same text as the literal key written by both setADPubdate and setAdPubdate.
     */
    public static final String adPubDate = "adPubDate";
    //退出应用的标记
    public static final String exitAppFlag = "is_exit_app";
    //详情的位置
    public static final String detailPosition = "detailPosition";
    //历史搜索
    public static final String historySearch = "history_search";
    //积分引导显示的时间
    public static final String pointGuideShowTime = "point_guide_show_time";
    //默认皮肤名称
    public static final String defaultSkinCname = "default_skin_cname";
    //用户数据文件名
    public static final String userTokenFile = "user_token";
    /**
     * These are file names, not keys: user_token_sign is written by saveTokenSign with commit, and
     * user_info holds most account fields plus every literal key of the older setters.
     */
    public static final String userTokenSignFile = "user_token_sign";
    public static final String userInfoFile = "user_info";
    //用户头像
    public static final String userHeadFile = "user_head";
    //昵称
    public static final String nickNameFile = "nick_name";
    //账户唯一编码
    public static final String userSoleCodeKey = "user_soleCode";
    public static final String headImgKey = "headImg";
    public static final String userIdKey = "userId";
    public static final String tokenSignKey = "tokenSign";
    public static final String tokenKey = "token";
    public static final String soleCodeKey = "soleCode";
    public static final String sexKey = "sex";
    public static final String birthdayKey = "birthday";
    public static final String nickNameKey = "nickName";
    public static final String nickNameLastLoginKey = "nickName_last_login";
    public static final String userPhoneKey = "user_phone";
    public static final String userBindPhoneKey = "user_bind_phone";
    public static final String qqAccountKey = "qq_account";
    public static final String wechatAccountKey = "wechat_account";
    public static final String sinaAccountKey = "sina_account";
    //昵称
    public static final String qqNicknameKey = "qq_nickname";
    public static final String wechatNicknameKey = "wechat_nickname";
    public static final String sinaNicknameKey = "sina_nickname";
    /**
     * isBindPhoneKey has the same text as the literal used by setIsBindPhone, so setBindPhone and
     * setIsBindPhone overwrite each other.
     */
    public static final String isBindPhoneKey = "isBindPhone";
    public static final String isBindQqKey = "isBindQQ";
    public static final String isBindWechatKey = "isBindWechat";


    //获取存储的值
    public static Object getValue(Context context, String file, String key, Object defaultObject) {
        // defaultObject must be non-null because its class picks the getter. A stored value of
        // another type makes the SharedPreferences getter throw ClassCastException; for example,
        // reading a key saved as Integer 3 with the default "" fails.
        String defaultType = defaultObject.getClass().getSimpleName();
        SharedPreferences preferences = context.getSharedPreferences(
                file, Context.MODE_PRIVATE);
        if ("String".equals(defaultType)) {
            return preferences.getString(key, (String) defaultObject);
        } else if ("Integer".equals(defaultType)) {
            return preferences.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(defaultType)) {
            return preferences.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(defaultType)) {
            return preferences.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(defaultType)) {
            return preferences.getLong(key, (Long) defaultObject);
        }
        // Any other default type, such as a Double, skips the file entirely and comes back
        // unchanged.
        return defaultObject;
    }

    //存入一个值
    public static void putValue(Context context, String file, String key, Object object) {
        // A null value writes nothing and keeps the old entry, so clearing a key needs remove
        // instead, as setUserId does.
        if (object == null) return;
        String type = object.getClass().getSimpleName();

        // Writes go through the application context from AppApplication, not through the context
        // argument.
        SharedPreferences preferences = AppApplication.getInstance().getApplicationContext().getSharedPreferences(file, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }
        // apply updates the in-memory map at once and writes to disk asynchronously. For an
        // unsupported type the editor is still empty, so apply writes nothing new.
        editor.apply();
    }

    /**
     * Shortcuts to user_info, used by the literal-key wrappers at the end.
     */
    public static Object getUserInfo(Context context, String key, Object defaultObject) {
        return getValue(context, userInfoFile, key, defaultObject);
    }

    public static void putUserInfo(Context context, String key, Object object) {
        putValue(context, userInfoFile, key, object);
    }

    //存储及查询token
    public static void saveToken(Context context, String token) {
        // The static AppConstant copy is updated before persisting, so code that reads
        // AppConstant.ACCOUNT_TOKEN sees the new token at once. A null token still updates the
        // static field but leaves the stored token in place.
        AppConstant.ACCOUNT_TOKEN = token;
        SharePreferences.putValue(context, userTokenFile, tokenKey, token);
    }

    public static String getToken(Context context, String token) {
        // The caller's default must be non-null, both for getValue and for the toString on its
        // result.
        return getValue(context, userTokenFile, tokenKey, token).toString();
    }

    //保存当前的position
    public static void saveDetailPosition(Context context, Object position) {
        // The file and the key are both named detailPosition; saveLocationInfo,
        // saveLocationAddress and getLocation reach this same entry.
        putValue(context, detailPosition, detailPosition, position);
    }

    public static Object getDetailPosition(Context context, Object defaultObject) {
        return getValue(context, detailPosition, detailPosition, defaultObject);
    }

    //是否绑定手机号及第三方账号
    public static void setBindPhone(Context context, Object object) {
        // The binding flags live in user_info; the Sina flag uses bindSinaFlag rather than an
        // isBind-style key.
        putValue(context, userInfoFile, isBindPhoneKey, object);
    }

    public static Object getBindPhone(Context context, Object object) {
        return getValue(context, userInfoFile, isBindPhoneKey, object);
    }

    public static void setBindQq(Context context, Object object) {
        putValue(context, userInfoFile, isBindQqKey, object);
    }

    public static Object getBindQq(Context context, Object object) {
        return getValue(context, userInfoFile, isBindQqKey, object);
    }

    public static void setBindWechat(Context context, Object object) {
        putValue(context, userInfoFile, isBindWechatKey, object);
    }

    public static Object getBindWechat(Context context, Object object) {
        return getValue(context, userInfoFile, isBindWechatKey, object);
    }

    public static void setBindSina(Context context, Object object) {
        putValue(context, userInfoFile, bindSinaFlag, object);
    }

    public static Object getBindSina(Context context, Object object) {
        return getValue(context, userInfoFile, bindSinaFlag, object);
    }

    public static String getDefaultTokenSign(Context context) {
        String defaultToken = "init@GUEST_TOKEN_SIGN_PLACEHOLDER";
        // This fixed default is returned whenever no sign has been saved in user_token_sign.
        return getValue(context, userTokenSignFile, tokenSignKey, defaultToken).toString();
    }

    public static void saveTokenSign(Context context, String token) {
        SharedPreferences preferences = AppApplication.getInstance().getApplicationContext().getSharedPreferences(userTokenSignFile, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(tokenSignKey, token);
        // commit blocks until the write finishes, unlike the apply in putValue.
        editor.commit();
    }

    //存储及查询用户id
    public static String getUserId(Context context, String string) {
        // A missing id yields the caller's default, which must be non-null for toString.
        String userId = getValue(context, userInfoFile, userIdKey, string).toString();
        return userId;
    }

    public static void saveUserId(Context context, String userId) {
        // The id is copied into AppConstant.ACCOUNT_NAME before persisting. A null id clears that
        // static field but leaves the stored id unless the caller also removes it.
        AppConstant.ACCOUNT_NAME = userId;
        putValue(context, userInfoFile, userIdKey, userId);
    }

    public static void setHeadImg(Context context, Object object) {
        putValue(context, userHeadFile, headImgKey, object);
    }

    public static Object getHeadImg(Context context, Object defaultObject) {
        return getValue(context, userHeadFile, headImgKey, defaultObject);
    }

    public static void setNickName(Context context, Object object) {
        // The cast requires a String or null. When StringUtil.isEmpty returns false, the value is
        // also kept as the last-login nickname, so later blanking the nickname leaves
        // nickName_last_login holding, for example, "Ann".
        if (!StringUtil.isEmpty((String) object)) {
            setNickNameLastLogin(context, object);
        }
        // The plain nickname is stored whether or not the last-login copy was updated.
        putValue(context, nickNameFile, nickNameKey, object);
    }

    public static Object getNickName(Context context, Object defaultObject) {
        return getValue(context, nickNameFile, nickNameKey, defaultObject);
    }

    public static void setNickNameLastLogin(Context context, Object object) {
        putValue(context, nickNameFile, nickNameLastLoginKey, object);
    }

    public static Object getNickNameLastLogin(Context context, Object defaultObject) {
        return getValue(context, nickNameFile, nickNameLastLoginKey, defaultObject);
    }

    public static void setSex(Context context, Object object) {
        putValue(context, userInfoFile, sexKey, object);
    }

    public static Object getSex(Context context, Object defaultObject) {
        return getValue(context, userInfoFile, sexKey, defaultObject);
    }

    public static void setBirthday(Context context, Object object) {
        putValue(context, userInfoFile, birthdayKey, object);
    }

    public static Object getBirthday(Context context, Object defaultObject) {
        return getValue(context, userInfoFile, birthdayKey, defaultObject);
    }

    public static void setUserPhone(Context context, Object object) {
        putValue(context, userInfoFile, userPhoneKey, object);
    }

    public static String getUserPhone(Context context, Object defaultObject) {
        // The cast needs a String result, so an Integer default with no stored value would fail
        // here.
        return (String) getValue(context, userInfoFile, userPhoneKey, defaultObject);
    }

    public static void setUserBindPhone(Context context, Object object) {
        putValue(context, userInfoFile, userBindPhoneKey, object);
    }

    public static Object getUserBindPhone(Context context, Object defaultObject) {
        return getValue(context, userInfoFile, userBindPhoneKey, defaultObject);
    }

    public static void setQqAccount(Context context, Object object) {
        putValue(context, userInfoFile, qqAccountKey, object);
    }

    public static Object getQqAccount(Context context, Object defaultObject) {
        return getValue(context, userInfoFile, qqAccountKey, defaultObject);
    }

    public static void setWechatAccount(Context context, Object object) {
        putValue(context, userInfoFile, wechatAccountKey, object);
    }

    public static Object getWechatAccount(Context context, Object defaultObject) {
        return getValue(context, userInfoFile, wechatAccountKey, defaultObject);
    }

    public static void setSinaAccount(Context context, Object object) {
        putValue(context, userInfoFile, sinaAccountKey, object);
    }

    public static Object getSinaAccount(Context context, Object defaultObject) {
        return getValue(context, userInfoFile, sinaAccountKey, defaultObject);
    }

    //第三方账号昵称
    public static void setQqNickname(Context context, Object object) {
        putValue(context, userInfoFile, qqNicknameKey, object);
    }

    public static Object getQqNickname(Context context, Object defaultObject) {
        return getValue(context, userInfoFile, qqNicknameKey, defaultObject);
    }

    public static void setWechatNickname(Context context, Object object) {
        putValue(context, userInfoFile, wechatNicknameKey, object);
    }

    public static Object getWechatNickname(Context context, Object defaultObject) {
        return getValue(context, userInfoFile, wechatNicknameKey, defaultObject);
    }

    public static void setSinaNickname(Context context, Object object) {
        putValue(context, userInfoFile, sinaNicknameKey, object);
    }

    public static Object getSinaNickname(Context context, Object defaultObject) {
        return getValue(context, userInfoFile, sinaNicknameKey, defaultObject);
    }

    public static void setCurrentLoginType(Context context, Object object) {
        putValue(context, userInfoFile, currentLoginType, object);
    }

    public static Object getCurrentLoginType(Context context, Object defaultObject) {
        return getValue(context, userInfoFile, currentLoginType, defaultObject);
    }

    // 获取是否退出应用的标记
    public static Object getExitApp(Context context, String key, boolean defValue) {
        SharedPreferences sp = context
                .getSharedPreferences(exitAppFlag, Context.MODE_PRIVATE);
        // Reads from the file is_exit_app, with the key chosen by the caller; the boolean is boxed
        // on return.
        boolean ret = sp.getBoolean(key, defValue);
        return ret;
    }

    public static void setExitApp(Context context, String key, boolean value) {
        SharedPreferences sp = context.getApplicationContext()
                .getSharedPreferences(exitAppFlag, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        // commit makes the flag durable before returning, and the file is opened through the
        // application context.
        editor.commit();
    }

    // 积分引导显示的时间
    public static void setPointGuideShowTime(Context context, Object object) {
        // Read the value back with a default of the same type, since getValue picks the getter
        // from the default.
        putValue(context, userInfoFile, pointGuideShowTime, object);
    }

    public static Object getPointGuideShowTime(Context context, Object defaultObject) {
        return getValue(context, userInfoFile, pointGuideShowTime, defaultObject);
    }

    // 保存列表
    public static void saveList(Context context, String key, List list) {
        JSONArray jsonArray = new JSONArray();
        String jsonStr = "";
        // A null or empty list stores an empty string rather than "[]", and getList turns that
        // back into an empty list through its JSONException path. For example, ["a","b"] is stored
        // as the text ["a","b"] under the key in user_info.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                jsonArray.put(list.get(i));
            }
            jsonStr = jsonArray.toString();
        }
        putValue(context, userInfoFile, key, jsonStr);
    }

    //获取列表
    public static List<String> getList(Context context, String key) {
        // Reads the text that saveList wrote; the "" default means a missing key parses to
        // nothing.
        String jsonStr = (String) getUserInfo(context, key, "");
        List<String> list = new ArrayList<>();
        try {
            // Parsing "" or other non-JSON text throws JSONException, which is caught. The method
            // then returns the elements collected before the failure, which is none when the text
            // is empty.
            JSONArray jsonArray = new JSONArray(jsonStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void remove(Context context, String key) {
        // Removes the key only from user_info; the separate token, head, nickname and position
        // files are not touched.
        AppApplication.getInstance().getSharedPreferences(userInfoFile, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    // ---- values of the older screens, kept in the user_info file under the name of the value ----
    public static void setADImage(Context context, Object value) {
        // Each setter below writes one literal key in user_info through putUserInfo, so the null
        // and type rules of putValue apply.
        putUserInfo(context, "adImage", value);
    }

    public static void setADUrl(Context context, Object value) {
        putUserInfo(context, "adurl", value);
    }

    public static void setADstyle(Context context, Object value) {
        putUserInfo(context, "adStyle", value);
    }

    public static void setADPubdate(Context context, Object value) {
        // setADPubdate and setAdPubdate write the same adPubDate key, and either getADPubdate or
        // getAdPubdate reads it back.
        putUserInfo(context, "adPubDate", value);
    }

    public static void setAdClassify(Context context, Object value) {
        putUserInfo(context, "adclassify", value);
    }

    public static void setAdIsLink(Context context, Object value) {
        putUserInfo(context, "adIsLink", value);
    }

    public static void setAdPicUrl(Context context, Object value) {
        putUserInfo(context, "adPicUrl", value);
    }

    public static void setAdPubdate(Context context, Object value) {
        putUserInfo(context, "adPubDate", value);
    }

    public static void setAdTitle(Context context, Object value) {
        putUserInfo(context, "adtitle", value);
    }

    public static void setChanneldistance(Context context, Object value) {
        putUserInfo(context, "channeldistance", value);
    }

    public static void setCityInUserPosition(Context context, Object value) {
        putUserInfo(context, "cityInUserPosition", value);
    }

    public static void setCityPosition(Context context, Object value) {
        putUserInfo(context, "cityPosition", value);
    }

    public static void setCityspinned(Context context, Object value) {
        putUserInfo(context, "cityspinned", value);
    }

    /**
     * Same key as isBindPhoneKey, so this method and setBindPhone share one entry.
     */
    public static void setIsBindPhone(Context context, Object value) {
        putUserInfo(context, "isBindPhone", value);
    }

    /**
     * Same key text as thirdLoginFlag.
     */
    public static void setIsThirdLogin(Context context, Object value) {
        putUserInfo(context, "isThirdLogin", value);
    }

    public static void setIsfirstnonet(Context context, Object value) {
        putUserInfo(context, "isfirstnonet", value);
    }

    public static void setPassword(Context context, Object value) {
        putUserInfo(context, "password", value);
    }

    public static void setPhoneAccount(Context context, Object value) {
        putUserInfo(context, "phoneAccount", value);
    }

    public static void setQqBound(Context context, Object value) {
        putUserInfo(context, "qqBound", value);
    }

    public static void setSelectedCityShow(Context context, Object value) {
        putUserInfo(context, "selectedCityShow", value);
    }

    public static void setSolecode(Context context, Object value) {
        putUserInfo(context, "solecode", value);
    }

    public static void setUserName(Context context, Object value) {
        putUserInfo(context, "userName", value);
    }

    public static void setWechatBound(Context context, Object value) {
        putUserInfo(context, "wechatBound", value);
    }

    public static void setWeiboBound(Context context, Object value) {
        putUserInfo(context, "weiboBound", value);
    }

    /**
     * The getters below read literal keys from user_info, with the usual getValue rules on the
     * type of the default.
     */
    public static Object getADImage(Context context, Object defaultObject) {
        return getUserInfo(context, "adImage", defaultObject);
    }

    public static Object getADPubdate(Context context, Object defaultObject) {
        return getUserInfo(context, "adPubDate", defaultObject);
    }

    public static Object getAdPubdate(Context context, Object defaultObject) {
        return getUserInfo(context, "adPubDate", defaultObject);
    }

    public static Object getBindStatus(Context context, Object defaultObject) {
        return getUserInfo(context, "bindStatus", defaultObject);
    }

    public static Object getChanneldistance(Context context, Object defaultObject) {
        return getUserInfo(context, "channeldistance", defaultObject);
    }

    public static Object getCheckStatus(Context context, Object defaultObject) {
        return getUserInfo(context, "checkStatus", defaultObject);
    }

    public static Object getCityInUserPosition(Context context, Object defaultObject) {
        return getUserInfo(context, "cityInUserPosition", defaultObject);
    }

    public static Object getCityPosition(Context context, Object defaultObject) {
        return getUserInfo(context, "cityPosition", defaultObject);
    }

    public static Object getCitySecleted(Context context, Object defaultObject) {
        return getUserInfo(context, "citySelected", defaultObject);
    }

    public static Object getIsAccepted(Context context, Object defaultObject) {
        return getUserInfo(context, "isAccepted", defaultObject);
    }

    public static Object getIsGetPermission(Context context, Object defaultObject) {
        return getUserInfo(context, "isGetPermission", defaultObject);
    }

    public static Object getLuckyInfo(Context context, Object defaultObject) {
        return getUserInfo(context, "luckyInfo", defaultObject);
    }

    public static Object getSelectedCityShow(Context context, Object defaultObject) {
        return getUserInfo(context, "selectedCityShow", defaultObject);
    }

    public static Object getUserName(Context context, Object defaultObject) {
        return getUserInfo(context, "userName", defaultObject);
    }

    public static void setHeadimg(Context context, Object object) {
        // Alias of setHeadImg, so the value goes to the user_head file, not to user_info.
        setHeadImg(context, object);
    }

    public static Object getHeadimg(Context context, Object defaultObject) {
        return getHeadImg(context, defaultObject);
    }

    public static void setToken(Context context, String token) {
        saveToken(context, token);
    }

    public static String getAccessToken(Context context) {
        // Passing "" as the default gives a non-null String when no token is stored.
        return getToken(context, "");
    }

    public static void setUserId(Context context, Object userId) {
        // For example, userId 42 is stored as the String "42". A null id clears
        // AppConstant.ACCOUNT_NAME, putValue skips it, and the remove below deletes the stored id,
        // so a later getUserId returns its default.
        saveUserId(context, userId == null ? null : String.valueOf(userId));
        if (userId == null) remove(context, userIdKey);
    }

    public static Object getIsLoginApp(Context context, String key, Object defaultObject) {
        // The caller supplies the key, for example loginFlag, and the entry lives in user_info.
        return getUserInfo(context, key, defaultObject);
    }

    public static void setIsLoginApp(Context context, String key, Object value) {
        putUserInfo(context, key, value);
    }

    public static void setStringList(Context context, String key, java.util.List<String> value) {
        // Delegates entirely to UserConfigurationUtils rather than to saveList.
        UserConfigurationUtils.putStringList(context, key, value);
    }

    public static java.util.List<String> getStringList(Context context, String key) {
        return UserConfigurationUtils.getStringList(context, key);
    }

    /** The located address "country|province|city|district,street". */
    public static void saveLocationInfo(Context context, String position) {
        // Both location setters store into the detailPosition entry, overwriting whatever
        // saveDetailPosition put there.
        saveDetailPosition(context, position);
    }

    public static void saveLocationAddress(Context context, String position) {
        saveDetailPosition(context, position);
    }

    public static Object getLocation(Context context, Object defaultObject) {
        return getDetailPosition(context, defaultObject);
    }
}
