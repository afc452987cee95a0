/*
 * Load state of the live detail page, set by LiveViewModel.loadLiveDetail.
 */
package com.calbedor.bj.zxs.activity.live

enum class PageStatus {
    LOADING,
    SUCCESS,
    ERROR
}
