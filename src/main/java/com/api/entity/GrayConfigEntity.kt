/*
 * Holds string flags for several screen areas; every field defaults to an empty string.
 */
package com.api.entity

data class GrayConfigEntity (
    // 底部bar
    var isBottomAsh: String = "",
    // 底部我的
    var isBottomMineAsh: String = "",
    // 底部发现
    var isBottomFindAsh: String = "",
    // 底部短视频
    var isBottomVideoAsh: String = "",
    // 搜索
    var isSearchAsh: String = "",
    // 站点
    var isSiteAsh: String = "",
)
