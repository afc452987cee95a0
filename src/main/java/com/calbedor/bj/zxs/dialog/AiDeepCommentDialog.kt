/*
 * Shows a comment record in a bottom sheet: its title as text, its body as HTML in a WebView
 * coloured for day or night skin, and an optional thinking-process text that taps on the tip row
 * show or hide. onViewCreated wires the listeners and then fills the views from comment, both
 * using the binding made in onCreateView. After that the only changing state is the expanded flag.
 */
package com.calbedor.bj.zxs.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.api.entity.AiDeepComment
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.bribevan.mc.activity.R
import com.bribevan.mc.activity.databinding.DialogAiDeepCommentBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.activity.tiktok.bottomsheet.BaseBottomSheetDialog
import com.calbedor.bj.zxs.utils.UIUtils

/**
 * Bottom sheet showing an AI deep comment: title, HTML content in a WebView
 * and a collapsible "deep thinking" section.
 */
@NBSInstrumented
class AiDeepCommentDialog(data: AiDeepComment) : BaseBottomSheetDialog() {

    private lateinit var binding: DialogAiDeepCommentBinding

    /**
     * Read once by bindData during onViewCreated; a value assigned later does not refresh the
     * views.
     */
    var comment: AiDeepComment = data

    private var expanded = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), R.style.BottomSheetWithDim)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogAiDeepCommentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        bindData()
    }

    private fun initListeners() {
        // close
        binding.ivClose.setOnClickListener { dismiss() }
        // toggle collapse/expand
        binding.rlDeepTip.setOnClickListener { toggleExpand() }
    }

    /**
     * Toggle between collapsed / expanded states.
     */
    private fun toggleExpand() {
        // Each tap flips the flag, then sets every dependent view from it: the first tap shows
        // clThink, turns the arrow 90 degrees and hides the logo, and the next tap restores them.
        // The margin cast below needs tvSubtitle to sit in a RelativeLayout.
        expanded = !expanded
        binding.clThink.visibility = if (expanded) View.VISIBLE else View.GONE
        binding.ivRightArrow.rotation = if (expanded) 90f else 0f
        binding.tvSubtitle.text = if (!expanded) "深度思考" else "已深度思考"
        binding.ivLogo.visibility = if (expanded) View.GONE else View.VISIBLE
        // subtitleText leftMargin adjusted: 16dp when expanded, 6dp when collapsed
        (binding.tvSubtitle.layoutParams as RelativeLayout.LayoutParams).leftMargin =
            UIUtils.dip2px(context, if (expanded) 16f else 6f)
    }

    private fun bindData() {
        val c = comment
        // deep tip / think text
        if (c.thinkingProcess.isNullOrEmpty()) {
            // Hidden for both null and empty thinkingProcess, leaving nothing to expand.
            binding.rlDeepTip.visibility = View.GONE
        } else {
            binding.rlDeepTip.visibility = View.VISIBLE
        }
        // Only null skips this; an empty string is still written, though its row stays hidden.
        c.thinkingProcess?.let { binding.textView.text = it }
        // content WebView, colours follow the night skin
        val isNight = SkinCompatManager.getInstance().isInNightMode()
        val textColor = if (isNight) "#5687B5" else "#333333"
        val bgColor = if (isNight) "#333333" else "#ffffff"
        // Matches the view's own background to the page body colour, e.g. #333333 in night mode.
        binding.webView.setBackgroundColor(Color.parseColor(bgColor))
        // commentContent goes into the div as is, so any markup it holds is rendered; trimIndent
        // strips the shared leading indentation.
        val html = """
            <html>
            <head>
            <style> 
                body {
                    color: $textColor;
                    background-color: $bgColor;
                    margin: 0;
                    padding: 0;
                }
                p { 
                    font-size: 16px;   
                    line-height: 28px;  
                    text-align: justify;  
                    margin-top: 10px; 
                    margin-bottom: 5px;
                    color: $textColor; 
                }
            </style>
            </head> 
            <body>
                <div>
                    ${c.commentContent}
                </div>
            </body>
            </html>
        """.trimIndent()
        binding.tvText.setText(c.commentTitle)
        // With null base and history URLs the string loads as a standalone page decoded as UTF-8.
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }
}
