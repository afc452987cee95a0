package com.calbedor.bj.zxs.activity.ztnew

/**
 * Closed set of view actions: collect, or share carrying a simple flag.
 */
sealed class ViewAction{
    object ToCollect:ViewAction()
    data class ToShare(val simple:Boolean) :ViewAction()
}
