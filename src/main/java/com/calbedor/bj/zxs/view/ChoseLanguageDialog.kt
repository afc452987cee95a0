/*
 * A bottom sheet for choosing the translation target language. onCreate makes the sheet background
 * transparent and as wide as the screen, then lists the default languages together with the code
 * saved under "key_global_translate_language". Tapping the "more_language" item replaces the list
 * in place with the user's languages, or shows an empty panel when there are none. Tapping any
 * other item shows a toast, saves that item's country code and dismisses the sheet. If the text
 * font was traditional at that moment, it also switches the font to simplified, refreshes the
 * locale and posts a ChangeTextFont event.
 */
package com.calbedor.bj.zxs.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bribevan.mc.activity.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calbedor.bj.zxs.adapter.TranslateChoseLanguageAdapter
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.event.ChangeTextFont
import com.calbedor.bj.zxs.utils.LocaleUtils
import com.calbedor.bj.zxs.utils.SharePreferences
import com.calbedor.bj.zxs.utils.TranslateLanguageUtils
import com.calbedor.bj.zxs.utils.UIUtils
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.windowManager

class ChoseLanguageDialog @JvmOverloads constructor(var dialogContext: Context)  :
        BottomSheetDialog(dialogContext) {

    /**
     * This is the adapter's backing data, and clicks index into it by position, so every swap
     * clears it, refills it and passes it to setNewData to keep position and item in step.
     */
    var languages:MutableList<TranslateLanguageUtils.LanguageEntity> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val contentView = layoutInflater.inflate(R.layout.dialog_translate_chose_language_bottom_sheet, null)
        setContentView(contentView)
        val dialogWindow = window//获取对应的window
        //设置透明
        dialogWindow!!.findViewById<View>(R.id.design_bottom_sheet)
                .setBackgroundColor(dialogContext.resources.getColor(R.color.transparent))
        //适配屏幕宽度
        val wm = dialogContext.windowManager
        // This is the full display width in pixels; writing it into the window attributes
        // stretches the sheet across the screen.
        val width = wm.defaultDisplay.width
        val params = dialogWindow.attributes //获取对应的参数
        params.width = width
        dialogWindow.attributes = params //参数配置
        //设置列表
        val languageRv = findViewById<RecyclerView>(R.id.rv_language)!!
        val tvTips = findViewById<TextView>(R.id.tv_tips)!!
        findViewById<View>(R.id.tv_cancle)?.setOnClickListener {
            onCancelClick(this,it)
        }
        // The saved code, or an empty string when none is stored, is handed to the adapter along
        // with the list.
        val language = SharePreferences.getUserInfo(dialogContext, "key_global_translate_language", "")as String
        val languageAdapter = TranslateChoseLanguageAdapter(null, language)
        languages.clear()
        languages.addAll(TranslateLanguageUtils.defaultLanguages)
        languageAdapter.setNewData(languages)
        // The default list wraps its content; after switching to the user's languages, its height
        // is fixed instead.
        languageRv.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        languageRv.adapter = languageAdapter
        languageRv.layoutManager = LinearLayoutManager(dialogContext)
        languageAdapter.setOnItemClickListener { adapter, _, position ->
            onLanguageItemClick(this, tvTips,languageAdapter,languageRv, adapter, position)
        }
    }

    private fun onCancelClick(dialog:ChoseLanguageDialog,view: View?) {
        dialog.dismiss()
    }

    private fun onLanguageItemClick(dialog: ChoseLanguageDialog,tvTips:TextView,languageAdapter: TranslateChoseLanguageAdapter,languageRv: RecyclerView,adapter: BaseQuickAdapter<*, *>, position: Int) {
        //判断点击的地方是否是更多语言
        if("more_language" == dialog.languages[position].countryCode){
            // With no user languages, the list is hidden and the no-more-language panel is shown;
            // the tips text is left as it is.
            if (TranslateLanguageUtils.userLanguages.isEmpty()) {
                dialog.findViewById<LinearLayout>(R.id.ll_list)!!.visibility = View.GONE
                dialog.findViewById<LinearLayout>(R.id.ll_no_more_language)!!.visibility = View.VISIBLE
            } else {
                dialog.findViewById<LinearLayout>(R.id.ll_list)!!.visibility = View.VISIBLE
                dialog.findViewById<LinearLayout>(R.id.ll_no_more_language)!!.visibility = View.GONE
                // Once the list switches to the user's languages, the tips line is hidden.
                tvTips.visibility = View.GONE
                dialog.languages.clear()
                dialog.languages.addAll(TranslateLanguageUtils.userLanguages)
                languageAdapter.setNewData(dialog.languages)
                // The list is capped at 250dp converted to pixels.
                languageRv.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,UIUtils.dp2px(dialog.dialogContext, 250F))
            }
        }else{
        //写入选中的语言 切换字体
         val toast:Toast = Toast.makeText(dialog.dialogContext,
                 if (AppConstant.FONT_SIMPLIFIED == AppApplication.textFont) "切换成功，点击文章可查看详情" else "切換成功，點擊文章可查看詳情",
                 Toast.LENGTH_SHORT)
            // The toast language follows the font in effect before the possible font switch below.
            toast.show()
            // The chosen code is saved before dismissing, using the same key that onCreate reads.
            SharePreferences.putUserInfo(dialog.dialogContext,"key_global_translate_language",dialog.languages[position].countryCode)
            dialog.dismiss()
            // Only a traditional font triggers the switch. The new value is stored both under
            // "textfont" and in AppApplication.textFont, and the event is posted only after the
            // locale refresh.
            if(AppConstant.FONT_TRADITIONAL==AppApplication.textFont){
                SharePreferences.putUserInfo(dialog.dialogContext,"textfont",AppConstant.FONT_SIMPLIFIED)
                AppApplication.textFont = AppConstant.FONT_SIMPLIFIED
                //通知修改
                LocaleUtils.refreshLocale(true)
                EventBus.getDefault().post(ChangeTextFont())
            }
        }
    }

}
