/*
 * Requests the update dialog content. When the response reports success, it copies the data fields
 * into static AppConstant values and posts a sticky OnUpdateDialogEvent on the default EventBus.
 * There is no callback: the sticky event is how a screen learns the values are ready, and request
 * errors are not reported.
 */
package com.api.stringservice;

import android.content.Context;

import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.event.OnUpdateDialogEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取更新弹窗信息
 */
public class GetUpBoxMsgApi extends BaseStringApi {
    public GetUpBoxMsgApi(Context context) {
        super(context);
    }

    public void fetchUpdateBox() {
        execute(service.getUpdateBox(),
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
                        try {
                            JSONObject responseObject = new JSONObject(s);
                            // Only msgcode "0" counts as success. getString throws JSONException
                            // when msgcode is absent; that is caught below, so nothing is stored
                            // or posted.
                            if("0".equals(responseObject.getString("msgcode"))){
                                JSONObject data = responseObject.optJSONObject("data");
                                // optString yields an empty string for a missing key, so an absent
                                // field still overwrites the value left by an earlier response.
                                AppConstant.USER_ID = data.optString("androidBoxMsg");
                                AppConstant.USER_NAME = data.optString("androidBoxTitle");
                                AppConstant.USER_TOKEN = data.optString("event1");
                                AppConstant.USER_EXTRA_1 = data.optString("buttnon1");
                                AppConstant.USER_EXTRA_2 = data.optString("androidUrl1");
                                AppConstant.USER_EXTRA_3 = data.optString("event2");
                                AppConstant.USER_EXTRA_4 = data.optString("button2");
                                AppConstant.USER_EXTRA_5 = data.optString("androidUrl2");

                                // Posted sticky and only after all fields are set, so a subscriber
                                // that registers later still receives it and reads the complete
                                // values.
                                EventBus.getDefault().postSticky(new OnUpdateDialogEvent());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

}
