/*
 * Fetches the top section data for a live channel by handing the service call and the caller's
 * CallBack straight to subscribe.
 */
package com.api.service;

import android.content.Context;

import com.api.CallBack;
import com.api.entity.TopOfZbEntity;

/**
 * 获取直播顶部数据
 */

public class GetTopOfZbApi extends BaseApi {
    public GetTopOfZbApi(Context context) {
        super(context);
    }

    public void fetchTopOfZb(String channel, CallBack<TopOfZbEntity> callBack){
        subscribe(service.getLiveTop(channel), callBack);
    }
}
