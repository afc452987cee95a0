package com.api.service;

import android.content.Context;

import com.api.HttpCallback;

/**
 * PostPushProblemApi
 * @Description:推送问题反馈接口类
 */
public class PostPushProblemApi extends BaseApi {
    public PostPushProblemApi(Context mContext) {
        super(mContext);
    }

    /**
     * 提交推送反馈
     * @param data 反馈内容
     * @param callback 回调
     */
    public void postProblem(String data, HttpCallback<String> callback) {
        // data is sent exactly as given, with no encryption, unlike the feedback text in
        // FeedBackApi.
        request(apiService.postPushProblem(data), callback);
    }
}
