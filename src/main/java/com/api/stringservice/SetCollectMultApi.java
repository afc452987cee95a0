/*
 * Collects or uncollects several news items in one request, sent as a JSON string with a user
 * value, the locale's language and an isCollect flag. setCollectMulti fires the request and
 * reports nothing back. setCollectMultiCallback reports through its own SetCollectCallback, with
 * msgcode 0 as the only success.
 */
package com.api.stringservice;

import android.content.Context;

import com.calbedor.bj.zxs.utils.LocaleUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏多条新闻
 */

public class SetCollectMultApi extends BaseStringApi {
    public SetCollectMultApi(Context context) {
        super(context);
    }

    /**
     * isCollect is passed through as given, unlike SetCollectApi, which converts a boolean.
     * Neither the reply nor an error reaches the caller.
     */
    public void setCollectMulti(String id, String jsonString, String isCollect) {
        execute(service.postCollectMulti(id, LocaleUtils.getLanguage(), isCollect, jsonString),
                new Observer<String>() {
                    @Override
                    public void onError(Throwable e) {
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
                    }
                });
    }

    public void setCollectMultiCallback(String id, String jsonString, String isCollect, SetCollectCallback callback) {
        // Same request as setCollectMulti, with id going into the user field.
        execute(service.postCollectMulti(id, LocaleUtils.getLanguage(), isCollect, jsonString),
                new Observer<String>() {
                    @Override
                    public void onError(Throwable e) {
                        callback.onCollectFailure();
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
                            // A missing msgcode or message throws JSONException and reports
                            // failure, as does any code other than 0.
                            int resultCode = resObj.getInt("msgcode");
                            String resultMsg = resObj.getString("message");
                            if(resultCode == 0) {
                                callback.onCollectSuccess();
                            } else{
                                if(resultCode == 1) {
                                    callback.onCollectFailure();
                                }else{
                                    callback.onCollectFailure();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onCollectFailure();
                        }

                    }
                });

    }

    /**
     * A separate type from SetCollectApi.SetCollectCallback, so an implementation of one is not
     * accepted where the other is expected.
     */
    public interface SetCollectCallback{
        void onCollectSuccess();
        void onCollectFailure();
    }
}
