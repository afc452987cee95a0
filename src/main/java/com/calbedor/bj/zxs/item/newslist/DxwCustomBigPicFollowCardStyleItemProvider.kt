/*
 * Card-style variant of the big-picture news row. convert runs the parent's full binding first,
 * then applies deaCardStyleData to the same holder. The variant also swaps in its own layout and
 * registers view type 49. getAdapter returns the NewsListAdapter passed to the constructor, where
 * the parent returns null.
 */
package com.calbedor.bj.zxs.item.newslist

import android.app.Activity
import com.api.entity.NewsListEntity
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.adapter.NewsListAdapter

class DxwCustomBigPicFollowCardStyleItemProvider(activity: Activity, newsListAdapter: NewsListAdapter):
    DxwCustomBigPicItemProvider(activity) {

    var newsListAdapter:NewsListAdapter = newsListAdapter;

    override fun getAdapter(): NewsListAdapter {
        return  this.newsListAdapter;
    }


    override fun layout(): Int {
        return R.layout.item_dxw_custom_big_pic_new;
    }

    override fun convert(helper: BaseViewHolder, data: NewsListEntity, position: Int) {
        super.convert(helper, data, position)

        // This step runs after super.convert, so it works on views the parent has already filled.
        deaCardStyleData(helper, data, position);
    }

    override fun viewType(): Int {
        return 49;
    }


}
