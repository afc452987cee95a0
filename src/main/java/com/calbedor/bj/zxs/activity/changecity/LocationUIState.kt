/*
 * Sealed set of location-screen states; a when expression over it must cover all six cases or add
 * an else branch.
 */
package com.calbedor.bj.zxs.activity.changecity

import com.api.entity.CNSLocation
import com.api.entity.SubscribeEntity

// 定义UI状态
sealed class LocationUIState {
    object NoPermission : LocationUIState()
    object Locating : LocationUIState()
    object NoGPSLocation : LocationUIState()
    object LocationFail : LocationUIState()
    /**
     * Success carries the matched subscription entry plus the isAlreadySettingHome flag.
     */
    data class LocationSuccess(val locationInfo: SubscribeEntity, val isAlreadySettingHome : Boolean) : LocationUIState()
    // 位置信息不在首页内
    data class LocationSuccessButNotContainer(var locationInfo: CNSLocation) : LocationUIState()
}
