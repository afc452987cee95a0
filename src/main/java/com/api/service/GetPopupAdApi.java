/*
 * Fetches the popup ad and stores it as JSON under "popupAd" in the "adData" ACache, which
 * loadCachedPopupAd later reads. A successful fetch must have happened for the load to return an
 * entity. A NO_DATA response deletes the stored entry, so an earlier ad is no longer returned;
 * other errors leave it in place.
 */
package com.api.service;

import android.content.Context;
import android.text.TextUtils;

import com.api.CallBack;
import com.api.entity.PopupAdEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.google.gson.Gson;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.utils.ACache;

/**
 * Received Popup Ad
 */

public class GetPopupAdApi extends BaseApi{
    public GetPopupAdApi(Context context) {
        super(context);
    }

    public void fetchAndCachePopupAd(){
        subscribe(service.getPopupAd(), new CallBack<PopupAdEntity>() {
            @Override
            public void onSuccess(PopupAdEntity popupAdEntity) {
                ACache.get(AppApplication.getInstance(),"adData")
                        .put("popupAd",new Gson().toJson(popupAdEntity));
            }

            @Override
            public void onError(ApiException ex) {
                // Only NO_DATA clears the entry; network or other failures keep the last stored
                // ad.
                if (ex.getCode() == FactoryException.NO_DATA){
                    ACache.get(AppApplication.getInstance(),"adData").remove("popupAd");
                }
            }
        });
    }

    public void loadCachedPopupAd(CallBack<PopupAdEntity> callBack){
        String json = ACache
                .get(AppApplication.getInstance(),"adData")
                .getAsString("popupAd");
        // A missing or empty entry is reported as an ApiException wrapping a bare Throwable.
        if (TextUtils.isEmpty(json)){
            callBack.onError(new ApiException(new Throwable()));
        }else{
            PopupAdEntity entity = new Gson().fromJson(json,PopupAdEntity.class);
            callBack.onSuccess(entity);
        }
    }
}
