/*
 * Sends a user operation string as the json form field of the user action endpoint and reports the
 * raw reply through a CallBack.
 */
package com.api.stringservice;

import android.content.Context;

import com.api.CallBack;
import com.api.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 上传操作指令
 */

public class PostOperationsApi extends BaseStringApi {
    public PostOperationsApi(Context context) {
        super(context);
    }

    /**
     * The reply goes to onSuccess without msgcode being read, so any body counts as success.
     * Transport errors are wrapped in a new ApiException.
     */
    public void postOperation(String operation, CallBack<String> callBack) {
        execute(service.postUserAction(operation),
                new Observer<String>() {
                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(new ApiException(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    public void handleResult(String s) {
                        callBack.onSuccess(s);
                    }
                });

    }
}
