/*
 * Supplies data from the channel-news service to a list fragment; the shared list base handles
 * paging and display. This subclass reads its arguments and fills the three fetch hooks.
 * First-page and next-page fetches use loadChannelNews with a page number, while pull-to-refresh
 * calls loadNewsList without one. All three requests are keyed on channel alone, which comes from
 * the "channel_cname" argument. For the "home" channel, matched ignoring case, a floating entrance
 * is also loaded once the base says its views are ready.
 */
package com.calbedor.bj.zxs.fragment.ecns;

import android.app.Activity;
import android.os.Bundle;

import com.api.CallBack;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.api.service.GetEcnsNewsListApi;
import com.calbedor.bj.zxs.base.BaseListFragment;

import java.util.List;

public class EcnsNewsListFragment extends BaseListFragment {

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Key names differ from field names: "channel" fills listId and "channel_cname" fills
            // channel. Missing arguments leave the fields unchanged.
            listId = arguments.getString("channel");
            sectionId = arguments.getString("cname");
            fromPage = arguments.getString("name");
            fromSection = arguments.getString("titleFname");
            channel = arguments.getString("channel_cname");
            columnId = arguments.getString("code");
        }
    }

    @Override
    public void onViewsInitialized() {
        // The superclass step runs first, so the entrance is loaded only after the base setup.
        super.onViewsInitialized();
        // Calling equalsIgnoreCase on the literal means a null channel just skips the entrance
        // instead of throwing.
        if ("home".equalsIgnoreCase(channel)) {
            loadFloatingEntrance();
        }
    }

    @Override
    public int getListType() {
        return 11;
    }

    @Override
    protected void fetchMoreData(final GetDataCallBack callBack, int page, List<NewsListEntity> list) {
        GetEcnsNewsListApi api = new GetEcnsNewsListApi(activity);
        api.loadChannelNews(page, channel, new CallBack<List<NewsListEntity>>() {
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
        GetEcnsNewsListApi api = new GetEcnsNewsListApi(activity);
        api.loadChannelNews(1, channel, new CallBack<List<NewsListEntity>>() {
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
        GetEcnsNewsListApi api = new GetEcnsNewsListApi(activity);
        api.loadNewsList(channel, new CallBack<List<NewsListEntity>>() {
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
