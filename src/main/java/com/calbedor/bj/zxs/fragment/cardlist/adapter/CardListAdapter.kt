/*
 * Multi-type list adapter that maps each NewsListEntity to a card layout by its cardType and hands
 * the binding to one of eight registered item providers.
 */
package com.calbedor.bj.zxs.fragment.cardlist.adapter

import com.api.entity.NewsListEntity
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter

class CardListAdapter constructor(
    datas: List<NewsListEntity>?
) : MultipleItemRvAdapter<NewsListEntity, BaseViewHolder>(datas) {
    init {
        finishInitialize()
    }

    override fun getViewType(t: NewsListEntity): Int {
        // The view type is the index of the matching entry in InnovationCardType, which equals
        // that entry's ordinal, the value a provider returns from viewType(); a cardType with no
        // match gives -1.
        return InnovationCardType.values().indexOfFirst { it.value == t.cardType }
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(InnovationCardZwItemProvider())
        mProviderDelegate.registerProvider(InnovationCardZwImageItemProvider())
        mProviderDelegate.registerProvider(InnovationCardSpItemProvider())
        mProviderDelegate.registerProvider(InnovationCardSpHItemProvider())
        mProviderDelegate.registerProvider(InnovationCardPicItemProvider())
        mProviderDelegate.registerProvider(InnovationCardPaperItemProvider())
        mProviderDelegate.registerProvider(InnovationCardPosterItemProvider())
        mProviderDelegate.registerProvider(InnovationCardAiItemProvider())
    }

}
