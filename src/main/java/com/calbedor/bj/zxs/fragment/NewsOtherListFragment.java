/*
 * Loads one news channel's list for BaseListFragment and adds a search header on top of it. The
 * channel id and name are read from fragment arguments on attach. Each of the three fetch hooks
 * the base class calls builds its own GetNewsListApi request and passes the success list or
 * ApiException unchanged to the GetDataCallBack it was given. The first load asks for page 1 with
 * caching on, later pages send the page index and current items with caching off, and refresh uses
 * a separate by-channel request.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.api.CallBack;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.api.service.GetNewsListApi;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.activity.NewsSearchActivity;
import com.calbedor.bj.zxs.base.BaseListFragment;

import java.util.List;

public class NewsOtherListFragment extends BaseListFragment {

    private LinearLayout hearderViewLayout;
    private String cname;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Arguments are read at attach time, before any view or fetch hook runs, so channel and
        // cname are set before the first request uses them.
        initArgs();
    }

    private void initArgs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            channel = bundle.getString("channel");  //栏目id
            cname = bundle.getString("cname");  //栏目名称名称
            // Only the exact name "zgxwzk" is replaced with "zhoukan" before it is sent with
            // requests. Any other name is passed through as given, including null when the
            // argument is absent.
            if ("zgxwzk".equals(cname)) {
                cname = "zhoukan";
            }
        }
    }

    @Override
    protected void fetchMoreData(final GetDataCallBack callBack, int pageIndex, List<NewsListEntity> datas) {
        // Caching is turned off for later pages, while the page index and already loaded items
        // from the base class go to the API unchanged.
        GetNewsListApi getNewsListApi = new GetNewsListApi(activity);
        getNewsListApi.setCacheEnabled(false);
        getNewsListApi.fetchChannelNews(pageIndex, channel, languageCode, cname, datas, new CallBack<List<NewsListEntity>>
                () {
            @Override
            public void onSuccess(List<NewsListEntity> list) {
                callBack.onSuccess(list);
            }

            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }
        });
    }

    @Override
    protected void fetchData(final GetDataCallBack callBack) {
        GetNewsListApi getNewsListApi = new GetNewsListApi(activity);
        // The first load always requests page 1 with caching on and a null list, since there are
        // no loaded items yet.
        getNewsListApi.setCacheEnabled(true);
        getNewsListApi.fetchChannelNews(1, channel, languageCode, cname, null, new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> list) {
                callBack.onSuccess(list);
            }

            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }
        });
    }

    @Override
    public void fetchRefreshData(final GetDataCallBack callBack) {
        GetNewsListApi getNewsListApi = new GetNewsListApi(activity);
        // Refresh uses fetchListByChannel, which takes no page index or existing items, and this
        // method does not change the cache setting.
        getNewsListApi.fetchListByChannel(channel, languageCode, cname, new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> list) {
                callBack.onSuccess(list);
            }

            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }
        });
    }

    @Override
    public void onViewsInitialized() {
        // Inflated without a parent, so the root's layout attributes are not applied;
        // setHeaderViews attaches it below.
        hearderViewLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.headview_new, null);
        // The header's search box opens NewsSearchActivity from the host activity.
        RelativeLayout cetSearch = hearderViewLayout.findViewById(R.id.cet_search);
        cetSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The instrumentation enter and exit calls wrap the click handling so the whole
                // action is measured between them.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                Intent intent = new Intent(activity, NewsSearchActivity.class);
                activity.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The header is inflated and wired here, once the base class reports its views are ready.
        setHeaderViews(hearderViewLayout);
    }


    @Override
    public int getListType() {
        // Returns the constant 1 as this fragment's list type for the base class.
        return 1;
    }
}
