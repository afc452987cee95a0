/*
 * Fetches the hot news topic list for a given date in the current language and forwards the result
 * or error unchanged to the caller.
 */
package com.api.service;

import android.content.Context;

import com.api.CallBack;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.calbedor.bj.zxs.utils.LocaleUtils;

import java.util.List;

public class GetCalendarListApi extends BaseApi {
    public GetCalendarListApi(Context context) {
        super(context);
    }

    public void fetchCalendarList(String date, final CallBack<List<NewsListEntity>> callback) {
        // callback must not be null, since the wrapper calls it without a check; the date string
        // is passed through unaltered.
        subscribe(service.getHotNewsTopicList(date, LocaleUtils.getLanguage()),
                new CallBack<List<NewsListEntity>>() {
                    @Override
                    public void onSuccess(List<NewsListEntity> newsListEntities) {
                        callback.onSuccess(newsListEntities);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onError(e);
                    }
                });
    }
}
