package com.api.service;

import android.content.Context;

import com.api.CallBack;
import com.api.entity.ZBJListEntity;

import java.util.List;

public class GetNewsLiveRoomApi extends BaseApi {
    public GetNewsLiveRoomApi(Context context) {
        super(context);
        // Caching is disabled, and the callback receives the service result without any
        // post-processing.
        setCacheEnabled(false);
    }

    public void fetchLiveRoom(String id, String language, int pageNum, CallBack<List<ZBJListEntity>> callBack){
        // Callers pass the language first and the room id second, so "language" holds the room id.
        subscribe(service.getLiveRoom(language, id, pageNum), callBack);
    }
}
