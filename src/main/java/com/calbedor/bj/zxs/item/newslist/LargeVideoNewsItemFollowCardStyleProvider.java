/*
 * Card-style variant of the inline-video row. It passes the list style up to the base and returns
 * its own adapter. Its layout is fixed, and it calls the inherited deaCardStyleData after the base
 * binding.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;

import com.api.entity.NewsListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;

public class LargeVideoNewsItemFollowCardStyleProvider extends LargeVideoNewsItemProviderOld {
    NewsListAdapter adapter;

    public LargeVideoNewsItemFollowCardStyleProvider(Activity a, String channelId, String listStyle, NewsListAdapter adapter) {
        super(a, channelId,listStyle);
        this.adapter = adapter;
    }

    @Override
    protected NewsListAdapter getAdapter() {
        return adapter;
    }
    @Override
    public int viewType() {
        return 48;
    }

    @Override
    public int layout() {
        // The base chooses a layout from listStyle, but this override always uses the concern card
        // layout, whatever style was passed.
        return R.layout.item_news_list_large_video_card_style_concern;
    }


    @Override
    public void convert(BaseViewHolder holder, NewsListEntity newsListEntity, int pos) {
        super.convert(holder, newsListEntity, pos);
        deaCardStyleData(holder, newsListEntity, pos);
    }
}
