/*
 * Fetches the ZaoWanPaperConfigEntity configuration, taking no parameters, and passes it to the
 * caller's callback through BaseApi.request.
 */
package com.api.service;

import android.content.Context;

import com.api.HttpCallback;
import com.api.entity.ZaoWanPaperConfigEntity;

/**
 * GetZaoWanPaperConfigApi
 * @Description:早晚报配置接口类
 */
public class GetZaoWanPaperConfigApi extends BaseApi {

    public GetZaoWanPaperConfigApi(Context mContext) {
        super(mContext);
    }

    /**
     * 获取早晚报配置信息
     */
    public void getPaperConfig(HttpCallback<ZaoWanPaperConfigEntity> callback) {
        request(apiService.getZaoWanPaperConfig(), callback);
    }
}
