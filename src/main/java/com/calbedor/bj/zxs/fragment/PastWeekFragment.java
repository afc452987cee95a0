/*
 * Shows a two-column grid of past issues fetched through GetCnsProductPastNewListApi, with the
 * first item of page 1 pulled out as a cover image and title above the grid. onCreateView reads
 * the "name" argument, picks a language code, inflates or reuses the root view, wires the views in
 * initViews, then calls loadLatestData for page 1. Pull-to-refresh and loadLatestData both replace
 * the list and reset pageIndex to 2; load-more appends the next page and advances pageIndex. Item
 * clicks look up the shared entities list, and ChangeTextFont events from EventBus reload page 1
 * in the new language.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.api.CallBack;
import com.api.entity.CnsProductPastNewsEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetCnsProductPastNewListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calbedor.bj.zxs.activity.news.NewsZTActivity;
import com.calbedor.bj.zxs.adapter.PastWeekListAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.calbedor.bj.zxs.view.LoadMoreFooter;
import com.calbedor.bj.zxs.view.RefreshHeader;
import com.calbedor.bj.zxs.view.ScrollGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 往期精彩内容
 */
public class PastWeekFragment extends BaseFragment {

    private View rootView;
    private RecyclerView recyclerView;
    private PastWeekListAdapter pastWeekAdapter;
    /**
     * List handed to the adapter; after a page-1 load it holds page 1 without its first item,
     * which becomes headlineEntity.
     */
    private List<CnsProductPastNewsEntity> entities = new ArrayList<>();
    private ImageView logoImage;
    private ImageView menuButton;

    private String languageCode;
    private TextView titleText;
    /**
     * First item of the latest page 1; stays null until a page-1 load returns at least one item,
     * so cover clicks do nothing before then.
     */
    private CnsProductPastNewsEntity headlineEntity;
    private ImageView backButton;

    /**
     * Next page that load-more requests; page 1 always comes from refresh or loadLatestData.
     */
    private int pageIndex = 2; //下一页是第2页
    private RefreshLayout refreshLayout;

    private Bundle arguments;
    private String subscribeName;
    private String pageName;//页面的name

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Paired with the unregister in onDestroy so onChangeTextFont receives events for the
        // fragment's lifetime.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read only on the first view creation; later recreations reuse the cached
        // pageName.
        if (arguments == null) {
            arguments = getArguments();
            pageName = arguments.getString("name");//获取传递过来的值
        }
        // Must run before loadLatestData and before any load-more, since both send languageCode to
        // the API.
        updateLanguageCode();

        //订阅页面的名字
        subscribeName = SubscribeDataManager.getInstance().getHomeEntity().getName();

        // The inflated view is kept and reused, but the findViewById and listener setup below
        // still run on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_past_week_new, container, false);
        }
        View statueView = rootView.findViewById(R.id.head_top);
        applyStatusBarMargin(statueView);

        initViews();
        // Has to follow initViews, because backButton is only assigned there.
        initBackButton();
        //加载最新一期数据
        loadLatestData();
        return rootView;
    }

    /**
     * THEME_JIAN gives "chs"; any other textFont value, null included, gives "cht".
     */
    private void updateLanguageCode() {
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            languageCode = "chs"; // 简体
        } else {
            languageCode = "cht"; // 繁体
        }
    }

    private void initBackButton() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public void initViews() {

        logoImage = rootView.findViewById(R.id.iv_logo_past_week);
        //按550:714的宽高比设置封面尺寸
        ViewGroup.LayoutParams lp = logoImage.getLayoutParams();
        // Cover height is 80% of the screen width minus 180dp, and width follows a 550:714 ratio.
        // For a 1080px screen at density 3, 180dp is 540px, so height is (1080 − 540) × 8 / 10 =
        // 432 and width is 432 × 550 / 714 = 332 with integer division; multiplying before
        // dividing keeps the precision.
        int i = (ScreenUtil.getScreenWidth() - UIUtils.dip2px(activity, 180.0F)) * 8 / 10;
        lp.width = i * 550 / 714;
        lp.height = i;
        logoImage.setLayoutParams(lp);

        titleText = rootView.findViewById(R.id.tv_title_past_week);
        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headlineEntity != null) {
                    String id = headlineEntity.id;
                    Intent intent = new Intent(activity, NewsZTActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("title", headlineEntity.title);
                    startActivity(intent);
                }
            }
        });
        //下拉刷新
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setDragRate(0.8f);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setRefreshHeader(new RefreshHeader(activity));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                GetCnsProductPastNewListApi getCnsProductPastNewListApi = new GetCnsProductPastNewListApi(activity);
                // Refresh always asks for page 1 with 15 items for "zgxwzk" in the current
                // language.
                getCnsProductPastNewListApi.fetchPastNews(1, 15, "zgxwzk", languageCode, new CallBack<List<CnsProductPastNewsEntity>>() {
                    @Override
                    public void onSuccess(List<CnsProductPastNewsEntity> list) {
                        // The list is cleared before the size check, so an empty response empties
                        // entities but skips setNewData, the cover and the pageIndex reset.
                        entities.clear();
                        entities.addAll(list);
                        if (entities != null && entities.size() > 0) {
                            headlineEntity = entities.get(0);
                            // Removing index 0 moves the headline out of the grid, so a full page
                            // of 15 shows 14 grid items plus the cover.
                            entities.remove(0);
                            pastWeekAdapter.setNewData(entities);
                            pageIndex = 2;
                            // list.get(0) is the same object just stored in headlineEntity,
                            // because entities was a copy of list.
                            GlideHelper.loadImageNoAnimate(activity, list.get(0).picture, logoImage);
                            titleText.setText(list.get(0).title);
                        }
                        // Called on success regardless of content, and on error too, so the
                        // refresh header always stops.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(ApiException e) {
                        refreshLayout.finishRefresh();
                        // The simplified-Chinese message is shown for THEME_JIAN, the traditional
                        // one for any other value.
                        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.j_unable_to_connect_to_network), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.f_unable_to_connect_to_network), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        //处理返回键的显示
        backButton = rootView.findViewById(R.id.cnw_back);
        //如果不是首页，则显示返回键
        if (!pageName.equals(subscribeName)) {
            // The back button appears only when this page's name differs from the subscribe home
            // page's name.
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }

        recyclerView = rootView.findViewById(R.id.recyclerView_past_week);
        ScrollGridLayoutManager layoutManager = new ScrollGridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(layoutManager);
        pastWeekAdapter = new PastWeekListAdapter(activity, R.layout.item_past_week, entities);
        pastWeekAdapter.setLoadMoreView(new LoadMoreFooter());
        updateLanguageCode();
        pastWeekAdapter.setLoadMoreView(new LoadMoreFooter());
        pastWeekAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                GetCnsProductPastNewListApi getCnsProductPastNewListApi = new GetCnsProductPastNewListApi(activity);
                // pageIndex is read when the request is sent and only advances on success, so a
                // failed page is requested again with the same index.
                getCnsProductPastNewListApi.fetchPastNews(pageIndex, 15, "zgxwzk", languageCode, new CallBack<List<CnsProductPastNewsEntity>>() {
                    @Override
                    public void onSuccess(List<CnsProductPastNewsEntity> entities) {
                        // The callback parameter shadows the entities field; the new page is
                        // appended through the adapter.
                        pastWeekAdapter.addData(entities);
                        pastWeekAdapter.loadMoreComplete();
                        pageIndex++;
                    }

                    @Override
                    public void onError(ApiException error) {
                        // NO_DATA is treated as the end of the list; any other error marks the
                        // load as failed and may show a toast.
                        if (error.getCode() == FactoryException.NO_DATA) {
                            pastWeekAdapter.loadMoreEnd();
                        } else {
                            pastWeekAdapter.loadMoreFail();
                            // Only THEME_JIAN and THEME_FAN produce a toast; any other textFont
                            // value shows none.
                            if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                                ToastUtils.showMessageRes(R.string.j_unable_to_access_please_check_the_network);
                            } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                                ToastUtils.showMessageRes(R.string.f_unable_to_access_please_check_the_network);
                            }
                        }
                    }
                });

            }
        }, recyclerView);
        recyclerView.setAdapter(pastWeekAdapter);

        pastWeekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Subtracts header rows so the position maps to an entities index; since the
                // headline was removed, index 0 is the second item of page 1.
                int pos = position - adapter.getHeaderLayoutCount();
                CnsProductPastNewsEntity droitsListBean = entities.get(pos);
                String id = droitsListBean.id;
                Intent intent = new Intent(activity, NewsZTActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("title", droitsListBean.title);
                startActivity(intent);
            }
        });

        AppBarLayout appBarLayout = rootView.findViewById(R.id.appbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // A null recyclerView means the views are not built yet; otherwise the list returns to the
        // top and autoRefresh runs the refresh listener, reloading page 1.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);//滑到顶部
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Does the same page-1 load as pull-to-refresh, but resets pageIndex before the size check and
     * has no refresh header to finish.
     */
    public void loadLatestData() {
        GetCnsProductPastNewListApi getCnsProductPastNewListApi = new GetCnsProductPastNewListApi(activity);
        getCnsProductPastNewListApi.fetchPastNews(1, 15, "zgxwzk", languageCode, new CallBack<List<CnsProductPastNewsEntity>>() {
            @Override
            public void onSuccess(List<CnsProductPastNewsEntity> cnsProductPastNewsEntities) {
                pageIndex = 2;
                entities.clear();
                entities.addAll(cnsProductPastNewsEntities);
                if (entities != null && entities.size() > 0) {
                    headlineEntity = entities.get(0);
                    entities.remove(0);
                    pastWeekAdapter.setNewData(entities);
                    GlideHelper.loadImageNoAnimate(activity, cnsProductPastNewsEntities.get(0).picture, logoImage);
                    titleText.setText(cnsProductPastNewsEntities.get(0).title);
                }
            }

            @Override
            public void onError(ApiException error) {
                // As with load-more, only THEME_JIAN and THEME_FAN produce a message.
                if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                    ToastUtils.showMessageRes(R.string.j_unable_to_access_please_check_the_network);
                } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                    ToastUtils.showMessageRes(R.string.f_unable_to_access_please_check_the_network);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onChangeTextFont(ChangeTextFont event) {
        updateLanguageCode();
        loadLatestData();
    }
}
