/*
 * Fetches a special-topic video list and drops items already shown as headlines. code is mapped to
 * a short prefix and the service call is subscribed. On success the list is rebuilt in place
 * without any item contained in heEntities before it reaches the caller.
 */
package com.api.service;

import android.content.Context;

import com.api.CallBack;
import com.api.entity.VidListEntity;
import com.api.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 具体列表 专题视频
 */

public class GetYxVideoListApi extends BaseApi {
    public GetYxVideoListApi(Context context) {
        super(context);
    }

    public void fetchYxVideoList(int dtp, String languageCode, String code, String cname, String special_id, final List<VidListEntity> heEntities,CallBack<List<VidListEntity>> callBack){
        // Unknown or null codes give an empty prefix.
        String prevPvSign = "";
        if("difang".equals(code)){
            prevPvSign = "df";
        }else if("qiaox".equals(code)){
            prevPvSign = "qx";
        }else if("cnsproduct".equals(code)){
            prevPvSign = "zxcp";
        }else if("huamei".equals(code)){
            prevPvSign = "hm";
        }
        subscribe(this.service.getSublevelSpecialList(special_id, prevPvSign, dtp, languageCode), new CallBack<List<VidListEntity>>() {
            @Override
            public void onSuccess(List<VidListEntity> newsEntities) {
                //除去头条
                List<VidListEntity> temp = new ArrayList<VidListEntity>();
                // The response is copied first so the same list object can be cleared and
                // refilled; kept items stay in order. Example: [A,B,C] with heEntities [A] becomes
                // [B,C], and a null heEntities keeps all three.
                temp.addAll(newsEntities);
                newsEntities.clear();
                for(VidListEntity item : temp){
                    if( heEntities != null && heEntities.contains(item) ){

                    }else{
                        newsEntities.add(item);
                    }
                }
                callBack.onSuccess(newsEntities);
            }

            @Override
            public void onError(ApiException e) {
                callBack.onError(e);

            }
        });
    }
}
