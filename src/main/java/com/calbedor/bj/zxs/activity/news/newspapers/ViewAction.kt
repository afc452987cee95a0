/*
 * Defines the view actions this screen handles, currently only collecting.
 */
package com.calbedor.bj.zxs.activity.news.newspapers

sealed class ViewAction {
    object toCollect : ViewAction()           //收藏稿件
}
