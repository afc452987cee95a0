/*
 * Fetches the area channel list, requested with df, and tags each entry's code as difang before
 * passing it on. GetAreaNewListApi maps that code back to channel df.
 */
package com.api.service;

import android.content.Context;

import com.api.CallBack;
import com.api.entity.SubscribeEntity;
import com.api.exception.ApiException;

import java.util.List;

/**
 * 获取地区看点标题信息
 */
public class GetAreaNamesApi extends BaseApi {
    public GetAreaNamesApi(Context context) {
        super(context);
    }

    public void fetchAreaNames(final CallBack<List<SubscribeEntity>> callback) {
        subscribe(service.getAreaChannels("df"),
                new CallBack<List<SubscribeEntity>>() {

                    @Override
                    public void onSuccess(List<SubscribeEntity> itemList) {
                        // An empty list skips the loop and is forwarded as is; callback must not
                        // be null.
                        for (int i = 0, len = itemList.size(); i < len; i++) {
                            itemList.get(i).setCode("difang");//标记为地区类型
                        }
                        callback.onSuccess(itemList);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onError(e);
                    }


                });
    }

}
