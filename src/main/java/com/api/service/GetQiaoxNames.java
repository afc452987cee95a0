/*
 * Requests the area channel list of type "qx" and stamps every returned entry with code "qiaox"
 * before passing the list on. Errors are forwarded unchanged.
 */
package com.api.service;

import android.content.Context;

import com.api.CallBack;
import com.api.entity.SubscribeEntity;
import com.api.exception.ApiException;

import java.util.List;

public class GetQiaoxNames extends BaseApi {
    public GetQiaoxNames(Context context) {
        super(context);
    }

    public void getQiaoxNames( final CallBack<List<SubscribeEntity>> callBack) {
        final String type = "qx";
        subscribe(service.getAreaChannels(type),new CallBack<List<SubscribeEntity>>() {
            @Override
            public void onSuccess(List<SubscribeEntity> entityList) {
                for (SubscribeEntity entity : entityList){
                    // The server-sent code is replaced, so every entry here carries "qiaox".
                    entity.setCode("qiaox");
                }
                callBack.onSuccess(entityList);
            }

            @Override
            public void onError(ApiException ex) {
                callBack.onError(ex);
            }
        });
    }
}
