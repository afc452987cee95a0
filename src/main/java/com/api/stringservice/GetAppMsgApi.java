/*
 * Fetches the version information and hands the raw response string to a CallBack on the main
 * thread.
 */
package com.api.stringservice;

import android.content.Context;

import com.api.CallBack;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetAppMsgApi extends BaseStringApi {
    public GetAppMsgApi(Context context) {
        super(context);
    }

    /**
     * onSuccess receives the body unparsed. Every failure goes through toApiException, so an error
     * that is already an ApiException keeps its type.
     */
    public void getAppMessage(CallBack<String> callBack) {
        execute(service.getVersion(),
                new Observer<String>() {
                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(toApiException(e));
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
