/*
 * Three load states: loading, failed with a message, or succeeded.
 */
package com.calbedor.bj.zxs.activity.changecity

sealed class ChangeCityState {

    object Loading : ChangeCityState()

    data class Fail(var msg: String) : ChangeCityState()

    object Success : ChangeCityState()
}
