/*
 * Immutable holder for share image, link, title, poster images and the poster-share flag.
 */
package com.calbedor.bj.zxs.activity.news.newspapers2

data class ShareData(
    val shareImg: String,
    val shareUrl: String,
    val shareTitle: String,
    val posterPicture: String,
    val posterCardImg: String,
    val isShowPosterShare: Boolean
)
