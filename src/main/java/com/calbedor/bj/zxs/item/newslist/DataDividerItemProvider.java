/*
 * Supplies layout item_news_data_divider for row type 15 and binds nothing, since bindDataDivider
 * is empty.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;

import com.api.entity.NewsListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;

public class DataDividerItemProvider extends BaseNewsItemProvider {
    @Override
    public void convert(BaseViewHolder helper, NewsListEntity data, int position) {
        NewsListEntity item = (NewsListEntity) data;
        bindDataDivider(helper,item,position);
    }
    public DataDividerItemProvider(Activity activity, String channelName) {
        super(activity, channelName);
    }

    /**
     * Because nothing is set here, every item shows the layout exactly as inflated.
     */
    public void bindDataDivider(BaseViewHolder helper, NewsListEntity item, int position) {

    }

    @Override
    public int layout() {
        return R.layout.item_news_data_divider;
    }

    @Override
    public int viewType() {
        return 15;
    }
}
