/*
 * Passes the tag, read flag, time range, paging values and user id unchanged to the service's
 * getAbsNewsListFromBaidu request, and the shared subscribe routine delivers the parsed news list
 * to the caller's callback.
 */
package com.api.service;

import android.content.Context;

import com.api.CallBack;
import com.api.entity.NewsListEntity;

import java.util.List;

/**
 * @Description 百度摘要接口
 */

public class GetAbsNewsListFromBaiduApi extends BaseApi {

    public GetAbsNewsListFromBaiduApi(Context mContext) {
        super(mContext);
    }


    public void getbsNewsList(String tag,String read,String stime,String etime,String pageIndex
    ,                         String pageSize,String userId,final CallBack< List<NewsListEntity>> callBack){
        subscribe(mRetrofitService.getAbsNewsListFromBaidu(tag,read,stime,etime,pageIndex,pageSize,userId), callBack);
    }

}
