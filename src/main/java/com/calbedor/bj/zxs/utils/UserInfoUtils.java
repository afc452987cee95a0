/*
 * Keeps the signed-in user's local state in SharePreferences. saveLoginData copies a login
 * response into individual fields, saveUserInfo and getUserInfo hold the profile as Gson JSON
 * under one key, and clearUserData resets those fields and deletes the subscription rows in the
 * database. Bind flags are not read from the response directly but derived from whether each
 * account string is empty.
 */
package com.calbedor.bj.zxs.utils;

import android.annotation.SuppressLint;

import com.api.entity.LoginEntity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.db.DaoManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UserInfoUtils {
    /**
     * 清除本地用户数据
     */
    @SuppressLint("CheckResult")
    public static void clearUserData() {
        // just(0) only triggers the work; observeOn(Schedulers.io()) moves the consumer onto an IO
        // thread, so clearUserData returns at once and the clearing finishes later, and code
        // reading preferences right after the call may still see the old user.
        Observable.just(0)
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer o) throws Exception {
                        clearLocalPreferences(o);
                    }

                    // Resets every field that saveLoginData writes, plus the current login type and saved profile.
                    // Keep both methods in step when adding a field. Strings go back to "" and
                    // bind flags to false.
                    private void clearLocalPreferences(Integer o) throws Exception {
                        SharePreferences.setCurrentLoginType(AppApplication.getInstance(), "");
                        SharePreferences.saveToken(AppApplication.getInstance(), "");
                        SharePreferences.saveUserId(AppApplication.getInstance(), "");
                        // isLogin false is the logged-out marker that saveLoginData sets back to
                        // true.
                        SharePreferences.setExitApp(AppApplication.getInstance(), "isLogin", false);
                        SharePreferences.setNickName(AppApplication.getInstance(), "");
                        SharePreferences.setSex(AppApplication.getInstance(), "");
                        SharePreferences.setBirthday(AppApplication.getInstance(), "");
                        SharePreferences.setHeadImg(AppApplication.getInstance(), "");
                        //不保存退出登录前的值
                        SharePreferences.setUserBindPhone(AppApplication.getInstance(), "");
                        SharePreferences.setQqNickname(AppApplication.getInstance(), "");
                        SharePreferences.setWechatNickname(AppApplication.getInstance(), "");
                        SharePreferences.setSinaNickname(AppApplication.getInstance(), "");
                        SharePreferences.setQqAccount(AppApplication.getInstance(), "");
                        SharePreferences.setWechatAccount(AppApplication.getInstance(), "");
                        SharePreferences.setSinaAccount(AppApplication.getInstance(), "");
                        SharePreferences.setBindPhone(AppApplication.getInstance(), false);
                        SharePreferences.setBindQq(AppApplication.getInstance(), false);
                        SharePreferences.setBindWechat(AppApplication.getInstance(), false);
                        SharePreferences.setBindSina(AppApplication.getInstance(), false);
                        // Removes the profile JSON, so getUserInfo returns null from here on.
                        clearUserInfo();
                        //清空已订阅数据
                        DaoManager.getInstance().getSession().getSubscribeEntityDao().deleteAll();
                        DaoManager.getInstance().getSession().getSubscribeEntityDao().deleteAll();
                    }
                });

    }

    /**
     * dateBean must be non-null; each call overwrites the previous user's fields, and the isLogin
     * flag set here is what clearLocalPreferences resets.
     */
    public static void saveLoginData(LoginEntity.DataBean dateBean) {
        SharePreferences.setHeadImg(AppApplication.getInstance(), dateBean.getHeadImg());
        SharePreferences.setNickName(AppApplication.getInstance(), dateBean.getNickName());
        SharePreferences.setExitApp(AppApplication.getInstance(), "isLogin", true);
        SharePreferences.saveToken(AppApplication.getInstance(), dateBean.getToken());
        SharePreferences.saveUserId(AppApplication.getInstance(), dateBean.getId());

        // Concatenating with "" turns the value into text, e.g. a sex value of 1 is stored as "1".
        SharePreferences.setSex(AppApplication.getInstance(),  dateBean.getSex()+"");
        SharePreferences.setBirthday(AppApplication.getInstance(), dateBean.getBirthday());

        // Each bind flag is true exactly when StringUtil.isEmpty says the matching account is not
        // empty; phone uses getPhoneAccount and Sina uses the Weibo account.
        SharePreferences.setBindPhone(AppApplication.getInstance(), !StringUtil.isEmpty(dateBean.getPhoneAccount()));
        SharePreferences.setBindQq(AppApplication.getInstance(), !StringUtil.isEmpty(dateBean.getQqAccount()));
        SharePreferences.setBindWechat(AppApplication.getInstance(), !StringUtil.isEmpty(dateBean.getWechatAccount()));
        SharePreferences.setBindSina(AppApplication.getInstance(), !StringUtil.isEmpty(dateBean.getWeiboAccount()));

        SharePreferences.setUserBindPhone(AppApplication.getInstance(), dateBean.getPhoneAccount());
        SharePreferences.setQqNickname(AppApplication.getInstance(), dateBean.getQqName());
        SharePreferences.setWechatNickname(AppApplication.getInstance(), dateBean.getWechatName());
        SharePreferences.setSinaNickname(AppApplication.getInstance(), dateBean.getWeiboName());

        SharePreferences.setQqAccount(AppApplication.getInstance(), dateBean.getQqAccount());
        SharePreferences.setWechatAccount(AppApplication.getInstance(), dateBean.getWechatAccount());
        SharePreferences.setSinaAccount(AppApplication.getInstance(), dateBean.getWeiboAccount());
    }

    /**
     * One key shared by saveUserInfo, getUserInfo and clearUserInfo.
     */
    private static final String USER_INFO_KEY = "user_info_json";

    /** Keeps the signed-in user's profile (as JSON in the user_info preferences). */
    public static void saveUserInfo(LoginEntity.UserInfo userInfo) {
        // A null profile clears the stored one, so getUserInfo then returns null instead of a
        // stale user.
        if (userInfo == null) {
            clearUserInfo();
            return;
        }
        SharePreferences.putUserInfo(AppApplication.getInstance(), USER_INFO_KEY, new com.google.gson.Gson().toJson(userInfo));
    }

    /** The saved profile, or null when nobody is signed in. */
    public static LoginEntity.UserInfo getUserInfo() {
        // Empty string default, so a missing key falls into the null return below.
        String json = (String) SharePreferences.getUserInfo(AppApplication.getInstance(), USER_INFO_KEY, "");
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new com.google.gson.Gson().fromJson(json, LoginEntity.UserInfo.class);
        } catch (com.google.gson.JsonSyntaxException e) {
            return null;
        }
    }

    public static void clearUserInfo() {
        SharePreferences.remove(AppApplication.getInstance(), USER_INFO_KEY);
    }
}
