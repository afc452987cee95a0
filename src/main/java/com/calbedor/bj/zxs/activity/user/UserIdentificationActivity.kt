/*
 * Verifies the signed-in user's identity with an SMS code sent to their stored phone number.
 * onCreate picks the number, normalises it to the "prefix-number" form, shows a masked copy, asks
 * LoginApi for a code and starts a 60-second TimeCount that keeps the resend button disabled. A
 * TextWatcher enables the confirm button only when exactly six characters are typed. Confirm
 * checks the network, shows a loading dialog and submits the code; success opens
 * UserChangePsdActivity. Resend restarts the timer and requests another code. onDestroy cancels
 * the timer.
 */
package com.calbedor.bj.zxs.activity.user

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.api.CallBack
import com.api.entity.BaseUserEntity
import com.api.exception.ApiException
import com.api.exception.FactoryException
import com.api.usercenter.LoginApi
import com.bilibili.magicasakura.manage.SkinCompatResources
import com.bribevan.mc.activity.R
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.utils.KeyboardUtils
import com.calbedor.bj.zxs.utils.NetUtil
import com.calbedor.bj.zxs.utils.SharePreferences
import com.calbedor.bj.zxs.utils.StringUtil
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.view.ClearEditText

/**
 * 通过短信验证码验证用户身份
 */
@NBSInstrumented
class UserIdentificationActivity : BaseActivity() {

    @JvmField
    var traceUnit: NBSTraceUnit? = null

    /**
     * Built lazily by showLoadingDialog3 and then reused; both callbacks of submitVerifyCode
     * dismiss it.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Stays null when onCreate finishes early, which is why onDestroy uses a safe call.
     */
    private var timeCount: TimeCount? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate. Every exit path, including the early finish below,
        // ends with activityCreateEndIns.
        NBSTraceEngine.startTracing(this.javaClass.name)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_user_identification)
        // The bound phone is only a fallback. If both are empty the activity finishes before any
        // view, request or timer is set up.
        phone = SharePreferences.getUserPhone(this@UserIdentificationActivity, "")
        if (StringUtil.isEmpty(phone)) {
            phone = SharePreferences.getUserBindPhone(this@UserIdentificationActivity, "") as String
        }
        if (StringUtil.isEmpty(phone)) {
            finish()
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        var s: String
        // A stored "86-13812345678" gives s = "13812345678" and phone is left as is. A bare
        // "13812345678" keeps s as the number and phone becomes "86-13812345678". Property
        // initialisers run at construction, so countryPrefix is already set here even though it is
        // declared below.
        if (phone!!.contains("-")) {
            s = phone!!.split("-")[1]
        }else{
            s = phone!!
            phone = "$countryPrefix$phone"
        }

        val length = s.length

        // Numbers shorter than 4 are shown unmasked. An 11-digit number masks the middle, so
        // "13812345678" becomes "138****5678". Other lengths mask the last four, so "12345678"
        // becomes "1234****".
        if (length >= 4) {
            if(length == 11){
                s = s.replaceRange(3, 7, "****").toString()
            }else{
                s = s.replaceRange(length - 4 , length, "****").toString()
            }

        }
        val sentText = findViewById<TextView>(R.id.mSendTv)
        val sendStr = resources.getString(R.string.cancellation_identify_send)
        // The resource string is a format pattern that receives the masked number.
        s = String.format(sendStr, s)
        sentText.text = s
        bindListeners()
        // A code is requested as soon as the screen opens. The countdown starts right after, so
        // the resend button is disabled from the first tick.
        getIdentifyCode()
        timeCount = TimeCount(60000, 1000)
        timeCount?.start()

        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * True only while the code field holds exactly six characters; initScreenshotViews reads it to
     * style the confirm button.
     */
    private var pswComplete = false
    private var phone: String? = null
    private var countryPrefix = "86-"

    /**
     * 绑定监听
     */
    private fun bindListeners() {
        val pswEdit = findViewById<ClearEditText>(R.id.mEtPsw)
        pswEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Seven characters are as incomplete as five. Pasting past six turns the button
                // off again.
                pswComplete = s.length == 6
                initScreenshotViews()
            }
        })
        findViewById<Button>(R.id.mBtnOk).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                NBSActionInstrumentation.onClickEventEnter(v,this)
                // checkNetwork returns true when there is no network and already shows the toast,
                // so the click ends here with no dialog or request.
                if (checkNetwork()) {
                    NBSActionInstrumentation.onClickEventExit()
                    return
                }
                // The dialog cannot be cancelled with Back, so only the submitVerifyCode callbacks
                // close it.
                showLoadingDialog3()
                submitVerifyCode()
                NBSActionInstrumentation.onClickEventExit()
            }
        })
        findViewById<TextView>(R.id.mBtnFindPsw).setOnClickListener(object :
            View.OnClickListener{
            override fun onClick(v: View?) {
                NBSActionInstrumentation.onClickEventEnter(v,this)
                val netWorkType = NetUtil.getNetworkType(activity)
                //无网络
                if (netWorkType == NetUtil.NETWORK_NONE) {
                    ToastUtils.showMessageRes(R.string.net_error)
                    NBSActionInstrumentation.onClickEventExit()
                    return
                }
                // Restarting the timer before the request resets the countdown to 60 seconds and
                // makes the button unclickable again on the next tick.
                timeCount?.start()
                findViewById<ClearEditText>(R.id.mEtPsw).requestFocus()
                //发送验证码
                getIdentifyCode()
                // The keyboard is hidden only when it is showing, even though the field just
                // received focus.
                if (KeyboardUtils.isKeyboardShowing(activity)) {
                    KeyboardUtils.hideKeyboard(findViewById<ClearEditText>(R.id.mEtPsw), activity)
                }
                NBSActionInstrumentation.onClickEventExit()
            }
        })
    }

    /**
     * 获取验证码
     */
    private fun getIdentifyCode() {
        // The phone is passed in its prefixed form. Success and failure only show a toast; the
        // countdown runs regardless of the outcome.
        LoginApi().unregister(activity, phone, object : CallBack<String> {
            override fun onSuccess(result: String?) {
                ToastUtils.showMessageRes(R.string.send_msgcode_success)
            }
            override fun onError(e: ApiException) {
                // For server-supplied messages the server's own text is shown. Any other failure
                // shows a generic send-failed string.
                if (e.code == FactoryException.SERVER_MESSAGE) {
                    ToastUtils.showMessage(e.displayMessage)
                } else {
                    ToastUtils.showMessageRes(R.string.verification_code_is_sent_faily)
                }
            }
        })
    }
    /**
     * An inner class, so it can call the activity's findViewById and reach its resources directly.
     */
    inner class TimeCount//参数依次为总时长,和计时的时间间隔
        (millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {//计时过程显示
                // Ticks that arrive after the activity is finishing, or destroyed on API 17 and
                // later, would touch dead views and are ignored.
                if (activity.isFinishing) {
                    return
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (activity.isDestroyed)
                        return
                }
            findViewById<TextView>(R.id.mBtnFindPsw).isClickable = false
            findViewById<TextView>(R.id.mBtnFindPsw).text = ((millisUntilFinished / 1000).toString() + activity.resources.getString(R.string.get_identify_code_again))
            findViewById<TextView>(R.id.mBtnFindPsw).setTextColor(activity.resources.getColor(R.color.color_b2b2b2))
        }

        // Restores the resend label, clickability and blue colour. Unlike onTick it has no
        // finishing guard, so it relies on onDestroy cancelling the timer.
        override fun onFinish() {//计时完毕时触发
            findViewById<TextView>(R.id.mBtnFindPsw).setText(activity.resources.getString(R.string.get_identify_code))
            findViewById<TextView>(R.id.mBtnFindPsw).isClickable = true
            findViewById<TextView>(R.id.mBtnFindPsw).setTextColor(activity.resources.getColor(R.color.color_398bdd))
        }
    }

    /**
     * 提交验证码
     */
    private fun submitVerifyCode() {
        val pswEt = findViewById<ClearEditText>(R.id.mEtPsw)
        val pswString = pswEt.text.toString()

        // Sends the typed code together with the prefixed phone; the text is read at click time,
        // not from pswComplete.
        LoginApi().requestVerification(activity, phone, pswString, "", object : CallBack<BaseUserEntity> {
            override fun onError(e: ApiException) {
                if (loadingDialog != null && loadingDialog!!.isShowing) {
                    loadingDialog?.dismiss()
                }
                // A server message is treated as a wrong code and replaced by a fixed text. Other
                // errors add the exception's display message to a busy notice.
                if (e.code == FactoryException.SERVER_MESSAGE) {
                    ToastUtils.showMessage("验证码错误")
                } else {
                    ToastUtils.showMessage("网络繁忙" + e.displayMessage)
                }
            }

            override fun onSuccess(result: BaseUserEntity) {
                if (loadingDialog != null && loadingDialog!!.isShowing) {
                    loadingDialog?.dismiss()
                }
                // Opens the password change screen without finishing this one, so Back returns
                // here.
                val intent = Intent(this@UserIdentificationActivity, UserChangePsdActivity::class.java)
                activity.startActivity(intent)
            }
        })
    }

    /**
     * 判断网络连接
     *
     * @return true为无网络;false为有网络
     */
    private fun checkNetwork(): Boolean {
        val netWorkType = NetUtil.getNetworkType(this@UserIdentificationActivity)
        //无网络
        if (netWorkType == NetUtil.NETWORK_NONE) {
            ToastUtils.showMessageRes(R.string.net_error)
            return true
        }
        return false
    }

    /**
     * 显示加载Dialog
     */
    private fun showLoadingDialog3() {
        // Later calls only re-show the existing dialog and skip inflating the layout and
        // restarting the animation.
        if (loadingDialog != null) {
            loadingDialog?.show()
            return
        }
        //得到加载view
        val v = LayoutInflater.from(activity).inflate(R.layout.loading_dialog, null)
        //加载布局
        val layout = v.findViewById(R.id.dialog_view) as LinearLayout
        val spaceshipImage = v.findViewById(R.id.img) as ImageView
        // 加载动画
        val hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
            activity, R.anim.loading_animation)
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation)
        // The tip text is hidden, so the dialog shows only the animated image.
        val tipTextView = v.findViewById(R.id.tipTextView) as TextView // 提示文字
        tipTextView.visibility = View.GONE
        //创建自定义样式dialog
        loadingDialog = Dialog(activity, R.style.custom_dialog_style)

        loadingDialog!!.setCancelable(false)// 不可以用“返回键”取消
        loadingDialog!!.setContentView(layout, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT))
        loadingDialog!!.show()
    }

    /**
     * 根据验证码是否输入完整更新确定按钮的状态
     */
    fun initScreenshotViews() {
        // Called from afterTextChanged on every edit. It toggles clickability along with the
        // enabled/disabled background and text colour; the disabled colour comes from the skin
        // resources.
        if (pswComplete) {
            findViewById<Button>(R.id.mBtnOk).isClickable=true
            findViewById<Button>(R.id.mBtnOk).background=resources.getDrawable(R.drawable.login_clickable)
            findViewById<Button>(R.id.mBtnOk).setTextColor(resources.getColor(R.color.white))
        } else {
            findViewById<Button>(R.id.mBtnOk).isClickable=false
            findViewById<Button>(R.id.mBtnOk).setBackgroundResource(R.drawable.login_unclickable)
            findViewById<Button>(R.id.mBtnOk).setTextColor(SkinCompatResources.getColor(this, R.color.d_ffffff_n_898989_skin))
        }

    }

    override fun isSimpleSpeakMode(): Boolean {
        return true
    }

    /**
     * Each lifecycle override brackets its super call with the monitoring hooks, so the super call
     * must stay between them.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
    }

    override fun onDestroy() {
        // Cancelling stops pending ticks from updating views of a destroyed activity.
        timeCount?.cancel()
        super.onDestroy()
    }
}
