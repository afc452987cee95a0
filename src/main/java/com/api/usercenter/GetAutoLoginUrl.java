/*
 * Requests an auto-login address for a token and target URL, bound to the given activity's
 * lifecycle, and passes only the returned URL string, or the error, to the caller's callback.
 */
package com.api.usercenter;

import com.api.CallBack;
import com.api.entity.AutoLoginUrlEntity;
import com.api.exception.ApiException;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 获取自动登录地址
 */
public class GetAutoLoginUrl extends BaseUserApi {
    public void fetchAutoLoginUrl(RxAppCompatActivity activity, String token, String url, CallBack<String> callBack) {
        request(activity,userService.getAutoLoginUrl(token,url),new CallBack<AutoLoginUrlEntity>(){
            @Override
            public void onSuccess(AutoLoginUrlEntity autoLoginUrlEntity) {
                // callBack is used without a null check, so it must not be null.
                callBack.onSuccess(autoLoginUrlEntity.getUrl());
            }

            @Override
            public void onError(ApiException t) {
                callBack.onError(t);
            }
        });
    }
}
