/*
 * Sets or queries whether a news item is collected, using the current locale's language.
 * setCollect posts the new state and reports plain success or failure through SetCollectCallback.
 * setCollectWithResult calls the status endpoint and reports the server's isCollect value as a
 * Boolean through a CallBack. Both parse the body with org.json, and a parse error counts as
 * failure.
 */
package com.api.stringservice;

import android.content.Context;

import com.api.CallBack;
import com.api.exception.HttpTimeException;
import com.calbedor.bj.zxs.utils.LocaleUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class SetCollectApi extends BaseStringApi {
    public SetCollectApi(Context context) {
        super(context);
    }

    public void setCollect(String id, String channel, boolean isCollect, String classify, boolean isOS, SetCollectCallback callback) {
        // Arguments map by position: channel fills the id path segment, and id fills the user
        // field. isCollect is sent as Y or N, and isOS as yes or no in the isEcns field.
        execute(service.postCollect(classify, channel, id, LocaleUtils.getLanguage(), isCollect? "Y":"N", isOS? "yes":"no"),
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
                            // failure in the catch; any msgcode other than 0 also reports failure.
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

    public void setCollectWithResult(String id, String channel, String classify, boolean isCollect, CallBack callback) {
        // By position, channel becomes the id segment and id the user query, and the Boolean goes
        // to isEcns as yes or no.
        execute(service.getCollectStatus(classify, channel, id, LocaleUtils.getLanguage(), isCollect? "yes":"no"),
                new Observer<String>() {
                    @Override
                    public void onError(Throwable e) {
                        // callback may be null in this method, and every path checks it before
                        // calling.
                        if(callback != null) {
                            callback.onError(toApiException(e));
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
                            int resultCode = resObj.getInt("msgcode");
                            // On msgcode 0, the isCollect string inside data decides the result: Y
                            // in any letter case gives true, anything else false. A nonzero code
                            // is reported as SERVER_ERROR.
                            if(resultCode == 0) {
                                JSONObject data = resObj.getJSONObject("data");
                                if(callback != null){
                                    callback.onSuccess("Y".equalsIgnoreCase(data.getString("isCollect")));
                                }
                            }else{
                                if(callback != null) {
                                    callback.onError(toApiException(new HttpTimeException(HttpTimeException.SERVER_ERROR)));
                                }
                            }
                        } catch (JSONException e) {
                            // A missing data object or isCollect field also lands here and reaches
                            // onError through toApiException.
                            e.printStackTrace();
                            if(callback != null) {
                                callback.onError(toApiException(e));
                            }
                        }
                    }
                });

    }

    public interface SetCollectCallback{
        void onCollectSuccess();
        void onCollectFailure();
    }
}
