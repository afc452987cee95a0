/*
 * Sends like counts for a news item and reports success or failure through an optional
 * setQiangCallback. msgcode 0 is the only success.
 */
package com.api.stringservice;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点赞
 */

public class SetQiangApi extends BaseStringApi {
    public SetQiangApi(Context context) {
        super(context);
    }

    /**
     * classify and id fill the path, while count and discount are sent as form fields without any
     * range check here.
     */
    public void setQiang(String id, int count, int discount, String classify, setQiangCallback callback) {
        execute(service.postLikeCount(classify, id, count, discount),
                new Observer<String>() {
                    @Override
                    public void onError(Throwable e) {
                        // The callback is null-checked before each call, so a caller may pass null
                        // and ignore the outcome.
                        if(callback != null){
                            callback.onFailure();
                        }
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
                        try {
                            JSONObject resObj = new JSONObject(s);
                            // A body that is not JSON, or lacks msgcode or message, throws
                            // JSONException and reports failure just like a nonzero code.
                            int resultCode = resObj.getInt("msgcode");
                            String resultMsg = resObj.getString("message");
                            if(resultCode == 0) {
                                if(callback != null){
                                    callback.onSuccess();
                                }
                            } else{
                                if(resultCode == 1) {
                                    if(callback != null){
                                        callback.onFailure();
                                    }
                                }else{
                                    if(callback != null){
                                        callback.onFailure();
                                    }                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if(callback != null){
                                callback.onFailure();
                            }                        }

                    }
                });

    }

    /**
     * Carries no error detail, so a network failure and a rejected request look the same to the
     * caller.
     */
    public interface setQiangCallback{
        void onSuccess();
        void onFailure();
    }
}
