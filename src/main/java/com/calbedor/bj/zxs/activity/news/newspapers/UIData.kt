package com.calbedor.bj.zxs.activity.news.newspapers

import com.api.entity.NewsSpecialParentListEntity
import com.api.entity.SpeakContentEntity

/**
 *报纸页面-view展示数据 新版
 */
data class UIData(
    val year: String?,// 年份
    val dayOfWeek: String?,// 周几
    val date: String?,// 日期
    val shareData: ShareData?,// 分享信息
    val isMorning: Boolean = true,// 是否为早报
    val listData: List<NewsSpecialParentListEntity>?,// 详情数据
    val speakListData: List<SpeakContentEntity>,// 语音播报数据
    val isAIDateTopic: String? = "no",// 是否是AIdate的专题
)
