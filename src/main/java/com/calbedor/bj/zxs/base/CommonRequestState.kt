/*
 * Closed set of singleton states for a list request: a cached-data hit, plus in-progress, success,
 * failure and no-data states for both refresh and load-more.
 */
package com.calbedor.bj.zxs.base

sealed class CommonRequestState {
    object isCacheDataGetSuccess:CommonRequestState()
    object isRefreshing:CommonRequestState()
    object refreshSuccess:CommonRequestState()
    object refreshFail:CommonRequestState()
    object refreshNoData:CommonRequestState()
    object isLoadMoreing:CommonRequestState()
    object loadMoreSuccess:CommonRequestState()
    object loadMoreFail:CommonRequestState()
    object loadMoreNoData:CommonRequestState()
}
