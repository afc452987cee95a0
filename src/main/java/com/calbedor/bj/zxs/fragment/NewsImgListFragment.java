/*
 * Picture news list page. It is a lazy fragment that shows a skeleton placeholder, fills a
 * RecyclerView from cache, then refreshes page 1 from the network and loads further pages as the
 * user scrolls. lazyLoad tries the cache first and falls back to getNetData. A successful cache
 * read triggers autoRefresh, which reaches refreshData through the refresh listener. mPageIndex
 * holds the next page to fetch and is reset to 2 whenever page 1 loads. A header row opens search,
 * tapping an item opens the detail screen and marks it read, and ChangeTextFont events re-label
 * the search hint.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.api.CallBack;
import com.api.entity.ImgListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetPicListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calbedor.bj.zxs.activity.NewsSearchActivity;
import com.calbedor.bj.zxs.activity.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.adapter.NewsImgListAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseLazyFragment;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.view.LoadMoreFooter;
import com.calbedor.bj.zxs.view.RefreshHeader;
import com.calbedor.bj.zxs.view.skeleton.Skeleton;
import com.calbedor.bj.zxs.view.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @describe : 新闻图片
 */

public class NewsImgListFragment extends BaseLazyFragment {

    private RecyclerView recyclerView;
    private NewsImgListAdapter mAdapter;
    /**
     * Next page number for loadMoreData. It is set to 2 after page 1 loads and advanced only when
     * a later page arrives.
     */
    private int mPageIndex;

    private SmartRefreshLayout mRefreshLayout;

    private LinearLayout headerViewLayout;
    private TextView mTvRefeshResult;
    private TextView cet_search_tv;


    private LinearLayoutManager linearLayoutManager;

    /**
     * Placeholder shown over the list until a loader succeeds. The error path of getNetData leaves
     * it showing.
     */
    private SkeletonScreen skeletonScreen;
    private List<String> isReadingList = new ArrayList<>();
    /**
     * Number of id matches between the old list and a refreshed page 1, used to word the refresh
     * hint.
     */
    private int beforeSize;

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //fragment的布局
        View view = inflater.inflate(R.layout.fragment_headline_news, container, false);
        // updateLanguageCode is inherited and runs before any loader reads languageCode. initView
        // must run before initListener, because initListener attaches to the refresh layout and
        // adapter that initView creates.
        updateLanguageCode();
        initView(view);
        initListener();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        EventBus.getDefault().register(NewsImgListFragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(NewsImgListFragment.this);
    }

    private void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mTvRefeshResult = (TextView) view.findViewById(R.id.xw_refesh);
        linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts empty, and the skeleton shows ten placeholder rows over the list
        // until a loader calls hide.
        mAdapter = new NewsImgListAdapter(null);
        skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(mAdapter)
                .shimmer(false)
                .angle(20)
                .frozen(false)
                .duration(2000)
                .count(10)
                .load(R.layout.item_skeleton_news)
                .show();
        initRefreshView(view);
        initHeaderView();

    }

    private void initRefreshView(View view) {
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);

        mRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        // Paging is handled by the adapter's footer, not the refresh layout. It stays off until a
        // page-1 network load succeeds.
        mRefreshLayout.setEnableLoadMore(false);

        mRefreshLayout.setRefreshHeader(new RefreshHeader(activity));
        mAdapter.setLoadMoreView(new LoadMoreFooter());
        mAdapter.setEnableLoadMore(false);
    }

    /**
     * 添加一个头
     */
    private void initHeaderView() {
        headerViewLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.headview_new, null);
        RelativeLayout cet_search = (RelativeLayout) headerViewLayout.findViewById(R.id.cet_search);
        cet_search_tv = (TextView) headerViewLayout.findViewById(R.id.cet_search_tv);
        cet_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(activity, NewsSearchActivity.class);
                activity.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The search box is added as an adapter header, so click positions are offset from adapter
        // rows by the header count.
        mAdapter.addHeaderView(headerViewLayout);
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData(refreshLayout);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData();
            }
        }, recyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImgListEntity item = (ImgListEntity) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                Intent intent = new Intent(activity, NewsZwDetailsActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("picture", item.getPicture());
                intent.putExtra("title", item.getTitle());
                intent.putExtra("pubtime", item.getPubtime());
                intent.putExtra("source", item.getSource());
                intent.putExtra("classify","pic");
                startActivity(intent);
                // Read state is recorded only for items with an id. The row is redrawn at position
                // plus the header count, so position 0 with one header refreshes row 1.
                if (!StringUtil.isNull(item.getId())) {
                    ReadRecordUtil.addRecord(item.getId());
                    adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());

                }
            }
        });
    }

    private void loadMoreData() {
        GetPicListApi getPicListApi = new GetPicListApi(activity);
        getPicListApi.getPicList(languageCode, mPageIndex, new CallBack<List<ImgListEntity>>() {
            @Override
            public void onSuccess(List<ImgListEntity> imgListEntities) {
                mAdapter.addData(imgListEntities);
                // The page index advances only on success, so a failed page is requested again on
                // the next load-more request.
                mPageIndex++;
                mAdapter.loadMoreComplete();
            }

            @Override
            public void onError(ApiException e) {
                // NO_DATA marks the end of the data. Any other error shows the failed footer and a
                // network tip.
                if (e.getCode() == FactoryException.NO_DATA) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreFail();
                    NetUtil.noNetTips(mTvRefeshResult, activity, e);
                }
            }
        });

    }

    private void refreshData(@NonNull RefreshLayout refreshLayout) {
        // The start time is kept so the result hint can wait until the refresh animation has run
        // for at least one second.
        final long refreshTime = System.currentTimeMillis();
        GetPicListApi getPicListApi = new GetPicListApi(activity);
        getPicListApi.setCacheEnabled(true);
        getPicListApi.getPicList(languageCode, 1, new CallBack<List<ImgListEntity>>() {
            @Override
            public void onError(ApiException e) {
                refreshLayout.finishRefresh();
                NetUtil.noNetTips(mTvRefeshResult, activity, e);
                setDispatchReady(false);
            }

            @Override
            public void onSuccess(List<ImgListEntity> imgListEntities) {
                skeletonScreen.hide();
                mAdapter.setEnableLoadMore(true);
                setBlocked(true);
                setDispatchReady(false);
                beforeSize = 0;
                // Counts pairs where a new item's non-null id equals an old item's id, so an id
                // that appears twice in the old list counts twice.
                for (int j = 0; j < mAdapter.getData().size(); j++) {
                    for (int h = 0; h < imgListEntities.size(); h++) {
                        if (imgListEntities.get(h).getId() != null && imgListEntities.get(h).getId().equals(mAdapter.getData().get(j).getId())) {
                            beforeSize++;
                        }
                    }
                }
                mAdapter.setNewData(imgListEntities);
                // The delay is 1000 ms minus the elapsed time, floored at 0. A 300 ms response
                // waits 700 ms, while a 1500 ms response runs at once.
                mTvRefeshResult.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh(0);
                        // Fewer than 15 matches reports 15 - beforeSize new items, so 12 matches
                        // gives 3. With 15 or more, the already-latest text is shown instead.
                        if (beforeSize < 15) {
                            mTvRefeshResult.setVisibility(View.VISIBLE);
                            // If mTextFont is neither JIAN nor FAN, the hint becomes visible with
                            // its previous text.
                            if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                                mTvRefeshResult.setText(String.format(activity.getResources().getString(R.string.j_update_news_hint), 15 - beforeSize));
                            } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
                                mTvRefeshResult.setText(String.format(activity.getResources().getString(R.string.f_update_news_hint), 15 - beforeSize));
                            }
                            Utils.alphaAnimation(mTvRefeshResult, 0);
                        } else {
                            mTvRefeshResult.setVisibility(View.VISIBLE);
                            mTvRefeshResult.setText("已是最新");
                            Utils.alphaAnimation(mTvRefeshResult, 0);
                        }
                    }
                }, Math.max(0, 1000 - (int) (System.currentTimeMillis() - refreshTime)));
                // Page 1 is loaded, so the next load-more asks for page 2.
                mPageIndex = 2;
                // Only the refresh layout's own load-more is turned off here; the adapter's
                // load-more was enabled above.
                refreshLayout.setEnableLoadMore(false);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        GetPicListApi getPicListApi = new GetPicListApi(activity);
        getPicListApi.getPicListFromCache(languageCode, new CallBack<List<ImgListEntity>>() {
            @Override
            public void onSuccess(List<ImgListEntity> imgListEntities) {
                mAdapter.setNewData(imgListEntities);
                skeletonScreen.hide();
                // The cached list is shown at once, then autoRefresh pulls page 1 through
                // refreshData. Adapter paging stays off until that refresh succeeds.
                mRefreshLayout.autoRefresh();

                mAdapter.setEnableLoadMore(false);

            }

            @Override
            public void onError(ApiException e) {
                // With no usable cache, page 1 is fetched directly from the network.
                getNetData();
            }
        });


    }

    private void getNetData() {
        GetPicListApi getPicListApi = new GetPicListApi(activity);
        getPicListApi.setCacheEnabled(true);//设置网络接口可读取缓存
        getPicListApi.getPicList(languageCode, 1, new CallBack<List<ImgListEntity>>() {
            @Override
            public void onSuccess(List<ImgListEntity> imgListEntities) {
                setBlocked(true);
                setDispatchReady(false);
                skeletonScreen.hide();

                mAdapter.setNewData(imgListEntities);
                mPageIndex = 2;
                mAdapter.setEnableLoadMore(true);

            }

            @Override
            public void onError(ApiException e) {
                // On failure the skeleton is not hidden and the paging state is left unchanged.
                setDispatchReady(false);
                setBlocked(false);
                NetUtil.noNetTips(mTvRefeshResult, activity, e);
            }
        });
    }

    @Override
    protected void lazyUnload() {
        getNetData();
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // recyclerView is null until createContentView has run, so an early call does nothing.
        // Otherwise the list scrolls back to the top and a refresh is triggered.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            mRefreshLayout.autoRefresh();
        }
    }

    @Subscribe
    public void onEventMainThread(ChangeTextFont event) {
        changeTextFont();
    }

    public void changeTextFont() {
        // Only the search hint is re-labelled, and a value of mTextFont other than JIAN or FAN
        // leaves it unchanged.
        if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
            cet_search_tv.setText(activity.getResources().getString(R.string.j_search));
        } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
            cet_search_tv.setText(activity.getResources().getString(R.string.f_search));
        }
    }
}
