/*
 * Fetches a news list from the Retrofit service's getAbsNewsList request and gives the caller both
 * the list and a comma-joined id string built from it. The request carries the chs or cht language
 * code, chosen from the app's text-font setting, and the stored user id, with "" as the fallback.
 * A non-empty list goes to onSuccess; an empty list is reported through onError as a NO_DATA
 * error.
 */
package com.api.service;

import android.content.Context;

import com.api.CallBack;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.exception.HttpTimeException;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.utils.SharePreferences;

import java.util.List;

/**
 * @Description 查询摘要接口
 */
public class GetAbsNewsListApi extends BaseApi {


    public GetAbsNewsListApi(Context mContext) {
        super(mContext);
    }

    public void getAbsNewsLiist(String absid, String time, String timestate, int size, final GetAbsCallback callBack){
        subscribe(mRetrofitService.getAbsNewsList(absid,time,timestate,size,"0", AppConstant.JIAN.equals(AppApplication.mTextFont)?"chs":"cht",SharePreferences.getUserId(AppApplication.getApp(),"")), new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> result) {
                //从摘要接口获取新闻id
                StringBuilder sb = new StringBuilder();
                // Each id gets a trailing comma, and items classified "pic" also get a "pic"
                // prefix. For example, ids 12 (pic) and 34 build "pic12,34,", which is trimmed
                // below to "pic12,34".
                for (int i = 0; i < result.size(); i++) {
                    if ("pic".equals(result.get(i).getClassify())) {
                        sb.append("pic");
                    }
                    sb.append(result.get(i).getId()).append(",");
                }
                if (result.size() > 0) {
                    callBack.onSuccess(result, sb.length() > 1 ? sb.substring(0, sb.length() - 1) : "");
                }else {
                    // An empty result is not passed to onSuccess, so callers only ever get
                    // non-empty lists there.
                    callBack.onError(errorDo(new HttpTimeException(HttpTimeException.NO_DATA)));
                }
            }
            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }
        });
    }


    public interface GetAbsCallback{
        void onSuccess(List<NewsListEntity> result,String id);

        void onError(ApiException e);
    }


    /**
     * Returns the throwable unchanged when it already is an ApiException; otherwise
     * FactoryException converts it.
     */
    private ApiException errorDo(Throwable observer) {
        if (observer instanceof ApiException) {
            return (ApiException) observer;
        } else {
            return FactoryException.toApiException(observer);
        }
    }

}
