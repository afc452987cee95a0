/*
 * Shows a news list on top of BaseListFragment that, besides the rows, receives a top entity drawn
 * by a HeadViewHmTopImg. fetchData loads page 1 and fetchRefreshData reloads the list; both pass
 * the top entity to showTopData, while fetchMoreData only forwards rows. onAttach fills listId,
 * channel, fromSection and fromPage from the arguments, with defaults when there are none, and
 * registers for floating-entrance events on EventBus.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.api.entity.ActivityEntranceEntity;
import com.api.entity.HmNewListTopEntity;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.api.stringservice.GetHmNewsListApi;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseListFragment;
import com.calbedor.bj.zxs.event.NotifyActivityEntranceEvent;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.view.HeadViewHmTopImg;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HmHomeListFragment extends BaseListFragment {

    /**
     * Set once showTopData has handed topImageView to dismissPopup, so that call happens at most
     * once per instance.
     */
    private boolean headerAdded = false;

    /**
     * Created in onViewsInitialized; showTopData fills it with each top entity.
     */
    private HeadViewHmTopImg topImageView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // Without arguments, listId and channel become "" and fromSection and fromPage become
        // "main".
        listId = bundle != null ? bundle.getString("channel") : "";
        channel = bundle != null ? bundle.getString("channel_cname") : "";
        fromSection = bundle != null ? bundle.getString("titleFname") : "main";
        fromPage = bundle != null ? bundle.getString("name") : "main";
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth() * 5 / 16);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getListType() {
        return 4;
    }

    @Override
    public void onViewsInitialized() {
        // The top view is created here, together with loading the floating entrance.
        topImageView = new HeadViewHmTopImg(activity);
        loadFloatingEntrance();
    }

    @Override
    public void fetchRefreshData(final GetDataCallBack callBack) {

        // Refresh uses loadNewsList: the rows go to the base callback and the top entity updates
        // the header view.
        GetHmNewsListApi hmNewListApi = new GetHmNewsListApi(activity, false);
        hmNewListApi.loadNewsList(channel, languageCode, new GetHmNewsListApi.GetHmNewsListCallBack() {
            @Override
            public void onSuccess(List<NewsListEntity> results, HmNewListTopEntity hmNewListTopEntity) {
                callBack.onSuccess(results);
                showTopData(hmNewListTopEntity);
            }

            @Override
            public void onFailure(ApiException e) {
                callBack.onError(e);
            }
        });

    }

    @Override
    protected void fetchMoreData(final GetDataCallBack callBack, int currPage, final List<NewsListEntity> listData) {

        // Passes the page number and the current rows; the top entity in the response is ignored
        // for later pages.
        GetHmNewsListApi hmNewListApi = new GetHmNewsListApi(activity, false);
        hmNewListApi.requestNewsList(currPage, channel, languageCode, listData, new GetHmNewsListApi.GetHmNewsListCallBack() {
            @Override
            public void onSuccess(List<NewsListEntity> results, HmNewListTopEntity hmNewListTopEntity) {
                callBack.onSuccess(results);
            }

            @Override
            public void onFailure(ApiException e) {
                callBack.onError(e);
            }
        });

    }

    @Override
    protected void fetchData(final GetDataCallBack callBack) {

        // The first load builds the API with true, unlike refresh and load more, and starts from
        // page 1 with no existing rows.
        GetHmNewsListApi hmNewListApi = new GetHmNewsListApi(activity, true);
        hmNewListApi.requestNewsList(1, channel, languageCode, null, new GetHmNewsListApi.GetHmNewsListCallBack() {
            @Override
            public void onSuccess(List<NewsListEntity> results, HmNewListTopEntity hmNewListTopEntity) {
                callBack.onSuccess(results);
                showTopData(hmNewListTopEntity);
            }

            @Override
            public void onFailure(ApiException e) {
                callBack.onError(e);
            }
        });

    }

    /**
     * Always updates topImageView with the new data; dismissPopup receives it only on the first
     * call.
     */
    private void showTopData(HmNewListTopEntity hmNewListTopEntity) {
        topImageView.setData(hmNewListTopEntity);
        if (!headerAdded) {
            headerAdded = true;
            dismissPopup(topImageView);
        }
    }

    /**
     * 处理活动入口事件
     * @param event 活动入口事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityEntranceEvent(NotifyActivityEntranceEvent event){
        // Delivered on the main thread, so the floating layout can be shown or hidden here
        // directly.
        ActivityEntranceEntity entranceEntity = event.getEntrance();
        // Shown only when floating data exists and floatingEntranceClosed is false; otherwise the entrance is
        // hidden and floatingBean cleared.
        if(entranceEntity != null && entranceEntity.getFloating() != null && !AppConstant.floatingEntranceClosed){
            GlideHelper.loadImageNoCache(activity,entranceEntity.getFloating().getPicture(), R.drawable.placeholder_default_float,luckyDrawButton);
            luckyLayout.setVisibility(View.VISIBLE);
            floatingBean = entranceEntity.getFloating();
        }else{  // 非正常情况下隐藏
            floatingBean = null;
            luckyLayout.setVisibility(View.GONE);
        }
    }

}
