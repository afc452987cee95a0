/*
 * Shows search results for one keyword and search type in a pull-to-refresh list, and opens the
 * matching detail screen when an item is tapped. On attach the keyword and type come from the
 * arguments, and the host activity becomes the CallBackValue listener; initKeyWord can replace the
 * keyword later. initData restarts at page 1 and calls getNetData, which sends the keyword with
 * its whitespace runs collapsed and appends results to the shared data list the adapter shows. The
 * data_type field, set by the refresh and load-more listeners, decides how each response moves
 * pageIndex and updates the views. Every response, success or error, ends by calling
 * SendMessageValue on the host.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.api.CallBack;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetNewsListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.activity.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.activity.XinWenDetailsZhuanTiActivity;
import com.calbedor.bj.zxs.activity.XinWenZTDetailsActivity;
import com.calbedor.bj.zxs.adapter.NewsListAdapterMain;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.netstate.NetWorkUtil;
import com.calbedor.bj.zxs.utils.GBK_utf8;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.view.LoadMoreFooter;
import com.calbedor.bj.zxs.view.RefreshHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索分类fragment界面
 */

public class NewsSearchListFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private NewsListAdapterMain mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private View mView;

    private List<NewsListEntity> data = new ArrayList<>();
    /**
     * Page to request next: set to 1 by initData, to 2 after a first-load or refresh success, and
     * increased by one after each load-more success.
     */
    private int pageIndex;
    private int mSearchType;
    private String mIntentSearchWord;
    private ImageView mNoSearchPlaceholder;
    private CallBackValue callBackValue;

    /**
     * REFRESH_DATA and LOADMORE_DATA are the values data_type takes. Its initial 0 selects the
     * first-load branch, the only branch that switches between the list and the placeholder.
     * Nothing in this class sets it back to 0.
     */
    private static final int REFRESH_DATA = 1;
    private static final int LOADMORE_DATA = 2;
    //用来判断是刷新数据还是加载更多
    private int data_type = 0;
    /**
     * Set to "chs" when AppApplication.mTextFont equals AppConstant.JIAN, otherwise "cht", and
     * sent as the search language.
     */
    private String mLanguage;


    /**
     * The host activity must implement this, because onAttach casts getActivity() to it; it is
     * notified after every search response.
     */
    public interface CallBackValue {

        void SendMessageValue();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callBackValue = (NewsSearchListFragment.CallBackValue) getActivity();

        Bundle bundle = getArguments();
        // The search word and search type are taken from the fragment arguments.
        mIntentSearchWord = bundle.getString("searchword");
        mSearchType = bundle.getInt("mSearchType");
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before initData, because getNetData needs mView to be non-null and its
        // callbacks use the adapter and refresh layout.
        mView = inflater.inflate(R.layout.fragment_search_news_list, null);
        initView();
        initData();
        initListener();
        return mView;
    }

    /**
     * 初始化view
     */
    public void initView() {
        mLanguage = AppConstant.JIAN.equals(AppApplication.mTextFont) ? "chs" : "cht";
        mRefreshLayout = (SmartRefreshLayout) mView.findViewById(R.id.refreshLayout);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.search_list);
        mNoSearchPlaceholder = (ImageView) mView.findViewById(R.id.no_search_lay);
        mRefreshLayout.setDragRate(0.5f);
        // Load-more starts disabled on both the refresh layout and the adapter, so after initView
        // only pull-to-refresh is active.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setRefreshHeader(new RefreshHeader(activity));
        mLinearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new NewsListAdapterMain(data, activity);
        mAdapter.setLoadMoreView(new LoadMoreFooter());
        mAdapter.setEnableLoadMore(false);
        // The adapter wraps the same data list that getNetData appends to, so data positions match
        // the adapter positions used on click.
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    /**
     * 添加列表监听事件
     */
    public void initListener() {

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh marks data_type first, so the response of the restarted page-1 request
                // takes the refresh branch.
                data_type = REFRESH_DATA;
                initData();
            }
        });
        // 加载更多数据
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                data_type = LOADMORE_DATA;
                loadMoreData();
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转到点击的新闻详情界面。
                NewsListEntity list = data.get(position);
                // Items whose classify is not one of the handled types do nothing on tap.
                intentActivityByType(list);
            }
        });
    }


    /**
     * 获取初始化数据
     */
    public void initData() {
        pageIndex = 1;
        // The old results are cleared only when a network is connected. When offline they stay on
        // screen and the request is still attempted.
        if (NetWorkUtil.isNetworkConnected(AppApplication.getApp())) {
            data.clear();
        }
        getNetData();
    }

    /**
     * 获取搜索字符串
     *
     * @param data
     */
    public void initKeyWord(String data) {
        mIntentSearchWord = data;
    }

    private void getNetData() {
        // With an empty keyword or no view yet, no request is sent and only a running refresh
        // animation is stopped.
        if (!TextUtils.isEmpty(mIntentSearchWord) && mView != null) {
            String hanZiUtf8 = GBK_utf8.hanZiUtf8(mIntentSearchWord);
            // Runs of whitespace in the converted keyword are collapsed, for example "a  \t b"
            // becomes "a b".
            final String replaceAll = hanZiUtf8.replaceAll("\\s{1,}", " ");
            GetNewsListApi getNewsListApi = new GetNewsListApi(activity);
            getNewsListApi.getSearchList(pageIndex, mSearchType, mLanguage, replaceAll, data, new CallBack<List<NewsListEntity>>() {
                @Override
                public void onSuccess(List<NewsListEntity> list) {
                    // New items are appended after the existing ones, so a load-more of page 3
                    // adds to pages 1 and 2.
                    data.addAll(list);
                    mAdapter.setNewData(data);
                    if (data_type == REFRESH_DATA) {
                        // After a refresh the first page is loaded again, so the next page to
                        // request is 2.
                        pageIndex = 2;
                        mRefreshLayout.finishRefresh();
                    } else if (data_type == LOADMORE_DATA) {
                        mAdapter.loadMoreComplete();
                        // For example, a successful load-more of page 2 sets pageIndex to 3.
                        pageIndex++;
                    } else {
                        pageIndex = 2;
                        // On the first load, a success shows the list and hides the no-result
                        // placeholder.
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        mNoSearchPlaceholder.setVisibility(View.GONE);
                    }
                    callBackValue.SendMessageValue();
                }

                @Override
                public void onError(ApiException e) {
                    if (data_type == REFRESH_DATA) {
                        mRefreshLayout.finishRefresh();
                    } else if (data_type == LOADMORE_DATA) {
                        // A NO_DATA error marks the list as fully loaded, while any other error
                        // lets the user retry loading more.
                        if (e.getCode() == FactoryException.NO_DATA) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    } else {
                        // A failed first load hides the list and shows the placeholder. The toast
                        // says "no result" for NO_DATA and "network anomaly" for any other error.
                        mRefreshLayout.setVisibility(View.GONE);
                        mNoSearchPlaceholder.setVisibility(View.VISIBLE);
                        if (e.getCode() == FactoryException.NO_DATA) {
                            ToastUtils.showCenterMessageRes(R.string.no_search_result);
                        } else {
                            ToastUtils.showCenterMessageRes(R.string.network_anomaly);
                        }
                    }
                    callBackValue.SendMessageValue();
                }
            });

        } else {
            // The refresh layout exists only after initView, so the null check allows getNetData
            // to be reached before the view is created.
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
            }
        }
    }

    protected void loadMoreData() {
        // A load-more reuses getNetData with the current pageIndex and does not clear data.
        getNetData();
    }

    /**
     * 根据新闻类型进入到对应的界面
     *
     * @param list
     */
    private void intentActivityByType(NewsListEntity list) {
        String classify = list.getClassify();
        // The "zw", "pic", "sp" and "zwsp" types all open the same detail screen, and each route
        // passes its own set of extras.
        if ("zw".equals(classify) || "pic".equals(classify) || "sp".equals(classify) || "zwsp".equals(classify)) {
            Intent intent = new Intent(activity, NewsZwDetailsActivity.class);
            intent.putExtra("id", list.getId());
            intent.putExtra("picture", list.getPicture());
            intent.putExtra("title", list.getTitle());
            intent.putExtra("classify", list.getClassify());
            intent.putExtra("pubtime", list.getPubtime());
            intent.putExtra("freshTime", list.getFreshTime());
            intent.putExtra("source", list.getSource());
            if(!TextUtils.isEmpty(list.getHmName())){
                // This flag is added only when the item has a non-empty HmName.
                intent.putExtra("isToHaveHmTop", true);
            }
            startActivity(intent);
        } else if ("zb".equals(classify)) {
            Intent intent = new Intent(activity, LiveActivity.class);
            intent.putExtra("id", list.getId());
            intent.putExtra("picture", list.getPicture());
            intent.putExtra("title", list.getTitle());
            intent.putExtra("classify", list.getClassify());
            intent.putExtra("pubtime", list.getPubtime());
            intent.putExtra("source", list.getSource());
            startActivity(intent);
        } else if ("zt".equals(classify)) {
            Intent intent = new Intent(activity, XinWenZTDetailsActivity.class);
            intent.putExtra("id", list.getId());
            intent.putExtra("picture", list.getPicture());
            intent.putExtra("title", list.getTitle());
            intent.putExtra("isLinked", list.getIsLink());
            intent.putExtra("pubtime", list.getPubtime());
            intent.putExtra("source", list.getSource());
            intent.putExtra("classify", list.getClassify());
            startActivity(intent);
        } else if ("zy".equals(classify)) {
            Intent intent = new Intent(activity, XinWenDetailsZhuanTiActivity.class);
            intent.putExtra("id", list.getId());
            intent.putExtra("titleStyle", list.getTitleStyle());
            intent.putExtra("pubtime", list.getPubtime());
            intent.putExtra("source", list.getSource());
            intent.putExtra("picture", list.getPicture());
            intent.putExtra("title", list.getTitle());
            intent.putExtra("isLink", list.getIsLink());
            intent.putExtra("classify", list.getClassify());
            startActivity(intent);
        }
    }
}
