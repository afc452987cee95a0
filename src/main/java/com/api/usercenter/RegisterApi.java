/*
 * Registers an account by phone, password and check code, casting the reply to BaseUserEntity and
 * passing the caller's callback straight to request.
 */
package com.api.usercenter;

import android.content.Context;

import com.api.CallBack;
import com.api.entity.BaseUserEntity;

public class RegisterApi extends BaseUserApi {
    public void register(Context context, String phone, String password, String checkCode, String type, CallBack<BaseUserEntity> callBack) {
        request(context, userService.register(phone, password, checkCode, type).cast(BaseUserEntity.class), callBack);
    }
}
