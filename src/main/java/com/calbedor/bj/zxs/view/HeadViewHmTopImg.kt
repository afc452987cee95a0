/*
 * Header view for one top entry: a background image loaded from the entry's bgurl, a logo, a
 * title, a summary and a visible is_v marker. Every constructor runs initView, which inflates the
 * layout into this frame and stores the context. setData can then be called on any instance to
 * fill all the views from one HmNewListTopEntity.
 */
package com.calbedor.bj.zxs.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.api.entity.HmNewListTopEntity
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bribevan.mc.activity.R
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.calbedor.bj.zxs.glide.GlideApp
import com.calbedor.bj.zxs.glide.GlideHelper
import kotlinx.android.synthetic.main.headview_hm_top_img.view.*

class HeadViewHmTopImg : FrameLayout {
    // Set in initView by every constructor. setData needs it for the destroyed-context check and
    // for both Glide loads.
    private lateinit var mContext: Context

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        mContext = context
        LayoutInflater.from(context).inflate(R.layout.headview_hm_top_img, this)
        // The view sets its own params, so a parent that adds it without explicit params gives it
        // full width and a fixed 75dp height, for example 225 px at a density of 3.
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtil.dp2px(75f)
        )
        this.layoutParams = layoutParams
    }

    fun setData(huaMeiHeadBean: HmNewListTopEntity) {
        // When the context is reported destroyed, nothing is loaded and the previous texts and
        // images stay as they are.
        if (GlideHelper.isContextDestroyed(mContext)) {
            return
        }
        GlideApp.with(mContext)
            .asDrawable()
            .load(huaMeiHeadBean.bgurl)
            .placeholder(R.color.d_f2f2f2_n_000000_skin)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    background = resource
                }

                // While loading, the placeholder colour arrives here and becomes the background,
                // so the header stays tinted until onResourceReady swaps in the image.
                override fun onLoadStarted(drawable: Drawable?) {
                    super.onLoadStarted(drawable)
                    background = drawable
                }
            })
        GlideHelper.loadImageNoAnimate(mContext, huaMeiHeadBean.logo, hm_logo)
        hm_title.text = huaMeiHeadBean.name
        hm_summary.text = huaMeiHeadBean.summary
        is_v.visibility = View.VISIBLE
    }

}
