/*
 * Supplies a news channel's list to BaseListFragment through three fetches: a cached first page,
 * uncached paging, and a channel refresh. The first-page and refresh paths also fetch the
 * channel's sub-channels and insert them into the returned list as a single "sub_channel_list"
 * row. The fragment registers with EventBus on attach and unregisters on destroy. While
 * registered, font-change events update the language code and entrance events show or hide the
 * floating entrance.
 */
package com.calbedor.bj.zxs.fragment.news;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.api.CallBack;
import com.api.entity.ActivityEntranceEntity;
import com.api.entity.NewsListEntity;
import com.api.entity.NewsSubChannelEntity;
import com.api.exception.ApiException;
import com.api.service.GetNewsListApi;
import com.api.service.GetSubChannelListApi;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseListFragment;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.event.NotifyActivityEntranceEvent;
import com.calbedor.bj.zxs.event.RefreshHotWordEvent;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.SharePreferences;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class NewsHeadlineFragment extends BaseListFragment implements View.OnClickListener {

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Arguments and the stored text font are read before EventBus registration, so events
        // never arrive before channel is set.
        bindListeners();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void bindListeners() {

        // Falls back to AppConstant.THEME_JIAN when no font preference has been saved.
        AppApplication.textFont = (String) SharePreferences.getUserInfo(activity, "textfont", AppConstant.THEME_JIAN);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key names cross over: listId comes from "channel" and channel comes from
            // "cname". Every request here sends channel.
            listId = bundle.getString("channel");
            channel = bundle.getString("cname");
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks only pass through the NBS instrumentation enter and exit hooks; nothing else is
        // handled here.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Subscribe
    public void onChangeTextFont(final ChangeTextFont changeTextFont) {
        // The next fetch sends whatever languageCode this call leaves in place.
        updateLanguageCode();
    }

    @Override
    protected void fetchMoreData(final GetDataCallBack callBack, int page, List<NewsListEntity> list) {
        GetNewsListApi api = new GetNewsListApi(activity);
        // Paging bypasses the cache and passes the rows already loaded on to the request.
        api.setCacheEnabled(false);
        api.fetchChannelNews(page, "", languageCode, channel, list, new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onError(ApiException exception) {
                callBack.onError(exception);
            }
        });
    }

    @Override
    protected void fetchData(final GetDataCallBack callBack) {
        // Posted before the request starts, whether or not the request succeeds.
        EventBus.getDefault().post(new RefreshHotWordEvent(true));
        GetNewsListApi api = new GetNewsListApi(activity);
        api.setCacheEnabled(true);
        api.fetchChannelNews(1, "", languageCode, channel, null, new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> result) {

                // The sub-channel request is asynchronous. The list goes to callBack first and the
                // sub-channel row is inserted into the same result list later, followed by a
                // scroll to the top.
                loadSubChannels(result);
                callBack.onSuccess(result);
            }

            @Override
            public void onError(ApiException exception) {
                callBack.onError(exception);
            }
        });
    }

    private void loadSubChannels(final List<NewsListEntity> result) {
        GetSubChannelListApi api = new GetSubChannelListApi(activity);
        api.setCacheEnabled(true);
        api.getSubChannelList(channel, new CallBack<List<NewsSubChannelEntity>>() {
            @Override
            public void onSuccess(List<NewsSubChannelEntity> subChannelEntities) {
                // An empty sub-channel list inserts nothing. Otherwise the first entry's order
                // gives the insert position for the single combined row.
                if (subChannelEntities.size() > 0) {
                    NewsListEntity subChannelEntity = new NewsListEntity();
                    subChannelEntity.setClassify("sub_channel_list");
                    subChannelEntity.setSubChannelEntityList(subChannelEntities);
                    insertEntity(result, subChannelEntities.get(0).getOrder(), subChannelEntity);
                    recyclerView.scrollToPosition(0);
                }
            }

            @Override
            public void onError(ApiException exception) {
                // Sub-channel errors are dropped, and the news list is shown without that row.
                exception.getCode();
            }
        });
    }

    @Override
    public void fetchRefreshData(final GetDataCallBack callBack) {
        GetNewsListApi api = new GetNewsListApi(activity);
        // The list is delivered before the cached sub-channel list is read. The row is then
        // inserted into the same result list, without the scroll to the top that the first-page
        // path does.
        api.fetchListByChannel("", languageCode, channel, new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(final List<NewsListEntity> result) {
                callBack.onSuccess(result);
                GetSubChannelListApi api = new GetSubChannelListApi(activity);
                api.getSubChannelListCache(channel, new CallBack<List<NewsSubChannelEntity>>() {
                    @Override
                    public void onSuccess(List<NewsSubChannelEntity> subChannelEntities) {
                        if (subChannelEntities.size() > 0) {
                            NewsListEntity subChannelEntity = new NewsListEntity();
                            subChannelEntity.setClassify("sub_channel_list");
                            subChannelEntity.setSubChannelEntityList(subChannelEntities);
                            insertEntity(result, subChannelEntities.get(0).getOrder(), subChannelEntity);
                        }
                    }

                    @Override
                    public void onError(ApiException exception) {

                    }
                });

            }

            @Override
            public void onError(ApiException exception) {
                callBack.onError(exception);
            }
        });
    }

    @Override
    public void onViewsInitialized() {
        loadFloatingEntrance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityEntrance(NotifyActivityEntranceEvent floatingEvent) {
        ActivityEntranceEntity entrance = floatingEvent.getEntrance();

        // The floating button shows only when the entrance has floating data and
        // AppConstant.floatingEntranceClosed is false. In every other case floatingBean is cleared
        // so no stale entrance remains.
        if (entrance != null && entrance.getFloating() != null && !AppConstant.floatingEntranceClosed) {
            GlideHelper.loadImageNoCache(activity, entrance.getFloating().getPicture(), R.drawable.placeholder_default_float, luckyDrawButton);
            luckyLayout.setVisibility(View.VISIBLE);
            floatingBean = entrance.getFloating();
        } else {
            floatingBean = null;
            luckyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getListType() {
        return 0;
    }
}
