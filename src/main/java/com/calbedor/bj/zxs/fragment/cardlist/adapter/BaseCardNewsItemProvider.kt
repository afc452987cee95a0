/*
 * Common base for the card providers, fixing their item type to NewsListEntity and BaseViewHolder.
 */
package com.calbedor.bj.zxs.fragment.cardlist.adapter

import com.api.entity.NewsListEntity
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

abstract class BaseCardNewsItemProvider: BaseItemProvider<NewsListEntity, BaseViewHolder>() {

}
