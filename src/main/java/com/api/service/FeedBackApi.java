/*
 * Sends user feedback text, encrypted with AESUtils, through BaseApi.request and returns the
 * server's string reply to the callback.
 */
package com.api.service;

import android.content.Context;

import com.api.HttpCallback;
import com.calbedor.bj.zxs.utils.AESUtils;

/**
 * FeedBackApi
 * @Description:意见反馈接口类
 */
public class FeedBackApi extends BaseApi {
    public FeedBackApi(Context mContext) {
        super(mContext);
    }

    /**
     * 提交反馈
     * @param opinion 反馈意见
     * @param callback 回调
     */
    public void submitFeedback(String opinion, HttpCallback<String> callback) {
        // Only the encrypted form of opinion reaches postFeedback.
        request(apiService.postFeedback(AESUtils.encryptStripped(opinion)), callback);
    }
}
