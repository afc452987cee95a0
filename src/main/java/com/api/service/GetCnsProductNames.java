/*
 * Loads the "zxcp" area channel entries through BaseApi.subscribe, tags and renames them, and
 * passes them on to the caller's callback.
 */
package com.api.service;

import android.content.Context;

import com.api.CallBack;
import com.api.entity.SubscribeEntity;
import com.api.exception.ApiException;

import java.util.List;

public class GetCnsProductNames extends BaseApi{

    public GetCnsProductNames(Context context) {
        super(context);
    }

    public void fetchProductNames(CallBack<List<SubscribeEntity>> productNamesCallBack){
         subscribe(service.getAreaChannels("zxcp"), new CallBack<List<SubscribeEntity>>() {
             @Override
             public void onSuccess(List<SubscribeEntity> entityList) {
                 // The entries are changed in place before onSuccess: each one gets code
                 // "cnsproduct", and one whose cname is "zgxwzk" gets cname "zhoukan".
                 for (SubscribeEntity entity:entityList) {
                     if ("zgxwzk".equals(entity.getCname())) {
                         entity.setCname("zhoukan");
                     }
                     entity.setCode("cnsproduct");
                 }
                 productNamesCallBack.onSuccess(entityList);
             }

             @Override
             public void onError(ApiException throwable) {
                 // Errors are forwarded to the caller unchanged.
                 productNamesCallBack.onError(throwable);
             }
         });
    }
}
