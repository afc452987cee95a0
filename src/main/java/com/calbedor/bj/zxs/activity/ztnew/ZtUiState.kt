package com.calbedor.bj.zxs.activity.ztnew

/**
 * Screen states: loading, failure, or success carrying the UIData to render.
 */
sealed class ZtUiState{
    object Loading:ZtUiState()
    class onSuccess(var uidate: UIData):ZtUiState()
    object Fail:ZtUiState()
}
