/*
 * Card-style provider for view type 3. It reuses the base card layout and fills the card's inner
 * list through ZaoWanSubItemMultipleProvider. The base class gives type 3 a calendar icon before
 * its title.
 */
package com.calbedor.bj.zxs.item.zaowanpager

import android.content.Context

import com.api.entity.NewsSpecialChildLisEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R

import java.util.ArrayList

class ZaoWanLivesCalendarItemProvider(mContext: Context) : ZaoWanZtBaseCardStyleItemProvider(mContext) {
    override fun viewType(): Int {
        return 3;
    }

    override fun layout(): Int {
        return R.layout.item_zaowan_card_type
    }

    override fun createAdapter(list: ArrayList<NewsSpecialChildLisEntity>): BaseQuickAdapter<*, BaseViewHolder> {
        return ZaoWanSubItemMultipleProvider(mContext, list)
    }

}
