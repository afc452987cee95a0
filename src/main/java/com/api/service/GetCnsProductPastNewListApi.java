/*
 * Requests a page of past topic entries for a classify value through BaseApi.subscribe.
 */
package com.api.service;

import android.content.Context;

import com.api.CallBack;
import com.api.entity.CnsProductPastNewsEntity;

import java.util.List;

public class GetCnsProductPastNewListApi extends BaseApi{

    public GetCnsProductPastNewListApi(Context context) {
        super(context);
        // The cache flag and the key "getCnsProductPastNewList" are set once here, before any
        // fetch on this instance.
        setCacheEnabled(true);
        setCacheKey("getCnsProductPastNewList");
    }

    public void fetchPastNews(int page, int pageSize, String sortType, String classify,
                              CallBack<List<CnsProductPastNewsEntity>> pastNewsCallBack){
        subscribe(service.getCnsProductTopicList(page, classify), pastNewsCallBack);
    }
}
