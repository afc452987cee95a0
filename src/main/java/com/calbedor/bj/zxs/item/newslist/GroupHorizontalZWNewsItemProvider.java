/*
 * Binds a row whose only content is a horizontal RecyclerView of the item's horizontal list, shown
 * through HorizontalItemListAdapter and reported as view type 32. Each bind installs a new
 * horizontal layout manager and adapter, so a recycled row keeps no list from an earlier item.
 * After the list is set, the row's divider is updated through the base class.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.NewsListEntity;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.adapter.HorizontalItemListAdapter;
import com.calbedor.bj.zxs.utils.RouterUtils;

import java.util.List;

public class GroupHorizontalZWNewsItemProvider extends BaseNewsItemProvider {
    public GroupHorizontalZWNewsItemProvider(Activity activity, String type) {
        super(activity, type);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsListEntity item, int position) {
        bindGroupHorizontalZWItem(helper, (NewsListEntity) item, position);
    }

    private RequestOptions requestOptions = new RequestOptions().apply(RequestOptions.overrideOf(54, 54));

    @Override
    public int viewType() {
        return 32;
    }

    @Override
    public int layout() {
        return R.layout.item_news_zw_horizontal;
    }

    public void bindGroupHorizontalZWItem(BaseViewHolder helper, NewsListEntity item, int position) {
        RecyclerView mRecyclerView = helper.getView(R.id.rv_main);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        List<NewsListEntity> dlfHorizontalList = item.getDlfHorizontalList();
        HorizontalItemListAdapter adapter = new HorizontalItemListAdapter(dlfHorizontalList, activity);
        // The click position is ignored: a tap on any child passes the outer group item, not the
        // tapped child, to RouterUtils.openNewsList.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RouterUtils.openNewsList(activity,item);
            }
        });
        mRecyclerView.setAdapter(adapter);
        updateDividerVisibility(helper, item, position, R.id.view_divider);
    }
}
