/*
 * Shows a collapsible card of AI key points in two modes: a plain list of focus strings, or the
 * focus entries of the selected perspective. setData filters the input, picks the adapter and
 * texts for the mode, sets the starting expanded flag and then calls refreshExpandState. Tapping
 * clickArea flips that flag and calls refreshExpandState again. refreshExpandState reads the
 * shared data and isExpanded fields, so setData must assign both before calling it.
 */
package com.calbedor.bj.zxs.view.zwheader

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.entity.AiImportantData
import com.bilibili.magicasakura.manage.SkinCompatResources
import com.bribevan.mc.activity.R
import com.bribevan.mc.activity.databinding.LayoutAiImportantBinding
import com.calbedor.bj.zxs.utils.UIUtils

/**
 * 展示Ai重点的View
 */
class AiImportantView(context: Context) : FrameLayout(context) {
    private val binding: LayoutAiImportantBinding
    /**
     * Each adapter is built only on first use, so a mode that is never shown never creates its
     * adapter.
     */
    private val adapterLazy = lazy { AiImportantAdapter() }
    private val aiPerspectiveAdapterLazy = lazy { AiPerspectiveAdapter() }
    private var data: AiImportantData? = null
    /**
     * When true, the list and footer are shown and timeText is hidden; setData resets it on every
     * call.
     */
    private var isExpanded = false

    init {
        binding = LayoutAiImportantBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
    }

    private fun initViews() {

        binding.importantList.layoutManager = LinearLayoutManager(context)
        binding.clickArea.setOnClickListener {
            isExpanded = !isExpanded
            refreshExpandState()
        }
        // Starts with no data, which hides the whole card until setData gets usable content.
        setData(null)
    }

    private fun refreshExpandState() {

        binding.arrowImage.rotation = if (isExpanded) 180F else 0F
        binding.importantList.visibility = if (isExpanded) VISIBLE else GONE
        binding.footerText.visibility = if (isExpanded) VISIBLE else GONE
        // Without a perspective the background is the same drawable in both states; only the
        // perspective mode swaps between expanded and collapsed backgrounds.
        if (data?.currentSelectPerspective == null) {



            binding.timeText.visibility = if (isExpanded) GONE else VISIBLE
            binding.perspectiveText.visibility = GONE
            binding.parentLayout.background =
                SkinCompatResources.getDrawable(context, R.drawable.bg_ai_important_expand_new)
        } else {
            binding.timeText.visibility = if (isExpanded) GONE else VISIBLE
            // perspectiveText appears only when expanded, showing the perspective name in place of
            // the hidden timeText.
            binding.perspectiveText.visibility = if (isExpanded) VISIBLE else GONE
            val currentSelectPerspective = data!!.currentSelectPerspective
            binding.perspectiveText.text = currentSelectPerspective!!.name
            binding.parentLayout.background = SkinCompatResources.getDrawable(
                context, if (isExpanded) R.drawable.bg_ai_important_expand else R.drawable.bg_ai_important
            )
        }
    }

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * 清空缓存
     */
    fun clearViews() {
        viewCache.clear()
    }

    /**
     * 通过id获取子view
     */
    fun findCachedView(id: Int): View? {
        // Only views that are found get stored, so a missing id is looked up again on every call
        // until clearViews empties the cache.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * Assumes parentLayout sits in a ConstraintLayout; any other kind of layout params makes this
     * cast throw.
     */
    fun applyBottomMargin() {
        (binding.parentLayout.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = UIUtils.dip2px(context, 12F)
    }

    /**
     * 设置view中的数据
     */
    fun setData(aiImportantData: AiImportantData?) {
        isExpanded = false
        this.data = aiImportantData
        // Usable input: with no perspective, focus must be non-empty; with a perspective, only the
        // perspective's own focus is checked, so an empty top-level focus is accepted there.
        // Anything else becomes null and hides the card.
        if (data != null && data!!.focus.isEmpty()) {
            if (data!!.currentSelectPerspective == null) {
                data = null
            }
        }
        if (data != null && data!!.currentSelectPerspective != null) {
            val currentSelectPerspective = data!!.currentSelectPerspective
            if (currentSelectPerspective!!.focus.isEmpty()) {
                data = null
            }
        }
        if (data != null) {
            binding.root.visibility = VISIBLE
            binding.timeText.visibility = visibility
            if (data!!.currentSelectPerspective == null) {
                binding.importantList.adapter = adapterLazy.value
                adapterLazy.value.setNewData(data!!.focus)
                binding.subtitleText.visibility = INVISIBLE
                binding.logoImage.visibility = VISIBLE
                binding.footerText.text = data!!.modelTip
                binding.timeText.text = data!!.readingTip

                // 更新约束布局参数
                val params = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    leftToRight = R.id.iv_ai_important_logo
                    rightToLeft = R.id.ivArrow
                    topToTop = R.id.iv_ai_important_logo
                    bottomToBottom = R.id.iv_ai_important_logo
                    marginStart = UIUtils.dip2px(context, 8F)
                }
                binding.timeText.layoutParams = params
                // The plain mode opens expanded: for focus ["a", "b"] the list shows two rows, the
                // arrow turns 180 degrees and timeText is hidden. The perspective mode starts
                // collapsed.
                isExpanded = true
            } else {
                binding.subtitleText.visibility = VISIBLE
                binding.logoImage.visibility = GONE
                binding.importantList.adapter = aiPerspectiveAdapterLazy.value
                val currentSelectPerspective = data!!.currentSelectPerspective
                aiPerspectiveAdapterLazy.value.setNewData(currentSelectPerspective!!.focus)
                binding.subtitleText.text = context.getString(R.string.ai_perspective)
                binding.footerText.text = data!!.aiPerspectiveModelTip
                binding.timeText.text = currentSelectPerspective.aiPerspectTip
            }
            refreshExpandState()
        } else {
            binding.root.visibility = GONE
        }
    }
}
