/*
 * Fetches the news list of a small special topic and removes headline items. The service returns a
 * ZtSingleEntity; its list is copied into a new list, skipping any entry contained in heEntities,
 * and the filtered copy goes to the callback.
 */
package com.api.service;

import android.content.Context;

import com.api.CallBack;
import com.api.entity.NewsListEntity;
import com.api.entity.ZtSingleEntity;
import com.api.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 小专题栏目列表 之 专题新闻
 */

public class GetZtSingleListApi extends BaseApi {
    public GetZtSingleListApi(Context context) {
        super(context);
    }

    public void fetchZtSingleList(final String code, String cname, String languageCode,
                                  String channelMore, String imgSize, final List<NewsListEntity> heEntities,
                                  final CallBack<List<NewsListEntity>> calllBack) {
        subscribe(this.service.getTopicMore(code, cname, languageCode, channelMore, imgSize), new CallBack<ZtSingleEntity>() {
            @Override
            public void onSuccess(ZtSingleEntity ztSingleEntity) {
                List<NewsListEntity> filterNewsListEntities = new ArrayList<>();

                // getList is iterated directly, so a null list would throw inside onSuccess.
                List<NewsListEntity> newsListEntities = ztSingleEntity.getList();
                //说明不存在头条,不做处理
                if( heEntities == null || heEntities.size() <= 0 ){
                    filterNewsListEntities.addAll(newsListEntities);
                }
                //存在头条，需要去重
                else{
                    for( NewsListEntity newsListEntity : newsListEntities ){
                        // contains uses NewsListEntity's equals. Example: list [A,B] with
                        // headlines [B] yields [A].
                        if( !heEntities.contains(newsListEntity) ){
                            filterNewsListEntities.add(newsListEntity);
                        }
                    }
                }

                calllBack.onSuccess(filterNewsListEntities);
            }

            @Override
            public void onError(ApiException e) {
                calllBack.onError(e);
            }
        });
    }
}
