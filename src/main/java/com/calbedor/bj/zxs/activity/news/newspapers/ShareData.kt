package com.calbedor.bj.zxs.activity.news.newspapers

/**
 * 报纸分享入参数
 */
data class ShareData(
    val shareImg: String,
    val shareUrl: String,
    val shareTitle: String,
    val posterPicture:String,// 海报原图
    val posterCardImg:String,// 封面图
    val isShowPosterShare:Boolean,// 是否展示海报分享
)
