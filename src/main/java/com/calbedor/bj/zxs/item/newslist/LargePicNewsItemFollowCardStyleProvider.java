/*
 * Card-style large-picture row with its own view type and layout. It keeps the adapter passed in
 * and returns it from getAdapter. The base convert runs first, then the inherited deaCardStyleData
 * adds the card-specific binding.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;

import com.api.entity.NewsListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;

public class LargePicNewsItemFollowCardStyleProvider extends LargePicNewsItemProvider {

    NewsListAdapter adapter;

    public LargePicNewsItemFollowCardStyleProvider(Activity a, String channelId, NewsListAdapter adapter) {
        super(a, channelId);
        this.adapter = adapter;
    }

    @Override
    protected NewsListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int viewType() {
        // The adapter picks this provider for rows of this type, so no other provider may share
        // the number.
        return 53;
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_large_pic_image_card_style;
    }

    @Override
    public void convert(BaseViewHolder holder, NewsListEntity newsListEntity, int pos) {
        super.convert(holder, newsListEntity, pos);
        deaCardStyleData(holder, newsListEntity, pos);
    }
}
