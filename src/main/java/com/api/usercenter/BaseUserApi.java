/*
 * Common base for the user-center API classes: subclasses build a call from userService and pass
 * it to request with a callback. request runs the call on the io scheduler and checks each reply
 * with UserCenterResultFilter. It then calls onSuccess on the main thread, and sends every failure
 * to onError as an ApiException.
 */
package com.api.usercenter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.api.CallBack;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import javax.annotation.Nullable;

public class BaseUserApi {
    /**
     * Taken from the UserCenterRetrofitHelper singleton, whose getService returns a cached
     * instance after the first call.
     */
    public UsercCenterService userService;

    public BaseUserApi() {
        userService = UserCenterRetrofitHelper.getInstance().getService();
    }

    @SuppressLint("CheckResult")
    protected <T> void request(Context context, Observable<T> observable, @Nullable final CallBack<T> callBack) {
        if (context instanceof RxAppCompatActivity) {
            RxAppCompatActivity activity = (RxAppCompatActivity) context;
            // Other contexts, such as the application, are not bound, so their calls run to
            // completion even after a screen closes.
            observable = observable.compose(activity.bindUntilEvent(ActivityEvent.DESTROY));
        }

        // onSuccess runs inside map, so an exception it throws ends the stream and is delivered to
        // the error consumer below.
        Function<? super T, ? extends T> result = o -> {
            if (callBack != null) {
                callBack.onSuccess(o);
            }
            return o;
        };

        // The filter map comes before observeOn, so it runs on an io thread; only the success map
        // runs on the main thread.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .map(new UserCenterResultFilter<T>())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result)
                .subscribe(Functions.emptyConsumer(), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        if (callBack == null) {
                            return;
                        }
                        if (throwable instanceof ApiException) {
                            callBack.onError((ApiException) throwable);
                        } else {
                            callBack.onError(FactoryException.toApiException(throwable));
                        }
                    }
                });
    }

    public BaseUserApi setEnabled(boolean enable) {
        return this;
    }
}
