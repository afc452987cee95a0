/*
 * Feeds special-topic entities to a multi-type RecyclerView adapter. Each row's view type is taken
 * from the entity's ztNewItemType, and the provider registered for that type does the layout and
 * binding. Providers are registered once, during construction. The timeline provider also gets
 * this adapter's own data list, so it can look at neighbouring rows.
 */
package com.calbedor.bj.zxs.activity.ztnew.adapter

import android.app.Activity
import com.api.entity.NewsSpecialParentListEntity
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter

class ZtNewAdapter(private var ctx: Activity, data: List<NewsSpecialParentListEntity>) :
    MultipleItemRvAdapter<NewsSpecialParentListEntity, BaseViewHolder>(data) {

    init {
        // This calls registerItemProvider below, so all providers are in place before any row is
        // bound.
        finishInitialize()
    }

    override fun getViewType(t: NewsSpecialParentListEntity): Int {
        return t.ztNewItemType
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(ZtNewHeadProvider(ctx))
        // It gets mData, the same list this adapter holds, so that it can read the row before the
        // one it is binding.
        mProviderDelegate.registerProvider(
            ZtNewZbjLineItemProvider(
                ctx,
                mData
            )
        )
        mProviderDelegate.registerProvider(ZtNewZbjLineItemMoreProvider(ctx))
        mProviderDelegate.registerProvider(ZtNewTextItemProvider(ctx))
        mProviderDelegate.registerProvider(ZtNewRightImgItemProvider(ctx))
        mProviderDelegate.registerProvider(ZtNewLargeImgItemProvider(ctx))
        mProviderDelegate.registerProvider(ZtNewTwoImgItemProvider(ctx))
        mProviderDelegate.registerProvider(ZtNewThreeImgItemProvider(ctx))
        mProviderDelegate.registerProvider(ZtNewLargeVideoNewsItemProvider(ctx))
        mProviderDelegate.registerProvider(ZtNewLargeZbItemProvider(ctx))
        mProviderDelegate.registerProvider(ZtNewFooterItemProvider(ctx))
        mProviderDelegate.registerProvider(ZtNewGroupFootProvider(ctx))
    }
}
