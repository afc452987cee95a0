/*
 * Page load states: loading, success carrying UIData, or failure.
 */
package com.calbedor.bj.zxs.activity.news.newspapers

sealed class PagerZtUiState {
    object Loading : PagerZtUiState()

    class onSuccess(var uiData: UIData) : PagerZtUiState()

    object Fail : PagerZtUiState()

}
