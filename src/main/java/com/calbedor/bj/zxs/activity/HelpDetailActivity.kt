/*
 * Shows one help entry by filling the #CONTENT# placeholder of an HTML template from the app's
 * assets and loading the result into a WebView. The skin manager decides whether the day or night
 * template is used. The last four characters of a tip line become a red link to
 * UserYiJianActivity. onCreate adds the layout before it calls loadDetail, because loadDetail
 * reads the views of activity_help_detail. The other overrides wrap the base class's lifecycle and
 * key handling in NBS monitoring calls.
 */
package com.calbedor.bj.zxs.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import com.api.entity.HelpListEntity
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.bribevan.mc.activity.R
import com.albetor.sdk.instrumentation.Instrumented
import com.albetor.sdk.instrumentation.WebviewInstrumentation
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.calbedor.bj.zxs.activity.user.UserYiJianActivity
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity
import com.calbedor.bj.zxs.utils.ReadFromFile
import com.calbedor.bj.zxs.utils.StringUtil
import kotlinx.android.synthetic.main.activity_help_detail.*
import org.jetbrains.anko.startActivity

/**
 * 帮助管理详情
 */
@NBSInstrumented
@Instrumented
class HelpDetailActivity : BaseSwipeBackActivity() {

    @JvmField
    var traceUnit: NBSTraceUnit? = null

    /**
     * Tracing starts before super.onCreate so the base class's setup falls inside the traced span,
     * and activityCreateEndIns runs last, after the content has been loaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)

        addContentLayout(R.layout.activity_help_detail)

        setStatusBarStyle(1)

        loadDetail()

        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * 加载详情
     */
    fun loadDetail() {
        val bundle = this.intent.extras
        // The launching Intent must carry a HelpListEntity.ListBean under the key "entity"; with
        // no extras the !! throws, and a value of another type fails the cast.
        val entity = bundle!!.get("entity") as HelpListEntity.ListBean
        val webSettings = this.wv_content.getSettings()
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.setAppCacheEnabled(false)
        webSettings.displayZoomControls = false
        webSettings.useWideViewPort = true
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = true
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // textZoom is a percentage, so 120 renders page text at 1.2 times its default size.
        webSettings.textZoom = 120
        val manager = SkinCompatManager.getInstance()
        // When manager.isInNightMode() is true the night asset template is used, otherwise the day one. Both
        // are expected to hold the #CONTENT# placeholder.
        var mCurrentUrl = if (manager.isInNightMode()) {
            ReadFromFile.getFromAssets(this, "xhwDetailedViewNight.html")
        } else {
            ReadFromFile.getFromAssets(this, "xhwDetailedView.html")
        }
        //拼接xhw的详情数据
        mCurrentUrl =
                if (!StringUtil.isEmpty(entity.content))
                    // String.replace swaps every occurrence of the placeholder; empty content
                    // replaces it with nothing, so the raw #CONTENT# marker never reaches the
                    // page.
                    mCurrentUrl.replace("#CONTENT#", entity.content)
                else
                    mCurrentUrl.replace("#CONTENT#", "")
        WebviewInstrumentation.loadDataWithBaseURL(
                wv_content,
                null,
                mCurrentUrl,
                "text/html",
                "utf-8",
                null
        )

        // This movement method must be set for the ClickableSpan below to receive taps; without it
        // the span is drawn but does nothing.
        tv_tips_info.movementMethod = LinkMovementMethod.getInstance()
        // The span range is the last four characters of the tip text taken from the layout, so
        // that text must be at least four characters long; for a ten-character tip the range is 6
        // to 10.
        val style = SpannableStringBuilder(tv_tips_info.text)
        style.setSpan(
                ForegroundColorSpan(Color.RED),
                tv_tips_info.text.length - 4,
                tv_tips_info.text.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The same range also gets a ClickableSpan whose updateDrawState keeps the text red and
        // removes the default link underline.
        style.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        NBSActionInstrumentation.onClickEventEnter(widget, this)
                        startActivity<UserYiJianActivity>()
                        NBSActionInstrumentation.onClickEventExit()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.RED
                        ds.isUnderlineText = false // 去掉下划线
                    }
                },
                tv_tips_info.text.length - 4,
                tv_tips_info.text.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The builder is a styled copy, so it must be assigned back for the spans to show.
        tv_tips_info.text = style
    }

    /**
     * Answers false to the base class's isSimpleSpeakMode, while HistoryPushActivity answers true.
     */
    override fun isSimpleSpeakMode(): Boolean {
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each Begin call runs before super and each End call after it, so the base class's work falls
     * between them.
     */
    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * The stop is reported before super.onStop, and no end marker follows, unlike onStart.
     */
    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
