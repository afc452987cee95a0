/*
 * Gets the access token from the service in two ways. fetchAccessToken goes through subscribe and
 * forwards the filtered token to the caller. storeAccessToken subscribes to the raw response,
 * decrypts its data field and saves the result in shared preferences.
 */
package com.api.service;

import android.content.Context;

import com.api.CallBack;
import com.api.entity.BaseEntity;
import com.api.exception.ApiException;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.utils.AESUtils;
import com.calbedor.bj.zxs.utils.SharePreferences;

import io.reactivex.functions.Consumer;

public class GetAccessTokenApi extends BaseApi {

    public GetAccessTokenApi(Context context) {
        super(context);
    }

    /**
     * callBack must not be null; the wrapper calls it without a check.
     */
    public void fetchAccessToken(final CallBack<String> callBack) {
        subscribe(service.getAccessToken(), new CallBack<String>() {

            @Override
            public void onSuccess(String token) {
                callBack.onSuccess(token);
            }

            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }

        });
    }

    public void storeAccessToken() {
        // Bypasses subscribe, so no ResultFilter, scheduler, lifecycle binding or error conversion
        // applies; the consumer receives the raw BaseEntity.
        service.getAccessToken()
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleToken((BaseEntity<String>) o);
                    }

                    public void handleToken(BaseEntity<String> entity) throws Exception {
                        String decryptResult = AESUtils
                                .decryptWithDefaultKey(entity.data);
                        SharePreferences.saveTokenSign(AppApplication.getInstance(),decryptResult);
                    }

                });

    }

}
