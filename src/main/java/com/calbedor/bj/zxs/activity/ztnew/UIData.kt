/*
 * Collects the header text and image, optional sub-channels, share data and news list for one
 * page.
 */
package com.calbedor.bj.zxs.activity.ztnew

import com.api.entity.NewsSpecialParentListEntity

data class UIData(
    var ztId: String, val title: String,val desc: String, val topImgUrl: String,val subChannel: List<NewsSpecialParentListEntity>?,
    val shareData: ShareData, val newsListData: List<NewsSpecialParentListEntity>
)
