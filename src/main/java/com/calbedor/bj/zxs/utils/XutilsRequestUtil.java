package com.calbedor.bj.zxs.utils;

import com.calbedor.bj.zxs.listener.ResponseContentCallBack;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * Requests of the older screens through xUtils: a GET of the URL, or a POST of the parameters,
 * answered as text to the caller's callback.
 */
public class XutilsRequestUtil {

    private interface Answer {
        void success(String body) throws Exception;

        void failure(String message);
    }

    private static void send(HttpRequest.HttpMethod method, String url, RequestParams params, final Answer answer) {
        new HttpUtils().send(method, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    answer.success(responseInfo.result);
                } catch (Exception e) {
                    answer.failure(String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                answer.failure(msg);
            }
        });
    }

    private static Answer answer(final CallBackResponseContent callBack) {
        return new Answer() {
            @Override
            public void success(String body) throws Exception {
                callBack.getResponseContent(body);
            }

            @Override
            public void failure(String message) {
                callBack.getFailContent(message);
            }
        };
    }

    private static Answer answer(final ResponseContentCallBack callBack) {
        return new Answer() {
            @Override
            public void success(String body) throws Exception {
                callBack.getResponseContent(body);
            }

            @Override
            public void failure(String message) {
                callBack.getFailContent(message);
            }
        };
    }

    public static void requestParamsData(String url, CallBackResponseContent callBack) {
        send(HttpRequest.HttpMethod.GET, url, null, answer(callBack));
    }

    public static void requestParamsData(RequestParams params, String url, CallBackResponseContent callBack) {
        send(HttpRequest.HttpMethod.POST, url, params, answer(callBack));
    }

    public static void requestParamsData(String url, ResponseContentCallBack callBack) {
        send(HttpRequest.HttpMethod.GET, url, null, answer(callBack));
    }

    public static void requestParamsData(RequestParams params, String url, ResponseContentCallBack callBack) {
        send(HttpRequest.HttpMethod.POST, url, params, answer(callBack));
    }

    public static void requestParamsData2(String url, ResponseContentCallBack callBack) {
        send(HttpRequest.HttpMethod.GET, url, null, answer(callBack));
    }
}
