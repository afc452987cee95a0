/*
 * Supplies data from the local-news service to a list fragment; the shared list base handles
 * paging and display. This subclass only reads its arguments and answers the three fetch hooks.
 * First-page and next-page fetches go through fetchLocalNews with caching on, while
 * pull-to-refresh uses fetchListWithZq, which takes no page number and no column id. Every
 * callback passes success or error straight on to the base's GetDataCallBack.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.api.CallBack;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.api.service.GetNewsListApi;
import com.calbedor.bj.zxs.base.BaseListFragment;

import java.util.List;

public class ZqNewsListOtherFragment extends BaseListFragment {

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If there are no arguments, the inherited fields keep their earlier values.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Key names differ from field names: the "channel" key fills listId and
            // "channel_cname" fills channel, so callers must use these exact keys.
            listId = arguments.getString("channel");
            sectionId = arguments.getString("cname");
            fromPage = arguments.getString("name");
            fromSection = arguments.getString("titleFname");
            channel = arguments.getString("channel_cname");
            columnId = arguments.getString("code");
        }
    }

    @Override
    public int getListType() {
        return 5;
    }

    @Override
    protected void fetchMoreData(final GetDataCallBack callBack, int page, List<NewsListEntity> list) {

        GetNewsListApi api = new GetNewsListApi(activity);
        api.setCacheEnabled(true);
        api.fetchLocalNews(page, listId, languageCode, channel, sectionId, columnId, list,
                new CallBack<List<NewsListEntity>>() {
                    @Override
                    public void onSuccess(List<NewsListEntity> data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callBack.onError(e);
                    }
                });
    }

    @Override
    protected void fetchData(final GetDataCallBack callBack) {
        GetNewsListApi api = new GetNewsListApi(activity);
        api.setCacheEnabled(true);
        // Page 1 is requested with a null list because there is no earlier list to pass on.
        api.fetchLocalNews(1, listId, languageCode, channel, sectionId, columnId, null, new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }
        });
    }


    @Override
    public void fetchRefreshData(final GetDataCallBack callBack) {
        GetNewsListApi api = new GetNewsListApi(activity);
        api.fetchListWithZq(listId, languageCode, channel, sectionId, new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }
        });
    }

}
