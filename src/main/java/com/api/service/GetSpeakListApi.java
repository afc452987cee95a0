/*
 * Picks one news-list request from newsListType, channelId and the other arguments, and forwards
 * its result or error to a single CallBack of news entries. Type 12 loads hot news first, whatever
 * the channelId. A non-empty channelId loads the instant news list. Otherwise, a switch chooses
 * among plain, area, subscription, sub-channel and user lists, and types 4 and 8 are delegated to
 * GetHmNewsListApi and GetSearchListApi. With an empty channelId and a type outside these cases,
 * no callback fires at all.
 */
package com.api.service;

import android.content.Context;
import android.text.TextUtils;

import com.api.CallBack;
import com.api.entity.BaseEntity;
import com.api.entity.HmNewListTopEntity;
import com.api.entity.NewsListEntity;
import com.api.entity.SearchListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.exception.HttpTimeException;
import com.api.stringservice.GetHmNewsListApi;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.db.MySubscribeDataManager;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;

import io.reactivex.Observable;

import java.util.List;

/**
 * 点言首页模块
 * 分发类
 */

public class GetSpeakListApi extends BaseApi {

    public GetSpeakListApi(Context context) {
        super(context);
        // Caching is off for every request made through this instance's subscribe.
        setCacheEnabled(false);
    }

    public void getSpeakList(int offset, final String channelId,final String siteId, final String fromCode, final String intent, final String category, int newsListType, final CallBack<List<NewsListEntity>> callBack) {
        // This check runs before the channelId test, so type 12 wins even when a channelId is
        // given.
        if(newsListType == 12){
            subscribe(service.getHotNewsList("chs"),new CallBack<List<NewsListEntity>>() {
                @Override
                public void onSuccess(List<NewsListEntity> newsEntityList) {
                    callBack.onSuccess(newsEntityList);
                }

                @Override
                public void onError(ApiException ex) {
                    callBack.onError(ex);
                }
            });
            return;
        }

        // TextUtils.isEmpty treats both null and "" as empty here.
        if (TextUtils.isEmpty(channelId)){
            Observable<BaseEntity<List<NewsListEntity>>> observable = null;
            switch (newsListType){
                // Types 0 and 1 share one request, with an empty final argument.
                case 0:
                case 1:
                    observable = service.getNewsList(fromCode,offset,"chs","");
                    break;
                case 2:
                    String type;
                    // Type 2 maps "difang" to "df" and anything else to "zxcp". Only type 5 maps
                    // "qiaox" to "qx", so category "qiaox" with type 2 yields "zxcp".
                    if("difang".equals(category)){
                        type = "df";
                    }else {
                        type = "zxcp";
                    }
                    // Type 2 sends fromCode first followed by "home". Type 5 sends intent first
                    // and moves fromCode into the second position.
                    observable = service.getAreaNewsList(fromCode,"home",offset,type,"chs");
                    break;
                case 3:
                    observable = service.getAreaNewsList(fromCode,"home",offset,"qx","chs");
                    break;
                case 5:
                    String searchType;
                    if("qiaox".equals(category)){
                        searchType = "qx";
                    }else if("difang".equals(category)){
                        searchType = "df";
                    }else {
                        searchType = "zxcp";
                    }
                    observable = service.getAreaNewsList(intent,fromCode,offset,searchType,"chs");
                    break;
                case 6:
                    // Each argument is the set of subscribed names stored under one code: huamei,
                    // difang, qiaox or cnsproduct. The page size is fixed at "20".
                    observable = service.getDyNewsList(offset,"20",SubscribeDataManager.getInstance().extractCnames(MySubscribeDataManager.getInstance().getByCode("huamei")),
                            SubscribeDataManager.getInstance().extractCnames(MySubscribeDataManager.getInstance().getByCode("difang")),
                            SubscribeDataManager.getInstance().extractCnames(MySubscribeDataManager.getInstance().getByCode("qiaox")),
                            SubscribeDataManager.getInstance().extractCnames(MySubscribeDataManager.getInstance().getByCode("cnsproduct")), null,"chs");
                    break;
                case 9:
                    observable = service.getSubChannelNewsList(siteId,"chs",offset);
                    break;
                case 10:
                    observable = service.getUserNewsList(fromCode, "chs", AppConstant.LIST_PARAM);
                    break;
            }
            // A null observable means the type matched no case in the switch.
            if (observable !=null){
                subscribe(observable, new CallBack<List<NewsListEntity>>() {
                    @Override
                    public void onSuccess(List<NewsListEntity> newsEntityList) {
                        callBack.onSuccess(newsEntityList);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        callBack.onError(ex);
                    }
                });
            }else {
                // Type 4 uses a new GetHmNewsListApi built on the application context, asks for
                // "cht", and discards the top entity.
                if(newsListType == 4){
                    new GetHmNewsListApi(AppApplication.getInstance())
                            .requestNewsList(offset, fromCode, "cht", null, new GetHmNewsListApi.GetHmNewsListCallBack() {
                                @Override
                                public void onSuccess(List<NewsListEntity> newsListEntities, HmNewListTopEntity hmNewListTopEntity) {
                                    callBack.onSuccess(newsListEntities);
                                }

                                @Override
                                public void onFailure(ApiException ex) {
                                    callBack.onError(ex);
                                }
                            });
                }else if(newsListType == 8){
                    // Type 8 passes category as the siteId and fromCode as the keyword, with no
                    // list of held entries to drop.
                    new GetSearchListApi(AppApplication.getInstance())
                            .getSearchList(offset, category, "chs", fromCode, null, new CallBack<SearchListEntity<NewsListEntity>>() {
                                @Override
                                public void onSuccess(SearchListEntity<NewsListEntity> searchListEntity) {
                                    // Only getList() is forwarded; the hm list in the search
                                    // result is not.
                                    if(searchListEntity.getList().size() <= 0){
                                        callBack.onError(FactoryException.toApiException(new HttpTimeException(HttpTimeException.NO_DATA)));
                                    }else {
                                        callBack.onSuccess(searchListEntity.getList());
                                    }
                                }

                                @Override
                                public void onError(ApiException ex) {
                                    callBack.onError(ex);
                                }
                            });
                }
            }
        }else {
            // Only the offset and "chs" are sent, so the value of channelId does not affect this
            // request.
            subscribe(service.getInstantNewsList(offset,"chs"),new CallBack<List<NewsListEntity>>() {
                @Override
                public void onSuccess(List<NewsListEntity> newsEntityList) {
                    callBack.onSuccess(newsEntityList);
                }

                @Override
                public void onError(ApiException ex) {
                    callBack.onError(ex);
                }
            });
        }
    }

}
