/*
 * Requests one page of the live list and flattens it for display. Each entity whose classify is
 * "zbdlf" is replaced by a new head item, then its own children, then a new footer item; every
 * other entity passes through unchanged. The request goes through BaseApi.subscribe, and the
 * rebuilt list reaches the caller's callback in the original order.
 */
package com.api.service;

import android.content.Context;

import com.api.CallBack;
import com.api.entity.LiveListEntity;
import com.api.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class GetLiveListApi extends BaseApi {
    private String liveListUrlFormat = "getLiveList?language=%1$s&dtp=%2$d";
    public GetLiveListApi(Context context) {
        super(context);
    }

    public void getLiveList(int pageSize, int page, String channel, String state, String games, String language, CallBack<List<LiveListEntity>> callBack){
        if (isCacheEnabled()){
            // The key is built only from the language and the fixed value 3, so every page,
            // channel, state and games value with the same language gets the same key.
            setCacheKey(String.format(liveListUrlFormat, language, 3));
        }
        subscribe(service.getSubLiveList(pageSize, page, channel, state, games, language),
                new CallBack<List<LiveListEntity>>() {
            @Override
            public void onSuccess(List<LiveListEntity> liveListEntities) {
                List<LiveListEntity> models = new ArrayList<>();
                // An empty reply skips the loop, and the caller still gets onSuccess with an empty
                // list.
                if (liveListEntities.size() > 0){
                    for (LiveListEntity entity: liveListEntities) {
                        String classify = entity.getClassify();
                        if ( "zbdlf".equals( classify ) ){
                            // 头部、子项、尾部依次展开
                            LiveListEntity model = new LiveListEntity();
                            model.setClassify("zbdlfhead");
                            // The head is the only expanded item that carries the parent's data:
                            // the title taken from dlfTitle, the count, the ids and the share
                            // fields.
                            model.title = entity.dlfTitle;
                            model.totalNum = entity.totalNum;
                            model.liveTopicId = entity.liveTopicId;
                            model.id = entity.id;
                            model.shareTitle = entity.shareTitle;
                            model.shareUrl = entity.shareUrl;
                            model.shrPic = entity.shrPic;
                            models.add(model);
                            for (LiveListEntity dlfList : entity.getDlfList()) {
                                // Each child is retagged with the parent's classify, "zbdlf",
                                // whatever it held before. Example: a plain item A and a "zbdlf"
                                // item B with two children give A, B's head, child 1, child 2 and
                                // the footer, five items from two.
                                dlfList.setClassify( classify);
                                models.add(dlfList);
                            }
                            model = new LiveListEntity();
                            // The footer has only its classify set; every other field keeps its
                            // default.
                            model.setClassify("zbdlffooter");
                            models.add(model);
                        } else{
                            models.add(entity);
                        }
                    }
                }
                callBack.onSuccess(models);
            }

            @Override
            public void onError(ApiException error) {
                callBack.onError(error);
            }
        });
    }
}
