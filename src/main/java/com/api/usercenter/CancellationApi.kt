/*
 * Wraps three account-cancellation calls on the user service. Each is sent through the inherited
 * request helper with the application context and the stored account token. Each method hands the
 * service's error or result straight to the caller's callback, except that a successful
 * cancellation first clears the locally stored user data.
 */
package com.api.usercenter

import com.api.CallBack
import com.api.entity.BaseUserEntity
import com.api.entity.CancellationInfoEntity
import com.api.entity.CheckThirdCodeEntity
import com.api.exception.ApiException
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.utils.UserInfoUtils

/**
 * 注销账号Api
 */
class CancellationApi : BaseUserApi() {

    /**
     * 获取注销须知
     */
    fun getCancellationInfo(mCallBack: CallBack<CancellationInfoEntity>) {
        request(AppApplication.getInstance(), userService.hasUndoneOrder(AppConstant.ACCOUNT_TOKEN),
            object : CallBack<CancellationInfoEntity> {
                override fun onError(e: ApiException?) {
                    mCallBack.onError(e)
                }

                override fun onSuccess(result: CancellationInfoEntity) {
                    mCallBack.onSuccess(result)
                }

            })
    }

    /**
     * 申请注销
     */
    fun requestCancellation(mCallBack: CallBack<BaseUserEntity>) {
        request(AppApplication.getInstance(), userService.cancelAccount(AppConstant.ACCOUNT_TOKEN),
            object : CallBack<CancellationInfoEntity> {
                override fun onError(e: ApiException?) {
                    mCallBack.onError(e)
                }

                override fun onSuccess(result: CancellationInfoEntity) {
                    // Local user data is cleared before the caller hears of success, so the
                    // caller's success handler already runs in a logged-out state.
                    UserInfoUtils.clearUserData()
                    mCallBack.onSuccess(result)
                }

            })
    }

    /**
     * 判断三方账号是否已绑定
     */
    fun checkThirdAccount(
        type: String,
        code: String,
        mCallBack: CallBack<CheckThirdCodeEntity>
    ) {
        // The third-party type and code are sent as given; whether the account is bound is read
        // from the returned entity.
        request(AppApplication.getInstance(),
            userService.checkThirdAccount(AppConstant.ACCOUNT_TOKEN, type, code),
            object : CallBack<CheckThirdCodeEntity> {
                override fun onError(e: ApiException?) {
                    mCallBack.onError(e)
                }

                override fun onSuccess(result: CheckThirdCodeEntity) {
                    mCallBack.onSuccess(result)
                }

            })
    }

}
