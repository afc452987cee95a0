/*
 * Binds a three-image news item in the card layout. The three-image parent binding runs first,
 * then the shared card-style step. The adapter given to the constructor is returned to the base
 * class through getNewsListAdapter.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;

import com.api.entity.NewsListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;

public class ThreeImgNewsItemFollowCardStyleProvider extends ThreeImgNewsItemProvider {
    /**
     * Held so the base class reaches the adapter through getNewsListAdapter.
     */
    NewsListAdapter adapter;
    public ThreeImgNewsItemFollowCardStyleProvider(Activity activity, String cname, NewsListAdapter adapter) {
        super(activity, cname);
        this.adapter = adapter;
    }

    @Override
    protected NewsListAdapter getNewsListAdapter() {
        return adapter;
    }

    @Override
    public int viewType() {
        return 46;
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_three_images_card_style;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsListEntity item, int position) {
        super.convert(helper, item, position);
        // Runs after the parent binding, so the card-style data is applied to views that are
        // already filled.
        deaCardStyleData(helper, item, position);
    }
}
