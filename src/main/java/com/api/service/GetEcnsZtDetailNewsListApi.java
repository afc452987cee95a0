/*
 * Fetches the detail data for a special topic from the server, or reads one cached copy of it.
 * loadZtDetailNews passes specialId and tag to the request without setting a cache key here.
 * loadCachedZtDetail reads the entry stored under cacheKey5 synchronously on the caller's thread
 * and parses it with Gson.
 */
package com.api.service;

import android.content.Context;
import android.text.TextUtils;

import com.api.CallBack;
import com.api.entity.EcnsNewsSpecialDataEntity;
import com.api.exception.ApiException;
import com.api.exception.HttpTimeException;
import com.api.exception.FactoryException;
import com.google.gson.Gson;
import com.calbedor.bj.zxs.db.NetCacheManager;

public class GetEcnsZtDetailNewsListApi extends BaseApi {

  public static final String cacheKey5 = "getEcnsZtDetailNewsList";

  public GetEcnsZtDetailNewsListApi(Context context) {
    super(context);
  }

  public void loadZtDetailNews(String specialId, String tag,
      final CallBack<EcnsNewsSpecialDataEntity> callBack) {
    subscribe(service.getEcnsTopicDetail(specialId, tag), new CallBack<EcnsNewsSpecialDataEntity>() {
      @Override
      public void onSuccess(EcnsNewsSpecialDataEntity value) {
        callBack.onSuccess(value);
      }

      @Override
      public void onError(ApiException ex) {
        callBack.onError(ex);
      }
    });
  }

  public void loadCachedZtDetail(final CallBack<EcnsNewsSpecialDataEntity> callBack) {
    // Any exception from reading the cache or from Gson is caught below, so this method reports
    // through the callback and does not throw.
    try {
      String jsonStr = NetCacheManager.getInstance().getCache(cacheKey5).getJson();
      // An empty entry is reported as a NO_DATA ApiException built around
      // HttpTimeException.NO_DATA.
      if (TextUtils.isEmpty(jsonStr)) {
        callBack
            .onError(new ApiException(new HttpTimeException(HttpTimeException.NO_DATA),
                FactoryException.NO_DATA, ""));
      } else {
        Gson gson = new Gson();
        EcnsNewsSpecialDataEntity entity = gson
            .fromJson(jsonStr, EcnsNewsSpecialDataEntity.class);
        callBack.onSuccess(entity);
      }
    } catch (Exception e) {
      callBack.onError(new ApiException(e, FactoryException.NO_DATA, ""));
    }
  }
}
