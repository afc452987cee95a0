/*
 * Immutable bundle of a page's share inputs: link, title, image, poster assets and poster-sharing
 * switch.
 */
package com.calbedor.bj.zxs.activity.ztnew

import com.calbedor.bj.zxs.view.ShareDialogNew

data class ShareData(
    val shareImg: String,
    val shareUrl: String,
    val shareTitle: String,
    val posterPicture: String,
    val posterCardImg: String,
    val isShowPosterShare: Boolean,
    val sharePlatforms: List<ShareDialogNew.SharePlatform?>? = null
)
