/*
 * Asks the user to type an image captcha and hands back a random key, a hash-derived signature of
 * that key and the typed code. Callers go through showVerifyDialog. When ConfigCenter reports the
 * captcha as enabled, it shows the dialog; otherwise it calls the callback at once with an empty
 * code and shows no dialog. Inside the dialog, loadCaptcha creates a new captchaKey and loads the
 * image for that key. Confirm sends whatever key is current, so the key and the picture stay
 * paired across retries.
 */
package com.calbedor.bj.zxs.view.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bribevan.mc.activity.R
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.netstate.NetWorkUtil
import com.calbedor.bj.zxs.utils.ConfigCenter
import com.calbedor.bj.zxs.utils.DeviceInfoUtil
import com.calbedor.bj.zxs.utils.MD5Utils
import com.calbedor.bj.zxs.utils.ScreenUtil
import com.calbedor.bj.zxs.utils.ToastUtils

@NBSInstrumented
class ImageCodeVerifyDialog : DialogFragment() {
    private lateinit var ivCode: ImageView
    private lateinit var etCode: EditText
    var callback: ((captchaKey: String, encryptData: String, code: String) -> Unit)? = null
    var captchaKey = ""

    companion object {
        /**
         * 验签
         */
        private fun computeVerifyCode(string: String): String {
            // Wraps the input in the same fixed string on both sides, then hashes it five times
            // (0..4) with MD5. Each digest is uppercased before the next round, so a given key
            // always yields the same signature.
            var newStr = "SALT_PLACEHOLDER${string}SALT_PLACEHOLDER"
            for (i in 0..4) {
                newStr = MD5Utils.digest(newStr).uppercase()
            }
            return newStr
        }

        /**
         * [callback] captchaKey，加密字符串，验证码
         */
        fun showVerifyDialog(fragmentManager: FragmentManager, callback: (captchaKey: String, encryptData: String, code: String) -> Unit): ImageCodeVerifyDialog? {
            // Returns the shown dialog, or null when no dialog was needed and the callback has
            // already run synchronously.
            if (ConfigCenter.isKaptchaOpen()) {
                val dialogFragment = ImageCodeVerifyDialog()
                dialogFragment.registerCallback(callback)
                dialogFragment.show(fragmentManager, "imgeCodeVerify")
                return dialogFragment
            } else {
                val captchaKey = DeviceInfoUtil.generateRandomString(32)
                callback(captchaKey, computeVerifyCode(captchaKey), "")
            }
            return null
        }
    }

    private fun loadCaptcha() {
        // Each load takes a fresh 32-character key, so a retry fetches a different image and
        // confirm then sends the new key.
        captchaKey = DeviceInfoUtil.generateRandomString(32)
        // 图片验证码
        val verifyCodeImgUrl = "https://appuser.example/ucenter/api/user/kaptcha/$captchaKey"
        GlideHelper.loadImageWithPlaceholder(context, verifyCodeImgUrl, R.drawable.placehold16_5, ivCode)
        // The image request has already been issued; this network check only adds a toast.
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            ToastUtils.showMessage(" 网络错误，请重试")
        }
    }


    fun registerCallback(callback: (captchaKey: String, encryptData: String, code: String) -> Unit) {
        this.callback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        val inflate = inflater.inflate(R.layout.dialog_image_code_verify, container, false)
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return inflate
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        dialog?.window?.attributes?.dimAmount = 0.2f
        dialog?.window?.attributes?.width = (ScreenUtil.getScreenWidth() * 0.8).toInt()
        // Assigning the attributes back is what applies the changed dim amount and the 80% width
        // to the window.
        dialog?.window?.attributes = dialog?.window?.attributes
        //去掉点击对话框周围使对话框消失的事件
        setCancelable(false)
        // 设置背景
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Confirm does not dismiss the dialog; it stays open until ivClose or the caller closes
        // it. An empty or blank entry stops here with a toast.
        view.findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            val code = etCode.text.trim().toString()
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showMessage("请输入验证码")
                return@setOnClickListener
            }
            // The callback is not saved with the fragment, so a dialog recreated by the system has
            // none, and confirm then does nothing.
            callback?.let { it(captchaKey, computeVerifyCode(captchaKey), code) }
        }
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        val ivRetry = view.findViewById<ImageView>(R.id.ivRetry)
        ivCode = view.findViewById(R.id.ivCode)
        etCode = view.findViewById(R.id.etCode)
        ivRetry.setOnClickListener {
            loadCaptcha()
        }
        ivClose.setOnClickListener {
            dismiss()
        }
        // Must run after ivCode is assigned above, because loadCaptcha reads that lateinit view.
        loadCaptcha()
    }
}
