/*
 * Loading, success with any payload, or error message for a request.
 */
package com.calbedor.bj.zxs.activity.globalshoot.activity

sealed class UIState {
    object Loading : UIState()
    data class Success<out T>(val data: T) : UIState()
    data class Error(val msg: String) : UIState()
}
