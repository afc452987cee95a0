/*
 * Fetches the areas allowed for push and hands the result straight to subscribe, where a null
 * callback is allowed.
 */
package com.api.service;

import android.content.Context;

import com.api.CallBack;
import com.api.entity.AreasPushEntity;

import java.util.List;

public class GetAreasPushListApi extends BaseApi {
    public GetAreasPushListApi(Context context) {
        super(context);
    }

    public void fetchAreasPushList(CallBack<List<AreasPushEntity>> callBack) {
        subscribe(service.getAllowedPushAreas(), callBack);
    }
}
