/*
 * Password changes through BaseUserApi.request, with the caller's callback passed straight
 * through: one by user id and old password, one by phone and check code.
 */
package com.api.usercenter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.api.CallBack;
import com.api.entity.BaseUserEntity;

/**
 * 密码修改api
 */
public class PasswordApi extends BaseUserApi {

    @SuppressLint("CheckResult")
    public void resetPassword(Context context, String userId, String oldPassword, String newPassword, CallBack<BaseUserEntity> callBack) {
        request(context, userService.changePassword(userId, oldPassword, newPassword), callBack);
    }

    public void resetPasswordVerified(Context context, String phone, String checkCode, String newPassword, String type, CallBack<BaseUserEntity> callBack) {
        // The cast makes the reply match the callback type; a reply of another type fails the
        // stream and reaches onError.
        request(context, userService.resetPassword(phone, checkCode, newPassword, type).cast(BaseUserEntity.class), callBack);
    }
}
