/*
 * Fetches the user's profile with a token, copies its fields into the SharePreferences store, then
 * passes the data bean to the caller. The request uses the application context, so it is not bound
 * to an activity.
 */
package com.api.usercenter;

import android.text.TextUtils;

import com.api.CallBack;
import com.api.entity.LoginEntity;
import com.api.exception.ApiException;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.StringUtil;

/**
 * 获取用户信息
 */
public class GetUserApi extends BaseUserApi {
    public void fetchUserInfo(String token, CallBack<LoginEntity.DataBean> callBack) {
        request(AppApplication.getInstance(), userService.getUserInfo(token), new CallBack<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity data) {
                AppApplication applicationContext = AppApplication.getInstance();
                LoginEntity.DataBean dataBean = data.getData();
                String nickName = dataBean.getNickName();
                // A null or empty nickname is replaced by a fixed default nickname.
                if (!TextUtils.isEmpty(nickName)) {
                    SharePreferences.setNickName(applicationContext, nickName);
                } else {
                    SharePreferences.setNickName(AppApplication.getInstance(), "新朋友");
                }

                String headImg = dataBean.getHeadImg();
                // A null avatar is stored as an empty string, which clears any earlier value.
                if (headImg != null) {
                    SharePreferences.setHeadImg(applicationContext, headImg);
                } else {
                    SharePreferences.setHeadImg(applicationContext, "");
                }

                String telephone = dataBean.getTelephone();
                // The phone is written only when present, so an empty value leaves the stored
                // phone unchanged.
                if (!TextUtils.isEmpty(telephone)) {
                    SharePreferences.setUserPhone(applicationContext, telephone);
                }
                // The token saved is the argument used for the request, not a value from the
                // reply.
                SharePreferences.saveToken(applicationContext, token);

                SharePreferences.saveUserId(applicationContext, dataBean.getId());

                // Appending an empty string stores the sex in its string form.
                SharePreferences.setSex(applicationContext, dataBean.getSex() + "");

                SharePreferences.setBirthday(applicationContext, dataBean.getBirthday());
                // Each bind flag is true when the matching account field is non-empty; the
                // accounts themselves are stored below.
                SharePreferences.setBindPhone(applicationContext, !StringUtil.isEmpty(dataBean.getPhoneAccount()));
                SharePreferences.setBindQq(applicationContext, !StringUtil.isEmpty(dataBean.getQqAccount()));
                SharePreferences.setBindWechat(applicationContext, !StringUtil.isEmpty(dataBean.getWechatAccount()));
                SharePreferences.setBindSina(applicationContext, !StringUtil.isEmpty(dataBean.getWeiboAccount()));

                SharePreferences.setUserBindPhone(applicationContext, dataBean.getPhoneAccount());
                SharePreferences.setQqNickname(applicationContext, dataBean.getQqName());
                SharePreferences.setWechatNickname(applicationContext, dataBean.getWechatName());
                SharePreferences.setSinaNickname(applicationContext, dataBean.getWeiboName());

                SharePreferences.setQqAccount(applicationContext, dataBean.getQqAccount());
                SharePreferences.setWechatAccount(applicationContext, dataBean.getWechatAccount());
                SharePreferences.setSinaAccount(applicationContext, dataBean.getWeiboAccount());
                // The caller is notified only after every preference above has been written.
                callBack.onSuccess(dataBean);
            }

            @Override
            public void onError(ApiException t) {
                callBack.onError(t);
            }
        });
    }

    public void fetchUserProfile(String userId, CallBack<LoginEntity.DataBean> callBack) {

    }
}
