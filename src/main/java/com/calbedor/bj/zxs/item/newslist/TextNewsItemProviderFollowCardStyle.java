/*
 * Binds a text-only news item in the card layout. The parent text binding runs first, then the
 * shared card-style step. getNewsListAdapter is overridden to return the adapter passed to the
 * constructor.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;

import com.api.entity.NewsListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;

public class TextNewsItemProviderFollowCardStyle extends TextNewsItemProvider {
    /**
     * Supplied by the constructor and returned by getNewsListAdapter.
     */
    NewsListAdapter adapter;

    public TextNewsItemProviderFollowCardStyle(Activity activity, String cname, NewsListAdapter adapter) {
        super(activity, cname);
        this.adapter = adapter;
    }

    @Override
    protected NewsListAdapter getNewsListAdapter() {
        return adapter;
    }

    @Override
    public int viewType() {
        return 44;
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_text_card_style;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsListEntity item, int position) {
        super.convert(helper, item, position);
        // Called after super.convert so the card-style data goes on top of the parent's text
        // binding.
        deaCardStyleData(helper, item, position);
    }
}
