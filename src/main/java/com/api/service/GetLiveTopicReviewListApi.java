/*
 * Loads one page of a live topic's reviews through BaseApi.subscribe and adapts the entities for
 * list display in one of two forms. getTopicReviewList builds a new list: it drops the item whose
 * id equals nodeid and adds a title row on page 1. getSeriesReviewList retags the fetched entities
 * in place and passes the same list on. Both use the same service request and copy each entity's
 * id into liveTopicId.
 */
package com.api.service;

import android.content.Context;

import com.api.CallBack;
import com.api.entity.LiveListEntity;
import com.api.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播专题回顾
 */
public class GetLiveTopicReviewListApi extends BaseApi{

    public GetLiveTopicReviewListApi(Context context) {
        super(context);
    }

    /**
     * 返回不包含直播ID的完整列表
     * @param tId      专题Id
     */
    public void getTopicReviewList(int page, String tId, String nodeid, CallBack<List<LiveListEntity>> callBack){
        subscribe(service.getLiveTopicReviews(page, tId), new CallBack<List<LiveListEntity>>() {
            @Override
            public void onSuccess(List<LiveListEntity> liveListEntities) {
                List<LiveListEntity> models = new ArrayList<>();
                // Only the first page gets the "zbreviewtitle" row, so later pages can be appended
                // without repeating it.
                if (page ==1){
                    models.clear();
                    LiveListEntity modelTitle = new LiveListEntity();
                    modelTitle.setClassify("zbreviewtitle");
                    models.add(modelTitle);
                }
                for (LiveListEntity model : liveListEntities) {
                    // Example: page 1 with reply ids x, y, z and nodeid y gives the title row, x
                    // and z. String.equals compares by value.
                    if( model.id.equals( nodeid ) ){
                        continue;
                    }
                    model.setClassify("zb_series_review");
                    // liveTopicId is overwritten with the entity's own id, so anything reading
                    // liveTopicId afterwards gets the review's id.
                    model.liveTopicId = model.id;
                    models.add( model );
                }
                callBack.onSuccess(models);
            }

            @Override
            public void onError(ApiException error) {
                callBack.onError(error);
            }
        });
    }

    /**
     * 只返回适配后的列表数据（包含了直播 ID）
     * @param tId      专题Id
     */
    public void getSeriesReviewList(int page, String tId, CallBack<List<LiveListEntity>> callBack){
        subscribe(service.getLiveTopicReviews(page, tId), new CallBack<List<LiveListEntity>>() {
            @Override
            public void onSuccess(List<LiveListEntity> liveListEntities) {
                for (LiveListEntity model : liveListEntities) {
                    List<LiveListEntity> models = new ArrayList<>();
                    model.setClassify("zb_series_review");
                    model.liveTopicId = model.id;
                    models.add( model );
                }
                // The caller receives the service's own list object, with every entity kept and
                // tagged, no title row and no item removed.
                callBack.onSuccess(liveListEntities);
            }

            @Override
            public void onError(ApiException error) {
                callBack.onError(error);
            }
        });
    }

}
