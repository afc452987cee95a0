/*
 * Holds the signed-in user's state and drives the one-key phone login and phone binding flows. The
 * status readers go through SharePreferences and UserInfoUtils with the application context.
 * toLogin and toBindPhone check the verification SDK and either open its authorization page or
 * fall back to a manual screen. The page listener records in a shared flag whether the page was
 * shown, and the result handler reads that flag to choose between a failure toast and the fallback
 * screen. A 6000 result sends the token to the server, and bind replies may go through
 * ChooseBindAccountDialog.
 */
package com.calbedor.bj.zxs.utils

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.LoginSettings
import com.api.CallBack
import com.api.entity.CheckBeforeBindEntity
import com.api.entity.LoginEntity
import com.api.entity.XmLoginResponseEntity
import com.api.exception.ApiException
import com.api.exception.FactoryException
import com.api.usercenter.LoginApi
import com.api.usercenter.UserSettingApi
import com.bribevan.mc.activity.R
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.calbedor.bj.zxs.activity.BindPhoneActivity
import com.calbedor.bj.zxs.activity.user.UserLoginActivity
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.db.MyConcernDataManager
import com.calbedor.bj.zxs.event.LoginSuccessEvent
import com.calbedor.bj.zxs.log.logD
import com.calbedor.bj.zxs.view.dialog.ChooseBindAccountDialog
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object UserCenter {

    /** The user centre itself, for Java callers. */
    @JvmField
    val instance: UserCenter = this

    fun clearUserInfo() {
        UserInfoUtils.clearUserInfo()
    }

    /**
     * Maps the stored review status to CheckStatus: "1" gives CHECKING and "2" gives FAIL. "0", a
     * missing value (default "0") and any unknown string all give PASS.
     */
    fun getCheckStatus(): CheckStatus {
        return when (SharePreferences.getCheckStatus(
            AppApplication.getApp(),
            "0"
        )) {
            "0"->CheckStatus.PASS
            "1"->CheckStatus.CHECKING
            "2"->CheckStatus.FAIL
            else->CheckStatus.PASS
        }
    }

    /**
     * Falls back to the empty default when no user id has been saved.
     */
    fun getUserId2():String{
        return SharePreferences.getUserId(AppApplication.getApp(),"")
    }


    fun getUserInfo2(): LoginEntity.UserInfo {
        return UserInfoUtils.getUserInfo()
    }

    fun setUserInfo(userInfo: LoginEntity.UserInfo) {
        UserInfoUtils.saveUserInfo(userInfo)
    }

    /**
     * Keeps the global-photo phone login: its profile becomes the stored user, whose name and
     * picture the global-photo requests send. A response without a profile changes nothing.
     */
    fun saveLoginResponse(response: XmLoginResponseEntity?) {
        val profile = response?.profile ?: return
        // Only id, nickname and picture come from the profile; every other field stays at the
        // default of a fresh UserInfo.
        setUserInfo(LoginEntity.UserInfo().apply {
            id = profile.external_id
            nickName = profile.nickname
            headImg = profile.picture
        })
    }


    /**
     * Uses the same string-to-CheckStatus mapping as getCheckStatus, but reads the bind status
     * key.
     */
    fun getBindStatus(): CheckStatus {
        return when (SharePreferences.getBindStatus(
            AppApplication.getApp(),
            "0"
        )) {
            "0" -> CheckStatus.PASS
            "1" -> CheckStatus.CHECKING
            "2" -> CheckStatus.FAIL
            else -> CheckStatus.PASS
        }

    }


    /**
     * Reads false when nothing has been stored yet.
     */
    fun isAccepted(): Boolean {
        return (SharePreferences.getIsAccepted(
            AppApplication.getApp(),
            false
        ) as Boolean)
    }

    fun isLogin(): Boolean {
        // Reads the "isLogin" entry of the stored user info, defaulting to false.
        return SharePreferences.getUserInfo(AppApplication.getApp(), "isLogin", false) as Boolean
    }

    /**
     * Clears only local caches (concerns and OperationUtil); the stored profile is left to
     * clearUserInfo.
     */
    fun clearUserData() {
        MyConcernDataManager.getInstance().clearLocalConcerns()
        OperationUtil.clear()
    }

    fun toBindPhone(activity: RxAppCompatActivity) {
        // The one-key page opens only when the SDK initialised and reports verification available
        // for this device; otherwise the manual bind screen opens straight away.
        if (JVerificationInterface.isInitSuccess() &&
            JVerificationInterface.checkVerifyEnable(activity)
        ) {
            // A one-element array lets the anonymous listener change a flag that onBindAuthResult
            // later reads for the same request.
            val loginPageOpend = booleanArrayOf(false)
            val loginSettings = LoginSettings()
            loginSettings.setAutoFinish(true)
            // The authorization request times out after 15000 ms, that is 15 seconds.
            loginSettings.setTimeout(15000)
            loginSettings.setAuthPageEventListener(object :
                AuthPageEventListener() {
                override fun onEvent(cmd: Int, msg: String) {
                    // Event 1 clears the flag and event 2 sets it; any other event leaves it as it
                    // was.
                    when(cmd){
                        1-> loginPageOpend[0] =
                            false
                        2-> loginPageOpend[0] =
                            true
                        else->{}
                    }

                }
            })
            // Set before loginAuth so that the page opened by that call uses the bind layout, not
            // the login layout built in toLogin.
            JVerificationInterface.setCustomUIWithConfig(
                ViewUtils.buildAuthUIConfigForMode(activity, false).build()
            )
            JVerificationInterface.loginAuth(activity, loginSettings) { code, token, message, jsonObject ->
                onBindAuthResult(activity, loginPageOpend, code, token, message, jsonObject)
            }
        } else {
            activity.startActivity(Intent(activity, BindPhoneActivity::class.java))
        }
    }

    fun toLogin(activity: Activity) {
        // When already logged in, nothing opens and only a debug line is logged.
        if (isLogin()) {
            logD("已经登录,无需登录")
            return
        }
        if (JVerificationInterface.isInitSuccess() &&
            JVerificationInterface.checkVerifyEnable(activity)
        ) {
            // Plays the same role as the array in toBindPhone: a mutable holder the listener
            // writes and onLoginAuthResult reads.
            val loginPageOpened = Ref.BooleanRef()
            val loginSettings = LoginSettings()
            loginSettings.setAutoFinish(true)
            loginSettings.setTimeout(15000)
            loginSettings.setAuthPageEventListener(object : AuthPageEventListener() {
                override fun onEvent(cmd: Int, msg: String) {
                    when(cmd){
                        1-> loginPageOpened.element =
                            false
                        2-> loginPageOpened.element =
                            true
                        else->{}
                    }

                }
            })
            JVerificationInterface.setCustomUIWithConfig(
                ViewUtils.buildAuthUIConfig(activity).build()
            )
            JVerificationInterface.loginAuth(activity, loginSettings) { code, token, message, jsonObject ->
                onLoginAuthResult(activity, loginPageOpened, code, token, message, jsonObject)
            }

        } else {
            activity.startActivity(Intent(activity, UserLoginActivity::class.java))
        }
    }

    private fun onBindAuthResult(
        activity: RxAppCompatActivity,
        loginPageOpend: BooleanArray,
        code: Int, token: String?, message: String?, jsonObject: JSONObject?) {
        // 6000 carries a token and starts the server check, and 6002 is ignored. Any other code,
        // e.g. 6001, opens BindPhoneActivity if the page never opened, or shows a bind-failure
        // toast if it did.
        when (code) {
            6000 -> UserSettingApi().checkJpushBinding(activity, AppConstant.ACCOUNT_TOKEN, token, object : CallBack<CheckBeforeBindEntity> {
                public override fun onError(e: ApiException) {
                    Toast.makeText(activity, e.displayMessage, Toast.LENGTH_SHORT).show()
                }

                public override fun onSuccess(entity: CheckBeforeBindEntity) {
                    // Server code "1" binds directly with unbindReverse false; "0" lets the user
                    // choose in the dialog, whose callback passes the choice on; any other code
                    // does nothing.
                    when (entity.code) {
                        "1" -> setUserBind(activity, entity.data.userSearch.account, false)

                        "0" -> {
                            val chooseDialog = ChooseBindAccountDialog(activity) {
                                setUserBind(activity, entity.data.userSearch.account, it)
                            }
                            chooseDialog.setBindData(entity.data)
                            chooseDialog.show()
                        }
                    }
                }
            })
             // No toast and no fallback screen for this code.
             6002 -> {}

            else -> if (!loginPageOpend[0]) {
                activity.startActivity(Intent(activity, BindPhoneActivity::class.java))
            } else {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.user_bind_fail),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    private fun setUserBind(activity: RxAppCompatActivity, account: String, unbindReverse: Boolean) {
        // Binds with type "phone" and an empty fourth argument, passing unbindReverse on from the
        // caller.
        UserSettingApi().bindAccount(
            activity, AppConstant.ACCOUNT_TOKEN, account, "phone", "",
            unbindReverse, object : CallBack<LoginEntity.DataBean> {


                override fun onError(e: ApiException) {
                    // A RELOGIN error shows the server's own message; every other error shows the
                    // generic bind-failure text, both with toast state 6.
                    if (e.code == FactoryException.RELOGIN) {
                        ToastUtils.showSubscribeStateToast(activity, 6, e.displayMessage)
                    } else {
                        ToastUtils.showSubscribeStateToast(activity, 6, activity.resources.getString(R.string.user_bind_fail))
                    }
                }

                override fun onSuccess(entity: LoginEntity.DataBean?) {

                    (ToastUtils.showSubscribeStateToast(activity, 5, activity.resources.getString(R.string.user_bind_success)))
                    // After a successful bind the concern list is fetched again, so it matches the
                    // newly bound account.
                    MyConcernDataManager.getInstance().refreshConcernList()
                }
            })


    }


    /**
     * Here content is the token from loginAuth and operatorName is its message argument; only
     * content is sent to the server.
     */
    private  fun onLoginAuthResult(
        activity: Activity,
        loginPageOpened: Ref.BooleanRef,
        code: Int,
        content: String?,
        operatorName: String?,
        jsonObject: JSONObject?
    ) {
        when (code) {
            6000 -> {
                // Any error, whatever its cause, shows the no-network toast.
                LoginApi().loginWithToken(activity,content,object :
                    CallBack<LoginEntity> {
                    override fun onError(e: ApiException) {
                        Toast.makeText(activity, activity.getString(R.string.no_network_connection_check_network_status), Toast.LENGTH_SHORT)
                            .show()
                    }

                    override fun onSuccess(loginEntity: LoginEntity) {
                        // Success only posts LoginSuccessEvent(true); listeners on the EventBus
                        // react to the new login.
                        EventBus.getDefault().post(LoginSuccessEvent(true))
                    }
                })
            }
            // No toast and no fallback screen for this code.
            6002 -> {}

            else -> if (loginPageOpened.element) {
                Toast.makeText(
                    activity, activity.getString(R.string.one_key_login_failed),
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                activity.startActivity(Intent(activity, UserLoginActivity::class.java))
            }
        }
    }




}
