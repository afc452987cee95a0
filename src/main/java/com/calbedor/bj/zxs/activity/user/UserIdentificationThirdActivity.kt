/*
 * Before an account is cancelled, the user must re-authorize the same third-party account they
 * last logged in with. onCreate reads the stored last login type and picks the display name, icon
 * and ShareSDK platform from it, then wires two click targets. Tapping the platform row runs a
 * fresh ShareSDK authorization. On completion, the platform user id and a short type string go to
 * CancellationApi.checkThirdAccount, whose result sets the shared consistent flag and restyles the
 * views. Only after consistent becomes true does the confirm button open
 * UserCancellationAccountActivity, and from then on the row no longer starts authorization.
 */
package com.calbedor.bj.zxs.activity.user

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat

import com.api.CallBack
import com.api.entity.CheckThirdCodeEntity
import com.api.exception.ApiException
import com.api.usercenter.CancellationApi
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.utils.NetUtil
import com.calbedor.bj.zxs.utils.StringUtil
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.utils.UserConfigurationUtils

/*用户身份验证页面*/
class UserIdentificationThirdActivity : BaseActivity() {

    private var lastLoginType: String? = null
    private var thirdName: String? = null
    /**
     * Written only by verifyThirdCode from the server result, and read by both click handlers to
     * decide what a tap does.
     */
    private var consistent = false
    /**
     * These QQ defaults stay in place when the stored type is empty or is any value other than
     * "weibo" or "wechat".
     */
    private var iconResId: Int = R.drawable.qq_icon
    private var platformName: String = QQ.NAME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_third_identify)
        lastLoginType = UserConfigurationUtils.getString(activity, "last_login_type", "")
        thirdName = resources.getString(R.string.QQ)
        // An empty stored type skips the when block, so the screen shows QQ.
        if (StringUtil.isEmpty(lastLoginType)) {
            updateThirdView()
            bindClickListeners2()
            return
        }
        //根据lastLoginType创建取值
        when (lastLoginType) {
            "weibo" -> {
                thirdName = resources.getString(R.string.sina)
                iconResId = R.drawable.wb_icon
                platformName = SinaWeibo.NAME
            }
            "wechat" -> {
                thirdName = resources.getString(R.string.wechat)
                iconResId = R.drawable.wx_icon
                platformName = Wechat.NAME
            }
        }
        updateThirdView()
        bindClickListeners2()
    }

    private fun updateThirdView() {
        val icon = findViewById<ImageView>(R.id.mThirdIcon)
        icon.setImageResource(iconResId)
        val name = findViewById<TextView>(R.id.mThirdName)
        name.setText(thirdName)
    }

    private fun bindClickListeners2() {
        findViewById<TextView>(R.id.mOk).setOnClickListener {
            // The network check runs before the consistent check, so the toast appears on every
            // offline tap, even before verification.
            if (NetUtil.getNetworkState(activity) == NetUtil.NETWORK_NONE) {
                ToastUtils.showMessageRes(R.string.no_network_operation_failed)
                return@setOnClickListener
            }
            // Until verification succeeds, a tap on the confirm button does nothing.
            if (consistent) {
                startActivity(Intent(this@UserIdentificationThirdActivity, UserCancellationAccountActivity::class.java))
            }

        }
        findViewById<ConstraintLayout>(R.id.mIntentCl).setOnClickListener {
            if (!consistent) {
                authorizePlatform(platformName)
            }
        }
    }

    private fun authorizePlatform(platformName: String) {
        val platform = ShareSDK.getPlatform(platformName)
        //先清除授权
        if (platform.isAuthValid){
            platform.removeAccount(true)
        }
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
                if (platform != null && hashMap != null) {
                    // Maps ShareSDK platform names to the same short strings stored as
                    // last_login_type. For example, Wechat.NAME becomes "wechat". Any other name
                    // is sent unchanged.
                    var type = platform.name
                    if (platform.name == QQ.NAME) {
                        type = "qq"
                    } else if (platform.name == Wechat.NAME) {
                        type = "wechat"
                    } else if (platform.name == SinaWeibo.NAME) {
                        type = "weibo"
                    }
                    // The user id comes from the platform's local store, which the authorization
                    // has just filled.
                    verifyThirdCode(platform.db.userId, type)
                } else {
                    ToastUtils.showMessage("用户授权失败")
                }
            }

            override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                // Only QQ failures show a message; errors from other platforms end without
                // feedback.
                if ("QQ" == platform.name) {
                    ToastUtils.showMessage("您未安装QQ应用或者您的QQ版本过低，请安装最新正式版QQ")
                }
            }

            override fun onCancel(platform: Platform, i: Int) { // 授权取消
                ToastUtils.showMessage("授权取消")
            }
        }
        // 获取用户资料
        platform.showUser(null)
    }

    private fun verifyThirdCode(userId: String, type: String) {
        CancellationApi().checkThirdAccount(type, userId, object : CallBack<CheckThirdCodeEntity> {
            override fun onSuccess(result: CheckThirdCodeEntity) {
                // On a false result the flag is reset, so an earlier success is withdrawn and the
                // confirm button stops working again.
                consistent = result.isConsistent
                if (consistent) {
                    findViewById<TextView>(R.id.mOk).background = resources.getDrawable(R.drawable.login_clickable)
                    findViewById<TextView>(R.id.mThirdMore).text = resources.getString(R.string.cancellation_test_success)
                    findViewById<TextView>(R.id.mThirdMore).setTextColor(resources.getColor(R.color.color_35B608))
                    findViewById<TextView>(R.id.mThirdMore).setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.check_success), null)
                } else {
                    findViewById<TextView>(R.id.mOk).background = resources.getDrawable(R.drawable.login_unclickable)
                    findViewById<TextView>(R.id.mThirdMore).text = resources.getString(R.string.cancellation_test_fail)
                    findViewById<TextView>(R.id.mThirdMore).setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.check_fail), null)
                    findViewById<TextView>(R.id.mThirdMore).setTextColor(resources.getColor(cn.jzvd.R.color.color_d8413a))
                }
            }

            // A failed request shows the failure text but leaves consistent and the confirm
            // button's background as they were.
            override fun onError(e: ApiException?) {
                findViewById<TextView>(R.id.mThirdMore).text = resources.getString(R.string.cancellation_test_fail)
                findViewById<TextView>(R.id.mThirdMore).setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.check_fail), null)
            }
        })
    }

    override fun isSimpleSpeakMode(): Boolean {
        return true
    }

}
