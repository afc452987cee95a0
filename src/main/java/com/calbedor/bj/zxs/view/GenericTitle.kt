/*
 * Builds a title bar from a layout inflated into this ConstraintLayout, with a title, an optional
 * back icon, a right-hand image and text, and a left-hand text. The constructor reads the
 * GenericTitle styleable attributes into fields and pushes them into the child views with
 * bindViews. It then colours the bar with the dark palette in night mode, or otherwise with
 * setRedTheme. The public setters change single child views afterwards, and setBackListener only
 * has an effect once canBack is true.
 */
package com.calbedor.bj.zxs.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.bilibili.magicasakura.manage.SkinCompatResources
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.utils.ResourcesUtils

class GenericTitle : ConstraintLayout {

    private var titleText: String? = null

    private var canBack = false

    private var moreImg = 0

    private var moreText: String? = null

    private var leftSettingText: String? = null
    /**
     * Last theme passed to setRedTheme or read from the attributes. applyDarkTheme leaves it
     * unchanged.
     */
    private var redTheme = false

    /**
     * This two-argument constructor is the only one, so the view must be created with attributes,
     * as when inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            LayoutInflater.from(context).inflate(R.layout.generic_title, this)
            val attributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.GenericTitle, 0, 0
            )
            // Any exception while reading attributes or theming is printed and swallowed. Fields
            // read before it keep their values, and the typed array is recycled in finally either
            // way.
            try {
                // The title is read as a string resource id, so it is only set when the attribute
                // is present. Otherwise titleText stays null and bindViews leaves the title empty.
                if (attributes.hasValue(5)) {
                    titleText = resources.getString(attributes.getResourceId(5, 0))
                }
                canBack = attributes.getBoolean(0, false)
                moreImg = attributes.getResourceId(3, 0)
                moreText = attributes.getString(4)
                leftSettingText = attributes.getString(2)//左边设置文字
                redTheme = attributes.getBoolean(1, false)
                bindViews()
                val manager = SkinCompatManager.getInstance()
                // When manager.isInNightMode() is true the dark palette is used. redTheme is still stored for
                // later setRedTheme calls.
                if(manager.isInNightMode()) applyDarkTheme()
                else setRedTheme(redTheme)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                attributes.recycle()
            }
    }


    private fun bindViews() {
        findViewById<TextView>(R.id.tvTitle).text = titleText
        findViewById<TextView>(R.id.tvMore).text = moreText
        findViewById<TextView>(R.id.tvLeftSetting).text = leftSettingText
        // INVISIBLE rather than GONE keeps the back icon's space in the layout when it is hidden.
        findViewById<ImageView>(R.id.ivBack).visibility = if (canBack) View.VISIBLE else View.INVISIBLE
        if (canBack) {
            // The default back action finishes the host, which requires the view's context to be
            // an Activity.
            findViewById<ImageView>(R.id.ivBack).setOnClickListener { (context as Activity).finish() }
        }
        // A resource id of 0 means the attribute was not given, so the layout's own image is kept.
        if (moreImg != 0) {
            findViewById<ImageView>(R.id.ivMore).setImageDrawable(ResourcesUtils.getDrawable3(context, moreImg))
        }
    }

    /**
     * 根据参数isRedTheme调节更多页面标头背景颜色
     */
    fun setRedTheme(isRedTheme: Boolean){
        redTheme = isRedTheme
        // With the skin filter in use, the background is the skin red colour whatever isRedTheme
        // is. Otherwise it is that red or color_F5F5F5. In both cases the text and back icon
        // follow isRedTheme: color_F5F5F5 text and a white back icon when it is true, color_d8413a
        // text and the normal back icon when it is false.
        if (SkinCompatManager.getInstance().isUseFilter()) setBackgroundColor(
            ResourcesUtils.getColor3(context, R.color.d_d8413a_n_540e0e_skin))
        else setBackgroundColor(
            if (isRedTheme) SkinCompatResources.getColor(context, R.color.d_d8413a_n_540e0e_skin)
            else ResourcesUtils.getColor3(context, R.color.color_F5F5F5))
        findViewById<TextView>(R.id.tvTitle).setTextColor(ResourcesUtils.getColor3(context, if(isRedTheme) R.color.color_F5F5F5 else R.color.color_d8413a))
        findViewById<TextView>(R.id.tvMore).setTextColor(ResourcesUtils.getColor3(context, if(isRedTheme) R.color.color_F5F5F5 else R.color.color_d8413a))
        findViewById<TextView>(R.id.tvLeftSetting).setTextColor(ResourcesUtils.getColor3(context, if(isRedTheme) R.color.color_F5F5F5 else R.color.color_d8413a))
        findViewById<ImageView>(R.id.ivBack).setImageResource(if(isRedTheme) R.drawable.back_white else R.drawable.back)
    }

    fun applyDarkTheme(){
        // Fixed dark palette. Nothing here depends on redTheme or the skin filter.
        setBackgroundColor(ResourcesUtils.getColor3(context, R.color.color_333333))
        findViewById<TextView>(R.id.tvTitle).setTextColor(ResourcesUtils.getColor3(context, R.color.color_898989))
        findViewById<TextView>(R.id.tvMore).setTextColor(ResourcesUtils.getColor3(context, R.color.color_898989))
        findViewById<TextView>(R.id.tvLeftSetting).setTextColor(ResourcesUtils.getColor3(context, R.color.color_898989))
        findViewById<ImageView>(R.id.ivBack).setImageResource(R.drawable.back_white)
    }


    fun setTitleText(titleText: String) {
        this.titleText = titleText
        findViewById<TextView>(R.id.tvTitle).text = titleText
    }

    fun setMoreImg(img: Int) {
        moreImg = img
        findViewById<ImageView>(R.id.ivMore).setImageDrawable(ResourcesUtils.getDrawable3(context, moreImg))
    }

    fun setMoreImgAction(listener: OnClickListener) {
        findViewById<ImageView>(R.id.ivMore).setOnClickListener(listener)
    }

    fun setMoreTextAction(listener: OnClickListener) {
        findViewById<TextView>(R.id.tvMore).setOnClickListener(listener)
    }

    fun setMoreTextContext(text: String) {
        findViewById<TextView>(R.id.tvMore).text = text
    }

    fun setMoreTextShowOrHide(isShow: Boolean) {
        // INVISIBLE keeps this text's space, while the left setting text below uses GONE and gives
        // its space up.
        findViewById<TextView>(R.id.tvMore).visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    fun setLeftSettingTextShowOrHide(isShow: Boolean) {
        findViewById<TextView>(R.id.tvLeftSetting).visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setLeftSettingTextAction(listener: OnClickListener) {
        findViewById<TextView>(R.id.tvLeftSetting).setOnClickListener(listener)
    }


    fun setCanBack(canBack: Boolean) {
        // Only visibility changes here and no click listener is attached. A bar created with
        // canBack false needs setBackListener after this call for the icon to react.
        this.canBack = canBack
        findViewById<ImageView>(R.id.ivBack).visibility = if (canBack) View.VISIBLE else View.INVISIBLE
    }

    fun setBackListener(listener: OnClickListener) {
        // Ignored while canBack is false, so call setCanBack(true) first. When set, this listener
        // replaces the default finish action.
        if (canBack) {
            findViewById<ImageView>(R.id.ivBack).setOnClickListener (listener)
        }
    }
}
