/*
 * Headline news list page for one channel. The base list fragment drives paging, and this class
 * supplies the data loaders and a header view that shows top carousel items. initCacheData reads
 * cached data, refreshData does a network refresh, and loadMoreData fetches further pages. Each
 * loader hands the list to the base class's callback and fills the header separately. The fragment
 * is subscribed to the event bus from attach until destroy, so a ChangeTextFont event re-labels
 * the header in simplified or traditional text.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.api.CallBack;
import com.api.entity.NewsListEntity;
import com.api.entity.XinWenTopsLunBoBean;
import com.api.exception.ApiException;
import com.api.service.GetNewsListApi;
import com.api.service.GetNewsTopApi;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseListFragment;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.view.HeadlinesViewYW;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @describe : 新闻页的新闻列表的fragment
 */

@NBSInstrumented
public class NewsHeadlineFragment extends BaseListFragment implements View.OnClickListener {

    /**
     * Header view created by initHeaderView. The loaders and changeTextFont call into it directly,
     * while cancleShouYe checks it for null first.
     */
    private HeadlinesViewYW header;

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Arguments and the saved font are read before registering, so channel, cname and
        // mTextFont are set before any event is delivered.
        initArgs();
        EventBus.getDefault().register(NewsHeadlineFragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(NewsHeadlineFragment.this);
    }

    private void initArgs() {
        // Restores the user's simplified or traditional choice into the app-wide mTextFont,
        // defaulting to JIAN when no preference is stored.
        AppApplication.mTextFont = (String) SharePreferences.getUserInfo(activity, "textfont", AppConstant.JIAN);
        Bundle arguments = getArguments();
        // Without arguments, channel and cname keep whatever value they already had.
        if (arguments != null) {
            channel = arguments.getString("channel");
            cname = arguments.getString("cname");
        }
    }

    private void initView() {

    }

    @Override
    public void onClick(View v) {
        // Only the instrumentation enter and exit hooks run, so a click has no other effect here.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 简繁转换
     */
    @Subscribe
    public void onEventMainThread(ChangeTextFont event) {
        // initLanguage is inherited and runs before the labels are rewritten.
        initLanguage();
        changeTextFont();
    }

    public void changeTextFont() {
        // This label uses the same string for both scripts. The other two switch on mTextFont, and
        // a value that is neither JIAN nor FAN leaves them unchanged.
        header.app_tv.setText(activity.getResources().getString(R.string.app_more_tj));
        if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
            header.goback_shouye_tv.setText(activity.getResources().getString(R.string.j_returnto_thecustomhomepage));
            header.ctrl_shift_tv.setText(activity.getResources().getString(R.string.j_fan));
        } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
            header.goback_shouye_tv.setText(activity.getResources().getString(R.string.f_returnto_thecustomhomepage));
            header.ctrl_shift_tv.setText(activity.getResources().getString(R.string.f_jian));
        }
    }

    public void cancleShouYe(){
        if(header != null){
            header.setMainStytle();
        }

    }


    @Override
    protected void loadMoreData(final GetDataCallBack callBack, int page, List<NewsListEntity> mAdapterData) {


        GetNewsListApi newsListApi = new GetNewsListApi(activity);
        // Paged loads skip the cache, and the current adapter list is passed along with the page
        // number.
        newsListApi.setCacheEnabled(false);
        newsListApi.getHomeNewsList(page, language, mAdapterData, new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> newsListEntities) {
                callBack.onSuccess(newsListEntities);
            }

            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }
        });

    }

    @Override
    protected void refreshData(final GetDataCallBack callBack) {
        GetNewsListApi newsListApi = new GetNewsListApi(activity);
        // Page 1 is requested with caching on, and the carousel request starts only after the list
        // succeeds.
        newsListApi.setCacheEnabled(true);
        newsListApi.getHomeNewsList(1, language, null, new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> newsListEntities) {
                GetNewsTopApi getNewsTopApi = new GetNewsTopApi(activity);
                // The cache key joins language and channel, so each language and channel pair
                // keeps its own carousel cache entry.
                getNewsTopApi.setCacheEnabled(true).setCacheKey("newsTruns" + language + channel);
                getNewsTopApi.getDigestTop(channel, cname, language, new CallBack<List<XinWenTopsLunBoBean>>() {
                    @Override
                    public void onSuccess(List<XinWenTopsLunBoBean> xinWenTopsLunBoBeans) {
                        header.initData(xinWenTopsLunBoBeans);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure the header still gets initData, with null.
                        header.initData(null);
                    }
                });
                // The list result is delivered right after the carousel request is started,
                // without waiting for that request's callback.
                callBack.onSuccess(newsListEntities);

            }

            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }
        });
    }

    @Override
    public void initCacheData(final GetDataCallBack callBack) {
        GetNewsListApi getNewsListApi = new GetNewsListApi(activity);
        // Reads the digest list from cache, then reads the carousel from its own cache, mirroring
        // the two steps of refreshData.
        getNewsListApi.getDigestListCache(language, new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> newsListEntities) {
                GetNewsTopApi getNewsTopApi = new GetNewsTopApi(activity);
                getNewsTopApi.getTopListCache(channel, cname, language, new CallBack<List<XinWenTopsLunBoBean>>() {
                    @Override
                    public void onSuccess(List<XinWenTopsLunBoBean> xinWenTopsLunBoBeans) {
                        header.initData(xinWenTopsLunBoBeans);
                    }

                    @Override
                    public void onError(ApiException e) {
                        header.initData(null);
                    }
                });
                callBack.onSuccess(newsListEntities);
            }

            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }
        });
    }

    @Override
    public void initHeaderView() {
        header = new HeadlinesViewYW(activity);
        header.setFocusableInTouchMode(true);
        header.requestFocus();
        addHeader(header);
    }


}
