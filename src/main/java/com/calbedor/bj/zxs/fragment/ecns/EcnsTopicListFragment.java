/*
 * Supplies topic-list data to the shared list base. Arguments are read in onAttach, and the fetch
 * hooks call the topic service. First and next pages come from loadTopicList with page 1 or the
 * requested page, and pull-to-refresh uses loadTopics with no page. None of the requests pass on
 * the argument fields. Each hook sends the service's success or error straight to the base
 * callback.
 */
package com.calbedor.bj.zxs.fragment.ecns;

import android.app.Activity;
import android.os.Bundle;

import com.api.CallBack;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.api.service.GetEcnsTopicListApi;
import com.calbedor.bj.zxs.base.BaseListFragment;

import java.util.List;

public class EcnsTopicListFragment extends BaseListFragment {
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Same key mapping as the other list fragments: "channel" fills listId and
            // "channel_cname" fills channel. Missing arguments leave the fields unchanged.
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
        return 11;
    }

    @Override
    protected void fetchMoreData(final GetDataCallBack callBack, int page, List<NewsListEntity> list) {

        new GetEcnsTopicListApi(activity).loadTopicList(page, new CallBack<List<NewsListEntity>>() {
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
        new GetEcnsTopicListApi(activity).loadTopicList(1, new CallBack<List<NewsListEntity>>() {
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

    /**
     * Refresh uses loadTopics, which takes no page, so a refresh gets its data from a different
     * call than page 1 of fetchData.
     */
    @Override
    public void fetchRefreshData(final GetDataCallBack callBack) {

        new GetEcnsTopicListApi(activity).loadTopics(new CallBack<List<NewsListEntity>>() {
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
