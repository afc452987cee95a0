/*
 * Lists translation languages and shows a checkmark on the row whose countryCode equals
 * mCurrentLanguage. The more_language row is instead checked whenever isCustomLanguage reports the
 * current code as custom.
 */
package com.calbedor.bj.zxs.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.utils.TranslateLanguageUtils

class TranslateChoseLanguageAdapter(data: MutableList<TranslateLanguageUtils.LanguageEntity>?, defaultLanguage: String) :
    BaseQuickAdapter<TranslateLanguageUtils.LanguageEntity, BaseViewHolder>(R.layout.item_chose_language, data) {

    /**
     * Public and mutable, so callers can change the selection, but rows only redraw once the
     * adapter is notified.
     */
    var mCurrentLanguage = defaultLanguage
    override fun convert(helper: BaseViewHolder, item: TranslateLanguageUtils.LanguageEntity) {
        val ivChecked = helper.itemView.findViewById<ImageView>(R.id.iv_checked)
        val chose: Boolean = mCurrentLanguage == item.countryCode
        ivChecked.visibility = if (chose) View.VISIBLE else View.GONE
        helper.itemView.findViewById<TextView>(R.id.tv_language_name).text = item.countryName
        // This overrides the check set above, because the more_language row stands for every code
        // outside the fixed set.
        if (item.countryCode == "more_language") {
            helper.itemView.findViewById<ImageView>(R.id.iv_checked).visibility =
                if (isCustomLanguage(mCurrentLanguage)) View.VISIBLE else View.GONE
        }
    }

    fun isCustomLanguage(defaultLanguage: String): Boolean {
        // Any code other than the four listed counts as custom: "fr" returns true and "en" returns
        // false.
        return if (defaultLanguage == "" || defaultLanguage == "cn" || defaultLanguage == "cht" || defaultLanguage == "en") {
            false
        } else {
            true
        }
    }
}
