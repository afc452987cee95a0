/*
 * Shared base for the string-response API wrappers. At construction it takes the Retrofit service
 * from the StringRetrofitHelper singleton and keeps the caller's Context. Subclasses pass a
 * service Observable and an anonymous Observer to execute, which subscribes on the io scheduler
 * and delivers results on the Android main thread. Failures are mapped through toApiException.
 */
package com.api.stringservice;

import android.content.Context;

import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseStringApi {

    protected Context context;
    /**
     * 缓存开关
     */
    private boolean cacheEnabled = false;

    /**
     * Retrofit 的 service
     */
    public StringRetrofitService service;
    /** The same service, under the name some wrappers use. */
    protected StringRetrofitService mRetrofitService;

    private String requestTag;

    private boolean autoRetry = true;

    BaseStringApi(Context context) {
        this.service = StringRetrofitHelper.getInstance().getService();
        this.mRetrofitService = service;
        this.context = context;
    }

    public void setCacheEnabled(boolean enabled){
        this.cacheEnabled = enabled;
    }

    public boolean getCacheEnabled(){
        return this.cacheEnabled;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public BaseStringApi setRequestTag(String requestTag) {
        this.requestTag = requestTag;
        return this;
    }

    protected void execute(Observable observable, @NonNull Observer subscriber) {
        // When the Context is an RxAppCompatActivity, the stream is bound to that activity's
        // DESTROY event, so it stops emitting once the activity is destroyed. Any other Context
        // gets the same schedulers without that binding.
        if(context instanceof RxAppCompatActivity) {
            observable.compose(
                    ((RxAppCompatActivity)context).bindUntilEvent(ActivityEvent.DESTROY)
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(subscriber);
        }else {
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(subscriber);
        }
    }

    /**
     * Returns an ApiException unchanged and hands every other Throwable to FactoryException for
     * conversion.
     */
    ApiException toApiException(Throwable e) {
        if(e instanceof ApiException) {
            return (ApiException)e;
        }
        return FactoryException.toApiException(e);
    }
}
