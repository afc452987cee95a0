/*
 * Requests the like count for a site id and language, and lets the inherited subscribe deliver the
 * response to the callback.
 */
package com.api.service;

import android.content.Context;

import com.api.CallBack;
import com.api.entity.GetQiangEntity;

public class GetQiangApi extends BaseApi {
    public GetQiangApi(Context context) {
        super(context);
    }

    public void getQiang(String siteId,String language, CallBack<GetQiangEntity> callBack) {
        subscribe(service.getLikeCount(siteId,language),callBack);
    }
}
