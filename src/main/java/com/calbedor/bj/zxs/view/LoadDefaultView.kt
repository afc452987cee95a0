/*
 * Shows one of three placeholder states over a content area: a running loading animation, a
 * no-data panel or a no-network panel. Each show method makes the whole view visible and gives the
 * loading image and the panel (llDefault) opposite visibility. The two panel states then pick
 * their icon and tip text. hideLoading hides the whole view instead. The frame animation on
 * ivLoading starts only in showLoading and stops on every other state change and on detach.
 */
package com.calbedor.bj.zxs.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bribevan.mc.activity.R

/**
 *
 *加载中、有内容、无网络-【刷新/重试】
 */
class LoadDefaultView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null)
    : FrameLayout(context, attributeSet) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_load_default, this)
    }

    /**
     * The listener sits on the panel that holds the no-data and no-network icon and tip, so it
     * fires only while one of those two states is shown.
     */
    fun setRefreshListener(onClickListener: OnClickListener) {
        findViewById<LinearLayout>(R.id.llDefault).setOnClickListener(onClickListener)
    }

    /**
     *加载中、有内容、无网络
     */

    fun hideLoading() {
        // The layout must give ivLoading an AnimationDrawable background; otherwise this cast, and
        // each like it, throws ClassCastException.
        visibility = View.GONE
        (findViewById<ImageView>(R.id.ivLoading).background as AnimationDrawable).stop()
    }

    fun showLoading() {
        visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llDefault).visibility = View.GONE
        findViewById<ImageView>(R.id.ivLoading).visibility = View.VISIBLE
        (findViewById<ImageView>(R.id.ivLoading).background as AnimationDrawable).start()
    }

    fun showNoData() {
        visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llDefault).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivLoading).visibility = View.GONE
        (findViewById<ImageView>(R.id.ivLoading).background as AnimationDrawable).stop()

        findViewById<ImageView>(R.id.ivNoData).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivNoNetwork).visibility = View.GONE
        findViewById<TextView>(R.id.tvTip).text = context.getText(R.string.nodata)
    }

    fun showNoNetwork() {
        visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llDefault).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivLoading).visibility = View.GONE
        (findViewById<ImageView>(R.id.ivLoading).background as AnimationDrawable).stop()

        findViewById<ImageView>(R.id.ivNoData).visibility = View.GONE
        findViewById<ImageView>(R.id.ivNoNetwork).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvTip).text = context.getText(R.string.nonetwork)
    }

    override fun onDetachedFromWindow() {
        (findViewById<ImageView>(R.id.ivLoading).background as AnimationDrawable).stop()
        super.onDetachedFromWindow()
    }

}
