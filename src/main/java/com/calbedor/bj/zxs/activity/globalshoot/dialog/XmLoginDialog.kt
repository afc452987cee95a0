/*
 * Shows a login dialog pinned to the bottom of the screen, where the user enters an area code, a
 * phone number and an SMS code. Both buttons check their fields and the consent checkbox, build a
 * Gson JsonObject and call XmApiService in lifecycleScope, with runCatching turning any failure
 * into a toast. A sent code starts a 60-second timer kept in a field, which onDestroyView cancels.
 * A successful login saves the response through UserCenter, runs loginSuccessCallback and
 * dismisses the dialog.
 */
package com.calbedor.bj.zxs.activity.globalshoot.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.api.xmservice.XmApiService
import com.bribevan.mc.activity.R
import com.google.gson.JsonObject
import com.calbedor.bj.zxs.utils.RouterUtils
import com.calbedor.bj.zxs.utils.ScreenUtil
import com.calbedor.bj.zxs.utils.UIUtils
import com.calbedor.bj.zxs.utils.UserCenter

class XmLoginDialog : DialogFragment() {

    /**
     * Maps view ids to views found through findCachedView; it is cleared in onDestroyView so it
     * holds no views from a destroyed layout.
     */
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Set by the caller; runs only after a login response has been saved, just before dismiss.
     */
    var loginSuccessCallback: (() -> Unit)? = null
    /**
     * Kept in a field so onDestroyView can cancel it; otherwise onTick would keep writing into a
     * view that is gone.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentView = inflater.inflate(R.layout.dialog_xm_login, container, false)

        val contentCountry = contentView.findViewById<TextView>(R.id.tv_area_code)
        val contentPrivate = contentView.findViewById<TextView>(R.id.tvPrivate)
        val contentPhone = contentView.findViewById<EditText>(R.id.edt_phone)
        val contentVerCode = contentView.findViewById<EditText>(R.id.edt_ver_code)
        val contentGetCode = contentView.findViewById<TextView>(R.id.tv_get_ver_code)
        val contentLogin = contentView.findViewById<Button>(R.id.btn_login)
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        val cbCheck = contentView.findViewById<CheckBox>(R.id.cb_check) as CheckBox
        contentPrivate.setOnClickListener {
            RouterUtils.openAgreementPage(6)
        }
        contentGetCode.setOnClickListener {
            val areaCode = contentCountry.text.toString()
            val phone = contentPhone.text.toString()
            // Sending checks the area code first, then the phone, then consent; a phone of only
            // spaces counts as empty, but the untrimmed text is what gets sent.
            if (areaCode.isEmpty()) {
                Toast.makeText(context, "请选择手机区号！", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (phone.trim().isEmpty()) {
                Toast.makeText(context, "请输入手机号码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (!cbCheck.isChecked) {
                Toast.makeText(context, "请勾选同意协议", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Turned off before the request so repeated taps cannot send several SMS requests; it
            // is turned back on by onFailure or by the timer's onFinish.
            contentGetCode.isClickable = false
            var jsonObject = JsonObject().apply {
                addProperty("phoneNumber", phone)
                addProperty("phoneCountryCode", areaCode)
                addProperty("channel", "CHANNEL_LOGIN")
            }
            lifecycleScope.launchWhenCreated {
                runCatching {
                    // If transform returns something other than a String, the cast throws and
                    // runCatching sends it to onFailure, so the timer never starts.
                    XmApiService.sendSms(jsonObject).transform() as String
                }.onSuccess {
                    contentVerCode.requestFocus()
                    // 60 second countdown before the code can be requested again
                    countDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Integer division, so 59,998 ms left shows as 59.
                            contentGetCode.text = "${millisUntilFinished / 1000}秒后可重新发送"
                        }

                        override fun onFinish() {
                            contentGetCode.isClickable = true
                            contentGetCode.text = "获取验证码"
                        }
                    }.start()
                }.onFailure {
                    Toast.makeText(context, "发送验证码失败", Toast.LENGTH_SHORT).show()
                    contentGetCode.isClickable = true
                }
            }

        }
        contentLogin.setOnClickListener {
            val areaCode = contentCountry.text.toString()
            val phone = contentPhone.text.toString()
            val verCode = contentVerCode.text.toString()
            // Login checks consent before the fields, the reverse of the send-code order, and it
            // also needs a code that is not blank.
            if (!cbCheck.isChecked) {
                Toast.makeText(context, "请勾选同意协议", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (areaCode.isEmpty()) {
                Toast.makeText(context, "请选择手机区号！", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (phone.trim().isEmpty()) {
                Toast.makeText(context, "请输入手机号码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (verCode.trim().isEmpty()) {
                Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Nests the area code, phone and code under passCodePayload, and the scope string with
            // autoRegister set to true under options.
            var jsonObject = JsonObject().apply {
                addProperty("connection", "PASSCODE")
                val passCodePayload = JsonObject().apply {
                    addProperty("phoneCountryCode", areaCode)
                    addProperty("phone", phone)
                    addProperty("passCode", verCode)
                }
                add("passCodePayload", passCodePayload)
                var jsonObjectS = JsonObject().apply {
                    addProperty("scope", "openid profile external_id offline_access phone")
                    addProperty("autoRegister", true)
                }
                add("options", jsonObjectS)
            }
            lifecycleScope.launchWhenCreated {
                runCatching {
                    XmApiService.login(jsonObject).transform()
                }.onSuccess {
                    // Saves before running the callback, so the callback can read the stored
                    // login, and dismisses last.
                    UserCenter.saveLoginResponse(it)
                    loginSuccessCallback?.invoke()
                    dismiss()
                }.onFailure {
                    Toast.makeText(context, "登录失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
        return contentView
    }

    override fun onStart() {
        super.onStart()
        // The width is the screen width minus 10dp in pixels; at density 3 on a 1080 px screen
        // that gives 1050. The transparent background lets the layout's own shape show.
        dialog!!.window?.apply {
            setLayout(
                ScreenUtil.getScreenWidth() - UIUtils.dip2px(this@XmLoginDialog.context, 10f),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(R.color.transparent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        countDownTimer = null
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        // Returns the cached view if there is one; otherwise it looks in the fragment's view and
        // caches any match. It returns null when there is no view or no match, and null results
        // are not cached.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }
}
