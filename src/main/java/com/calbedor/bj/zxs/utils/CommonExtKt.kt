/*
 * Kotlin extensions: one pauses a playing video player once it scrolls fully off screen; the
 * others fetch string resources and show toasts for non-empty text.
 */
package com.calbedor.bj.zxs.utils

import android.content.Context
import android.graphics.Rect
import android.view.ViewTreeObserver

import androidx.annotation.StringRes

import cn.jzvd.JZVideoPlayer
import cn.jzvd.JZVideoPlayerStandard

import com.calbedor.bj.zxs.log.d

fun JZVideoPlayer?.bindScrollListener() {
    if (this == null) return
    try {
        // One listener instance is created per call and captured, so the later remove call gets
        // the same object that was added.
        val scrollerChangeListener = ViewTreeObserver.OnScrollChangedListener { onScrollChanged(this) }
        //监听player状态变化， 添加/移除滑动监听
        (this as? JZVideoPlayerStandard)?.setOnStateChangedListener {
            onPlayerStateChanged(this, scrollerChangeListener, it)
        }
    } catch (e: Exception) {
    }
}

private fun onScrollChanged(it: JZVideoPlayer) {
    // getLocalVisibleRect returns false when no part of the view is visible.
    val localVisibleRect = it.getLocalVisibleRect(Rect())
    if (!localVisibleRect && it.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
        JZVideoPlayer.goOnPlayOnPause()
    }
}

private fun onPlayerStateChanged(player: JZVideoPlayer, scrollerChangeListener: ViewTreeObserver.OnScrollChangedListener, it: Int) {
    // 3: 播放中
    if (it == 3) {
        d("当前播放器状态:播放中，进行监听")
        player.viewTreeObserver.addOnScrollChangedListener(scrollerChangeListener)
    } else {
        d("当前播放器状态:$it 移除监听")
        player.viewTreeObserver.removeOnScrollChangedListener(scrollerChangeListener)
    }
}
fun Context.getStringById(@StringRes id:Int): String {
    return this.resources.getString(id)
}
/**
 * 字符串内容不为空时，显示toast
 */
fun String.showToastIfNotEmpty() {
    if (this.isEmpty()) return
    ToastUtils.showMessage(this)
}

/**
 * Empty strings show no long toast.
 */
fun String.showLongToastIfNotEmpty() {
    if (this.isEmpty()) return
    ToastUtils.showLongMessage(this)
}
