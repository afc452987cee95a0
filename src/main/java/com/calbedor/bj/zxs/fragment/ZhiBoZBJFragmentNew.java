/*
 * Shows a paged list of entries for one room, chosen by the "id" argument, in a pull-to-refresh
 * RecyclerView with a load-more footer. onCreateView inflates the layout once and caches it in
 * rootView, then sets up the views, then the listeners, then requests page 1. Later calls hand
 * back the cached view without fetching again. The first load and a pull-to-refresh both replace
 * the adapter data with page 1 and set pageIndex to 2. Each load-more asks for pageIndex and
 * advances it only on success, so a failed page is asked for again with the same number.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.api.CallBack;
import com.api.entity.ZBJListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetNewsLiveRoomApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calbedor.bj.zxs.adapter.ZhiBoZBJNewAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.view.LoadMoreFooter;
import com.calbedor.bj.zxs.view.RefreshHeader;

import java.util.List;

@NBSInstrumented
public class ZhiBoZBJFragmentNew extends BaseFragment {
    public NBSTraceUnit _nbs_trace;
    private View rootView;
    private String channelName;
    private String lang;
    /**
     * Replaced in onCreateView by the "id" argument, which is null if that key was never put in
     * the arguments.
     */
    private String roomId = "";
    private RecyclerView recyclerView;
    private ZhiBoZBJNewAdapter adapter;
    private List<ZBJListEntity> zbjList;
    /**
     * Next page that load-more will request. It starts at 1 and is reset to 2 after each
     * successful page-1 load; for example, after a refresh and two successful load-mores it holds
     * 4.
     */
    private int pageIndex = 1;
    private SmartRefreshLayout refreshLayout;
    private RefreshHeader refreshHeader;
    private TextView emptyView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.calbedor.bj.zxs.fragment.ZhiBoZBJFragmentNew", container);
        // Returning the cached root keeps the view tree and adapter contents when the view is
        // created again, and skips setup and the first request so no second page-1 call is made.
        if (rootView != null) {
            View view = rootView;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.ZhiBoZBJFragmentNew");
            return view;
        }
        // With a null parent, the layout params declared on the XML root are not applied; the
        // framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_zbj_new, null, false);
        // Throws NullPointerException if the fragment was created without an arguments Bundle.
        roomId = getArguments().getString("id");
        // Simplified or traditional Chinese content
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            lang = "chs";
        } else {
            lang = "cht";
        }
        // Order matters: initListeners needs the refreshLayout, adapter and recyclerView made by
        // initViews, and the callbacks in loadFirstPage touch emptyView and adapter.
        initViews();
        initListeners();
        loadFirstPage();
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.ZhiBoZBJFragmentNew");
        return view;
    }

    /**
     * Pull-to-refresh goes to refreshData. Load-more is registered with recyclerView so the
     * adapter can watch scrolling reach the end and then call loadMoreData.
     */
    private void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                refreshData(refresh);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData();
            }
        }, recyclerView);
    }


    /**
     * Requests page 1 again and replaces the whole list. On success it resets pageIndex to 2 so
     * load-more carries on after the new first page. On error it keeps what is shown and shows the
     * empty text only if the adapter holds no items. Both paths stop the header animation of the
     * RefreshLayout passed in.
     */
    private void refreshData(RefreshLayout refresh) {
        GetNewsLiveRoomApi api = new GetNewsLiveRoomApi(activity);
        api.fetchLiveRoom(lang, roomId, 1, new CallBack<List<ZBJListEntity>>() {
            @Override
            public void onSuccess(List<ZBJListEntity> data) {
                emptyView.setVisibility(View.GONE);
                adapter.setNewData(data);
                refresh.finishRefresh();
                pageIndex = 2;
            }

            @Override
            public void onError(ApiException e) {
                if (adapter.getData().size() <= 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                refresh.finishRefresh();
            }
        });
    }

    /**
     * Appends page pageIndex to the list. NO_DATA calls loadMoreEnd, which shows the end footer
     * and stops further load-more requests. Any other error calls loadMoreFail, which leaves the
     * footer in its failed state so the same page can be asked for again.
     */
    private void loadMoreData() {
        GetNewsLiveRoomApi api = new GetNewsLiveRoomApi(activity);
        api.fetchLiveRoom(lang, roomId, pageIndex, new CallBack<List<ZBJListEntity>>() {
            @Override
            public void onSuccess(List<ZBJListEntity> data) {
                adapter.addData(data);
                adapter.loadMoreComplete();
                pageIndex++;
            }

            @Override
            public void onError(ApiException e) {
                // Error code 6: no more data
                if (e.getCode() == FactoryException.NO_DATA) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreFail();
                }
            }
        });
    }


    /**
     * A drag rate of 0.5 moves the header half the finger's distance, and over-scroll drag is
     * turned off. The load-more footer view is set before the adapter is bound to the
     * RecyclerView. The empty text starts hidden until a load fails.
     */
    private void initViews() {
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshHeader = new RefreshHeader(activity);
        refreshLayout.setRefreshHeader(refreshHeader);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ZhiBoZBJNewAdapter(zbjList, activity);
        adapter.setLoadMoreView(new LoadMoreFooter());
        adapter.bindToRecyclerView(recyclerView);
        emptyView = rootView.findViewById(R.id.tv_emp_msg);
        emptyView.setVisibility(View.GONE);
    }


    /**
     * Makes the same page-1 request as refreshData, but it stops the fragment's own refreshLayout.
     * On error it always shows the empty text, because nothing has been loaded yet.
     */
    private void loadFirstPage() {
        GetNewsLiveRoomApi api = new GetNewsLiveRoomApi(activity);
        api.fetchLiveRoom(lang, roomId, 1, new CallBack<List<ZBJListEntity>>() {
            @Override
            public void onSuccess(List<ZBJListEntity> data) {
                emptyView.setVisibility(View.GONE);
                adapter.setNewData(data);
                refreshLayout.finishRefresh();
                pageIndex = 2;
            }

            @Override
            public void onError(ApiException e) {
                emptyView.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * The trace starts before super.onCreate and the end mark follows it, so the recorded span
     * covers the superclass work. The other lifecycle overrides below bracket their super calls
     * with tracing hooks in the same way.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.calbedor.bj.zxs.fragment.ZhiBoZBJFragmentNew");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.ZhiBoZBJFragmentNew");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.calbedor.bj.zxs.fragment.ZhiBoZBJFragmentNew");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.ZhiBoZBJFragmentNew");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
