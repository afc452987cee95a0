/*
 * Holds the screen's date texts, optional share data and sub-channels, an isMorning flag
 * defaulting to true, and a non-null speak list.
 */
package com.calbedor.bj.zxs.activity.news.newspapers2

import com.api.entity.NewsSpecialParentListEntity
import com.api.entity.SpeakContentEntity

data class UIData(
    val year: String?, // 年
    val dayOfWeek: String?,  // 星期
    val date: String?, // 日期
    val shareData: ShareData?,
    val isMorning: Boolean = true,
    val subChannel: List<NewsSpecialParentListEntity>?,
    val speakListData: List<SpeakContentEntity>
)
