/*
 * Binds a two-image news row in card style, using the layout and adapter given here. The parent
 * provider's binding runs first, and the inherited card-style step then adds to it.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;

import com.api.entity.NewsListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;

public class TwoImgNewsItemFollowCardStyleProvider extends TwoImgNewsItemProvider {

    NewsListAdapter adapter;

    public TwoImgNewsItemFollowCardStyleProvider(Activity activity, String channelId, NewsListAdapter newsListAdapter) {
        super(activity, channelId);
        this.adapter = newsListAdapter;
    }

    @Override
    protected NewsListAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_two_images_card_style;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsListEntity data, int i) {
        super.convert(helper, data, i);
        // Runs after the parent binding, so the card-style data is applied on top of the
        // already-filled row.
        deaCardStyleData(helper, data, i);
    }

    @Override
    public int viewType() {
        return 47;
    }
}
