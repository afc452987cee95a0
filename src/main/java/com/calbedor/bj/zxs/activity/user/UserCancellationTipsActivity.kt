/*
 * Shows the account-cancellation notice in a web view, then sends the user on to verify identity
 * once they accept the cancellation agreement. onCreate resolves the user's phone number from
 * preferences and stores it in phoneNumber and phoneEmpty. setupWebView builds the page address
 * from that number and the night-mode state. The agreement checkbox drives the enabled look of the
 * next button through initScreenshotViews. On click, phoneEmpty picks between the identity screen
 * and the password-recovery screen. Each lifecycle override wraps its super call in
 * instrumentation enter/exit calls.
 */
package com.calbedor.bj.zxs.activity.user

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.bilibili.magicasakura.manage.SkinCompatResources
import com.bribevan.mc.activity.R
import com.albetor.sdk.instrumentation.Instrumented
import com.albetor.sdk.instrumentation.WebviewInstrumentation
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.calbedor.bj.zxs.activity.FindPasswordActivity
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.utils.NetUtil
import com.calbedor.bj.zxs.utils.RouterUtils
import com.calbedor.bj.zxs.utils.SharePreferences
import com.calbedor.bj.zxs.utils.StringUtil

@Instrumented
@NBSInstrumented
class UserCancellationTipsActivity : BaseActivity() {

    /**
     * Holds the stored phone with any prefix before the first "-" removed; null or empty when no
     * phone is saved.
     */
    private var phoneNumber: String? = null
    override fun isSimpleSpeakMode(): Boolean {
        return true
    }

    /**
     * Set before the "-" split, so it records whether neither preference held a number; the next
     * button's target depends on it.
     */
    private var phoneEmpty: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(this.javaClass.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_cancellation_tips)

        phoneNumber = SharePreferences.getUserPhone(this, "")

        // Falls back to the bound phone only when the primary phone preference is empty.
        if (StringUtil.isEmpty(phoneNumber))
            phoneNumber = SharePreferences.getUserBindPhone(this, "") as String

        phoneEmpty = StringUtil.isEmpty(phoneNumber)
        if (!StringUtil.isEmpty(phoneNumber)) {
            // A value like "86-13812345678" becomes "13812345678"; only the second segment is kept
            // when there are several dashes.
            val list = phoneNumber!!.split("-")
            if(list.size>1)
                phoneNumber = list[1]
        }
        // phoneNumber must be resolved before setupWebView, which puts it in the page address.
        setUiStyle()
        //加载网页
        setupWebView()
        // Sets the next button's initial state from the checkbox before any listener exists.
        initScreenshotViews()
        bindListeners()
        NBSAppInstrumentation.activityCreateEndIns();
    }


    private fun bindListeners() {
        //勾选协议变化
        findViewById<CheckBox>(R.id.agreeCb).
            setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    initScreenshotViews()
                }
            })
        findViewById<TextView>(R.id.next).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                val agreeCb = findViewById<CheckBox>(R.id.agreeCb)
                // Clicks are ignored while the agreement is unchecked, whatever the button's
                // clickable flag says.
                if(agreeCb.isChecked){
                    // Users with no stored phone go to the identity screen; the others go to
                    // password recovery in the next-step mode.
                    if(phoneEmpty){
                        startActivity(Intent(activity,UserIdentificationThirdActivity::class.java))
                    }else{
                        val intent = Intent(activity, FindPasswordActivity::class.java)
                        intent.putExtra("nextType", FindPasswordActivity.NEXT_TYPE)
                        startActivity(intent)
                    }

                }
                NBSActionInstrumentation.onClickEventExit();
            }
        })
    }

    private fun setupWebView() {

        //WebSettings
        val mWebview = findViewById<WebView>(R.id.mWebview)
        val p = mWebview.settings

        p.domStorageEnabled = true
        p.setAppCacheEnabled(false)
        p.displayZoomControls = false
        p.useWideViewPort = true
        p.setSupportZoom(true)
        p.builtInZoomControls = true
        p.useWideViewPort = true
        p.loadWithOverviewMode = true
        p.javaScriptEnabled = true
        // 判断网络
        NetUtil.checkNetwork(activity)
        // 缓存
        p.setCacheMode(WebSettings.LOAD_NO_CACHE)
        // 支持 JavaScript
        p.javaScriptEnabled = true

        val url = StringBuilder("https://www.news.example/m/part/7/2020/0211/151/logout.html?")
        // A number shorter than four characters is left out of the address entirely.
        if(!StringUtil.isEmpty(phoneNumber)){
            val phone = phoneNumber!!
            if(phone.length >= 4){
                when {
                    // Any length other than 11 hides the last four characters, e.g. "12345"
                    // becomes "1****".
                    phone.length != 11 -> {
                        val s1  = phone.replaceRange(phone.length- 4,phone.length,"****")
                        url.append("phonenum=$s1")
                    }
                    else -> {
                        // An 11-digit number keeps its first three and last four digits, e.g.
                        // "13812345678" becomes "138****5678".
                        val masked = phone.replaceRange(3,7,"****")
                        url.append("phonenum=$masked")
                    }
                }
            }
        }

        //主题颜色加载
        val skinCompatManager = SkinCompatManager.getInstance()
        if (skinCompatManager.isInNightMode()) {
            // 当前皮肤为夜间皮肤
            url.append("""${if(url.contains("phonenum")) "&" else ""}type=night""")
        }

        WebviewInstrumentation.loadUrl(mWebview, url.toString())
    }
    /**
     * Re-run on every checkbox change so the button's clickable flag, background and text colour
     * follow the agreement state; the unchecked colour comes from the skin resources so it follows
     * the theme.
     */
    fun initScreenshotViews(){
        val cb = findViewById<CheckBox>(R.id.agreeCb)
        if(cb.isChecked){
            findViewById<TextView>(R.id.next).isClickable = true
            findViewById<TextView>(R.id.next).background = resources.getDrawable(R.drawable.login_clickable)
            findViewById<TextView>(R.id.next).setTextColor(resources.getColor(R.color.white))
        }else{
            findViewById<TextView>(R.id.next).isClickable = false
            findViewById<TextView>(R.id.next).setBackgroundResource(R.drawable.login_unclickable)
            findViewById<TextView>(R.id.next).setTextColor(
                SkinCompatResources.getColor(this, R.color.d_ffffff_n_898989_skin))
        }
    }
    private fun setUiStyle() {
        //注销协议链接
        val spanCze = SpannableStringBuilder()
        spanCze.append(resources.getString(R.string.cancellation_agree))
        // The link covers characters 8 to 11 of the agreement string, so that resource must be at
        // least 12 characters long or setSpan throws.
        spanCze.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                NBSActionInstrumentation.onClickEventEnter(view, this);

                RouterUtils.openAgreementPage(5)

                NBSActionInstrumentation.onClickEventExit();
            }
        }, 8, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        //协议链接文字颜色
        spanCze.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_398BDD)), 8, 12,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan.
        findViewById<TextView>(R.id.agreeTv).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.agreeTv).text = spanCze

    }

    /**
     * Records the key press before normal handling; the result is the superclass's.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name);
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Begin and end calls bracket super.onRestart so the timing covers only the framework restart.
     */
    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name);
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns();
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name);
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns();
    }

    public override fun onStart() {
        // The started notice is sent before super.onStart and the end marker after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name);
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns();
    }

    public override fun onStop() {
        // Only the stop notice is sent here, with no end marker after super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name);
        super.onStop()
    }
}
