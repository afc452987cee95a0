/*
 * Loading, success carrying the page's UIData, or failure states.
 */
package com.calbedor.bj.zxs.activity.news.newspapers2

sealed class PagerZtUiState{

    // 加载中
    object Loading : PagerZtUiState()

    // 成功
    class onSuccess(
        var uidate: UIData
    ) : PagerZtUiState()

    // 失败, 异常
    object Fail : PagerZtUiState()
}
