/*
 * Fetches the second-level channel list under one channel id, always in the current LocaleUtils
 * language, and hands it to the callback via BaseApi.request.
 */
package com.api.service;

import android.content.Context;

import com.api.HttpCallback;
import com.api.entity.ChannelEntity;
import com.calbedor.bj.zxs.utils.LocaleUtils;

import java.util.List;

/**
 * GetSecondaryChannelApi
 * @Description:二级栏目相关接口类
 */
public class GetSecondaryChannelApi extends BaseApi {

    public GetSecondaryChannelApi(Context context) {
        super(context);
        // BaseApi caching is turned off for this instance.
        setCacheEnabled(false);
    }

    /**
     * 获取某个频道下的二级频道
     *
     * @param channelId 频道ID
     * @param callback 回调
     */
    public void getChannels(String channelId, HttpCallback<List<ChannelEntity>> callback) {
        request(apiService.getSecondaryChannels(channelId, LocaleUtils.getLanguage()), callback);
    }

}
