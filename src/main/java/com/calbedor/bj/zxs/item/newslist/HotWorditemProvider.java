/*
 * Binds one list row of hot search words as a two-column grid inside the row, and turns a tap on a
 * word into an event on the default EventBus. convert casts the row and hands it to bindHotWords.
 * bindHotWords builds a new inner adapter from the entity's word list on each bind. The click
 * handler reads from the same list that adapter was built with, so a tapped position maps straight
 * onto that list.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.HotWordsEntity;
import com.api.entity.NewsListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huawei.android.hms.base.R;
import com.calbedor.bj.zxs.adapter.SearchPageHotSearchItemAdapter;
import com.calbedor.bj.zxs.event.HotWordNameEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 热门搜索词
 */
public class HotWorditemProvider extends BaseNewsItemProvider{


    public HotWorditemProvider(Activity context) {
        super(context);
    }

    @Override
    public int viewType() {
        // Row type 29 is the key that picks this provider in the multi-type list; the other
        // providers in this package use 4, 5, 6, 17 and 18.
        return 29;
    }

    @Override
    public int layout() {
        return com.bribevan.mc.activity.R.layout.layout_hot_search;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsListEntity data, int position) {
        NewsListEntity entity = (NewsListEntity) data;
        bindHotWords(helper, entity, position);
    }

    public void bindHotWords(BaseViewHolder helper,NewsListEntity entity, int position){

            // The grid is looked up inside this row's own view, so each recycled row keeps its own
            // inner list.
            RecyclerView recyclerView = helper.itemView.findViewById(com.bribevan.mc.activity.R.id.searchpage_hotsearch_recyclerview);

            List<HotWordsEntity> hotWordsEntityList = entity.getHotWordList();
            SearchPageHotSearchItemAdapter mHotItemAdapter = new SearchPageHotSearchItemAdapter(hotWordsEntityList);
            // A new adapter on every bind stops a recycled row from still showing the previous
            // entity's words.
            recyclerView.setAdapter(mHotItemAdapter);

            //设置热门搜索区域的排版   每行显示几个单元item的
            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(activity, 2);
            // Span count 2 puts two words on each grid line, so five words fill three lines and
            // the last line holds one.
            recyclerView.setLayoutManager(gridLayoutManager1);
            helper.setGone(R.id.divider, true);

            //设置点击监听
            ((SearchPageHotSearchItemAdapter) recyclerView.getAdapter()).setOnItemClickListener((adapter, view1, position1) -> onHotWordClick(hotWordsEntityList, adapter, view1, position1));
    }
    /**
     * 热搜词点击事件
     */
    private static void onHotWordClick(List<HotWordsEntity> hotWordsEntityList, BaseQuickAdapter adapter, View view, int position){
        String showWord;
        // The nickname wins when it is non-empty; TextUtils.isEmpty treats null and "" alike, so
        // either case falls back to the name.
        if (!TextUtils.isEmpty(hotWordsEntityList.get(position).getNickname())) {
            showWord = hotWordsEntityList.get(position).getNickname();
        } else {
            showWord = hotWordsEntityList.get(position).getName();
        }
        // Only the chosen text is posted, never the entity, so subscribers see the nickname or the
        // name.
        EventBus.getDefault().post(new HotWordNameEvent(showWord));
    }
}
