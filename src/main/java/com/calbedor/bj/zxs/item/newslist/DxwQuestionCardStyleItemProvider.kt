/*
 * Card-style variant of the question row. convert runs the parent's binding first, then
 * deaCardStyleData on the same holder. The variant also uses its own layout and registers view
 * type 51. getAdapter returns the NewsListAdapter passed to the constructor.
 */
package com.calbedor.bj.zxs.item.newslist

import android.app.Activity
import com.api.entity.NewsListEntity
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.adapter.NewsListAdapter

class DxwQuestionCardStyleItemProvider( activity: Activity, mAdapter: NewsListAdapter):
    DxwQuestionItemProvider(activity) {

    var newsListAdapter:NewsListAdapter = mAdapter;

    override fun getAdapter(): NewsListAdapter {
        return  this.newsListAdapter;
    }

    override fun layout(): Int {
        return R.layout.item_dxw_question_card_style;
    }

    override fun convert(helper: BaseViewHolder, data: NewsListEntity, position: Int) {
        super.convert(helper, data, position)

        // This step runs after super.convert, so the parent has already filled the views it works
        // on.
        deaCardStyleData(helper, data, position)
    }

    override fun viewType(): Int {
        return 51
    }

}
