/*
 * Passes a site id to the hot-words request and hands the result straight to the caller's callback
 * through BaseApi.subscribe.
 */
package com.api.service;

import android.content.Context;

import com.api.CallBack;
import com.api.entity.HotWordsEntity;

import java.util.List;

/**
 * 获取热词
 */

public class GetHotWordsApi extends BaseApi {

  public GetHotWordsApi(Context context) {
    super(context);
  }

  public void loadHotWords(String siteId, CallBack<List<HotWordsEntity>> back)
  {
    subscribe(service.getHotWords(siteId), back);
  }
}
