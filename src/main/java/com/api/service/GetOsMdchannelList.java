/*
 * Requests the area channel list of type "hm" and stamps every returned entry with code "huamei"
 * before passing the list on. Errors are forwarded unchanged.
 */
package com.api.service;

import android.content.Context;

import com.api.CallBack;
import com.api.entity.SubscribeEntity;
import com.api.exception.ApiException;

import java.util.List;

public class GetOsMdchannelList extends BaseApi{
    public GetOsMdchannelList(Context context) {
        super(context);
    }

    public void getMdchannelList(final CallBack<List<SubscribeEntity>> callBack) {
        final String type = "hm";
        subscribe(service.getAreaChannels(type),new CallBack<List<SubscribeEntity>>() {
            @Override
            public void onSuccess(List<SubscribeEntity> entityList) {
                for (SubscribeEntity entity : entityList){
                    // This overwrites whatever code the server sent, so callers only ever see
                    // "huamei" on these entries.
                    entity.setCode("huamei");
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
