/*
 * Lets a user apply to cancel their account. onCreate loads cancellation info, which sets two
 * flags and restyles the agree text and confirm button to match. The confirm button opens a dialog
 * only when canCancel is true. Its submit button either sends the user to password recovery or
 * posts the cancellation request, which on success returns to MainActivity. Until the info call
 * succeeds, canCancel stays false, so taps only show the failure tip.
 */
package com.calbedor.bj.zxs.activity.user

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import com.api.CallBack
import com.api.entity.BaseUserEntity
import com.api.entity.CancellationInfoEntity
import com.api.exception.ApiException
import com.api.usercenter.CancellationApi
import com.app.hubert.guide.util.ScreenUtils
import com.bilibili.magicasakura.manage.SkinCompatResources
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.activity.FindPasswordActivity
import com.calbedor.bj.zxs.activity.MainActivity
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_user_cancellation_account.*

/**
 * Description: 注销账号
 */
class UserCancellationAccountActivity : BaseActivity() {
    // 是否需要走找回密码流程
    private var needsPasswordReset: Boolean = false

    // 流程是否走完可以注销
    private var canCancel: Boolean = false
    // A new dialog is built on every confirm tap, and this field lets the dialog's own button
    // listeners dismiss it.
    private var dialog: AlertDialog? = null

    override fun isSimpleSpeakMode(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_cancellation_account)

        initClickListeners()
        loadCancellationInfo()
    }

    private fun initClickListeners() {
        findViewById<TextView>(R.id.cancellationOk).setOnClickListener {
            if (canCancel) {
                buildCancelDialog()
            } else {
                // Also reached before loadCancellationInfo answers and after it fails, since only
                // onSuccess can set canCancel.
                ToastUtils.showMessageRes(R.string.cancellation_test_fail_tip)
            }
        }
        findViewById<TextView>(R.id.cancellationCancel).setOnClickListener {
            val intent = Intent(activity, UserSettingActivity::class.java)
            // With CLEAR_TOP, if UserSettingActivity is already in the task, the activities above
            // it, including this one, are finished.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
    }


    // 检查是否可以注销
    private fun loadCancellationInfo() {
        CancellationApi().getCancellationInfo(object : CallBack<CancellationInfoEntity> {
            // A false success marks the password-reset path, which the confirm dialog follows;
            // canCancel needs only no undone order.
            override fun onSuccess(result: CancellationInfoEntity) {
                // 是否需要重设密码
                needsPasswordReset = !result.success
                // 有无正在进行的订单
                canCancel = !result.isUndoneOrder

                // The credits value fills the placeholder in the cancellation_clean format string.
                coinTip.text = String.format(resources.getString(R.string.cancellation_clean), result.credits)

                if (canCancel) {
                    agreeTv.setTextColor(resources.getColor(R.color.color_35B608))
                    agreeTv.text = resources.getString(R.string.cancellation_success)
                    agreeTv.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.check_success), null, null, null)
                    cancellationOk.background = resources.getDrawable(R.drawable.login_clickable)
                } else {
                    agreeTv.setTextColor(resources.getColor(cn.jzvd.R.color.color_d8413a))
                    agreeTv.text = resources.getString(R.string.cancellation_fail)
                    agreeTv.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.check_fail), null, null, null)
                    cancellationOk.background = resources.getDrawable(R.drawable.login_unclickable)
                }
            }

            override fun onError(e: ApiException?) {
                // On error, the credits shown fall back to 0 and the button takes the unclickable
                // style. Neither flag is changed, so canCancel keeps its last value.
                coinTip.text = String.format(resources.getString(R.string.cancellation_clean), 0)
                agreeTv.setTextColor(resources.getColor(cn.jzvd.R.color.color_d8413a))
                agreeTv.text = resources.getString(R.string.cancellation_fail)
                agreeTv.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.check_fail), null, null, null)
                cancellationOk.background = resources.getDrawable(R.drawable.login_unclickable)
                // The exception is shown through string interpolation, so a null error prints as
                // "null".
                ToastUtils.showMessage("$e")
            }
        })
    }

    // 弹出注销提示框
    private fun buildCancelDialog() {
        dialog = AlertDialog.Builder(this,R.style.custom_dialog_style).create()
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_zhandian_delete_new, null)
        val title = view.findViewById<TextView>(com.lihang.R.id.title)
        val subTitle = view.findViewById<TextView>(R.id.version_shuoming)
        // The layout's btn_update view acts as the dismiss button here, and btn_cancel as the
        // submit button.
        val btnCancel = view.findViewById<Button>(R.id.btn_update)
        val btnSubmit = view.findViewById<Button>(R.id.btn_cancel)

        title.text = resources.getString(R.string.cancellation_account)
        subTitle.text = resources.getString(R.string.cancellation_subtitle)
        btnCancel.text = resources.getString(R.string.cancel)
        btnSubmit.text = resources.getString(R.string.cancellation_ok)

        btnCancel.setTextColor(SkinCompatResources.getColor(activity, R.color.mycontenttextcolor_skin))
        btnSubmit.setTextColor(resources.getColor(R.color.zxs_refesh_text))

        btnSubmit.setOnClickListener {
            dialog?.dismiss()
            // needsPasswordReset comes from the last successful info call, where a false success
            // means the password must be reset first.
            if (needsPasswordReset){
                val intent = Intent(activity, FindPasswordActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            } else {
                submitCancellation()
            }
        }

        btnCancel.setOnClickListener {
            dialog?.dismiss()
        }

        // show() runs before the window is customized, because AlertDialog installs its own
        // content when shown. Setting the custom view afterwards keeps it from being replaced.
        dialog?.show()
        // The dialog was assigned just above, so the non-null assertion on it holds here.
        val window = dialog!!.window!!
        window.setContentView(view)
        window.setBackgroundDrawableResource(android.R.color.transparent) //设置window背景
        window.setGravity(Gravity.CENTER) //设置dialog在屏幕居中
        val lp = window.attributes
        // Integer math multiplies before dividing: a 1080 px screen gives 1080 * 4 / 5 = 864 px.
        lp.width = ScreenUtils.getScreenWidth(this) * 4 / 5
        window.attributes = lp
    }

    // 注销申请
    private fun submitCancellation() {
        CancellationApi().requestCancellation(object : CallBack<BaseUserEntity> {
            override fun onSuccess(entity: BaseUserEntity?) {
                // CLEAR_TOP finishes any activities above an existing MainActivity in the task,
                // and the extras are handed to it unchanged.
                val intent = Intent(activity, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("shouye","main")
                intent.putExtra("change_tab","tab_my")
                startActivity(intent)
            }

            override fun onError(e: ApiException?) {
                // Only a fixed retry message is shown here; unlike the info error, the exception
                // itself is not displayed.
                ToastUtils.showMessageRes(R.string.cancellation_fail_retry)
            }
        })
    }
}
