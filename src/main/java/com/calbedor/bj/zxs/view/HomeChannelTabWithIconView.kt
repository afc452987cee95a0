/*
 * Tab title for a MagicIndicator navigator that shows a channel either as an image icon or as a
 * scaling text title. init inflates a layout holding iv_channel_icon and appends a
 * ScaleTransitionPagerTitleView beside it; callers configure the text through getChannelTitleText.
 * On selection changes, the view picks icon or text from network state and from whether the
 * channel has icon paths. It then loads one of four selected or unselected paths, chosen by
 * simplified/traditional mode and night mode. Scroll progress is forwarded to the text view.
 */
package com.calbedor.bj.zxs.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.api.entity.ChannelEntity
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.netstate.NetWorkUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class HomeChannelTabWithIconView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, val channelEntity: ChannelEntity) :
    LinearLayout(context, attributeSet), IPagerTitleView {
    var titleIcon: ImageView
    var scaleTransitionPagerTitleView: ScaleTransitionPagerTitleView

    /**
     * 获取频道的标题图标
     */
    fun getChannelTitleIcon():ImageView{
        return titleIcon
    }

    /**
     * 获取频道的标题文字
     */
    fun getChannelTitleText():ScaleTransitionPagerTitleView{
        return scaleTransitionPagerTitleView
    }

    init {
        titleIcon = LayoutInflater.from(context)
            .inflate(R.layout.view_home_channel_tab_with_icon, this).findViewById<View>(R.id.iv_channel_icon) as ImageView
        scaleTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
        addView(scaleTransitionPagerTitleView)
        // Copies the params LinearLayout assigned during addView and adds vertical centering so
        // the text lines up with the icon.
        val layoutParams = LayoutParams(scaleTransitionPagerTitleView.getLayoutParams())
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        scaleTransitionPagerTitleView.setLayoutParams(layoutParams)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        // Without a network, the selected tab falls back to the text title and no icon is
        // requested.
        if (!NetWorkUtil.isNetworkConnected(getContext())) {
            titleIcon.setVisibility(View.GONE)
            scaleTransitionPagerTitleView.setVisibility(View.VISIBLE)
            return
        }
        // Only the two simplified day-mode paths decide whether the channel uses icons; the night
        // and traditional paths are not checked before one of them is loaded. An empty path here
        // returns without changing visibility.
        if (TextUtils.isEmpty(channelEntity.getNoSelectChsDay()) || TextUtils.isEmpty(channelEntity.getSelectChsDay())) {
            return
        }
        titleIcon.setVisibility(View.VISIBLE)
        scaleTransitionPagerTitleView.setVisibility(View.GONE)
        var titleIconPath =""
        // The four branches cover every mode pair. For example, traditional text in night mode
        // loads selectChtNight.
        if(AppConstant.THEME_JIAN == AppApplication.textFont && SkinCompatManager.getInstance().isInNightMode()){//简体夜间模式
            titleIconPath = channelEntity.selectChsNight
        }else if(AppConstant.THEME_JIAN == AppApplication.textFont && !SkinCompatManager.getInstance().isInNightMode()){//简体日间模式
            titleIconPath = channelEntity.selectChsDay
        }else if(AppConstant.THEME_JIAN != AppApplication.textFont && SkinCompatManager.getInstance().isInNightMode()){//繁体夜间模式
            titleIconPath = channelEntity.selectChtNight
        }else if(AppConstant.THEME_JIAN != AppApplication.textFont && !SkinCompatManager.getInstance().isInNightMode()){//繁体日间模式
            titleIconPath = channelEntity.selectChtDay
        }
        GlideHelper.loadImageNoAnimate(getContext(), titleIconPath, titleIcon)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        // With no network, visibility is left untouched, unlike in onSelected, which falls back to text.
        if (!NetWorkUtil.isNetworkConnected(getContext())) {
            return
        }
        // A channel without icon paths is shown as text when deselected.
        if (TextUtils.isEmpty(channelEntity.getNoSelectChsDay())
            || TextUtils.isEmpty(channelEntity.getSelectChsDay())
        ) {
            titleIcon.setVisibility(View.GONE)
            scaleTransitionPagerTitleView.setVisibility(View.VISIBLE)
            return
        }
        titleIcon.setVisibility(View.VISIBLE)
        scaleTransitionPagerTitleView.setVisibility(View.GONE)
        var titleIconPath =""
        // Mirrors onSelected but takes the noSelect paths. For example, simplified day mode loads
        // noSelectChsDay.
        if(AppConstant.THEME_JIAN == AppApplication.textFont && SkinCompatManager.getInstance().isInNightMode()){//简体夜间模式
            titleIconPath = channelEntity.noSelectChsNight
        }else if(AppConstant.THEME_JIAN == AppApplication.textFont && !SkinCompatManager.getInstance().isInNightMode()){//简体日间模式
            titleIconPath = channelEntity.noSelectChsDay
        }else if(AppConstant.THEME_JIAN != AppApplication.textFont && SkinCompatManager.getInstance().isInNightMode()){//繁体夜间模式
            titleIconPath = channelEntity.noSelectChtNight
        }else if(AppConstant.THEME_JIAN != AppApplication.textFont && !SkinCompatManager.getInstance().isInNightMode()){//繁体日间模式
            titleIconPath = channelEntity.noSelectChtDay
        }
        GlideHelper.loadImageNoAnimate(getContext(), titleIconPath, titleIcon)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // Forwarded so the text view's scale follows swipe progress. This runs even while the icon
        // is shown and the text is hidden.
        scaleTransitionPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        scaleTransitionPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight)
    }
}
