/*
 * Posts a feedback form and relays the raw response string to a CallBack, or wraps a stream error
 * in a new ApiException.
 */
package com.api.stringservice;

import android.content.Context;

import com.api.CallBack;
import com.api.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class FeedBackApi extends BaseStringApi {
    public FeedBackApi(Context context) {
        super(context);
    }

    /**
     * Each map entry becomes one form field, and the body reaches onSuccess without any check of
     * its content. Errors are wrapped with new ApiException(e) rather than passed through
     * toApiException, so an incoming ApiException arrives nested inside another.
     */
    public void submitFeedback(Map<String, String> parameters, CallBack callBack) {
        execute(service.postFeedback(parameters),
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

                    public void handleResult(String s) {
                        callBack.onSuccess(s);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });

    }
}
