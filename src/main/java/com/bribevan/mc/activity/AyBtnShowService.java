/*
 * A bound service that fetches a small JSON flag on request. A client binds, gets the service
 * through MsgBinder.getService(), sets an OnProgressListener and calls startDownLoad(). On success
 * the "isShow" value is stored in myApp.isString, saved through Utils.saveJsonInfoByChannel, and
 * the listener is told.
 */
package com.bribevan.mc.activity;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.utils.Utils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AyBtnShowService extends Service {
    protected MyApp myApp;
    private OnProgressListener onProgressListener;

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new MsgBinder();
    }

    /**
     * myApp is assigned in onCreate(), which runs before any client can bind and call this. Errors
     * and cancellation are ignored, so on failure isString keeps its old value and the listener is
     * not called.
     */
    public void startDownLoad() {
        RequestParams params = new RequestParams("http://data.example/olyApp/isShow.json");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject object = JSON.parseObject(result);
                myApp.isString = object.getString("isShow");
                Utils.saveJsonInfoByChannel(getApplicationContext(),"isShow",myApp.isString);
                if (onProgressListener != null) {
                    onProgressListener.GetDataSuccess();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myApp = (MyApp) getApplication();
    }

    /**
     * Returned by onBind so a bound client can reach this service instance directly.
     */
    public class MsgBinder extends Binder {
        public AyBtnShowService getService() {
            return AyBtnShowService.this;
        }
    }

    public interface OnProgressListener {
        void GetDataSuccess();
    }
}
