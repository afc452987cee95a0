/*
 * Sealed set of view actions whose single case is the ToCollect object.
 */
package com.calbedor.bj.zxs.activity.news.newspapers2

sealed class ViewAction{
    object ToCollect: ViewAction()
}
