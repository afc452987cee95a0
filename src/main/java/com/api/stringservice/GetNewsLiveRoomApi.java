/*
 * Requests one page of a news live room as a raw JSON string and decodes it for the caller. The
 * request sends the news id, the Last argument, a fixed 20 and the page number. When msgcode is 0,
 * "data" is decoded by Gson into ZBJListEntity objects and passed on with the top-level shareUrl.
 * A msgcode of 1 becomes a NO_DATA error, and any other value becomes a SERVER_ERROR.
 */
package com.api.stringservice;

import android.content.Context;

import com.api.entity.ZBJListEntity;
import com.api.exception.ApiException;
import com.api.exception.HttpTimeException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 新闻直播间Api
 */
public class GetNewsLiveRoomApi extends BaseStringApi {

    public GetNewsLiveRoomApi(Context mContext) {
        super(mContext);
        // Turns off the base class's caching, as the news content API does, so each call goes to
        // the network.
        setCacheEnabled(false);
    }

    public void getNewsLiveRoomService(String newsId,String Last,int pageNo,final GetNewsLiveRoomCallBack callBack) {
        execute(mRetrofitService.getNewsLiveRoom(newsId,Last, 20,pageNo), new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                try {
                    JSONObject mJsonObject = NBSJSONObjectInstrumentation.init(s);
                    int result = mJsonObject.getInt("msgcode");
                    if(result == 0 ){
                        String data = mJsonObject.getString("data");
                        // shareUrl is required. getString throws when it is missing, so the error
                        // path runs instead of onSuccess even when data is valid.
                        String shareUrl = mJsonObject.getString("shareUrl");
                        Gson gson = new Gson();
                        Type getResultType = new TypeToken<List<ZBJListEntity>>(){}.getType();
                        List<ZBJListEntity> resultBeans;
                        // The Gson result can be null, for example when data is the literal null,
                        // and it is passed to the callback as is.
                        if (gson instanceof Gson) {
                            resultBeans = NBSGsonInstrumentation.fromJson(gson, data, getResultType);
                        }else {
                            resultBeans = gson.fromJson(data, getResultType);
                        }

                        callBack.onSuccess(resultBeans,shareUrl);
                    }else if(result == 1 ){
                        callBack.onError(toApiException(new HttpTimeException(HttpTimeException.NO_DATA)));
                    }else{
                        callBack.onError(toApiException(new HttpTimeException(HttpTimeException.SERVER_ERROR)));
                    }
                } catch (JSONException e) {
                    // Malformed JSON, or a missing msgcode, data or shareUrl, is reported as an
                    // ApiException.
                    e.printStackTrace();
                    callBack.onError(toApiException(e));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors are converted without being logged, unlike the parse failure
                // above.
                callBack.onError(toApiException(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Callback for one page: the decoded entries and the share url from the same response.
     */
    public interface GetNewsLiveRoomCallBack {
        void onSuccess(List<ZBJListEntity> mList, String shareUrl);

        void onError(ApiException e);
    }
}
