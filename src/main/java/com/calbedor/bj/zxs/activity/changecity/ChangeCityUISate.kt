/*
 * UI snapshot with nullable city and history lists, the current name and a load state.
 */
package com.calbedor.bj.zxs.activity.changecity

import com.api.entity.SubscribeEntity

data class ChangeCityUISate(
    val cityData: List<SubscribeEntity>? = null,
    val historyData: List<SubscribeEntity>? = null,
    val currentName: String,
    val state: ChangeCityState
)
