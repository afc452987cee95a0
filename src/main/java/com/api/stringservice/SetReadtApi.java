package com.api.stringservice;

import android.content.Context;

import com.calbedor.bj.zxs.utils.LocaleUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Counts one read of an item (readcount/{classify}/{id}); the reply is not needed by the caller, so
 * a failure is only printed.
 */
public class SetReadtApi extends BaseStringApi {
    public SetReadtApi(Context context) {
        super(context);
    }

    public void setRead(String id, String classify) {
        execute(service.postReadCount(id, classify, LocaleUtils.getLanguage()),
                new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
