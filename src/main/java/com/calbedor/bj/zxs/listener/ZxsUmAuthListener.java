/*
 * Turns a ShareSDK third-party authorization into a login with the app's own server. onComplete
 * stores a short platform key in a field. For the user-info action it also stores the user's id,
 * name and icon from the platform's local store. loginByPlatform then sends these through
 * LoginApi, and its callback either logs in via CySDKUtil and calls onLoginSuccess, or calls
 * onLoginFailed. Subclasses supply those outcome handlers.
 */
package com.calbedor.bj.zxs.listener;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.api.CallBack;
import com.api.entity.LoginEntity;
import com.api.exception.ApiException;
import com.api.usercenter.LoginApi;
import com.calbedor.bj.zxs.utils.CySDKUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;

import java.util.HashMap;

public abstract class ZxsUmAuthListener implements PlatformActionListener {
    /**
     * The user fields persist between calls. An onComplete for any other action reuses the values
     * from an earlier one, or null if none came first.
     */
    private Activity activity;
    private  String userId;

    private  String userName;

    private  String userIcon;
    private String platformName;

    public ZxsUmAuthListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        if (platform == null || hashMap == null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showMessage("用户授权失败");
                }
            });
            return;
        }

        platformName = platform.getName();

        // QQ, Wechat and SinaWeibo become "qq", "wechat" and "weibo"; any other platform keeps its
        // own name.
        if (platform.getName().equals(QQ.NAME)) {
            platformName = "qq";
        } else if (platform.getName().equals(Wechat.NAME)) {
            platformName = "wechat";
        } else if (platform.getName().equals(SinaWeibo.NAME)) {
            platformName = "weibo";
        }
        if (i == Platform.ACTION_USER_INFOR) {
            PlatformDb db = platform.getDb();
            userIcon = db.getUserIcon();
            userId = db.getUserId();
            userName = db.getUserName();
        }

        loginByPlatform();

    }

    private void loginByPlatform() {
        LoginApi loginApi = new LoginApi();
        loginApi.loginThirdParty(platformName, userId, userName, userIcon, new CallBack<LoginEntity.DataBean>() {
            @Override
            public void onSuccess(LoginEntity.DataBean mLoginModel) {
                // The name passed here comes from the platform store, while the id and head image
                // come from the server's reply.
                CySDKUtil.login(activity,mLoginModel.getId(),userName,mLoginModel.getHeadImg(),null);
                onLoginSuccess(mLoginModel);
            }

            @Override
            public void onError(ApiException errorMessage) {
                onLoginFailed();
            }
        });
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // A platform named "QQ" gets an extra install-or-update hint first. Every error ends in
        // onLoginFailed, posted to the UI thread.
        if ("QQ".equals(platform.getName())) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showMessage("您未安装QQ应用或者您的QQ版本过低，请安装最新正式版QQ");
                }
            });
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onLoginFailed();
            }
        });
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showMessage("授权取消");
    }

    public   abstract  void onLoginSuccess(LoginEntity.DataBean model);
    public   abstract  void onLoginFailed();
    public   abstract  void onLoginFinished();

}
