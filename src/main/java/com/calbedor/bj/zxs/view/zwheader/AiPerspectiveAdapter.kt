/*
 * Shows each perspective focus entry as one "title: content" line in tvContent, with the title and
 * its following colon and space in bold.
 */
package com.calbedor.bj.zxs.view.zwheader

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.api.entity.AiPerspectiveFocusEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R

internal class AiPerspectiveAdapter : BaseQuickAdapter<AiPerspectiveFocusEntity, BaseViewHolder>(R.layout.item_rv_ai_perpestive) {

    override fun convert(holder: BaseViewHolder, item: AiPerspectiveFocusEntity) {
        val title = "${item.summaryTitle}: "
        val content = "$title${item.summaryContent}"
        val mSpan = SpannableString(content)
        // The span ends at title.length, so for title "Risk" and content "High" the bold covers
        // the six characters "Risk: " and "High" stays regular.
        mSpan.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.setText(R.id.tvContent, mSpan)
    }
}
