package com.calbedor.bj.zxs.event

import com.calbedor.bj.zxs.base.BaseEvent
import com.calbedor.bj.zxs.presenter.PointsManager
import java.io.Serializable

/**
 *
 * 积分任务通知事件
 */
data class PointGuideEvent @JvmOverloads constructor(
    val type:PointsManager.PointsActionType?,
    val id:String? = "" //附带的id信息
):BaseEvent<Any>(), Serializable
