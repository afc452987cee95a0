/*
 * Card-style live-broadcast row with its own view type and card layout. It returns the adapter
 * passed at construction. After the base binding, it calls the inherited deaCardStyleData.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;

import com.api.entity.NewsListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;

public class LargeZbNewsCardStyleItemProvider extends LargeZbNewsItemProviderOld {

    NewsListAdapter adapter;

    public LargeZbNewsCardStyleItemProvider(Activity a, String channelId,NewsListAdapter adapter) {
        super(a, channelId);
        this.adapter=adapter;
    }

    @Override
    protected NewsListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int viewType() {
        // The adapter dispatches rows of this type here, so the number must not clash with the
        // other providers.
        return 50;
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_large_zb_card_style;
    }

    @Override
    public void convert(BaseViewHolder holder, NewsListEntity newsListEntity, int pos) {
        super.convert(holder, newsListEntity, pos);
        deaCardStyleData(holder, newsListEntity, pos);
    }
}
